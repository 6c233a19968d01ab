/*
 * A background task that gathers recent video entries for a widget from several sources and
 * delivers them newest first. doInBackground checks storage permission, then collectRecentVideos
 * reads three sources: MediaStore, the status folder and the TELEGRAM_VIDEO_PATH folder. The
 * status folder is read through a saved document tree under scoped storage, otherwise by file
 * path. The merged list is sorted with DateComparator. Timestamps are kept in seconds so entries
 * from different sources sort together, and onPostExecute passes the list on only when it has at
 * least one entry.
 */
package com.ixrovel.music.widget

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import com.velvodor.fenster.videodata.VideoFileFilter
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.CoroutineThread
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.logException
import java.io.File
import java.util.Collections

class FetchRecentVideoOrPhoto(mContext: Context?, listner: OnRecentDataFetched?) : CoroutineThread() {
    var listener: OnRecentDataFetched? = listner
    private var context: Context? = mContext
    /**
     * Stays null when storage permission is missing, which onPostExecute treats the same as an
     * empty result.
     */
    private var recentItems: ArrayList<WidgetInfo>? = null
    private val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED)
    private val photoProjection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED)
    /**
     * Limits only how many MediaStore rows are read; status and folder entries are added without
     * this limit.
     */
    var maxCount = 5

    /**
     * One widget entry. timeStamp is in seconds since the epoch, and isStatus marks filePath as a
     * content URI string rather than a file path.
     */
    data class WidgetInfo(
        var filePath: String?, var timeStamp: Long,
        var isVideo: Boolean, var isStatus: Boolean = false
    ) {
        // Names the widget providers read: a video shows the play placeholder; statuses are content URIs.
        fun getPath() = filePath
        fun isUri() = isStatus
        fun hasPlaceholder() = isVideo
    }

    override fun doInBackground() {
        if (ThemeUtils.hasStoragePermission(context)) {
            //Videos from MediaStore

            recentItems = collectRecentVideos()
            if (recentItems?.size ?: 0 > 0) {
                // Sorting runs after all sources are appended, so MediaStore rows that arrived in
                // descending order are interleaved by date with the folder entries.
                Collections.sort(recentItems, DateComparator())
            }

        }
    }

    override fun onPostExecute() {
        // If nothing was found or permission was missing, the listener is never called.
        if (recentItems != null && (recentItems?.size ?: 0) > 0) {
            listener?.onDataFetched(recentItems)
        }
    }

    /**
     * Orders newest first by comparing o2 with o1, so timestamps 100 and 200 sort as 200, 100. A
     * null on either side compares as equal.
     */
    class DateComparator : Comparator<WidgetInfo?> {
        override fun compare(o1: WidgetInfo?, o2: WidgetInfo?): Int {
            return if (o2 != null && o1 != null) {
                java.lang.Long.valueOf(o2.timeStamp).compareTo(java.lang.Long.valueOf(o1.timeStamp))
            } else 0

        }
    }
    private fun collectRecentVideos(): ArrayList<WidgetInfo> {
        val data = ArrayList<WidgetInfo>()

        try {
            val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // Ordering the query by DATE_MODIFIED descending makes the first rows read the most
            // recent videos.
            var cursor = context?.applicationContext?.contentResolver?.query(videoUri, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    val dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                    // Above maxCount rows, a counted loop stops early instead of walking the whole
                    // cursor. Otherwise the do/while reads every row, relying on moveToFirst
                    // having already succeeded.
                    if (cursor.count > maxCount) {
                        for (i in 0..maxCount) {
                            val path = cursor.getString(columnIndex)
                            val timeStamp = cursor.getLong(dateIndex)
                            data.add(
                                WidgetInfo(
                                    path, timeStamp, true
                                )
                            )
                            cursor.moveToNext()
                        }
                    } else {
                        do {
                            val path = cursor.getString(columnIndex)
                            val timeStamp = cursor.getLong(dateIndex)
                            data.add(
                                WidgetInfo(
                                    path, timeStamp, true
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                }
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        }catch (e:Exception){}

        // Under scoped storage the status folder is read through the tree URI saved under
        // WHATS_APP_URI. Otherwise the two known status paths are scanned directly.
        if (ThemeUtils.usesScopedStorage()) {
            context?.let {
                data.addAll(loadWhatsAppStatuses(it))
            }
        }
        else {
            //Video Status
            val f = File(StorageUtils.STATUS_PATH)
            val data1 = ArrayList<WidgetInfo>()

            try {
                if (f.exists()) {
                    val filter = VideoFileFilter()
                    val files = f.listFiles(filter)
                    if (files != null) {
                        for (file in files) {
                            if (file != null && file.exists()) {
                                // lastModified is in milliseconds; dividing by 1000 matches the
                                // seconds used by MediaStore DATE_MODIFIED. For example,
                                // 1700000000123 ms becomes 1700000000.
                                data1.add(
                                    WidgetInfo(
                                        file.path,
                                        file.lastModified() / 1000L,
                                        true
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.logException()
            }


            // The newer status folder is scanned only when the older one yielded no entries, and
            // here zero-length files are also skipped.
            if (data1.size == 0) {
                // Fall back to the newer status folder
                val f1 = File(StorageUtils.NEW_STATUS_PATH)
                try {
                    if (f1.exists()) {
                        val filter = VideoFileFilter()
                        val files = f1.listFiles(filter)
                        if (files != null) {
                            for (file in files) {
                                if (file != null && file.exists() && file.length() > 0) {
                                    data1.add(
                                        WidgetInfo(
                                            file.path,
                                            file.lastModified() / 1000L,
                                            true
                                        )
                                    )

                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.logException()
                }
            }
            data.addAll(data1)

        }
        val data1 = ArrayList<WidgetInfo>()

        try {
            //Videos from Telegram
            val telegramFolder = File(StorageUtils.TELEGRAM_VIDEO_PATH)
            // Every file in this folder accepted by VideoFileFilter is added, with no count limit.
            if (telegramFolder.exists()) {
                val filter = VideoFileFilter()
                val files = telegramFolder.listFiles(filter)
                if (files != null) {
                    for (file in files) {
                        if (file != null && file.exists()) {
                            data1.add(WidgetInfo(file.path, file.lastModified()/1000L, true))
                        }
                    }
                }
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
            e.logException()
        }
        data.addAll(data1)

        return data
    }

    /**
     * Reads statuses through the Storage Access Framework. It parses the tree URI stored under
     * WHATS_APP_URI, looks for a child named .Statuses, and keeps the children whose MIME type
     * contains "video". Each entry carries the document URI string with isStatus set. Without a
     * saved URI, or after any exception, it returns whatever was collected so far, which may be
     * empty.
     */
    fun loadWhatsAppStatuses(context: Context): List<WidgetInfo> {
        val statuses = mutableListOf<WidgetInfo>()

        try {
            val treeUriString = AppThemePrefrences.getStringPrefOrDefault(context, "WHATS_APP_URI", null)
            if (treeUriString != null) {
                val treeUri = Uri.parse(treeUriString)
                val pickedDir = DocumentFile.fromTreeUri(context, treeUri)
                if (pickedDir != null && pickedDir.exists()) {
                    val statusDir = pickedDir.findFile(".Statuses")
                    if (statusDir != null && statusDir.exists()) {
                        val files = statusDir.listFiles()
                        files?.forEach { file ->
                            if (file != null) {
                                val mimeType = file.type
                                if (mimeType!!.contains("video")) {
                                    statuses.add(WidgetInfo(file.uri.toString(),file.lastModified()/1000L,true, true))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.logException()
        }
        return statuses
    }
    /**
     * Receives the date-sorted list, and only when that list is non-empty.
     */
    interface OnRecentDataFetched {
        fun onDataFetched(videos: ArrayList<WidgetInfo>?)
    }
}
