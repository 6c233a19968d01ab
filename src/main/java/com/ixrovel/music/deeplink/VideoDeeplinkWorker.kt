/*
 * Turns a video URI passed through WorkManager input into the list of videos in the same folder
 * and reports that list to a shared listener. doWork picks the URI and routeUri chooses a
 * resolver. handleContentUri or loadVideosFromPath then turns the URI into a file path, lists its
 * parent folder and calls the listener. The listener is held in the companion object, so it must
 * be set before the work runs, and it is called from the worker's background thread. Each stage
 * catches and logs its own errors.
 */
package com.ixrovel.music.deeplink

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvodor.fenster.model.RootHelper
import com.ixrovel.music.listener.IDataLoaderListener
import com.ixrovel.music.utils.Utils
import com.ixrovel.themelibrary.FileUtils
import com.ixrovel.themelibrary.R
import java.io.File

class VideoDeeplinkWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object{
        /**
         * Shared by every worker instance. Each call to setDataLoaderListener replaces the
         * previous listener; clearDataLoaderListener drops it when its screen is destroyed.
         */
        private var dataLoaderListener: IDataLoaderListener?=null
        fun setDataLoaderListener(listener: IDataLoaderListener){
            dataLoaderListener = listener;
        }
        fun clearDataLoaderListener(listener: IDataLoaderListener){
            if (dataLoaderListener === listener) dataLoaderListener = null
        }
    }

    override fun doWork(): Result {
        Log.d("deeplinkscr","doWork: videodeeplink")
        try {
            val contentURI = inputData.getString("uri")
            val extraStraem = inputData.getString("extra_stream")
            // The data URI wins over the shared stream; when both are null or empty, null is
            // routed on and handled as an unresolvable URI.
            routeUri(
                when {
                    !contentURI.isNullOrEmpty() ->
                        Uri.parse(contentURI)

                    !extraStraem.isNullOrEmpty() ->
                        Uri.parse(extraStraem)

                    else -> null
                }
            )

            // routeUri catches its own errors, so a run that finds no videos still reports
            // success.
            return Result.success()
        } catch (e: Throwable) {
            Log.d("deeplinkscr","startVideoDeeplinkWorker:2 ${e.message}")
            return Result.failure()
        }
    }

    fun routeUri(contentURI: Uri?) {
        try {
            val path = contentURI?.path
            // && binds tighter than ||, so a URI that FileUtils supports takes this branch even
            // when its path is null; otherwise the path must contain gmail.com.
            if (!TextUtils.isEmpty(path) && path != null && path.contains("gmail.com") || FileUtils.isSupportedUri(contentURI)) {
                loadVideosFromPath(contentURI)
            } else {
                handleContentUri(contentURI)
            }
        } catch (e: Throwable) {
            Log.d("deeplinkscr","startVideoDeeplinkWorker:3 ${e.message}")
        }
    }

    fun handleContentUri(contentURI: Uri?) {
        try {
            // A failed lookup is logged and treated like a missing path, which falls through to
            // loadVideosFromPath.
            val selection: String? = try {
                Utils.getFilePathFromUri(context, contentURI)
            } catch (e: Throwable) {
                Log.d("deeplinkscr", "doWork: videodeeplink 12 ${e.message}")
                null
            }


            if (selection != null) {
                val file = File(selection)
                // A path that names no existing file yields no folder, and that case ends in
                // onLoadComplete instead of a list.
                val parentFolder = if (file.exists()) file.parentFile else null

                if (parentFolder != null && parentFolder.path.isNotEmpty()) {
                    val videoList = RootHelper.getVideoFilesListFromFolder(
                        context,
                        parentFolder.path,
                        com.ixrovel.music.videoplayer.R.array.video,
                        false,
                        true,
                        false,
                        0
                    )
                    // Sends the folder's videos together with the selected path; the return skips
                    // onLoadComplete.
                    dataLoaderListener?.onDataLoaded(videoList, selection)
                    return
                }

                dataLoaderListener?.onLoadComplete()
            } else {

                loadVideosFromPath(contentURI)
            }

        } catch (e: Throwable) {
            Log.d("deeplinkscr","startVideoDeeplinkWorker:5 ${e.message}")
        }
    }

    fun loadVideosFromPath(data: Uri?) {
        try {
            val selection = FileUtils(context).getPath(data)

            // Unlike handleContentUri, a null path, a missing file or an empty parent here sends
            // no callback at all.
            if (selection != null) {
                val file = File(selection)
                val parentFolder = if (file.exists()) file.parentFile else null

                if (parentFolder != null && parentFolder.path.isNotEmpty()) {
                    // Uses the theme library's video array resource, not the one that
                    // handleContentUri passes.
                    val videoList = RootHelper.getVideoFilesListFromFolder(
                        context,
                        parentFolder.path,
                        R.array.video,
                        false,
                        true,
                        false,
                        0
                    )
                    dataLoaderListener?.onDataLoaded(videoList, selection)
                }
            }

        } catch (e: Throwable) {
            Log.d("deeplinkscr","startVideoDeeplinkWorker:4 ${e.message}")
        }
    }

}
