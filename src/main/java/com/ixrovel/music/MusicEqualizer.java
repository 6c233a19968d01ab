package com.ixrovel.music;

/**
 * The five custom equalizer band levels (50 Hz, 130 Hz, 320 Hz, 800 Hz, 2 kHz) that the equalizer
 * screen edits for its custom preset; SavedMusicEqzAsyncTask stores them.
 */
public class MusicEqualizer {
    private static MusicEqualizer instance;

    public int level50Hz;
    public int level130Hz;
    public int level320Hz;
    public int level800Hz;
    public int level2kHz;

    public static synchronized MusicEqualizer getInstance() {
        if (instance == null) {
            instance = new MusicEqualizer();
            // Levels saved by SavedMusicEqzAsyncTask are read back once per process.
            android.content.Context context = com.ixrovel.themelibrary.ThemeAppContextImpl.Companion.getAppContext();
            if (context != null) {
                int[] levels = new int[5];
                for (int i = 0; i < levels.length; i++) {
                    levels[i] = com.ixrovel.themelibrary.AppThemePrefrences.getIntPrefOrDefault(context, "EQ_BAND_LEVEL_" + i, 0);
                }
                setBandLevels(levels);
            }
        }
        return instance;
    }

    public static int[] getBandLevels() {
        MusicEqualizer eq = getInstance();
        return new int[]{eq.level50Hz, eq.level130Hz, eq.level320Hz, eq.level800Hz, eq.level2kHz};
    }

    public static void setBandLevels(int[] levels) {
        MusicEqualizer eq = getInstance();
        if (levels == null || levels.length < 5) return;
        eq.level50Hz = levels[0];
        eq.level130Hz = levels[1];
        eq.level320Hz = levels[2];
        eq.level800Hz = levels[3];
        eq.level2kHz = levels[4];
    }
}
