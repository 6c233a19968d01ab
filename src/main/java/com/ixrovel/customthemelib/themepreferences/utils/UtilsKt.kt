/*
 * Loads, caches and shows rewarded ads that unlock premium features or themes, and opens the
 * premium purchase screen. loadRewardedAd keeps a loaded ad in the shared RewardedAdSingletone
 * holder and then reports the result. showRewardedAd takes the ad from that holder, attaches a
 * dismissal listener, shows the ad and clears the holder. showAdDialogForPremiumFeature and
 * showRewardedAds look up an ad unit id from RemotConfigUtils on the IO dispatcher and switch back
 * to Main to load. They then show the ad only while the activity is alive and the caller still
 * wants it.
 */
package com.ixrovel.customthemelib.themepreferences.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.ixrovel.customthemelib.databinding.RewaredAdDialogForFilterBinding
import com.ixrovel.music.PremiumPackScreenNot
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.RewardedAdSingletone
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.runOnUiThread
import com.ixrovel.themelibrary.showView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds a request for rewardedId and loads a rewarded ad. callback gets true through
 * runOnUiThread once the ad is stored in the holder, and false on Dispatchers.Main when the load
 * fails.
 */
fun loadRewardedAd(
    callback: (Boolean) -> Unit,
    rewardedId: String
) {
    val adRequest = AdRequest.Builder(rewardedId).build()

    // The holder is set before the callback runs, so a callback can call showRewardedAd straight
    // away and find the ad.
    fun storeAdAndNotify(rewardedAd: RewardedAd?, callback: (Boolean) -> Unit) {
        RewardedAdSingletone.getInstance().rewardedAd = rewardedAd
        callback(true)
    }

    RewardedAd.load(
        adRequest,
        object : AdLoadCallback<RewardedAd> {
            override fun onAdLoaded(ad: RewardedAd) {
                super.onAdLoaded(ad)
                Log.d("reward_tag", "onAdLoaded: ")
                runOnUiThread {
                    storeAdAndNotify(ad, callback)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.d("reward_tag", "onAdFailedToLoad: $adError")
                // Failure is posted to the main dispatcher because callers react by touching views
                // and showing a toast.
                CoroutineScope(Dispatchers.Main).launch {
                    callback(false)
                }
            }
        },
    )
}


/**
 * The receiver is nullable. With a network, this starts the premium screen for a result with
 * request code 45. Without one, it shows the no-network message. runCatching swallows any
 * exception thrown along the way.
 */
fun Activity?.openPremiumScreen() {
    runCatching {
        if (ThemeUtils.isNetworkAvailable()) {
            val intent = Intent(this, PremiumPackScreenNot::class.java)
            this?.startActivityForResult(intent, 45)
        } else {
            ThemeUtils.showNoNetworkMessage(this)
        }
    }
}


/**
 * Shows a dialog that offers either a rewarded ad or premium for the feature named by title.
 * Cancel reports false. After an ad is shown and dismissed, callback gets true whatever the
 * reward. showingRewardedAd runs just before the ad appears.
 */
fun FragmentActivity.showAdDialogForPremiumFeature(
    title: String?,
    isActive: () -> Boolean,
    callback: (Boolean) -> Unit,
    showingRewardedAd: () -> Unit
) {
    val dialog= Dialog(this)
    dialog.window?.setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.transparent_drawable)
    dialog.setCanceledOnTouchOutside(true)
      lateinit var binding : RewaredAdDialogForFilterBinding

    binding = RewaredAdDialogForFilterBinding.inflate(layoutInflater).apply {
        this.title.applyBoldFont()
        this.title.text = title
        unlockPremium.setOnClickListener {
            dialog.dismiss()
            this@showAdDialogForPremiumFeature.openPremiumScreen()
        }
    }
    dialog.setContentView(binding.root)
    dialog.show()

    binding.cancel.setOnClickListener {
        callback(false)
        dialog.dismiss()
    }
        binding.watchAd.setOnClickListener {

            if (ThemeUtils.isNetworkAvailable()) {
                if(RewardedAdSingletone.getInstance().rewardedAd!=null){

                    // Nothing is shown if the activity is gone, isActive() says no, or the dialog
                    // has already closed, for example by an outside touch.
                    if (ThemeUtils.isActivityAlive(this) && isActive() && dialog.isShowing()) {
                        dialog.dismiss()
                        showingRewardedAd()
                        showRewardedAd(this) {
                            callback(true)
                        }
                    }
                }else{
                    // No ad cached yet: show the loader and load one first
                    binding.adLoader.showView()
                    binding.playButton.hideView()
                    // The ad unit id lookup runs off the main thread. Loading goes back to Main
                    // because the result updates the dialog's views.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val rewardedId = RemotConfigUtils.getVpPremiumFeatureRewardedKey(this@showAdDialogForPremiumFeature)
                        withContext(Dispatchers.Main){

                            loadRewardedAd({

                                if (it) {
                                    // The same guard is checked again because loading is
                                    // asynchronous, and the user may have left or closed the
                                    // dialog in the meantime.
                                    if (ThemeUtils.isActivityAlive(
                                            this@showAdDialogForPremiumFeature
                                        ) && isActive() && dialog.isShowing()
                                    ) {
                                        dialog.dismiss()
                                        showingRewardedAd()
                                        showRewardedAd(this@showAdDialogForPremiumFeature) {
                                            callback(true)
                                        }
                                    }

                                }else{
                                    // The dialog stays open with the play button restored, so
                                    // tapping Watch Ad tries the load again.
                                    binding.adLoader.hideView()
                                    binding.playButton.showView()
                                    Toast.makeText(this@showAdDialogForPremiumFeature, "Ad Failed", Toast.LENGTH_SHORT).show()
                                }

                            }, rewardedId!!)
                        }
                    }
                }

            } else {
                // Without a network the dialog closes before the message appears.
                dialog.dismiss()
                ThemeUtils.showNoNetworkMessage(this)
            }
        }
}


/**
 * Shows the cached ad, if there is one. callback gets true only if the reward listener fired
 * before dismissal. With no cached ad, nothing is shown and callback is never called.
 */
fun showRewardedAd(
    activity: Activity,
    callback: (Boolean) -> Unit
) {

    // The reward listener sets this flag, and the dismissal handler reads it later.
    var isAdCompleted = false
    // Show the ad if it's ready

    if (RewardedAdSingletone.getInstance().rewardedAd != null) {
        RewardedAdSingletone.getInstance().rewardedAd?.apply {
            this.setAdEventCallback(object : RewardedAdEventCallback {

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    CoroutineScope(Dispatchers.Main).launch {
                        // The holder is cleared on dismissal so a finished ad is not offered
                        // again.
                        RewardedAdSingletone.getInstance().rewardedAd = null
                        if (isAdCompleted) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }

            })
            show(activity) { rewardedItem ->
                // Handle the reward.
                isAdCompleted = true
            }

        }
        RewardedAdSingletone.getInstance().rewardedAd = null

    }
}


/**
 * Loads and shows a rewarded ad for a locked theme. A reward adds themeNumber to unlockedThemes,
 * stores the set as "UNLOCK_PREMIUM_THEME" and reports onThemeUnlocked; a failed load shows
 * "Ad Failed". Nothing is shown once isCancelled() answers true or the screen is gone.
 */
fun FragmentActivity.showRewardedAds(
    showLoader: Boolean,
    isCancelled: () -> Boolean,
    unlockedThemes: HashSet<String>,
    themeNumber: Int,
    fromPlayerTheme: Boolean,
    isGradient: Boolean,
    callbacks: ThemeAdCallbacks
) {
    // Looks up the id on IO, then loads and shows on Main. onRewardedAdClosed runs after a failed
    // load and after each dismissed ad, whether rewarded or not.
    lifecycleScope.launch(Dispatchers.IO) {
        val rewardedId = RemotConfigUtils.getRewardedAdUnitId(this@showRewardedAds)
        withContext(Dispatchers.Main) {
            loadRewardedAd({ loaded ->
                if (!loaded) {
                    Toast.makeText(this@showRewardedAds, "Ad Failed", Toast.LENGTH_SHORT).show()
                    callbacks.onRewardedAdClosed()
                } else if (ThemeUtils.isActivityAlive(this@showRewardedAds) && !isCancelled()) {
                    showRewardedAd(this@showRewardedAds) { rewarded ->
                        if (rewarded) {
                            // The caller's set is changed in place before it is saved. For
                            // example, themeNumber 7 is added as the string "7".
                            unlockedThemes.add(themeNumber.toString())
                            AppThemePrefrences.putStringSet(this@showRewardedAds, "UNLOCK_PREMIUM_THEME", unlockedThemes)
                            callbacks.onThemeUnlocked(isGradient)
                        }
                        callbacks.onRewardedAdClosed()
                    }
                }
            }, rewardedId)
        }
    }
}
