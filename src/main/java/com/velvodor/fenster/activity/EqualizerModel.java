package com.velvodor.fenster.activity;

import java.io.Serializable;

/**
 * Saved equalizer levels of the five bands (written to rocks_eqz.ser by SavedEqzSettingsAsyncTask,
 * read back by MyApplication.loadEqualizerModel).
 */
public class EqualizerModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public int band1;
    public int band2;
    public int band3;
    public int band4;
    public int band5;
}
