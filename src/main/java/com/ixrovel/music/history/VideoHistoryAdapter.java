/*
 * Shows a capped list of recently played videos in a RecyclerView, with one native ad row that can
 * be inserted at row 1. The constructor obtains an ad, either from NativeAdManager or through a
 * background load. showNativeAd or the load callback then sets hasNativeAd, and that flag changes
 * the row count, the view types and the row-to-item index mapping together. Video rows bind a
 * thumbnail, a resume bar and a "more" overlay, and tapping one starts playback of the whole list.
 * The ad row fills a NativeAdView and registers it with the ad.
 */
package com.ixrovel.music.history;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.velvodor.fenster.exoplayer.RecyclerViewItemClickListener;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public class VideoHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to VideoFileInfo wherever they are read. It is replaced by
     * updateItems.
     */
    List items;
    private int spanCount;
    private final    RecyclerViewItemClickListener clickListener;
    FragmentActivity activity;
    /**
     * Caps how many videos are shown; with an ad, getItemCount reports one more row.
     */
    private int maxVisibleItems = 5;
    private boolean hasNativeAd = false;
    private NativeAd nativeAd;

    /**
     * Taken from the constructor's isFromLocalFolder flag; when false, the resume progress bar is
     * hidden.
     */
    private final boolean showResumeProgress;

    /**
     * Used to check whether a layout pass is running before notifying, and to post deferred
     * updates.
     */
    private final RecyclerView recyclerView;




    public VideoHistoryAdapter(FragmentActivity activity, List items, RecyclerViewItemClickListener listItemClickListener, int spanCount, RecyclerView recyclerView, boolean isFromLocalFolder) {
        this.items = items;
        clickListener = listItemClickListener;
        this.activity = activity;
        this.spanCount = spanCount;
        this.showResumeProgress = isFromLocalFolder;
        this.recyclerView = recyclerView;
        // Ad-free users get no ad row. Otherwise a manager-supplied ad may arrive now as the
        // return value or later through the callback; both paths end in showNativeAd.
        if(!ThemeUtils.isAdFree(activity)) {
            if (NativeAdManager.INSTANCE.getAdsEnabled()) {
                NativeAd nextNativeAd = NativeAdManager.INSTANCE.getNextNativeAd((ad) -> {
                    onAdReady(ad);
                    return null;
                });
                nativeAd = nextNativeAd;
                if (nextNativeAd != null) {
                    showNativeAd(nextNativeAd);
                }
            } else {
                loadNativeAds();
            }
        }
    }


    /**
     * Loads an ad for the home list unit inside CoroutineThread.doInBackground, run through
     * executeForActivityLifeCycle. Any Exception or Error raised while starting it is only logged.
     */
    private void loadNativeAds() {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {


                    final String adUnitId = RemotConfigUtils.getHomeListNativeAdId(activity);

                    NativeAdLoadUtils nativeAdLoadUtils = new NativeAdLoadUtils();
                    nativeAdLoadUtils.loadNativeAd(adUnitId, new NativeAdLoaderCallback() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {

                            // A loaded ad is used only if there are items to show. With an empty
                            // list it is dropped, so no ad row appears.
                            if (items != null && items.size() > 0) {
                                NativeAdSingleton.replaceNativeAd(ad);
                                nativeAd = ad;
                                if (nativeAd != null) {

                                    // Paid events are forwarded to ThemeUtils.logAdPaidEvent with
                                    // the same ad unit id the ad was loaded for.
                                    nativeAd.setAdEventCallback(new NativeAdEventCallback() {
                                        @Override
                                        public void onAdPaid(@NonNull AdValue value) {
                                            NativeAdEventCallback.super.onAdPaid(value);
                                            ThemeUtils.logAdPaidEvent(activity, value, adUnitId, nativeAd.getResponseInfo(), "NativeAd");

                                        }
                                    });

                                }
                                hasNativeAd = true;
                                // Notify the adapter about the new ad
                                if (!recyclerView.isComputingLayout()) {
                                    notifyDataSetChanged();
                                }
                            }
                            Log.d("adsbug", "onAdLoad: ");

                        }
                    });

                }

                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(activity);
        } catch (Exception | Error e) {
            Log.d("adsbug", "onAdFailedToLoad:exp "+e.getMessage());
        }
    }



    /**
     * The ad occupies the second row (index 1), after the first video.
     */
    private int adPosition = 1;

    @Override
    public int getItemCount() {
        // Row count cases: 3 items with an ad gives 4 rows, 3 without gives 3, 8 items with an ad
        // gives 6 (5 videos plus ad), 8 without gives 5. An empty list never gets an ad row.
        if (items != null) {

            if (items.size() < maxVisibleItems)
            {
                if (hasNativeAd && items.size() > 0) {
                return items.size()+1;
            }else
                return items.size();
            }

            else
            {
                return hasNativeAd ? maxVisibleItems+1 : maxVisibleItems;
            }

        } else {
            return 0;
        }
    }

    /**
     * Maps an adapter row to an index in items by removing the ad row. With an ad, rows 0 and 1
     * map unchanged and row 2 maps to item 1, so row 3 of 4 maps to item 2. Without an ad, rows
     * map one to one.
     */
    public int getItemPosition(int position) {

        if (hasNativeAd)
        {
            if (position > adPosition)
            {
                position--;
            if (position<0)
            {
                position = 0;
            }


            }
        }
        return position;
    }





    // Override this method to specify different view types for different positions
    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the ad row and 78 marks a video row; onCreateViewHolder inflates by
        // these values.
        if (hasNativeAd && position == adPosition) {
            return 1; // Ad type
        }
        return 78; // Video type
    }






    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View layoutView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.native_ad_layout_grid_history_small, viewGroup, false);
            return new AdHolder(layoutView);
        } else {
            View layoutView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(com.velvodor.fenster.R.layout.video_history_item, viewGroup, false);
            return new ViewHolder(layoutView);
        }
    }

    public void updateItems(List items, String fullpath) {
        try {
            // A layout pass in progress defers the whole update until after that pass.
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(() -> updateItems(items, fullpath));
                return;
            }
            this.items = items;
            if (!recyclerView.isComputingLayout()) {

                notifyDataSetChanged(); // Notify adapter of data change
            }
        } catch (Exception e) {
        }
    }



    /**
     * Delegates to showNativeAd and returns null as its Unit result.
     */
    public final Unit onAdReady(@NonNull NativeAd ad) {
        showNativeAd(ad);
        return null;
    }

    /**
     * Stores the ad in this adapter and in NativeAdSingleton, then turns on the ad row. Setting
     * hasNativeAd changes getItemCount, getItemViewType and getItemPosition at once, so all rows
     * are rebound.
     */
    public final void showNativeAd(@NonNull NativeAd ad) {
        nativeAd = ad;
        NativeAdSingleton.replaceNativeAd(ad);
        hasNativeAd = true; // Set the flag to true since ad is loaded
        // Notify the adapter about the new ad
        if (!recyclerView.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View rootView;

        public ImageView thumbnail;
        public TextView moreView;
        public VideoFileInfo videoFileInfo;
        public ProgressBar progressBar;
        public TextView durationView;
        public ImageView playButton;

        public ViewHolder(final View itemLayoutView) {
            super(itemLayoutView);
            rootView = itemLayoutView;

            playButton = (ImageView) rootView.findViewById(com.velvodor.fenster.R.id.playBtn);

            thumbnail = (ImageView) itemLayoutView.findViewById(com.velvodor.fenster.R.id.thumbnailimageView1);
            // Setup layout
            if (spanCount > 1) {
                ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
                layoutParams.height = thumbnail.getMaxWidth() * 4 / 3;
            }
            durationView = (TextView) itemLayoutView.findViewById(com.velvodor.fenster.R.id.duration);
            moreView = (TextView) itemLayoutView.findViewById(com.velvodor.fenster.R.id.overlayTextMore);
            progressBar = itemLayoutView.findViewById(com.velvodor.fenster.R.id.resumepositionView);
            // The "more" overlay opens HistoryDetailScreen and logs the click. A missing activity
            // is logged instead of crashing.
            moreView.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(activity, HistoryDetailScreen.class);
                    activity.startActivity(intent);
                    FirebaseAnalyticsUtils.logSelectItemWithValue(activity, FirebaseAnalyticsUtils.recentPlayedMoreClick, FirebaseAnalyticsUtils.recentPlayedMoreClick, "MORE");

                } catch (ActivityNotFoundException ex) {
                    ExtensionKt.logException(new Throwable("Issue in opening  Activity", ex));
                }
            });
            itemLayoutView.setOnClickListener(v -> {
                playVideo(v);
            });
        }


        private void playVideo(View view) {
            // Skips rows that are detached (NO_POSITION) or that map past the end of items. The
            // whole list goes to ExoPlayerDataHolder, and the tapped item's index and last played
            // position go to the player.
            if (getAdapterPosition()!=RecyclerView.NO_POSITION &&getItemPosition(getAdapterPosition()) < items.size()) {
                ExoPlayerDataHolder.setData(items);
                PlayVideoUtilsKt.playVideoForResult(activity, ((VideoFileInfo) items.get(getItemPosition(getAdapterPosition()))).lastPlayedDuration, getItemPosition(getAdapterPosition()), 1234);

                FirebaseAnalyticsUtils.logHomePageEvent(activity, "home_recent_item_click");
            }


        }

        @Override
        public void onClick(View v) {
            // Reports the list index (ad row removed) rather than the adapter row, and only for
            // clicks on the root view.
            if (v.getId() == rootView.getId()) {
                if (null != clickListener)
                {
                    clickListener.onItemClick(getItemPosition(getAdapterPosition()));
                }
            }
        }
    }

    public final void loadThumbnail(ViewHolder viewHolder, int position) {

        try {
            // Glide is used only for an in-range, non-null item with a file path, and only while
            // ThemeUtils reports the activity as valid. An invalid activity leaves the thumbnail
            // unchanged. The placeholder covers both loading and error.
            if (items != null && items.size() > position && items.get(position) != null && ((VideoFileInfo) items.get(position)).file_path != null) {
                boolean canLoadImage = ThemeUtils.isActivityValid(activity);
                if (canLoadImage) {
                    Glide.with(activity)
                            .load(Uri.fromFile(new File(((VideoFileInfo) items.get(position)).file_path)))
                            .placeholder(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                            .error(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                            .into(viewHolder.thumbnail);
                }
            } else {
                viewHolder.thumbnail.setImageResource(com.ixrovel.themelibrary.R.drawable.video_placeholder);
            }
        } catch (Exception e) {
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // All item reads use the index with the ad row removed, not the adapter position.
            int adjustedPosition = getItemPosition(position);
            viewHolder.videoFileInfo = (VideoFileInfo) items.get(adjustedPosition);
            if (items != null && items.size() > adjustedPosition && items.get(adjustedPosition) != null) {
                if (showResumeProgress) {
                    try {
                        // lastPlayedDuration is divided by 1000 for the progress value, so 90000
                        // becomes 90. The bar's max comes from getFileDuration(). A failure here
                        // leaves the bar as it was.
                        int timeInSec = (int) (((VideoFileInfo) items.get(adjustedPosition)).lastPlayedDuration / 1000);
                        viewHolder.progressBar.setMax((int) ((VideoFileInfo) items.get(adjustedPosition)).getFileDuration());
                        viewHolder.progressBar.setProgress(timeInSec);
                    } catch (Exception ignored) {
                    }
                } else {
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                viewHolder.progressBar.setVisibility(View.GONE);
            }
            loadThumbnail(viewHolder,adjustedPosition);
            viewHolder.playButton.setVisibility(View.VISIBLE);
            // The overlay marks the last visible video as a link to the full history. With an ad,
            // index maxVisibleItems shows it. Otherwise index maxVisibleItems - 1, the fifth item,
            // shows it and hides its play button.
            if (hasNativeAd && adjustedPosition == maxVisibleItems) {
                viewHolder.moreView.setVisibility(View.VISIBLE);
            } else if (adjustedPosition == maxVisibleItems - 1) {
                viewHolder.playButton.setVisibility(View.GONE);
                viewHolder.moreView.setVisibility(View.VISIBLE);

            } else {
                viewHolder.moreView.setVisibility(View.GONE);

            }
        } else if (holder instanceof AdHolder) {
            // Nothing is bound until an ad is held. The headline, CTA text and icon are set before
            // registerNativeAd binds the ad to the view and its media view.
            if (nativeAd != null) {
                AdHolder adHolder = (AdHolder) holder;
                adHolder.titleView.setText(nativeAd.getHeadline());
                adHolder.ctaButton.setText(nativeAd.getCallToAction());
                adHolder.adView.setCallToActionView(adHolder.ctaButton);

                try {
                    if (adHolder.mediaView != null) {
                        adHolder.mediaView.setVisibility(View.VISIBLE);
                    }
                    // The icon is shown only when the ad has an icon drawable and the layout has
                    // an icon view; otherwise the view is hidden.
                    if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable()!=null&&adHolder.iconView!=null) {
                        adHolder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        adHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        if (adHolder.iconView!=null)
                        {
                            adHolder.iconView.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception ignored){}

                adHolder.adView.registerNativeAd(nativeAd,adHolder.mediaView);
            }
        }

    }



    /**
     * Holds the ad layout's views.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        public MediaView mediaView;
        public TextView titleView;
        public TextView bodyView;
        public TextView socialView;
        public TextView sponsoredView;
        public NativeAdView adView;
        public Button ctaButton;
        public ImageView iconView;

        public AdHolder(View itemView) {
            super(itemView);
            adView = (NativeAdView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view);
            mediaView = (MediaView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media);
            titleView = (TextView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title);
            bodyView = (TextView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body);
            socialView = (TextView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context);
            sponsoredView = (TextView) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label);
            ctaButton = (Button) itemView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action);
            // The icon is looked up inside the NativeAdView itself, not the whole item view.
            iconView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon);



            // These calls register the asset views with the NativeAdView, which needs them to
            // attribute the ad's parts.
            adView.setHeadlineView(titleView);
            adView.setCallToActionView(ctaButton);
            adView.setBodyView(bodyView);
            adView.setAdvertiserView(sponsoredView);
            adView.setIconView(iconView);


            // The AdChoices view is set only if the layout contains one.
            AdChoicesView adChoicesView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_choices);
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }
        }
    }

}
