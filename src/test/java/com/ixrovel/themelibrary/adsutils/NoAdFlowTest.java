/*
 * Checks that interstitial and native ad flows still call back when no ad can be shown or loaded.
 * The interstitial tests go through InterstitialAdPreloadedSnippets.pollAndShowAd, which must end
 * in onAdDismissedFullScreenContent. The native tests drive the NativeAdManager singleton and
 * clear its loading flag first, so a batch from an earlier call cannot leave it set.
 */
package com.ixrovel.themelibrary.adsutils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** With no ad to show (nothing preloaded, no backfill), a screen's "after the ad" step still runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoAdFlowTest {

    @Test
    public void pollAndShowAdReportsADismissalWhenNoAdIsReady() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] continued = {false};
        // With no preloaded ad and no ready backfill, the dismissal method is the only signal the
        // caller gets to continue.
        InterstitialAdPreloadedSnippets.INSTANCE.pollAndShowAd(activity, new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                continued[0] = true;
            }
        }, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(continued[0]);
    }

    @Test
    public void aBackfillAdThatFailsToShowStillLetsTheFlowGoOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Installs a backfill ad whose show() reports a show failure through its own event
        // callback instead of opening anything. It is then marked ready so pollAndShowAd picks it
        // up.
        InterstitialAdAsBackFillContainer.INSTANCE.setAd(new InterstitialAd() {
            @Override
            public String getAdUnitId() {
                return InterstitialAdAsBackFillContainer.INSTANCE.getAdUnitId();
            }

            @Override
            public ResponseInfo getResponseInfo() {
                return null;
            }

            @Override
            public void show(Activity host) {
                getAdEventCallback().onAdFailedToShowFullScreenContent(new FullScreenContentError(1, "not shown"));
            }
        });
        InterstitialAdAsBackFillContainer.INSTANCE.setAdReady(true);
        boolean[] continued = {false};
        InterstitialAdPreloadedSnippets.INSTANCE.pollAndShowAd(activity, new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                continued[0] = true;
            }
        }, false);
        // The show failure must turn into the same dismissal the caller waits for once the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(continued[0]);
    }

    @Test
    public void aBatchOfThreeNativeAdsThatAllFailStillAnswersTheListWaiter() {
        NativeAdManager.INSTANCE.setLoadingAds(false);
        boolean[] answered = {false};
        // Registers a waiter for the loaded list before the batch of 3 starts. When all three
        // requests fail after the looper idles, the waiter must still be called.
        NativeAdManager.INSTANCE.getLoadedNativeAds(ads -> {
            answered[0] = true;
            return null;
        });
        NativeAdManager.INSTANCE.loadNativeAdsMultiple(RuntimeEnvironment.getApplication(), "unit", 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
    }

    @Test
    public void aBatchCalledWhileAdsMayNotLoadDoesNotBlockTheNextBatch() {
        NativeAdManager.INSTANCE.setLoadingAds(false);
        ThemeUtils.canLoadAds = false;
        // A batch started while canLoadAds is false must not leave the manager marked as loading.
        // Otherwise the later batch, with loads allowed, could not answer its waiter.
        NativeAdManager.INSTANCE.loadNativeAdsMultiple(RuntimeEnvironment.getApplication(), "unit", 1);
        ThemeUtils.canLoadAds = true;
        boolean[] answered = {false};
        NativeAdManager.INSTANCE.getLoadedNativeAds(ads -> {
            answered[0] = true;
            return null;
        });
        NativeAdManager.INSTANCE.loadNativeAdsMultiple(RuntimeEnvironment.getApplication(), "unit", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
    }

    @Test
    public void aSecondBatchAfterAFailedOneStillLetsTheRefreshReloadTheSlots() throws Exception {
        NativeAdManager manager = NativeAdManager.INSTANCE;
        manager.setLoadingAds(false);
        // Caps the slots at 3 and sets the refresh interval to 1, so the short sleep below is
        // enough for refreshAds to find the slots due.
        manager.setMaxAdCount(3);
        manager.setRefreshInterval(1);
        manager.loadMultipleAds(RuntimeEnvironment.getApplication(), "unit", ads -> null);
        shadowOf(Looper.getMainLooper()).idle();
        // A second batch right after a failed first one must not keep the manager from reloading
        // on refresh.
        manager.loadMultipleAds(RuntimeEnvironment.getApplication(), "unit", ads -> null);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(5);
        manager.refreshAds(RuntimeEnvironment.getApplication());
        // A reload request went out and its answer is waiting.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
