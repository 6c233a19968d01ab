/*
 * Thin wrappers over Firebase Analytics for click events, screen views and user properties. Each
 * call returns early when its static disable flag is set or its context is null, and swallows
 * exceptions so analytics failures do not reach the caller.
 */
package com.ixrovel.music.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtils {

    public static boolean screenTrackingDisabled = false;
    public static boolean userPropertiesDisabled = false;
    public static boolean eventLoggingDisabled = false;

    public static void logClickEvent(Context context, String screenName, String eventName) {

        try {


            if (context == null || eventLoggingDisabled) return;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            // The same screenName goes under three parameter keys, while eventName only names the
            // logged event.
            params.putString("click_event", screenName);
            params.putString("value", screenName);
            params.putString("item_name", screenName);
            firebaseAnalytics.logEvent(eventName, params);

        }catch (Exception ignored){}
    }

    public static void logScreenView(Activity activity, String screenName) {

        try {
            if (screenTrackingDisabled|| activity == null) return;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle params = new Bundle();
            params.putString("screen_name", screenName);
            // The runtime class name of the activity is sent, so subclasses report their own
            // class.
            params.putString("screen_class", activity.getClass().getName());
            firebaseAnalytics.logEvent("screen_view", params);
        }catch (Exception e){

        }
    }

    public static void setUserProperty(Context context, String key, String value) {
        try {
            if (context == null || userPropertiesDisabled) return;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserProperty(key, value);
        }catch (Exception ignored){}
    }

}
