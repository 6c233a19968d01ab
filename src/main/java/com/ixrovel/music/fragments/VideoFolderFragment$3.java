/*
 * Starts a native ad load for adUnitId from doInBackground and passes itself to the load callback,
 * so that callback can reach the fragment and the unit id. onPostExecute does nothing.
 */
package com.ixrovel.music.fragments;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.NativeAdLoadUtils;

class VideoFolderFragment$3 extends CoroutineThread {
    @Override
    public void doInBackground() {
        NativeAdLoadUtils nativeAdLoadUtils = new NativeAdLoadUtils();
        nativeAdLoadUtils.loadNativeAd(adUnitId, new VideoFolderFragment$3$1(this));
    }

    @Override
    public void onPostExecute() {
    }

    public final VideoFolderFragment fragment;

    public final String adUnitId;

    public VideoFolderFragment$3(VideoFolderFragment argc, String str) {
        this.fragment = argc;
        adUnitId = str;
    }

}
