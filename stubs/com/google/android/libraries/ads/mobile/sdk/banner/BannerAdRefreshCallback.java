// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface BannerAdRefreshCallback {
    default void onAdRefreshed() {
    }

    default void onAdFailedToRefresh(LoadAdError adError) {
    }
}
