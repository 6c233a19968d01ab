package com.velvodor.fenster;

/** One row of the subtitle file chooser: a file or folder name and the colour it is shown in. */
public class SubtitleModel {
    private final String name;
    private final int colorRes;

    public SubtitleModel(String name, int colorRes) {
        this.name = name;
        this.colorRes = colorRes;
    }

    public String getName() {
        return name;
    }

    public int getColorRes() {
        return colorRes;
    }
}
