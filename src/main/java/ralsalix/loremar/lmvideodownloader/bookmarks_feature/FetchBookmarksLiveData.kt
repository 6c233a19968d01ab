/*
 * Emits into a LiveData builder the bookmark list that a new FetchBookmarkData loads using the
 * view model's Application.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature

import android.app.Application
import androidx.lifecycle.LiveDataScope

internal suspend fun LiveDataScope<List<BookmarksItem>>.emitFetchedBookmarks(viewModal: BookmarkViewModal) {
    val fetchBookmarksData = FetchBookmarkData(viewModal.getApplication<Application>())
    val fetchedData = fetchBookmarksData.fetchBookmarks()
    emit(fetchedData)
}
