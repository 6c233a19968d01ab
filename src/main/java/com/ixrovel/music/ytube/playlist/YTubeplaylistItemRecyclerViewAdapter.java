/*
 * Binds a list of PlaylistItem entries into RecyclerView rows that show the title, the publish
 * time and a thumbnail that fades in, and forwards taps to the fragment listener. The adapter can
 * also show one native ad at position 0. When both addoaded and googleNativeAdenable are true,
 * getItemCount adds one row, getItemViewType marks position 0 as the ad, and getItemPosition
 * shifts later positions back so they index the list correctly. loadNativeAds fills mAdItems, sets
 * addoaded and notifies the adapter so the extra row appears.
 */
package com.ixrovel.music.ytube.playlist;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrovel.music.ytube.homepage.topplaylist.FavoriteVideoClickListener;
import com.ixrovel.music.videoplayer.R;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.google.api.services.youtube.model.PlaylistItem;

public class YTubeplaylistItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With ads on, every position divisible by this value gets the ad view type, so position 0 is
     * always one.
     */
    private static final int AD_DISPLAY_FREQUENCY = 250;
    public FavoriteVideoClickListener favoriteVideoClickListener;
    private final List<PlaylistItem> mValues;
    private final YtubePlaylistItemFragment.OnListFragmentInteractionListener mListener;
    public HashMap<String, Boolean> hashmapFavVideo = new HashMap<>();
    private RequestOptions requestOptions;
    private Activity mActivity;
    /**
     * Distinct from the 0 that super.getItemViewType returns for every other row.
     */
    private static final int AD_TYPE = 2;
    /**
     * The ad row appears only when this and addoaded are both true; getItemCount, getItemViewType
     * and getItemPosition all test the pair.
     */
    private boolean googleNativeAdenable = false;
    private NativeAd  mAdItems;
    private boolean addoaded = false;

    public YTubeplaylistItemRecyclerViewAdapter(Activity ctx, List<PlaylistItem> items, YtubePlaylistItemFragment.OnListFragmentInteractionListener listener) {

        mValues = items;
        mActivity = ctx;
        this.favoriteVideoClickListener = favoriteVideoClickListener;
        mListener = listener;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.video_placeholder);

    }

    /**
     * Used as Glide's transition: the thumbnail view starts transparent and fades to opaque over
     * 500 ms.
     */
    public ViewPropertyTransition.Animator animationObject = new ViewPropertyTransition.Animator() {
        @Override
        public void animate(View view) {
            view.setAlpha(0f);

            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            fadeAnim.setDuration(500);
            fadeAnim.start();
        }
    };

    private int getItemPosition(int position) {
        // Maps an adapter position to a list index when the ad sits at position 0; for example,
        // position 1 gives 1 - 0 - 1 = 0 and position 5 gives 4, while without an ad positions
        // pass through unchanged.
        return addoaded && googleNativeAdenable ? position - position / AD_DISPLAY_FREQUENCY - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        return addoaded && googleNativeAdenable && position % AD_DISPLAY_FREQUENCY == 0 ? AD_TYPE : super.getItemViewType(position);
    }

    /**
     * Requests one native ad for the unit id in resources; on success the ad is stored, addoaded
     * is set, and the adapter is notified so getItemCount and getItemViewType pick up the extra
     * row.
     */
    private void loadNativeAds() {
        // Any exception while building or starting the request is swallowed, so the list keeps
        // working without an ad.
        try {
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, mActivity.getString(R.string.native_ad_unit_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            mAdItems = nativeAd;
                            addoaded=true;

                            // For a list of fewer than five items the ad is announced as an
                            // insertion at 0; otherwise the whole range is marked changed so every
                            // row rebinds with its shifted index.
                            if (mValues != null && mValues.size() < 5) {
                                notifyItemInserted(0);
                            } else {
                                notifyItemRangeChanged(0, getItemCount());
                            }
                        }
                    });

            AdLoader adLoader = adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failure only logs; addoaded stays false, so no ad row is added.
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                            + " load another.");
                }
            }).build();

            adLoader.loadAd((new AdRequest.Builder()).build());

        } catch (Exception ade) {
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows; the ad row is only ever added on top of a non-null list.
        if (mValues != null) {
            if (addoaded && googleNativeAdenable) {
                return mValues.size() + 1;
            } else {
                return mValues.size();
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows inflate the native ad layout and get an AdHolder; all other rows use the video
        // item layout and a ViewHolder.
        if (viewType == AD_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_layout_ytube_videolist, parent, false);
            return new AdHolder(itemView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ytubet_video_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Computed once for both branches, though only the video branch uses it.
        int trueItemPosition = getItemPosition(position);
        if (viewHolder instanceof AdHolder) {

            NativeAd nativeAd = mAdItems;

            AdHolder adHolder = (AdHolder) viewHolder;
            // Without a stored ad, the ad row keeps whatever its layout shows by default.
            if (nativeAd != null) {

                Log.d("Ad values", "Ad values - " + nativeAd.toString());
                // Body text is set only when it is non-empty; the title, call to action and
                // advertiser are set unconditionally.
                if (!TextUtils.isEmpty(nativeAd.getBody())) {
                    adHolder.tvAdBody.setText(nativeAd.getBody());
                }
                adHolder.tvAdTitle.setText(nativeAd.getHeadline());
                adHolder.btnAdCallToAction.setText(nativeAd.getCallToAction());
                adHolder.tvAdSponsoredLabel.setText(nativeAd.getAdvertiser());

                String socialContext = "";

                // socialContext ends as the price with a leading space when a price exists,
                // otherwise the store name, otherwise empty.
                if (!TextUtils.isEmpty(nativeAd.getStore())) {
                    socialContext = "" + nativeAd.getStore();
                }
                if (!TextUtils.isEmpty(nativeAd.getPrice())) {
                    socialContext = " " + nativeAd.getPrice();
                }

                adHolder.tvAdSocialContext.setText(socialContext);

                // The asset views are registered before setNativeAd, which is the order the Mobile
                // Ads SDK expects.
                adHolder.unifiedNativeAdView.setMediaView(adHolder.mvAdMedia);
                adHolder.unifiedNativeAdView.setCallToActionView(adHolder.btnAdCallToAction);
                adHolder.unifiedNativeAdView.setStoreView(adHolder.tvAdSocialContext);
                adHolder.unifiedNativeAdView.setNativeAd(nativeAd);


            }

        } else {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // The item is stored on the holder so the click listeners read whichever item the
            // holder is bound to at tap time.
            holder.mItem = mValues.get(trueItemPosition);


            // A missing snippet or missing content details leave the matching text view unchanged.
            if(mValues.get(trueItemPosition)!=null){
                if(mValues.get(trueItemPosition).getSnippet()!=null){
                    holder.tiitleTextView.setText( mValues.get(trueItemPosition).getSnippet().getTitle());
                }


                if(mValues.get(trueItemPosition).getContentDetails()!=null&&
                        mValues.get(trueItemPosition).getContentDetails().getVideoPublishedAt()!=null){
                    // The publish time is shown as the raw toString of the API DateTime value.
                    holder.countTextView.setText( mValues.get(trueItemPosition).getContentDetails().getVideoPublishedAt().toString());
                }

            }



            // Glide is tied to the listener, which must be an Activity. A failed cast or a null in
            // the thumbnail chain throws here, and the catch skips loading and shows the
            // placeholder instead.
            try{
                String url = mValues.get(trueItemPosition).getSnippet().getThumbnails().getMedium().getUrl();
                Glide.with((Activity) mListener)
                        .asBitmap()
                        .load(url)
                        .thumbnail(0.05F)
                        .apply(requestOptions)
                        .transition(GenericTransitionOptions.with(animationObject))
                        .into(holder.imageView);
            }catch (Exception ignored){
                // Clearing cancels any pending Glide load on this view, so a recycled row does not
                // later show another item's thumbnail over the placeholder.
                Glide.with(holder.imageView).clear(holder.imageView);
                holder.imageView.setImageResource(R.drawable.video_placeholder);
            }



            // The thumbnail and the whole row both report the same item; no callback is made when
            // the listener is null.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onYTubePlayListItemFragmentInteraction(holder.mItem);
                    }
                }
            });

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onYTubePlayListItemFragmentInteraction(holder.mItem);
                    }
                }
            });

        }
    }

    /**
     * Caches the view lookups from the video item layout once per holder; mItem changes with each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tiitleTextView;
        public final TextView textView2;
        public final TextView countTextView;
        public final ImageView imageView;
        public final ImageView favIcon;
        public PlaylistItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            favIcon = view.findViewById(R.id.fav_icon);
            tiitleTextView = view.findViewById(R.id.title);
            textView2 = view.findViewById(R.id.byfileSize);

            countTextView = view.findViewById(R.id.viewcount);
            imageView = view.findViewById(R.id.thumbnailimageView1);

        }
    }


    /**
     * Static holder for the ad row; its constructor looks up the asset views once and registers
     * the call-to-action, body, media and advertiser views with the NativeAdView.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public NativeAdView unifiedNativeAdView;
        public MediaView mvAdMedia;
        public TextView tvAdTitle;
        public TextView tvAdBody;
        public TextView tvAdSocialContext;
        public TextView tvAdSponsoredLabel;
        public Button btnAdCallToAction;


        public AdHolder(View itemView) {
            super(itemView);
            unifiedNativeAdView = itemView.findViewById(R.id.ad_view);
            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            mvAdMedia = itemView.findViewById(R.id.native_ad_media);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);

            // Set the Button
           unifiedNativeAdView.setCallToActionView( btnAdCallToAction );

            unifiedNativeAdView.setBodyView( tvAdBody );

            unifiedNativeAdView.setMediaView( mvAdMedia );

             unifiedNativeAdView.setAdvertiserView( tvAdSponsoredLabel );

        }
    }
}
