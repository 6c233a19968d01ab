/*
 * Base RecyclerView adapter that inserts one advertising row, at index ThemeUtils.adPosition, into
 * a subclass's list or grid. The constructor reads remote config to decide whether native ads are
 * allowed. It then seeds the ad list from a cached NativeAd, starts a fresh load, and may pick a
 * cross-promotion app entry as a fallback. getItemViewType, onCreateViewHolder and
 * onBindViewHolder send the ad row to AdHolder or HomeAdHolder, and other rows to the subclass's
 * onCreateHolderView and onBindHolderView. getItemPosition uses the shared addLoaded and
 * appInfoData state to map adapter positions back to data indices.
 */
package com.ixrovel.music.history;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;

import java.util.ArrayList;

public abstract class BaseAdapterWithNativeAd<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Any value above 1 makes normal rows GRID_ITEM and selects the grid ad layouts; otherwise
     * rows are LIST_ITEM and use the list layouts.
     */
    protected int numberOfColumCount=1;
    public static final int LIST_ITEM = 0;
    public static final int GRID_ITEM = 1;
    /**
     * View type for the native ad row; HOME_AD_TYPE (4) marks the cross-promotion row used while
     * no native ad is loaded.
     */
    public static final int AD_TYPE = 2;
    private static final int HOME_AD_TYPE = 4;
    protected String mNativeAdUnitId;
    protected Activity appCompatActivity;
    private final RequestOptions requestOptions;
    /**
     * Holds the native ad to show, and only index 0 is read when binding. A completed load clears
     * the list before adding, so it holds one ad after each load.
     */
    private ArrayList mAdItems;
    protected boolean googleNativeAdenable=false;
    private RecyclerView mRecyclerView;
    /**
     * True once a NativeAd is in mAdItems, either from the cached singleton or a completed load;
     * it turns the ad slot into a native ad row and shifts item positions by one.
     */
    protected boolean addLoaded=false;
    protected int checkedcolor=0;
    protected int uncheckedCOlor=0;
    /**
     * Cross-promotion entry; non-null only when chosen in the constructor, and used for the ad
     * slot while no native ad is loaded.
     */
    protected AppDataResponse.AppInfoData appInfoData =null;
    protected boolean onlineAdapterExtended=false;

    /**
     * Colors and the ad unit id are resolved only while the activity is alive; the constructor
     * then decides which ad sources are active.
     */
    public BaseAdapterWithNativeAd(Activity appCompatActivity,boolean onlineAdapterExtended) {
        this.appCompatActivity=appCompatActivity;
        this.onlineAdapterExtended=onlineAdapterExtended;
        mAdItems = new ArrayList();
        requestOptions=new RequestOptions();
        requestOptions.placeholder(com.ixrovel.themelibrary.R.drawable.transparent_drawable);
        requestOptions.error(com.ixrovel.themelibrary.R.drawable.video_placeholder);
        requestOptions.centerCrop();

        if (ThemeUtils.isActivityAlive(appCompatActivity)) {
            mNativeAdUnitId = appCompatActivity.getString(R.string.yt_native_ad_unit_id);
            applyCheckedColor();
            uncheckedCOlor = appCompatActivity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.transparent);
        }

        googleNativeAdenable = RemotConfigUtils.isNativeAdsConfigEnabled(this.appCompatActivity);
        // For adapters built with onlineAdapterExtended, the native-ad flag comes from
        // isInterstitialOff instead, replacing the value just read.
        if(onlineAdapterExtended)
            googleNativeAdenable = RemotConfigUtils.isInterstitialOff(this.appCompatActivity);

        if(googleNativeAdenable)
        {
            // A cached ad from an earlier load is shown right away, so the ad row appears before
            // the new request below completes.
            if (NativeAdSingleton.getNativeAd() != null) {
                mAdItems.add(NativeAdSingleton.getNativeAd());
                addLoaded=true;
            }
            loadNativeAds();
        }

        // cross-promotion ad only for users without subscription and when enabled remotely
        if(this.appCompatActivity!=null && googleNativeAdenable && !MyApplication.isUserSubscribed(this.appCompatActivity) && RemotConfigUtils.isCpNativeAdEnabled(this.appCompatActivity)) {
            // Picked once here; getItemViewType only uses it while addLoaded is false.
            appInfoData = RetrofitUtils.Companion.getNextAppInfo();
        }


    }

    /**
     * Sets the selection highlight: material gray 200 in day mode, replaced by semi_transparent_c
     * for either semi-transparent theme, and night_mode_bg_checkednav in night mode. If the
     * activity is gone, checkedcolor stays 0.
     */
    private void applyCheckedColor()
    {
        if (ThemeUtils.isActivityAlive(appCompatActivity)) {
            if (!ThemeUtils.isNightMode(appCompatActivity)) {
                checkedcolor = appCompatActivity.getResources().getColor(R.color.material_gray_200);
                if((ThemeUtils.isSemiTransparentTheme(appCompatActivity)) || ThemeUtils.isSemiTransparentDarkTheme(appCompatActivity))
                {
                    checkedcolor = appCompatActivity.getResources().getColor(R.color.semi_transparent_c);
                }
            } else {
                checkedcolor = appCompatActivity.getResources().getColor(R.color.night_mode_bg_checkednav);
            }
        }
    }
    /**
     * Creates holders for the subclass's own view types; called for any type other than AD_TYPE
     * and HOME_AD_TYPE.
     */
    public abstract RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position)
    {
        // Only the slot at ThemeUtils.adPosition can hold an ad; with ads enabled and a native ad
        // loaded it is AD_TYPE. E.g. with adPosition 2, position 2 is the ad and positions 0, 1
        // and 3 fall through.
        if(googleNativeAdenable && addLoaded && (position==ThemeUtils.adPosition)) {
            return AD_TYPE;
        }

        // Without a loaded native ad, the same slot shows the cross-promotion entry if one was
        // chosen; once a native ad loads, the slot switches to AD_TYPE.
        if ((position==ThemeUtils.adPosition) && (!addLoaded) && (appInfoData !=null)) {
            return HOME_AD_TYPE;
        }


        if(numberOfColumCount>1)
        {
            return GRID_ITEM;
        }
        else
        {
            return LIST_ITEM;
        }
    }

    /**
     * Binds the subclass's rows; position is the raw adapter position, which getItemPosition can
     * map to a data index.
     */
    public abstract void onBindHolderView(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof AdHolder) {

            NativeAd nativeAd=null;
            // The list is empty when no cached ad existed and the load has not finished; the
            // holder is then left unbound.
            if(mAdItems.size()>0) {
                nativeAd = (NativeAd) mAdItems.get(0);
            }
            AdHolder adHolder = (AdHolder) holder;

            if (nativeAd != null) {
                adHolder.titleView.setText(nativeAd.getHeadline());
                adHolder.callToActionButton.setText(nativeAd.getCallToAction());
                adHolder.adView.setCallToActionView(adHolder.callToActionButton);

                // Icon setup failures are swallowed, so registration below still runs with the
                // headline and call to action already set.
                try {
                    adHolder.adView.setIconView(adHolder.iconView);
                    adHolder.mediaView.setVisibility(View.VISIBLE);
                    // Ads without an icon drawable hide the icon view, so a recycled holder does
                    // not keep showing the previous ad's icon.
                    if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                        ((ImageView) adHolder.adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adHolder.adView.getIconView().setVisibility(View.VISIBLE);
                    } else {
                        adHolder.adView.getIconView().setVisibility(View.GONE);
                    }

                } catch (Exception ignored) {
                }

                // Registration comes after the asset views are filled, and links the ad to this
                // NativeAdView and its MediaView.
                adHolder.adView.registerNativeAd(nativeAd,adHolder.mediaView);
            }
        } else if (holder instanceof HomeAdHolder) {
            HomeAdHolder adHolder = (HomeAdHolder) holder;

            if (appInfoData != null && appCompatActivity!=null) {
                UtilsKt.bindAdHolder(appCompatActivity, appInfoData, adHolder, false);
            }
        }
        else {
            onBindHolderView(holder, position);
        }
    }


    /**
     * Static accessor that returns the adapter's own list object; the load callback uses it to
     * clear and refill that list.
     */
    public static ArrayList  getAdItems(BaseAdapterWithNativeAd baseAdapterWithNativeAd)
    {
        return baseAdapterWithNativeAd.mAdItems;
    }
    /**
     * Skips the request when the activity is no longer alive; otherwise the ad id is read from
     * remote config inside doInBackground.
     */
    private void loadNativeAds() {
        if (!ThemeUtils.isActivityAlive(appCompatActivity)) {
            return;
        }
        new CoroutineThread() {

            @Override
            public void doInBackground() {
                String adId = RemotConfigUtils.getInSessionNativeAdId(appCompatActivity);
                new NativeAdLoadUtils().loadNativeAd(adId, new NativeAdLoaderCallback() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // A loaded ad replaces the shared cached one, so adapters constructed
                        // later can show it immediately.
                        NativeAdSingleton.replaceNativeAd(ad);
                        // Clearing before adding leaves exactly one ad at index 0, the one
                        // onBindViewHolder reads.
                        BaseAdapterWithNativeAd.getAdItems(BaseAdapterWithNativeAd.this).clear();
                        BaseAdapterWithNativeAd.getAdItems(BaseAdapterWithNativeAd.this).add(ad);
                        addLoaded=true;
                        // A full refresh is used because the ad slot can change view type, from a
                        // normal or cross-promotion row to AD_TYPE.
                        notifyDataSetChanged();
                        if (ad != null) {
                            ad.setAdEventCallback(new NativeAdEventCallback() {
                                @Override
                                public void onAdPaid(@NonNull AdValue value) {
                                    NativeAdEventCallback.super.onAdPaid(value);
                                    // Revenue is logged with the ad id used for this request and
                                    // the ad's response info.
                                    ThemeUtils.logAdRevenue(appCompatActivity,value ,adId,ad.getResponseInfo(),"NativeAd");

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onPostExecute() {

            }

        }.execute();
    }

    /**
     * Maps an adapter position to a data index by removing the one ad row whenever a native ad is
     * loaded or a cross-promotion entry exists, clamped at 0. E.g. with an ad present, 5 gives 4
     * and 0 gives 0; with neither, 5 stays 5.
     */
    public int getItemPosition(int postion) {
        if(addLoaded) {
            postion=postion-1;
            if(postion<0)
                return 0;
            else
                return postion;
        }
        else
        {
            if (appInfoData !=null)
            {
                postion=postion-1;
                if(postion<0)
                    return 0;
                else
                    return postion;
            }

        }

        return postion;
    }



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so runAnimationAgain can restart the layout animation on this view.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared only when the view detaching is the one stored.
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /**
     * Replays the fall-down layout animation: sets the controller, refreshes all rows, then
     * schedules the animation for the next layout pass. When no RecyclerView is attached, the list
     * is left untouched.
     */
    public void runAnimationAgain() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(appCompatActivity, R.anim.layout_animation_fall_down);
        if(mRecyclerView!=null)

        mRecyclerView.setLayoutAnimation(controller);
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null)
            mRecyclerView.getAdapter().notifyDataSetChanged();
        if(mRecyclerView!=null)
        {
            mRecyclerView.scheduleLayoutAnimation();
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero here, so no rows show unless a subclass overrides the count.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Grid ad layouts are used when there is more than one column and list ad layouts
        // otherwise; all other view types are created by the subclass.
        if(numberOfColumCount>1)
        {
            if(viewType==AD_TYPE)
            {
                View nativeAdLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_layout_grid_new, parent, false);
                return new AdHolder(nativeAdLayout);
            }

            if (viewType == HOME_AD_TYPE) {
                View nativeAdLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.grid_home_ad_layout, parent, false);
                return new HomeAdHolder(nativeAdLayout);
            }

            return onCreateHolderView(parent,viewType);
        }
        else {

            if (viewType == AD_TYPE) {
                View nativeAdLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_layout_videolist_new, parent, false);
                return new AdHolder(nativeAdLayout);
            }

            if (viewType == HOME_AD_TYPE) {
                View nativeAdLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_home_ad_layout, parent, false);
                return new HomeAdHolder(nativeAdLayout);
            }

            return onCreateHolderView(parent,viewType);
        }


    }

    /**
     * Looks up the asset views once and registers them with the NativeAdView, so the views are
     * already assigned when an ad is registered in onBindViewHolder.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {

        public NativeAdView adView;
        public TextView sponsoredLabelView;
        public TextView titleView;
        public Button callToActionButton;
        public MediaView mediaView;
        public ImageView iconView;
        public TextView bodyView;
        public TextView socialContextView;

        public AdHolder(View view) {
            super(view);

            adView=  view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view);
            mediaView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media);
            titleView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title);
            bodyView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_body);
            socialContextView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_social_context);
            sponsoredLabelView = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_sponsored_label);
            callToActionButton = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action);
            // The icon is looked up inside adView rather than in the root view.
            iconView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon);
                adView.setHeadlineView(titleView);
                adView.setCallToActionView(callToActionButton);
                adView.setBodyView(bodyView);
                adView.setAdvertiserView(sponsoredLabelView);
                adView.setIconView(iconView);
                // The AdChoices view is optional; layouts without it still work.
                AdChoicesView adChoicesView = adView.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_choices);
                if (adChoicesView != null) {
                    adView.setAdChoicesView(adChoicesView);
                }
        }
    }
    /**
     * Protected Glide transition that starts the view fully transparent and animates its alpha
     * from 0 to 1 over 500 ms.
     */
    protected  ViewPropertyTransition.Animator animationObject = new ViewPropertyTransition.Animator() {
        @Override
        public void animate(View view)
        {
            // fade the view in
            view.setAlpha(0f);
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            fadeAnim.setDuration(500);
            fadeAnim.start();
        }
    };
}
