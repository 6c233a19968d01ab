package com.ixrovel.themelibrary;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

public class RewardedAdSingletone {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static RewardedAdSingletone instance = new RewardedAdSingletone();

    private RewardedAd rewardedAd = null;

    // Private constructor to prevent instantiation
    private RewardedAdSingletone() {
    }

    // Public method to access the Singleton instance
    public static RewardedAdSingletone getInstance() {
        return instance;
    }

    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    // Setter method for rewardedAd
    public void setRewardedAd(RewardedAd rewardedAd) {
        // Replaces any previously held ad; passing null clears it.
        this.rewardedAd = rewardedAd;
    }
}
