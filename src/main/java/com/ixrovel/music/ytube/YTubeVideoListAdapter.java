/*
 * Feeds a RecyclerView with YouTube videos as list rows or grid cells, and puts an ad row at every
 * tenth position when ads apply. There are two ad modes. Native ads are used when addoaded and
 * googleNativeAdenable are both true. Cross-promotion rows are used when appInfoData is set and
 * addoaded is false. getItemCount adds the ad rows, getItemViewType marks rows 0, 10, 20 and so on
 * as ads, and getItemPosition maps every other row back to its index in the video list, so the
 * three must keep the same spacing or rows bind the wrong video. The ViewHolder click handlers use
 * the same mapping and log analytics events.
 */
package com.ixrovel.music.ytube;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.music.ytube.homepage.FavrouriteDataHolder;
import com.ixrovel.music.ytube.homepage.topplaylist.Connectivity;
import com.ixrovel.music.ytube.homepage.topplaylist.FavoriteVideoClickListener;
import com.ixrovel.music.ytube.homepage.topplaylist.PlaylistVideos;
import com.ixrovel.music.ytube.homepage.topplaylist.VideoDataHolder;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;

import com.google.api.services.youtube.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

public class YTubeVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for a video row; getItemViewType returns LIST_ITEM only in list mode and
     * FULL_VIEW_ITEM only in grid mode.
     */
    public static final int LIST_ITEM = 0;
    public static final int FULL_VIEW_ITEM = 1;
    private final List<Video> yVideoArrayList;
    private final Activity mActivity;
    /**
     * Loaded NativeAd objects, picked by ad slot in onBindViewHolder; while it is empty, native ad
     * rows keep their inflated layout unfilled.
     */
    private final ArrayList mAdItems;
    FavoriteVideoClickListener favoriteVideoClickListener;
    /**
     * Chooses list layouts over grid layouts in onCreateViewHolder and picks the video view type
     * in getItemViewType.
     */
    private boolean isListView = true;
    private boolean googleNativeAdenable = false;
    /**
     * Rows 0, 10, 20 and so on are ad slots with nine videos between them, which is why
     * getItemCount and getAdCount divide by 9.
     */
    private final static int AD_DISPLAY_FREQUENCY = 10;
    /**
     * View type ids for native and cross-promotion ad rows; they differ from LIST_ITEM and
     * FULL_VIEW_ITEM so RecyclerView keeps a separate holder pool for each.
     */
    private final static int AD_TYPE = 2;
    private final static int HOME_AD_TYPE = 10;
    private boolean addoaded = false;
    /**
     * Maps a video id to its favorite flag; a missing id or false leaves the heart unselected. It
     * is seeded from FavrouriteDataHolder and replaced by updateFavListInAdapter.
     */
    HashMap<String, Boolean> hashmapFavVideo = new HashMap<>();
    Boolean isFavIconVIsible = true;
    /**
     * Sent as the "From" value of the OnlineVideos analytics event in onClick.
     */
    private String categoryTitle="";
    /**
     * Cross-promotion app shown in home ad rows; when it is non-null and addoaded is false, the
     * home ad layout and the extra rows are turned on.
     */
    protected AppDataResponse.AppInfoData appInfoData = null;


    /**
     * Used by the ViewHolder click handlers to turn an adapter row into a video index;
     * RecyclerView.NO_POSITION comes out negative, and the callers reject that.
     */
    public static int toDataPosition(YTubeVideoListAdapter adapter, int itemPosition) {
        return adapter.getItemPosition(itemPosition);
    }

    /**
     * Subtracts the ad rows before this row plus one for the ad at row 0. For example, row 11
     * gives 11 - 1 - 1 = 9 and row 21 gives 21 - 2 - 1 = 18, and rows 1 to 9 map to videos 0 to 8.
     */
    private int getItemPosition(int pos) {
        if (addoaded && googleNativeAdenable) {
            pos = pos - (pos / AD_DISPLAY_FREQUENCY);
        } else {
            // Native ads are off in this branch, so with addoaded set or no cross-promotion app
            // there are no ad rows and the row is already the video index.
            if (addoaded || appInfoData == null) {
                return pos;
            }
            pos = pos - (pos / AD_DISPLAY_FREQUENCY);
        }
        return pos - 1;

    }

    /**
     * Counts the ad slots, matching the extra rows getItemCount adds. For example, 25 videos give
     * 24 / 9 + 1 = 3.
     */
    public int getAdCount() {
        // Integer division truncates toward zero, so an empty list gives (0 - 1) / 9 = 0 and still
        // counts one slot.
        return ((yVideoArrayList.size() - 1) / (AD_DISPLAY_FREQUENCY - 1)) + 1;
    }

    private void loadNativeAds() {


    }


    public YTubeVideoListAdapter(Activity activity, List<Video> yTubeVideoArrayList,
                                 boolean listView, FavoriteVideoClickListener favoriteVideoClickListener, String categoryTitle) {
        // The caller's list itself is kept rather than copied, so later edits to it show once the
        // adapter is notified.
        this.yVideoArrayList = yTubeVideoArrayList;
        mActivity = activity;
        this.favoriteVideoClickListener = favoriteVideoClickListener;
        isListView = listView;
        mAdItems = new ArrayList<>();
        this.categoryTitle=categoryTitle;
        // The favorite map is taken from FavrouriteDataHolder only when it holds data; otherwise
        // the empty map from the field stays.
        if (FavrouriteDataHolder.hasData()) {
            hashmapFavVideo = FavrouriteDataHolder.getData();
        }
    }

    /**
     * Holds a native ad row's views and registers them with the NativeAdView, so the SDK knows
     * which views carry the headline, call to action, body, advertiser and icon.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        NativeAdView unifiedNativeAdView;
        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        ImageView iconImageView;


        public AdHolder(View view) {
            super(view);
            unifiedNativeAdView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view);
            mvAdMedia = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media);
            tvAdTitle = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title);
            tvAdBody = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body);
            tvAdSocialContext = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context);
            tvAdSponsoredLabel = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label);
            btnAdCallToAction = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action);
            iconImageView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon);

            unifiedNativeAdView.setHeadlineView(tvAdTitle);
            unifiedNativeAdView.setCallToActionView(btnAdCallToAction);
            unifiedNativeAdView.setBodyView(tvAdBody);
            unifiedNativeAdView.setAdvertiserView(tvAdSponsoredLabel);
            unifiedNativeAdView.setIconView(iconImageView);


            // The AdChoices view is optional in the layout and is attached only when the inflated
            // layout has one.
            AdChoicesView adChoicesView = unifiedNativeAdView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_choices);
            if (adChoicesView != null) {
                unifiedNativeAdView.setAdChoicesView(adChoicesView);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Grid and list modes each pick their own video and native-ad layouts, while the home ad
        // layout is shared. getItemViewType never gives LIST_ITEM in grid mode or FULL_VIEW_ITEM
        // in list mode, so each branch covers the types its mode receives.
        if (!isListView) {
            if (viewType == AD_TYPE) {
                View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout_ytube_video_grid, parent, false);
                return new AdHolder(unifiedNativeLayoutView);
            } else if (viewType == FULL_VIEW_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.videoplayer.R.layout.ytubet_video_grid_item, parent, false);
                return new ViewHolder(view);

            } else if (viewType == HOME_AD_TYPE) {
                View nativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_home_ad_layout, parent, false);
                return new HomeAdHolder(nativeLayoutView);
            }
        }else {
            if (viewType == AD_TYPE) {
                View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout_videolist_new, parent, false);
                return new AdHolder(unifiedNativeLayoutView);
            } else if (viewType == LIST_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.videoplayer.R.layout.ytubet_video_item, parent, false);
                return new ViewHolder(view);

            } else if (viewType == HOME_AD_TYPE) {
                View nativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_home_ad_layout, parent, false);
                return new HomeAdHolder(nativeLayoutView);
            }
        }
        return new ViewHolder(null);
    }


    /**
     * Inner rather than static because its listeners read the adapter's list, activity and
     * favorite-icon setting.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View mView;
        public ImageView thumbnail;
        public ImageView shareIcon;
        public TextView titleText;
        public ImageView favIcon;
        public TextView durationTextView;
        public TextView viewcount;
        public TextView sizeoffile;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            thumbnail = mView.findViewById(com.ixrovel.music.videoplayer.R.id.thumbnailimageView1);
            titleText = mView.findViewById(com.ixrovel.music.videoplayer.R.id.title);
            favIcon = mView.findViewById(com.ixrovel.music.videoplayer.R.id.fav_icon);
            shareIcon = mView.findViewById(com.ixrovel.music.videoplayer.R.id.share);
            // isFavIconVIsible is read once per holder, so changing it later affects only holders
            // created afterwards.
            if (isFavIconVIsible) {
                favIcon.setVisibility(View.VISIBLE);
            } else {
                favIcon.setVisibility(View.GONE);
            }
            durationTextView = mView.findViewById(com.ixrovel.music.videoplayer.R.id.duration);
            durationTextView.setVisibility(View.VISIBLE);
            viewcount = mView.findViewById(com.ixrovel.music.videoplayer.R.id.viewcount);
            // The row and its thumbnail both route to onClick below.
            mView.setOnClickListener(this);
            thumbnail.setOnClickListener(this);

            // The share button is optional in the layout, so it is shown and wired only when
            // present.
            if(shareIcon != null) {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = toDataPosition(YTubeVideoListAdapter.this,getAdapterPosition()) ;
                        if(pos == -1){
                            ExtensionKt.logException(new Throwable(" Getting position -1 in getAdapterPosition() "));
                            return;
                        }
                        if(getVideoList() != null) {
                            int size = getVideoList().size();
                            if (pos < size && pos > -1) {
                            }
                        }
                    }
                });
            }

            favIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Maps the row to a video index; -1 is logged and ignored, and other
                    // out-of-range values fall to the else branch below.
                    int pos = toDataPosition(YTubeVideoListAdapter.this,getAdapterPosition()) ;
                    if(pos == -1){
                        ExtensionKt.logException(new Throwable(" Getting position -1 in getAdapterPosition() "));
                        return;
                    }
                    if (getVideoList() != null && pos < getVideoList().size() && pos > -1) {
                        // When online the tap is logged as an analytics event; when offline the
                        // offline-status dialog is shown instead.
                        if (Connectivity.isConnected(getActivity())) {
                            FirebaseAnalyticsUtils.logSelectItem(getActivity().getApplicationContext(),"FAV_ONLINE_VIDEO","FAV_ONLINE_VIDEO");
                        } else {
                            BottomSheetUtility.showOfflineStatusDialog(getActivity());
                        }
                    } else {
                        ExtensionKt.logException(new Throwable("Trending video position is greater than size " + pos));
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {

            // Same row mapping and range check as the favorite button.
            int position = toDataPosition(YTubeVideoListAdapter.this,getAdapterPosition()) ;
            if(position == -1) {
                ExtensionKt.logException(new Throwable(" Getting position -1 in getAdapterPosition() "));
                return;
            }
            if (yVideoArrayList != null && position < getVideoList().size() && position > -1) {
                // When the remote flag is on, the shared VideoDataHolder is reset to a
                // PlaylistVideos built from null, and the category is logged before the common
                // click event.
                if (RemotConfigUtils.isPermanentlyEnabled(getActivity())) {
                    VideoDataHolder.setData(new PlaylistVideos(null));
                    FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"OnlineVideos","From",getCategoryTitle());
                }
                FirebaseAnalyticsUtils.logSelectItemWithValue(getActivity(), "YTUBE_DATA", "YTUBE_DATA_EKY", "YTUBE_DATA_ITEM_CLICKED");


            } else {
                ExtensionKt.logException(new Throwable("Trending video position is greater than size " + position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Native ads take every tenth row when both flags are set; otherwise those rows go to
        // cross-promotion when appInfoData is set and addoaded is false.
        if (addoaded && googleNativeAdenable && (position % AD_DISPLAY_FREQUENCY == 0)) {
            return AD_TYPE;
        } else {
            if(position % AD_DISPLAY_FREQUENCY == 0 && (!addoaded) && (appInfoData!=null)) {
                // Each time a home-ad slot's type is asked for, non-premium users with home ads
                // enabled advance appInfoData to the next app, so later slots can show a different
                // app.
                if (!ThemeUtils.isPremiumUser(mActivity) && RemotConfigUtils.isHomeAdEnabled(mActivity)) {
                    appInfoData = RetrofitUtils.Companion.getNextAppInfo();
                }
                return HOME_AD_TYPE;
            } else if (isListView) {
                return LIST_ITEM;
            } else {
                return FULL_VIEW_ITEM;
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows the position rather than the video.
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        NativeAd nativeAd = null;
        // Video index computed up front for the ViewHolder branch; ad rows ignore it.
        int itemId = getItemPosition(position);

        if (viewHolder instanceof AdHolder) {
            if (mAdItems != null && mAdItems.size() > 0) {
                // The ad slot number (row / 10) wraps around the loaded ads; for example, row 20
                // with two ads uses 2 % 2 = 0.
                position = (position / AD_DISPLAY_FREQUENCY) % mAdItems.size();
                if (position > mAdItems.size()) {
                    position = 0;
                }
                // Falls back to the first ad if the lookup throws.
                try {
                    nativeAd = (NativeAd) mAdItems.get(position);
                } catch (Exception ignored) {
                    nativeAd = (NativeAd) mAdItems.get(0);
                }
            }
            final AdHolder adHolder = (AdHolder) viewHolder;

            // With no ad to show, the row keeps its inflated layout and nothing more is bound.
            if (nativeAd != null) {
                adHolder.tvAdTitle.setText(nativeAd.getHeadline());
                adHolder.btnAdCallToAction.setText(nativeAd.getCallToAction());
                adHolder.unifiedNativeAdView.setCallToActionView(adHolder.btnAdCallToAction);
                try {
                    adHolder.unifiedNativeAdView.setIconView(adHolder.iconImageView);
                    adHolder.mvAdMedia.setVisibility(View.VISIBLE);
                    Drawable nativeDrawable = null;
                    if (nativeAd != null) {
                        if (nativeAd.getIcon() != null) {
                            if (nativeAd.getIcon().getDrawable() != null) {
                                nativeDrawable = nativeAd.getIcon().getDrawable();
                            }
                        }
                    }
                    // Shows the ad's icon when it has a drawable and hides the icon view
                    // otherwise, so a reused row does not keep the previous ad's icon.
                    if (nativeDrawable != null) {
                        ((ImageView) adHolder.unifiedNativeAdView.getIconView()).setImageDrawable(nativeDrawable);
                        adHolder.unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
                    } else {
                        adHolder.unifiedNativeAdView.getIconView().setVisibility(View.GONE);
                    }

                } catch (Exception ignored) {

                }
                // Registering comes last so the SDK receives views that are already filled,
                // together with the media view for this ad.
                adHolder.unifiedNativeAdView.registerNativeAd(nativeAd, adHolder.mvAdMedia);
                return;
            }
        } else if (viewHolder instanceof HomeAdHolder && appInfoData!=null) {
            HomeAdHolder holder = (HomeAdHolder) viewHolder;
            if(appInfoData!=null) {
                UtilsKt.bindAdHolder(mActivity, appInfoData, holder, false);
                return;
            }
        } else if (viewHolder instanceof ViewHolder && itemId > -1 && itemId < yVideoArrayList.size()) {
            ViewHolder holder = (ViewHolder) viewHolder;
            Video video = yVideoArrayList.get(itemId);
            if (video.getSnippet() != null) {
                holder.titleText.setText(video.getSnippet().getTitle());
            }
            if (video.getContentDetails() != null) {
                // getDuration gives milliseconds but formatElapsedTime takes seconds; for example,
                // PT1H8M15S gives 4095000 ms, which is 4095 s and is shown as 1:08:15.
                holder.durationTextView.setText(DateUtils.formatElapsedTime(getDuration(video.getContentDetails().getDuration()) / 1000));
            }
            if (video.getStatistics() != null && video.getStatistics().getViewCount() != null && holder.viewcount != null) {
                holder.viewcount.setText(video.getStatistics().getViewCount() + " views");
            }
            // Boolean.TRUE.equals treats a missing id, which reads as null, as not a favorite.
            holder.favIcon.setSelected(Boolean.TRUE.equals(hashmapFavVideo.get(video.getId())));
        }
    }

    // Parses an ISO-8601 duration such as "PT1H8M15S" into milliseconds
    public long getDuration(String duration) {
        // Drops the "PT" prefix, then takes H, M and S in order, cutting each number and its
        // letter off the front. For example, "PT8M15S" skips H, adds 8 × 60000 = 480000, then 15 ×
        // 1000 = 15000, for 495000. Null or text that doesn't parse is logged and gives 0.
        try {
            duration = duration.substring(2);
            long min = 0;
            String[] timeLabels = {"H", "M", "S"};

            int[] timeChunks = {60 * 60, 60, 1};

            for (int i = 0; i < timeChunks.length; i++) {
                int index = duration.indexOf(timeLabels[i]);
                if (index != -1) {
                    String timeVal = duration.substring(0, index);
                    min += Integer.parseInt(timeVal) * timeChunks[i] * 1000 /*Convert in mili*/;
                    duration = duration.substring(timeVal.length() + 1);
                }
            }
            return min;
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("get Duration issue",e));
        }
        return 0;
    }

    /**
     * When ads apply, this adds (size - 1) / 9 + 1 ad rows. For example, 25 videos give 28 rows, with
     * ads at 0, 10 and 20.
     */
    @Override
    public int getItemCount() {

        /*If no data to interact with => no ads.*/

        if (yVideoArrayList != null) {
            // Adds the same number of rows as getAdCount; with an empty list that is a single ad
            // row and no videos.
            if (addoaded && googleNativeAdenable) {
                return yVideoArrayList.size() + ((yVideoArrayList.size() - 1) / (AD_DISPLAY_FREQUENCY - 1)) + 1;
            } else {
                if(appInfoData!=null){
                    return yVideoArrayList.size() + ((yVideoArrayList.size() - 1) / (AD_DISPLAY_FREQUENCY - 1)) + 1;
                }
                // With no ad mode there is one row per video.
                return yVideoArrayList.size();
            }
        }

        // A null list shows no rows.
        return 0;
    }

    /**
     * Swaps in a new favorite map and redraws every row so each heart matches it.
     */
    public void updateFavListInAdapter(HashMap<String, Boolean> hashmapFavVideo){
        this.hashmapFavVideo = hashmapFavVideo;
        notifyDataSetChanged();
    }

    private List getVideoList() {
        return yVideoArrayList;
    }
    private String getCategoryTitle() {
        return categoryTitle;
    }

    private Activity getActivity() {
        return mActivity;
    }
}
