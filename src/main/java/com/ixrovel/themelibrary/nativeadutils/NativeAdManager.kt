/*
 * Keeps one shared pool of NativeAdData slots and hands ads out either one at a time in rotation
 * or as a whole list. When nothing is loaded yet, callers' listeners are queued, and the load
 * callbacks later call them on the main thread. loadNativeAdsMultiple reserves slots and sends one
 * request per slot, and each callback fills the next slot by position. reloadStaleAds reloads
 * slots that are empty or already shown once they are older than refreshInterval. It runs on
 * demand through refreshAds, or on a repeating timer through loadNativeForSlots when
 * slotLoadingEnabled is set.
 */
package com.ixrovel.themelibrary.nativeadutils

import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object NativeAdManager {
    var adsEnabled = false
    var adsReady = false
    var slotLoadingEnabled = false
    /**
     * Also caps the pool: reloadStaleAds does nothing once the pool holds more slots than this.
     */
    var maxAdCount = 0L
    var adExpiryMinutes = 0L
    /**
     * Milliseconds: it is passed to delay and compared with differences of currentTimeMillis.
     */
    var refreshInterval = 0L
    /**
     * Guards loadNativeAdsMultiple against starting a second batch; the first load callback of any
     * outcome resets it.
     */
    var loadingAds = false

    /**
     * Listeners queued while no ad is loaded; each list is emptied after its listeners are called.
     */
    private val singleAdListeners = arrayListOf<(NativeAd?) -> Unit>()
    private val nativeAdListListeners = arrayListOf<(ArrayList<NativeAdData>?) -> Unit>()

    var adUnitId = ""
    private var nativeAdPool = arrayListOf<NativeAdData>()
    /**
     * Starts at -1 so the first getNextNativeAd call returns position 0.
     */
    private var currentAdIndex = -1

    fun addSingleAdListener(listener: ((NativeAd?) -> Unit)?) {
        listener?.let { singleAdListeners.add(it) }
    }

    fun addNativeAdListListener(listener: ((ArrayList<NativeAdData>?) -> Unit)?) {
        listener?.let { nativeAdListListeners.add(it) }
    }

    /**
     * Removes nothing; it only flags ads older than adExpiryMinutes as shown so reloadStaleAds
     * will replace them. For example, 30 minutes gives 30 × 60 × 1000 = 1,800,000 ms. Any
     * exception is ignored.
     */
    fun clearAds() {
        if (!adsEnabled) return

        CoroutineScope(Dispatchers.IO).launch {
            try {

                val expiryMs = adExpiryMinutes * 60 * 1000

                nativeAdPool.forEach { ad ->

                    if (System.currentTimeMillis() - ad.lastLoadTime > expiryMs) {
                        // Force refresh next time
                        ad.adShown = true
                    }

                }

            } catch (e: Exception) {
            }
        }

    }

    /**
     * Runs listeners only when adSize equals count, which happens on the last callback of a batch.
     * A listener still gets called with an empty list when no slot loaded.
     */
    fun controlListenerForNativeAdsList(adSize: Int, count: Long) {
        CoroutineScope(Dispatchers.Main).launch {
            if (adSize == count.toInt()) {
                nativeAdListListeners.forEach { listener ->
                    getLoadedNativeAds(null)?.let { adList -> listener(adList) }
                }
                nativeAdListListeners.clear()
            }
        }
    }

    /**
     * Each queued listener takes the next ad in rotation, so with two or more ads loaded, two
     * listeners get different ads. A listener that gets null is skipped, but it is still removed
     * by the clear.
     */
    private fun controlListenerForSingleNativeAds() {
        CoroutineScope(Dispatchers.Main).launch {
            singleAdListeners.forEach { listener ->
                getNextNativeAd(null)?.let { ad -> listener(ad) }
            }
            singleAdListeners.clear()
        }
    }

    /**
     * Returns a copy that holds only the slots that have an ad. When there are none, it queues the
     * listener and returns an empty list, never null.
     */
    fun getLoadedNativeAds(listener: ((ArrayList<NativeAdData>?) -> Unit)?): ArrayList<NativeAdData>? {
        val loadedAds = ArrayList(nativeAdPool.filter { it.nativeAd != null })

        return if (loadedAds.isEmpty()) {
            addNativeAdListListener(listener)
            arrayListOf()
        } else {
            ArrayList(loadedAds)
        }
    }

    /**
     * Rotates through the loaded slots: with 3 loaded, calls return positions 0, 1, 2, 0. The
     * position counts into the filtered list, so if that list shrinks, the index wraps to 0.
     */
    fun getNextNativeAd(listener: ((NativeAd?) -> Unit)?): NativeAd? {

        val loadedAds = ArrayList(nativeAdPool.filter { it.nativeAd != null })

        if (loadedAds.isEmpty()) {
            addSingleAdListener(listener)
            return null
        }

        currentAdIndex++
        if (currentAdIndex >= loadedAds.size) currentAdIndex = 0

        return loadedAds[currentAdIndex].nativeAd
    }

    fun hasLoadedAds(): Boolean {
        val loadedAds = ArrayList(nativeAdPool.filter { it.nativeAd != null })
        return loadedAds.isNotEmpty()
    }

    /**
     * Does nothing in slot mode, because the loadNativeForSlots loop already reloads on its own
     * timer.
     */
    fun refreshAds(context: Context) {

        if (slotLoadingEnabled) return

        if (refreshInterval > 0L) {
            reloadStaleAds(context, adUnitId)
        }
    }

    /**
     * Hands the loaded ads to listener on the main thread: at once when some are loaded, otherwise
     * after a batch of maxAdCount ads from adUnitId has finished loading.
     */
    fun loadMultipleAds(context: Context, adUnitId: String, listener: (ArrayList<NativeAdData>) -> Unit) {
        // The listener is queued only when nothing is loaded. In that case, it is called later
        // from a batch callback.
        val loaded = getLoadedNativeAds { ads -> ads?.let(listener) }
        if (!loaded.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch { listener(loaded) }
        } else {
            loadNativeAdsMultiple(context, adUnitId, maxAdCount)
        }
    }

    fun loadNativeAdsMultiple(context: Context, adUnitId: String, numberOfAds: Long) {

        // Returns at once, without queueing anything, while an earlier batch has no callback yet.
        if (loadingAds) return

        // Held only while requests go out; their callbacks clear it.
        loadingAds = numberOfAds > 0 && ThemeUtils.canLoadAds

        if (numberOfAds > 0) {

            // callbackCount counts successes and failures alike, so list listeners fire once every
            // request has answered. index is the next slot to fill, and it always starts at 0.
            var callbackCount = 0
            var processedCount = 0
            var index = 0

            // Empty slots are reserved up to the requested count (a later batch reuses the slots
            // already there), so load callbacks can fill them by position.
            for (i in nativeAdPool.size until numberOfAds) {

                nativeAdPool.add(
                    NativeAdData().apply {
                        nativeAd = null
                        loading = false
                        adShown = true
                        lastLoadTime = System.currentTimeMillis()
                    }
                )

            }

            if (ThemeUtils.canLoadAds) {

                // One request per requested ad, so each reserved slot gets its callback.
                for (i in 0 until numberOfAds) NativeAdLoader.load(
                    NativeAdRequest.Builder(
                        adUnitId,
                        listOf(NativeAd.NativeAdType.NATIVE)
                    ).build(),
                    object :
                        NativeAdLoaderCallback {

                        override fun onNativeAdLoaded(nativeAd: NativeAd) {

                            Log.d("adsbug", "loadNativeAdsMultiple:native ad load with count ")

                            loadingAds = false

                            // Callbacks beyond the requested count get no slot.
                            if (index < numberOfAds) {

                                val adData = nativeAdPool[index]

                                adData.nativeAd = nativeAd
                                adData.loading = false
                                adData.adShown = false
                                adData.lastLoadTime = System.currentTimeMillis()

                                nativeAd.adEventCallback =
                                    object :
                                        NativeAdEventCallback {

                                        // A paid event marks the slot as used and reloads that
                                        // same slot in place, using the manager's adUnitId rather
                                        // than this call's argument.
                                        override fun onAdPaid(value: AdValue) {

                                            super.onAdPaid(value)

                                            adData.adShown = true
                                            adData.loadAd(
                                                context,
                                                this@NativeAdManager.adUnitId
                                            )
                                        }
                                    }

                            }

                            index++
                            processedCount++

                            controlListenerForSingleNativeAds()
                            // The pre-increment makes the last of numberOfAds callbacks pass a
                            // count equal to numberOfAds.
                            controlListenerForNativeAdsList(++callbackCount, numberOfAds)

                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {

                            loadingAds = false
                            // A failed slot keeps whatever nativeAd it held before; for a newly
                            // reserved slot, that is null.
                            callbackCount++

                            if (index < numberOfAds) {

                                val adData = nativeAdPool[index]

                                adData.loading = false
                                adData.adShown = false
                                adData.lastLoadTime = System.currentTimeMillis()
                            }

                            index++
                            processedCount++

                            controlListenerForNativeAdsList(callbackCount, numberOfAds)

                        }

                    })

            }

        }

    }

    /**
     * Each call starts its own loop, which reloads every refreshInterval ms and ends once
     * refreshInterval is no longer positive. Exceptions from a pass are ignored.
     */
    fun loadNativeForSlots(context: Context) {

        if (!slotLoadingEnabled) return

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            while (isActive && refreshInterval > 0L) {
                delay(refreshInterval)

                try {
                    reloadStaleAds(context, adUnitId)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Reloads a slot when it is empty or shown, not already loading, and older than
     * refreshInterval. For example, with 60,000 ms, an ad shown after loading 90 s ago is
     * reloaded.
     */
    fun reloadStaleAds(context: Context, NATIVE_AD_ID1: String) {

        if (nativeAdPool.isEmpty()) return

        if (nativeAdPool.size > maxAdCount) return

        for (i in nativeAdPool.indices) {

            val adData = nativeAdPool[i]

            val isExpiredOrUsed =
                adData.nativeAd == null ||
                        adData.adShown

            val isOldEnough =
                (System.currentTimeMillis() - adData.lastLoadTime) > refreshInterval

            if (isOldEnough && isExpiredOrUsed && !adData.loading) {
                adData.loadAd(context, NATIVE_AD_ID1)
            }
        }
    }
}
