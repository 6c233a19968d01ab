/*
 * Paid-event callback for one loaded native ad. It first calls the interface's default b with the
 * value. It then passes the revenue to ThemeUtils.logAdRevenue, together with the activity, the ad
 * unit id held by $29, the ad's response info and the label "NativeAd".
 */
package com.ixrovel.music.fragments;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;

class VideoRecyclerViewAdapter$29$1$1 implements NativeAdEventCallback {

    public VideoRecyclerViewAdapter$29$1$1(VideoRecyclerViewAdapter$29$1 parent, NativeAd ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void onAdPaid(AdValue value) {
        NativeAdEventCallback.super.b(value);
        ThemeUtils.logAdRevenue(this.parent.parent.adapter.activity, value, this.parent.parent.adUnitId, this.ad.getResponseInfo(), "NativeAd");
    }

    public final NativeAd ad;
    public final VideoRecyclerViewAdapter$29$1 parent;
}
