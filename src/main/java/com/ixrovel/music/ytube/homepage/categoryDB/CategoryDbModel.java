package com.ixrovel.music.ytube.homepage.categoryDB;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixrovel.music.ytube.homepage.database.Keys;

/**
 * A YouTube video category and when it was stored.
 */
@Entity(tableName = Keys.CATEGORY_TABLE_NAME)
public class CategoryDbModel {
    @PrimaryKey
    @NonNull
    public String categoryId = "";
    public String categoryTitle;
    public long timeStamp;
}
