/*
 * Holds no state of its own; bookmark loaders use its Application as their Context.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class BookmarkViewModal(application: Application) : AndroidViewModel(application) {
}
