/*
 * Reads the session's interstitial ad unit id in doInBackground. onPostExecute then shows a
 * progress dialog and asks the shared interstitial helper to load an ad for the fragment's
 * activity. The song id and title are held on this task so the load callback can pass them on to
 * the fragment.
 */
package com.ixrovel.music.fragment;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;

class TrackFragment$29 extends CoroutineThread {
    public String adUnitId;

    public final long songId;
    public final String songTitle;
    public final TrackFragment fragment;

    public TrackFragment$29(TrackFragment f, long s, String st) {
        fragment = f;
        this.songId = s;
        this.songTitle = st;
    }

    @Override
    public void doInBackground() {
        this.adUnitId = RemotConfigUtils.getInSessionInterstitialAdId();
    }

    @Override
    public void onPostExecute() {
        fragment.callShowProgressDialog(fragment);
        InterstitialAdUtils interstitialAdUtils = InterstitialAdUtils.instance;
        interstitialAdUtils.loadAd(adUnitId, fragment.getActivity(), new TrackFragment$29$1(this), true);
    }
}
