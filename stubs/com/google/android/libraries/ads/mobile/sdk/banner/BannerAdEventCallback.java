// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;

public interface BannerAdEventCallback {
    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid(AdValue value) {
    }
}
