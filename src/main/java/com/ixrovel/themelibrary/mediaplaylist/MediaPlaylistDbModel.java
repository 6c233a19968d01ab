/*
 * Defines one row of mp3PlaylistTable, linking a playlist name to a song with its artist, track,
 * file path, album id, optional thumbnail and time of addition. The constructors that take song
 * details stamp the current time, which the queries use to show newest entries first, while the
 * name and songId constructor leaves the timestamp at 0 for the row mapper in
 * MediaPlaylistDao_Impl to fill in from the stored column.
 */
package com.ixrovel.themelibrary.mediaplaylist;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "mp3PlaylistTable")
public class MediaPlaylistDbModel {
    /**
     * Left at 0 for new rows so the insert assigns a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "playlistName")
    public String playlistName;
    @ColumnInfo(name = "songId")
    public long songId;
    @ColumnInfo(name = "artistName")
    public String artistName;
    @ColumnInfo(name = "path")
    public String path;
    @ColumnInfo(name = "playlistThumbnail")
    public String playlistThumbnail;
    @ColumnInfo(name = "albumId")
    public long albumId;
    @ColumnInfo(name = "trackName")
    public String trackName;
    @ColumnInfo(name = "timeStamp")
    public long timeStamp;

    /**
     * Takes a boxed Long and unboxes it, so passing null throws a NullPointerException.
     */
    public void setTimeStamp(Long timestamp) {
        this.timeStamp = timestamp;
    }

    /**
     * Leaves playlistThumbnail null.
     */
    @Ignore
    public MediaPlaylistDbModel(long songId, long albumId,String artist, String trackName, String path, String playlistName)
    {
        this.songId=songId;
        this.artistName=artist;
        this.albumId=albumId;
        this.trackName=trackName;
        this.playlistName=playlistName;
        this.path=path;
        this.timeStamp=System.currentTimeMillis();
    }
    public MediaPlaylistDbModel(long songId, long albumId,String artist, String trackName, String path, String playlistThumbnail, String playlistName)
    {
        this.songId=songId;
        this.artistName=artist;
        this.albumId=albumId;
        this.trackName=trackName;
        this.playlistName=playlistName;
        this.path=path;
        this.playlistThumbnail=playlistThumbnail;
        this.timeStamp=System.currentTimeMillis();
    }
    @Ignore
    public MediaPlaylistDbModel(MediaPlaylistDbModel playlistDbModel) {
        this.songId=playlistDbModel.songId;
        this.artistName=playlistDbModel.artistName;
        this.albumId=playlistDbModel.albumId;
        this.trackName=playlistDbModel.trackName;
        this.playlistName="";
        this.path=playlistDbModel.path;
        this.timeStamp=System.currentTimeMillis();
    }

    /**
     * Used by the cursor mapping in MediaPlaylistDao_Impl; id, timeStamp and all other fields stay
     * at their defaults until assigned afterwards.
     */
    public MediaPlaylistDbModel(String playListName,long id_) {
        this.playlistName=playListName;
        this.songId=id_;
    }
}
