/*
 * Reads the session's interstitial ad unit id in doInBackground. onPostExecute then shows a
 * progress dialog and asks the shared interstitial helper to load an ad with that id for the
 * fragment's activity. The callback it passes holds this task, which gives it access to the
 * fragment, the intent and the id.
 */
package com.ixrovel.music.fragment;

import android.content.Intent;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;

class SlidePlayerFragment$18 extends CoroutineThread {
    public String adUnitId;
    public final SlidePlayerFragment fragment;
    public final Intent intent;

    public SlidePlayerFragment$18(SlidePlayerFragment f, Intent i) {
        this.fragment = f;
        this.intent = i;
    }

    @Override
    public void doInBackground() {
        this.adUnitId = RemotConfigUtils.getInSessionInterstitialAdId();
    }


    @Override
    public void onPostExecute() {
        fragment.callShowProgressDialog(fragment);
        InterstitialAdUtils interstitialAdUtils = InterstitialAdUtils.instance;
        interstitialAdUtils.loadAd(adUnitId, fragment.getActivity(), new SlidePlayerFragment$18$1(this), true);
    }
}
