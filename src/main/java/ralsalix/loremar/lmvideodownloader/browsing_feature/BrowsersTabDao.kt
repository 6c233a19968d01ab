/*
 * A Room DAO that inserts, lists, counts, updates and deletes BrowserTabEntity rows by id.
 * updateTab and deleteTab return the number of rows they changed.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BrowsersTabDao {
    @Insert
    fun insertTab(browserTab: BrowserTabEntity)

    @Query("SELECT * FROM BrowserTabEntity")
    fun getAllTabs(): List<BrowserTabEntity>

    @Query("SELECT MAX(id) FROM BrowserTabEntity")
    fun getLastTabId(): Int

    @Query("SELECT COUNT(*) FROM BrowserTabEntity")
    fun countTabs(): Int

    /**
     * The web_url column is never changed here, and a call whose itemId matches no row returns 0.
     */
    @Query("UPDATE BrowserTabEntity SET path = :newPath, uri = :uri, web_favicon = :favicon, web_title = :titleWeb, real_url = :urlWeb WHERE id = :itemId")
    fun updateTab(
        itemId: Int,
        newPath: String,
        uri: String,
        favicon: String,
        titleWeb: String,
        urlWeb: String
    ): Int


    @Query("DELETE FROM BrowserTabEntity WHERE id = :itemId")
    fun deleteTab(itemId: Int): Int
}
