/*
 * Room entity stored in the "lyrics_table" table; Room builds each row through the single
 * four-argument constructor, and getLyricls returns the stored text.
 */
package com.ixrovel.themelibrary.lyricsdb;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Lyrics saved for one song, keyed by the song's MediaStore id.
 */
@Entity(tableName = "lyrics_table")
public class LyricsModal {
    /**
     * Primary key, so the table holds at most one row per id.
     */
    @PrimaryKey
    public long id;
    /**
     * Room names each column after its field, so renaming a field changes the table's schema.
     */
    public String lyricls;
    public String title;
    public String artist;

    public LyricsModal(long id, String lyricls, String title, String artist) {
        this.id = id;
        this.lyricls = lyricls;
        this.title = title;
        this.artist = artist;
    }

    public String getLyricls() {
        return lyricls;
    }
}
