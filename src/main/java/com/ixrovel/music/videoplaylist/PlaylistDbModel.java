package com.ixrovel.music.videoplaylist;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.velvodor.fenster.model.VideoFileInfo;

import java.io.File;

/**
 * One row of the video playlist table: a video that is a favourite (isFav) and/or sits in the
 * playlist playlistName. A playlist is created with a row of its own (no video), so its video
 * count is its row count minus one.
 */
@Entity(tableName = "video_playlist")
public class PlaylistDbModel {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String filePath;
    public String fileName;
    public long duration;
    public boolean isFav;
    public long addedTime;
    public long favTimeStamp;
    public String playlistName;
    public String playlistImage;
    // The path shown as cover when the playlist has no image of its own.
    public String thumbnailPath;

    public PlaylistDbModel() {
    }

    @Ignore
    public PlaylistDbModel(VideoFileInfo video, boolean isFav, long addedTime, long favTimeStamp, String playlistName, String playlistImage) {
        this.filePath = video.file_path;
        this.fileName = video.file_name;
        this.duration = video.getFileDuration();
        this.thumbnailPath = video.file_path;
        this.isFav = isFav;
        this.addedTime = addedTime;
        this.favTimeStamp = favTimeStamp;
        this.playlistName = playlistName;
        this.playlistImage = playlistImage;
    }

    @Ignore
    public PlaylistDbModel(String playlistName, String playlistImage, long addedTime) {
        this.playlistName = playlistName;
        this.playlistImage = playlistImage;
        this.thumbnailPath = playlistImage;
        this.addedTime = addedTime;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public VideoFileInfo toVideoItem() {
        VideoFileInfo info = new VideoFileInfo();
        info.file_path = filePath;
        info.file_name = fileName != null ? fileName : new File(filePath).getName();
        info.createdTime = addedTime;
        return info;
    }
}
