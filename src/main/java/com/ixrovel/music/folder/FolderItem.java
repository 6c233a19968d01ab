package com.ixrovel.music.folder;

/**
 * A folder that holds music: its name, path, number of songs and the id of one of its songs (for
 * the folder's art).
 */
public class FolderItem {
    public String name;
    public String path;
    public int songCount;
    public long songId;

    public FolderItem(String name, String path, int songCount, long songId) {
        this.name = name;
        this.path = path;
        this.songCount = songCount;
        this.songId = songId;
    }
}
