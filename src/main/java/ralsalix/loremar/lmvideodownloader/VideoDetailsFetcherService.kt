/*
 * Reads media metadata from a URL on the service's worker thread and reports it to a listener,
 * either as a text summary or as a VideoDetailsModel with a first-frame thumbnail and file size.
 * Callers use the companion start methods, which store the listener in a static field and then
 * start the service with the URL in an intent. onHandleIntent reads that field later and picks the
 * path from the WITH_MODEL_EXTRA flag. Both paths share formatDuration.
 */
package ralsalix.loremar.lmvideodownloader

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import androidx.fragment.app.FragmentActivity
import com.ixrovel.themelibrary.extension.toThumbnail
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel

class VideoDetailsFetcherService : IntentService("VideoDetailsFetcherService") {

    companion object {

        /**
         * Listeners live in the companion, so they outlive any one service instance and are read
         * when the intent is handled, not when it is sent.
         */
        private var detailsListener: FetchDetailsListener? = null
        private var detailsListenerWithModel: FetchDetailsListenerWithModel? = null

        fun setDetailsListener(detailsListener: FetchDetailsListener?) {
            VideoDetailsFetcherService.detailsListener = detailsListener
        }

        fun setDetailsListenerWithModel(detailsListenerWithModel: FetchDetailsListenerWithModel?) {
            VideoDetailsFetcherService.detailsListenerWithModel = detailsListenerWithModel
        }

        fun startFetchDetails(activity: FragmentActivity?, listener: FetchDetailsListener, url: String) {
            try {
                // Clearing the model listener means any model intent still queued finds no
                // listener and is skipped. A Throwable from startService is swallowed, and the new
                // listener stays set.
                setDetailsListenerWithModel(null)
                setDetailsListener(listener)
                activity?.startService(
                        Intent(activity, VideoDetailsFetcherService::class.java)
                                .putExtra("URL_EXTRA", url))
            } catch (t: Throwable) {
            }

        }

        fun startFetchDetailsWithModel(activity: Activity?, listener: FetchDetailsListenerWithModel, url: String) {
            try {
                setDetailsListener(null)
                setDetailsListenerWithModel(listener)
                activity?.startService(
                        Intent(activity, VideoDetailsFetcherService::class.java)
                                .putExtra("URL_EXTRA", url)
                                .putExtra("WITH_MODEL_EXTRA", true))
            } catch (t: Throwable) {
            }

        }
    }

    /**
     * Builds one line per metadata key that was found, then calls the listener once: onDetails
     * with the text, or onError with the exception message. The retriever is released in finally
     * on every path.
     */
    fun fetchDetails(url: String?, listener: FetchDetailsListener?) {
        var mmr: MediaMetadataRetriever? = null
        try {
            mmr = MediaMetadataRetriever()
            val headers = HashMap<String, String>()
            // An empty header map is passed. setDataSource throws IllegalArgumentException for a
            // source it cannot use, and that ends in onError.
            mmr.setDataSource(url, headers)
            val file = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            val vCodec = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
            val aCodec = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            val album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            val genre = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)
            val bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            val composer = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER)

            val details = StringBuilder()

            // Every line starts with a newline, and the leading one is removed below. The title
            // value is written twice, labelled File and Title.
            if (file != null) details.append("\n").append("File: ").append(file)
            if (file != null) details.append("\n").append("Title: ").append(file)
            // The two codec lines are always appended, with "none" when the key is missing, so the
            // text is never empty.
            details.append("\n").append("Video Codec: ").append(vCodec ?: "none")
            details.append("\n").append("Audio Codec: ").append(aCodec ?: "none")
            if (duration != null) {
                // formatDuration throws NumberFormatException on a non-numeric value, and the
                // IllegalArgumentException catch turns that into onError.
                details.append("\n").append("Duration: ").append(formatDuration(duration))
            }

            if (width != null && height != null) {
                details.append("\n").append("Resolution: ").append(width).append("X").append(height)
            }
            if (bitrate != null) {
                // If formatBitrate returns null, StringBuilder writes the text "null" after the
                // label.
                details.append("\n").append("Bitrate: ")
                        .append(formatBitrate(bitrate))
            }

            if (artist != null) details.append("\n").append("Artist: ").append(artist)
            if (album != null) details.append("\n").append("Album: ").append(album)
            if (genre != null) details.append("\n").append("Genre: ").append(genre)
            if (composer != null) details.append("\n").append("Composer: ").append(composer)

            // Drops the leading newline of the first line. Because the codec lines are always
            // present, this check always passes.
            if (details.isNotEmpty())
                details.deleteCharAt(0)

            listener?.onDetails(details.toString())
        } catch (ex: IllegalArgumentException) {
            listener?.onError(ex.message)
        } catch (ex: Exception) {
            listener?.onError(ex.message)
        } finally {
            try {
                mmr?.release()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Fills a model with the link, first frame, title, duration, raw bitrate and size, calling
     * onStart before any work. On failure it builds a separate model titled FB_ plus the epoch
     * milliseconds, with no link or frame. It tries only the size probe for that model and passes
     * it to onError.
     */
    fun fetchDetailsWithModel(url: String?, listener: FetchDetailsListenerWithModel?) {
        var mmr: MediaMetadataRetriever? = null
        try {
            listener?.onStart()
            mmr = MediaMetadataRetriever()
            val model = VideoDetailsModel()
            model.videoLink = url
            val headers = HashMap<String, String>()
            mmr.setDataSource(url, headers)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                // On API 27 and up, the frame at time 0 is scaled to fit within 406 by 406 pixels.
                // Older versions get the full-size frame.
                model.frame = mmr.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST, 406, 406)
            else
                model.frame = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)

            // Thumbnail fields are set only when a frame could be retrieved.
            model.frame?.let {
                model.thumbnail = it
                model.thumbnailUrl = it.toThumbnail(applicationContext)
            }
            val file = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            if (file != null) model.title = file
            duration?.let { model.duration = formatDuration(it) }
            if (bitrate != null) model.bitrate = bitrate

            // Size comes from a second connection's content-length header. A missing header makes
            // the !! throw NullPointerException, which is ignored, and size stays unset. A
            // non-numeric header throws NumberFormatException, which is an
            // IllegalArgumentException, so the outer catch reports onError.
            try {
                val sizeUrl = URL(url)
                val sizeConnection = sizeUrl.openConnection()
                sizeConnection.connect()
                val size = sizeConnection.getHeaderField("content-length")
                (sizeConnection as? HttpURLConnection)?.disconnect()
                val sizeFormatted = Formatter.formatShortFileSize(applicationContext, size!!.toLong())
                if (!TextUtils.isEmpty(sizeFormatted)) {
                    model.size = size
                    model.formattedSize = sizeFormatted
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            } catch (ex: NullPointerException) {
            }
            listener?.onDetails(model)
        } catch (ex: IllegalArgumentException) {
            // Metadata could not be read: report a placeholder model with the file size only
            val model = VideoDetailsModel()
            model.duration = ""
            model.title = "FB_${System.currentTimeMillis()}"
            // This is the same size probe as above, but any exception here is dropped, so onError
            // is still called.
            try {
                val sizeUrl = URL(url)
                val sizeConnection = sizeUrl.openConnection()
                sizeConnection.connect()
                val size = sizeConnection.getHeaderField("content-length")
                (sizeConnection as? HttpURLConnection)?.disconnect()
                val sizeFormatted = Formatter.formatShortFileSize(applicationContext, size!!.toLong())
                if (!TextUtils.isEmpty(sizeFormatted)) {
                    model.size = size
                    model.formattedSize = sizeFormatted
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }

            listener?.onError(ex.message, model)
        } catch (ex: Exception) {
            val model = VideoDetailsModel()
            model.title = "FB_${System.currentTimeMillis()}"
            try {
                val sizeUrl = URL(url)
                val sizeConnection = sizeUrl.openConnection()
                sizeConnection.connect()
                val size = sizeConnection.getHeaderField("content-length")
                (sizeConnection as? HttpURLConnection)?.disconnect()
                val sizeFormatted = Formatter.formatShortFileSize(applicationContext, size!!.toLong())
                if (!TextUtils.isEmpty(sizeFormatted)) {
                    model.size = size
                    model.formattedSize = sizeFormatted
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }

            listener?.onError(ex.message, model)
        } finally {
            try {
                mmr?.release()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Picks the unit index as floor(log base 1024 of the value) and divides by 1024 to that power.
     * Example: 1500000 gives a ratio of 2.05, so index 2, and 1500000 / 1048576 = 1.43, which
     * prints as "1.4 mbps". 128000 gives "125 kbps". Zero or a negative value gives "0", and a
     * non-numeric value gives null.
     */
    fun formatBitrate(bitrate: String): String? = try {
        val size = bitrate.toLong()
        if (size <= 0) "0" else {
            val units = arrayOf("B", "kbps", "mbps", "gbps", "tbps")
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()

            DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
        }
    } catch (ex: NumberFormatException) {
        null
    }

    /**
     * Turns milliseconds into H:MM:SS, M:SS or 0:SS, dropping the fractional second. Example:
     * 3725000 gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, so "1:02:05". 65000 gives
     * "1:05". Input under one second gives an empty string, and hours wrap every 24 hours because
     * of the modulo 86400.
     */
    fun formatDuration(durationString: String): String {
        val milSec = durationString.toLong()
        if (milSec < 1) return ""
        var value = milSec.toFloat()
        value /= 1000
        val seconds = value.toLong() % 60
        val minutes = value.toLong() % 3600 / 60
        val hours = value.toLong() % 86400 / 3600
        return if (hours > 0) {
            //format 00:00:00
            if (seconds < 10) {
                if (minutes < 10) hours.toString() + ":0" + minutes + ":0" + seconds
                else hours.toString() + ":" + minutes + ":0" + seconds
            } else if (seconds > 9) {
                if (minutes < 10) hours.toString() + ":0" + minutes + ":" + seconds
                else hours.toString() + ":" + minutes + ":" + seconds
            } else hours.toString() + ":" + minutes + ":" + seconds
        } else {
            if (minutes > 0) {
                //format 00:00 (minutes:seconds)
                if (seconds < 10) minutes.toString() + ":0" + seconds
                else minutes.toString() + ":" + seconds
            } else {
                if (seconds > 0) {
                    //format 00:00 (minutes:seconds)
                    if (seconds < 10) "0:0" + seconds
                    else "0:" + seconds
                } else ""
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        val url = intent?.getStringExtra("URL_EXTRA")
        // A missing intent or a missing flag falls to the text path. If the matching listener is
        // null, the intent is dropped without any callback.
        if (intent?.getBooleanExtra("WITH_MODEL_EXTRA", false) == true) {
            detailsListenerWithModel?.let {
                fetchDetailsWithModel(url, it)
            }
        } else
            detailsListener?.let {
                fetchDetails(url, it)
            }
    }

    /**
     * Callback for the text path. onError gets the exception message, which can be null.
     */
    interface FetchDetailsListener {
        fun onDetails(details: String)
        fun onError(error: String?)
    }

    /**
     * onStart runs inside the fetch's try block on the worker thread, before the source is opened.
     * onError always comes with a fallback model.
     */
    interface FetchDetailsListenerWithModel {
        fun onStart()
        fun onDetails(details: VideoDetailsModel)
        fun onError(error: String?, details: VideoDetailsModel)
    }
}
