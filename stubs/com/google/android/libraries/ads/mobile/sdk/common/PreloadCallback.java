// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface PreloadCallback {
    default void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
    }

    default void onAdFailedToPreload(String preloadId, LoadAdError adError) {
    }

    default void onAdsExhausted(String preloadId) {
    }
}
