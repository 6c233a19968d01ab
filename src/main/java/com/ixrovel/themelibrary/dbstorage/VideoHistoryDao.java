/*
 * Room DAO for the watch history. Inserts replace any row with the same filePath, reads return
 * every row with the newest timeStamp first, and the deletes remove either all rows or the row for
 * one path.
 */
package com.ixrovel.themelibrary.dbstorage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VideoHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(VideoHistoryDatabaseEntity file);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(List<VideoHistoryDatabaseEntity> files);

    @Query("DELETE FROM VideoHistoryDatabaseEntity")
    void deleteAll();

    @Query("DELETE FROM VideoHistoryDatabaseEntity where filePath=:path")
    void deletePath(String path);

    /**
     * Sorting is done in SQL, so callers get a list that is already ordered.
     */
    @Query("SELECT * FROM VideoHistoryDatabaseEntity order by timeStamp desc")
    List<VideoHistoryDatabaseEntity> getAllHistory();

    @Query("SELECT COUNT(*) FROM VideoHistoryDatabaseEntity")
    int getUserCount();
}
