package com.velvodor.fenster.bookmark

import android.content.Context

/**
 * Actions on the bookmarks of a video. The sheet and the list call the second group of names;
 * each is the same action as one of the first group.
 */
interface BookmarkItemListener {
    fun onBookmarkDeleted(index: Int)

    fun onBookmarkRename(index: Int)

    /** Opens the options (rename/delete) of the bookmark at position. */
    fun onBookmarkClick(position: Int, context: Context)

    /** Seeks the video to the bookmark's time. */
    fun onPreviewPosition(progressMs: Long)

    fun onDeleteBookmark(index: Int) = onBookmarkDeleted(index)

    fun onRenameBookmark(index: Int) = onBookmarkRename(index)

    fun onOptionsClick(position: Int, context: Context) = onBookmarkClick(position, context)

    fun onBookmarkClick(pointOfTime: Long) = onPreviewPosition(pointOfTime)
}
