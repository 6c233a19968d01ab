// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public class BannerAdRequest extends AdRequest {
    private final AdSize adSize;

    private BannerAdRequest(String adUnitId, android.os.Bundle googleExtras, AdSize adSize) {
        super(adUnitId, googleExtras);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public static class Builder extends AdRequest.Builder {
        private final AdSize adSize;

        public Builder(String adUnitId, AdSize adSize) {
            super(adUnitId);
            this.adSize = adSize;
        }

        @Override
        public Builder setGoogleExtrasBundle(android.os.Bundle extras) {
            super.setGoogleExtrasBundle(extras);
            return this;
        }

        @Override
        public BannerAdRequest build() {
            return new BannerAdRequest(adUnitId, googleExtras, adSize);
        }
    }
}
