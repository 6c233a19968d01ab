package com.ixrovel.themelibrary;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;

/**
 * Holds one entry interstitial for the whole process, filled either by setAd or by polling the
 * preloader.
 */
public class EntryInterstitialSingletone {

    public static EntryInterstitialSingletone instance;
    public  InterstitialAd interstitialAd=null;
    public String adUnitId;
    public boolean isLoading = false;

    /**
     * Get the shared instance of this singleton.
     */
    public static EntryInterstitialSingletone getInstance() {
        if (instance == null) {
            instance = new EntryInterstitialSingletone();
        }
        return instance;
    }

    // Get the interstitial ad stored in this singleton.
    public  InterstitialAd getAd() {
        // If the interstitialAd hasn't been retrieved from the preloader yet and we have requested to load one,
        // then try to poll the preloader for the ad.
        if (interstitialAd == null && isLoading) {
           InterstitialAdPreloadedSnippets example = InterstitialAdPreloadedSnippets.INSTANCE;



            // isLoading is cleared only when an ad is actually returned, so an empty poll is
            // retried on the next getAd call.
            if (example.isPreloadedAdAvailable()) {
                    InterstitialAd ad = InterstitialAdPreloader.pollAd(example.getAdUnitId());
                    if (ad != null) {
                        isLoading = false;
                        interstitialAd = ad;
                    }
                }


        }

        return interstitialAd;
    }
    // Set the interstitial ad stored in this singleton.
    public  void setAd(InterstitialAd ad,String adUnitId) {
        // isLoading is left as is. Passing null clears the stored ad, so a later getAd polls again
        // while isLoading is still true.
        this.adUnitId =adUnitId;
        interstitialAd = ad;
    }
}
