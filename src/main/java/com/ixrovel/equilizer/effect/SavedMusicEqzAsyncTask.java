/*
 * Writes the bass boost and virtualizer strengths given at construction, then the current
 * equalizer band levels, to AppThemePrefrences inside doInBackground.
 */
package com.ixrovel.equilizer.effect;

import android.content.Context;

import com.ixrovel.music.MusicEqualizer;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;

/**
 * Saves the bass boost and virtualizer strengths and the custom band levels off the main thread
 * when the equalizer screen closes.
 */
public class SavedMusicEqzAsyncTask extends CoroutineThread {
    private final Context context;
    private final int bassBoostStrength;
    private final int virtualizerStrength;

    public SavedMusicEqzAsyncTask(Context context, int bassBoostStrength, int virtualizerStrength) {
        // Holding the application context means a closing activity is not kept alive by the task;
        // a null context makes doInBackground do nothing.
        this.context = context != null ? context.getApplicationContext() : null;
        this.bassBoostStrength = bassBoostStrength;
        this.virtualizerStrength = virtualizerStrength;
    }

    @Override
    public void doInBackground() {
        if (context == null) return;
        AppThemePrefrences.putInt(context, AppThemePrefrences.BASS_BOOST_STRENGTH, bassBoostStrength);
        AppThemePrefrences.putInt(context, AppThemePrefrences.VIRTUALIZER_STRENGTH, virtualizerStrength);
        // Band levels are read when the task runs, not when it is built; band 2, for example, is
        // stored as "EQ_BAND_LEVEL_2".
        int[] levels = MusicEqualizer.getBandLevels();
        for (int i = 0; i < levels.length; i++) {
            AppThemePrefrences.putInt(context, "EQ_BAND_LEVEL_" + i, levels[i]);
        }
    }

    @Override
    public void onPostExecute() {
    }
}
