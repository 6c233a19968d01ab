package com.velvodor.fenster.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

/** Small helpers of the player library: dp to px, service start, short messages. */
public class Utils {
    /** Last sleep-timer value (minutes) shown by the sleep dialog's seek bar. */
    public static int sleepTimerProgress;

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int convertDpToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Starts a service, as a foreground service from Android 8 where the app may be in the background. */
    public static void startService(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent);
            else context.startService(intent);
        } catch (Exception e) {
            Log.e("Utils", "Could not start service " + intent.getComponent(), e);
        }
    }

    public static void showMessage(Activity activity, int messageRes) {
        if (activity != null) Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
