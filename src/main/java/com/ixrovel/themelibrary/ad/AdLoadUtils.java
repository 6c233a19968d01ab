/*
 * Requests interstitial ads and passes the result to a listener that is held only through a weak
 * reference. loadInterstitialAd checks the ad switches, builds a callback with createLoadCallback
 * and hands it to InterstitialAd.load. On success the callback clears two shared ad flags and
 * gives the ad to the listener. On failure, or when the request throws, it records a failed entry
 * ad in AppOpenEvent unless an ad was already shown, then tells the listener the ad is not
 * visible.
 */
package com.ixrovel.themelibrary.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.ixrovel.themelibrary.AppOpenEvent;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.listener.InterstitialLoadListerner;

import java.lang.ref.WeakReference;

public class AdLoadUtils {

    /**
     * The callback reaches the listener only through the weak reference passed in and checks it on
     * every call, so a collected listener gets no calls.
     */
    public static @NonNull WeakReference createLoadCallback(WeakReference listerner) {
        AdLoadCallback<InterstitialAd> interstitialAdLoadCallback = new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                AdLoadCallback.super.onAdLoaded(interstitialAd);
                // A loaded ad sets both shared flags to false, the opposite of the failure path
                // below, before the listener is told.
                FullScreenNativeAdUtils.INSTANCE.setShowPending(false);
                InterstitialAdAsBackFillContainer.INSTANCE.setAdReady(false);
                if(listerner != null && listerner.get() != null &&  interstitialAd != null)
                {
                    ((InterstitialLoadListerner)listerner.get()).onAdLoaded(interstitialAd,"entry");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AdLoadCallback.super.onAdFailedToLoad(loadAdError);
                // Failure sets both flags to true even when the listener is gone, because this
                // runs before the listener check.
                FullScreenNativeAdUtils.INSTANCE.setShowPending(true);
                InterstitialAdAsBackFillContainer.INSTANCE.setAdReady(true);

                if(listerner != null && listerner.get() != null)
                {
                    if(!AppOpenEvent.INSTANCE.getAdShown())
                    {
                        AppOpenEvent.INSTANCE.setAdFailed(true);
                        AppOpenEvent.INSTANCE.setAdType("entry_ad");
                    }
                    ((InterstitialLoadListerner)listerner.get()).onAdVisibilityChanged(false);
                }

            }
        };
        return new WeakReference(interstitialAdLoadCallback);
    }

    /**
     * Load the interstitial ad
     * */
    public static void loadInterstitialAd(Context context, InterstitialLoadListerner listener, String mAd_id) {
        if (!ThemeUtils.adsEnabled)
            return;

        WeakReference<Context> contextWeakReference =new WeakReference<Context>(context);
        WeakReference<InterstitialLoadListerner> wInterstitialLoadListerner =new WeakReference<InterstitialLoadListerner>(listener);
        WeakReference<AdLoadCallback<InterstitialAd>> interstitialAdLoadCallback=createLoadCallback(wInterstitialLoadListerner);

        // Any of these stops the load without calling the listener: the context was collected,
        // ThemeUtils.isAdAllowed returns false, or the callback reference is already empty.
        if (contextWeakReference.get() == null || !ThemeUtils.isAdAllowed() || interstitialAdLoadCallback.get() == null) {
            return;
        }
        try {

            AdRequest adRequest = new AdRequest.Builder(mAd_id).build();
            InterstitialAd.load(adRequest, interstitialAdLoadCallback.get());

        } catch (Exception e) {
            // An exception from building or starting the request takes the same listener path as
            // onAdFailedToLoad, but leaves the showPending and adReady flags unchanged.
            if(wInterstitialLoadListerner.get() != null)
            {

                if(!AppOpenEvent.INSTANCE.getAdShown())
                {
                    AppOpenEvent.INSTANCE.setAdFailed(true);
                    AppOpenEvent.INSTANCE.setAdType("entry_ad");
                }

                ((InterstitialLoadListerner)wInterstitialLoadListerner.get()).onAdVisibilityChanged(false);
            }


        }
    }
}
