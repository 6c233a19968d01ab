/*
 * Shows a full-screen interstitial at a caller's request, trying the SDK preloader's ad first,
 * then the back-fill interstitial container, then a full-screen native ad.
 * startPreloadWithCallback starts the preloader and relays the load result to a PreloadAdListener
 * on the main thread; a failed preload calls enableCanShowAd, which raises the ready flags the
 * fallbacks use. pollAndShowAd decides whether to poll by comparing
 * InterstitialAdAsBackFillContainer.lastShownTime with a remotely fetched threshold, and when the
 * activity is valid it reports the end of the flow through the caller's
 * onAdDismissedFullScreenContent. State is shared through this object's mutable fields and through
 * flags on ThemeUtils, FullScreenNativeAdUtils and InterstitialAdAsBackFillContainer.
 */
package com.ixrovel.themelibrary.adsutils

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logDebugMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A process-wide singleton, so every caller shares the same threshold, timing and ad-unit state.
 */
object InterstitialAdPreloadedSnippets {

    /**
     * Used as the key for starting the preloader, checking availability, polling, and logging ad
     * value, so changing it after start makes later polls look at a unit that was never preloaded.
     */
    var adUnitId = "ca-app-pub-0000000000000000/0000000000"

    // Set the number of ads to preload.
    var preloadCount: Long = 1

    var canShowAd = false
    /**
     * Zero means no poll decision has been made yet; pollAndShowAd sets it on its first pass and
     * again on each poll, and enableCanShowAd treats zero as permission to raise the fallback
     * flags.
     */
    var lastLoadTime: Long = 0
    /**
     * Minus one marks "not yet fetched" so the remote value is read only once; zero lets every
     * call poll, and any other value is compared against
     * InterstitialAdAsBackFillContainer.lastShownTime.
     */
    var backFillThreshold: Long = -1

    // Tracks if preloading is in progress.
    var preloadInProgress = false

    /**
     * Runs in a fire-and-forget coroutine, so the flags are set some time after this returns.
     * Example: with threshold 30, lastShownTime 10 and lastLoadTime non-zero no flag is set; the
     * same case with lastLoadTime 0 sets both.
     */
    fun enableCanShowAd(activity: FragmentActivity?) {
        CoroutineScope(Dispatchers.Default).launch {
            if (backFillThreshold == -1L) {
                backFillThreshold = RemotConfigUtils.getInterstitialBackFillThreshold(activity)
            }

            Log.d("preload_tag", "loadAd: ${backFillThreshold}")
            if (backFillThreshold == 0L) {
                FullScreenNativeAdUtils.showPending = true
                InterstitialAdAsBackFillContainer.adReady = true
            }else{
                if (InterstitialAdAsBackFillContainer.lastShownTime >= backFillThreshold
                    || lastLoadTime == 0L
                ) {
                    FullScreenNativeAdUtils.showPending = true
                    InterstitialAdAsBackFillContainer.adReady = true
                }
            }
        }
    }

    /**
     * Returns false whenever ThemeUtils.isPreloadEnabled is off, even if the preloader holds an
     * ad, which sends pollAndShowAd to the fallbacks.
     */
    fun isPreloadedAdAvailable(): Boolean {
        return if (ThemeUtils.isPreloadEnabled) {
            InterstitialAdPreloader.isAdAvailable(
                adUnitId = adUnitId
            )
        } else {
            false
        }
    }

    /**
     * Only starts the preloader; the ad itself is taken later by pollAndShowAd through pollAd with
     * the same adUnitId.
     */
    fun startPreloadWithCallback(activity: FragmentActivity?,listener: PreloadAdListener?) {
        CoroutineScope(Dispatchers.Default).launch {

            val preloadCallback: PreloadCallback = object : PreloadCallback {
                // A failed preload raises the fallback ready flags through enableCanShowAd, and
                // the listener is told on the main thread because this callback can run off it.
                override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                    super.onAdFailedToPreload(preloadId, adError)
                    enableCanShowAd(activity)
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onAdFailedToLoad(adError)
                    }
                }

                override fun onAdsExhausted(preloadId: String) {
                }

                // Only tells the listener on the main thread; the ad stays in the preloader until
                // pollAndShowAd polls it.
                override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                    super.onAdPreloaded(preloadId, responseInfo)
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onAdLoaded()
                    }
                }
            }

            preloadInProgress = true
            // Request ads in the background so they can be polled from the preloader.
            val interstitialAdRequest = AdRequest.Builder(adUnitId).build()
            // PreloadConfiguration takes an Int, so the Long count is narrowed with toInt.
            val preloadConfig = PreloadConfiguration(interstitialAdRequest, preloadCount.toInt())
            InterstitialAdPreloader.start(
                adUnitId = adUnitId,
                preloadConfiguration = preloadConfig,
                preloadCallback = preloadCallback
            )

        }
    }

    /**
     * Entry point at show time. When the activity is null nothing happens at all, and the callback
     * is not invoked either.
     */
    fun pollAndShowAd(activity: FragmentActivity?,callback: InterstitialAdEventCallback?,forceShowAd: Boolean) {
        // With ads disabled the caller is told at once, as if an ad had been dismissed, so its
        // flow can continue.
        if (ThemeUtils.isAdsDisabled(activity)) {
            if (ThemeUtils.isActivityValid(activity) && callback!=null){
                callback.onAdDismissedFullScreenContent()
            }
            return
        }
        if (activity!=null) {
            logDebugMessage("clean_tag","101 polladnd show : ${isPreloadedAdAvailable()}")
            if (isPreloadedAdAvailable()) {
                // Tied to the activity's lifecycleScope, so the work is cancelled if the activity
                // is destroyed; the threshold is fetched on Default and the show decision is made
                // on Main.
                activity.lifecycleScope.launch(Dispatchers.Default) {

                    if (backFillThreshold == -1L) {
                        backFillThreshold = RemotConfigUtils.getInterstitialBackFillThreshold(activity)
                        Log.d("preload_tag", "loadAd: ${backFillThreshold}")
                    }

                    withContext(Dispatchers.Main) {
                        val currentTime = System.currentTimeMillis()
                        val isFirstLoad = lastLoadTime == 0L  // If it's the first load, `lastLoadTime` is 0
                        var shouldLoadAd = false

                        // Together with the isFirstLoad check below, this makes the first call
                        // after startup always poll, whatever the threshold.
                        if (isFirstLoad) {

                            /**
                             * On the first call there is no previous `lastLoadTime`,
                             * so it starts at the current time and the ad is shown.
                             */

                            lastLoadTime = currentTime
                        }

                        // Example: with threshold 5, lastShownTime 3, forceShowAd false and not
                        // the first call, shouldLoadAd stays false and the caller is released at
                        // once without an ad.
                        if (backFillThreshold == 0L ||InterstitialAdAsBackFillContainer.lastShownTime >= backFillThreshold
                            ) {
                            shouldLoadAd = true
                        }

                        if (isFirstLoad || forceShowAd) {
                            shouldLoadAd = true
                        }

                        logDebugMessage("clean_tag","preload  : ${InterstitialAdAsBackFillContainer.lastShownTime} $forceShowAd $isFirstLoad" )

                        if (shouldLoadAd) {
                            lastLoadTime = System.currentTimeMillis()
                            val interstitialAd = InterstitialAdPreloader.pollAd(
                                adUnitId = adUnitId,
                            )

                            // pollAd can return null even after isPreloadedAdAvailable reported
                            // true, and then the caller is released directly.
                            if (interstitialAd!=null) {

                                // These flags were raised by enableCanShowAd for the fallbacks;
                                // clearing them stops those fallbacks from counting as pending
                                // while the preloaded ad is taken.
                                FullScreenNativeAdUtils.showPending = false
                                InterstitialAdAsBackFillContainer.adReady = false

                                interstitialAd.setAdEventCallback(object :
                                    InterstitialAdEventCallback {

                                    override fun onAdShowedFullScreenContent() {}

                                    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                                        ThemeUtils.isAdShowing = false
                                        // Posted through lifecycleScope so the caller is not
                                        // invoked once the activity is destroyed.
                                        activity.lifecycleScope.launch(Dispatchers.Main) {
                                            if (ThemeUtils.isActivityValid(activity) ){
                                                callback?.onAdDismissedFullScreenContent()
                                            }
                                        }
                                    }

                                    override fun onAdImpression() {
                                        ThemeUtils.hasAdImpression = true
                                    }

                                    override fun onAdPaid(adValue: AdValue) {
                                        super.onAdPaid(adValue)
                                        ThemeUtils.logAdValue(
                                            activity,
                                            adValue,
                                            adUnitId,
                                            interstitialAd.responseInfo,
                                            ThemeUtils.adFormat
                                        )
                                    }

                                    // ThemeUtils.isAdShowing is cleared here and on show failure,
                                    // matching the true set just before show.
                                    override fun onAdDismissedFullScreenContent() {
                                        Log.d("hdxads", "onAdDismissedFullScreenContent: preload ${ThemeUtils.isActivityValid(activity)}")
                                        ThemeUtils.isAdShowing = false
                                        activity.lifecycleScope.launch(Dispatchers.Main) {
                                            if (ThemeUtils.isActivityValid(activity) ){
                                                callback?.onAdDismissedFullScreenContent()
                                            }
                                        }
                                    }
                                })

                                // Set before show so other code sees an ad as showing from the
                                // moment it is requested.
                                ThemeUtils.isAdShowing = true
                                // Resets the counter the threshold is compared against, so later
                                // calls skip polling until lastShownTime climbs back to
                                // backFillThreshold, unless the threshold is zero, forceShowAd is
                                // set, or the call is the first.
                                InterstitialAdAsBackFillContainer.lastShownTime = 0L
                                interstitialAd.show(activity)
                            } else {
                                if (ThemeUtils.isActivityValid(activity) ){
                                    callback?.onAdDismissedFullScreenContent()
                                }
                            }

                        } else {
                            if (ThemeUtils.isActivityValid(activity) ){
                                callback?.onAdDismissedFullScreenContent()
                            }
                        }
                    }
                }
            } else if (InterstitialAdAsBackFillContainer.hasAdToShow()) {
                InterstitialAdAsBackFillContainer.showBackFillInterstitialAd(
                    activity = activity,
                    callback = object : InterstitialAdEventCallback {

                        override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                if (ThemeUtils.isActivityValid(activity) ){
                                    callback?.onAdDismissedFullScreenContent()
                                }
                            }
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Handle the ad dismissal (close) event.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                if (ThemeUtils.isActivityValid(activity) ){
                                    callback?.onAdDismissedFullScreenContent()
                                }
                            }
                        }
                    }
                )

            } else if (FullScreenNativeAdUtils.isAdReady) {
                FullScreenNativeAdUtils.showAd(
                    activity = activity,
                    cb = object : InterstitialAdEventCallback {

                        override fun onAdDismissedFullScreenContent() {
                            // Handle the ad dismissal (close) event.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                if (ThemeUtils.isActivityValid(activity) ){
                                    callback?.onAdDismissedFullScreenContent()
                                }
                            }
                        }
                    }
                )
            }else {
                // No ad source is ready, so the caller is released immediately.
                if (ThemeUtils.isActivityValid(activity) && callback!=null){
                    callback.onAdDismissedFullScreenContent()
                }
            }
        }
    }
}
