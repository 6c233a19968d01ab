/*
 * Room entity for one row of the history and favourites table, keyed by videoId. It is
 * Serializable, so an instance can be written out whole with Java serialization.
 */
package com.ixrovel.music.ytube.homepage.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One YouTube video of the history and favourites table (columns as YTVideoDaoInterface_Impl binds them).
 */
@Entity(tableName = Keys.TABLE_NAME)
public class YTVideoDbModel implements Serializable {
    @PrimaryKey
    @NonNull
    public String videoId = "";
    public String videoChannelId;
    public String st_thumnail;
    public String high_res_thumnail;
    public String medium_res_thumnail;
    public String videoTitle;
    public String videoChannelTitle;
    public String videoViewCount;
    public String videoDuration;
    /**
     * This is a boxed Boolean, so the column may hold NULL. The favourites query matches only rows
     * stored as 1.
     */
    public Boolean isFavorite;
    public long timestamp;
    /**
     * Zero means the video is not in the recent list. Any other value is the play time used for
     * ordering.
     */
    public long recentPlayed;
    public long favTimeStamp;
    public String publishedTime;
}
