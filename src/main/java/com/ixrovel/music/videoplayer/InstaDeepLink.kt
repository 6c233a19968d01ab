/*
 * Receives text shared into the app, pulls a link out of it, hands it to RocksDownloaderMainScreen
 * and then closes. onCreate schedules handleSharedLink on the main looper after 500 ms. If the
 * screen is paused by then, pendingDeepLink defers the work until onPostResume calls
 * handleSharedLink again. Links matching the reel or TV pattern travel as a "DEEP_LINK" extra, and
 * any other link travels as the intent's data Uri.
 */
package com.ixrovel.music.videoplayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixrovel.themelibrary.ThemeUtils
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen
import ralsalix.loremar.lmvideodownloader.utils.Utils

class InstaDeepLink : AppCompatActivity() {
    var pendingDeepLink = false
    /**
     * Starts true so the delayed first call can proceed; onPause clears it and onPostResume sets
     * it again before checking pendingDeepLink.
     */
    var isScreenResumed = true

    fun handleSharedLink() {
        if (!isScreenResumed) {
            pendingDeepLink = true
            return
        }

        if (!ThemeUtils.isActivityRunning(this)) {
            return
        }

        val action = intent?.action

        // Only ACTION_SEND and ACTION_SEND_MULTIPLE are handled; any other action returns without
        // finishing the activity.
        if (!(Intent.ACTION_SEND == action || Intent.ACTION_SEND_MULTIPLE == action)) {
            return
        }

        if (!intent.hasExtra(Intent.EXTRA_TEXT)) {
            finish()
            return
        }

        val sharedLink = intent?.getStringExtra(Intent.EXTRA_TEXT)

        if (TextUtils.isEmpty(sharedLink)) {
            finish()
            return
        }

        var finalLink = sharedLink!!

        if (!sharedLink.startsWith("https")) {
            try {
                val httpsIndex = sharedLink.indexOf("https")
                if (httpsIndex > -1) {
                    finalLink = sharedLink.substring(httpsIndex)
                }
            } catch (e: StringIndexOutOfBoundsException) {
            }
        }

        // containsMatchIn searches anywhere in the link, so the trailing "(.*)" does not narrow
        // the match; the Utils strings are read as regex, so any special characters in them keep
        // their regex meaning.
        val isReel = Regex(Utils.instagramReelUrl + "(.*)").containsMatchIn(finalLink)
        val isTv = Regex(Utils.instagramTvUrl + "(.*)").containsMatchIn(finalLink)

        val intent: Intent

        if (isReel || isTv) {
            intent = Intent(this, RocksDownloaderMainScreen::class.java)

            intent.putExtra("DEEP_LINK", finalLink)
            startActivity(intent)
        } else {
            intent = Intent(this, RocksDownloaderMainScreen::class.java)
            intent.data = Uri.parse(finalLink)
            startActivity(intent)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deeplink)

        // Runs handleSharedLink 500 ms later on the main thread, after creation has completed,
        // rather than inside onCreate.
        Handler(Looper.getMainLooper()).postDelayed({ handleSharedLink() }, 500)

        ThemeUtils.deepLinkOpenedTime = System.currentTimeMillis()
    }

    override fun onPause() {
        isScreenResumed = false
        super.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        isScreenResumed = true
        if (pendingDeepLink) {
            handleSharedLink()
        }
    }
}
