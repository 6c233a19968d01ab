/*
 * Shows the ad cached in FullScreenNativeAdUtils in full screen, with a five-second countdown
 * before it can be closed. onCreate inflates the outer layout, attaches a paid-event logger to the
 * ad, binds the ad into a separately inflated NativeAdView placed in native_ad_frame, starts the
 * timer and forces a fresh load for the next show. Until the timer finishes, back presses are
 * ignored; the close button and back both call the stored dismissCallback before finishing.
 * ThemeUtils.isFullScreenAdShowing is set during creation and cleared in onDestroy.
 */
package com.ixrovel.themelibrary.adsutils

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.databinding.LayoutFullScreenNativeAdBinding
import com.ixrovel.themelibrary.databinding.LayoutNativeFullScreenAdBinding

class FullscreenNativeAdActivity : AppCompatActivity() {
    /**
     * Blocks onBackPressed until the countdown's onFinish runs.
     */
    private var backLocked = true
    private var nativeAd: NativeAd? = null
    private var nativeBinding: LayoutNativeFullScreenAdBinding? = null
    private var fullScreenBinding: LayoutFullScreenNativeAdBinding? = null
    private var adTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Immersive fullscreen flags are set before super.onCreate, and any exception or error
            // here is ignored so the activity still opens.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        } catch (_: Exception) {
        } catch (_: Error) {
        }

        super.onCreate(savedInstanceState)

        fullScreenBinding = LayoutFullScreenNativeAdBinding.inflate(layoutInflater)
        setContentView(fullScreenBinding?.root)
        ThemeUtils.isFullScreenAdShowing = true
        // finish() does not end onCreate; the rest still runs, and with no ad bindAdView returns
        // at once without registering anything.
        if (FullScreenNativeAdUtils.loadedAd == null) finish()
        FullScreenNativeAdUtils.loadedAd?.let {
            nativeAd = it
            it.setAdEventCallback(object : NativeAdEventCallback {
                override fun onAdPaid(value: AdValue) {
                    // Revenue is logged with the fsn_native string as its label and the native ad
                    // type.
                    ThemeUtils.logAdPaidEvent(ThemeAppContextImpl.getAppContext(), value, getString(R.string.fsn_native), nativeAd?.responseInfo, "AD_TYPE_NATIVE")
                }

                override fun onAdImpression() { }
            })
        }
        ThemeUtils.isFullScreenAdShowing = true
        nativeBinding = LayoutNativeFullScreenAdBinding.inflate(layoutInflater)
        val adView: NativeAdView? = nativeBinding?.root

        if (adView == null) {
            finish()
            return
        }


        // Binds from the shared loadedAd rather than the local copy; both refer to the same ad
        // unless the cache changed in between.
        bindAdView(FullScreenNativeAdUtils.loadedAd, adView)

        // Clearing the frame first leaves only this ad view in it.
        findViewById<FrameLayout>(R.id.native_ad_frame)?.removeAllViews()
        findViewById<FrameLayout>(R.id.native_ad_frame)?.addView(adView)

        startAdTimer()
        // force=true skips the one-hour cache check, so a new request starts unless one is already
        // loading; its result replaces loadedAd while this activity keeps its own reference.
        FullScreenNativeAdUtils.loadFullScreenNativeAd(this@FullscreenNativeAdActivity, true)
        ThemeUtils.isFullScreenAdShowing = true
    }

    /**
     * Registers the binding's views as the ad's asset views, fills them from the ad, then
     * registers the ad with the media view. A missing body or call to action is made INVISIBLE so
     * its space is kept, while a missing icon is GONE.
     */
    private fun bindAdView(nativeAd: NativeAd?, adView: NativeAdView) {
        if (nativeAd == null) return
        adView.setHeadlineView(nativeBinding?.adHeadline)
        adView.setBodyView(nativeBinding?.adBody)
        adView.setCallToActionView(nativeBinding?.adCallToAction)

        val adChoices = adView.findViewById<AdChoicesView>(R.id.native_ad_choices)
        if (adChoices != null) {
            adView.setAdChoicesView(adChoices)
        }
        val appIcon = nativeBinding?.adAppIcon
        appIcon?.clipToOutline = true
        adView.iconView = appIcon
        nativeBinding?.adHeadline?.text = nativeAd.headline

        nativeBinding?.adMedia?.setMediaContent(nativeAd.mediaContent)
        if (nativeAd.body == null) {
            nativeBinding?.adBody?.visibility = View.INVISIBLE
            nativeBinding?.adBody?.text = ""
        } else {
            nativeBinding?.adBody?.visibility = View.VISIBLE
            nativeBinding?.adBody?.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            nativeBinding?.adCallToAction?.visibility = View.INVISIBLE
            nativeBinding?.adCallToAction?.text = ""
        } else {
            nativeBinding?.adCallToAction?.visibility = View.VISIBLE
            nativeBinding?.adCallToAction?.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            nativeBinding?.adAppIcon?.visibility = View.GONE
        } else {
            nativeBinding?.adAppIcon?.visibility = View.VISIBLE
            nativeBinding?.adAppIcon?.setImageDrawable(
                nativeAd.icon?.drawable
            )
        }

        // Comes after every asset view has been set and filled.
        adView.registerNativeAd(nativeAd, nativeBinding?.adMedia)

    }

    private fun startAdTimer() {
        val progressBar = nativeBinding?.progressBar
        val tvTimer = nativeBinding?.tvTimer
        val closeButton = fullScreenBinding?.btnClose
        val layout = nativeBinding?.timerContainer

        // Runs for 5000 ms with a tick about every 1000 ms.
        val countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                layout?.visibility = View.GONE
                closeButton?.visibility = View.VISIBLE
                backLocked = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one rounds up: with 4,600 ms left the text reads 5, with
                // 350 ms left it reads 1.
                val totalSeconds = millisUntilFinished / 1000 + 1
                tvTimer?.text = totalSeconds.toString()
                // Progress is in milliseconds against a max of 5000, so the bar drains from full
                // toward empty.
                progressBar?.progress = millisUntilFinished.toInt()
                Log.d("progress_tag", "$progressBar onTick: $millisUntilFinished")
            }

        }

        // The max is set before start so the first tick is scaled against 5000.
        progressBar?.max = 5000
        adTimer = countDownTimer
        countDownTimer.start()

        // Reports dismissal through the callback stored by showAd, then finishes.
        closeButton?.setOnClickListener {
            FullScreenNativeAdUtils.dismissCallback?.onAdDismissedFullScreenContent()
            finish()
        }
    }


    override fun onBackPressed() {
        // Until the timer's onFinish, back does nothing; afterwards it reports dismissal and then
        // does the normal back action.
        if (backLocked) return
        FullScreenNativeAdUtils.dismissCallback?.onAdDismissedFullScreenContent()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling keeps onFinish from touching views after the activity is destroyed.
        adTimer?.cancel()
        adTimer = null
        super.onDestroy()
        // Cleared after super.onDestroy, so the flag stays true for the activity's whole lifetime.
        ThemeUtils.isFullScreenAdShowing = false

    }


}
