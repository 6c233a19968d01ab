/*
 * Reads remote-config values in doInBackground, then in onPostExecute requests an interstitial for
 * NewThemeActivity when ads are enabled. The three fields carry state between the two calls, so
 * doInBackground must finish first. When the notification flag is on, a loader stub is inflated
 * before the request, and hideLoaderOf is called on every outcome. A loaded ad is shown at once
 * only under several activity checks; otherwise it is stored in EntryInterstitialSingletone. A
 * failed load falls back to a backfill or full-screen native flow.
 */
package com.ixrovel.music.newtheme

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.themelibrary.CoroutineThread
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils

class NotificationInterstitialLoader(private val activity: NewThemeActivity) : CoroutineThread() {

    /**
     * This is the negation of the splash-ad-off flag, so a true from isSplashAdOff skips the whole
     * load in onPostExecute.
     */
    private var adEnabled = false
    private var adUnitId: String = ""
    /**
     * Gates inflating the loader, hiding it again, and showing a loaded ad right away.
     */
    private var showLoader = false

    override fun doInBackground() {
        adEnabled = !RemotConfigUtils.isSplashAdOff(activity.applicationContext)
        adUnitId = RemotConfigUtils.getInSessionInterstitialAdId()
        showLoader = RemotConfigUtils.isNotificationAdsEnabled(activity.applicationContext)
    }

    override fun onPostExecute() {
        if (adEnabled) {
            if (showLoader) {
                NewThemeActivity.getBinding(activity).viewStubLoaderNewThemeActivity?.inflate()
            }

            InterstitialAdUtils.loadAd(adUnitId, activity, object : InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (showLoader) {
                        NewThemeActivity.hideLoaderOf(activity)
                    }
                    when {
                        InterstitialAdAsBackFillContainer.hasAdToShow() ->
                            NewThemeActivity.triggerBackFillFlow(activity, showLoader)
                        FullScreenNativeAdUtils.isAdReady() ->
                            NewThemeActivity.triggerFullScreenFlow(activity, showLoader)
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // With showLoader false this branch is never taken, so the ad is stored rather
                    // than shown even on a valid, live activity.
                    if (ThemeUtils.isActivityValid(activity) && showLoader && NewThemeActivity.isScreenAlive(activity)) {
                        if (activity.isActive) {
                            if (activity.isActive) {
                                ThemeUtils.adFlowInProgress = true
                                interstitialAd.show(activity)
                            }
                            NewThemeActivity.hideLoaderOf(activity)
                        } else {
                            NewThemeActivity.hideLoaderOf(activity)
                            EntryInterstitialSingletone.getInstance().setAd(interstitialAd, null)
                        }
                    } else {
                        if (showLoader) {
                            NewThemeActivity.hideLoaderOf(activity)
                        }
                        EntryInterstitialSingletone.getInstance().setAd(interstitialAd, null)
                    }
                    // This is attached in every path, whether the ad was shown or stored, so paid
                    // events log revenue against the ad unit id read in doInBackground.
                    interstitialAd.adEventCallback =
                        object : InterstitialAdEventCallback {
                            override fun onAdPaid(adValue: AdValue) {
                                super.onAdPaid(adValue)
                                ThemeUtils.logAdRevenue(
                                    activity.applicationContext,
                                    adValue,
                                    adUnitId,
                                    interstitialAd.responseInfo,
                                    ThemeUtils.AD_REVENUE_SOURCE
                                )
                            }
                        }
                }
            }, true)
        }
    }
}
