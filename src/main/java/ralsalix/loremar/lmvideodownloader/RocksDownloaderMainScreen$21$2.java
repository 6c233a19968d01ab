/*
 * Event callback for the full-screen native ad that RocksDownloaderMainScreen$21 shows when the
 * interstitial failed and the back-fill container had no ad to show. Its behaviour matches
 * RocksDownloaderMainScreen$21$1. Dismissal clears the full-screen flag, then hides the loader and
 * stops the animation on the UI thread, but only when a loader exists and the ad is for another
 * activity. A failed show does the same cleanup without touching the flag.
 */
package ralsalix.loremar.lmvideodownloader;

import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;

class RocksDownloaderMainScreen$21$2 implements InterstitialAdEventCallback {
    public final RocksDownloaderMainScreen$21 this$1;

    public RocksDownloaderMainScreen$21$2(RocksDownloaderMainScreen$21 parent) {
        this$1 = parent;
    }

    /**
     * This runs only from the dismissal path, whose caller has already checked loaderLayout and
     * isSameActivity, so it hides the loader unconditionally.
     */
    private Unit clearLoaderAnimationOnDismiss(LottieAnimationView animationView) {
        RocksDownloaderMainScreen.hideAdLoader(this$1.this$0);
        if (animationView != null) {
            animationView.clearAnimation();
        }
        return null;
    }

    /**
     * The guard is repeated here because the failure path posts this task without checking first.
     */
    private Unit clearLoaderAnimationOnFailure(RelativeLayout loaderLayout, boolean isSameActivity, LottieAnimationView animationView) {
        if (loaderLayout != null && !isSameActivity) {
            RocksDownloaderMainScreen.hideAdLoader(this$1.this$0);
            if (animationView != null) {
                animationView.clearAnimation();
            }
        }
        return null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The flag is cleared on every dismissal, before deciding whether any loader cleanup is
        // needed.
        ThemeUtils.isFullScreenAdShowing = false;
        RocksDownloaderMainScreen$21 parent = this$1;
        if (parent.loaderLayout != null && !parent.isSameActivity) {
            LottieAnimationView animationView = parent.animationView;
            UtilsKt.runOnUIThread(() -> clearLoaderAnimationOnDismiss(animationView));
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError adError) {
        // The parent's fields are copied at failure time and passed into the UI-thread task as
        // arguments.
        RocksDownloaderMainScreen$21 parent = this$1;
        RelativeLayout loaderLayout = parent.loaderLayout;
        boolean isSameActivity = parent.isSameActivity;
        LottieAnimationView animationView = parent.animationView;
        UtilsKt.runOnUIThread(() -> clearLoaderAnimationOnFailure(loaderLayout, isSameActivity, animationView));
    }
}
