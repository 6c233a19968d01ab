package com.ixrovel.themelibrary.dbstorage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** Rows of the files moved into the private folder. */
@Dao
public interface HiderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHider(HiderDbEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHider(List<HiderDbEntity> entities);

    /** The rows whose file now lies at path, so it can be moved back. */
    @Query("SELECT * FROM HiderDbEntity WHERE newFilePath = :path")
    List<HiderDbEntity> getItemForPath(String path);

    @Delete
    void delete(HiderDbEntity entity);

    @Query("SELECT COUNT(*) FROM HiderDbEntity")
    int getUserCount();
}
