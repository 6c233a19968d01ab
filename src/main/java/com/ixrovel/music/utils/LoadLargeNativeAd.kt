/*
 * Fills a large native ad layout from a NativeAd. bindViews looks up the ad's child views under a
 * root view, attachNativeAd stores the ad, and populateAdViews gives those views their ad roles,
 * fills them with the ad's content and registers the ad. Call them in that order, because
 * populateAdViews only reads the fields the other two set. Any field left null is skipped through
 * safe calls.
 */
package com.ixrovel.music.utils

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.music.videoplayer.R

class LoadLargeNativeAd(val activity: Activity) {

    var adContainer : View? = null
    var nativeAd: NativeAd? = null
    var adView : NativeAdView? = null
    var mediaView : MediaView? = null
    var bodyView : TextView? = null
    var advertiserView: TextView? = null
    var callToActionView : Button? = null
    var socialContextView: TextView? = null
    var headlineView : TextView? = null
    var iconView: ImageView? = null

    /**
     * A null root, or an id not found under it, leaves that field null, and populateAdViews then
     * skips it.
     */
    fun bindViews(root: View?) {
        adView = root?.findViewById(R.id.ad_view)
        mediaView = root?.findViewById(R.id.native_ad_media)
        bodyView = root?.findViewById(R.id.native_ad_body)
        advertiserView = root?.findViewById(R.id.native_ad_sponsored_label)
        callToActionView = root?.findViewById(R.id.native_ad_call_to_action)
        socialContextView = root?.findViewById(R.id.native_ad_social_context)
        iconView = root?.findViewById(R.id.native_ad_icon)
        headlineView = root?.findViewById(R.id.native_ad_title)
        adContainer = root?.findViewById(R.id.native_ads)
    }

    fun attachNativeAd(unifiedNativeAd: NativeAd){
        nativeAd = unifiedNativeAd
    }

    /**
     * The view roles are assigned even when nothing is shown. The container becomes visible only
     * when addLoaded is true and an ad is attached; for example, addLoaded true with no ad
     * attached hides it. Exceptions are swallowed, so a failure partway through can leave the
     * container visible with views only partly filled.
     */
    fun populateAdViews(addLoaded:Boolean) {
       try {

           adView?.headlineView = headlineView
           adView?.bodyView = bodyView
           adView?.advertiserView = advertiserView
           adView?.callToActionView = callToActionView


           adView?.findViewById<AdChoicesView>(R.id.native_ad_choices)?.let {
               adView?.adChoicesView = it
           }

           if (addLoaded) {


               if(nativeAd != null) {

                   adContainer?.visibility = View.VISIBLE

                   if (bodyView != null) {
                       bodyView?.setText(nativeAd?.body)
                   }

                   if (socialContextView != null) {
                       // This view shows the advertiser text and is also registered as the store
                       // view below.
                       socialContextView?.setText(nativeAd?.advertiser)
                   }
                   if (callToActionView != null) {

                       callToActionView?.setText(nativeAd?.callToAction)
                   }

                   adView?.storeView = socialContextView
                   adView?.iconView = iconView

                   if (headlineView != null) {
                       headlineView?.setText(nativeAd?.headline)
                   }

                   // When the ad has no icon, the icon view is set to GONE so no empty image space
                   // remains.
                   if (nativeAd?.icon != null) {
                       (adView?.iconView as? ImageView)?.setImageDrawable(nativeAd?.icon?.drawable)
                       adView?.iconView?.visibility = View.VISIBLE
                   } else {
                       adView?.iconView?.visibility = View.GONE
                   }

                   // The non-null assertion relies on the null check that guards this branch.
                   adView?.registerNativeAd(nativeAd!!, mediaView)
               } else {
                   adContainer?.visibility = View.GONE
               }
           }
           else{
               adContainer?.visibility = View.GONE
           }

       }
       catch (ignored: Exception) {
           // Ad rendering failures are ignored
       }

    }
}
