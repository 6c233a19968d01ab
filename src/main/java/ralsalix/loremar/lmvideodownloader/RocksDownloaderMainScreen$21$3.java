/*
 * Event callback attached to a freshly loaded interstitial in
 * RocksDownloaderMainScreen$21.onAdLoaded. A paid event is logged with the ad source chosen at
 * load time. A dismissal resets the stored interstitial, clears the full-screen flag and hides the
 * loader on the UI thread. A failed show clears the flag first, then resets the ad through the
 * failure reset and hides the loader, both inside the UI-thread task.
 */
package ralsalix.loremar.lmvideodownloader;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;

class RocksDownloaderMainScreen$21$3 implements InterstitialAdEventCallback {
    public final RocksDownloaderMainScreen$21 this$1;
    /**
     * This is the preloaded ad unit id when a preloaded ad was used, otherwise the id the load was
     * made with. It is passed as the source to ThemeUtils.logPaidEvent.
     */
    public final String adSource;

    public RocksDownloaderMainScreen$21$3(RocksDownloaderMainScreen$21 parent, String adSource) {
        this$1 = parent;
        this.adSource = adSource;
    }

    private Unit hideLoaderAfterDismiss() {
        RocksDownloaderMainScreen.hideAdLoader(this$1.this$0);
        return null;
    }

    private Unit resetAdAndHideLoader() {
        RocksDownloaderMainScreen.resetInterstitialAdOnFailure(this$1.this$0, null);
        RocksDownloaderMainScreen.hideAdLoader(this$1.this$0);
        return null;
    }

    @Override
    public void onAdPaid(AdValue value) {
        InterstitialAdEventCallback.super.onAdPaid(value);
        // Logging happens only while the screen still returns an interstitial. The response info
        // is read through getInterstitialAdForPaidEvent.
        if (RocksDownloaderMainScreen.getPaidInterstitialAd(this$1.this$0) != null) {
            ThemeUtils.logPaidEvent(this$1.this$0.getApplicationContext(), value, this.adSource, RocksDownloaderMainScreen.getInterstitialAdForPaidEvent(this$1.this$0).getResponseInfo(), ThemeUtils.interstitialAdType);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal the reset runs directly on the callback's thread; the failure path does its
        // reset inside the UI-thread task instead.
        RocksDownloaderMainScreen.resetInterstitialAdOnDismiss(this$1.this$0, null);
        ThemeUtils.isFullScreenAdShowing = false;
        UtilsKt.runOnUIThread(() -> hideLoaderAfterDismiss());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError adError) {
        InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(adError);
        ThemeUtils.isFullScreenAdShowing = false;
        UtilsKt.runOnUIThread(() -> resetAdAndHideLoader());
    }
}
