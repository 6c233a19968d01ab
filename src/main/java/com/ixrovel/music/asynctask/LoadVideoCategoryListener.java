package com.ixrovel.music.asynctask;

import com.ixrovel.music.ytube.homepage.categoryDB.CategoryDbModel;

import java.util.List;

/**
 * Result of a LoadVideoCategoryAsyncTask: the stored video categories (never null).
 */
public interface LoadVideoCategoryListener {
    void onLoadVideoCategory(List<CategoryDbModel> videoCategoryList);
}
