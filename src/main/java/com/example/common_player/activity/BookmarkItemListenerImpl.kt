/*
 * Handles the actions a user takes on the player's bookmark list: deleting, renaming, tapping to
 * open an options sheet, and previewing a position. Deletion removes the entry from the adapter's
 * bookmarks and saves `list` under the current video's file path. Only once that save's callback
 * runs are the list row and the seek bar dot removed. Rename and click each build a dialog or
 * sheet, store it on the activity through its static setter, and then show the stored instance
 * from the getter.
 */
package com.example.common_player.activity

import android.content.Context
import com.velvodor.fenster.bookmark.BookMarkDataItem
import com.velvodor.fenster.bookmark.BookmarkBottomSheet
import com.velvodor.fenster.bookmark.BookmarkItemListener
import com.velvodor.fenster.bookmark.BookmarkRenameDialog
import com.velvodor.fenster.bookmark.VideoBookMarkAdapter
import kotlin.jvm.internal.Ref

class BookmarkItemListenerImpl(
    private val activity: CommonPlayerMainActivity,
    private val adapterRef: Ref.ObjectRef<VideoBookMarkAdapter?>,
    private val list: ArrayList<BookMarkDataItem>
) : BookmarkItemListener {
    /**
     * `removeAt` throws if `index` is outside the adapter's bookmarks, so callers must pass a
     * position that is still in the list.
     */
    override fun onBookmarkDeleted(index: Int) {
        adapterRef.element?.bookmarks?.removeAt(index)
        activity.controllerViewModel?.saveBookmarks(
            CommonPlayerMainActivity.getVideoList(activity)[CommonPlayerMainActivity.getCurrentVideoIndex(
                activity
            )].file_path,
            list
        ) {
            // The list row and seek bar dot are updated only after the save completes, so the UI
            // never shows a removal before it is persisted.
            notifyBookmarkRemoved(activity, index)
        }
    }

    override fun onBookmarkRename(index: Int) {
        CommonPlayerMainActivity.setBookmarkRenameDialog(
            activity,
            BookmarkRenameDialog(activity) { newName ->
                renameBookmark(adapterRef, index, activity, newName)
            }
        )
        CommonPlayerMainActivity.getBookmarkRenameDialog(activity)?.show()
    }

    override fun onBookmarkClick(position: Int, context: Context) {
        // Taps outside the list are ignored; with three bookmarks, position 3 opens nothing.
        if (position in 0 until list.size) {
            CommonPlayerMainActivity.setBookmarkSheet(
                activity,
                BookmarkBottomSheet(context, this, position)
            )
            CommonPlayerMainActivity.getBookmarkSheet(activity)?.show()
        }
    }

    /**
     * Seeks first, then moves the preview bar; if the duration is unknown (null or 0), only the
     * seek happens.
     */
    override fun onPreviewPosition(progressMs: Long) {
        activity.controllerViewModel?.seekToTime(progressMs)
        val duration = activity.controllerViewModel?.currentDuration() ?: 0L
        if (duration > 0) {
            com.example.common_player.activity.CommonPlayerMainActivity.Companion.getBookmarkOptionBinding(
                activity
            )?.previewSeekBar?.setProgressFraction(progressMs.toInt(), duration.toInt())
        }
    }

    companion object {
        /**
         * The same index removes both the list row and the seek bar dot, so the two stay aligned
         * only while dots are kept in list order.
         */
        fun notifyBookmarkRemoved(activity: CommonPlayerMainActivity, index: Int) {
            com.example.common_player.activity.CommonPlayerMainActivity.Companion.getBookmarkOptionBinding(
                activity
            )?.rvBookmarks?.adapter?.notifyItemRemoved(index)
            CommonPlayerMainActivity.getBookmarkOptionBinding(activity)?.previewSeekBar?.removeDot(index)
        }

        fun renameBookmark(
            adapterRef: Ref.ObjectRef<VideoBookMarkAdapter?>,
            index: Int,
            activity: CommonPlayerMainActivity,
            newName: String?
        ) {
            // A null or empty name leaves the bookmark unchanged, but the row is still refreshed.
            if (!newName.isNullOrEmpty()) {
                adapterRef.element?.bookmarks?.get(index)?.name = newName
            }
            CommonPlayerMainActivity.getBookmarkOptionBinding(activity)?.rvBookmarks?.adapter?.notifyItemChanged(index)
        }
    }
}
