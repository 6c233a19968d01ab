/*
 * Holds at most one native ad that serves as a banner backfill. loadNativeAd requests it from the
 * Google Mobile Ads native loader, and the callback stores it in the shared nativeAd field.
 * showNativeAd later inflates a NativeAdView from that field into a caller's container. A show can
 * only succeed after a load has delivered an ad or setNativeAd supplied one. Showing does not
 * clear the ad, so repeated shows reuse the same one.
 */
package com.ixrovel.themelibrary.ad

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NativeAdAsBannerBackFillContainer {
    private var nativeAd: NativeAd? = null
    private var loadTime: Long = 0
    private var loading = false

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    fun loadNativeAd(activity: Context?, adLoaded: (() -> Unit)?) {
        // Allows only one load in flight at a time. Nothing loads while ThemeUtils.bannerAdsEnabled is false.
        if (activity == null || loading || !ThemeUtils.bannerAdsEnabled) return
        // If the resource lookup or the load call throws, runCatching hides the error, loading
        // stays false and adLoaded is never called.
        kotlin.runCatching {
            val loadId = activity.getString(R.string.back_fill_native_ad)
            NativeAdLoader.load(
                NativeAdRequest.Builder(
                    loadId,
                    listOf(NativeAd.NativeAdType.NATIVE)
                ).build(),
                object : NativeAdLoaderCallback {
                    override fun onNativeAdLoaded(ad: NativeAd) {
                        Log.d("native_back_fill","onAdLoaded")
                        setNativeAd(ad)
                        loadTime = System.currentTimeMillis()
                        loading = false
                        // adLoaded runs on a Default-dispatcher background thread, so a caller
                        // that touches views, for example through showNativeAd, must switch to the
                        // main thread itself.
                        CoroutineScope(Dispatchers.Default).launch {
                            adLoaded?.invoke()
                        }
                    }
                    // A failure only clears the flag. adLoaded is not called, and any earlier ad
                    // stays available to showNativeAd.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.d("native_back_fill","onAdFailedToLoad: $adError")
                        loading = false
                    }
                }
            )
            loading = true
        }
    }

    fun showNativeAd(container: ViewGroup?, activity: FragmentActivity?): Boolean {
        // Returns false without touching the container when the ad or any argument is missing.
        if (activity == null || nativeAd == null || container == null) return false
        try {
            // Inflated with no parent, so the layout's root must be a NativeAdView or the method
            // returns false.
            val view = LayoutInflater.from(activity).inflate(R.layout.layout_native_ad_as_banner_backfill, null)
            val adView = view as? NativeAdView ?: return false
            val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
            val nativeAdCallToAction = adView.findViewById<TextView>(R.id.native_ad_call_to_action)
            val nativeAdIcon = adView.findViewById<View>(R.id.native_ad_icon)
            val nativeAdChoices = adView.findViewById<AdChoicesView>(R.id.native_ad_choices)
            // The asset views are assigned before registerNativeAd below, so the SDK knows which
            // view shows which asset.
            adView.headlineView = nativeAdTitle
            adView.bodyView = nativeAdBody
            adView.callToActionView = nativeAdCallToAction
            adView.iconView = nativeAdIcon
            if (nativeAdChoices != null) {
                adView.setAdChoicesView(nativeAdChoices)
            }
            nativeAdTitle?.text = nativeAd?.headline
            nativeAdBody?.text = nativeAd?.body
            nativeAdCallToAction?.text = nativeAd?.callToAction
            val icon = nativeAd?.icon
            // With no icon the view is set to GONE, so it takes no space.
            if (icon != null) {
                nativeAdIcon?.background = nativeAd?.icon?.drawable
                nativeAdIcon?.visibility = View.VISIBLE
            } else {
                nativeAdIcon?.visibility = View.GONE
            }
            adView.registerNativeAd(nativeAd!!, null)
            // Replaces whatever the container held, so it ends up showing only this ad.
            container.removeAllViews()
            container.addView(adView)
            return true
        } catch (e: Exception) {
            Log.d("dadsnative", "showNativeAd:exp ${e.message}")
            return false
        }
    }
}
