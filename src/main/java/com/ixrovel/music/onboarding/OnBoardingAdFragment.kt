/*
 * Shows a native ad as one onboarding page, with a next button that forwards to the host
 * activity's onNextClicked. On attach the host is cast to AdLoadListener, and it is asked for its
 * ad when the view is created. A full-screen ad layout is inflated into the container. When an ad
 * is present, the layout is filled with its headline, call to action, icon and media. The listener
 * reference is dropped in onDestroy.
 */
package com.ixrovel.music.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.music.AdLoadListener
import com.ixrovel.music.videoplayer.R

class OnBoardingAdFragment : Fragment() {

    private var adLoadListener: AdLoadListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host does not implement AdLoadListener, and in that case no ad
        // layout is added.
        adLoadListener = activity as? AdLoadListener
    }

    companion object {
        fun create(): OnBoardingAdFragment {
            return OnBoardingAdFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.onboarding_ad_fragment, container, false)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoadListener =null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.nextButtonOnb)?.setOnClickListener {
            onNextButtonClick()
        }
        // The ad is read only once, when the view is created. With no ad, the layout is still
        // added but left unfilled.
        adLoadListener?.let {
            val nativeAd = it.getNativeAd()

            val adViewInflate = LayoutInflater.from(context).inflate(com.ixrovel.themelibrary.R.layout.common_full_screen_native_ad, null)
            view.findViewById<FrameLayout>(R.id.native_ad_container)?.addView(adViewInflate)

            nativeAd?.let {
                populateNativeAdView(it, adViewInflate)
            }
        }

    }

    /**
     * Lets the ad page move the pager forward like the other pages do. It does nothing if the host
     * is not an OnBoardingListener.
     */
    private fun onNextButtonClick() {
       (activity as? OnBoardingFragment.OnBoardingListener)?.onNextClicked()
    }

    /**
     * Each asset view is found in the inflated layout, filled from the ad and registered with the
     * NativeAdView. Every lookup tolerates null, so a layout that lacks a view simply skips that
     * asset.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: View) {
        val nativeAdView = adView.findViewById<NativeAdView>(com.ixrovel.themelibrary.R.id.ad_view)

        // Set the media view.
        val adMedia = adView.findViewById<MediaView>(com.ixrovel.themelibrary.R.id.native_ad_media)

        // Set other ad assets.
        val adHead = adView.findViewById<TextView>(com.ixrovel.themelibrary.R.id.native_ad_title)

        adHead?.text =nativeAd.headline
        val adActionView = adView.findViewById<TextView>(com.ixrovel.themelibrary.R.id.native_ad_call_to_action)
        adActionView?.text = nativeAd.callToAction
        nativeAdView?.setHeadlineView(adHead)
        nativeAdView?.setCallToActionView(adActionView)
        val nativeAdAppIcon = adView.findViewById<ImageView>(com.ixrovel.themelibrary.R.id.ad_app_icon)

        nativeAdView?.setIconView(nativeAdAppIcon)
        val adChoicesView = nativeAdView?.findViewById<AdChoicesView>(com.ixrovel.themelibrary.R.id.native_ad_choices)
        // AdChoices is registered only when the layout provides a view for it.
        if (adChoicesView != null)
            nativeAdView?.setAdChoicesView(adChoicesView)
        // The icon is hidden when the ad has no icon or no drawable, so no empty image area is
        // shown.
        if (nativeAd.icon == null || nativeAd.icon?.drawable == null) {
            nativeAdAppIcon?.visibility = View.GONE
        } else {
            nativeAdAppIcon?.setImageDrawable(nativeAd.icon?.drawable)
            nativeAdAppIcon?.visibility = View.VISIBLE
        }
        // Registration comes after all asset views are set, and the media view is passed in here.
        nativeAdView?.registerNativeAd(nativeAd, adMedia)
    }

}
