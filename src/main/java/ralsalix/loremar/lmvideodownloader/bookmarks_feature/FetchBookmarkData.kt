/*
 * Loads bookmark rows from BookmarksSQLite and turns each non-folder row into a BookmarksItem with
 * its title, link and icon. Folder rows are not returned; each queues a key built from the current
 * database folderKey. After the cursor closes, the first queued key becomes the database's
 * folderKey and the method calls itself, appending to the same list. Both lists live on the
 * instance, so a second call on the same object appends to the list it already returned.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logException
import ralsalix.loremar.lmvideodownloader.R

class FetchBookmarkData(private val context: Context?) {
    private val database = BookmarksSQLite(context)
    private val bookmarks = mutableListOf<BookmarksItem>()
    private val folderKeys = mutableListOf<String>()

    fun fetchBookmarks(): MutableList<BookmarksItem> {
        val cursor = database.queryBookmarks()
        try {
            while (cursor!!.moveToNext()) {
                var isFolder = false
                val bookmarksItem = BookmarksItem()

                bookmarksItem.type = cursor.getString(cursor.getColumnIndex("type"))
                if (bookmarksItem.type == "folder") {
                    isFolder = true
                    // Folder keys use the 1-based cursor position: with folderKey "k", a folder in
                    // the third row (position 2) queues "k_3".
                    folderKeys.add(database.folderKey + "_" + (cursor.position + 1))
                }
                bookmarksItem.title = cursor.getString(cursor.getColumnIndex("title"))
                val byteArray = cursor.getBlob(cursor.getColumnIndex("icon"))
                // A stored blob is decoded into a bitmap; a row without one gets a bundled
                // drawable chosen by ThemeUtils.isDarkTheme().
                if (byteArray != null) {
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    bookmarksItem.icon = BitmapDrawable(context?.resources, bitmap)
                } else {
                    if (!ThemeUtils.isDarkTheme()) {
                        bookmarksItem.icon =
                            (context?.resources?.getDrawable(R.drawable.baseline_public_gray))
                    } else {
                        bookmarksItem.icon =
                            (context?.resources?.getDrawable(R.drawable.baseline_public_imag))
                    }
                }
                bookmarksItem.link = cursor.getString(cursor.getColumnIndex("link"))

                // Folder items are only queued for loading and are never added to the result.
                if (!isFolder) {
                    bookmarks.add(bookmarksItem)
                }
            }

            cursor.close()

            // Load the contents of each folder found, one folder per recursive call
            if (folderKeys.size > 0) {
                database.folderKey = folderKeys[0]
                // Each call removes the head key before recursing. Folders found at a deeper level
                // append their keys to the same queue and are handled in later calls.
                folderKeys.remove(folderKeys[0])
                fetchBookmarks()
            }

        } catch (e: Exception) {
            cursor?.close()
            Throwable("bookmark issue", e).logException()
        }
        return bookmarks
    }

    fun getDatabase(): BookmarksSQLite {
        return database
    }

}
