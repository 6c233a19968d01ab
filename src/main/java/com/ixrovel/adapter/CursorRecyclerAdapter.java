/*
 * Binds a database Cursor to a RecyclerView and places ad rows among the cursor rows. Each
 * constructor calls initCursor to store the cursor and register observers on it, and may then
 * start ad loading through loadNativeAdsWithSlot. That loading fills one of several ad lists or
 * loads a chain of banner views, and each completion sets adsLoaded and calls
 * notifyDataSetChanged. getItemCount, getItemViewType and getItemPosition share the same slot
 * arithmetic, driven by the static adInterval and ThemeUtils.firstAdPosition, so a change to one
 * must be matched in the others. onCreateViewHolder and onBindViewHolder pick native-ad, banner,
 * cross-promotion or subclass holders by view type, and subclasses supply cursor rows through
 * onCreateHolderView and bindCursorViewHolder. swapCursor moves the observers to a new cursor and
 * returns the old one, which changeCursor then closes.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.AdLoadedDataHolder;
import com.ixrovel.themelibrary.AdLoadedDataHolderNew;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.nativeadutils.NativeAdData;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;

import java.util.ArrayList;

import kotlin.Unit;

import query.QueryType;

/**
 * VH is the subclass's row holder type. The adapter itself is typed on the base ViewHolder because
 * ad holders share the same list, and onBindViewHolder casts every non-ad holder to VH. Filtering
 * goes through CursorFilter, which calls back into the CursorFilterClient methods below.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, CursorFilterClient {
    /**
     * Registered on the current cursor by initCursor and moved to each new cursor by swapCursor.
     * Content changes reach onCursorChanged through it.
     */
    public ChangeObserver changeObserver;
    public Context context;
    /**
     * Keeps cursorValid in step with the cursor being refreshed or invalidated, and redraws the
     * list each time.
     */
    public DataSetObserver dataSetObserver;
    public Cursor cursor;
    public CursorFilter cursorFilter;
    /**
     * Single native ads loaded by loadNativeAds, the path taken when NativeAdManager ads are
     * disabled.
     */
    public ArrayList nativeAds;
    /**
     * NativeAdData items taken from NativeAdManager. It is created in initCursor only when those
     * ads are enabled, so otherwise it can stay null.
     */
    public ArrayList nativeAdDataList;
    /**
     * False when there is no cursor or the cursor was invalidated; getItemId returns 0 while it is
     * false.
     */
    public boolean cursorValid;
    public FilterQueryProvider filterQueryProvider;
    /**
     * Column index of "_id", or -1 when there is no cursor.
     */
    public int idColumnIndex;
    /**
     * Static, so every adapter instance shares it. loadNativeAdsWithSlot resets it to the remote
     * interval plus one; for example, 9 gives 10, which means one ad slot every 10 list positions.
     */
    public static int adInterval = 10;
    public static int remoteAdInterval = 9;
    /**
     * Set by any successful ad load. Once true, the item count and view types include ad slots
     * without looking at the ad lists.
     */
    public boolean adsLoaded = false;
    /**
     * Read once, when the adapter is built. Together with nativeAdsNew it lets getItemCount,
     * getItemViewType and onBindViewHolder show ads that another adapter loaded earlier, before
     * this adapter loads its own.
     */
    public ArrayList nativeAdsHolder = AdLoadedDataHolder.getNativeAds();
    public ArrayList nativeAdsNew = AdLoadedDataHolderNew.getNativeAds();
    public boolean gridMode = false;
    /**
     * Cross-promotion app info, set in initCursor only when home ads are requested and the app is
     * not ad-free. A non-null value can turn ad slots into view type 4 rows when no ads are ready.
     */
    public AppDataResponse.AppInfoData appInfo = null;
    public ArrayList pendingAds = null;
    /**
     * Starts true; only the second constructor sets it to false. Every ad-slot branch in the
     * counting methods requires it.
     */
    public Boolean showHomeAds=true;
    /**
     * The value "y" inflates the grid home-ad layout. Any value other than "n" hides the banner
     * image in onBindViewHolder.
     */
    public String homeAdStyle="n";
    /**
     * When true, position 0 gets view type 10 whatever the ad state.
     */
    public boolean allTracks=false;

    /**
     * Chooses the compact layout for adType 4 native ads.
     */
    public boolean compactLayout = false;
    public boolean slotLoadingEnabled = false;


    /**
     * initCursor must run first, because loadNativeAdsWithSlot reads context, cursor and adType.
     * When loadMusicHomeScreen is true, ads load even if the shared holder already has some;
     * otherwise they load only when the holder is empty.
     */
    public CursorRecyclerAdapter(boolean loadMusicHomeScreen, Cursor c, Context context, QueryType queryType, long type, boolean showHomeAds, boolean isCompactLayoutRequired, int remoteInt, String folderNativeKey) {
        initCursor(c, context, type, showHomeAds, remoteInt, folderNativeKey);
        this.adType = type;
        this.compactLayout = isCompactLayoutRequired;
        if(queryType!=null && queryType == QueryType.ALl_TRACK)
        {
            this.allTracks=true;
        }
        if (showHomeAds && !ThemeUtils.isAdFree(context)) {
            if (loadMusicHomeScreen) {
                loadNativeAdsWithSlot();
                return;
            }
            if (!AdLoadedDataHolder.hasNativeAds()) {
                loadNativeAdsWithSlot();
            }
        }

    }

    /**
     * The field showHomeAds is forced to false, so this adapter never counts ad slots whatever the
     * parameter says. The parameter only gates loading, which also needs slatLoading and an empty
     * shared holder.
     */
    public CursorRecyclerAdapter(Cursor c, Context context, boolean slatLoading, long type, boolean showHomeAds, boolean isCompactLayoutRequired, int remoteInt, String folderNativeKey) {
        initCursor(c, context, type, showHomeAds, remoteInt, folderNativeKey);
        this.showHomeAds = false;
        this.adType = type;
        this.compactLayout = isCompactLayoutRequired;
        if (slatLoading && showHomeAds && !ThemeUtils.isAdFree(context)) {
            if (!AdLoadedDataHolder.hasNativeAds()) {
                loadNativeAdsWithSlot();
            }
        }

    }

    /**
     * Stores the home-ad style and turns grid mode off. Loading is skipped when the shared holder
     * already has native ads, which then reach the list through nativeAdsHolder.
     */
    public CursorRecyclerAdapter(Cursor c, Context context, String homeAdStyle, long adType, boolean showHomeAds, boolean isCompactLayoutRequired, int remoteInt, String folderNativeKey) {
        initCursor(c, context, adType, showHomeAds, remoteInt, folderNativeKey);
        this.homeAdStyle = homeAdStyle;
        this.gridMode = false;
        this.adType = adType;
        this.compactLayout = isCompactLayoutRequired;
        if (showHomeAds && !ThemeUtils.isAdFree(context)) {
            if (AdLoadedDataHolder.hasNativeAds()) {
                return;
            }
            loadNativeAdsWithSlot();
        }

    }

    /**
     * Starts a load whenever ads apply, without checking the shared holders first, and records
     * slatLoading.
     */
    public CursorRecyclerAdapter(Cursor c, Context context, long type, boolean showHomeAds, boolean isCompactLayoutRequired, boolean slatLoading, int remoteInt, String folderNativeKey) {
        initCursor(c, context, type, showHomeAds, remoteInt, folderNativeKey);
        this.adType = type;
        this.compactLayout = isCompactLayoutRequired;
        this.slotLoadingEnabled = slatLoading;
        if (showHomeAds && !ThemeUtils.isAdFree(context)) {
            loadNativeAdsWithSlot();
        }

    }


    /**
     * Static setter used by MyDataSetObserver.
     */
    public static void setCursorValid(CursorRecyclerAdapter cursorRecyclerAdapter, boolean valid) {
        cursorRecyclerAdapter.cursorValid = valid;
    }

    /**
     * Requests a single native ad. The callback drops the ad when the cursor is null, closed or
     * empty, so an ad that arrives after the list was closed or emptied adds no slots. Otherwise
     * it appends the ad, publishes the list to AdLoadedDataHolder for later adapters, marks ads
     * loaded and redraws.
     */
    public void loadNativeAds() {
        if (context == null) {
            return;
        }
        NativeAdLoaderCallback nativeAdLoaderCallback = new NativeAdLoaderCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d("nativebug", "onNativeAdLoaded:music native ");
                Cursor cursor = CursorRecyclerAdapter.this.cursor;
                if (cursor == null || cursor.isClosed() || CursorRecyclerAdapter.this.cursor.getCount() <= 0) {
                    return;
                }
                CursorRecyclerAdapter.this.nativeAds.add(nativeAd);
                AdLoadedDataHolder.setNativeAds(CursorRecyclerAdapter.this.nativeAds);
                CursorRecyclerAdapter.this.adsLoaded = true;
                CursorRecyclerAdapter.this.notifyDataSetChanged();
            }
        };
        // Each call requests one ad, so several ads build up only through repeated calls.
        new NativeAdLoadUtils().loadNativeAd(RemotConfigUtils.getNativeAdUnitId(context), nativeAdLoaderCallback);
    }

    /**
     * Reads the interval from remote config on every call, which changes the static interval for
     * all adapters.
     */
    public final void loadNativeAdsWithSlot() {
        remoteAdInterval = RemotConfigUtils.getAdInterval(context);
        adInterval = remoteAdInterval + 1;
        // There are three paths: NativeAdManager ads, taken at once or by callback; banner views
        // for adType 5 and 6; and otherwise a single native ad.
        boolean isAdVariant1 = NativeAdManager.INSTANCE.getAdsEnabled();
        if (isAdVariant1) {
            if (NativeAdManager.INSTANCE.hasLoadedAds()) {
                // The null argument means the list comes back as the return value rather than
                // through a callback.
                ArrayList nativeAdData = NativeAdManager.INSTANCE.getLoadedNativeAds(null);
                if (nativeAdData != null) {
                    nativeAdDataList = nativeAdData;
                    AdLoadedDataHolderNew.setNativeAds(nativeAdDataList);
                    adsLoaded = true;
                }
                // Redraws only when the cursor has rows, since an empty cursor shows no ad slot.
                if (adsLoaded && cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                    Log.d("musicbug", "loadNativeAdWithSloatCode:5 " + nativeAds);
                    notifyDataSetChanged();
                }
            } else {
                Log.d("musicbug", "loadNativeAdWithSloatCode:4 ");
                // Hands updateNativeAdList over as the callback, which applies the list later if
                // the cursor has rows at that point.
                NativeAdManager.INSTANCE.getLoadedNativeAds(this::updateNativeAdList);
            }
        } else {
            Log.d("musicbug", "loadNativeAdWithSloatCode:2 else " + adType);
            // adType 5 and 6 use banner AdViews instead of native ads.
            if (adType == 5 || adType == 6) {
                initBannerAds(adType, context);
            } else {
                loadNativeAds();
            }
        }
    }

    /**
     * Returns null because the callback's declared result is kotlin.Unit. The list is applied, and
     * ads are marked loaded, only if it is non-null and the cursor is open with rows; otherwise the
     * call has no effect.
     */
    public final Unit updateNativeAdList(ArrayList nativeAdDataList) {
        if (nativeAdDataList != null && cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
            AdLoadedDataHolderNew.setNativeAds(nativeAdDataList);
            this.nativeAdDataList = nativeAdDataList;
            adsLoaded = true;
            notifyDataSetChanged();
        }
        return null;
    }

    /**
     * Banner AdViews created by initBannerAds, one for each unit of ThemeUtils.bannerAdCount. It
     * stays null until banners are used.
     */
    public ArrayList bannerAds;
    /**
     * Picks the ad layout in onCreateViewHolder. The values 5 and 6 switch every counting method
     * to the banner checks.
     */
    public long adType = 2;
    /**
     * Starts at -1 so that the first banner bind moves it to 0.
     */
    public int bannerIndex = -1;

    /**
     * Creates every banner view up front, then loadBannerAd(0) fills them one at a time. With
     * bannerAdCount 0 and banners enabled, the list is empty and the first call marks ads loaded
     * at once.
     */
    public void initBannerAds(long adType, Context context) {
        bannerAds = new ArrayList();
        for (int i = 0; i < ThemeUtils.bannerAdCount; i++) {
            AdView bannerAdView = new AdView(context);
            bannerAds.add(i, bannerAdView);
        }
        loadBannerAd(0, adType);
    }

    public AdSize getBannerAdSize(AdView adView, long type) {
        try {
            // The cast throws when context is not an Activity, and any such failure falls back to
            // AdSize.BANNER.
            return ThemeUtils.getAdaptiveBannerSize((Activity) context);
        } catch (Exception ex) {
            return AdSize.BANNER;
        }

    }

    // Loads the banner ads one after another, starting at the given index.
    private void loadBannerAd(final int index, final long type) {
        // When banners are disabled the chain stops here, without setting adsLoaded or redrawing.
        if (!ThemeUtils.bannerAdsEnabled) {
            return;
        }
        // Past the last index the whole chain has finished, so ads are marked loaded and the list
        // is redrawn once, rather than after each banner.
        if (index >= bannerAds.size()) {
            adsLoaded = true;
            notifyDataSetChanged();
            return;
        }
        Object itemAtIndex = bannerAds.get(index);
        // Guards the cast below with a message that names the index.
        if (!(itemAtIndex instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }
        final AdView currentBannerAdView = (AdView) itemAtIndex;
        AdSize adSize = getBannerAdSize(currentBannerAdView, type);
        String adUnitId = ThemeUtils.bannerAdUnitId;
        // The callback calls loadBannerAd with index + 1, so banners load one after another rather
        // than all at once.
        currentBannerAdView.loadAd(new BannerAdRequest.Builder(adUnitId, adSize).build(), new AdLoadCallback<BannerAd>() {
            @Override
            public void onAdLoaded(@NonNull BannerAd ad) {
                AdLoadCallback.super.onAdLoaded(ad);
                // Success and failure both move on to the next index, so one failed banner does
                // not stop the rest.
                loadBannerAd(index + 1, type);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AdLoadCallback.super.onAdFailedToLoad(loadAdError);
                // A view that failed to load stays in bannerAds and can still be placed in a row.
                loadBannerAd(index + 1, type);

            }


        });

    }

    @Override
    public void changeCursor(Cursor c) {
        Cursor oldCursor = swapCursor(c);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public CharSequence convertToString(Cursor c) {
        return c == null ? "" : c.toString();
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards, so the same filter serves every call.
        if (this.cursorFilter == null) {
            this.cursorFilter = new CursorFilter(this);
        }
        return this.cursorFilter;
    }

    /** The cursor's rows plus the ad slots: one at firstAdPosition and one every adInterval - 1 rows after it. */
    private int countWithAdSlots() {
        // For example, with firstAdPosition 2 and adInterval 10, 25 rows give (23 / 9) + 1 = 3
        // slots, so 28 items. With 1 row, (1 - 2) / 9 truncates to 0, so the count stays 1.
        return cursor.getCount() > ThemeUtils.firstAdPosition ? ((((cursor.getCount() - ThemeUtils.firstAdPosition) / (adInterval - 1)) + 1) + cursor.getCount()) : (((cursor.getCount() - ThemeUtils.firstAdPosition) / (adInterval - 1)) + cursor.getCount());
    }

    @Override
    public int getItemCount() {
        // Both halves follow the same shape and differ only in which shared list counts as ready:
        // nativeAdsNew when NativeAdManager ads are enabled, nativeAdsHolder otherwise.
        if (NativeAdManager.INSTANCE.getAdsEnabled()) {
            // A closed or missing cursor shows nothing, not even ad slots.
            if (cursor == null || cursor.isClosed()) {
                return 0;
            }
            if (adType == 5 || adType == 6) {
                // For banners, a created bannerAds list and a non-empty cursor are enough to count
                // slots before any banner has loaded.
                if ((adsLoaded || (bannerAds != null && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
                    Log.d("musicbug", "count:abnner music 212");
                    return countWithAdSlots();
                }
                Log.d("musicbug", "count:abnner music 21");
                // Without ready ads, slots are still counted when a cross-promotion app exists,
                // and those slots become view type 4 rows.
                return ((appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) || appInfo == null) ? cursor.getCount() : countWithAdSlots();
            }
            if ((adsLoaded || (nativeAdsNew != null && !nativeAdsNew.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
                Log.d("musicbug", "getItemCount:1122 ");
                return countWithAdSlots();
            }
            Log.d("musicbug", "getItemCount:112131 " + appInfo);
            if ((appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0)) {

                Log.d("musicbug", "getItemCount:713 " + cursor.getCount());
                return cursor.getCount();
            }
            return countWithAdSlots();

        }
        if (cursor == null || cursor.isClosed()) {
            return 0;
        }
        if (adType == 5 || adType == 6) {
            if ((adsLoaded || (bannerAds != null && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
                Log.d("musicbug", "count:abnner music 212");

                return countWithAdSlots();
            }
            Log.d("musicbug", "count:abnner music 21");
            return ((appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) || appInfo == null) ? cursor.getCount() : countWithAdSlots();
        }
        // Here, in the path with NativeAdManager ads disabled, a non-empty nativeAdsHolder list is
        // enough to count slots.
        if ((adsLoaded || (nativeAdsHolder != null && !nativeAdsHolder.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
            return countWithAdSlots();
        }
        Log.d("musicbug", "count:abnner music 21");
        // In this path a non-null nativeAdsHolder keeps the plain row count, so cross-promotion
        // slots count only when that list is null.
        return ((nativeAdsHolder != null || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) || appInfo == null) ? cursor.getCount() : countWithAdSlots();

    }

    @Override
    public long getItemId(int i) {
        // Uses the position as given. It returns 0 when the cursor is invalid or moveToPosition
        // fails, for example past the last row, and it moves the cursor as a side effect.
        return (!cursorValid || cursor == null || !cursor.moveToPosition(i)) ? 0 : cursor.getLong(idColumnIndex);
    }

    // Maps an adapter position to its cursor position by skipping the ad slots.
    public int getItemPosition(int i) {
        Log.d("musicbug", "getItemPosition:1221 " + NativeAdManager.INSTANCE.getAdsEnabled());
        // Each branch mirrors getItemCount: ad slots are subtracted only under the same conditions
        // that counted them; otherwise the position is returned unchanged.
        if (NativeAdManager.INSTANCE.getAdsEnabled()) {
            Log.d("musicbug", "getItemPosition:1221243 ");
            if ((adsLoaded || (nativeAdsNew != null && !nativeAdsNew.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
                Log.d("musicbug", "getItemPosition:1221243dghjh ");
                if (i >= ThemeUtils.firstAdPosition) {
                    // For example, with firstAdPosition 2, adInterval 10 and more than 2 rows,
                    // position 15 subtracts (13 / 10) + 1 = 2 slots and maps to row 13.
                    i -= cursor.getCount() > ThemeUtils.firstAdPosition ? (((i - ThemeUtils.firstAdPosition) / adInterval) + 1) : ((i - ThemeUtils.firstAdPosition) / adInterval);
                }
                // Clamps the result so it is never a negative cursor row.
                return i < 0 ? 0 : i;
            }
            // Returns the position unchanged when no slots are shown: ads are loaded but home ads
            // are off, or there is no app, or the cursor is empty.
            if (adsLoaded || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) {
                Log.d("musicbug", "getItemPosition:1221243 else else ");
                return i;
            }
            Log.d("musicbug", "getItemPosition:1221243 else ");
            // Cross-promotion slots are removed with the same formula as ad slots.
            if (i >= ThemeUtils.firstAdPosition) {
                i -= cursor.getCount() > ThemeUtils.firstAdPosition ? (((i - ThemeUtils.firstAdPosition) / adInterval) + 1) : ((i - ThemeUtils.firstAdPosition) / adInterval);
            }
            return i < 0 ? 0 : i;
        }
        if (adType == 5 || adType == 6) {
            if ((adsLoaded || (bannerAds != null && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
                if (i >= ThemeUtils.firstAdPosition) {
                    i -= cursor.getCount() > ThemeUtils.firstAdPosition ? (((i - ThemeUtils.firstAdPosition) / adInterval) + 1) : ((i - ThemeUtils.firstAdPosition) / adInterval);
                }
                return i < 0 ? 0 : i;
            }
            if (adsLoaded || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) {
                return i;
            }
            if (i >= ThemeUtils.firstAdPosition) {
                i -= cursor.getCount() > ThemeUtils.firstAdPosition ? (((i - ThemeUtils.firstAdPosition) / adInterval) + 1) : ((i - ThemeUtils.firstAdPosition) / adInterval);
            }
            return i < 0 ? 0 : i;
        }
        if ((adsLoaded || (nativeAdsHolder != null && !nativeAdsHolder.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds) {
            if (i >= ThemeUtils.firstAdPosition) {
                i -= cursor.getCount() > ThemeUtils.firstAdPosition ? (((i - ThemeUtils.firstAdPosition) / adInterval) + 1) : ((i - ThemeUtils.firstAdPosition) / adInterval);
            }
            return i < 0 ? 0 : i;
        }
        // In this path a non-null nativeAdsHolder means no slots are removed, which matches
        // getItemCount.
        if (adsLoaded || nativeAdsHolder != null || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) {
            return i;
        }
        if (i >= ThemeUtils.firstAdPosition) {
            i -= cursor.getCount() > ThemeUtils.firstAdPosition ? (((i - ThemeUtils.firstAdPosition) / adInterval) + 1) : ((i - ThemeUtils.firstAdPosition) / adInterval);
        }
        return i < 0 ? 0 : i;

    }

    @Override
    public int getItemViewType(int i) {
        // Returns 10 for position 0 in all-tracks mode, 2 for a loaded-ad slot, 4 for a
        // cross-promotion slot and 0 for a cursor row. The check for 10 comes first, so it wins
        // even when position 0 is a slot.
        Log.d("musicbug", "getItemViewType:postiojn " + NativeAdManager.INSTANCE.getAdsEnabled());
        if (NativeAdManager.INSTANCE.getAdsEnabled()) {
            Log.d("musicbug", "count:abnner music 2211 if " + adsLoaded + bannerAds);
            if (adType == 5 || adType == 6) {
                if (allTracks && i == 0) {
                    return 10;
                }
                int firstAdPosition = ThemeUtils.firstAdPosition;
                // A position is a slot when i % adInterval equals firstAdPosition; with interval
                // 10 and first position 2, that marks 2, 12 and 22.
                if ((adsLoaded || (bannerAds != null && !bannerAds.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds && i % adInterval == firstAdPosition) {
                    return 2;
                }
                // Type 4 needs a slot position, no loaded ads, no banner list, a cross-promotion
                // app and a non-empty cursor.
                return (i % adInterval != firstAdPosition || adsLoaded || bannerAds != null || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) ? 0 : 4;
            }
            if (allTracks && i == 0) {
                return 10;
            }
            int firstAdPosition = ThemeUtils.firstAdPosition;
            if ((adsLoaded || (nativeAdsNew != null && !nativeAdsNew.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds && i % adInterval == firstAdPosition) {
                return 2;
            }
            // In this path, either shared list being non-null rules out type 4, so the slot falls
            // back to 0.
            return (i % adInterval != firstAdPosition || adsLoaded || nativeAdsNew != null || nativeAdsHolder != null || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) ? 0 : 4;
        }
        if (adType == 5 || adType == 6) {
            Log.d("musicbug", "count:abnner music 221 " + adsLoaded + bannerAds);
            if (allTracks && i == 0) {
                return 10;
            }
            int firstAdPosition = ThemeUtils.firstAdPosition;
            if ((adsLoaded || (bannerAds != null && !bannerAds.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds && i % adInterval == firstAdPosition) {
                return 2;
            }
            return (i % adInterval != firstAdPosition || adsLoaded || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) ? 0 : 4;
        }
        Log.d("musicbug", "count:abnner music 22221 " + allTracks + i);
        if (allTracks && i == 0) {
            return 10;
        }
        int firstAdPosition = ThemeUtils.firstAdPosition;
        if ((adsLoaded || (nativeAdsHolder != null && !nativeAdsHolder.isEmpty() && cursor != null && cursor.getCount() > 0)) && showHomeAds && i % adInterval == firstAdPosition) {
            return 2;
        }
        return (i % adInterval != firstAdPosition || adsLoaded || nativeAdsHolder != null || appInfo == null || !showHomeAds || cursor == null || cursor.getCount() <= 0) ? 0 : 4;

    }

    /**
     * Writes remoteAdsLoadAfter and folderNativeKey into static ThemeUtils fields read by
     * initBannerAds and loadBannerAd, so the most recently built adapter sets the banner count and
     * unit for all adapters.
     */
    public void initCursor(Cursor c, Context context, long type, boolean showHomeAds, int remoteAdsLoadAfter, String folderNativeKey) {

        boolean hasCursor = c != null;
        ThemeUtils.bannerAdCount = remoteAdsLoadAfter;
        ThemeUtils.bannerAdUnitId = folderNativeKey;
        this.cursor = c;
        this.context = context;
        this.cursorValid = hasCursor;
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no "_id"
        // column.
        this.idColumnIndex = hasCursor ? this.cursor.getColumnIndexOrThrow("_id") : -1;

        // The observers are created even without a cursor, so swapCursor can register the same
        // instances later.
        this.changeObserver = new ChangeObserver();
        this.dataSetObserver = new MyDataSetObserver();
        this.adType = type;
        this.context = context;
        this.nativeAds = new ArrayList();
        // nativeAdDataList stays null when NativeAdManager ads are disabled; onBindViewHolder
        // checks for that.
        if (NativeAdManager.INSTANCE.getAdsEnabled()) {
            this.nativeAdDataList = new ArrayList();
        }

        if (hasCursor) {
            ChangeObserver changeObserver = this.changeObserver;
            if (changeObserver != null) {
                this.cursor.registerContentObserver(changeObserver);
            }
            DataSetObserver dataSetObserver = this.dataSetObserver;
            if (dataSetObserver != null) {
                this.cursor.registerDataSetObserver(dataSetObserver);
            }
        }
        if (!ThemeUtils.isAdFree(context) && showHomeAds) {
            // Fetched once per adapter, at construction; appInfo stays null when ads are off.
            appInfo = RetrofitUtils.Companion.getNextAppInfo();
        }
    }

    /**
     * Hook called by ChangeObserver on content changes. It is empty here, so content changes alone
     * do not redraw the list unless a subclass overrides it.
     */
    public void onCursorChanged() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A native ad is picked first from this adapter's own list, then replaced by one from the
        // shared list when that list has entries.
        if (holder instanceof AdHolder) {
            NativeAd nativeAdView = null;
            if (NativeAdManager.INSTANCE.getAdsEnabled()) {
                if (nativeAdDataList != null) {
                    if (nativeAdDataList.size() > 1) {
                        // Rotates through the ads by slot number; position 22 with interval 10 and
                        // 3 ads gives (22 / 10) % 3 = 2.
                        int posicao = (position / adInterval) % nativeAdDataList.size();
                        if (posicao > nativeAdDataList.size()) {//just a healthy care
                            posicao = 0;
                        }
                        try {
                            nativeAdView = ((NativeAdData) nativeAdDataList.get(posicao)).getNativeAd();
                        } catch (Exception e) {
                            nativeAdView = ((NativeAdData) nativeAdDataList.get(0)).getNativeAd();
                        }
                    } else if (nativeAdDataList.size() == 1) {
                        nativeAdView = ((NativeAdData) nativeAdDataList.get(0)).getNativeAd();
                    }
                }
            } else {
                if (nativeAds != null) {
                    if (nativeAds.size() > 1) {
                        int posicao = (position / adInterval) % nativeAds.size();
                        if (posicao > nativeAds.size()) {//just a healthy care
                            posicao = 0;
                        }
                        try {
                            nativeAdView = (NativeAd) nativeAds.get(posicao);
                        } catch (Exception e) {
                            nativeAdView = (NativeAd) nativeAds.get(0);
                        }
                    } else if (nativeAds.size() == 1) {
                        nativeAdView = (NativeAd) nativeAds.get(0);
                    }
                }
            }
            // This second pass overrides the pick above only when the shared list is non-null and
            // non-empty.
            if (NativeAdManager.INSTANCE.getAdsEnabled()) {

                if (nativeAdsNew != null) {
                    if (nativeAdsNew.size() > 1) {
                        int posicao = (position / adInterval) % nativeAdsNew.size();
                        if (posicao > nativeAdsNew.size()) {//just a healthy care
                            posicao = 0;
                        }
                        try {
                            nativeAdView = ((NativeAdData) nativeAdsNew.get(posicao)).getNativeAd();
                        } catch (Exception e) {
                            nativeAdView = ((NativeAdData) nativeAdsNew.get(0)).getNativeAd();
                        }
                    } else if (nativeAdsNew.size() == 1) {
                        nativeAdView = ((NativeAdData) nativeAdsNew.get(0)).getNativeAd();
                    }
                }
            } else {
                if (nativeAdsHolder != null) {
                    if (nativeAdsHolder.size() > 1) {
                        int posicao = (position / adInterval) % nativeAdsHolder.size();
                        if (posicao > nativeAdsHolder.size()) {//just a healthy care
                            posicao = 0;
                        }
                        try {
                            nativeAdView = (NativeAd) nativeAdsHolder.get(posicao);
                        } catch (Exception e) {
                            nativeAdView = (NativeAd) nativeAdsHolder.get(0);
                        }
                    } else if (nativeAdsHolder.size() == 1) {
                        nativeAdView = (NativeAd) nativeAdsHolder.get(0);
                    }
                }
            }

            AdHolder adHolder = (AdHolder) holder;
            // When no list holds an ad, the holder is left as inflated.
            if (nativeAdView != null) {
                adHolder.titleView.setText(nativeAdView.getHeadline());
                adHolder.callToActionButton.setText(nativeAdView.getCallToAction());
                adHolder.nativeAdView.setCallToActionView(adHolder.callToActionButton);
                adHolder.nativeAdView.setStoreView(adHolder.storeView);
                try {
                    adHolder.nativeAdView.setIconView(adHolder.iconView);
                    // Grid mode only toggles the icon. List mode also fills the body text and
                    // shows or hides the icon card with the icon.
                    if (gridMode) {
                        if (nativeAdView.getIcon() == null || nativeAdView.getIcon() == null || nativeAdView.getIcon().getDrawable() == null) {
                            adHolder.iconView.setVisibility(View.GONE);
                        } else {
                            ((ImageView) adHolder.nativeAdView.getIconView()).setImageDrawable(nativeAdView.getIcon().getDrawable());
                            adHolder.nativeAdView.getIconView().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (adHolder.bodyView != null && !TextUtils.isEmpty(nativeAdView.getBody())) {
                            adHolder.bodyView.setText(nativeAdView.getBody());
                        }
                        Log.d("adsbug", "onBindViewHolder:3 " + nativeAdView.getIcon());
                        if (nativeAdView.getIcon() == null || nativeAdView.getIcon().getDrawable() == null) {
                            adHolder.iconView.setVisibility(View.GONE);
                            if (adHolder.cardView != null) {
                                adHolder.cardView.setVisibility(View.GONE);
                            }
                        } else {
                            adHolder.iconView.setImageDrawable(nativeAdView.getIcon().getDrawable());
                            adHolder.iconView.setVisibility(View.VISIBLE);
                            if (adHolder.cardView != null) {
                                adHolder.cardView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("adsbug", "onBindViewHolder:exp " + e.getMessage());
                }
                // Registers the ad with its view and media view so the SDK can show and track it.
                adHolder.nativeAdView.registerNativeAd(nativeAdView, adHolder.mediaView);
            }
            return;
        } else if (holder instanceof HomeAdHolder) {
            final HomeAdHolder homeHolder = (HomeAdHolder) holder;
            if (this.appInfo != null) {
                // The banner image is shown only for style "n" with a non-empty banner URL;
                // otherwise the text layout appears.
                if (this.appInfo.getAppBannerUrl() == null || TextUtils.isEmpty(this.appInfo.getAppBannerUrl()) || !homeAdStyle.equals("n")) {
                    if (homeHolder.bannerImageView != null) {
                        homeHolder.bannerImageView.setVisibility(View.GONE);
                    }
                    if (homeHolder.withoutBannerView != null) {
                        homeHolder.withoutBannerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    homeHolder.bannerImageView.setVisibility(View.VISIBLE);
                    homeHolder.withoutBannerView.setVisibility(View.GONE);
                    // The Glide target switches back to the text layout if the image load fails or
                    // is cleared.
                    Glide.with(context).asBitmap().load(this.appInfo.getAppBannerUrl()).thumbnail(0.1f).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            homeHolder.bannerImageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            homeHolder.bannerImageView.setVisibility(View.GONE);
                            homeHolder.withoutBannerView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            homeHolder.bannerImageView.setVisibility(View.GONE);
                            homeHolder.withoutBannerView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                Glide.with(context).load(this.appInfo.getIconUrl()).placeholder(com.ixrovel.themelibrary.R.drawable.ic_app_image_placeholder).thumbnail(0.1f).into(homeHolder.iconView);
                homeHolder.appNameView.setText(this.appInfo.getAppName());
                // All three click targets open the same app link.
                homeHolder.buttonView.setOnClickListener(this::onAdButtonClick);
                homeHolder.withoutBannerView.setOnClickListener(this::onAdViewClick);
                homeHolder.bannerImageView.setOnClickListener(this::onAdImageClick);
                if (this.appInfo.getAppDetail() != null && !TextUtils.isEmpty(this.appInfo.getAppDetail())) {
                    homeHolder.appDetailView.setText(this.appInfo.getAppDetail());
                }
            }
        } else if (holder instanceof RectBannerAdHolder) {
            RectBannerAdHolder rectBannerAdHolder = (RectBannerAdHolder) holder;
            // Each bind takes the next banner in turn and wraps, so with 3 banners successive
            // binds get 0, 1, 2, 0. The choice follows bind order, not position, so a row that is
            // bound again can show a different banner.
            int nextBannerIndex = this.bannerIndex + 1;
            this.bannerIndex = nextBannerIndex;
            ArrayList arrayList = this.bannerAds;
            if (arrayList != null && nextBannerIndex >= arrayList.size()) {
                this.bannerIndex = 0;
            }
            rectBannerAdHolder.bindBanner(this.bannerAds, this.bannerIndex);
        } else {
            bindCursorViewHolder((VH) holder, cursor);
        }

    }

    public static class RectBannerAdHolder extends RecyclerView.ViewHolder {
        public LinearLayout bannerContainer;

        public RectBannerAdHolder(@NonNull View itemView) {
            super(itemView);
            // The container is looked up by the ad_card_view ID and cast to LinearLayout.
            bannerContainer = (LinearLayout) itemView.findViewById(com.ixrovel.themelibrary.R.id.ad_card_view);
        }

        /**
         * Clears the container and moves the AdView into it. A View can have only one parent, so
         * it is first removed from whichever row last showed it. Errors, such as a missing list
         * entry, are logged and leave the slot empty.
         */
        public void bindBanner(ArrayList arrayList, int i) {
            try {
                if (bannerContainer.getChildCount() > 0) {
                    bannerContainer.removeAllViews();
                }
                AdView adView = (AdView) arrayList.get(i);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                bannerContainer.addView(adView);
                bannerContainer.invalidate();
            } catch (Throwable th) {
                Log.d("bugfix", "loadBannerAds:exp " + th.getMessage());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("playlistbug", "onCreateViewHolder:cur " + viewType);
        RecyclerView.ViewHolder viewHolderN = null;
        // For view type 2, grid mode takes priority over adType. adType picks the layout, 5 and 6
        // use the banner holder, and any other value uses the big video-list layout.
        if (viewType == 2) {
            if (this.gridMode) {
                View nativeGridAdView = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_grid_new, parent, false);
                return new AdHolder(nativeGridAdView);
            } else if (adType == 1) {
                View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.common_native_ad, parent, false);
                return new AdHolder(view);
            } else if (adType == 2) {
                View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_new, parent, false);
                return new AdHolder(view);
            } else if (adType == 3) {
                View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.native_ad_card_layout, parent, false);
                return new AdHolder(view);
            } else if (adType == 4) {
                View view = compactLayout ?
                        (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.common_native_ad_new, parent, false)
                        : (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.native_ad_big_media_layout, parent, false);
                return new AdHolder(view);
            } else if (adType == 5 || adType == 6) {
                View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.ract_banner_ad_layout, parent, false);
                return new RectBannerAdHolder(view);
            } else {
                View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_videolist_big, parent, false);
                return new AdHolder(view);
            }
        } else if (viewType == 4) {

            // Logs a home-ad view each time such a holder is created, not on each bind.
            if (appInfo != null && this.showHomeAds) {
                FirebaseAnalyticsUtils.logSelectItem(this.context, this.appInfo.getAppName(), "HOME_AD_VIEW");
            }
            if (homeAdStyle.equals("y")) {
                View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.grid_home_ad_layout, parent, false);
                return new HomeAdHolder(view);
            }
            View view = (View) LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.themelibrary.R.layout.home_ad_layout, parent, false);
            return new HomeAdHolder(view);
        } else {
            // Every other type, including 0 and 10, comes from the subclass.
            viewHolderN = onCreateHolderView(parent, viewType);
        }
        return viewHolderN;
    }

    /**
     * The three click handlers share openAdLink and exist as separate methods so each can serve as
     * a listener reference.
     */
    public final void onAdViewClick(View view) {
        openAdLink();
    }

    public final void onAdButtonClick(View view) {
        openAdLink();
    }

    public final void onAdImageClick(View view) {
        openAdLink();

    }


    /**
     * Any failure, such as a null appInfo or no app able to open the link, is swallowed. The click
     * is logged only after startActivity returns.
     */
    public final void openAdLink() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.appInfo.getAppUrl()));
            context.startActivity(intent);
            FirebaseAnalyticsUtils.logSelectItem(this.context, this.appInfo.getAppName(), "HOME_AD_CLICK");
        } catch (Exception e) {

        }
    }

    /**
     * Each view is found by ID and can be null when a layout lacks it.
     */
    public static class HomeAdHolder extends RecyclerView.ViewHolder {
        public TextView appDetailView;
        public TextView appNameView;
        public TextView buttonView;
        public ImageView iconView;
        public View withoutBannerView;
        public ImageView bannerImageView;

        public HomeAdHolder(@NonNull View itemView) {
            super(itemView);
            this.appNameView = (TextView) itemView.findViewById(com.ixrovel.themelibrary.R.id.app_name);
            this.buttonView = (TextView) itemView.findViewById(com.ixrovel.themelibrary.R.id.button);
            this.iconView = (ImageView) itemView.findViewById(com.ixrovel.music.R.id.icon);
            this.withoutBannerView = itemView.findViewById(com.ixrovel.themelibrary.R.id.without_banner_view);
            this.bannerImageView = (ImageView) itemView.findViewById(com.ixrovel.themelibrary.R.id.banner_image);
            this.appDetailView = itemView.findViewById(com.ixrovel.themelibrary.R.id.app_detail);
        }
    }


    /**
     * Called for every non-ad holder with the whole cursor. This adapter does not move the cursor
     * to the row first.
     */
    public abstract void bindCursorViewHolder(VH holder, Cursor cursor);

    /**
     * Receives every view type other than 2 and 4.
     */
    public abstract RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType);

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        FilterQueryProvider filterQueryProvider = this.filterQueryProvider;
        return filterQueryProvider != null ? filterQueryProvider.runQuery(constraint) : this.cursor;
    }

    /**
     * Returns null when given the current cursor. Otherwise it returns the old cursor without
     * closing it, leaving that to the caller.
     */
    public Cursor swapCursor(Cursor newCursor) {
        Log.d("musicbug", "swapCursor: " + newCursor);
        if (newCursor == this.cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        // The count is taken before the swap, so the removal notice covers the rows that were
        // actually shown.
        int oldItemCount = getItemCount();
        if (oldCursor != null) {
            ChangeObserver changeObserver = this.changeObserver;
            if (changeObserver != null) {
                oldCursor.unregisterContentObserver(changeObserver);
            }
            DataSetObserver dataSetObserver = this.dataSetObserver;
            if (dataSetObserver != null) {
                oldCursor.unregisterDataSetObserver(dataSetObserver);
            }
        }
        this.cursor = newCursor;
        if (newCursor != null) {
            ChangeObserver changeObserver2 = this.changeObserver;
            if (changeObserver2 != null) {
                newCursor.registerContentObserver(changeObserver2);
            }
            DataSetObserver dataSetObserver2 = this.dataSetObserver;
            if (dataSetObserver2 != null) {
                newCursor.registerDataSetObserver(dataSetObserver2);
            }
            // Throws when the new cursor has no "_id" column, after the observers are already
            // registered on it.
            this.idColumnIndex = newCursor.getColumnIndexOrThrow("_id");
            this.cursorValid = true;
            notifyDataSetChanged();
        } else {
            this.idColumnIndex = -1;
            this.cursorValid = false;
            // With no new cursor, removal is announced instead of a full refresh; getItemCount
            // then returns 0.
            notifyItemRangeRemoved(0, oldItemCount);
        }
        return oldCursor;
    }

    public class ChangeObserver extends ContentObserver {
        public ChangeObserver() {
            // The Handler is bound to the thread that builds the adapter, which must have a
            // Looper; onChange runs on that thread.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Also reports changes made through this app's own resolver calls.
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            CursorRecyclerAdapter.this.onCursorChanged();
        }
    }

    public class MyDataSetObserver extends DataSetObserver {
        public MyDataSetObserver() {
        }

        @Override
        public void onChanged() {
            // New data makes the cursor valid again and redraws the list.
            CursorRecyclerAdapter.setCursorValid(CursorRecyclerAdapter.this, true);
            CursorRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            // After invalidation, getItemId returns 0 until onChanged runs.
            CursorRecyclerAdapter.setCursorValid(CursorRecyclerAdapter.this, false);
            CursorRecyclerAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Finds the ad views by ID and registers headline, call-to-action, body and icon with
     * NativeAdView once, so each bind only fills in content.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {

        public Button callToActionButton;
        public TextView storeView;
        public TextView advertiserView;
        public CardView cardView;
        public TextView titleView;
        public TextView bodyView;
        public MediaView mediaView;
        public NativeAdView nativeAdView;
        public ImageView iconView;

        public AdHolder(View view) {

            super(view);
            nativeAdView = view.findViewById(com.ixrovel.themelibrary.R.id.ad_view);
            mediaView = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_media);
            titleView = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_title);
            bodyView = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_body);
            callToActionButton = view.findViewById(com.ixrovel.themelibrary.R.id.native_ad_call_to_action);
            cardView = view.findViewById(com.ixrovel.themelibrary.R.id.card_view);
            // The icon is searched inside nativeAdView, so every ad layout must contain the
            // ad_view ID or this line throws NullPointerException.
            iconView = nativeAdView.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon);


            nativeAdView.setHeadlineView(titleView);
            nativeAdView.setCallToActionView(callToActionButton);
            nativeAdView.setBodyView(bodyView);
            nativeAdView.setAdvertiserView(advertiserView);
            nativeAdView.setIconView(iconView);
            AdChoicesView adChoicesView = nativeAdView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_choices);
            // The AdChoices view is optional per layout and registered only when present.
            if (adChoicesView != null) {
                nativeAdView.setAdChoicesView(adChoicesView);
            }

        }
    }


}
