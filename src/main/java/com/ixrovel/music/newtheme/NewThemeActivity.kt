/*
 * Hosts a theme-picker fragment, passes it the launch's navigation source, and routes the
 * fragment's reward callbacks to the player-theme or premium-theme screens. A RESULT_OK from the
 * premium screen, or from request 1001, restarts BaseActivity as the only activity in a new task.
 * When launched with FROM_NOTIFICATION true, it reads remote-config values in doInBackground and
 * then, in onPostExecute, loads a notification interstitial. If that load fails, it falls back to
 * a backfill interstitial or else a full-screen native ad. Every ad path checks isAlive and
 * isActive, and sets the shared ThemeUtils.isFullScreenAdShowing flag before showing, which the
 * callbacks clear again.
 */
package com.ixrovel.music.newtheme

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.customthemelib.themepreferences.changetheme.ChangeAppTheme
import com.ixrovel.customthemelib.themepreferences.changetheme.PlayerThemeActivity
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.NewThemeActivityBinding
import com.ixrovel.systemcompat.SystemBarsCompat
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.CoroutineThread
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils
import com.ixrovel.themelibrary.ui.AppProgressDialog

class NewThemeActivity : BaseActivityParent(), NewThemeUIFragment.RewardedThemeClickListener {
    private lateinit var binding: NewThemeActivityBinding
    /**
     * Becomes false in onDestroy; ad callbacks that arrive later read it, so an ad is not shown
     * over a destroyed activity.
     */
    private var isAlive = true
    /**
     * Stays false unless the launch intent carries FROM_NOTIFICATION true; it decides both whether
     * the notification interstitial loads and what back does.
     */
    private var fromNotification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewThemeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAds(25)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val args = Bundle()

        // If the extra is absent, getStringExtra returns null and the template turns it into the
        // literal string "null", so the fragment always receives a non-null NAVIGATION_SOURCE.
        intent?.let {
            args.putString(
                "NAVIGATION_SOURCE",
                "${intent.getStringExtra("NAVIGATION_SOURCE")}"
            )
        }
        val fragment = NewThemeUIFragment.newInstance(args)
        fragmentTransaction.replace(R.id.container, fragment, "categoryFragment")
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // so the fragment is still attached in that case.
        fragmentTransaction.commitAllowingStateLoss()
        SystemBarsCompat.setStatusBarColor(
            this@NewThemeActivity.window,
            resources.getColor(com.ixrovel.themelibrary.R.color.material_gray_200)
        )

        // Without the extra the field keeps its default false, so a normal launch skips the
        // notification ad.
        if (intent.hasExtra("FROM_NOTIFICATION")) {
            fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false)
        }

        if (fromNotification) {
            loadInterstitialAdForNotification()
        }
    }

    /**
     * Started without a request code, so returning from the player theme screen never reaches
     * onActivityResult or restarts anything.
     */
    override fun onPlayerThemeRewarded() {
        val intent = Intent(this@NewThemeActivity, PlayerThemeActivity::class.java)
        intent.putExtra("OPEN_PLAYER_SCREEN", false)
        this@NewThemeActivity.startActivity(intent)
        overridePendingTransition(
            com.ixrovel.themelibrary.R.anim.fade_in,
            com.ixrovel.themelibrary.R.anim.fade_out
        )
    }

    /**
     * Started for a result under PLAYSTORE_UPDATE_REQUEST_CODE, so a RESULT_OK from ChangeAppTheme
     * reaches the first branch of onActivityResult and restarts BaseActivity.
     */
    override fun onPremiumThemeRewarded() {
        val intent =
            Intent(this@NewThemeActivity, ChangeAppTheme::class.java)
        intent.putExtra("THEME_TYPE", "PREMIUM")
        startActivityForResult(intent, ThemeUtils.PLAYSTORE_UPDATE_REQUEST_CODE)
        overridePendingTransition(
            com.ixrovel.themelibrary.R.anim.fade_in,
            com.ixrovel.themelibrary.R.anim.fade_out
        )
    }

    override fun onDestroy() {
        // Cleared before super so any ad callback running after destruction already sees false.
        isAlive = false
        super.onDestroy()
    }

    /**
     * Finishes this screen, then launches BaseActivity with NEW_TASK and CLEAR_TASK, which removes
     * every other activity in the task so BaseActivity becomes its only one.
     */
    private fun restartBaseActivity() {
        finish()
        val intent = Intent(this@NewThemeActivity, BaseActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        overridePendingTransition(
            com.ixrovel.themelibrary.R.anim.fade_in,
            com.ixrovel.themelibrary.R.anim.fade_out
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes act only on RESULT_OK; any other result, including a cancel, leaves
        // this screen open unchanged.
        if (requestCode == ThemeUtils.PLAYSTORE_UPDATE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> restartBaseActivity()
            }
        } else if (requestCode == 1001) {
            when (resultCode) {
                RESULT_OK -> restartBaseActivity()
            }
        }
    }

    /**
     * Runs only for notification launches; the three fields are written in doInBackground and read
     * in onPostExecute and in the ad callbacks, so they must be filled before any ad work starts.
     */
    fun loadInterstitialAdForNotification() {
        object : CoroutineThread() {
            var isEnabled = false
            var adPlacement: String? = null
            var showLoader = false

            override fun doInBackground() {
                isEnabled = RemotConfigUtils.isNotificationInterstitialEnabled(this@NewThemeActivity.applicationContext)
                adPlacement = RemotConfigUtils.getNotificationInterstitialAdUnitId()
                showLoader = RemotConfigUtils.isInterstitialLoaderEnabled(this@NewThemeActivity.applicationContext)
            }

            override fun onPostExecute() {
                // With the notification interstitial disabled, nothing loads and no loader is
                // inflated.
                if (isEnabled) {

                    if (showLoader) {
                        binding.viewStubLoaderNewThemeActivity?.inflate()
                    }

                    InterstitialAdUtils.loadAd(
                        adPlacement.orEmpty(), this@NewThemeActivity,
                        object :
                            InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError?) {
                                super.onAdFailedToLoad(adError)

                                if (showLoader) {
                                    hideLoader()
                                }

                                // Fallback order is backfill interstitial first, then full-screen
                                // native only when no backfill ad exists; showLoader is passed as
                                // enableNewFlow, so with the loader disabled neither fallback is
                                // shown.
                                if (InterstitialAdAsBackFillContainer.hasAdToShow()) {
                                    showBackFillAd(showLoader)
                                } else if (FullScreenNativeAdUtils.isAdReady) {
                                    showFullScreenNativeAd(showLoader)
                                }
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                                // All four conditions must hold to show now. For example, with
                                // showLoader false the ad is never shown here and is instead
                                // handed to EntryInterstitialSingletone.
                                val canShow = ThemeUtils.isActivityValid(this@NewThemeActivity) && showLoader && isAlive && isActive
                                if (canShow) {
                                    if (isActive) {
                                        ThemeUtils.isFullScreenAdShowing = true
                                    }
                                    hideLoader()
                                } else {
                                    // The loaded ad is stored in the singleton rather than dropped
                                    // when it can't be shown on this screen.
                                    EntryInterstitialSingletone.getInstance().setAd(interstitialAd, null)
                                }

                                // The callback is attached whether the ad is shown here or stored,
                                // so revenue logging and the flag reset stay on the ad object
                                // either way.
                                interstitialAd.setAdEventCallback(object :
                                    InterstitialAdEventCallback {
                                    override fun onAdPaid(value: AdValue) {
                                        super.onAdPaid(value)
                                        // Revenue is logged with the notification placement id
                                        // read from remote config, not a fixed id.
                                        ThemeUtils.logAdRevenue(
                                            this@NewThemeActivity.applicationContext,
                                            value,
                                            adPlacement,
                                            interstitialAd.responseInfo,
                                            ThemeUtils.INTERSTITIAL_AD_TYPE
                                        )
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        // Clearing the shared flag on dismiss lets other screens
                                        // treat full-screen ads as no longer showing.
                                        ThemeUtils.isFullScreenAdShowing = false
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: FullScreenContentError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        // A failed show also clears the flag set before show,
                                        // otherwise it would stay true with no ad on screen.
                                        ThemeUtils.isFullScreenAdShowing = false
                                    }
                                })
                                // show is called only after the event callback is attached, so
                                // paid, dismiss and failure events from this show reach it.
                                if (canShow) {
                                    interstitialAd.show(this@NewThemeActivity)
                                }
                            }
                        }, true
                    )
                }
            }
        }
    }

    /**
     * Only hides the loader view; it is called on load failure and before showing a loaded ad.
     */
    private fun hideLoader() {
        binding.viewStubLoaderNewThemeActivity?.visibility = View.GONE
    }

    /**
     * Validity and isActive are checked again inside showAndRun because the activity can stop or
     * finish while the progress dialog is up; the flag is cleared only on dismiss.
     */
    fun showBackFillAd(enableNewFlow: Boolean) {
        if (ThemeUtils.isActivityValid(this) && enableNewFlow && isAlive && isActive) {
            AppProgressDialog(this, true).showAndRun {
                if (ThemeUtils.isActivityValid(this) && isActive) {
                    ThemeUtils.isFullScreenAdShowing = true
                    InterstitialAdAsBackFillContainer
                        .showBackFillInterstitialAd(this, object : InterstitialAdEventCallback {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                ThemeUtils.isFullScreenAdShowing = false
                            }
                        })
                }
            }
        }
    }

    /**
     * Same guard and double check as showBackFillAd, but the ad comes from
     * FullScreenNativeAdUtils, which is tried only when no backfill ad exists.
     */
    fun showFullScreenNativeAd(enableNewFlow: Boolean) {
        if (ThemeUtils.isActivityValid(this) && enableNewFlow && isAlive && isActive) {
            AppProgressDialog(this, true).showAndRun {
                if (ThemeUtils.isActivityValid(this) && isActive) {
                    ThemeUtils.isFullScreenAdShowing = true
                    FullScreenNativeAdUtils
                        .showAd(this, object : InterstitialAdEventCallback {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                ThemeUtils.isFullScreenAdShowing = false
                            }
                        })
                }
            }
        }
    }

    /**
     * A notification launch may have no earlier screen to return to, so back sends an implicit
     * intent with FROM_NOTIFICATION true that clears the task and finishes this one; normal
     * launches use default back handling.
     */
    override fun onBackPressed() {
        if (fromNotification) {
            val intent = Intent("com.video.videoplayer.allformat.SSSplash")
            intent.putExtra("FROM_NOTIFICATION", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
