/*
 * Keeps one interstitial ad in a static, process-wide field beside an eagerly created singleton
 * instance.
 */
package com.ixrovel.themelibrary.ad;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

public class DownloaderInterstitialChache {
    public static InterstitialAd interstitialAd;
    public static DownloaderInterstitialChache instance = new DownloaderInterstitialChache();

    /**
     * Recreates the instance only if the public field was set to null.
     */
    public static DownloaderInterstitialChache getInstance() {
        if (instance == null) {
            instance = new DownloaderInterstitialChache();
        }
        return instance;
    }
}
