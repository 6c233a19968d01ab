/*
 * Declares the reads and writes on mp3PlaylistTable, where a playlist has no row of its own and
 * exists only as the set of rows sharing one playlistName, each row linking that name to a song
 * id. Listing, counting, renaming and deleting a playlist are therefore filters on playlistName,
 * while removing a song filters on songId, either within one playlist or across all of them.
 */
package com.ixrovel.themelibrary.mediaplaylist;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MediaPlaylistDao {
    /**
     * The count is above one when the same name and song pair was stored more than once, and the
     * comparison reduces it to a plain true or false.
     */
    @Query("SELECT count(*)!=0 FROM mp3PlaylistTable WHERE playlistName = :playlistName  AND songId = :songId")
    boolean containsSong(String playlistName, long songId);
    @Query("SELECT DISTINCT playlistName FROM mp3PlaylistTable")
    List<String> getPlaylistNames();
    /**
     * Newest entries come first, because the entity constructors that take song details set
     * timeStamp to the creation time.
     */
    @Query("SELECT * FROM mp3PlaylistTable WHERE playlistName = :playlistName  ORDER BY timeStamp DESC")
    List<MediaPlaylistDbModel> getSongsByPlaylist(String playlistName);

    @Query("DELETE FROM mp3PlaylistTable WHERE playlistName = :playlistName AND songId = :songId")
    void deleteSongFromPlaylist(String playlistName, long songId);
    @Query("DELETE FROM mp3PlaylistTable WHERE  songId = :songId")
    void deleteBySongId(long songId);
    @Query("SELECT COUNT(*) FROM mp3PlaylistTable WHERE  playlistName = :playlistName")
    int countSongsInPlaylist(String playlistName);
    @Query("DELETE FROM mp3PlaylistTable WHERE  playlistName = :playlistName")
    void deletePlaylist(String playlistName);
    @Query("UPDATE  mp3PlaylistTable  SET playlistName =:newName WHERE playlistName =:oldName")
    void renamePlaylist( String oldName, String newName);
    /**
     * With id left at 0 each row receives a new id, so IGNORE only skips a row whose explicit id
     * is already taken, instead of aborting the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(MediaPlaylistDbModel... playlists);
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertEntries(ArrayList<MediaPlaylistDbModel> playlists);
    @Update
    int updateAll(ArrayList<MediaPlaylistDbModel> playlists );
    @Query("DELETE FROM mp3PlaylistTable WHERE playlistName =:playlistName  AND songId  in (:songIds)")
    void deleteSongsFromPlaylist(String playlistName, List<Long> songIds);
    @Query("SELECT *  FROM mp3PlaylistTable WHERE songId = '0'ORDER BY timeStamp DESC")
    List<MediaPlaylistDbModel> getUnlinkedEntries();
}
