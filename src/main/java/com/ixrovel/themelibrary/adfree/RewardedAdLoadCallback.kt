/*
 * Receives the outcome of one rewarded-ad load started by AdFreeActivity.showAdBanner and writes
 * it into the activity's rewardedAd and rewardedAdReady fields. A success attaches a revenue
 * logger to the ad, and shows the ad at once when the load came from a tap. A failure clears
 * readiness and closes the progress dialog.
 */
package com.ixrovel.themelibrary.adfree

import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class RewardedAdLoadCallback(
    private val loadedState: Ref.ObjectRef<BooleanArray>,
    private val activity: AdFreeActivity,
    private val finished: BooleanArray,
    private val showWhenLoaded: Boolean,
    private val adUnitId: String
) : AdLoadCallback<RewardedAd> {

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        loadedState.element[0] = true
        activity.rewardedAdReady = true
        activity.rewardedAd = rewardedAd

        // Tap-triggered loads show at once on the main thread; preloads just wait for the next
        // tap.
        if (!finished[0] && showWhenLoaded) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.showRewardedAd(activity, rewardedAd)
            }
        }

        rewardedAd.setAdEventCallback(object : RewardedAdEventCallback {
            override fun onAdPaid(adValue: AdValue) {
                try {
                    // Logging errors are swallowed so revenue reporting cannot disturb the ad.
                    ThemeUtils.logAdRevenue(activity, adValue, adUnitId, rewardedAd.responseInfo, "RewardedAd")
                } catch (_: Throwable) {
                }
            }

            override fun onAdImpression() {}
        })
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loadedState.element[0] = true
        // With readiness false, the next tap starts a fresh load behind the dialog instead of
        // showing a stale ad.
        activity.rewardedAdReady = false
        if (!finished[0] && ThemeUtils.isActivityAlive(activity)) {
            activity.hideProgressDialog()
        }
    }
}
