/*
 * Delayed step of NotificationPermissionTask: when the wait ends, it requests the
 * post-notification permission, but only if the task set shouldRequest.
 */
package com.ixrovel.music.hamburger;

import com.ixrovel.themelibrary.DelayUtils;

class NotificationPermissionDelay extends DelayUtils {

    final NotificationPermissionTask outer;

    NotificationPermissionDelay(NotificationPermissionTask o){
        outer = o;
    }

    @Override
    public void onDelayElapsed() {
        if(outer.shouldRequest){
            outer.activity.requestPostNotificationPermission(outer.activity);
        }
    }
}
