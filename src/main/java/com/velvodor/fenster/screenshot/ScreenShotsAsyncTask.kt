/*
 * Grabs one video frame at the resume position with Glide, writes it as a JPEG into a Screenshot
 * folder in external storage, and passes the file path and bitmap to the listener. execute chooses
 * the source on an IO coroutine, switches to the main thread to start the Glide request, and on
 * success moves back to IO to save. The saved file is handed over through the screenshotFile
 * field, which saveScreenshot sets and the callback then reads. Load failures are only logged. A
 * failed save still calls the listener, but with a null path.
 */
package com.velvodor.fenster.screenshot

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.provider.DocumentsContract
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logException
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenShotsAsyncTask(
    private val listener: IScreenshotsListener?,
    private val videoFileInfo: VideoFileInfo,
    private val resumePosition: Long,
    private val isFromPrivate: Boolean
) {

    /**
     * Set by saveScreenshot to the written file, or reset to null when writing fails. The Glide
     * callback reads it after the save.
     */
    private var screenshotFile: File? = null

    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // On Android Q or later, a private video or a document URI is loaded by its uri.
                // Otherwise, and always below Q, the plain file path is used.
                val filePath =  if (ThemeUtils.isAndroidQOrLater())  if(isFromPrivate){
                    videoFileInfo.uri
                }else{
                    if (DocumentsContract.isDocumentUri(ThemeAppContextImpl.getAppContext()!!, videoFileInfo.uri))
                        videoFileInfo.uri
                    else videoFileInfo.file_path
                } else   videoFileInfo.file_path

                // Glide's frame option takes microseconds. Treating resumePosition as
                // milliseconds, a value of 5000 becomes 5,000,000.
                val position = resumePosition * 1000

                // Switch to main thread for Glide operations
                withContext(Dispatchers.Main) {
                    Glide.with(ThemeAppContextImpl.getAppContext()!!).asBitmap()
                        .load(filePath)
                        .apply(RequestOptions().frame(position).set(VideoDecoder.FRAME_OPTION, 3))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Save screenshot on background thread
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        saveScreenshot(resource)

                                        // Switch to main thread for callback
                                        withContext(Dispatchers.Main) {
                                            // If saveScreenshot failed, screenshotFile is null
                                            // here, so the listener gets a null path along with
                                            // the bitmap.
                                            listener?.onScreenshotTaken(
                                                screenshotFile?.path,
                                                resource
                                            )
                                        }
                                    } catch (e: Exception) {
                                        Throwable("Error in saving screenshots", e).logException()
                                    }
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                Throwable("Glide screenshot load failed").logException()
                            }
                        })
                }
            } catch (e: Exception) {
                Throwable("Error in taking screenshot", e).logException()
            }
        }
    }

    private fun saveScreenshot(saveBitmap: Bitmap) {
        try {
            // Q and later write under the public Documents directory. Older versions write at the
            // external storage root.
            val root = if(ThemeUtils.isAndroidQOrLater()) Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS)  else Environment.getExternalStorageDirectory()

            val myDir = File("${root.absolutePath}/Screenshot")
            if (!myDir.exists()) myDir.mkdirs()

            // The name is the current epoch time in milliseconds, so a time value of 1234 gives
            // 1234.jpg.
            val fname = String.format("%d.jpg", System.currentTimeMillis())
            screenshotFile = File(myDir, fname)

            // check throws when compress returns false, which lands in the catch below: the partly
            // written file is deleted and screenshotFile is reset to null.
            FileOutputStream(screenshotFile).use { out ->
                check(saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) { "Bitmap compression failed" }
                out.flush()
            }
        } catch (e: Exception) {
            Throwable("Error in saving screenshots", e).logException()
            screenshotFile?.delete()
            screenshotFile = null
        }
    }
}
