/*
 * Receives a loaded native ad and, only while the fragment's activity is alive, stores it on the
 * fragment. It then updates the adapter, if there is one, and registers the ad with
 * NativeAdSingleton. If the activity is gone, the ad is neither stored nor registered and no
 * callback is attached.
 */
package com.ixrovel.music.fragments;

import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;

class VideoFolderFragment$3$1 implements NativeAdLoaderCallback {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("folderadload", "onNativeAdLoaded: ");
        if (ThemeUtils.isActivityAlive(parent.fragment.getActivity())) {

            VideoFolderFragment.setNativeAd(parent.fragment, nativeAd);

            // With no adapter yet, the ad is still stored on the fragment, so it stays available
            // there after this callback returns.
            if(VideoFolderFragment.getAdapter(parent.fragment)!=null) {

                VideoFolderFragment.getAdapter(parent.fragment).adLoaded = true;
                VideoFolderFragment.getAdapter(parent.fragment).setNativeAd(VideoFolderFragment.getNativeAd(parent.fragment));

                // adLoaded and the ad are set before notifyDataSetChanged, so the rebind sees
                // both.
                VideoFolderFragment.getAdapter(parent.fragment).notifyDataSetChanged();

            }

            NativeAdSingleton.replaceNativeAd(nativeAd);

            // The paid-event callback is attached to the ad read back from the fragment, which
            // this callback has just stored.
            if(VideoFolderFragment.getNativeAd(parent.fragment)!=null)
                VideoFolderFragment.getNativeAd(parent.fragment).setAdEventCallback(new VideoFolderFragment$3$1$1(this));
        }
    }

    public final VideoFolderFragment$3 parent;

    public VideoFolderFragment$3$1(VideoFolderFragment$3 argc) {
        this.parent = argc;
    }

}
