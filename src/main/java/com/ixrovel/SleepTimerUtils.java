/*
 * Pauses playback after a delay for a sleep timer, using a static Handler. init must run first to
 * set the Context and create the Handler. startSleepTimer then drops any pending run, saves the
 * length in whole minutes and posts sleepRunnable, and cancelSleepTimer removes it.
 */
package com.ixrovel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.velvodor.fenster.helper.Utils;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.AppThemePrefrences;

import es.dmoral.toasty.Toasty;

public class SleepTimerUtils {

    public static Context context;
    public static Handler handler;

    public static void init(Context context) {
        SleepTimerUtils.context = context;
        // Created once, and bound to the looper of the thread that first calls init.
        if (handler == null) {
            handler = new Handler();
        }
    }

    public static Runnable sleepRunnable = new Runnable() {
        @Override
        public void run() {

            MediaPlaybackService mediaPlaybackService = MusicUtils.sService;
            // If no service is bound, a pause command intent is sent to start the service instead.
            if (mediaPlaybackService != null) {
                mediaPlaybackService.pause();
                Toasty.success(context,"Sleep timer has stopped music. Thanks for using Sleep timer!").show();
            } else {
                Intent intent = new Intent(context, MediaPlaybackService.class);
                intent.setAction("com.android.music.musicservicecommand");
                intent.putExtra("command", "pause");
                Utils.startService(context, intent);
            }
        }
    };

    public static void startSleepTimer(int timeInMilliSeconds) {
        try {
            handler.removeCallbacks(sleepRunnable);
            // Any time of 2000 ms or less cancels the timer instead. For example, 1800000 ms saves
            // 30 under SLEEP_TIME, and 90000 saves 1 because the division truncates.
            if (timeInMilliSeconds > 2000) {
                AppThemePrefrences.putInt(context, "SLEEP_TIME",timeInMilliSeconds/(60*1000));
                handler.postDelayed(sleepRunnable, timeInMilliSeconds);
            } else {
                cancelSleepTimer();
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    public static void cancelSleepTimer() {
        if (handler != null)
            handler.removeCallbacks(sleepRunnable);
    }
}
