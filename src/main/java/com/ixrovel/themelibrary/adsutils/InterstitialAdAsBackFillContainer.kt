/*
 * Keeps one cached backfill interstitial ad in a singleton and shows it on request. Loading is
 * gated by a non-empty unit id, ThemeUtils.backFillAdEnabled, an in-flight flag and the age of the
 * cached ad, and results are reported through BackFillInterstitialLoadListerner on the main
 * thread. Showing needs both the cached ad and adReady; it clears the cache, sets shared
 * ThemeUtils and sibling-container flags, then starts a fresh load. Callers always get
 * onAdDismissedFullScreenContent when nothing can be shown, so their flow continues either way.
 */
package com.ixrovel.themelibrary.adsutils

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InterstitialAdAsBackFillContainer {
    var adUnitId = "ca-app-pub-0000000000000000/0000000000"

    var ad: InterstitialAd? = null
    /**
     * Read by hasAdToShow and showBackFillInterstitialAd and cleared on show; a loaded ad alone is
     * not enough to show.
     */
    var adReady = false
    /**
     * Set when a load succeeds; the age check in loadBackFillInterstitialAd measures from here.
     */
    var lastLoadTime = 0L
    /** Counts the history lists opened from the clean master screen (HistoryDetailScreen). */
    var counter = 0L
    fun hasAdToShow(): Boolean {
        Log.d("hdxads", "hasAdToShow: ${adReady}$ad")
        return ad != null && adReady
    }

    private var loading = false
    /**
     * When the id is empty or the feature flag is off, onLoadSuccess is reported at once. When a
     * load is already running or the cached ad is still fresh, nothing is reported to the
     * callback.
     */
    fun loadBackFillInterstitialAd(activity: FragmentActivity?, callback: BackFillInterstitialLoadListerner?) {
         try {
            if (activity != null && TextUtils.isEmpty(adUnitId).not() && ThemeUtils.backFillAdEnabled) {
                Log.d("hdxads", "loadBackFillInterstitialAd: $adUnitId")
                Log.d("hdxads", "${System.currentTimeMillis() - lastLoadTime > 4 * 3600 * 1000} loadBackFillInterstitialAd: ${ad}")
                // Reload when nothing is cached or the cached ad is older than 30 minutes
                if (!loading && (ad == null || System.currentTimeMillis() - lastLoadTime > 30 * 60 * 1000)) {
                    loading = true

                    // Waits 600 ms off the main thread, then builds the request and calls
                    // InterstitialAd.load on Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(600)
                        withContext(Dispatchers.Main) {
                        val adRequest =
                        AdRequest.Builder(adUnitId).build()

                        InterstitialAd.load(adRequest, object : AdLoadCallback<InterstitialAd> {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Clearing the in-flight flag on both outcomes lets the next call
                                // retry.
                                loading = false
                                // The callback is posted to Main rather than run on the SDK's
                                // callback thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                callback?.onLoadFailure()
                                }
                                Log.d("hdxads", "backfill onAdFailedToLoad: $adError")
                            }

                            override fun onAdLoaded(gamInterstitialAd: InterstitialAd) {
                                loading = false
                                ad = gamInterstitialAd
                                lastLoadTime = System.currentTimeMillis()
                                // This callback stays attached until showBackFillInterstitialAd
                                // replaces it, so paid events before a show are logged here.
                                gamInterstitialAd.setAdEventCallback(object : InterstitialAdEventCallback {
                                     override fun onAdPaid(value: AdValue) {
                                        ThemeUtils.logAdPaidEvent(activity, value, adUnitId, gamInterstitialAd.responseInfo, ThemeUtils.paidEventLogType)
                                    }
                                    override fun onAdImpression() {

                                      }
                                })
                                CoroutineScope(Dispatchers.Main).launch {
                                    callback?.onLoadSuccess()
                                    }
                                }
                            })
                        }}



                    return
                }
            } else if (activity != null) {
                callback?.onLoadSuccess()
            }
        } catch (e: Throwable) {
            // Ad loading failures are ignored
        }
    }
    var lastRequestTime = -1L
    var lastShownTime = 0L
    fun showBackFillInterstitialAd(activity: FragmentActivity?, callback: InterstitialAdEventCallback?) {
        try {

            Log.d("hdxads", "$ad showBackFillInterstitialAd: $activity $adReady")
            if (ad != null && activity != null) {
                if (adReady) {
                    // Cleared before showing, so a second call before the next ready signal takes
                    // the dismissed path instead of reusing the ad.
                    adReady=false
                    ThemeUtils.isFullScreenAdShown = true
                     ThemeUtils.isInterstitialShown = true
                    lastShownTime = 0L

                    // Stamps the show time into InterstitialAdPreloadedSnippets' own lastLoadTime
                    // field.
                    InterstitialAdPreloadedSnippets.lastLoadTime =
                        System.currentTimeMillis()

                    ThemeUtils.isInterstitialShown = true
                    InterstitialAdPreloadedSnippets.lastLoadTime =
                        System.currentTimeMillis()
                    FullScreenNativeAdUtils.showPending = false
                    // Captured because ad is set to null right after show, before paid events can
                    // arrive.
                    val shownAd = ad
                    ad!!.setAdEventCallback(object : InterstitialAdEventCallback {
                        override fun onAdPaid(value: AdValue) {
                            super.onAdPaid(value)
                            ThemeUtils.logAdPaidEvent(activity, value, adUnitId, shownAd?.responseInfo, ThemeUtils.paidEventLogType)
                        }
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()

                            // Runs in the activity's lifecycleScope, so the dismissal is dropped
                            // if the activity is destroyed first.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                callback?.onAdDismissedFullScreenContent()
                            }

                        }

                        override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                            super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                            // Forwarded directly on whatever thread the SDK uses, unlike the
                            // dismissal.
                            callback?.onAdFailedToShowFullScreenContent(fullScreenContentError)
                        }
                    })
                    ad!!.show(activity)
                    // With the cache now null, the reload below passes the age check unless a load
                    // is already in flight; it passes no listener, so its result is not reported.
                    ad=null
                    loadBackFillInterstitialAd(activity,null)

                }
                else {
                    // A cached but not ready ad is kept and the caller is told it was dismissed.
                    callback?.onAdDismissedFullScreenContent()
                }
            } else {
                callback?.onAdDismissedFullScreenContent()
            }
        } catch (e: Throwable) {
            // Ad display failures are ignored
        }
    }
}
