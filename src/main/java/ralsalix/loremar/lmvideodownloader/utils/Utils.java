/*
 * Static helpers that share no state: a RecyclerView divider with vertical spacing, a formatter
 * for millisecond durations, keyboard hiding, a lookup for running services, and a yes/no dialog.
 * Two Instagram URL prefixes are kept as mutable static strings.
 */
package ralsalix.loremar.lmvideodownloader.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.ThemeUtils;

import java.util.concurrent.TimeUnit;

import ralsalix.loremar.lmvideodownloader.R;

public final class Utils {

    public static String instagramReelUrl = "https://www.instagram.com/reel/";
    public static String instagramTvUrl = "https://www.instagram.com/tv/";


    public static DividerItemDecoration createDividerDecoration(final Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 4sp is converted to pixels and rounded up. At a scale of 2.75 this gives 11 px,
                // applied above and below every item. The value is worked out again on each call.
                int topPadding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, context.getResources().getDisplayMetrics()));
                int bottomPadding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, context.getResources().getDisplayMetrics()));
                outRect.top = topPadding;
                outRect.bottom = bottomPadding;
            }
        };
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.greydivider));
        return dividerItemDecoration;
    }

    public static String formatDuration(long duration) {
        String formatted = "";
        // Example: 3,725,000 ms gives hrs 1, mins 62 − 60 = 2, and secs 3725 − 62·60 = 5, so the
        // result is "1h 2m 5s".
        long hrs = TimeUnit.MILLISECONDS.toHours(duration);
        long mins = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hrs);
        long secs = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        // Below one hour the total minutes are shown, and truncation means 59,999 ms gives "59s"
        // and anything under a second gives "0s".
        if (hrs > 0) formatted = hrs + "h " + mins + "m " + secs + "s";
        else if (TimeUnit.MILLISECONDS.toMinutes(duration) > 0)
            formatted = TimeUnit.MILLISECONDS.toMinutes(duration) + "m " + secs + "s";
        else formatted = TimeUnit.MILLISECONDS.toSeconds(duration) + "s";

        return formatted;
    }

    public static void hideKeyboard(Activity activity, IBinder binder) {
        // Returns without acting if ThemeUtils says the activity is no longer alive. A null binder
        // also skips hiding the keyboard.
        if (!ThemeUtils.isActivityAlive(activity)) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && binder != null) {
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    public static boolean isServiceRunning(Class<?> serviceClass, Context current_context) {
        ActivityManager manager = null;
        if (current_context != null) {
            manager = (ActivityManager) current_context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null)
                return false;
            try {
                // Compares fully qualified class names against every running service returned. Any
                // exception thrown here is swallowed and the method answers false.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (serviceClass.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }
            } catch (Throwable ignored) {

            }
        }
        return false;
    }

    public static void showConfirmDialog(Context context, String message, View.OnClickListener event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.google.android.material.R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        builder.setMessage(message);
        // The callback gets null as its View, so it must not use that argument.
        builder.setPositiveButton("yes", (dialog, which) -> {
            event.onClick(null);
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog ad = builder.create();
        ad.show();
    }
}
