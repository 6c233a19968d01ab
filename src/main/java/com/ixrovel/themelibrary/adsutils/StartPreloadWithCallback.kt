/*
 * Starts the interstitial preloader for the shared adUnitId and marks preloading as enabled in
 * shared state before the start call.
 */
package com.ixrovel.themelibrary.adsutils

import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader

// Starts preloading with a callback that reports success or failure to the listener.
fun startPreloadWithCallback(mActivity: FragmentActivity, preloadCallback: PreloadAdListener?) {
    // This local shadows the parameter and wraps the listener, together with the activity, in
    // PreloadCallback.
    val preloadCallback = PreloadCallback(mActivity, preloadCallback)
    InterstitialAdPreloadedSnippets.isPreloadEnabled = true
    val adRequest = AdRequest.Builder(InterstitialAdPreloadedSnippets.adUnitId).build()
    // preloadCount is narrowed with toInt() to give the number of ads the preloader keeps.
    val preloadConfig = PreloadConfiguration(adRequest, InterstitialAdPreloadedSnippets.preloadCount.toInt())
    InterstitialAdPreloader.start(InterstitialAdPreloadedSnippets.adUnitId, preloadConfig, preloadCallback)
}
