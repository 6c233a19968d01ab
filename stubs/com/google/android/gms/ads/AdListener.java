// Stand-in for the legacy Google Mobile Ads SDK (play-services-ads, not served here): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
