/*
 * Handles the outcome of an interstitial ad load started for a song's lyrics. A loaded ad is
 * passed to the fragment's showInterstitialAd along with the song id and title. On failure, the
 * progress dialog is dismissed, then a backfill interstitial or a ready full-screen native ad is
 * shown with a callback the fragment builds from the song id and title. When neither is available,
 * callSaveLyrics runs at once with the fragment's click limit and a true flag.
 */
package com.ixrovel.music.fragment;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;

class TrackFragment$29$1 extends InterstitialAdUtils.CustomInterstitialAdLoadCallback {

    public final TrackFragment$29 parent;

    public TrackFragment$29$1(TrackFragment$29 p) {
        this.parent = p;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Dismissed before any fallback, so the dialog never stays open under a full-screen ad or
        // the save.
        parent.fragment.callDismissProgress(parent.fragment);
        // Fall back to a backfill interstitial, then a full-screen native ad, then go on without an ad
        InterstitialAdAsBackFillContainer interstitialAdAsBackFillContainer = InterstitialAdAsBackFillContainer.INSTANCE;
        if (interstitialAdAsBackFillContainer.hasAdToShow()) {
            interstitialAdAsBackFillContainer.showBackFillInterstitialAd(parent.fragment.getActivity(), parent.fragment.callCreateInterstitialCallback(parent.fragment, parent.songId, parent.songTitle));
        } else {
            FullScreenNativeAdUtils nativeInterstitial = FullScreenNativeAdUtils.instance;
            if (nativeInterstitial.isAdReady()) {
                nativeInterstitial.showAd(parent.fragment.getActivity(), parent.fragment.callCreateInterstitialCallback(parent.fragment, parent.songId, parent.songTitle));
            } else {
                // The click limit is read from the fragment when the failure happens, not when the
                // task started.
                parent.fragment.callSaveLyrics(parent.fragment, parent.songId, parent.songTitle, parent.fragment.lyricsClickLimit, true);
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        parent.fragment.showInterstitialAd(parent.songId, parent.songTitle, interstitialAd);

    }
}
