/*
 * Handles an intent that opens a video: it resolves the video's file path, lists the videos in the
 * same folder and reports them through a shared static listener. The URI comes from the intent
 * data or from EXTRA_STREAM. It is routed either to the file-path resolver in FileUtils or to
 * Utils' content-URI resolver, and the second route falls back to the first when it yields no
 * path. Every outcome is reported only through the listener, as onDataLoaded with the list and
 * path, or as onLoadComplete. Nothing is reported if the listener is unset.
 */
package com.ixrovel.music

import android.app.IntentService
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.velvodor.fenster.model.RootHelper
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.music.listener.IDataLoaderListener
import com.ixrovel.music.utils.Utils
import com.ixrovel.themelibrary.FileUtils
import java.io.File

class VideoDeeplinkDataFetchService constructor() : IntentService(null) {
    companion object {
        /**
         * Process-wide receiver of results. It must be set before the service runs, because
         * results are only passed to it and never stored.
         */
        var listener: IDataLoaderListener? = null
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * IntentService calls this on its worker thread, one intent at a time.
     */
    override fun onHandleIntent(intent: Intent?) {
        fetchVideosFromIntent(intent)
    }

    private fun fetchVideosFromIntent(intent: Intent?) {
        try {
            var photoUri = intent?.data
            if (photoUri == null) {
                val extras: Bundle? = intent?.extras
                photoUri = extras?.getParcelable<Uri>(Intent.EXTRA_STREAM)
            }
            val path = photoUri?.path
            // A path containing "gmail.com", or a URI that FileUtils reports as supported, goes
            // straight to the folder loader. Anything else is tried as a content URI first.
            if ((!TextUtils.isEmpty(path) && path?.contains(other = "gmail.com") == true) || FileUtils.isSupportedUri(photoUri)) {
                loadFolderVideos(photoUri)
            } else {
                fetchVideosFromContentUri(photoUri)
            }
        } catch (e: Throwable) {
            Toast.makeText(applicationContext, "Error in fetching video!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Resolves the URI to a path with FileUtils and lists the videos in the file's parent folder.
     * If the resolved path is null, the listener is not called at all.
     */
    private fun loadFolderVideos(data: Uri?) {
        try {
            val filePath: String? = FileUtils(applicationContext).getPath(data)
            if (filePath != null) {
                var parentDir: File? = null
                val file = File(filePath)
                if (file.exists()) {
                    parentDir = file.parentFile
                }
                // With no parent folder, this path calls onLoadComplete and returns, as the
                // content-URI path does in the same case.
                if (parentDir == null || parentDir.path.equals(
                        "",
                        ignoreCase = true
                    )
                ) {
                    listener?.onLoadComplete()
                    return
                }
                // The list covers the whole parent folder, and the opened file's own path is
                // passed next to it so the receiver can find that file in the list.
                val list: List<VideoFileInfo> = RootHelper.getVideoFilesListFromFolder(
                    applicationContext,
                    parentDir.path,
                    com.ixrovel.themelibrary.R.array.video,
                    false,
                    true,
                    false,
                    0L
                )
                listener?.onDataLoaded(list, filePath)
            }
        } catch (e: Throwable) {
            listener?.onLoadComplete()
        }
    }

    /**
     * Tries Utils to resolve the URI to a path and lists the videos in the parent folder. It hands
     * off to loadFolderVideos when no path results.
     */
    private fun fetchVideosFromContentUri(contentURI: Uri?) {
        var filePath: String? = null
        var parentDir: File? = null
        try {
            // A resolution error is swallowed here, which leaves filePath null and so selects the
            // fallback at the else branch.
            filePath = Utils.getFilePathFromUri(applicationContext, contentURI)
        } catch (e: Throwable) {
        }

        try {
            if (filePath != null) {
                val file = File(filePath)
                // A path that does not exist on disk leaves parentDir null, so the listener gets
                // onLoadComplete and no list.
                if (file.exists()) {
                    parentDir = file.parentFile
                }
                if (parentDir == null || parentDir.path.equals("", ignoreCase = true)) {
                    listener?.onLoadComplete()
                    return
                }
                val list: List<VideoFileInfo> = RootHelper.getVideoFilesListFromFolder(
                    applicationContext,
                    parentDir.path,
                    com.ixrovel.music.videoplayer.R.array.video,
                    false,
                    true,
                    false,
                    0L
                )
                listener?.onDataLoaded(list, filePath)
            } else {
                loadFolderVideos(contentURI)
            }
        } catch (e: Throwable) {
            listener?.onLoadComplete()
        }

    }
}
