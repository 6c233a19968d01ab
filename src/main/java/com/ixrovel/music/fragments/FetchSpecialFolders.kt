/*
 * Builds a short list of special video folders off the main thread and hands it to the view model
 * on the main thread. getSpecialFolders runs the fetch helpers in order: Telegram Video, then
 * Telegram Documents, then either the hidden video folders or the WhatsApp Sent folder. Each
 * helper checks one fixed path under the external storage root and counts the files that
 * VideoFileFilter accepts. It returns a VideoFolderinfo only when at least one such file exists.
 * Folders modified after lastOpenTime carry newText as their new tag.
 */
package com.ixrovel.music.fragments

import android.os.Environment
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.velvodor.fenster.model.RootHelper
import com.velvodor.fenster.model.VideoFolderinfo
import com.velvodor.fenster.videodata.VideoFileFilter
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.logException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun getSpecialFolders(
    lastOpenTime: Long,
    newText: String,
    callBack: VideoFolderViewModel
) {

    // Launched on the IO dispatcher because every step touches the file system, and tied to
    // viewModelScope so the work is cancelled together with the view model.
    callBack.viewModelScope.launch(Dispatchers.IO) {

        var rootPath: String = Environment.getExternalStorageDirectory().absolutePath

        // Read once per call, and it alone decides between the hidden-folder branch and the plain
        // WhatsApp branch below.
        val showHidden: Boolean = AppThemePrefrences.getShowHiddenFiles()
        var videoDetail: ArrayList<VideoFolderinfo> = ArrayList<VideoFolderinfo>()
        // Entries appear in the list in the order they are added here, so Telegram folders always
        // come before hidden or WhatsApp entries.
        val SentWhatsAppFolder: VideoFolderinfo? =
            fetchTelegramVideoFolder(rootPath, lastOpenTime, newText)

        if (SentWhatsAppFolder != null) {
            videoDetail.add(SentWhatsAppFolder)
        }
        val SentWhatsAppFolder1: VideoFolderinfo? =
            fetchTelegramDocumentsFolder(rootPath, lastOpenTime, newText)

        if (SentWhatsAppFolder1 != null) {
            videoDetail.add(SentWhatsAppFolder1)
        }

        // With hidden files shown, the hidden folders replace the WhatsApp Sent entry, which is
        // used only when RootHelper finds none; e.g. two hidden folders give the Telegram entries
        // plus those two, with no WhatsApp Sent entry.
        if (showHidden) {

            try {
                // Hidden video folders
                val hidenVideo = RootHelper.getHidenVideoFolderIfExistWithVideo(
                    ThemeAppContextImpl.getAppContext()
                )
                if (hidenVideo != null && hidenVideo.size > 0) {
                    videoDetail.addAll(hidenVideo)
                } else {
                    val SentWhatsAppFolder: VideoFolderinfo? =
                        fetchWhatsAppSentFolder(rootPath, lastOpenTime, newText)

                    if (SentWhatsAppFolder != null) {
                        videoDetail.add(SentWhatsAppFolder)
                    }
                }
            } catch (e: Exception) {
                // A failure in the hidden lookup or in its fallback is only logged, and the list
                // keeps the Telegram entries already added.
                Throwable("Issue in fetching hidden file", e).logException()
            }

        } else {
            val SentWhatsAppFolder: VideoFolderinfo? =
                fetchWhatsAppSentFolder(rootPath, lastOpenTime, newText)

            if (SentWhatsAppFolder != null) {
                videoDetail.add(SentWhatsAppFolder)
            }
        }

        // appendFolders always runs on the main thread, even when the list is empty.
        withContext(Dispatchers.Main) {
            callBack.appendFolders(videoDetail)
        }
    }

}

/**
 * Returns null when the folder is missing, is not a directory, holds no file accepted by
 * VideoFileFilter, or when any exception is thrown.
 */
fun fetchWhatsAppSentFolder(
    rootPath: String,
    lastOpenTime: Long,
    newText: String
): VideoFolderinfo? {
    try {
        val path = "$rootPath/WhatsApp/Media/WhatsApp Video/Sent"
        val f = File(path)
        var file: Array<File>? = null
        if (f.exists() && f.isDirectory) {
            file = f.listFiles(VideoFileFilter())
            if (file != null && file.size > 0) {
                val videoModel = VideoFolderinfo()
                // The count is stored as a string, so 4 matching files give "4".
                videoModel.fileCount = "" + file.size
                videoModel.folderPath = f.absolutePath
                videoModel.fileSize = f.length()
                videoModel.folderName = f.name
                var lastModified: Long = f.lastModified()
                videoModel.last_modified = lastModified
                // A lastOpenTime of 0 or less never tags; with lastOpenTime 1000 and lastModified
                // 1500 the folder gets newText, but with lastModified 900 it does not.
                if (lastOpenTime > 0 && lastModified > lastOpenTime) {
                    videoModel.newTag = newText
                }
                return videoModel
            }
        }
    } catch (ee: Exception) {
        Log.d("Error in Whats app", ee.toString())
    }
    return null
}

/**
 * Follows the same steps and null cases as fetchWhatsAppSentFolder, for the Telegram Video folder.
 */
fun fetchTelegramVideoFolder(
    rootPath: String,
    lastOpenTime: Long,
    newText: String
): VideoFolderinfo? {
    try {
        val path = "$rootPath/Telegram/Telegram Video"
        Log.d("@PATH ", "@PATH  $path")
        val f = File(path)
        var file: Array<File>? = null
        if (f.exists() && f.isDirectory) {
            file = f.listFiles(VideoFileFilter())
            if (file != null && file.size > 0) {
                val videoModel = VideoFolderinfo()
                videoModel.fileCount = "" + file.size
                videoModel.folderPath = f.absolutePath
                videoModel.fileSize = f.length()
                videoModel.folderName = f.name
                var lastModified: Long = f.lastModified()
                videoModel.last_modified = lastModified
                if (lastOpenTime > 0 && lastModified > lastOpenTime) {
                    videoModel.newTag = newText
                }
                return videoModel
            }
        }
    } catch (ee: Exception) {
        Log.d("Error in Whats app", ee.toString())
    }
    return null
}

/**
 * Same steps again for Telegram Documents; the folder counts only the files VideoFileFilter
 * accepts, so it is listed only if it holds at least one of them.
 */
fun fetchTelegramDocumentsFolder(
    rootPath: String,
    lastOpenTime: Long,
    newText: String
): VideoFolderinfo? {
    try {
        val path = "$rootPath/Telegram/Telegram Documents"
        Log.d("@PATH ", "@PATH  $path")
        val f = File(path)
        var file: Array<File>? = null
        if (f.exists() && f.isDirectory) {
            file = f.listFiles(VideoFileFilter())
            if (file != null && file.size > 0) {
                val videoModel = VideoFolderinfo()
                videoModel.fileCount = "" + file.size
                videoModel.folderPath = f.absolutePath
                videoModel.fileSize = f.length()
                videoModel.folderName = f.name
                var lastModified: Long = f.lastModified()
                videoModel.last_modified = lastModified
                if (lastOpenTime > 0 && lastModified > lastOpenTime) {
                    videoModel.newTag = newText
                }
                return videoModel
            }
        }
    } catch (ee: Exception) {
        Log.d("Error in Whats app", ee.toString())
    }
    return null
}
