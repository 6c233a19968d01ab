/*
 * Runs a screen where the user watches a remotely configured number of rewarded ads to earn an
 * ad-free period. onCreate reads the target and the labels from remote config, reads the persisted
 * watch count, and preloads a rewarded ad. RewardedAdLoadCallback then writes the loaded ad back
 * into rewardedAd and rewardedAdReady. A tap shows the ready ad or starts a load behind a progress
 * dialog. Each earned reward persists the new count, and dismissing the ad that reaches the target
 * restarts the app at its splash screen.
 */
package com.ixrovel.themelibrary.adfree

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.ixrovel.themelibrary.AdLoadedDataHolder
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.databinding.AdfreeActivityBinding
import com.ixrovel.themelibrary.ui.AppProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import kotlin.jvm.internal.Ref

class AdFreeActivity : BaseActivityParent() {

    private var binding: AdfreeActivityBinding? = null
    private var progressDialog: AppProgressDialog? = null
    /**
     * Set by RewardedAdLoadCallback.onAdLoaded, which also sets rewardedAdReady to true; a failed
     * load sets rewardedAdReady back to false.
     */
    var rewardedAd: RewardedAd? = null
    var rewardedAdReady = false

    // Number of ads required before the grant
    var adsRequired: Long = 2
    /**
     * Count of earned rewards, persisted under REWARDED_AD_COUNT so progress survives restarts; it
     * only rises, and stops once it reaches adsRequired.
     */
    var watchedAdCount: Long = 0
    fun dismissProgressDialogIfShowing() {
        // Only dismisses while ThemeUtils.isActivityAlive reports the activity alive.
        if (ThemeUtils.isActivityAlive(this)) {

            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place when the window and layout
        // are created.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = AdfreeActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        
        binding?.backArrow?.setOnClickListener {
            finish()
        }
        
        binding?.premium?.setOnClickListener {
            openPremiumScreen()
            FirebaseAnalyticsUtils.logEventWithParam(applicationContext,"BTN_RemovedAd","Coming_From","Sidemenu_Me_Settings")
        }

        // Load ad config from remote
        val rewardData = RemotConfigUtils.getRewardAdData(this)
        // Without remote data the default of two ads stays and the layout's own texts are kept.
        if (rewardData != null) {
            adsRequired = rewardData.getNoOfAds()
            binding?.freeTimeText?.text = rewardData.getFreeTimeText()
            binding?.creationtime?.text = rewardData.getWatchRewardedText()
        }
        
        watchedAdCount = AppThemePrefrences.getLongPrefOrDefault(this, "REWARDED_AD_COUNT", 0L)

        // The label shows progress: with 1 of 2 watched it reads WATCHED 1/2, and with none it
        // reads WATCH_AD 0/2.
        if (watchedAdCount > 0) {
            binding?.watchAdButton?.text = "${getString(R.string.WATCHED)} $watchedAdCount/$adsRequired"
        } else {
            binding?.watchAdButton?.text = "${getString(R.string.WATCH_AD)} $watchedAdCount/$adsRequired"
        }

        // Preloads an ad silently only while rewards remain; once the target is met the button
        // just reports the grant.
        if (watchedAdCount < adsRequired) {
            showAdBanner(false)
        } else {
            binding?.watchAdButton?.text = getString(R.string.REWARD_GRANTED)
        }
        
        binding?.watchAdButton?.setOnClickListener {
            if (watchedAdCount < adsRequired) {
                // A preloaded ad shows at once; otherwise a fresh load runs behind the dialog and
                // shows when it arrives, or a no-internet toast appears when offline.
                if (rewardedAdReady && rewardedAd != null) {
                    showRewardedAd(this, rewardedAd)
                } else {
                    if (ThemeUtils.isInternetAvailable()) {
                        showAdBanner(true)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.no_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.REWARD_GRANTED), Toast.LENGTH_SHORT).show()
            }
        }

        // Load Banner Ads
        lifecycleScope.launch(Dispatchers.IO) {
            // The unit id is read off the main thread and must be set before loadAds runs back on
            // the main thread.
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@AdFreeActivity)
            withContext(Dispatchers.Main) {
                loadAds(8)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Requests the next rewarded ad. With showad the tap waits behind the progress dialog and the
     * ad shows as soon as it loads; a failed load only hides the dialog.
     */
    fun showAdBanner(showad: Boolean) {
        // The dialog appears only for tap-triggered loads, so preloads stay invisible.
        if (showad && ThemeUtils.isActivityAlive(this)) {
            progressDialog = AppProgressDialog(this).also { it.show() }
        }
        // Each call builds a new callback with its own fresh state arrays, so flags from an
        // earlier request never affect this one.
        val loaded = Ref.ObjectRef<BooleanArray>()
        loaded.element = booleanArrayOf(false)
        val adUnitId = RemotConfigUtils.getRewardedAdUnitId(this)
        RewardedAd.load(AdRequest.Builder(adUnitId).build(), RewardedAdLoadCallback(loaded, this, booleanArrayOf(false), showad, adUnitId))
    }

    fun showRewardedAd(activity: Activity?, rewardedAd: RewardedAd?) {
        try {
            // The dialog shown while loading is closed before the ad covers the screen.
            hideProgressDialog()

            val rewardGiven = booleanArrayOf(false)

            rewardedAd?.setAdEventCallback(object : RewardedAdEventCallback {
                override fun onAdClicked() {}

                override fun onAdDismissedFullScreenContent() {
                    ThemeUtils.isAppinLifecycle = false
                    // Only the dismissal that follows reaching the target clears the cached ads
                    // and restarts the app; earlier dismissals leave the screen open for the next
                    // ad.
                    if (watchedAdCount >= adsRequired) {
                        AdLoadedDataHolder.setLoadedAds(null)
                        lifecycleScope.launch(Dispatchers.Main) {
                            launchSplashAfterDelay()
                        }
                    }
                    rewardGiven[0] = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: FullScreenContentError) {}

                override fun onAdImpression() {}

                override fun onAdShowedFullScreenContent() {}
            })

            val listener = OnUserEarnedRewardListener { _ ->
                rewardGiven[0] = true
                // This check keeps the count from passing adsRequired if a reward arrives after
                // the target is met.
                if (watchedAdCount < adsRequired) {
                    if (activity != null) {
                        watchedAdCount += 1
                        AppThemePrefrences.putLong(activity, "REWARDED_AD_COUNT", watchedAdCount)
                        binding?.watchAdButton?.text =
                            "${getString(R.string.WATCHED)} $watchedAdCount/$adsRequired"
                    }
                    if (watchedAdCount >= adsRequired) {
                        // The time the target was reached is stored under MAIN_REWARDED_FREE_TIME
                        // as the start of the free period.
                        AppThemePrefrences.putLong(this@AdFreeActivity, "MAIN_REWARDED_FREE_TIME", System.currentTimeMillis())
                        binding?.watchAdButton?.text = getString(R.string.REWARD_GRANTED)
                    }
                }
            }

            if(ThemeUtils.isActivityAlive(this)) {
                if (isActive) rewardedAd?.show(this, listener)
            }

            // Preloads the next ad while more than one reward is still missing. The check uses the
            // count from before this ad's reward lands: with 2 required, showing at count 0
            // preloads (0+1<2), but showing at count 1 does not.
            if (rewardedAd != null && watchedAdCount + 1 < adsRequired) {
                showAdBanner(false)
            }
        } catch (_: Exception) {
        }
    }

    private fun launchSplashScreen(activity: AdFreeActivity) {
        // The activity finishes first, then the splash starts in a new, cleared task so no older
        // screens remain.
        activity.finish()
        try {
            // Splash is resolved by name at runtime
            activity.startActivity(
                Intent(activity, Class.forName("com.ixrovel.music.videoplayer.Splash")).also {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
        } catch (e: ClassNotFoundException) {
            // A missing splash class is rethrown as an unchecked exception.
            throw RuntimeException(e)
        }
    }

    fun launchSplashAfterDelay() {
        // The launch is posted 200 ms later on the calling thread's looper; this method is called
        // from the main dispatcher.
        Handler().postDelayed({launchSplashScreen(this)} , 200)
    }

    fun hideProgressDialog() {
        dismissProgressDialogIfShowing()
    }

    override fun openPremiumScreen() {
    }

}
