/*
 * Decides in the background whether the premium pack screen is due, then opens it if the activity
 * is still alive. The decision compares the stored PREMIUM_BOTTOM_SHEET_TIME with a remote
 * interval and the remote enabled flag.
 */
package com.ixrovel.music.hamburger;

import com.ixrovel.music.PremiumPackScreenNot;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class PremiumPackCheckTask extends CoroutineThread {
    public boolean shouldShow;
    public BaseActivity activity;

    @Override
    public void doInBackground() {
        long premiumPopupTime = AppThemePrefrences.getLong(
                activity, "PREMIUM_BOTTOM_SHEET_TIME");
        long intervalGap = RemotConfigUtils.getPremiumBottomSheetInterval(activity);
        // An interval of zero or less means the screen is never shown, but the stored time is
        // still reset to now.
        if(intervalGap<=0){
            AppThemePrefrences.putLong(activity, "PREMIUM_BOTTOM_SHEET_TIME",
                    System.currentTimeMillis());
        }
        // Example: with an interval of 3600000 and a last show 7200000 ms ago, 7200000 > 3600000,
        // so the time is reset and shouldShow becomes true.
        if( RemotConfigUtils.isPremiumBottomSheetEnabled(activity) && intervalGap > 0 &&
                System.currentTimeMillis() - premiumPopupTime > intervalGap) {
            AppThemePrefrences.putLong(activity, "PREMIUM_BOTTOM_SHEET_TIME",
                    System.currentTimeMillis());
            shouldShow = true;
        }
    }

    @Override
    public void onPostExecute() {
        // The activity may have closed while the background step ran, so nothing is shown in that
        // case.
        if (!ThemeUtils.isActivityAlive(activity))
            return;
        if(shouldShow)
            PremiumPackScreenNot.Companion.start(activity);
    }
}
