/*
 * Runs PasteAndDownloadViewModel.fetchVideo on pages served by VideoServer and checks the Result
 * it finally publishes. The helper waits for the first state that is not Progress, so each test
 * sees only the outcome: Success with its formats, or Failed.
 */
package ralsalix.loremar.lmvideodownloader.utils

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result
import ralsalix.loremar.lmvideodownloader.testserver.VideoServer

/** Paste a link: the URL is classified and the site extractor reads the post's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasteAndDownloadViewModelTest {
    private lateinit var server: VideoServer

    @Before
    fun setUp() {
        server = VideoServer()
    }

    @After
    fun tearDown() = server.close()

    private fun fetch(url: String): Result {
        val viewModel = PasteAndDownloadViewModel()
        viewModel.fetchVideo(url) {}
        // runBlocking holds the test thread until state leaves Progress, and withTimeout throws
        // after 10,000 ms instead of letting the test hang.
        return runBlocking { withTimeout(10_000) { viewModel.state.first { it !is Result.Progress } } }
    }

    @Test
    fun pastedFacebookLinkFindsTheVideoOfThePage() {
        val result = fetch(server.url("/page/facebook_clip")) as Result.Success
        // The formats become models with one url each; this page yields exactly one, its mp4.
        val models = PasteAndDownloadViewModel().toScriptModels(result.formats)
        assertEquals(listOf(server.url("/video/facebook_clip.mp4")), models.map { it.url })
    }

    @Test
    fun pastedDailymotionLinkReadsThePlayerMetadata() {
        val result = fetch(server.url("/dailymotion/video/clip")) as Result.Success
        assertEquals(server.url("/video/clip.mp4"), result.formats[0].videoData[0].url)
        // Quality is compared as the string "720".
        assertEquals("720", result.formats[0].videoData[0].quality)
    }

    @Test
    fun aPageThatCannotBeReadFails() {
        // The fragment is not sent in the HTTP request, so the server answers /status/404, and the
        // fetch must end in Failed.
        assertTrue(fetch(server.url("/status/404#facebook")) is Result.Failed)
    }
}
