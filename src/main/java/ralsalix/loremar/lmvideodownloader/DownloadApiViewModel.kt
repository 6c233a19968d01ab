/*
 * Turns a post URL into a list of ApiVideoModelItem entries, each with a thumbnail image and a
 * list of quality/URL variants. getVideoData is the entry point: its flow runs on Dispatchers.IO
 * and either parses a ready JSON payload or routes by tag to the Twitter or Instagram API service
 * or to the Facebook extractor. When a lookup that is not for Twitter yields nothing or throws, it
 * falls back to fetchInstagramCookies. Errors are swallowed throughout, so callers get an empty
 * list or no emission instead of an exception.
 */
package ralsalix.loremar.lmvideodownloader

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ralsalix.loremar.lmvideodownloader.extractKit.extractor.Facebook
import ralsalix.loremar.lmvideodownloader.extractKit.extractor.Instagram

class DownloadApiViewModel : ViewModel() {
    /**
     * Builds one item per extracted format, with the format's src as its image and its videoData
     * as variants. If the extractor fails, the result is empty; if the loop fails partway, the
     * items added before the failure are kept.
     */
    suspend fun fetchFacebook(urlBody: UrlBody): List<ApiVideoModelItem> {
        val result = mutableListOf<ApiVideoModelItem>()
        try {
            val extractor = Facebook(urlBody.url)
            val videoFormats = extractor.extract()
            try {
                for (format in videoFormats) {
                    val variants = mutableListOf<Variant>()
                    for (m in format.videoData) {
                        // Bitrate and content type are not known here, so every variant gets null for both.
                        variants.add(
                            Variant(
                                bitrate = null,
                                quality = m.quality,
                                content_type = null,
                                url = m.url
                            )
                        )
                    }
                    result.add(
                        ApiVideoModelItem(
                            file = null,
                            image = format.src,
                            format_extractor = "video",
                            urls = variants
                        )
                    )
                }
            } catch (t: Throwable) {
            }
        } catch (t: Throwable) {
        }
        return result
    }

    suspend fun fetchInstagramCookies(urlBody: UrlBody): List<ApiVideoModelItem> {
        val result = mutableListOf<ApiVideoModelItem>()
        try {
            val extractor = Instagram(urlBody.url)
            // Cookies must be set before extract() runs. They come from the CookieManager shared
            // with the app's WebViews, and getCookie returns null when nothing is stored for that
            // URL.
            extractor.cookies = CookieManager.getInstance()
                        .getCookie("https://www.instagram.com/accounts/login/")
            val videoFormats = extractor.extract()
            try {
                for (format in videoFormats) {
                    val variants = mutableListOf<Variant>()
                    for (m in format.videoData) {
                        variants.add(
                            Variant(
                                bitrate = null,
                                quality = m.quality,
                                content_type = null,
                                url = m.url
                            )
                        )
                    }
                    result.add(
                        ApiVideoModelItem(
                            file = null,
                            image = format.src,
                            format_extractor = "video",
                            urls = variants
                        )
                    )
                }
            } catch (t: Throwable) {
            }
        } catch (t: Throwable) {
        }
        return result
    }

    fun getVideoData(urlBody: UrlBody, tag: String?): Flow<List<ApiVideoModelItem>> = flow {
        var result = mutableListOf<ApiVideoModelItem>()

        try {
            // In JSON mode the url field holds a serialized item list, not a link. If parsing
            // fails, nothing is emitted and the flow completes.
            if (urlBody.formJson) {
                try {
                    val typeToken: Type = object : TypeToken<MutableList<ApiVideoModelItem?>?>() {
                    }.type

                    result = Gson().fromJson<MutableList<ApiVideoModelItem>>(urlBody.url, typeToken)
                    emit(result)
                } catch (t: Throwable) {
                }
                // Returning here keeps JSON mode away from the network and extractor paths.
                return@flow
            }

            // Tags are matched by substring, so a null tag, or one naming neither platform, goes
            // to the Instagram API.
            if (tag?.contains("TWITTER") == true) {
                result.addAll(ApiClient.apiService().getTwitterPostData(RequestBody.toRequestBody(urlBody)))
            } else if (tag?.contains("FACEBOOK") == true) {
                result.addAll(fetchFacebook(urlBody))
            } else {
                result.addAll(ApiClient.apiService().getInstagramPostData(RequestBody.toRequestBody(urlBody)))
            }
            // Nothing found: retry with the WebView's Instagram login cookies
            if (tag?.contains("TWITTER") == false && result.isEmpty()) {
                result.addAll(fetchInstagramCookies(urlBody))
            }
            emit(result)
        } catch (t: Throwable) {
            try {
                if (tag?.contains("TWITTER") == false && result.isEmpty()) {
                    emit(fetchInstagramCookies(urlBody))
                } else {
                    emit(result)
                }
            } catch (e: Throwable) {
            }
        }
    }.flowOn(Dispatchers.IO)
}
