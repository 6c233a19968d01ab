/*
 * Implements the subtitle service contract. Searching sends a blocking Fuel GET with a User-Agent
 * header and deserializes the body into OpenSubtitleItem objects through OpenSubtitleItem.CREATOR.
 * Downloading opens an HTTP connection, gunzips the body and writes it to a content Uri. Both
 * calls block, so they must run off the main thread.
 */
package com.quararia.opensubtitlesandroid.services

import android.content.Context
import android.net.Uri
import com.github.kittinunf.fuel.httpGet
import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem
import com.quararia.opensubtitlesandroid.services.contracts.OpenSubtitlesService as IOpenSubtitlesService
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

class OpenSubtitlesService : IOpenSubtitlesService {

    override fun searchSubtitles(userAgent: String, url: String): Array<OpenSubtitleItem> {
        // The third element of Fuel's response Triple is the Result, and get() throws its error
        // when the request or parsing failed.
        return url
            .httpGet()
            .header("User-Agent" to userAgent)
            .responseObject(OpenSubtitleItem.CREATOR)
            .third
            .get()
    }

    @Throws(IOException::class)
    override fun downloadSubtitle(
        context: Context,
        subtitleItem: OpenSubtitleItem,
        destinationUri: Uri
    ) {
        val url = URL(subtitleItem.subDownloadLink)
        val connection = url.openConnection() as HttpURLConnection
        try {
            // The GZIPInputStream constructor reads the gzip header at once, so a body that is not
            // gzip fails here with an IOException.
            val inputStream = GZIPInputStream(connection.inputStream)

            inputStream.use {
                // A null stream from the resolver becomes a RuntimeException rather than the
                // declared IOException.
                val outputStream: OutputStream =
                    context.contentResolver.openOutputStream(destinationUri) ?: throw RuntimeException(
                        "Failed to open output stream for Uri: $destinationUri"
                    )

                // The nested use blocks close both streams even when the copy fails.
                outputStream.use { inputStream.copyTo(it) }
            }
        } finally {
            // The connection is released in finally, so it is also freed when opening or copying
            // fails.
            connection.disconnect()
        }
    }

    companion object
}
