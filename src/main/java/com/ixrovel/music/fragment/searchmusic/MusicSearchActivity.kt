/*
 * Hosts a search fragment and puts a full-screen ad between a back press and closing the screen.
 * onCreate applies the theme, inflates the layout and swaps a new fragment into the container,
 * keeping a reference that the back handler consults. A back press first asks the fragment to
 * reset. Only when that returns true does showInterstitialAd try, in order, a preloaded ad, the
 * shared entry interstitial, a backfill interstitial and a full-screen native ad. The first source
 * that is ready is shown and finishes the activity on dismissal, and with ads off, the activity
 * gone or nothing ready, the activity finishes at once.
 */
package com.ixrovel.music.fragment.searchmusic

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.music.R
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils
import com.ixrovel.themelibrary.ui.AppProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicSearchActivity : BaseActivityParent() {

    /**
     * Set by addSearchFragment and read by onBackPressed, which needs resetCategory() to decide
     * whether to leave.
     */
    private var searchFragment: MusicSearchFragment? = null
    /**
     * Assigned when loadInterstitialAdd gets an ad, and set back to null by the full-screen
     * callback after finish().
     */
    private var mInterstitialAd: InterstitialAd? = null

    private fun initViews() {
    }

    private fun addSearchFragment() {
        supportFragmentManager.apply {
            beginTransaction().apply {
                searchFragment = MusicSearchFragment()
                // The fragment is added with an empty tag, so this field is the only handle kept
                // on it.
                replace(R.id.container, searchFragment!!, "")
                // Commits even after state has been saved, with no exception, but the change may
                // be lost if the activity is restored.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * The callback decides what happens after the ad; the onBackPressed caller finishes the
     * activity in it.
     */
    private fun showInterstitialAd(callback: Handler.Callback) {

        if (!ThemeUtils.isActivityAlive(this)|| ThemeUtils.isAdsDisabled(this)) {
            callback.handleMessage(Message())
            return
        }
        // A preloaded ad takes priority and gets getFullScreenContentCallback, which finishes the
        // activity itself instead of running the callback.
        if (InterstitialAdPreloadedSnippets.isPreloadedAdAvailable()) {
            InterstitialAdPreloadedSnippets.pollAndShowAd(this, getFullScreenContentCallback(), false)
            return
        }

        val interstitialAdGlobal = EntryInterstitialSingletone.getInstance().getAd()
        if (interstitialAdGlobal != null && !ThemeUtils.isAdsDisabled(this)) {

            // Both the dismiss and the failed-to-show paths clear the showing flag and post the
            // callback to the main thread through lifecycleScope.
            interstitialAdGlobal.setAdEventCallback(object : InterstitialAdEventCallback {

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    ThemeUtils.isFullScreenAdShowing = false

                    lifecycleScope.launch(Dispatchers.Main) {
                        callback?.handleMessage(Message())
                    }
                }

                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    ThemeUtils.isFullScreenAdShowing = false

                    lifecycleScope.launch(Dispatchers.Main) {
                        callback?.handleMessage(Message())
                    }
                }
            })

            // The ad is shown only after the progress dialog completes, and the activity is
            // checked again inside the completion block.
            if (ThemeUtils.isActivityAlive(this) && this.isActive) {
                AppProgressDialog(this, isAds = true).show {
                    // Runs once the progress dialog is done; falls back to the callback if the activity is gone
                    try {
                        if (ThemeUtils.isActivityAlive(this) && this.isActive) {
                            ThemeUtils.isFullScreenAdShowing = true
                            InterstitialAdAsBackFillContainer.lastShownTime = 0L
                            interstitialAdGlobal.show(this@MusicSearchActivity)
                        } else {
                            callback?.handleMessage(Message())
                        }
                    } catch (e: Throwable) {
                        callback?.handleMessage(Message())
                    }
                }
            }

            // The shared slot is emptied right after the dialog starts and before the dialog
            // completes, so this entry ad is used at most once.
            EntryInterstitialSingletone.getInstance().setAd(null, null)
            return
        }

        // The backfill and native paths run the callback only on dismissal and do not touch
        // isFullScreenAdShowing here.
        if (InterstitialAdAsBackFillContainer.hasAdToShow() && !ThemeUtils.isAdsDisabled(this)) {
            InterstitialAdAsBackFillContainer.showBackFillInterstitialAd(this, object : InterstitialAdEventCallback {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    lifecycleScope.launch(Dispatchers.Main) {
                        callback?.handleMessage(Message())
                    }
                }
            })
            return
        }

        if (FullScreenNativeAdUtils.isAdReady && !ThemeUtils.isAdsDisabled(this)) {

            FullScreenNativeAdUtils.showAd(this, object : InterstitialAdEventCallback {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    lifecycleScope.launch(Dispatchers.Main) {
                        callback?.handleMessage(Message())
                    }
                }
            })
            return
        }

        // With no ad source ready, the callback runs synchronously and the activity closes without
        // an ad.
        callback.handleMessage(Message())
    }

    /**
     * On dismissal, finish() is posted to the main thread. On a failed show, it runs on the
     * calling thread. In both cases it is skipped if the activity is no longer alive.
     */
    private fun getFullScreenContentCallback(): InterstitialAdEventCallback {
        return object : InterstitialAdEventCallback {
            override fun onAdDismissedFullScreenContent() {
                ThemeUtils.isFullScreenAdShowing = false

              lifecycleScope.launch(Dispatchers.Main) {
                    if (ThemeUtils.isActivityAlive(this@MusicSearchActivity)) {
                        finish()
                        mInterstitialAd = null
                    }
                }
            }

            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                super.onAdFailedToShowFullScreenContent(fullScreenContentError)

                if (ThemeUtils.isActivityAlive(this@MusicSearchActivity)) {
                    finish()
                    mInterstitialAd = null
                }
            }
        }
    }

    /**
     * Reads the ad unit id, then loads on the main thread. On success the ad is stored both here
     * and in the shared singleton with its unit id, and a paid-event callback logs revenue as an
     * interstitial.
     */
    private suspend fun loadInterstitialAdd() {
        val s = RemotConfigUtils.getInterstitialAdUnitId()

        withContext(Dispatchers.Main) {
            InterstitialAdUtils.loadAd(s!!, this@MusicSearchActivity, object : InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    EntryInterstitialSingletone.getInstance().setAd(mInterstitialAd, s)
                    mInterstitialAd?.setAdEventCallback(object : InterstitialAdEventCallback {
                        override fun onAdPaid(value: AdValue) {
                            super.onAdPaid(value)

                            ThemeUtils.logAdRevenue(applicationContext, value, s, mInterstitialAd?.responseInfo,
                                ThemeUtils.AD_FORMAT_INTERSTITIAL)
                        }
                    })
                }
            }, immediateAds = false)
        }
    }

    /**
     * super.onBackPressed() is never called, so the activity closes only through finish() in the
     * ad callback.
     */
    override fun onBackPressed() {

        Log.d("searchbug","onBackPressed: ")
        searchFragment?.let {

            // With no fragment, or when resetCategory() is false, the press is consumed and the
            // activity stays open.
            if(it.resetCategory()) {

                showInterstitialAd(callback = object : Handler.Callback {
                    override fun handleMessage(msg: Message): Boolean {
                        Log.d("searchbug","callback: ")
                        finish()
                        // The return value is not used by showInterstitialAd, so false has no
                        // effect.
                        return false
                    }
                })

            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views use
        // it.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_search)
        initViews()
        addSearchFragment()
        setToolbarFont()
    }
}
