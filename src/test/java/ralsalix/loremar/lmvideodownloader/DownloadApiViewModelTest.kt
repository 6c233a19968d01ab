/*
 * Points the downloader API at the shared local server through a system property, asks the view
 * model for the video data of a pasted post link with the "TWITTER" type, and checks the flow's
 * single emission. That emission must hold one video item whose first variant links back to the
 * server, and the request body must carry the pasted link under "url". tearDown clears the
 * property so later tests do not inherit it.
 */
package ralsalix.loremar.lmvideodownloader

import android.app.Application
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralsalix.loremar.lmvideodownloader.testserver.VideoServer

/** The fetch-by-link sheet's data: a pasted Twitter link goes to the downloader API (the local server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadApiViewModelTest {
    private lateinit var server: VideoServer

    @Before
    fun setUp() {
        // The shared server is reused across tests, so it is not closed here.
        server = VideoServer.shared()
        System.setProperty("downloader.api.url", server.url("/api/"))
    }

    @After
    fun tearDown() {
        System.clearProperty("downloader.api.url")
    }

    @Test
    fun twitterLinkIsFetchedFromTheApi() = runBlocking {
        // single() throws unless the flow emits exactly one list, so an extra or missing emission
        // fails the test.
        val items = DownloadApiViewModel().getVideoData(UrlBody("https://x.com/a/status/1"), "TWITTER").toList().single()
        assertEquals(1, items.size)
        assertEquals("video", items[0].type)
        assertEquals(server.url("/video/post.mp4"), items[0].variants?.first()?.url)
        // lastBody is the JSON the view model posted, and its "url" field must be the link as
        // pasted.
        assertEquals("https://x.com/a/status/1", org.json.JSONObject(server.lastBody).getString("url"))
    }
}
