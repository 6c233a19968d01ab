/*
 * Handles the outcome of an interstitial ad load for the slide player fragment. When an ad loads,
 * the fragment shows it using the saved intent and ad unit id, and a static flag records the load.
 * When loading fails, the progress dialog is dismissed first, then a backfill interstitial or a
 * ready full-screen native ad is tried in turn. Each of these is shown with a callback the
 * fragment builds from the intent. Lyrics are loaded directly only if neither ad is available.
 */
package com.ixrovel.music.fragment;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;

class SlidePlayerFragment$18$1 extends InterstitialAdUtils.CustomInterstitialAdLoadCallback {

    public final SlidePlayerFragment$18 parent;

    public SlidePlayerFragment$18$1(SlidePlayerFragment$18 p) {
        this.parent = p;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The dialog is dismissed before any fallback, so it is not left open under a full-screen
        // ad or the lyrics load.
        parent.fragment.callDismissProgressDialog(parent.fragment);
        // Fall back to a backfill interstitial, then a full-screen native ad, then go on without an ad
        InterstitialAdAsBackFillContainer interstitialAdAsBackFillContainer = InterstitialAdAsBackFillContainer.INSTANCE;
        if (interstitialAdAsBackFillContainer.hasAdToShow()) {
            interstitialAdAsBackFillContainer.showBackFillInterstitialAd(parent.fragment.getActivity(), parent.fragment.callCreateAdCallback(parent.fragment, parent.intent));
        } else {
            FullScreenNativeAdUtils nativeInterstitial = FullScreenNativeAdUtils.instance;
            if(nativeInterstitial.isAdReady()){
                nativeInterstitial.showAd(parent.fragment.getActivity(), parent.fragment.callCreateAdCallback(parent.fragment, parent.intent));
            }else {
                parent.fragment.callLoadLyrics(parent.fragment, parent.intent);
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        parent.fragment.showInterstitialAd(parent.intent, interstitialAd, parent.adUnitId);
        // Sets a static field on ThemeUtils, so the flag is shared across the process rather than
        // kept per fragment.
        ThemeUtils.interstitialAdLoaded = true;
    }
}
