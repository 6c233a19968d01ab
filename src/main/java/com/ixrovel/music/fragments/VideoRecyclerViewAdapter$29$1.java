/*
 * Receives a loaded native ad and makes it the only entry of the adapter's nativeAdList. When the
 * video list is non-empty, it also hands the ad to NativeAdSingleton, sets hasAds and redraws
 * every row. A revenue callback is attached only to a non-null ad.
 */
package com.ixrovel.music.fragments;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;

class VideoRecyclerViewAdapter$29$1 implements NativeAdLoaderCallback {


    public VideoRecyclerViewAdapter$29$1(VideoRecyclerViewAdapter$29 parent) {

        this.parent = parent;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {

            this.parent.adapter.nativeAdList.clear();
            this.parent.adapter.nativeAdList.add(ad);
        if(this.parent.adapter.videoList != null && this.parent.adapter.videoList.size() > 0) {
                NativeAdSingleton.replaceNativeAd(ad);
                this.parent.adapter.hasAds = true;
                this.parent.adapter.notifyDataSetChanged();
            }

            if (ad != null) {
                ad.setAdEventCallback(new VideoRecyclerViewAdapter$29$1$1(this, ad));
            }
    }

    public final VideoRecyclerViewAdapter$29 parent;
}
