/*
 * Listens for paid events on a rewarded ad that has already loaded. It forwards the paid value,
 * the ad's response info and the ad unit id stored by the enclosing load task to a logging helper
 * under the label RewardedAd.
 */
package com.ixrovel.music.fragment;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;

class SlidePlayerFragment$16$1$1 implements RewardedAdEventCallback {

    public final SlidePlayerFragment$16$1 loadCallback;
    public final RewardedAd ad;

    public SlidePlayerFragment$16$1$1(SlidePlayerFragment$16$1 callback, RewardedAd ad) {
        this.loadCallback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdPaid(AdValue value) {
        RewardedAdEventCallback.super.onAdPaid(value);
        try {
            // Any failure while logging is swallowed, so a detached fragment or a logging error
            // cannot break the ad flow.
            ThemeUtils.logAdPaidEvent(loadCallback.parent.fragment.getActivity(), value, loadCallback.parent.adUnitId, ad.getResponseInfo(), "RewardedAd");
        } catch (Throwable e) {
        }
    }
}
