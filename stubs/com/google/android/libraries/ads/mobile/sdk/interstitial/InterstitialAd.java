// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdStandIn;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

/** Never created by the stand-in: load always fails. */
public abstract class InterstitialAd {
    private InterstitialAdEventCallback adEventCallback;

    public static void load(AdRequest adRequest, AdLoadCallback<InterstitialAd> adLoadCallback) {
        AdStandIn.failLoad(adRequest.getAdUnitId(), adLoadCallback);
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract void show(Activity activity);

    public InterstitialAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(InterstitialAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }
}
