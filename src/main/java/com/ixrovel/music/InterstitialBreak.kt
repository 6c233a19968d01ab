/*
 * Holds a spinner screen for a remotely configured number of seconds, then shows one interstitial
 * ad and closes itself. Ad sources are tried in a fixed order: the entry ad held in
 * EntryInterstitialSingletone, then a preloaded ad, then the backfill ad. If none of them is
 * taken, the activity finishes at once. Back presses are ignored until an ad is dismissed, and
 * both dismissal and show failure end the activity through the shared fullScreenContentCallback.
 */
package com.ixrovel.music

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.ixrovel.music.ad.AppOpenManager
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets
import com.ixrovel.themelibrary.ui.AppProgressWheel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialBreak : AppCompatActivity() {

    private var progressWheel: AppProgressWheel? = null
    /**
     * This is set only after an ad is dismissed, so a show failure finishes the activity without
     * ever enabling back.
     */
    var backAllowed = false
    private val screenName = "interstitial_break"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_splash_layout)

        progressWheel = findViewById(R.id.appProgressDialog)
        progressWheel?.spin()

        lifecycleScope.launch(Dispatchers.Default) {
            // -1 marks the delay as not yet read, so remote config is queried only while the
            // cached value is still -1.
            if (ThemeUtils.interstitialBreakDelay == -1L) {
                ThemeUtils.interstitialBreakDelay = RemotConfigUtils.getInterstitialBreakDelay(this@InterstitialBreak)
            }
            // The configured value is in seconds, so 3 becomes 3000 ms.
            val delayTimeMillis = ThemeUtils.interstitialBreakDelay * 1000
            delay(delayTimeMillis)
            withContext(Dispatchers.Main) {
                // The ad is shown only if ThemeUtils.isActivityRunning still accepts this activity
                // after the wait.
                if (ThemeUtils.isActivityRunning(this@InterstitialBreak)) {
                    showPendingAd()
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        progressWheel?.stopSpinning()
        progressWheel = null
    }

    private fun showPendingAd() {
        if (EntryInterstitialSingletone.getInstance().interstitialAd != null) {
            // Only this entry ad is shown with revenue reporting on. The singleton is then reset
            // through setAd(null, null).
            showInterstitialAd(EntryInterstitialSingletone.getInstance().interstitialAd, true)
            EntryInterstitialSingletone.getInstance().setAd(null, null)
            return
        }

        if(InterstitialAdPreloadedSnippets.canShowAd && InterstitialAdPreloadedSnippets.isPreloadedAdAvailable()) {
            // The load time is stamped before polling, so it is updated even when pollAd returns
            // null. In that case the else-if skips the backfill branch and execution reaches
            // finish.
            InterstitialAdPreloadedSnippets.lastLoadTime = System.currentTimeMillis()
            val adObj: InterstitialAd? = InterstitialAdPreloader.pollAd(InterstitialAdPreloadedSnippets.adUnitId)
            adObj?.let {
                showInterstitialAd(it,false)
                return
            }
        } else if (InterstitialAdAsBackFillContainer.ad != null) {
            // Fall back to the backfill interstitial
            InterstitialAdAsBackFillContainer.adReady = true
            InterstitialAdAsBackFillContainer.showBackFillInterstitialAd(
                this@InterstitialBreak,
                fullScreenContentCallback
            )
            return
        }
        finish()

    }

    /**
     * Shared end-of-ad handling. The backfill ad uses it directly, and the wrapper callback in
     * showInterstitialAd forwards to it.
     */
    val fullScreenContentCallback = object : InterstitialAdEventCallback {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // Records the dismissal time in AppOpenManager.lastAdShownTime, then allows back and
            // finishes on the main dispatcher.
            AppOpenManager.lastAdShownTime = System.currentTimeMillis()
            backAllowed = true
            this@InterstitialBreak.lifecycleScope.launch(Dispatchers.Main) {
                this@InterstitialBreak.finish()
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: FullScreenContentError) {
            super.onAdFailedToShowFullScreenContent(adError)
            this@InterstitialBreak.lifecycleScope.launch(Dispatchers.Main) {
                this@InterstitialBreak.finish()
            }
        }
    }


    fun showInterstitialAd(interstitialAd: InterstitialAd,shouldReportRevenue: Boolean) {
        interstitialAd.setAdEventCallback(object : InterstitialAdEventCallback {

            override fun onAdPaid(value: AdValue) {
                super.onAdPaid(value)
                if (shouldReportRevenue) {
                    // Paid events are logged with the entry singleton's ad unit id and the
                    // interstitial ad format.
                    ThemeUtils.logAdRevenue(this@InterstitialBreak,value,EntryInterstitialSingletone.getInstance().adUnitId,interstitialAd.responseInfo,ThemeUtils.interstitialAdFormat)
                }
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                lifecycleScope.launch(Dispatchers.Main) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: FullScreenContentError) {
                super.onAdFailedToShowFullScreenContent(adError)
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError)

            }
        })
        // The event callback is attached before show, so this activity's handlers receive the ad's
        // events.
        interstitialAd.show(this)
    }

    override fun onBackPressed() {
        // Back presses are swallowed while an ad is pending or on screen.
        if (!backAllowed) return
        super.onBackPressed()
    }
}
