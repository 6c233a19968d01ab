/*
 * Reports the revenue value of a paid native ad event, using the activity, ad unit id and stored
 * ad held by the NativeAdLoadCallback that created it.
 */
package com.ixrovel.music.hamburger;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;

class NativeAdValueCallback implements NativeAdEventCallback {

    final NativeAdLoadCallback outer;

    NativeAdValueCallback(NativeAdLoadCallback o){
        outer = o;
    }

    @Override
    public void onAdPaid(AdValue adValue) {
        NativeAdEventCallback.super.b(adValue);
        // Any Throwable raised while reading the stored ad's response info or while logging is
        // caught here, so it does not propagate out of onAdPaid.
        try {
            ThemeUtils.logAdPaidEvent(
                    outer.activity,
                    adValue,
                    outer.adUnitId,
                    BaseActivity.getNativeAd(outer.activity).getResponseInfo(),
                    "native_ad"
            );
        } catch (Throwable th) {
        }
    }
}
