/*
 * A Room entity holding one browser tab, which is also Serializable. Room reaches the private
 * fields through their getX/setX pairs. url has only a getter and is set through the constructor.
 * Four fields are stored under renamed columns (web_url, web_favicon, web_title, real_url), and
 * the queries in BrowsersTabDao use those names.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class BrowserTabEntity(
    @ColumnInfo(name = "web_url") private var url: String?
) : Serializable {

    /**
     * With autoGenerate on, an id left at 0 is treated as unset, so insertTab gets a fresh id
     * assigned by the database.
     */
    @PrimaryKey(autoGenerate = true)
    private var id: Int = 0
    /**
     * Fields that are never set are stored as empty strings rather than null.
     */
    @ColumnInfo(name = "web_favicon") private var favicon: String? = ""
    private var path: String? = ""
    private var title: String? = ""
    @ColumnInfo(name = "web_title") private var webTitle: String? = ""
    @ColumnInfo(name = "real_url") private var webUrl: String? = ""
    private var uri: String? = ""


    fun getFavicon() = favicon

    fun getWebTitle() = webTitle

    fun getWebUrl() = webUrl

    fun getUri() = uri

    fun getTitle() = title

    fun getId() = id

    fun getPath() = path

    fun getUrl() = url

    fun setFavicon(favicon: String?) {
        this.favicon = favicon
    }

    fun setWebTitle(webTitle: String?) {
        this.webTitle = webTitle
    }

    fun setWebUrl(webUrl: String?) {
        this.webUrl = webUrl
    }

    fun setUri(uri: String?) {
        this.uri = uri
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun setPath(path: String?) {
        this.path = path
    }

}
