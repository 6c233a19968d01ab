/*
 * Hosts one Google Mobile Ads AdView inside a BaseAdView and loads banners into it once a size is
 * known. loadWhenLaidOut works out an AdSize from the banner type, either at once or on the first
 * layout change, resizes the child to it and calls loadAd. Later calls skip the sizing because
 * sizeApplied is set. loadAd adds a collapsible extra for collapsible types at most once per
 * cbFetchIntervalSec and reports back through onDone on load, refresh and failure.
 */
package com.ixrovel.themelibrary.bannerPluginLib.core

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRefreshCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.bannerPluginLib.BannerPlugin

@SuppressLint("ViewConstructor")
internal class BannerAdView(private val activity: Activity, val adUnitId: String, private val bannerType: BannerPlugin.BannerType, refreshRateSec: Long?, private val cbFetchIntervalSec: Int) : BaseAdView(activity, refreshRateSec) {

    /**
     * The only child view, which receives every request; it starts as WRAP_CONTENT and gets a
     * fixed pixel size once the ad size is applied.
     */
    private val adView = AdView(activity)
    var adSize: AdSize? = null
    /**
     * Once true, adSize is never recomputed, so a later change in this view's width keeps the
     * first size.
     */
    private var sizeApplied = false

    // Track last collapsible request time to respect interval
    private var lastRequestTimeMillis = 0L

    init {
        // The params type is picked by matching this container against FrameLayout or
        // LinearLayout.
        val params = createLayoutParams(this)
        addView(adView, params)
    }

    override fun loadWhenLaidOut(onDone: () -> Unit) {
        if (!sizeApplied) {
            // Waiting for layout matters because computeAdSize reads this view's width; before
            // layout the width is 0 and it falls back to the full screen width.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                // Apply size on layout change and trigger load
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing the listener first means the size is applied and a load started
                        // only once, not on every later layout pass.
                        v.removeOnLayoutChangeListener(this)
                        adSize = computeAdSize(bannerType)
                        // The cast holds because the params were set by addView in init.
                        adView.layoutParams = (adView.layoutParams as ViewGroup.LayoutParams).apply {
                            width = adSize?.getWidthInPixels(activity) ?: 0
                            height = adSize?.getHeightInPixels(activity) ?: 0
                        }
                        sizeApplied = true
                        loadAd(onDone)
                    }
                })
            } else {
                // Already laid out: apply size and trigger load
                adSize = computeAdSize(bannerType)
                adView.layoutParams = (adView.layoutParams as ViewGroup.LayoutParams).apply {
                    width = adSize?.getWidthInPixels(activity) ?: 0
                    height = adSize?.getHeightInPixels(activity) ?: 0
                }
                sizeApplied = true
                loadAd(onDone)
            }
        } else {
            // Size already applied, so each further call just sends a new request with the stored
            // adSize.
            loadAd(onDone)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ad view when this view leaves the window.
        adView.destroy()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
    }

    private fun loadAd(onDone: () -> Unit) {
        // When banner ads are disabled or no size is set, this returns without calling onDone, so
        // the caller gets no callback for this attempt.
        if (!ThemeUtils.bannerAdsEnabled) return
        // Load ad into the provided adView
        val size = adSize ?: return
        val builder = BannerAdRequest.Builder(adUnitId, size)

        if (bannerType == BannerPlugin.BannerType.CollapsibleTop || bannerType == BannerPlugin.BannerType.CollapsibleBottom) {
            // Respect per-view interval
            BannerPlugin.log("shouldRequestCollapsible() = ${shouldRequestCollapsible()}")
            // With cbFetchIntervalSec = 60, a request at t=0 carries the extra, one at t=30s goes
            // out as a plain banner, and one at t=60s carries it again. The first request always
            // qualifies, because lastRequestTimeMillis starts at 0.
            if (shouldRequestCollapsible()) {
                val gravity = if (bannerType == BannerPlugin.BannerType.CollapsibleTop) "top" else "bottom"
                builder.setGoogleExtrasBundle(Bundle().apply { putString("collapsible", gravity) })
                // The timestamp moves only when the extra is sent, so plain requests don't push
                // back the next collapsible one.
                lastRequestTimeMillis = System.currentTimeMillis()
            }
        }

        adView.loadAd(builder.build(), object : AdLoadCallback<BannerAd> {
            override fun onAdLoaded(ad: BannerAd) {
                // onDone can run many times for one loadAd: once here, then once for each refresh,
                // whether it succeeded or failed.
                onDone()
                ad.setAdEventCallback(object : BannerAdEventCallback {
                    override fun onAdImpression() { /* no-op */ }
                    override fun onAdClicked() { /* no-op */ }
                    override fun onAdPaid(adValue: AdValue) {
                        super.onAdPaid(adValue)
                        ThemeUtils.logAdPaidEvent(
                            activity,
                            adValue,
                            adUnitId,
                            ad.responseInfo,
                            ThemeUtils.BANNER_AD_TYPE
                        )
                    }
                })
                ad.setBannerAdRefreshCallback(object : BannerAdRefreshCallback {
                    override fun onAdRefreshed() { onDone() }
                    override fun onAdFailedToRefresh(error: LoadAdError) { onDone() }
                })
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                onDone()
            }
        })
    }

    private fun computeAdSize(type: BannerPlugin.BannerType): AdSize {
        return when (type) {
            BannerPlugin.BannerType.Standard -> AdSize.BANNER
            BannerPlugin.BannerType.Adaptive,
            BannerPlugin.BannerType.CollapsibleBottom,
            BannerPlugin.BannerType.CollapsibleTop -> {
                val displayMetrics = activity.resources.displayMetrics
                // For example, with width 0 on a 1080 px screen at density 2.75, 1080 / 2.75 =
                // 392.7, which truncates to 392 dp.
                val adWidthPixels = if (width == 0) displayMetrics.widthPixels.toFloat() else width.toFloat()
                val density = displayMetrics.density
                val adWidth = (adWidthPixels / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            }
        }
    }

    /**
     * FrameLayout and LinearLayout parents get centred params, and any other container gets
     * FrameLayout params with no gravity.
     */
    private fun createLayoutParams(container: ViewGroup): ViewGroup.MarginLayoutParams {
        return when (container) {
            is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
            is LinearLayout -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
            else -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun shouldRequestCollapsible(): Boolean {
        val now = System.currentTimeMillis()
        // Multiplying by a Long avoids Int overflow. An interval of 0 or less makes every request
        // collapsible.
        val intervalMs = cbFetchIntervalSec * 1000L
        return now - lastRequestTimeMillis >= intervalMs
    }
}
