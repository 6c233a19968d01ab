/*
 * Room query and insert methods for lyrics_table. LyricsDao_Impl implements them, and each call
 * blocks the calling thread until SQLite answers.
 */
package com.ixrovel.themelibrary.lyricsdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LyricsDao {
    @Query("SELECT * FROM lyrics_table")
    List<LyricsModal> getAllLyrics();

    @Query("SELECT * FROM lyrics_table WHERE id = :id")
    LyricsModal getLyrics(long id);

    /**
     * Because of REPLACE, inserting a LyricsModal whose id already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LyricsModal lyricsModal);
}
