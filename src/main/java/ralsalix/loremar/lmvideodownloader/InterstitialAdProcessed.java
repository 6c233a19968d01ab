package ralsalix.loremar.lmvideodownloader;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;

import kotlin.Unit;

/**
 * Load callback of the downloader's interstitials: a loaded ad is handed to onAdProcessed and
 * reports its closing through handleAdClosed; a failed load counts as closed.
 */
public abstract class InterstitialAdProcessed extends InterstitialAdUtils.CustomInterstitialAdLoadCallback {

    public abstract void onAdProcessed(InterstitialAd interstitialAd);

    /** Whether the caller wants another request after a failed one. */
    public abstract boolean shouldReattempt();

    public abstract Unit handleAdClosed();

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                handleAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                handleAdClosed();
            }
        });
        onAdProcessed(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        handleAdClosed();
    }
}
