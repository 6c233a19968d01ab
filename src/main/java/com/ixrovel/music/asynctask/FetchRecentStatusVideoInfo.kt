/*
 * Collects recent status videos and posts one notification about them. It runs as an AsyncTask:
 * doInBackground fills the shared recentNotificationData field on a worker thread, and
 * onPostExecute reads it on the main thread. queryStatusPaths takes a single route chosen by
 * ThemeUtils.useStatusDocumentTree, reading either a document tree whose URI is stored in
 * preferences, or plain folder listings of STATUS_PATH or BUSINESS_WP_PATH depending on
 * ThemeUtils.useWhatsAppStatusPath. Every route keeps only items modified strictly after the
 * "LASTOPENTIME" preference, so a stored time of 0 or less keeps none. The type is always set to
 * 0.
 */
package com.ixrovel.music.asynctask

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.velvodor.fenster.videodata.VideoFileFilter
import com.ixrovel.music.RecentNotificationData
import com.ixrovel.music.jobschedular.WorkerUtils
import com.ixrovel.music.notification.NotificationModel
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.logException
import java.io.File

class FetchRecentStatusVideoInfo(
    var context: Context?,
    var notificationModel: NotificationModel?
) :
    AsyncTask<Void, Void?, RecentNotificationData?>() {

    /**
     * Starts at count 0, and doInBackground overwrites it on every permitted run.
     */
    var recentNotificationData: RecentNotificationData = RecentNotificationData(0, null, 0)
    /**
     * Returns null, so no notification is posted, when ThemeUtils.canFetchRecentMedia refuses.
     * Otherwise it returns this same field instance even when the count is 0.
     */
    override fun doInBackground(vararg params: Void?): RecentNotificationData? {
        if (ThemeUtils.canFetchRecentMedia(context)) {
            Log.d("Recent_data", "reached do in background")
            val list: ArrayList<String>? = queryStatusPaths()

            // queryStatusPaths never returns null, so the count and type are always refreshed
            // here.
            if (list != null) {
                Log.d("Recent_data", "no files found")
                recentNotificationData.pathList = list
                recentNotificationData.type = 0
                recentNotificationData.count = list.size
            }
            FirebaseAnalyticsUtils.logSelectItem(
                context,
                "RECENT_NOTIFICATION_RECEIVED",
                "RECENT_NOTIFICATION_RECEIVED"
            )
            return recentNotificationData
        }
        return null
    }

    fun queryStatusPaths(): ArrayList<String> {
        val mainPathList: ArrayList<String> = ArrayList()
        // Fetch whatsapp status video
        val timeOfLastViews = AppThemePrefrences.getLongPref(context, "LASTOPENTIME")

        val statusPathList: ArrayList<String> = ArrayList()
        // This route reads the ".Statuses" child of the stored tree URI. A missing URI, tree or
        // child leaves the list empty.
        if (ThemeUtils.useStatusDocumentTree()) {
            val uri = AppThemePrefrences.getStringPrefOrDefault(context, "WHATS_APP_URI", null)
            Log.d("recent_data", "getWhatsAppStatusUsingDocument: $uri")
            if (uri != null) {
                // The !! means context must be non-null whenever a tree URI is stored.
                val documentTree = DocumentFile.fromTreeUri(context!!, Uri.parse(uri))
                if (documentTree != null) {
                    if (documentTree.exists()) {
                        val files = documentTree.findFile(
                            ".Statuses"
                        )
                        if (files != null) {
                            if (files.exists()) {
                                val filearray = files.listFiles()
                                Log.d("recent_data", "getRecentAddedPhotoData:filearray0 $filearray")
                                Log.d("recent_data", "getRecentAddedPhotoData:filearray1 ${filearray.size}")
                                try {
                                    for (infile in filearray) {
                                        // Entries are chosen by a MIME type containing "video"
                                        // rather than by file name.
                                        if (infile != null && infile.type != null && infile.type?.contains(
                                                "video"
                                            ) == true
                                        ) {
                                            Log.d(
                                                "recent_data",
                                                "getRecentAddedPhotoData:infile "
                                            )
                                            if (timeOfLastViews > 0) {
                                                if (infile.lastModified() > timeOfLastViews) {
                                                    // Adds the path part of the document's URI, not a
                                                    // file-system path, so callers get URI paths on this
                                                    // route.
                                                    infile.uri?.path?.let { statusPathList.add(it) }
                                                }
                                                Log.d(
                                                    "recent_data",
                                                    "getRecentAddedPhotoData:check "
                                                )
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
        // This checks the same flag as above, so the two routes never both add to statusPathList.
        if (!ThemeUtils.useStatusDocumentTree()) {
            if (ThemeUtils.useWhatsAppStatusPath(context)) {
                // Folder route: VideoFileFilter selects the entries, and a null listing is skipped
                // by the check below.
                val fileOld = File(StorageUtils.STATUS_PATH)
                try {
                    val mList = fileOld.listFiles(VideoFileFilter())

                    if (mList != null) {
                        for (f in mList) {
                            if (f != null && f.exists() && timeOfLastViews > 0 && f.lastModified() > timeOfLastViews) {
                                statusPathList.add(f.path)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.logException()
                }
            } else {
                val f = File(StorageUtils.BUSINESS_WP_PATH)
                try {

                    val files = f.listFiles(VideoFileFilter())
                    // A null listing throws here, and the empty catch leaves the list empty, which
                    // is the same outcome as finding no files.
                    val fa = files!!
                    Log.d("recent_data", "getRecentAddedVideoData:fa ${fa.size}")
                    for (file in fa) {
                        // The same time test as the other routes, but zero-length files are also
                        // excluded.
                        if (file != null && file.exists() && file.length() > 0 && timeOfLastViews > 0 && file.lastModified() > timeOfLastViews) {
                            statusPathList.add(file.path)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
        Log.d("recent_data", "getRecentAddedVideoData status:video $statusPathList")
        // statusPathList is the only source of paths, so the result equals it.
        mainPathList.addAll(statusPathList)
        return mainPathList
    }


    /**
     * Posts nothing for a null result or a count of 0. "Tap to save" is used when the model's body
     * is null or empty.
     */
    override fun onPostExecute(result: RecentNotificationData?) {
        super.onPostExecute(result)
        Log.d("Recent_data", "onPostExecute $result")
        if (result != null) {

            if (result.count!! > 0) {
                var body = notificationModel?.body
                if (TextUtils.isEmpty(body)) {
                    body = "Tap to save"
                }
                // doInBackground sets type 0 on every permitted run, so results from it take this
                // branch.
                if (result.type != null && result.type == 0) {
                    Log.d("Recent_data", "onPostExecute video type ${result.count}")
                    FirebaseAnalyticsUtils.logEventWithValue(
                        context,
                        "VIDEO_TYPE_STATUS", "TYPE",
                        "RECENT_NOTIFICATION_RECEIVED"
                    )
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && result.count!! <= 0) {
                        if (RemotConfigUtils.isCustomTrendingNotificationEnabled(context)) {
                            val colorsCsv = notificationModel?.gradientColors
                            var customColorsArray: Array<String>? = null
                            try {
                                if (!TextUtils.isEmpty(colorsCsv) && colorsCsv != null) {
                                    customColorsArray =
                                        colorsCsv.split("/").toTypedArray()
                                }
                            } catch (e: Exception) {
                            }
                            WorkerUtils.makeRecentNotificationWithColors(
                                "${result.count} New Whatsapp Status Updated",
                                body, context, recentNotificationData, customColorsArray
                            )
                        } else {
                            WorkerUtils.makeRecentNotification(
                                "${result.count} New Whatsapp Status Updated",
                                body, context, recentNotificationData
                            )
                        }
                    } else {
                        // Passes true as the last argument, while FetchRecentPhotoOrVideoInfo
                        // passes false for the same call.
                        WorkerUtils.makeStatusNotification(
                            "${result.count} New Whatsapp Status Updated",
                            body, context, recentNotificationData, true
                        )
                    }

                } else {
                    // Any non-zero type is logged as IMAGE_TYPE and worded as photos.
                    FirebaseAnalyticsUtils.logEventWithValue(
                        context,
                        "IMAGE_TYPE", "TYPE",
                        "RECENT_NOTIFICATION_RECEIVED"
                    )

                    WorkerUtils.makeStatusNotification(
                        "${result.count} new photo(s) added",
                        body, context, recentNotificationData, true
                    )
                }
            }

        }
    }

}
