/*
 * Handles the result of a native ad load for a BaseActivity. On success it stores the ad and a
 * loaded flag on the activity and attaches a NativeAdValueCallback for paid events. It then binds
 * the ad into the exit bottom sheet, if one exists, through the activity's lifecycle UI
 * dispatcher. On failure it only clears the loaded flag.
 */
package com.ixrovel.music.hamburger;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;

class NativeAdLoadCallback implements NativeAdLoaderCallback {

    final BaseActivity activity;
    /**
     * Kept so that NativeAdValueCallback can report paid events against this ad unit.
     */
    final String adUnitId;

    NativeAdLoadCallback(BaseActivity baseActivity, String unitId) {
        activity = baseActivity;
        adUnitId = unitId;
    }

    /*
     * NativeAdLoaderCallback.c() means a native ad is loaded
     *
     * */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoaderCallback.super.c(nativeAd);
        /* Assign the ad to your view/bottom sheet */
        BaseActivity.setNativeAd(activity, nativeAd);
        BaseActivity.setNativeAdLoaded(activity, true);
        // Attached after setNativeAd, so the callback is set on the ad that was just stored.
        BaseActivity.getNativeAd(activity).setAdEventCallback(new NativeAdValueCallback(this));

        // Binding touches views, so it is posted to the UI dispatcher tied to the activity's
        // lifecycle.
        UtilsKt.runOnLifecycleUIDispatcher(activity, () -> notifyNativeAdLoaded(nativeAd));
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type of the lambda; nothing is bound while no
     * exit sheet exists.
     */
    private Unit notifyNativeAdLoaded(NativeAd nativeAd) {
        if(BaseActivity.getExitBottomSheet(activity) != null){
            BaseActivity.getExitBottomSheet(activity).bindNativeAd(nativeAd, activity);
        }
        return null;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdLoaderCallback.super.onAdFailedToLoad(loadAdError);
        BaseActivity.setNativeAdLoaded(activity, false);
    }
}
