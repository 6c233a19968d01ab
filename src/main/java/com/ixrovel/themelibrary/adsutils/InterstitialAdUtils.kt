/*
 * Loads an interstitial ad for a FragmentActivity and reports it through
 * CustomInterstitialAdLoadCallback. Remote config decides whether the ad comes from the SDK
 * preloader or from a direct one-off load. The config reads run on the IO dispatcher and fill the
 * shared singletons InterstitialAdPreloadedSnippets, FullScreenNativeAdUtils and
 * InterstitialAdAsBackFillContainer. Only after that does control move to Main, where loading
 * starts. On the preload path the SDK is initialized first if ThemeUtils says it is not ready yet.
 * A failed load sets flags that let the backfill interstitial and the full-screen native ad stand
 * in.
 */
package com.ixrovel.themelibrary.adsutils

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.runOnLifecycleIODispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InterstitialAdUtils {

    /**
     * The work is launched in the activity's lifecycleScope, so it is cancelled when the activity
     * is destroyed. When immediateAds is false on the preload path, a successful load reports
     * nothing, and only a failure reaches callBack.
     */
    fun loadAd(
        adUnitId: String,
        context: FragmentActivity,
        callBack: CustomInterstitialAdLoadCallback,
        immediateAds: Boolean
    ) {
        try {
            context.lifecycleScope.launch(Dispatchers.IO) {
                // All remote-config reads happen here on IO before the switch to Main, so every
                // singleton below is filled before any load call reads it.
                val isBackFillAvailable = RemotConfigUtils.isFsnBackfillType23(context)
                val fsnAvailable = RemotConfigUtils.isFsnBackfillType13(context)

                val preloadAdEnabled = RemotConfigUtils.isPreloadInterstitialEnabled(context)
                val preloadedAdUtils = InterstitialAdPreloadedSnippets
                // canShowAd is overwritten on every call so that it matches the current config
                // flag.
                preloadedAdUtils.canShowAd = preloadAdEnabled
                if (preloadAdEnabled) {
                    preloadedAdUtils.adUnitId = RemotConfigUtils.getPreloadInterstitialId(context)
                    // -1L means the value is not set yet. The threshold comes from config only on
                    // the first call, and later calls keep whatever value is already stored.
                    if (preloadedAdUtils.backFillThreshold == -1L) {
                        preloadedAdUtils.backFillThreshold = RemotConfigUtils.getScreenCountForAds(
                                context
                            )
                    }
                }
                if (fsnAvailable) {
                    val fsnUnitId = RemotConfigUtils.getFsnNativeId(context)
                    // An empty or null id leaves the previously stored
                    // FullScreenNativeAdUtils.adUnitId unchanged.
                    if (!TextUtils.isEmpty(fsnUnitId)) {
                        FullScreenNativeAdUtils.adUnitId = fsnUnitId
                    }
                }
                if (isBackFillAvailable) {
                    val backFillAvailableId = RemotConfigUtils.getBackfillInterstitialId(context)
                    if (!TextUtils.isEmpty(backFillAvailableId)) {
                        val backFillInterstitialAd = InterstitialAdAsBackFillContainer
                        // Like the preload threshold, this is seeded with the config screen count
                        // only while it still holds -1L.
                        if (backFillInterstitialAd.lastRequestTime == -1L) {
                            backFillInterstitialAd.lastRequestTime = RemotConfigUtils.getScreenCountForAds(
                                    context
                                )
                        }
                        backFillInterstitialAd.adUnitId = backFillAvailableId
                    }
                }

                // Loading and the callbacks run on Main. withContext suspends this coroutine until
                // the block finishes.
                withContext(Dispatchers.Main) {

                    Log.d(
                        "hdxads",
                        "preloadAdEnabled: main  $preloadAdEnabled ${preloadedAdUtils.preloadInProgress} ${ThemeUtils.isMobileAdsInitialized}$isBackFillAvailable"
                    )
                    if (preloadAdEnabled) {
                        // Start preloading only if it is not already in progress
                        if (!preloadedAdUtils.preloadInProgress) {

                            // If the SDK is not initialized, preloading starts from the
                            // init-complete listener, which notifyInitializationStatus runs on
                            // Main after the flag is set.
                            if (!ThemeUtils.isMobileAdsInitialized)
                            {
                                Log.d("hdxads", "mobileAdInitialize: ")
                                mobileAdInitialize(context) {
                                    loadPreloadAd(context, callBack, immediateAds)
                                }
                            }
                            else
                            {
                                Log.d("hdxads", "mobileAdInitialize: not")
                                loadPreloadAd(context, callBack, immediateAds)
                            }
                        } else {
                            // Preloading already started: hand over a preloaded ad if one is ready
                            if (immediateAds)
                            {
                                Log.d("hdxads", "isAVailable: ${preloadedAdUtils.isPreloadedAdAvailable()}")
                                if (preloadedAdUtils.isPreloadedAdAvailable())
                                {
                                    // pollAd hands back a ready ad for this unit, or null if none
                                    // is left.
                                    val ad = InterstitialAdPreloader.pollAd(preloadedAdUtils.adUnitId)
                                    if (ad != null) {
                                        callBack.onAdLoaded(ad)
                                    } else {
                                        callBack.onAdFailedToLoad(null)
                                    }
                                } else {
                                    callBack.onAdFailedToLoad(null)
                                }

                            }

                        }

                    } else {
                        // isMobileAdsInitStarted becomes true as soon as MobileAds.initialize has
                        // been called, so this load may run before adapter initialization has
                        // finished.
                        if (ThemeUtils.isMobileAdsInitStarted)
                        {
                            InterstitialAd.load(
                                AdRequest.Builder(adUnitId)
                                    .build()
                            ,object : AdLoadCallback<InterstitialAd> {
                                    override fun onAdLoaded(ad: InterstitialAd) {
                                        // The result is posted to Main so that callBack runs on
                                        // the main thread whatever thread the SDK used for the
                                        // result.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            callBack.onAdLoaded(ad)
                                        }
                                    }

                                    override fun onAdFailedToLoad(adError: LoadAdError) {
                                        // After a failure the backfill interstitial is marked
                                        // ready and the full-screen native ad is marked pending,
                                        // so either can be used in its place.
                                        InterstitialAdAsBackFillContainer.adReady = true
                                        FullScreenNativeAdUtils.showPending = true
                                        CoroutineScope(Dispatchers.Main).launch {
                                            callBack.onAdFailedToLoad(adError)
                                        }
                                    }
                                })

                        }
                        else{
                            callBack.onAdFailedToLoad(null)
                        }
                    }

                    // These loads start right after the interstitial request is issued. They do
                    // not wait for its result and run whichever path was taken.
                    if (fsnAvailable) {
                        FullScreenNativeAdUtils.loadFullScreenNativeAd(context, false)
                    }

                    if (isBackFillAvailable) {
                        InterstitialAdAsBackFillContainer.loadBackFillInterstitialAd(context, null)
                    }


                }

            }
        } catch (e: Throwable) {
        }
    }

    fun loadPreloadAd(
        context: FragmentActivity,
        callBack: CustomInterstitialAdLoadCallback,
        immediateAds: Boolean
    ) {
        // Only the first load or failure event is passed to callBack, and later events from this
        // listener are only logged. For example, a failure that arrives after a success is
        // ignored.
        var called = false
        InterstitialAdPreloadedSnippets.startPreloadWithCallback(
            context,
            object : PreloadCallback,
                PreloadAdListener {
                override fun onAdLoaded() {
                    Log.d("hdxads", "onAdLoaded: ")
                    if (!called) {
                        called = true
                        Log.d("hdxads", "onAdLoaded: called")

                        // When immediateAds is false, the loaded ad stays in the preloader. The
                        // preloadInProgress branch of loadAd can poll it later.
                        if (immediateAds) {
                            try {
                                val ad =
                                    InterstitialAdPreloader.pollAd(InterstitialAdPreloadedSnippets.adUnitId)
                                if (ad != null) {
                                    callBack.onAdLoaded(ad)
                                } else {
                                    callBack.onAdFailedToLoad(null)
                                }

                            }catch (e:Exception)
                            {

                            }
                        }

                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("hdxads", "onAdPreLoadedFail: $called")

                    if (!called) {

                        Log.d("hdxads", "onAdPreLoadedFail: called")
                        called = true
                        // These are the same fallback flags that the direct-load failure sets.
                        InterstitialAdAsBackFillContainer.adReady = true
                        FullScreenNativeAdUtils.showPending = true
                        callBack.onAdFailedToLoad(adError)
                    }
                }
            }
            )

    }

    /**
     * A null adError means no ad was available even though the SDK reported no error, for example
     * when the SDK has not started or nothing was preloaded. The failure handler is a no-op unless
     * it is overridden.
     */
    abstract class CustomInterstitialAdLoadCallback {
        abstract fun onAdLoaded(ad: InterstitialAd)
        open fun onAdFailedToLoad(adError: LoadAdError?) {}
    }

    /**
     * Initialization runs on an IO coroutine tied to the activity's lifecycle, and the listener is
     * later invoked on Main. Exceptions and Errors thrown while starting it are swallowed.
     */
    fun mobileAdInitialize(context: FragmentActivity, listener: OnAdapterInitializationCompleteListener) {
        try {
            context.runOnLifecycleIODispatcher {
               initializeMobileAdsSdk(context, listener)
            }
        } catch (e: Exception) {
        } catch (e: Error) {
        }
    }

    private fun initializeMobileAdsSdk(
        context: FragmentActivity,
        listener: OnAdapterInitializationCompleteListener
    ) {
        try {

            // If getAppContext() returns null, the !! throws. The catch below then swallows it,
            // and isMobileAdsInitStarted stays false.
            MobileAds.initialize(
                ThemeAppContextImpl.getAppContext()!!,
                InitializationConfig.Builder(context.getString(com.ixrovel.themelibrary.R.string.admob_app_id)).build()
            ) { initializationStatus ->
                notifyInitializationStatus(
                    listener,
                    initializationStatus
                )

            }
            // This is set once initialize returns, before the completion callback fires, so direct
            // loads in loadAd can proceed right away.
            ThemeUtils.isMobileAdsInitStarted = true

        } catch (ex: Throwable) {

        }
    }

    private fun notifyInitializationStatus(
        listener: OnAdapterInitializationCompleteListener,
        initializationStatus: InitializationStatus
    ) {
        // The flag is set before the listener runs, so loadPreloadAd started from the listener
        // sees the SDK as initialized, and later loadAd calls skip re-initialization.
        CoroutineScope(Dispatchers.Main).launch {
            ThemeUtils.isMobileAdsInitialized = true
            listener.onAdapterInitializationComplete(initializationStatus)
        }
    }


}
