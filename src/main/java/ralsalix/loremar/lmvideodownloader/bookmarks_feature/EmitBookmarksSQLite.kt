/*
 * Emits into a LiveData builder the BookmarksSQLite owned by a new FetchBookmarkData created from
 * the view model's Application.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature

import android.app.Application
import androidx.lifecycle.LiveDataScope

internal suspend fun LiveDataScope<BookmarksSQLite>.emitBookmarksSQLite(
    viewModal: BookmarkViewModal
) {
    val fetchBookmarkData = FetchBookmarkData(viewModal.getApplication<Application>())
    emit(fetchBookmarkData.getDatabase())
}
