/*
 * Ad pacing task. In the background it bumps a stored download counter and reads the threshold,
 * the rewarded-or-interstitial switch and both ad IDs from remote config. On completion it asks
 * the browser window to load an ad and to show one, depending on where the counter stands against
 * the threshold.
 */
package ralsalix.loremar.lmvideodownloader;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;

class BottomSheetUtility$14$3$1$1 extends CoroutineThread {
    public final BottomSheetUtility$14$3$1 outer;
    /**
     * Single-element arrays act as mutable slots written in doInBackground and read in
     * onPostExecute.
     */
    public final long[] adFrequency = new long[]{0};
    public final int[] adCounter = new int[]{0};
    public String rewardedAdId;
    public String interstitialAdId;

    public final boolean[] useFirstAd = new boolean[]{false};

    public BottomSheetUtility$14$3$1$1(BottomSheetUtility$14$3$1 bbc) {
        outer = bbc;
    }

    @Override
    public void doInBackground() {
        // If the activity is gone or any read throws, the threshold stays 0; the modulo in
        // onPostExecute then throws ArithmeticException, its catch swallows it, and no ad is
        // loaded or shown.
        try {

            if (ThemeUtils.isActivityAlive(outer.outer.outer.activity)) {
                adFrequency[0] = RemotConfigUtils.getVdInterstitialsThreshold(outer.outer.outer.activity);
                adCounter[0] = AppThemePrefrences.getIntPrefOrDefault(outer.outer.outer.activity, "VD_INTERSTIAL_AD_COUNT", 0);
                int cc = adCounter[0];
                cc++;
                adCounter[0] = cc;
                AppThemePrefrences.putInt(outer.outer.outer.activity, "VD_INTERSTIAL_AD_COUNT", cc);
                useFirstAd[0] = RemotConfigUtils.isDownloaderRewardedEnabled(outer.outer.outer.activity);
                rewardedAdId = RemotConfigUtils.getInSessionRewardedAdId(ThemeAppContextImpl.companion.getAppContext());
                interstitialAdId = RemotConfigUtils.getMusicBackInterstitialAdId(ThemeAppContextImpl.companion.getAppContext());
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPostExecute() {
        try {
            if (outer.outer.outer.browserWindow != null) {
                // load the ad one download before the threshold is reached, show it when it is reached
                if ((adCounter[0] + 1) % adFrequency[0] == 0) {
                    if (useFirstAd[0]) {
                        outer.outer.outer.browserWindow.loadRewardedAd(rewardedAdId);
                    } else {
                        outer.outer.outer.browserWindow.loadInterstitialAd(interstitialAdId);
                    }
                }
                if (adCounter[0] % adFrequency[0] == 0) {
                    if (useFirstAd[0])
                        outer.outer.outer.browserWindow.showRewardedAd(rewardedAdId);
                    else
                    outer.outer.outer.browserWindow.showInterstitialAd(interstitialAdId);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
