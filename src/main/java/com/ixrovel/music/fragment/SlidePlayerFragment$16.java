/*
 * Runs a task in two steps. doInBackground reads the session's rewarded ad unit id. onPostExecute
 * then shows a progress dialog and, if ads are enabled, loads a rewarded ad with that id; if ads
 * are off, it dismisses the dialog and loads lyrics for the intent directly.
 */
package com.ixrovel.music.fragment;

import android.content.Intent;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class SlidePlayerFragment$16 extends CoroutineThread {
    /**
     * Null until doInBackground has run; it is read later by onPostExecute and by the load
     * callbacks.
     */
    public String adUnitId;

    public final SlidePlayerFragment fragment;
    public final Intent intent;

    public SlidePlayerFragment$16(SlidePlayerFragment f, Intent i) {
        this.fragment = f;
        this.intent = i;
    }

    @Override
    public void doInBackground() {
        this.adUnitId = RemotConfigUtils.getInSessionRewardedAdId(fragment.getActivity());
    }


    @Override
    public void onPostExecute() {
        fragment.callShowProgressDialog(fragment);

        if (ThemeUtils.adsEnabled) {
            RewardedAd.load(new AdRequest.Builder(adUnitId).build(), new SlidePlayerFragment$16$1(this));

        } else {
            fragment.callDismissProgressDialog(fragment);
            fragment.callLoadLyrics(fragment, this.intent);

        }

    }
}
