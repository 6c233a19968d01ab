/*
 * Holds a track's type code and name, plus a display name made by prefixing the name with one
 * space.
 */
package com.velvodor.fenster.play;

import java.util.Locale;

public class TrackItem
{
    public String displayName;
    public String name;
    public int type;

    public TrackItem(int type,String name) {
        this.type=type;
        this.name=name;
        this.displayName=String.format(Locale.US, " %s", name);
    }

    public String getDisplayName() {
        return displayName;
    }
}
