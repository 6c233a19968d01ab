/*
 * Reads the session's rewarded ad unit id in doInBackground. onPostExecute then shows a progress
 * dialog and, if ads are enabled, loads a rewarded ad for the song. With ads disabled, it
 * dismisses the dialog and saves the lyrics straight away using the fragment's click limit and a
 * true flag.
 */
package com.ixrovel.music.fragment;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class TrackFragment$34 extends CoroutineThread {
    /**
     * Null until doInBackground has run. It is read both for the ad request and by the load
     * callback when the ad is shown.
     */
    public String adUnitId;

    public final long songId;
    public final String songTitle;

    public final TrackFragment fragment;

    public TrackFragment$34(TrackFragment f,long songId,String title) {
        fragment = f;
        this.songId = songId;
        this.songTitle = title;
    }

    @Override
    public void doInBackground() {
        this.adUnitId = RemotConfigUtils.getInSessionRewardedAdId(fragment.getActivity());
    }


    @Override
    public void onPostExecute() {
        fragment.callShowProgressDialog(fragment);

        if (ThemeUtils.adsEnabled) {
            RewardedAd.load(new AdRequest.Builder(adUnitId).build(),new TrackFragment$34$1(this));
        }else {
            fragment.callDismissProgress(fragment);
            fragment.callSaveLyrics(fragment, songId, songTitle, fragment.lyricsClickLimit, true);

        }
    }
}
