/*
 * Two callbacks: one hands over the loaded interstitial along with a tag string, the other reports
 * changes in the ad's visibility.
 */
package com.ixrovel.themelibrary.listener;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/** Callbacks of AdLoadUtils.loadInterstitialAd. */
public interface InterstitialLoadListerner {
    void onAdLoaded(InterstitialAd interstitialAd, String tag);

    void onAdVisibilityChanged(boolean visible);
}
