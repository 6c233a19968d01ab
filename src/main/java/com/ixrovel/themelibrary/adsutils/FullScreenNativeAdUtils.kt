/*
 * Keeps one preloaded native ad in shared singleton state and hands it to a full-screen activity
 * when a show is requested. Loading fills loadedAd and loadTime through the SDK callback, while
 * the loading flag blocks overlapping requests. Showing needs both a cached ad and showPending,
 * and stores the caller's callback in dismissCallback so the activity can report the close. The
 * paths in showAd that do not launch the activity call the callback's dismiss right away, and
 * thrown errors in either method are swallowed.
 */
package com.ixrovel.themelibrary.adsutils

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.ixrovel.themelibrary.ThemeUtils

object FullScreenNativeAdUtils {
    var loadedAd: NativeAd? = null
    var loadTime: Long = 0
    var loading = false
    var adUnitId = "ca-app-pub-0000000000000000/0000000000"
    var dismissCallback: InterstitialAdEventCallback? = null
        private set
    var showPending = false

    /**
     * True only when an ad is cached and a show has been armed through showPending; either one
     * alone is not enough.
     */
    val isAdReady: Boolean get() = loadedAd != null && showPending

    fun loadFullScreenNativeAd(activity: FragmentActivity?, force: Boolean) {
        try {
            // Returns silently on a missing or finishing activity, ads switched off, a blank unit
            // id, or a load already in flight.
            if (activity == null || activity.isFinishing || !ThemeUtils.adsEnabled || TextUtils.isEmpty(adUnitId) || loading) return
            // now is compared with loadTime below; 60*60*1000 is 3,600,000 ms, so an ad loaded 59
            // minutes earlier is kept and one loaded 61 minutes earlier is replaced.
            val now = System.currentTimeMillis()
            // A cached ad is reused for up to an hour unless a reload is forced
            if (loadedAd != null && !force && (now - loadTime <= 60 * 60 * 1000)) return

            val request = NativeAdRequest.Builder(
                adUnitId,
                listOf(NativeAd.NativeAdType.NATIVE)
            ).build()
            val adCallback = object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    loading = false
                    loadedAd = ad
                    loadTime = System.currentTimeMillis()
                }

                // A failed load only clears the flag, so any earlier loadedAd stays cached.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loading = false
                }
            }

            // Set before the load call so a second call arriving before either callback returns
            // early.
            loading = true
            NativeAdLoader.load(request, adCallback)
        } catch (_: Throwable) {
        }
    }

    fun showAd(activity: FragmentActivity?, cb: InterstitialAdEventCallback?) {
        try {
            if (loadedAd == null || activity == null) {
                cb?.onAdDismissedFullScreenContent()
                return
            }

            // showPending is consumed here, so one arming allows one launch; the callback is kept
            // for the activity to call on close.
            if (showPending) {
                showPending = false
                dismissCallback = cb
                InterstitialAdAsBackFillContainer.lastShownTime = 0
                activity.startActivity(Intent(activity, FullscreenNativeAdActivity::class.java))
            } else {
                cb?.onAdDismissedFullScreenContent()
            }
        } catch (_: Throwable) {
        }
    }
}
