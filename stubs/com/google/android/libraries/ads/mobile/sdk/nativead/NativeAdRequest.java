// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRequest extends AdRequest {
    private final List<NativeAd.NativeAdType> nativeAdTypes;

    private NativeAdRequest(String adUnitId, android.os.Bundle googleExtras, List<NativeAd.NativeAdType> nativeAdTypes) {
        super(adUnitId, googleExtras);
        this.nativeAdTypes = new ArrayList<>(nativeAdTypes);
    }

    public List<NativeAd.NativeAdType> getNativeAdTypes() {
        return nativeAdTypes;
    }

    public static class Builder extends AdRequest.Builder {
        private final List<NativeAd.NativeAdType> nativeAdTypes;

        public Builder(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes) {
            super(adUnitId);
            this.nativeAdTypes = nativeAdTypes;
        }

        @Override
        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId, googleExtras, nativeAdTypes);
        }
    }
}
