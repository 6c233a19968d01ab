package com.ixrovel.music.ytube.homepage.playlistVideoDb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixrovel.music.ytube.homepage.database.Keys;

/**
 * A cached video of a YouTube playlist (GetPlaylistAsyncTask writes them).
 */
@Entity(tableName = Keys.YT_VIDEO_TABLE_NAME)
public class YTPlaylistVideoDbModel {
    /**
     * When left at 0, the insert lets SQLite choose the id. The insert does not write the chosen
     * value back into this field.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String playlistId;
    public String videoId;
    public String videoTitle;
    public String videoDescription;
    public String thumbnail;
    public String duration;
    public long views;
    public long comments;
    public long timeStamp;
}
