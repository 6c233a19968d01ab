/*
 * Formats a millisecond count given as text into a clock label, cuts text at its first line break,
 * and opens the system share chooser for a video. The share helper sends network streams as plain
 * text and local files as an attached URI, and catches every failure itself.
 */
package com.example.common_player.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logException
import java.io.File

/**
 * Non-numeric input makes toLong throw. Example: "3725000" is 3725 s, giving "1:02:05"; "65000"
 * gives "1:05", "7000" gives "0:07", and anything under one second gives "".
 */
fun formatDuration(durationString: String): String {
    // Convert the input string to Long
    val duration = durationString.toLong()

    // Handle the case where duration is less than 1 ms
    if (duration < 1) return ""

    // Truncates, so 1999 ms counts as one second.
    var seconds = (duration / 1000f).toLong()
    val hours = seconds % 86400 / 3600
    val minutes = seconds % 3600 / 60
    seconds %= 60

    // If hours are present
    return if (hours > 0) {
        // With an hour part, both minutes and seconds are zero-padded to two digits; hours never
        // are.
        if (seconds < 10) {
            if (minutes < 10) {
                "$hours:0$minutes:0$seconds"
            } else "$hours:$minutes:0$seconds"
        } else if (seconds > 9) {
            if (minutes < 10) {
                "$hours:0$minutes:$seconds"
            } else "$hours:$minutes:$seconds"
        } else {
            "$hours:$minutes:$seconds"
        }
    } else if (minutes > 0) {
        // If there are no hours but minutes
        if (seconds < 10) "$minutes:0$seconds" else "$minutes:$seconds"
    } else if (seconds > 0) {
        // If there are no hours or minutes but seconds
        if (seconds < 10) "0:0$seconds" else "0:$seconds"
    } else ""
}

/**
 * Returns the whole string when it has no newline.
 */
fun trimAtNewline(str: String): String {
    return str.substringBefore("\n")
}


/**
 * A null filePath does nothing; any exception is logged and shown as a toast rather than thrown.
 */
fun shareVideo(filePath: String?, mNetworkStream: Boolean, mContext: Context) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "video/*"
    try {
        if (filePath != null) {
            if (mNetworkStream) {
                val textShareIntent = Intent(Intent.ACTION_SEND)
                textShareIntent.type = "text/plain"
                textShareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Sharing Video"
                )
                textShareIntent.putExtra(
                    Intent.EXTRA_TEXT, "$filePath \n\n\nShared by http://share.example/video"
                )
                mContext.startActivity(Intent.createChooser(textShareIntent, "Share video"))
            } else {
                val videoFile = File(filePath)
                // Content URIs come from the FileProvider authority below, and getUriForFile
                // throws if no matching provider is declared; otherwise a raw file URI is used.
                if (ThemeUtils.shouldUseContentUri()) {
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            mContext,
                            "com.video.videoplayer.allformat.provider",
                            videoFile
                        )
                    )
                    // Grants the receiver read access to the content URI, replacing any other
                    // flags.
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile))
                }
                RemotConfigUtils.appendBitlyToShare(shareIntent, mContext)
                mContext.startActivity(Intent.createChooser(shareIntent, "Share video"))
            }
        }
    } catch (e: Exception) {
        (Throwable("Issue in share ExoPlayer Screen", e)).logException()
        Toast.makeText(mContext, "Can't share this video, Security Issue!", Toast.LENGTH_SHORT).show()
    }

}
