/*
 * Builds cast queues and hands them to the session's remote media client. castVideo takes videos
 * from ExoPlayerDataHolder, and loadQueue takes songs from a MediaStore cursor. Both start
 * WebService and turn each file path into an http URL through fileUrl and ipAddress. Each URL is
 * wrapped with metadata into an autoplaying MediaQueueItem, and the array goes to load, which also
 * stores it in CastQueueHolder. When serverHost is set, it replaces the looked-up address in every
 * URL.
 */
package com.velvodor.fenster

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.velvodor.fenster.cromecast.CastQueueHolder
import com.velvodor.fenster.cromecast.WebService
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import org.json.JSONObject
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URLConnection
import java.net.URLEncoder

/**
 * Casting: local files are served by WebService (the NanoHTTPD file server on port 8080 over the
 * external storage) and the cast device is given their http URLs; web videos are cast by their URL.
 */
class ChromeCastUtils {
    companion object {
        /**
         * Every local file URL carries this port.
         */
        const val PORT = 8080

        /** Metadata keys of the title and thumbnail URL that the expanded controls show. */
        @JvmField
        val THUMBNAIL_TITLE: String = MediaMetadata.KEY_TITLE

        @JvmField
        val THUMBNAIL_URL: String = "fenster.IMAGE_URL"

        /** Address the cast device reaches the file server on; tests may set it (127.0.0.1). */
        @JvmStatic
        var serverHost: String? = null

        /**
         * The title uses the cast framework's standard key, and the other fields use "fenster."
         * keys. getThumbnailUrlKey and getAlbumArtUriKey return the same keys as imageUrlKey and
         * albumArtKey.
         */
        @JvmStatic fun titleKey(): String = MediaMetadata.KEY_TITLE
        @JvmStatic fun durationKey(): String = "fenster.DURATION"
        @JvmStatic fun creationTimeKey(): String = "fenster.CREATION_TIME"
        @JvmStatic fun sizeKey(): String = "fenster.SIZE"
        @JvmStatic fun imageUrlKey(): String = THUMBNAIL_URL
        @JvmStatic fun albumArtKey(): String = "fenster.ALBUM_ART"
        @JvmStatic fun getThumbnailUrlKey(): String = imageUrlKey()
        @JvmStatic fun getAlbumArtUriKey(): String = albumArtKey()

        /** dp to pixels. */
        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

        /** The device's IPv4 address on the local network, or 127.0.0.1 when it has none. */
        @JvmStatic
        fun ipAddress(): String {
            serverHost?.let { return it }
            try {
                // Walks the interfaces in the order the system lists them and returns the first
                // non-loopback IPv4 address. IPv6 addresses are skipped, and a null host string
                // moves on to the next address.
                for (nif in NetworkInterface.getNetworkInterfaces()) {
                    for (address in nif.inetAddresses) {
                        if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: continue
                    }
                }
            } catch (ignored: Exception) {
            }
            return "127.0.0.1"
        }

        /** URL of a file under the external storage, as WebService serves it. */
        @JvmStatic
        fun fileUrl(path: String): String {
            if (path.startsWith("http://") || path.startsWith("https://")) return path
            val root = Environment.getExternalStorageDirectory().absolutePath
            // Paths outside the storage root are kept whole.
            val relative = if (path.startsWith(root)) path.substring(root.length) else path
            val encoded = relative.split("/").joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
            return "http://" + ipAddress() + ":" + PORT + encoded
        }

        private fun startServer(context: Context) {
            try {
                // startService can throw, for example when the app may not start services from the
                // background. Casting then goes on without starting the server here.
                context.startService(Intent(context, WebService::class.java))
            } catch (ignored: Exception) {
            }
        }

        private fun load(items: Array<MediaQueueItem>, position: Int, castSession: CastSession) {
            // An empty queue returns early, because coerceIn(0, -1) would throw. Otherwise the
            // position is clamped: 7 with 5 items plays item 4, and -1 plays item 0.
            if (items.isEmpty()) return
            CastQueueHolder.setQueueItems(items)
            // With no remote media client nothing is loaded, though CastQueueHolder already holds
            // the items. Repeat is off and no custom data is sent.
            castSession.remoteMediaClient?.queueLoad(items, position.coerceIn(0, items.size - 1), MediaStatus.REPEAT_MODE_REPEAT_OFF, JSONObject())
        }

        /** Casts the videos of ExoPlayerDataHolder, starting at position. */
        @JvmStatic
        fun castVideo(position: Int, activity: Activity, castSession: CastSession) {
            val videos = ExoPlayerDataHolder.getVideoList() ?: return
            startServer(activity.applicationContext)
            // Videos without a path are dropped, so position counts only the videos that remain.
            val items = videos.filter { !it.file_path.isNullOrEmpty() }.map { video ->
                val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                metadata.putString(titleKey(), video.file_name ?: File(video.file_path).name)
                metadata.putString(durationKey(), video.getFile_duration())
                metadata.putString(sizeKey(), video.getStringSizeLengthFile())
                // The thumbnail key is given the video's own file URL.
                metadata.putString(imageUrlKey(), fileUrl(video.file_path))
                // The content type is guessed from the file extension, falling back to video/mp4.
                val info = MediaInfo.Builder(fileUrl(video.file_path))
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(URLConnection.guessContentTypeFromName(video.file_path) ?: "video/mp4")
                    .setMetadata(metadata)
                    .build()
                MediaQueueItem.Builder(info).setAutoplay(true).build()
            }.toTypedArray()
            load(items, position, castSession)
        }

        @JvmStatic
        fun startCasting(position: Int, activity: Activity, castSession: CastSession) {
            castVideo(position, activity, castSession)
        }

        /** Casts the songs of a MediaStore audio cursor, starting at position. */
        @JvmStatic
        fun loadQueue(position: Int, activity: Activity?, castSession: CastSession, cursor: Cursor?) {
            // Nothing is cast with no activity, no cursor or an empty cursor. Afterwards the
            // cursor is left past its last row.
            if (activity == null || cursor == null || !cursor.moveToFirst()) return
            startServer(activity.applicationContext)
            val items = ArrayList<MediaQueueItem>()
            do {
                // The cursor must have _data and title columns, or getColumnIndexOrThrow throws. A
                // row with a null _data is skipped, and continue still moves on to the next row.
                val path = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: continue
                val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
                metadata.putString(titleKey(), cursor.getString(cursor.getColumnIndexOrThrow("title")) ?: File(path).name)
                // Artist and album id are optional columns, read only when present.
                val artistIndex = cursor.getColumnIndex("artist")
                if (artistIndex >= 0) metadata.putString(MediaMetadata.KEY_ARTIST, cursor.getString(artistIndex) ?: "")
                val albumIndex = cursor.getColumnIndex("album_id")
                if (albumIndex >= 0) {
                    // The album art is the album id appended to the external albumart content uri;
                    // for example, id 12 ends in /albumart/12.
                    val art = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), cursor.getLong(albumIndex))
                    metadata.putString(albumArtKey(), art.toString())
                }
                // The content type falls back to audio/mpeg when the extension gives none.
                val info = MediaInfo.Builder(fileUrl(path))
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(URLConnection.guessContentTypeFromName(path) ?: "audio/mpeg")
                    .setMetadata(metadata)
                    .build()
                items.add(MediaQueueItem.Builder(info).setAutoplay(true).build())
            } while (cursor.moveToNext())
            load(items.toTypedArray(), position, castSession)
        }

        @JvmStatic
        fun playSongsOnCast(position: Int, activity: Activity?, castSession: CastSession, cursor: Cursor?) {
            loadQueue(position, activity, castSession, cursor)
        }
    }
}
