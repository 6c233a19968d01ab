/*
 * Shows the device's audio folders in a list and reports a tapped folder's name and path to the
 * host activity. onCreateView sets up the list, onActivityCreated starts the loader, and
 * onLoadFinished reads ad settings from remote config before building the adapter. For
 * rectangle-banner styles, banners are created and loaded one after another. Only after the last
 * banner loads is the list handed to the adapter, with adsReady set. The host must implement
 * OnAudioFolderFragmentInteractionListener or attaching fails.
 */
package com.ixrovel.music.folder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.ArrayList;

/**
 * {@link Fragment} to display the audio folder's music.
 */
public class AudioFolderFragment extends Fragment implements RecyclerItemClickListener, LoaderManager.LoaderCallbacks<ArrayList<FolderItem>> {
    /**
     * Set in onAttach and cleared in onDetach; clicks are ignored while it is null.
     */
    public OnAudioFolderFragmentInteractionListener listener;
    public RecyclerView recyclerView;
    public View rootView;
    public int loaderId = 1246;
    /**
     * The list the adapter indexes into; onItemClick reads it with the index the adapter passes.
     */
    public ArrayList<FolderItem> folderItems;
    public View emptyView;
    public AudioFolderAdapter adapter;
    /**
     * Created by createBannerAds and passed to the adapter only when every banner has loaded.
     */
    public ArrayList<AdView> bannerAds;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        // Runs once the activity exists, because the loader is built with getActivity().
        startLoader();
    }


    private void startLoader() {
        // initLoader creates the loader on first use and otherwise reconnects to the existing one,
        // which redelivers its last result to onLoadFinished.
        Loader loader = getLoaderManager().getLoader(loaderId);
        if (loader == null) {
            getLoaderManager().initLoader(loaderId, null, this);
            return;
        }
        getLoaderManager().initLoader(loaderId, null, this);
    }


    public AudioFolderFragment() {
    }


    /**
     * newInstance to create the instance of this {@link Fragment}
     *
     * @return : {@link AudioFolderFragment}
     */
    public static AudioFolderFragment newInstance() {
        final Bundle args = new Bundle();

        AudioFolderFragment fragment = new AudioFolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context fails at once with a
        // RuntimeException.
        if (context instanceof OnAudioFolderFragmentInteractionListener) {
            listener = (OnAudioFolderFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Banner AdViews are destroyed before the fragment goes, whether or not they finished
        // loading.
        destroyBannerAds();
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_audio_folder, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewplaylist);
        emptyView = rootView.findViewById(R.id.zrp_image);

        final WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        // The adapter is attached later, in onLoadFinished, once the list and the ad settings are
        // known.
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        return rootView;
    }


    @Override
    public void onItemClick(int i) {
        // i is the folderItems index the adapter has already mapped past ad rows, so it indexes
        // this list directly.
        if (listener != null && folderItems != null) {
            listener.onFolderSelected(folderItems.get(i).name, folderItems.get(i).path);
        }
    }


    public interface OnAudioFolderFragmentInteractionListener {
        void onFolderSelected(String name, String path);
    }


    @Override
    public Loader<ArrayList<FolderItem>> onCreateLoader(int id, Bundle args) {
        return new AudioFolderLoader(getActivity());
    }

    public void createBannerAds(long mAdStyle) {

        // Earlier banners are destroyed first so a reload does not keep old AdViews alive; the
        // list is then replaced with ThemeUtils.bannerAdCount fresh views.
        destroyBannerAds();
        this.bannerAds = new ArrayList<>();

        for (int i = 0; i < ThemeUtils.bannerAdCount; i++) {
            AdView ad = new AdView(getContext());
            this.bannerAds.add(i, ad);
        }

        // Loading starts at index 0 and continues one banner at a time through loadBannerAdAt's
        // callback.
        loadBannerAdAt(0, mAdStyle);

    }

    private void destroyBannerAds() {
        if (this.bannerAds != null) {
            for (AdView ad : this.bannerAds) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }

    /**
     * The size comes from ThemeUtils for the activity; if that throws, the standard banner size is
     * used.
     */
    private AdSize getAdSize(AdView adView, long mAdStyle) {
        try {
            return ThemeUtils.getBannerAdSize(getActivity());
        } catch (Exception e) {
            return AdSize.BANNER;
        }
    }

    /**
     * Loads banners in sequence: each success requests index + 1, and reaching index == size means
     * all have loaded, so the list goes to the adapter. A failed load stops the chain, so the
     * adapter never gets the banners. With banner ads disabled, nothing is loaded or handed over.
     */
    public final void loadBannerAdAt(int index, long mAdStyle) {

        if (!ThemeUtils.bannerAdsEnabled) {
            return;
        }

        if (index < this.bannerAds.size()) {

            AdView adView = this.bannerAds.get(index);
            if (adView == null) {
                throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
            }

            AdSize adSize = getAdSize(adView, mAdStyle);
            String adUnitId = ThemeUtils.bannerAdUnitId;
            BannerAdRequest bannerAdRequest = new BannerAdRequest.Builder(adUnitId, adSize).build();
            adView.loadAd(bannerAdRequest, new AdLoadCallback<BannerAd>() {
                @Override
                public void onAdLoaded(@NonNull BannerAd bannerAd) {
                    AdLoadCallback.super.onAdLoaded(bannerAd);
                    loadNextBannerAd(AudioFolderFragment.this, index + 1, mAdStyle);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    AdLoadCallback.super.onAdFailedToLoad(adError);
                }
            });
        } else {
            // The hand-off reaches whichever adapter is assigned when the last banner finishes;
            // setting adsReady makes that adapter count and show ad slots.
            if (this.adapter != null) {
                this.adapter.bannerAds = this.bannerAds;
                this.adapter.adsReady = true;
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static bridge called from the anonymous load callback.
     */
    public static void loadNextBannerAd(AudioFolderFragment streamRoomTypeClass, int i, long mAdStyle) {
        streamRoomTypeClass.loadBannerAdAt(i, mAdStyle);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<FolderItem>> loader, ArrayList<FolderItem> folderItems) {

        if (folderItems != null && folderItems.size() > 0) {
            // doInBackground reads the ad settings from remote config, and onPostExecute uses them
            // to build the adapter.
            new CoroutineThread() {

                public boolean adsEnabled;
                public long adStyle;
                // This default is replaced by the remote value in doInBackground.
                public int adInterval=10;
                public String adunitId;

                @Override
                public void doInBackground() {
                    adsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(getActivity());
                    adStyle = RemotConfigUtils.getMpNativeAdDesignType(getActivity());
                    adInterval = RemotConfigUtils.getMusicNativeAdsFrequency(getActivity());
                    adunitId = RemotConfigUtils.getInSessionNativeAdId(getActivity());
                }

                @Override
                public void onPostExecute() {
                    // Skips all UI work if the activity is no longer valid by the time the
                    // settings arrive.
                    if (ThemeUtils.isActivityValid(getActivity())) {
                        // Only rectangle-banner styles for non-premium users start banner loading,
                        // and this happens before the adapter exists; the adapter receives the
                        // banners through loadBannerAdAt.
                        if ((adStyle == 5L || adStyle == 6L) && !ThemeUtils.isPremiumUser(getActivity())) {
                            AudioFolderFragment.this.createBannerAds(adStyle);
                        }

                        AudioFolderFragment.getRecyclerView(AudioFolderFragment.this).setVisibility(View.VISIBLE);
                        AudioFolderFragment.getEmptyView(AudioFolderFragment.this).setVisibility(View.GONE);
                        AudioFolderFragment.setFolderItems(AudioFolderFragment.this, folderItems);
                        // The adapter receives the frequency as read and stores frequency + 1 as
                        // its slot period.
                        AudioFolderFragment.this.adapter = new AudioFolderAdapter(AudioFolderFragment.this.getActivity(),
                                AudioFolderFragment.this, AudioFolderFragment.this.folderItems
                                , this.adsEnabled
                                , this.adStyle
                                , this.adInterval
                                , adunitId);
                        AudioFolderFragment.getRecyclerView(AudioFolderFragment.this).setAdapter(AudioFolderFragment.this.adapter);
                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        } else {
            // An empty or null result shows the empty view instead of the list.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessors used from the anonymous task to reach the fragment's fields.
     */
    public static RecyclerView getRecyclerView(AudioFolderFragment audioFolderFragment) {
        return audioFolderFragment.recyclerView;
    }

    public static View getEmptyView(AudioFolderFragment audioFolderFragment) {
        return audioFolderFragment.emptyView;
    }

    public static void setFolderItems(AudioFolderFragment audioFolderFragment, ArrayList<FolderItem> folderItems) {
        audioFolderFragment.folderItems = folderItems;
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<FolderItem>> loader) {

    }
}
