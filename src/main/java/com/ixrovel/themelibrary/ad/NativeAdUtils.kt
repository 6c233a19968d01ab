/*
 * Loads Google Mobile Ads native ads and binds them into inflated layouts shown inside a
 * FrameLayout. showNativeAdInContainer first shows whatever ad NativeAdSingleton already holds,
 * then requests a fresh one through loadSingleNativeAd. That request runs on an IO coroutine tied
 * to the activity's lifecycle, hands the loaded ad to NativeAdSingleton.replaceNativeAd, and calls
 * back on the main dispatcher. populateNativeAdView inflates or reuses a layout, fills its text,
 * icon and rating fields, registers the asset views with the NativeAdView, and swaps the
 * container's content. Ad-free and ad-allowed checks gate each of these steps.
 */
package com.ixrovel.themelibrary.ad

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.hideView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Inflating with a null parent means the root element's layout attributes are not applied until
 * the view is added to a container.
 */
fun inflateBigAdView(activity: FragmentActivity): View {
    return activity.layoutInflater.inflate(R.layout.native_ad_big, null)
}

fun inflateSmallAdView(activity: FragmentActivity): View {
    return activity.layoutInflater.inflate(R.layout.native_ad_small, null)
}

/**
 * Does nothing when the app is ad-free or the activity is null. The callback runs only on a
 * successful load; a failed load is just logged, so callers never hear about it.
 */
fun loadSingleNativeAd(coustomAdId: String?, activity: FragmentActivity?, callback: (NativeAd) -> Unit) {
    if (!(ThemeUtils.isAdFree(ThemeAppContextImpl.getAppContext())) && activity != null) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A non-empty custom id takes precedence; otherwise the id comes from remote
                // config.
                val adId = if (!TextUtils.isEmpty(coustomAdId))
                    coustomAdId
                else RemotConfigUtils.getInSessionNativeAdId(ThemeAppContextImpl.getAppContext())
                // If the id is empty or ads are disabled, no request is made and the callback
                // never fires.
                if (!TextUtils.isEmpty(adId) && ThemeUtils.adsEnabled) {
                    val adRequest = NativeAdRequest.Builder(
                        adId!!, listOf(NativeAd.NativeAdType.NATIVE)
                    ).build()
                    NativeAdLoader.load(
                        adRequest, object :
                            NativeAdLoaderCallback {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                Log.d("native_tag", "onAdFailedToLoad: $loadAdError")
                            }

                            override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                                Log.d("native_tag", "onAdLoaded: $adId")
                                NativeAdSingleton.replaceNativeAd(unifiedNativeAd)
                                // The callback is posted to the main dispatcher so that it can
                                // safely touch views.
                                CoroutineScope(Dispatchers.Main).launch { callback(unifiedNativeAd) }
                            }
                        })
                }
            } catch (e: Exception) {
                // Ad loading failures are ignored
            }
        }
    }

}


/**
 * The view built for the cached ad is passed into the load callback so the fresh ad fills that
 * same view instead of inflating a second one. With no cached ad, that view stays null and the
 * fresh ad inflates its own.
 */
fun FragmentActivity.showNativeAdInContainer(
    layout: FrameLayout,
    coustomAdId: String?,
    adType: NativeAdType
) {
    if (!(ThemeUtils.isAdFree(this))) {
        var nativeAdView: View? = null
        val nativeAd = NativeAdSingleton.getNativeAd()
        if (nativeAd != null) {
            nativeAdView = this.populateNativeAdView(adType, layout, nativeAd, null)
        }
        loadSingleNativeAd(coustomAdId, this) {
            this.populateNativeAdView(adType, layout, it, nativeAdView)

        }
    }

}


/**
 * Returns the view that was placed in the layout, or null when ads aren't allowed or when the ad
 * or the layout is null.
 */
fun FragmentActivity?.populateNativeAdView(
    adType: NativeAdType,
    layout: FrameLayout?,
    nativeAd: NativeAd?,
    nativeAdView: View?
): View? {
    if (ThemeUtils.isAdAllowed(this) && nativeAd != null && layout != null) {
        // A supplied view is reused as is; otherwise adType picks the layout, and any type other
        // than the two listed falls back to the big one.
        val adView = nativeAdView ?: when (adType) {
            NativeAdType.NATIVE_AD_BIG -> {
                inflateBigAdView(this!!)
            }

            NativeAdType.NATIVE_AD_SMALL -> {
                inflateSmallAdView(this!!)
            }

            else -> {
                inflateBigAdView(this!!)
            }
        }
        if (adView == null) return null
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        nativeAdTitle?.text = nativeAd.headline

        val nativeAdIcon = adView.findViewById<ImageView>(R.id.native_ad_icon)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val nativeAdStars = adView.findViewById<RatingBar>(R.id.native_ad_stars)
        val nativeAdPrice = adView.findViewById<TextView>(R.id.native_ad_price)
        val nativeAdAdvertiser = adView.findViewById<TextView>(R.id.native_ad_advertiser)
        val nativeAdCallToAction = adView.findViewById<TextView>(R.id.native_ad_call_to_action)
        val nativeAdstore = adView.findViewById<TextView>(R.id.native_ad_store)

        // When a view is reused, the optional fields are hidden first so that values from the
        // previous ad don't linger. The when below then reveals only one of them.
        if (nativeAdView != null) {
            nativeAdstore?.hideView()
            nativeAdBody?.hideView()
            nativeAdStars?.hideView()
            nativeAdPrice?.hideView()
            nativeAdAdvertiser?.hideView()
            nativeAdstore?.hideView()
        }
        Log.d("generic_native", "showNativeAd: ${nativeAd}")
        if (nativeAd.icon != null) {
            nativeAdIcon?.setImageDrawable(nativeAd.icon?.drawable)
            nativeAdIcon?.visibility = View.VISIBLE
        }
        when {
            !TextUtils.isEmpty(nativeAd.body) -> {
                nativeAdBody?.visibility = View.VISIBLE
                nativeAdBody?.text = nativeAd.body
            }

            !TextUtils.isEmpty(nativeAd.price) || nativeAd.starRating != null -> {
                // Only a price is shown here; a rating without a price shows nothing
                if (!TextUtils.isEmpty(nativeAd.price)) {
                    // With a rating, the price is prefixed so it reads beside the stars; 4.5 stars
                    // with price "$0.99" shows "/ $0.99".
                    val price = if (nativeAd.starRating != null) {
                        "/ ${nativeAd.price}"
                    } else {
                        nativeAd.price
                    }
                    nativeAd.starRating?.let {
                        nativeAdStars?.rating = it.toFloat()
                    }

                    if (nativeAd.starRating != null) {
                        nativeAdStars?.visibility = View.VISIBLE
                    }
                    nativeAdPrice?.text = price
                    nativeAdPrice?.visibility = View.VISIBLE
                }
            }

            !TextUtils.isEmpty(nativeAd.advertiser) -> {
                nativeAdAdvertiser?.text = nativeAd.advertiser
                nativeAdAdvertiser?.visibility = View.VISIBLE
            }

            !TextUtils.isEmpty(nativeAd.store) -> {
                nativeAdstore?.text = nativeAd.store
                nativeAdstore?.visibility = View.VISIBLE
            }
        }
        // The root may itself be the NativeAdView; otherwise it is looked up by native_ad_view,
        // then by ad_view. If neither is found, nothing is registered, but the view is still added
        // to the layout.
        val nativeAdView = if ((adView is NativeAdView)) {
            adView
        } else {
            val findNativeAdView = adView.findViewById<NativeAdView?>(R.id.native_ad_view)
            findNativeAdView ?: adView.findViewById(R.id.ad_view)
        }
        nativeAdView?.setHeadlineView(adView.findViewById(R.id.native_ad_title))

        nativeAdView?.setBodyView(nativeAdBody)
        nativeAdView?.setIconView(nativeAdIcon)
        val addChoicesView = adView.findViewById<AdChoicesView>(R.id.native_ad_choices)
        if (addChoicesView != null && nativeAdView != null) {
            nativeAdView.setAdChoicesView(addChoicesView)
        }
        // The call-to-action text is replaced only when the ad supplies one; otherwise the
        // layout's own text stays. The view is registered either way.
        nativeAdCallToAction?.let {
            if (!TextUtils.isEmpty(nativeAd.callToAction))
                it.text = nativeAd.callToAction
            nativeAdView?.setCallToActionView(it)

        }

        // The media view may be null when the layout has none.
        nativeAdView?.registerNativeAd(nativeAd, adView.findViewById<MediaView?>(R.id.native_ad_media))
        // Clearing the container first means that a reused adView is detached before it is
        // re-added, which avoids adding a view that already has a parent.
        layout.removeAllViews()
        layout.addView(adView)
        return adView
    }
    return null
}
