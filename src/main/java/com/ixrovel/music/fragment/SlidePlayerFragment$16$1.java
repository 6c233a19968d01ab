/*
 * Receives the result of a rewarded ad load started by the enclosing task, and in both outcomes
 * continues the work on the UI thread. On success it hands the ad and the saved intent to the
 * fragment to show, and then attaches a paid-event listener to that ad. On failure it dismisses
 * the progress dialog and goes straight on to loading lyrics for the intent.
 */
package com.ixrovel.music.fragment;

import android.content.Intent;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;

class SlidePlayerFragment$16$1 implements AdLoadCallback<RewardedAd> {

    public final SlidePlayerFragment$16 parent;

    public SlidePlayerFragment$16$1(SlidePlayerFragment$16 p) {
        this.parent = p;
    }

    public final Unit showRewardedAd(RewardedAd ad, Intent intent){
        parent.fragment.showRewardedAd(ad,intent);
        ad.setAdEventCallback(new SlidePlayerFragment$16$1$1(this, ad));
        // Returns null rather than Unit.INSTANCE, while the failure lambda returns Unit.INSTANCE.
        return null;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdLoadCallback.super.onAdLoaded(ad);
        final Intent intent = parent.intent;
        UtilsKt.runOnUiThread(()-> showRewardedAd(ad,intent));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLoadCallback.super.onAdFailedToLoad(loadAdError);
        final Intent intent = parent.intent;
        UtilsKt.runOnUiThread(() -> {
            // A failed load still leads to the lyrics load, so the user's request is never blocked
            // by a missing ad.
            parent.fragment.callDismissProgressDialog(parent.fragment);
            parent.fragment.callLoadLyrics(parent.fragment,intent);
            return Unit.INSTANCE;
        });
    }
}
