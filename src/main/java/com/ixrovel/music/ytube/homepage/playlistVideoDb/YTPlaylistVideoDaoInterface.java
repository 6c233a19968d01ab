/*
 * Room DAO that adds cached playlist videos one at a time and removes every cached video of a
 * given playlist.
 */
package com.ixrovel.music.ytube.homepage.playlistVideoDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface YTPlaylistVideoDaoInterface {
    /**
     * Uses the default ABORT conflict strategy, so inserting a non-zero id that already exists
     * throws.
     */
    @Insert
    void insert(YTPlaylistVideoDbModel video);

    @Query("DELETE FROM YTPlaylistVideoTable WHERE playlistId = ?")
    void deletePlaylistVideo(String playlistId);
}
