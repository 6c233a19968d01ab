package com.ixrovel.music.playlist;

/**
 * One row of the playlists tab: the "create playlist" entry (id 0), a smart playlist (negative
 * id, see PlaylistUtils.PlaylistType) or a saved playlist (positive id). data is the cover path.
 */
public class Playlist {
    public long id;
    public String name;
    public int songCount;
    public String data;

    public Playlist(long id, String name, int songCount, String data) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.data = data;
    }
}
