/*
 * Feeds a RecyclerView with folder rows and, for non-premium users, ad rows placed at a fixed
 * period. The constructor picks the ad source: pooled native ads from NativeAdManager, a single
 * native ad loaded here, or a cross-promotion app entry. The adsReady and appInfo state it sets
 * drives getItemCount, getItemViewType and getItemPosition together, so those three must stay in
 * step. onCreateViewHolder turns view type 2 into a native ad or rectangle banner holder, type 10
 * into a cross-promotion holder and any other type into a folder row. The owning fragment supplies
 * banner views later through bannerAds and adsReady.
 */
package com.ixrovel.music.folder;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.nativeadutils.NativeAdData;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;

import java.util.ArrayList;

import kotlin.Unit;

public class AudioFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every folder row's Glide request; its placeholder is set once in the constructor.
     */
    public final RequestOptions glideOptions;

    /**
     * Set on the thumbnail before each Glide load, so a recycled row does not keep a previous
     * folder's art while the new image loads.
     */
    public int placeholderRes = R.drawable.song_place_holder;

    /**
     * Raw list of FolderItem objects; onBindViewHolder casts each element, so any other element
     * type ends in the swallowed exception and an unfilled row.
     */
    public ArrayList folderItems;
    public Activity activity;
    /**
     * Last value computed by getItemCount; it is recomputed on every call.
     */
    public int itemCount;

    public RecyclerItemClickListener itemClickListener;
    public ArrayList<NativeAdData> nativeAds;
    public NativeAd nativeAd;
    /**
     * Becomes true once any ad source has content: pooled native ads, the single native ad, or the
     * fragment's banner list. While it is false, ad slots go to cross-promotion if appInfo is set.
     */
    public boolean adsReady = false;
    public boolean adsEnabled = false;
    /**
     * Layout selector for ad slots, read in onCreateViewHolder; 5 and 6 mean rectangle banners.
     */
    public long adStyle = 1L;
    /**
     * Holds the configured frequency plus one, so it is the period of the row pattern: with a
     * frequency of 10, every 11th position is an ad slot and the 10 positions between are folders.
     */
    public int adInterval = 10;
    /**
     * Cross-promotion entry; it fills ad slots only while adsReady is false.
     */
    public AppDataResponse.AppInfoData appInfo=null;
    public ArrayList adDataList;
    /**
     * AdView list handed over by the fragment once every banner has loaded; showBannerAd
     * alternates between its first two entries.
     */
    public ArrayList bannerAds;

    public AudioFolderAdapter(Activity activity, RecyclerItemClickListener itemClickListener
            , ArrayList folderItems
            , boolean adsEnabled
            , long adStyle
            , int adInterval
            ,String adunitId) {
        this.activity = activity;
        this.folderItems = folderItems;
        this.itemClickListener = itemClickListener;
        glideOptions = new RequestOptions();
        this.adsEnabled=adsEnabled;
        this.adStyle=adStyle;
        // Stored as the period rather than the frequency; getItemCount subtracts 1 again to get
        // the number of folder rows per ad.
        this.adInterval=adInterval+1;

        NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
        // Which holder list is created depends on the global manager switch, independent of the
        // adsEnabled argument.
        if(nativeAdManager.getAdsEnabled())
        {
            nativeAds = new ArrayList<>();
        }
        else
        {
            adDataList = new ArrayList();
        }
        glideOptions.placeholder(R.drawable.folder_home_ic);
        // Premium users and a null activity get no ads and no cross-promotion, so appInfo stays
        // null and the list shows folders only.
        if (adsEnabled && activity != null){
            if (!ThemeUtils.isPremiumUser(activity)) {
                if(nativeAdManager.getAdsEnabled())
                {
                    // If the manager already has ads, they are used at once. Otherwise
                    // onNativeAdsLoaded is registered and marks the adapter ready when they
                    // arrive, which changes the item count and the ad positions.
                    if(nativeAdManager.hasLoadedAds()){
                        adsReady = true;
                        nativeAds = nativeAdManager.getLoadedNativeAds(null);
                        if (nativeAds != null) notifyDataSetChanged();
                    }else {
                        nativeAdManager.getLoadedNativeAds(this::onNativeAdsLoaded);
                    }
                }
                else
                {
                    loadNativeAd(adunitId);
                }
                // Fetched even when native ads are on their way, since it fills the slots until
                // adsReady turns true.
                appInfo = RetrofitUtils.Companion.getNextAppInfo();
            }
        }

    }
    /**
     * Callback for NativeAdManager: it swaps in the new list and redraws, so getItemCount and
     * getItemViewType now include ad slots. Returning null satisfies the Kotlin Unit return type.
     */
    private Unit onNativeAdsLoaded(@NonNull ArrayList<NativeAdData> newNativeAds) {
        adsReady = true;
        nativeAds = newNativeAds;
        notifyDataSetChanged();
        return null;
    }

    /**
     * Any exception from the loader setup is swallowed, leaving the adapter in its cross-promotion
     * or folder-only state.
     */
    private void loadNativeAd(String nativeAddUnit) {
        try {
            // A cached ad from an earlier screen is shown immediately, while a fresh ad is still
            // requested below. When the fresh ad arrives, it replaces the shown ad and becomes the
            // cached one for the next adapter.
            if(NativeAdSingleton.getNativeAd()!=null)
            {
                nativeAd= NativeAdSingleton.getNativeAd();
                adsReady = true;
            }
            NativeAdLoadUtils nativeAdLoadUtils=new NativeAdLoadUtils();
            nativeAdLoadUtils.loadNativeAd(nativeAddUnit, new NativeAdLoaderCallback() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    setNativeAd(AudioFolderAdapter.this,nativeAd);
                    adsReady=true;
                    notifyDataSetChanged();
                    NativeAdSingleton.replaceNativeAd(nativeAd);
                }
            });
        }catch (Exception ignored)
        {

        }


    }

    /**
     * Converts an adapter position to a folderItems index by subtracting the ad slots at or before
     * it. With a list longer than firstAdPosition, each period past firstAdPosition adds one slot,
     * counting the first one. For example, firstAdPosition 2 and adInterval 11 map position 15 to
     * 15 - (13 / 11 + 1) = 13. A shorter list drops the +1. When neither ads nor cross-promotion
     * are active, the position is returned unchanged.
     */
    private int getItemPosition(int position) {
        int newPosition = position;
        if (adsReady) {
            if (position >= ThemeUtils.firstAdPosition) {
                newPosition = (folderItems.size() > ThemeUtils.firstAdPosition)
                        ? position - (((position  - ThemeUtils.firstAdPosition) / adInterval) + 1)
                        : position - ((position - ThemeUtils.firstAdPosition) / adInterval);
            }
            // Clamped so that a position before any slot cannot index below the start of the list.
            if (newPosition < 0) {
                newPosition = 0;
            }
        }else {
            if (appInfo != null){
                if (position >= ThemeUtils.firstAdPosition) {
                    newPosition = (folderItems.size() > ThemeUtils.firstAdPosition)
                            ? position - ((position  - ThemeUtils.firstAdPosition) / adInterval + 1)
                            : position - ((position - ThemeUtils.firstAdPosition) / adInterval);
                }
                if (newPosition < 0) {
                    newPosition = 0;
                }
            }

        }
        return newPosition;
    }

    /**
     * Holds an inflated native ad layout; the same holder serves every native style in
     * onCreateViewHolder, so each style's layout must contain ad_view and the ids looked up here.
     */
    public static class AdHolder extends RecyclerView.ViewHolder{
        public NativeAdView adView;
        public MediaView mediaView;
        public TextView titleView;
        public TextView bodyView;
        public TextView socialContextView;
        public TextView sponsoredLabelView;
        public Button callToActionView;
        public ImageView iconView;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);

            mediaView = itemView.findViewById(R.id.native_ad_media);
            titleView = itemView.findViewById(R.id.native_ad_title);
            bodyView = itemView.findViewById(R.id.native_ad_body);
            socialContextView = itemView.findViewById(R.id.native_ad_social_context);
            sponsoredLabelView = itemView.findViewById(R.id.native_ad_sponsored_label);
            callToActionView = itemView.findViewById(R.id.native_ad_call_to_action);

            // The icon is looked up inside the NativeAdView rather than the row root.
            iconView = adView.findViewById(R.id.ad_app_icon);

            // These calls tell the NativeAdView which child shows which ad asset; registerNativeAd
            // in onBindViewHolder relies on them.
            adView.setHeadlineView(titleView);
            adView.setCallToActionView(callToActionView);
            adView.setBodyView(bodyView);
            adView.setAdvertiserView(sponsoredLabelView);
            adView.setIconView(iconView);

            AdChoicesView adChoicesView = adView.findViewById(R.id.native_ad_choices);
            // Not every layout has an AdChoices view, so it is registered only when found.
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }

        }

    }

    /**
     * {@link RecyclerView.ViewHolder} for a folder item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;
        public TextView countView;
        public ImageView menuView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.ixrovel.music.R.id.textViewItem);
            countView = itemView.findViewById(com.ixrovel.music.R.id.textViewcount2);
            thumbnailView = itemView.findViewById(com.ixrovel.music.R.id.image);
            menuView = itemView.findViewById(com.ixrovel.music.R.id.menu);
        }

        /**
         * The position passed in is the folderItems index from getItemPosition, not the adapter
         * position, and it is captured when the row is bound.
         */
        public void setClickListener(final int position, final RecyclerItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override

    public int getItemCount() {
        // Returns 0 until a list is supplied.
        if (folderItems != null) {
            if (adsReady) {
                if (folderItems.size()>ThemeUtils.adSlotIndex){
                    // Adds one slot per frequency (adInterval - 1) of rows past adSlotIndex, plus
                    // the first slot. For example, 25 folders, adSlotIndex 2 and adInterval 11
                    // give 25 + (23 / 10 + 1) = 28, and positions 2, 13 and 24 of those 28 are ad
                    // slots.
                    itemCount = folderItems.size() + (((folderItems.size()-ThemeUtils.adSlotIndex) / (adInterval - 1)) + 1);
                }else {
                    // For a list no longer than adSlotIndex the difference is zero or negative,
                    // and Java division truncates toward zero. For example, 1 folder with
                    // adSlotIndex 2 gives (-1) / 10 = 0, so the count stays 1.
                    itemCount = folderItems.size() + ((folderItems.size()-ThemeUtils.adSlotIndex) / (adInterval - 1));
                }
            }else{
                if (appInfo != null){
                    // Cross-promotion slots are counted the same way as native ad slots, so the
                    // count matches the positions getItemViewType gives them.
                    itemCount = (folderItems.size()>ThemeUtils.adSlotIndex)
                            ? folderItems.size() + (((folderItems.size()-ThemeUtils.adSlotIndex) / (adInterval - 1)) + 1)
                            : folderItems.size() + ((folderItems.size()-ThemeUtils.adSlotIndex) / (adInterval - 1));
                }else{
                    // With no ads and no cross-promotion there is one row per folder.
                    itemCount = (folderItems.size());
                }

            }
            return itemCount;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a slot when its remainder by the period equals adSlotIndex. Type 2 needs
        // both the adsEnabled flag and adsReady. Type 10 is used only while adsReady is false and
        // appInfo exists, so once ads arrive the same slots switch from cross-promotion to ads.
        int getAllItemView = ThemeUtils.adSlotIndex;
        if (adsEnabled && adsReady){
            if(position%adInterval == getAllItemView){
                return 2;
            }else{
                return 1;
            }
        }else {
            if(position%adInterval == getAllItemView && !adsReady && appInfo != null){
                return 10;
            }else {
                return 1;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows also run through this mapping, but only folder rows use the result.
        int arrayindex = getItemPosition(position);

        if (holder instanceof ViewHolder) {
            // Errors during binding, such as an index past the list or an element that is not a
            // FolderItem, are swallowed, so the row may keep content from its previous use.
            try {
                ((ViewHolder) holder).titleView.setText(((FolderItem) folderItems.get(arrayindex)).name);
                ExtensionKt.applyBoldFont(((ViewHolder) holder).titleView);
                // A count of 0 or 1 uses the singular string.
                if (((FolderItem) folderItems.get(arrayindex)).songCount > 1) {
                    ((ViewHolder) holder).countView.setText(((FolderItem) folderItems.get(arrayindex)).songCount + " " + activity.getString(R.string.songs));
                } else {
                    ((ViewHolder) holder).countView.setText(((FolderItem) folderItems.get(arrayindex)).songCount + " " + activity.getString(R.string.song));
                }

                if (activity instanceof RecyclerItemClickListener) {
                    ((ViewHolder) holder).setClickListener(arrayindex, (RecyclerItemClickListener) activity);
                }

                ((ViewHolder) holder).setClickListener(arrayindex, itemClickListener);


                ((ViewHolder) holder).thumbnailView.setImageResource(placeholderRes);

                // Album art is requested through the media store's per-track albumart path for the
                // folder's recorded song id, with a half-size thumbnail request loaded first.
                Uri trackUri = Uri.parse("content://media/external/audio/media/"
                        + ((FolderItem) folderItems.get(arrayindex)).songId + "/albumart");
                Glide.with(activity).applyDefaultRequestOptions(glideOptions).load(trackUri).thumbnail(0.5f).into(((ViewHolder) holder).thumbnailView);

            } catch (Exception ignored) {
            }
        } else if (holder instanceof AdHolder) {
            NativeAd nextAdview;
            if (NativeAdManager.INSTANCE.getAdsEnabled()){
                if (nativeAds != null){
                    if (nativeAds.size() > 1) {
                        // Slots rotate through the pooled ads by slot number: with adInterval 11
                        // and 3 ads, positions 2, 13, 24 and 35 use ads 0, 1, 2 and 0.
                        int index = ((position / adInterval) % nativeAds.size());
                        index = (index > nativeAds.size()) ? 0 : index;
                        try {
                            nextAdview = nativeAds.get(index).getNativeAd();
                        } catch (Exception e) {
                            // If picking the ad throws, the first ad is used instead.
                            nextAdview = nativeAds.get(0).getNativeAd();
                        }
                    } else if (nativeAds.size() == 1) {
                        nextAdview = nativeAds.get(0).getNativeAd();
                    } else {
                        nextAdview=null;
                    }
                }
                else {
                    nextAdview =null;
                }
            }else {
                // Without the manager, every ad slot shows the same single native ad.
                nextAdview = nativeAd;
            }
            AdHolder adViewPag = (AdHolder) holder;
            // With no ad available, the holder keeps its inflated, unfilled views.
            if (nextAdview != null){
                adViewPag.titleView.setText(nextAdview.getHeadline());
                adViewPag.bodyView.setText(nextAdview.getBody());
                adViewPag.callToActionView.setText(nextAdview.getCallToAction());

                try{
                    // Layouts without a media view are tolerated here.
                    if (adViewPag.mediaView != null){
                        adViewPag.mediaView.setVisibility(View.VISIBLE);
                    }

                    if (nextAdview.getIcon() != null && nextAdview.getIcon().getDrawable() != null){
                        adViewPag.iconView.setImageDrawable(nextAdview.getIcon().getDrawable());
                        adViewPag.iconView.setVisibility(View.VISIBLE);
                    }else{
                        adViewPag.iconView.setVisibility(View.GONE);
                    }
                }catch (Exception ignored){

                }
                // The ad is bound to the view after the text and icon are set, with the media view
                // passed for its main asset.
                adViewPag.adView.registerNativeAd(nextAdview, adViewPag.mediaView);
            }
        } else if (holder instanceof HomeAdHolder) {
            HomeAdHolder homeAdHolder = (HomeAdHolder) holder;
            // Cross-promotion rows are filled from appInfo by the theme library.
            UtilsKt.bindAdHolder(activity, appInfo, homeAdHolder,false);
        }else if (holder instanceof AudioFolderAdapter.RectBannerAdHolder) {
            AudioFolderAdapter.RectBannerAdHolder rectBannerAdHolder = (AudioFolderAdapter.RectBannerAdHolder) holder;
            // Banner rows attach one of the fragment's shared AdView objects at bind time.
            rectBannerAdHolder.showBannerAd(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 chooses a layout from adStyle: values 1 to 4 map to four native layouts, 5 and 6
        // to the rectangle banner holder, and any other value to the large native layout.
        if (viewType == 2) {
            if (adStyle==1L) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.common_native_ad, parent, false);
                return new AdHolder(view);
            } else if (adStyle==2L){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_layout_videolist_new, parent, false);
                return new AdHolder(view);
            }
            else if (adStyle==3L){
                View view = LayoutInflater.from(parent.getContext())
                          .inflate(R.layout.native_ad_card_layout, parent, false);
                return new AdHolder(view);
            }
            else if (adStyle==4L){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.common_native_ad_new, parent, false);
                return new AdHolder(view);
            }
           else if (adStyle == 5L || adStyle == 6L){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ract_banner_ad_layout, parent, false);
                return new AudioFolderAdapter.RectBannerAdHolder(view);
            }
            else{
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_layout_videolist_big, parent, false);
                return new AdHolder(view);
            }
        } else if (viewType == 10){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_ad_layout, parent, false);
            return new HomeAdHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.ixrovel.music.R.layout.sdcardsongitem, parent, false);
            // The row's menu icon is hidden for folders.
            view.findViewById(com.ixrovel.music.R.id.menu).setVisibility(View.GONE);
            return new ViewHolder(view);
        }
    }
    /**
     * Used from the loader callback to store the freshly loaded ad.
     */
    public static void setNativeAd(AudioFolderAdapter audioFolderAdapter, NativeAd nextnetiveAd) {
        audioFolderAdapter.nativeAd = nextnetiveAd;
    }

    /**
     * Inner rather than static, so it can read the adapter's bannerAds and adInterval.
     */
    public class RectBannerAdHolder extends RecyclerView.ViewHolder {

    public LinearLayout adContainer;

    public RectBannerAdHolder(View itemView) {
        super(itemView);
        this.adContainer = (LinearLayout) itemView.findViewById(R.id.ad_card_view);
    }

    public void showBannerAd(int position) {
        try {

            // A recycled holder may still contain a banner from another slot, so it is emptied
            // first.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            // Alternates between the first two banners by slot number: with adInterval 11,
            // positions 2, 13 and 24 give indexes 0, 1 and 0.
            int adIndex = (((position - 2) / adInterval) % 2);

            AdView ads = (AdView) bannerAds.get(adIndex);
            // An AdView can have only one parent, and the same banner serves several slots, so it
            // is detached from the row that last showed it before being added here.
            if (ads.getParent() != null) {
                ((ViewGroup) ads.getParent()).removeView(ads);
            }
            adContainer.addView(ads);
            adContainer.invalidate();

        } catch (Exception e) {
            // If bannerAds is still null or too short, the exception is logged and the slot stays
            // empty.
            Log.d("bugfix", "loadBannerAds:exp " + e.getMessage());
        }
    }
}
}
