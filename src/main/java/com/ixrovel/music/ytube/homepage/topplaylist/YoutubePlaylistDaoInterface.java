/*
 * Room access to youtubePlaylistTable: an insert replaces any row with the same playlist id,
 * delete empties the whole table, and the query returns every row in no set order.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface YoutubePlaylistDaoInterface {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addYoutubePlaylist(PlaylistModel playlist);

    @Query("DELETE FROM youtubePlaylistTable")
    void delete();

    @Query("SELECT * FROM youtubePlaylistTable")
    List<PlaylistModel> getPlaylistDetails();
}
