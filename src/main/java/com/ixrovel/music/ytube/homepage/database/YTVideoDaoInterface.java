/*
 * Room DAO for the video history and favourites table. Each videoId is inserted once, and later
 * changes are made in place by the update queries. A row appears in the recent list while
 * recentPlayed is non-zero and in favourites while isFavorite is 1, so one row can belong to both
 * lists.
 */
package com.ixrovel.music.ytube.homepage.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * History and favourites of the online videos (implemented by YTVideoDaoInterface_Impl).
 */
@Dao
public interface YTVideoDaoInterface {
    /**
     * IGNORE leaves any existing row with the same videoId untouched. Callers must follow the
     * insert with an update to refresh recentPlayed or the favourite state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(YTVideoDbModel... obj);

    @Query("UPDATE youTubeVideoHistoryTable SET isFavorite =?,favTimeStamp=? WHERE videoId = ?")
    void updateIsFav(String videoid, Boolean isFav, Long timeStamp);

    @Query("UPDATE youTubeVideoHistoryTable SET recentPlayed= ? WHERE videoId=?")
    void updateRecentlyPlayed(String videoid, long recentPlayed);

    /**
     * Taking a video off the recent list only sets recentPlayed to zero. The row and its favourite
     * state stay.
     */
    @Query("UPDATE youTubeVideoHistoryTable SET recentPlayed='0' WHERE videoId=?")
    void deleteFromRecent(String videoid);

    /**
     * Returns true when any row matches. Because videoId is the primary key, at most one row can
     * match.
     */
    @Query("SELECT count(*)!=0 FROM youTubeVideoHistoryTable WHERE videoId = ? ")
    boolean containsVideoId(String videoid);

    @Query("SELECT * FROM youTubeVideoHistoryTable WHERE isFavorite='1' ORDER BY favTimestamp DESC")
    List<YTVideoDbModel> getFavVideoDetails();

    /**
     * Lists newest plays first. GetVideoDetailsFromVideoIdAsyncTask sets recentPlayed from
     * System.currentTimeMillis.
     */
    @Query("SELECT * FROM youTubeVideoHistoryTable WHERE recentPlayed!='0'ORDER BY recentPlayed DESC  ")
    List<YTVideoDbModel> getRecentVideoDetails();
}
