// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

public class AdRequest {
    private final String adUnitId;
    private final Bundle googleExtras;

    protected AdRequest(String adUnitId, Bundle googleExtras) {
        this.adUnitId = adUnitId;
        this.googleExtras = googleExtras;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Bundle getGoogleExtrasBundle() {
        return googleExtras;
    }

    public static class Builder {
        protected final String adUnitId;
        protected Bundle googleExtras = new Bundle();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setGoogleExtrasBundle(Bundle extras) {
            this.googleExtras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId, googleExtras);
        }
    }
}
