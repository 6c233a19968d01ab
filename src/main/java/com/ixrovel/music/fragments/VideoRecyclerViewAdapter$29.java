/*
 * Starts loading a native ad for the given unit id through NativeAdLoadUtils, with $29$1 as the
 * callback. onPostExecute does nothing, so results arrive only through that callback.
 */
package com.ixrovel.music.fragments;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.NativeAdLoadUtils;

class VideoRecyclerViewAdapter$29 extends CoroutineThread {
	public VideoRecyclerViewAdapter$29(VideoRecyclerViewAdapter adapter, String adUnitId) {
        this.adapter = adapter;
        this.adUnitId = adUnitId;

	}

    @Override
    public void doInBackground() {

        NativeAdLoadUtils utils = new NativeAdLoadUtils();

        utils.loadNativeAd(adUnitId,new VideoRecyclerViewAdapter$29$1(this));

    }

    @Override
    public void onPostExecute() {
        return;
    }



    public final String adUnitId;


    public final VideoRecyclerViewAdapter adapter;


}
