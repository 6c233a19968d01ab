/*
 * Load callback for an interstitial requested by RocksDownloaderMainScreen. It carries the loader
 * view, the same-activity flag, the Lottie view and the requested ad unit id into the event
 * callbacks it creates. A successful load stores the ad; if ads are enabled and the screen is
 * running and active, it attaches RocksDownloaderMainScreen$21$3, fills AppOpenEvent and shows the
 * ad. A failed load tries the back-fill interstitial, then the full-screen native ad; if neither
 * applies, it records the failure and hides the loader. Every path that shows an ad records the
 * time spent since the splash started.
 */
package ralsalix.loremar.lmvideodownloader;

import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.ixrovel.themelibrary.AppOpenEvent;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;

class RocksDownloaderMainScreen$21 extends InterstitialAdUtils.CustomInterstitialAdLoadCallback {
    /**
     * If this is null, or isSameActivity is true, neither this callback nor its event callbacks
     * hide the loader or clear the animation.
     */
    public final RelativeLayout loaderLayout;
    public final boolean isSameActivity;
    public final LottieAnimationView animationView;
    /**
     * Used as the ad source and AppOpenEvent unit id when no preloaded ad was used.
     */
    public final String adUnitId;
    public final RocksDownloaderMainScreen this$0;

    public RocksDownloaderMainScreen$21(RocksDownloaderMainScreen screen, RelativeLayout loaderLayout, boolean isSameActivity,
            LottieAnimationView animationView, String adUnitId) {
        super();
        this.this$0 = screen;
        this.loaderLayout = loaderLayout;
        this.isSameActivity = isSameActivity;
        this.animationView = animationView;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorAd) {
        super.onAdFailedToLoad(errorAd);
        RocksDownloaderMainScreen.onInterstitialLoadFailed(this.this$0);
        // Both flags are set on every failed load, before any branch below is chosen.
        FullScreenNativeAdUtils.INSTANCE.setShowPending(true);
        InterstitialAdAsBackFillContainer.INSTANCE.setAdReady(true);
        // Fall back to the back-fill interstitial first, then to the full-screen native ad
        if (this.this$0.isAdEnabled && ThemeUtils.isActivityRunning(this.this$0) && this.this$0.isActive && InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow()) {
            AppOpenEvent.INSTANCE.setAdSource("back_fill");
            AppOpenEvent.INSTANCE.setAdShown(true);
            AppOpenEvent.INSTANCE.setAdUnitId(InterstitialAdAsBackFillContainer.INSTANCE.getAdUnitId());
            // Time spent is now minus the splash start. For example, a start at 10,000 ms and a
            // now of 13,500 ms gives 3,500 ms; the same start time is also given to AppOpenEvent.
            RocksDownloaderMainScreen.setTimeSpend(this.this$0, System.currentTimeMillis() - RocksDownloaderMainScreen.getStartTimeOfSplash(this.this$0));
            AppOpenEvent.INSTANCE.setStartTime(RocksDownloaderMainScreen.getStartTimeOfSplash(this.this$0));
            // The event callback reads loaderLayout, isSameActivity and animationView from this
            // object when its events arrive.
            InterstitialAdAsBackFillContainer.INSTANCE.showAd(this.this$0, new RocksDownloaderMainScreen$21$1(this));
        } else if (this.this$0.isAdEnabled && ThemeUtils.isActivityRunning(this.this$0) && this.this$0.isActive && FullScreenNativeAdUtils.INSTANCE.getLoadedAd() != null) {
            AppOpenEvent.INSTANCE.setAdSource("fsn");
            AppOpenEvent.INSTANCE.setAdShown(true);
            AppOpenEvent.INSTANCE.setAdUnitId(FullScreenNativeAdUtils.INSTANCE.getAdUnitId());
            RocksDownloaderMainScreen.setTimeSpend(this.this$0, System.currentTimeMillis() - RocksDownloaderMainScreen.getStartTimeOfSplash(this.this$0));
            AppOpenEvent.INSTANCE.setStartTime(RocksDownloaderMainScreen.getStartTimeOfSplash(this.this$0));
            FullScreenNativeAdUtils.INSTANCE.showAd(this.this$0, new RocksDownloaderMainScreen$21$2(this));
        } else {
            // No fallback could be shown, so the event is marked failed. The source records
            // whether the preloaded ad was in use.
            AppOpenEvent.INSTANCE.setAdFailed(true);
            if (InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdUsed()) {
                AppOpenEvent.INSTANCE.setAdSource("preload");
            } else {
                AppOpenEvent.INSTANCE.setAdSource("deep_link");
            }
            // Here the cleanup runs directly in the load callback, not through runOnUIThread as in
            // the event callbacks.
            if (this.loaderLayout != null && !this.isSameActivity) {
                RocksDownloaderMainScreen.hideAdLoader(this.this$0);
                LottieAnimationView lottieAnimationView = this.animationView;
                if (lottieAnimationView != null) {
                    lottieAnimationView.clearAnimation();
                }
            }
        }
        // This sits after the branches, so it is logged whichever path was taken; a null error
        // skips it.
        if (errorAd != null) {
            FirebaseAnalyticsUtils.logKeyValueEvent(this.this$0.getApplicationContext(), "SITES_DOWNLOADER_AD_FAILED", "ERROR", "ERROR" + errorAd.b());
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before the checks, so the screen holds it even when it is not shown
        // now.
        RocksDownloaderMainScreen.setInterstitialAd(this.this$0, interstitialAd);
        if (this.this$0.isAdEnabled && ThemeUtils.isActivityRunning(this.this$0) && this.this$0.isActive && RocksDownloaderMainScreen.getInterstitialAd(this.this$0) != null) {
            // For example, when isPreloadedAdUsed() is true, the preloaded unit id becomes both
            // the paid-event source and the AppOpenEvent unit id. Otherwise the id this load was
            // made with is used.
            final String $adSource = InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdUsed() ? InterstitialAdPreloadedSnippets.INSTANCE.getAdUnitId() : this.adUnitId;
            RocksDownloaderMainScreen.getInterstitialAdForShow(this.this$0).setAdEventCallback(new RocksDownloaderMainScreen$21$3(this, $adSource));
            // The flag is set before showing; RocksDownloaderMainScreen$21$3 sets it back to false
            // on dismissal or a failed show.
            ThemeUtils.isFullScreenAdShowing = true;
            if (InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdUsed()) {
                AppOpenEvent.INSTANCE.setAdSource("preload");
            } else {
                AppOpenEvent.INSTANCE.setAdSource("deep_link");
            }
            AppOpenEvent.INSTANCE.setAdShown(true);
            AppOpenEvent.INSTANCE.setAdUnitId($adSource);
            RocksDownloaderMainScreen.setTimeSpend(this.this$0, System.currentTimeMillis() - RocksDownloaderMainScreen.getStartTimeOfSplash(this.this$0));
            AppOpenEvent.INSTANCE.setStartTime(RocksDownloaderMainScreen.getStartTimeOfSplash(this.this$0));
            RocksDownloaderMainScreen.showInterstitialAd(this.this$0);
        }
        // The animation is cleared whether or not the ad was shown, but only when a loader exists
        // and the show is for another activity. hideAdLoader is not called here; the event
        // callback does that later.
        if (this.loaderLayout == null || this.isSameActivity) {
            return;
        }
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.clearAnimation();
        }
    }
}
