/*
 * Declares the Room queries on the video_playlist table, where each row ties one video file path
 * to a playlist name and also carries a favourite flag with its timestamp, so favourites and
 * playlist membership share the same rows. Writes and existence checks are keyed by path, playlist
 * name or both, and the list queries return whole rows in display order.
 */
package com.ixrovel.music.videoplaylist;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VideoPlayllistDaoInterface {
    @Insert
    void insertPlaylists(PlaylistDbModel model);

    // Takes the video out of the playlist: both callers are the playlist screen's remove actions.
    @Query("DELETE FROM video_playlist WHERE filePath = :path AND playlistName = :playlistName")
    void insertVideo(String path, String playlistName);

    // True when any row holds this video.
    @Query("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE filePath = :path)")
    boolean playlistExists(String path);

    // True when the video is already a favourite.
    @Query("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE filePath = :path AND isFav = 1)")
    boolean isPlaylistEmpty(String path);

    // True when a playlist with this name exists.
    @Query("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE playlistName = :playlistName)")
    boolean isFavorite(String playlistName);

    @Query("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE filePath = :path AND playlistName = :playlistName)")
    boolean isVideoInPlaylist(String path, String playlistName);

    /**
     * Touches every row with this path, so a video stored under two playlists changes its
     * favourite state in both.
     */
    @Query("UPDATE video_playlist SET isFav = :isFav, favTimeStamp = :time WHERE filePath = :path")
    void updateIsFav(String path, boolean isFav, long time);

    @Query("DELETE FROM video_playlist WHERE playlistName = :playlistName")
    void deletePlaylist(String playlistName);

    /**
     * If newName is already in use, the renamed rows simply join that playlist.
     */
    @Query("UPDATE video_playlist SET playlistName = :newName WHERE playlistName = :oldName")
    void renamePlaylist(String oldName, String newName);

    /**
     * Returns one element per row, not per playlist; sorting by name then id keeps each playlist's
     * rows next to each other.
     */
    @Query("SELECT * FROM video_playlist WHERE playlistName IS NOT NULL AND playlistName != '' ORDER BY playlistName, id")
    List<PlaylistDbModel> getAllPlaylists();

    @Query("SELECT * FROM video_playlist WHERE isFav = 1 ORDER BY favTimeStamp DESC")
    List<PlaylistDbModel> getFavVideoDetails();

    @Query("SELECT COUNT(*) FROM video_playlist WHERE isFav = 1")
    int getVideoCount();

    @Query("SELECT COUNT(*) FROM video_playlist WHERE playlistName = :playlistName")
    int getPlaylistVideoCount(String playlistName);

    @Query("SELECT * FROM video_playlist WHERE playlistName = :playlistName AND filePath IS NOT NULL ORDER BY addedTime DESC")
    List<PlaylistDbModel> getPlaylistVideos(String playlistName);
}
