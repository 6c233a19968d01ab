/*
 * Room data access for the adfilter table: bulk insert, delete every row, and read every row back.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature.adblock;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AdFilterDao {
    @Insert
    void insertAll(List<AdFilter> adFilters);

    @Query("DELETE FROM adfilter")
    void deleteAll();

    @Query("SELECT * FROM adfilter")
    List<AdFilter> getAll();
}
