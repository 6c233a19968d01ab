/*
 * State holder for a playback queue: song name and ids, repeat and shuffle modes, the array of
 * song ids, the queue position and the seek position.
 */
package com.ixrovel.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class NowPlayingQueueModel {

    public String songName;
    public long id;
    public long albumId;
    public int repeatMode;
    public int shuffleMode;
    public long[] songList;
    public long position;
    public long seekPosition;

    public long[] getSongList() {
        return songList;
    }

    @NonNull
    @Override
    public String toString() {
        // The text form prints the song ids through Arrays.toString and leaves out id and albumId.
        return "NowPlayingQueueModel{" +
                "songsname='" + songName + '\'' +
                ", Postion=" + position +
                ", songList=" + Arrays.toString(songList) +
                ", seekPos=" + seekPosition +
                ", repeatMode=" + repeatMode +
                ", shuffleMode=" + shuffleMode +
                '}';
    }
}
