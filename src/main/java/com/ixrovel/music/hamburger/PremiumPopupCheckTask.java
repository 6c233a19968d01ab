/*
 * Decides in the background whether the premium popup is due, then shows it on the activity if the
 * activity is still alive. The first popup waits one day after the first launch. Each later popup
 * waits for the remote interval counted from the stored PREMIUM_POPUP_TIME.
 */
package com.ixrovel.music.hamburger;

import com.ixrovel.music.utils.PremiumPopUpBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class PremiumPopupCheckTask extends CoroutineThread {
    public boolean shouldShow;
    public BaseActivity activity;

    @Override
    public void doInBackground() {
        long installedTime = AppThemePrefrences.getLongOrDefault(
                "SPLASH_OPENED_TIME_AT_FIRST_LAUNCH", 0);
        long premiumPopupTime = AppThemePrefrences.getLong(
                activity, "PREMIUM_POPUP_TIME");
        // A stored time of zero or less means the popup has never been shown, so the first-launch
        // rule applies instead of the interval.
        if(premiumPopupTime <= 0) {
            // first popup only after one day since the first launch
            if (System.currentTimeMillis() - installedTime > 86400000L) {
                // Example: a first launch 108000000 ms (30 hours) ago is above 86400000, so the
                // time is stored and the popup is shown.
                AppThemePrefrences.putLong(activity, "PREMIUM_POPUP_TIME",
                        System.currentTimeMillis());
                shouldShow = true;
            }
        }
        else {
            long intervalGap = RemotConfigUtils.getPremiumPopupInterval(activity);
            // An interval of zero or less blocks every popup after the first one.
            if( intervalGap > 0 && System.currentTimeMillis() - premiumPopupTime > intervalGap) {
                AppThemePrefrences.putLong(activity, "PREMIUM_POPUP_TIME",
                        System.currentTimeMillis());
                shouldShow = true;
            }
        }
    }

    @Override
    public void onPostExecute() {
        // Skips showing if the activity ended while the background step ran.
        if (!ThemeUtils.isActivityAlive(activity))
            return;
        if(shouldShow)
            PremiumPopUpBottomSheet.Companion.show(activity, null);
    }
}
