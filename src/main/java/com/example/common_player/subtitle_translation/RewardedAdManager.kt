package com.example.common_player.subtitle_translation

import android.app.Activity
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.ixrovel.systemcompat.DialogBackCompat
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.runOnUIThread
import com.ixrovel.themelibrary.ui.AppProgressDialog

/**
 * Process-wide singleton: the cached ad, the load flag and the dialog are shared by every caller.
 */
internal object RewardedAdManager {
    private var rewardedAd: RewardedAd? = null
    private var loading = false
    var isOnAdEnabled = true

    // Progress bar shown while ad is loading, dismissed when ad loads or fails
    var progressDialog: AppProgressDialog? = null
    // Set to true when progressDialog is dismissed while loading — suppresses deferred showRewardedAd
    private var suppressShow = false

    /**
     * Pre-loads a rewarded ad. Supports retry on failure.
     * Shows a progress bar while loading. Call again to retry a failed load.
     */
    fun loadRewardedAd(context: Context, id: String, onAdLoaded: () -> Unit) {
        // Set up the progress dialog; dismissing it by key or back press
        // suppresses the next showRewardedAd call
        if (progressDialog == null) {
            val dialog = AppProgressDialog(context, true)
            progressDialog = dialog

            // Any key event dismisses the dialog. dismiss() may throw if the
            // window is already gone, so it is wrapped in try/catch.
            dialog.setOnKeyListener { _, _, _ ->
                try { progressDialog?.dismiss() } catch (_: Throwable) {}
                progressDialog = null
                // Makes the next showRewardedAd return without showing anything and without
                // calling onFailed.
                suppressShow = true
                false // don't consume the event
            }

            // Back press dismisses the dialog with the same safety as above.
            DialogBackCompat.setOnBackPressed(dialog) {
                try { dialog.dismiss() } catch (_: Throwable) {}
                // Clearing the reference makes the next loadRewardedAd build a new dialog.
                progressDialog = null
                suppressShow = true
            }
        }

        if (rewardedAd == null) {
            // A new load clears any suppression left from an earlier dismissed attempt.
            suppressShow = false
            progressDialog?.show()

            // A repeat call while loading only re-shows the dialog; its onAdLoaded is dropped, and
            // only the first caller's callback runs.
            if (loading) return // load already in-flight, don't start another
            loading = true
            val adRequest = AdRequest.Builder(id).build()
            RewardedAd.load(adRequest, object : AdLoadCallback<RewardedAd> {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    loading = false
                    // The dialog and caller code are touched on the UI thread whatever thread the
                    // SDK calls back on.
                    runOnUIThread {
                        // Call onAdLoaded before dismissing the dialog.
                        onAdLoaded()
                        try {
                            progressDialog?.dismiss()
                            progressDialog = null
                        } catch (_: Throwable) {
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    rewardedAd = null
                    loading = false
                    runOnUIThread {
                        // Also invoked on failure so the caller moves on; showRewardedAd then
                        // finds no ad and calls onFailed.
                        onAdLoaded()
                        try {
                            progressDialog?.dismiss()
                            progressDialog = null
                        } catch (_: Throwable) {
                        }
                    }
                }
            })
        } else {
            // Cached ad: the callback runs at once and no dialog is shown.
            progressDialog = null
            onAdLoaded()
        }
    }

    /**
     * Sets up the event callbacks on the pre-loaded rewarded ad.
     * Calls [onFailed] if no ad is loaded or the ad fails to show.
     *
     * Note: If the progress dialog was dismissed during loading, the flag is
     * cleared and this method returns without doing anything else.
     */
    @Suppress("UnusedVariable")
    fun showRewardedAd(
        id: String,
        activity: Activity,
        onEarned: () -> Unit,
        onFailed: () -> Unit
    ) {
        // If progress dialog was dismissed (by back or key press), don't show the ad
        if (suppressShow) {
            // The flag is used once; the following call behaves normally.
            suppressShow = false
            return
        }

        // Snapshot, since the event callbacks below set rewardedAd to null.
        val currentAd = rewardedAd
        // Dismiss any visible progress dialog before proceeding
        try {
            progressDialog?.dismiss()
        } catch (_: Throwable) {
        }
        if (currentAd != null) {
            currentAd.adEventCallback = object : RewardedAdEventCallback {
                override fun onAdPaid(adValue: AdValue) {
                    super.onAdPaid(adValue)
                    ThemeUtils.logAdPaidEvent(
                        ThemeAppContextImpl.getAppContext()!!,
                        adValue,
                        id,
                        currentAd.responseInfo,
                        ThemeUtils.AD_TYPE_REWARDED
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                }

                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    rewardedAd = null
                    runOnUIThread { onFailed() }
                }

                override fun onAdShowedFullScreenContent() {
                    // An ad is used once; clearing it makes the next load fetch a fresh one.
                    rewardedAd = null
                }
            }

            val onUserEarnedRewardListener = OnUserEarnedRewardListener { _ ->
                runOnUIThread { onEarned() } // post to ui thread
            }
            currentAd.show(activity, onUserEarnedRewardListener)
        } else {
            // Runs synchronously on the caller's thread, unlike the posted callbacks.
            onFailed()
        }
    }

}
