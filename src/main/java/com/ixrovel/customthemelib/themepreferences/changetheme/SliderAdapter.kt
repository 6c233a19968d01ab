/*
 * Displays theme preview images, given as drawable resource ids, in a RecyclerView. Unless
 * ThemeUtils reports the user as ad-free, it also requests one native ad at construction and
 * inserts it as an extra row at adapter position 2 once it arrives. The ad callback appends to
 * nativeAds, sets adLoaded, publishes the list to AdLoadedDataHolder and refreshes the list. From
 * then on, getItemCount, getItemViewType and toDataPosition all shift image rows after position 2
 * by one. onCreateViewHolder picks AdHolder or SliderViewHolder by view type, and onBindViewHolder
 * fills the ad views from the first local or cached ad, or binds an image with Glide.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.customthemelib.databinding.ThemePagerItemBinding
import com.ixrovel.themelibrary.AdLoadedDataHolder
import com.ixrovel.themelibrary.NativeAdLoadUtils
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils

class SliderAdapter(
    private var items: ArrayList<Int>,private var context: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids compared in onCreateViewHolder and returned by getItemViewType; they only need
     * to differ from each other.
     */
    val adViewType = 8
    val sliderViewType = 7
    /**
     * Set to true only in the ad callback and never reset here; while false, adapter positions map
     * one-to-one onto items and no ad row exists.
     */
    var adLoaded = false

    /**
     * Ads delivered to this adapter in arrival order; only the first is ever bound.
     */
    private val nativeAds = ArrayList<NativeAd>()

    init {
        if (!ThemeUtils.isAdFree(context)) {
            loadNativeAds()
        }
    }

    private fun loadNativeAds() {
        if (context != null) {
            val adLoader = NativeAdLoadUtils()
            // Each delivered ad is appended and the holder receives the whole list.
            // notifyDataSetChanged then rebinds everything, because the item count and every
            // position after 2 change together.
            adLoader.loadNativeAd(context!!.getString(R.string.native_ad_unit_id), object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    nativeAds.add(nativeAd)
                    adLoaded = true
                    AdLoadedDataHolder.setLoadedAds(nativeAds)
                    notifyDataSetChanged()
                }
            })
        }
    }



    /**
     * Maps an adapter position to an index into items. With the ad shown, positions 0 and 1 map
     * unchanged, position 2 is the ad, and position 3 maps to 2. For example, with 5 items the
     * count is 6 and position 5 reads items[4]. Position 2 is never bound as an image while
     * adLoaded is true.
     */
    fun toDataPosition(position: Int): Int {
        return if (adLoaded && position >= 2) position - 1 else position
    }



    override fun getItemCount(): Int {
        return if (adLoaded) {
            items.size + 1 // Add ad to item count
        } else {
            items.size
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Only position 2 gets the ad type, matching the offset applied in toDataPosition.
        return if (position == 2 && adLoaded) {
            adViewType // Ad view type at position 2
        } else {
            sliderViewType // Regular item view type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdHolder) {
            // Try to get an ad loaded by this adapter
            var ad = if (nativeAds.size > 0) {
                // The try turns a failed lookup into null rather than an exception.
                try {
                    nativeAds.get(0)
                } catch (e: Exception) {
                    null
                }
            } else {
                // Try to get an ad cached in AdLoadedDataHolder
                val loadedAds = AdLoadedDataHolder.getLoadedAds()
                // If the cached list is empty, or its first element is not a NativeAd, the code
                // throws inside the try and leaves ad null.
                if (loadedAds != null) {
                    try {
                        loadedAds[0] as NativeAd
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

            // When no ad is available, the holder keeps its inflated layout untouched.
            ad?.let {
                // Set headline
                holder.getTvAdTitle()?.text = it.headline
                holder.getBtnAdCallToAction()?.text = it.callToAction
                // Reassigns the call-to-action view already wired in AdHolder's init; storeView is
                // pointed at the social-context text.
                holder.getUnifiedNativeAdView()?.callToActionView = holder.getBtnAdCallToAction()
                holder.getUnifiedNativeAdView()?.storeView = holder.getTvAdSocialContext()

                // Set up ad icon
                if (it.icon != null && it.icon?.drawable != null) {
                    (holder.getUnifiedNativeAdView()?.iconView as? ImageView)?.setImageDrawable(it.icon?.drawable)
                } else {
                    // Hides the icon slot when the ad supplies no icon drawable.
                    holder.getIconImageView()?.visibility = View.GONE
                }

                // Register the ad with its media view
                holder.getUnifiedNativeAdView()?.registerNativeAd(it, holder.getMvAdMedia())

            }
        } else {

            // The same mapped index is passed to bind, so the crown depends on the data index, not
            // the adapter position.
            val image = items[toDataPosition(position)]
            (holder as SliderViewHolder).bind(image, context, toDataPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == adViewType) {
            // Create ad ViewHolder
            val adView = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_full_screen_native_ad, parent, false)
            AdHolder(adView)
        } else {
            // Create regular item ViewHolder
            val binding = ThemePagerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SliderViewHolder(binding)
        }
    }

    class SliderViewHolder(val binding: ThemePagerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
         * 28 px.
         */
        fun dpToPx(context: Context, dipValue: Float): Int {
            val metrics = context.resources.displayMetrics
            return (dipValue * metrics.density + 0.5f).toInt()
        }

        /**
         * The first theme (index 0) gets no crown and every later one shows it. Images load as
         * resource ids with corners rounded by 10 dp.
         */
        fun bind(image: Int, context: Context, position: Int) {
            if (position==0){
                binding.crown.visibility = View.GONE
            }else{
                binding.crown.visibility = View.VISIBLE
            }
            Glide.with(context).load(image).transform(RoundedCorners(dpToPx(context, 10F))).into(binding.galleryAppDemoImg)
        }
    }



    /**
     * Looks up the ad layout's child views once and registers the headline, call-to-action, body,
     * advertiser, icon and AdChoices views with the NativeAdView. Every lookup is nullable, and
     * the getters below hand these views to onBindViewHolder.
     */
    class AdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        private var unifiedNativeAdView: NativeAdView? = null
        private var adMedia: MediaView? = null
        private var titleView: TextView? = null
        private var bodyView: TextView? = null
        private var socialContextView: TextView? = null
        private var sponsoredLabel: TextView? = null
        private var callToActionButton: Button? = null
        private var iconImageView: ImageView? = null

        init {
            unifiedNativeAdView = itemView.findViewById(R.id.ad_view)
            adMedia = itemView.findViewById(R.id.native_ad_media)
            titleView = itemView.findViewById(R.id.native_ad_title)
            // The as? cast leaves bodyView null instead of throwing if the found view is not a
            // TextView.
            bodyView = itemView.findViewById<View>(R.id.native_ad_body) as? TextView
            socialContextView = itemView.findViewById(R.id.native_ad_social_context)
            sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label)
            callToActionButton = itemView.findViewById(R.id.native_ad_call_to_action)

            unifiedNativeAdView?.headlineView = titleView
            unifiedNativeAdView?.callToActionView = callToActionButton
            unifiedNativeAdView?.bodyView = bodyView
            unifiedNativeAdView?.advertiserView = sponsoredLabel

            // The icon is searched inside the ad view only, not the whole item view.
            iconImageView = unifiedNativeAdView?.findViewById(R.id.ad_app_icon)
            unifiedNativeAdView?.iconView = unifiedNativeAdView?.findViewById(R.id.ad_app_icon)

            val choicesView = unifiedNativeAdView?.findViewById<AdChoicesView>(R.id.native_ad_choices)
            if (choicesView != null) {
                unifiedNativeAdView?.setAdChoicesView(choicesView)
            }


        }

        fun getTvAdTitle(): TextView? {
            return titleView
        }

        fun getBtnAdCallToAction(): Button? {
            return callToActionButton
        }

        fun getUnifiedNativeAdView(): NativeAdView? {
            return unifiedNativeAdView
        }

        fun getMvAdMedia(): MediaView? {
            return adMedia
        }

        fun getTvAdSocialContext(): TextView? {
            return socialContextView
        }

        fun getIconImageView(): ImageView? {
            return iconImageView
        }

    }

}
