/*
 * Room row of youtubePlaylistTable: the id is the non-null primary key, empty by default, while
 * title and thumbnail may be null.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A YouTube playlist shown on the home page.
 */
@Entity(tableName = "youtubePlaylistTable")
public class PlaylistModel implements Serializable {
    @PrimaryKey
    @NonNull
    public String youtubePlaylistIds = "";
    public String title;
    public String thumbnail;
}
