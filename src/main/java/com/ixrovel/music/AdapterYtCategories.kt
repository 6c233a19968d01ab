/*
 * Lists category tags in a RecyclerView, with at most one ad row placed at position 0.
 * getItemViewType decides the row kind: a Google native ad wins over the cross-promotion appInfo,
 * and all other rows are categories. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. getItemPosition moves the tag index back by one whenever an ad row
 * exists. Set tags and context before the list is shown, because both are lateinit.
 */
package com.ixrovel.music

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixrovel.themelibrary.TagModel
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.bindAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse

class AdapterYtCategories : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * getItemCount reads it on the first layout pass.
     */
    lateinit var tags : List<TagModel>
    lateinit var context: Context
    /**
     * Setting or clearing nativeAd or appInfo changes both the row count and the tag offset, so
     * the list must be refreshed after either change.
     */
    var nativeAd : NativeAd? = null
    var appInfo: AppDataResponse.AppInfoData? = null

    // The first row is taken by an ad when one is present
    private fun getItemPosition(position: Int): Int {
        // With an ad present, adapter position 3 maps to tags[2]; without one, it maps to tags[3].
        return if (nativeAd == null && appInfo == null) position else position - 1
    }

    override fun getItemCount(): Int {
        // For example, 5 tags plus a native ad or appInfo give 6 rows.
        return if (nativeAd == null && appInfo == null) tags.size
        else tags.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // The index is worked out when the row is bound and captured by the click
                // listener, so it reflects the ad state at bind time.
                val index = getItemPosition(position)
                holder.itemView.setOnClickListener {
                    openCategoryDetails(index, it)
                }
            }

            is AdHolder -> {
                // An AdHolder exists only when nativeAd was non-null at getItemViewType; this
                // check skips binding if the ad was cleared since then.
                if(nativeAd != null) {
                    try {
                        holder.tvAdTitle?.text = nativeAd?.headline
                        holder.btnAdCallToAction?.text = nativeAd?.callToAction
                        holder.mvAdMedia?.visibility = View.VISIBLE

                        // With no icon drawable the image view is hidden, so no empty image slot
                        // shows.
                        if (nativeAd?.icon == null || nativeAd?.icon?.drawable == null) {
                            holder.iconImageView?.visibility = View.GONE
                        } else {
                            holder.iconImageView?.setImageDrawable(nativeAd?.icon?.drawable);
                            holder.iconImageView?.visibility = View.VISIBLE
                        }

                        // The asset views are filled before setNativeAd. Any exception is
                        // swallowed, which can leave the row partly filled.
                        holder.unifiedNativeAdView?.setNativeAd(nativeAd!!)
                    }catch (ex : Exception) {

                    }
                }
            }

            is HomeAdHolder -> {
                appInfo?.let {
                    // The trailing false is passed as it stands to bindAdHolder.
                    bindAdHolder(context, it, holder, false)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The super value is discarded; only the value below decides the type.
        super.getItemViewType(position)
        // Only row 0 can be an ad. nativeAd is checked first, so when both sources are set the
        // cross-promotion row never appears.
        return if (position == 0) {
            when {
                nativeAd != null -> 1
                appInfo != null -> 2
                else -> 0
            }
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These values match getItemViewType: 1 is a native ad, 2 is cross-promotion, and anything
        // else is a category row.
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_new,parent,false)
                return AdHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(com.ixrovel.themelibrary.R.layout.native_home_ad_layout, parent, false)
                return HomeAdHolder(view)
            }


            else -> {
                // Category rows inflate with the adapter's context, not the parent's.
                val view =
                    LayoutInflater.from(context)
                        .inflate(com.ixrovel.music.videoplayer.R.layout.yt_category_item, parent, false)
                return ViewHolder(view)
            }
        }
    }

    private fun openCategoryDetails(index: Int, view: View) {
        // Without internet no screen opens; a dialog is shown instead. The extra keys must match
        // those YtCategoryDetailsActivity reads.
        if (ThemeUtils.isInternetAvailable(context)) {
            val intent = Intent(context, YtCategoryDetailsActivity::class.java)
            intent.putExtra("cat_name", tags[index].name)
            intent.putExtra("cat_id", tags[index].id)
            context.startActivity(intent)
        } else {
            ThemeUtils.showNoInternetDialog(context)
        }

    }

    /**
     * Holds no view references; the row is only given a click listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup may return null if the id is absent, and later safe calls then skip that
         * view.
         */
        var unifiedNativeAdView: NativeAdView? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view)
        var mvAdMedia: MediaView? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media)
        var tvAdTitle: TextView? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title)
        var bodyView: TextView? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body)
        var socialContextView: TextView? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context)
        var sponsoredLabelView: TextView? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label)
        var btnAdCallToAction: Button? = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action)
        /**
         * Searched inside the NativeAdView, so this is null whenever that view was not found.
         */
        var iconImageView: ImageView? = unifiedNativeAdView?.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon)

        init {
            // Registers these views with the NativeAdView so the ads SDK links them to the ad.
            unifiedNativeAdView?.callToActionView = btnAdCallToAction;
            unifiedNativeAdView?.bodyView = bodyView
            unifiedNativeAdView?.mediaView = mvAdMedia
            unifiedNativeAdView?.advertiserView = sponsoredLabelView
        }

    }

}
