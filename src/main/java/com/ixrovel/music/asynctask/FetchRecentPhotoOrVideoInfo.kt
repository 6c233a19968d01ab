/*
 * Builds a notification about media that appeared after the app's stored last-open time. execute
 * runs collectRecentData on the IO dispatcher, which looks for video paths first (from MediaStore
 * and from several folders) and falls back to MediaStore audio only when no video is found. The
 * chosen list is written into the shared recentNotificationData field. showNotification then runs
 * on the main thread and picks a title, a body and a notification style from the count and the
 * type code, where 0 means video and 2 means audio. Every query uses the "LASTOPENTIME" preference
 * as its lower bound, so a stored value of 0 or less finds nothing.
 */
package com.ixrovel.music.asynctask

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class FetchRecentPhotoOrVideoInfo(
    var context: Context?,
    var notificationModel: NotificationModel?
) {

    /**
     * Starts with count 0, so showNotification posts nothing unless a query fills it. It carries
     * the result from the background step to the main-thread step.
     */
    var recentNotificationData: RecentNotificationData = RecentNotificationData(0, null, 0)
    /**
     * DATE_TAKEN is in milliseconds, so the video selection compares it with the stored time
     * unchanged.
     */
    val videoProjection = arrayOf(
        MediaStore.Video.Media.DATA,
        MediaStore.Video.VideoColumns.DATE_TAKEN
    )
    /**
     * DATE_ADDED is in seconds, which is why queryAudioPaths divides the stored millisecond time
     * by 1000.
     */
    val audioProjection = arrayOf(
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.AudioColumns.DATE_ADDED
    )

    /**
     * Returns null when ThemeUtils.canFetchRecentMedia refuses. Otherwise it returns this same
     * field instance, updated and logged as received even when its count is 0.
     */
    fun collectRecentData(): RecentNotificationData? {
        if (ThemeUtils.canFetchRecentMedia(context)) {
            Log.d("Recent_data", "reached do in background")
            var list: ArrayList<String>? = queryVideoPaths()
            var type = 0
            // Audio is consulted only when video yields nothing. For example, 0 videos and 3 audio
            // files give type 2 and count 3, while 1 video and 5 audio files give type 0 and count
            // 1.
            if (list == null || list.isEmpty()) {
                val audioPathList = queryAudioPaths()
                if (audioPathList != null && audioPathList.isNotEmpty()) {
                    list = audioPathList
                    type = 2
                }
            }
            // queryVideoPaths never returns null, so this block always runs and overwrites the
            // count, possibly with 0.
            if (list != null) {
                Log.d("Recent_data", " files found")
                recentNotificationData.pathList = list
                recentNotificationData.type = type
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

    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception thrown during collection or display is swallowed here.
            runCatching {
                val recentData = collectRecentData()
                // Notifications are built on the main thread only after the blocking queries
                // finish on the IO pool.
                withContext(Dispatchers.Main) {
                    showNotification(recentData)
                }
            }
        }
    }

    /**
     * Returns null only when audio access is disallowed. An exception inside runCatching returns
     * whatever paths were collected before it, possibly none.
     */
    fun queryAudioPaths(): ArrayList<String>? {
        if (!ThemeUtils.canFetchRecentAudio(context)) {
            return null;
        }
        var selection: String?
        val list: ArrayList<String> = ArrayList()
        val timeOfLastViews =
            AppThemePrefrences.getLongPref(context, "LASTOPENTIME")
        runCatching {
            // Keeps audio added after the last open and longer than 30000 ms. For example, a
            // stored 5,000,000 ms becomes 5000 for comparison with DATE_ADDED.
            selection = MediaStore.Audio.AudioColumns.DATE_ADDED + " > " + (timeOfLastViews / 1000) +
                    " AND " + MediaStore.Audio.Media.DURATION + " > 30000"
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            if (context != null) {
                val cursor = context!!.applicationContext.contentResolver.query(
                    uri,
                    audioProjection,
                    selection,
                    null,
                    null
                )
                if (cursor != null) {
                    // The cursor is still opened and closed when the stored time is 0, but no rows
                    // are read.
                    if (timeOfLastViews > 0) {
                        if (cursor.moveToFirst()) {
                            val pathIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
                            do {
                                list.add(cursor.getString(pathIndex))
                            } while (cursor.moveToNext())
                        }
                    }
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
            }
        }
        return list
    }

    /**
     * Gathers paths in a fixed order: MediaStore videos, then status-folder videos, then videos
     * from TELEGRAM_VIDEO_PATH. Each source has its own catch, so a failure in one source does not
     * drop the others, and duplicates across sources are kept.
     */
    fun queryVideoPaths(): ArrayList<String> {
        var selection: String?
        val mainPathList: ArrayList<String> = ArrayList()
        val timeOfLastViews =
            AppThemePrefrences.getLongPref(context, "LASTOPENTIME")
        runCatching {

            selection = MediaStore.Video.VideoColumns.DATE_TAKEN + " > " + timeOfLastViews
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            if (context != null) {
                val cursor = context!!.applicationContext.contentResolver.query(
                    uri,
                    videoProjection,
                    selection,
                    null,
                    null
                )
                if (cursor != null) {
                    if (timeOfLastViews > 0) {
                        if (cursor.moveToFirst()) {
                            val pathIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
                            do {
                                mainPathList.add(cursor.getString(pathIndex))
                            } while (cursor.moveToNext())

                        }
                    }
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
            }
        }

        // Fetch whatsapp status video
        val fileOld = File(StorageUtils.STATUS_PATH)
        val list: ArrayList<String> = ArrayList()

        try {


            // listFiles returns null when the folder is missing or unreadable, which the null
            // check below handles.
            val mList = fileOld.listFiles(VideoFileFilter())

            if (mList != null) {
                for (f in mList) {
                    // A file must be modified strictly after the stored open time, so a file
                    // stamped with exactly that millisecond is skipped.
                    if (f != null && f.exists() && timeOfLastViews > 0 && f.lastModified() > timeOfLastViews) {
                        list.add(f.path)
                    }
                }
            }
        } catch (e: Exception) {
            e.logException()
        }

        // NEW_STATUS_PATH is read only when STATUS_PATH gave no recent videos, and here
        // zero-length files are also excluded.
        if (list.size == 0) {
            val f = File(StorageUtils.NEW_STATUS_PATH)
            try {
                val files = f.listFiles(VideoFileFilter())
                if (files != null) {
                    for (file in files) {
                        if (file != null) if (file.exists()) {
                            if (file.length() > 0) {
                                if (timeOfLastViews > 0) {
                                    if (file.lastModified() > timeOfLastViews) {
                                        list.add(file.path)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.logException()
            }
        }
        // Status-folder results go after the MediaStore rows.
        mainPathList.addAll(list)

        val telegramList: ArrayList<String> = ArrayList()
        // Fetch Telegram Video list
        try {
            val tVideoPath = File(StorageUtils.TELEGRAM_VIDEO_PATH)
            val videoList = tVideoPath.listFiles(VideoFileFilter())
            if (videoList != null) {
                for (f in videoList) {
                    if (f != null) if (f.exists()) if (timeOfLastViews > 0) {
                        if (f.lastModified() > timeOfLastViews) {
                            telegramList.add(f.path)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.logException()
        }
        // The files from TELEGRAM_VIDEO_PATH come last in the returned list.
        mainPathList.addAll(telegramList)

        return mainPathList
    }

    /**
     * Posts nothing for a null result or a count of 0. The body falls back to a type-specific
     * default only when the model's body is null or empty.
     */
    fun showNotification(result: RecentNotificationData?) {
        Log.d("Recent_data", "onPostExecute $result")
        if (result != null) {
            if (result.count!! > 0) {

                var body = notificationModel?.body
                if (TextUtils.isEmpty(body)) {
                    body = when (result.type) {
                        2 -> "Click here to listen to the audio(s)"
                        else -> "Click here to watch the file(s)"
                    }
                }

                if (result.type != null && result.type == 0) {
                    Log.d("Recent_data", "onPostExecute video typer ${result.count}")
                    FirebaseAnalyticsUtils.logEventWithValue(
                        context,
                        "VIDEO_TYPE", "TYPE",
                        "RECENT_NOTIFICATION_RECEIVED"
                    )
                    // Only videos on API levels above O with at least 3 items get the recent
                    // style. For example, 2 videos, or any count on O or below, go to
                    // makeStatusNotification instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && result.count!! >= 3) {
                        if (RemotConfigUtils.isCustomTrendingNotificationEnabled(context)) {
                            // The colour string is split on "/", so "#FF0000/#00FF00" gives two
                            // entries. A null or empty value leaves the array null.
                            val colorsCsv = notificationModel?.gradientColors
                            var customColorsArray: Array<String>? = null
                            try {
                                if (!TextUtils.isEmpty(colorsCsv) && colorsCsv != null) {
                                    customColorsArray =
                                        colorsCsv.split("/").toTypedArray()
                                }
                            } catch (e: Exception) {
                            }
                            // recentNotificationData is the same object as result, because
                            // collectRecentData returns the field itself.
                            WorkerUtils.makeRecentNotificationWithColors(
                                "${result.count} video(s) added",
                                body, context, recentNotificationData, customColorsArray
                            )
                        } else {
                            WorkerUtils.makeRecentNotification(
                                "${result.count} video(s) added",
                                body, context, recentNotificationData
                            )
                        }
                    } else {
                        // The last argument is false here, while FetchRecentStatusVideoInfo passes
                        // true for the same call.
                        WorkerUtils.makeStatusNotification(
                            "${result.count} video(s) added",
                            body, context, recentNotificationData, false
                        )
                    }
                } else if (result.type != null && result.type == 2) {

                    FirebaseAnalyticsUtils.logEventWithValue(
                        context,
                        "AUDIO_TYPE", "TYPE",
                        "RECENT_NOTIFICATION_RECEIVED"
                    )

                    WorkerUtils.makeStatusNotification(
                        "${result.count} audio(s) added",
                        body, context, recentNotificationData, false
                    )
                } else {
                    // Any type other than 0 or 2 is logged and worded as photos, although
                    // collectRecentData only sets 0 or 2.
                    FirebaseAnalyticsUtils.logEventWithValue(
                        context,
                        "IMAGE_TYPE", "TYPE",
                        "RECENT_NOTIFICATION_RECEIVED"
                    )

                    WorkerUtils.makeStatusNotification(
                        "${result.count} new photo(s) added",
                        body, context, recentNotificationData, false
                    )
                }
            }
        }
    }
}
