// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.AdStandIn
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration

/** Preloads nothing: each start reports a failed preload, and the buffer stays empty. */
object InterstitialAdPreloader {
    private val started = HashSet<String>()

    @JvmStatic
    @JvmOverloads
    fun start(adUnitId: String, preloadConfiguration: PreloadConfiguration, preloadCallback: PreloadCallback? = null): Boolean {
        synchronized(started) {
            if (!started.add(adUnitId)) return false
        }
        if (preloadCallback != null) {
            AdStandIn.post { preloadCallback.onAdFailedToPreload(adUnitId, AdStandIn.noFill(adUnitId)) }
        }
        return true
    }

    @JvmStatic
    fun pollAd(adUnitId: String): InterstitialAd? = null

    @JvmStatic
    fun isAdAvailable(adUnitId: String): Boolean = false

    @JvmStatic
    fun destroy(adUnitId: String): Boolean = synchronized(started) { started.remove(adUnitId) }

    @JvmStatic
    fun destroyAll() = synchronized(started) { started.clear() }
}
