/*
 * Declares the single Room query that loads every row of YTCategoryTable, unsorted, as
 * CategoryDbModel objects.
 */
package com.ixrovel.music.ytube.homepage.categoryDB;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface YTCategoryDaoInterface {
    @Query("SELECT * FROM YTCategoryTable")
    List<CategoryDbModel> getCategoryList();
}
