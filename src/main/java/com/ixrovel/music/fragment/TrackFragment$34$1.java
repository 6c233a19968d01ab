/*
 * Receives a rewarded ad load result for a song and continues on the UI thread in both outcomes. A
 * loaded ad is passed to the fragment to show, together with the song id, the title and the task's
 * ad unit id. A failed load dismisses the progress dialog and saves the lyrics immediately using
 * the fragment's click limit.
 */
package com.ixrovel.music.fragment;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;

class TrackFragment$34$1 implements AdLoadCallback<RewardedAd> {

    public final TrackFragment$34 parent;

    public TrackFragment$34$1(TrackFragment$34 p) {
        this.parent = p;
    }

    private Unit showRewardedTrack(RewardedAd rewardedAd, long songId, String songTitle) {

        parent.fragment.showRewardedAd(rewardedAd, songId, songTitle, parent.adUnitId);

        return null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // The song fields are copied into locals, so the posted lambda captures plain values
        // instead of reading the task later.
        long songId = parent.songId;
        String songTitle = parent.songTitle;
        UtilsKt.runOnUiThread(() -> showRewardedTrack(rewardedAd, songId, songTitle));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        UtilsKt.runOnUiThread(() -> {
            parent.fragment.callDismissProgress(parent.fragment);
            parent.fragment.callSaveLyrics(parent.fragment, parent.songId, parent.songTitle, parent.fragment.lyricsClickLimit, true);
            return Unit.INSTANCE;
        });
    }
}
