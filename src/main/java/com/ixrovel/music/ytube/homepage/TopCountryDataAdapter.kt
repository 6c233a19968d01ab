/*
 * Shows a grid of top-country entries and can put one native ad card into the list at a random
 * slot. The list and the ad arrive separately: updateAndNoitfy replaces the entries and picks a
 * new slot, and updateNativeAd stores the ad and turns the slot on. While an ad is loaded,
 * getItemCount, getItemViewType and getItemPosition all read the shared addLoaded and adPosition
 * state to shift adapter positions around that slot. A remote-config flag read once at
 * construction picks the ad layout and which view is the ad's click target.
 */
package com.ixrovel.music.ytube.homepage

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.model.TopCountryResponse

class TopCountryDataAdapter(val activity: Activity?, var items: ArrayList<TopCountryResponse.TopCountryData>?,
                            val mCountryOnClickListener: CountryOnClickListener?, val isNameVisible: Boolean?, val isTrendingCountryFlag:Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the entry under a tapped row, looked up through the position mapped by
     * getItemPosition.
     */
    interface CountryOnClickListener {
        fun onCountryClick(item: TopCountryResponse.TopCountryData?)
    }

    val TYPE_ITEM = 2
    val TYPE_AD = 1
    /**
     * Read only when the adapter is built, so a later change to the remote value does not affect
     * an adapter that already exists.
     */
    var iconAdValue: Boolean = RemotConfigUtils.isOnlineTupleNativeIconAdEnabled(activity)

    private var mUnifiedNativeAd: NativeAd? = null
    /**
     * Stays true once an ad has arrived, because updateNativeAd ignores null and nothing resets
     * it.
     */
    private var addLoaded = false
    var adPosition: Int = 1

    init {
        if (items != null && items!!.size > 0) {
            // The slot is drawn from 0 to size-1, so the ad never takes the final position: with 5
            // entries the count becomes 6 and the last row is always an entry.
            adPosition = (0 until items!!.size).random()
        }
    }

    override fun getItemCount(): Int {
        // An empty or null list gives 0 rows even when an ad is loaded, so the ad never shows on
        // its own.
        if (items != null && items!!.size > 0) {
            if (addLoaded) return items!!.size + 1
            else return items!!.size
        } else {
            return 0
        }
    }

    // Items after the ad slot are shifted back by one
    fun getItemPosition(pos: Int): Int {
        // With adPosition 2 and 5 entries, adapter positions 0 and 1 map to entries 0 and 1,
        // position 2 is the ad, and positions 3 to 5 map to entries 2 to 4.
        if(addLoaded && pos > adPosition) {
            val newPosition = pos-1
            if(newPosition < 0) return 0
            return newPosition
        } else {
            return pos
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This must agree with getItemPosition and getItemCount, or entries would be skipped or
        // shown twice around the ad.
        return if (addLoaded && position == adPosition) {
            TYPE_AD
        } else {
            TYPE_ITEM
        }
    }


    override fun onBindViewHolder(hol: RecyclerView.ViewHolder, pos: Int) {
        when (hol) {
            is ViewHolder -> {
                hol.bindItems(getItemPosition(pos))
            }

            is AdHolder -> {
                if (mUnifiedNativeAd == null) {
                } else {
                    hol.apply {
                        tvAdTitle?.text = mUnifiedNativeAd!!.headline
                        btnAdCallToAction?.text = mUnifiedNativeAd!!.callToAction
                        // With the icon layout, the headline text is the click target; otherwise
                        // the button is. This repeats the choice made in AdHolder.init.
                        if (iconAdValue) {
                            unifiedNativeAdView?.setCallToActionView(tvAdTitle)
                        } else {
                            unifiedNativeAdView?.setCallToActionView(btnAdCallToAction)
                        }

                        try {
                            unifiedNativeAdView?.setIconView(iconImageView)
                            mvAdMedia?.visibility = View.VISIBLE

                            // The icon image is shown only when the ad supplies a drawable;
                            // otherwise the icon view is hidden so that no blank space is left.
                            val nativeAdImage = mUnifiedNativeAd?.icon
                            if (nativeAdImage?.drawable != null) {
                                (unifiedNativeAdView?.iconView as? ImageView)?.setImageDrawable(
                                    nativeAdImage.drawable
                                )
                                unifiedNativeAdView?.iconView?.visibility = View.VISIBLE
                            } else {
                                unifiedNativeAdView?.iconView?.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }

                        // The ad is registered after the headline, call-to-action and icon views
                        // are assigned, so those assigned views are the ones the ad uses.
                        unifiedNativeAdView?.registerNativeAd(mUnifiedNativeAd!!, null)
                    }
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bindItems(position: Int) {
            if (items != null) {
                items!!.size
            }
            // The click handler keeps the mapped position from bind time and checks it against the
            // current list size before calling the listener.
            itemView.setOnClickListener {
                items?.let {
                    if (position < it.size)
                        mCountryOnClickListener?.onCountryClick(it[position])
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The ad layout follows iconAdValue, and every ad layout must contain the view IDs that
        // AdHolder looks up.
        return if (viewType == TYPE_AD) {
            var view: View
            if (iconAdValue) {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.native_icon_ad, parent, false)
            } else {
                view = LayoutInflater.from(parent.context)
                    .inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_grid_online_small, parent, false)
            }

            AdHolder(view)
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    com.ixrovel.music.videoplayer.R.layout.top_country_item, parent, false
                )
            )
        }
    }


    fun updateAndNoitfy(item: List<TopCountryResponse.TopCountryData>?) {
        items = item!! as ArrayList<TopCountryResponse.TopCountryData>
        if (items != null && items!!.size > 0) {
            // A new list gets a new random ad slot; an empty list keeps the previous adPosition.
            adPosition = (0 until items!!.size).random()
        }
        notifyDataSetChanged()
    }

    fun updateNativeAd(mUnifiedNativeAd: NativeAd?) {
        // A null ad leaves the current ad and slot unchanged.
        if (mUnifiedNativeAd != null) {
            this.mUnifiedNativeAd = mUnifiedNativeAd
            addLoaded = true
            notifyDataSetChanged()
        }
    }

    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        var unifiedNativeAdView: NativeAdView? = null
        var mvAdMedia: MediaView? = null
        var tvAdTitle: TextView? = null
        var btnAdCallToAction: Button? = null
        var iconImageView: ImageView? = null

        /**
         * Each view lookup may return null, and each later use goes through a safe call, so a
         * layout missing a view simply skips that part.
         */
        init {
            unifiedNativeAdView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view)
            mvAdMedia = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media)
            tvAdTitle = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title)
            btnAdCallToAction = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action)
            iconImageView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon)
            unifiedNativeAdView?.headlineView = tvAdTitle
            if (iconAdValue) {
                unifiedNativeAdView?.setCallToActionView(tvAdTitle)
            } else {
                unifiedNativeAdView?.setCallToActionView(btnAdCallToAction)
            }

            val adChoices: AdChoicesView? =
                unifiedNativeAdView?.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_choices)
            // The AdChoices view is attached only when the inflated layout contains one.
            if (adChoices != null) unifiedNativeAdView?.setAdChoicesView(adChoices)
        }
    }


}
