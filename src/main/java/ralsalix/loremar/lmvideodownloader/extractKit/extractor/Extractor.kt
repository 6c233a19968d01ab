package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import android.text.Html
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Error
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.ProgressState
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.VideoResource
import ralsalix.loremar.lmvideodownloader.extractKit.network.HttpRequestService

/**
 * Reads a post's page and finds the video files it offers: the JSON keys that the sites use
 * (site classes name theirs in videoKeys), og:video tags and video/source elements.
 */
abstract class Extractor(val inputUrl: String) {
    /** Cookie header sent with the page request, e.g. the WebView's login cookies. */
    var cookies: String? = null
    val headers = Hashtable<String, String>().apply { put("User-Agent", USER_AGENT) }
    val httpRequestService: HttpRequestService by lazy { HttpRequestService.create() }
    val httpService: HttpRequestService get() = httpRequestService

    /** JSON keys whose string values are video URLs, with the quality each stands for. */
    protected open val videoKeys: List<Pair<String, String>> = emptyList()

    protected open suspend fun analyze(): List<Formats> {
        cookies?.let { headers["Cookie"] = it }
        val page = httpRequestService.getResponse(inputUrl, headers)
        val formats = Formats(url = inputUrl, title = meta(page, "og:title") ?: "", src = meta(page, "og:image") ?: "")
        val urls = LinkedHashMap<String, String>()
        for ((key, quality) in videoKeys) {
            Regex("\"$key\"\\s*:\\s*\"([^\"]+)\"").findAll(page).forEach { urls.putIfAbsent(unescape(it.groupValues[1]), quality) }
        }
        meta(page, "og:video")?.let { urls.putIfAbsent(it, "--") }
        Regex("<(?:video|source)[^>]*\\ssrc=\"([^\"]+)\"").findAll(page).forEach { urls.putIfAbsent(unescape(it.groupValues[1]), "--") }
        urls.forEach { (url, quality) -> formats.videoData.add(VideoResource(url, "video/mp4", quality)) }
        return if (formats.videoData.isEmpty()) emptyList() else listOf(formats)
    }

    /** The formats found; throws when the page cannot be read. */
    suspend fun extract(): List<Formats> = analyze()

    /** Runs in the background and reports Start, then Success or Failed. */
    fun extract(callback: (Result) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { start { callback(it) } }
    }

    suspend fun start(pc: ProgressCallback) {
        pc.onResult(Result.Progress(ProgressState.Start))
        pc.onResult(
            try {
                val formats = analyze()
                if (formats.isEmpty()) Result.Failed(Error.NonFatalError("No video found")) else Result.Success(formats)
            } catch (e: Exception) {
                Result.Failed(Error.InternalError(e.toString(), e))
            }
        )
    }

    companion object {
        const val USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"

        /** The extractor for a Facebook, Instagram or Dailymotion link; null for other sites. */
        fun forUrl(url: String): Extractor? = when {
            Regex("facebook|fb\\.").containsMatchIn(url) -> Facebook(url)
            url.contains("instagram") -> Instagram(url)
            Regex("dailymotion|dai.ly").containsMatchIn(url) -> DailyMotion(url)
            else -> null
        }

        private fun meta(page: String, property: String): String? =
            Regex("<meta[^>]*property=\"$property(?::url|:secure_url)?\"[^>]*content=\"([^\"]+)\"").find(page)?.groupValues?.get(1)?.let { unescape(it) }

        private fun unescape(s: String): String =
            Html.fromHtml(s.replace("\\/", "/").replace(Regex("\\\\u([0-9a-fA-F]{4})")) { it.groupValues[1].toInt(16).toChar().toString() }, 0).toString()
    }
}

class Facebook(url: String) : Extractor(url) {
    override val videoKeys = listOf("playable_url_quality_hd" to "HD", "browser_native_hd_url" to "HD", "playable_url" to "SD", "browser_native_sd_url" to "SD")
}

class Instagram(url: String) : Extractor(url) {
    override val videoKeys = listOf("video_url" to "--", "contentUrl" to "--")
}

/** Reads the player metadata of the video id in the link: its title, poster and stream per quality. */
class DailyMotion(url: String) : Extractor(url) {
    override suspend fun analyze(): List<Formats> {
        val id = Regex("(?:/video/|dai\\.ly/)([a-zA-Z0-9]+)").find(inputUrl)?.groupValues?.get(1)
            ?: throw IllegalArgumentException("No video id in $inputUrl")
        val origin = if (inputUrl.contains("dai.ly")) "https://www.dailymotion.com" else Regex("^https?://[^/]+").find(inputUrl)!!.value
        val json = JSONObject(httpRequestService.getResponse("$origin/player/metadata/video/$id", headers))
        val formats = Formats(url = inputUrl, title = json.optString("title"), src = json.optJSONObject("thumbnails")?.optString("720") ?: "")
        val qualities = json.optJSONObject("qualities") ?: return emptyList()
        for (quality in qualities.keys()) {
            val streams = qualities.getJSONArray(quality)
            for (i in 0 until streams.length()) {
                val stream = streams.getJSONObject(i)
                formats.videoData.add(VideoResource(stream.getString("url"), stream.optString("type"), quality))
            }
        }
        return if (formats.videoData.isEmpty()) emptyList() else listOf(formats)
    }
}
