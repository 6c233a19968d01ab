package com.ixrovel.themelibrary;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Holds the one interstitial preloaded for the music screens, with the unit id it was loaded
 * from (read when its revenue is logged).
 */
public class MusicTransitionInterstitialSingletone {
    private static final MusicTransitionInterstitialSingletone INSTANCE = new MusicTransitionInterstitialSingletone();

    private InterstitialAd interstitial;
    public String adUnitId;

    public static MusicTransitionInterstitialSingletone getInstance() {
        return INSTANCE;
    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(InterstitialAd interstitial, String adUnitId) {
        this.interstitial = interstitial;
        this.adUnitId = adUnitId;
    }
}
