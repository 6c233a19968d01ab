/*
 * Calls AudioTrackAdapter makes to read, select or remove tracks of a type.
 */
package com.velvodor.fenster.play;

public interface ITrackHolder {
    void selectTrack(int stream,int type);
    void removeTrack(int stream,int type);
    void onPositionSelected(int selectedPosition);

    int getCurrentTrack(int type);
}
