/*
 * Receives the result of an interstitial ad load and, on success, stores the loaded ad with its ad
 * unit id in the shared player interstitial singleton.
 */
package com.example.common_player.activity

import android.util.Log

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.ixrovel.themelibrary.PlayerInterstitialSingeletone
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils

class PlayerInterstitialLoadCallback(private val adUnitId: String) :
    InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("hdxads", "loadPlayerInterstitialAds: onad loaded")
        PlayerInterstitialSingeletone.getInstance().setInterstitialAd(interstitialAd, adUnitId)
    }
}
