/*
 * Decides off the main thread whether to request the post-notification permission, then schedules
 * NotificationPermissionDelay to act on that decision. A preference flag limits the request to
 * once: it is set the first time a request is due, and later runs read it as alreadyShown and stop
 * there.
 */
package com.ixrovel.music.hamburger;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;

class NotificationPermissionTask extends CoroutineThread {

    final BaseActivity activity;
    public boolean alreadyShown = false;
    /**
     * Written in doInBackground and read by the delayed step, which runs after onPostExecute.
     */
    public boolean shouldRequest  = false;

    NotificationPermissionTask(BaseActivity a){
        activity = a;
    }

    @Override
    public void doInBackground() {
        alreadyShown = AppThemePrefrences.getBooleanPrefOrDefault(activity, "NOTIFICATION_SHOW_ONE_TIME", false);
        // A request needs all three of these: no earlier request, Android 13 or above, and at
        // least one of the three prompt conditions.
        if(!alreadyShown && (ThemeUtils.canAskNotificationPermission(activity) || ThemeUtils.isNotificationPromptDefault()
                || ThemeUtils.isNotificationPromptEnabled(activity))
                && ThemeUtils.isAndroid13OrAbove()){
            final int permissionCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.POST_NOTIFICATIONS);
            // The flag is stored only when the permission is not granted, so a device that already
            // grants it is checked again on later runs.
            if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                shouldRequest = true;
                AppThemePrefrences.putBoolean(activity, "NOTIFICATION_SHOW_ONE_TIME", true);
            }
        }
    }

    @Override
    public void onPostExecute() {
        // The delay is scheduled whenever alreadyShown is false, even if shouldRequest stayed
        // false; in that case the delayed step does nothing.
        if(!alreadyShown){
            try {
                // Waits 1000 ms, with the wait tied to the activity's lifecycle.
                new NotificationPermissionDelay(this).delayOnLifecycle(activity, 1000);
            } catch (Exception ignored){}
        }
    }
}
