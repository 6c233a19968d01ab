/*
 * Holds the state of a paste-and-download fetch. fetchVideo sorts a URL into a category by
 * pattern, then either runs an extractor that writes each Result into a StateFlow or hands the
 * category back to the caller. Observers read that flow, and toScriptModels turns the formats of a
 * success into a deduplicated ScriptModel list. For Instagram, Twitter, SnapChat and TikTok,
 * fetchVideo leaves the state at Start.
 */
package ralsalix.loremar.lmvideodownloader.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ralsalix.loremar.lmvideodownloader.ScriptModel
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Error
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.ProgressState
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result
import ralsalix.loremar.lmvideodownloader.extractKit.extractor.DailyMotion

class PasteAndDownloadViewModel : ViewModel() {
    /**
     * Starts as a Progress value, so collectors receive an emission before any fetch.
     */
    private val mutableState = MutableStateFlow<Result>(Result.Progress())
    val state = mutableState.asStateFlow()
    /**
     * The checks run from top to bottom and the first match wins. For example,
     * facebook.com/share?u=instagram becomes Facebook.
     */
    private fun detectUrlType(url: String) = when {
        Regex("facebook|fb\\.").containsMatchIn(url) -> Facebook(url)
        url.contains("instagram") -> Instagram(url)
        Regex("dailymotion|dai.ly").containsMatchIn(url) -> Dailymotion(url)
        Regex("twitter|x.com").containsMatchIn(url) -> Twitter(url)
        Regex("snapchat").containsMatchIn(url) -> SnapChat(url)
        Regex("tiktok").containsMatchIn(url) -> TikTok(url)
        else -> Browser(url)
    }

    /**
     * Start is set synchronously before launching, so observers see the fetch begin before
     * classification. The callback runs later inside viewModelScope.
     */
    fun fetchVideo(url: String, callback: (UrlType) -> Unit) {
        mutableState.value = Result.Progress(ProgressState.Start)
        viewModelScope.launch {
            // Browser has no branch of its own and reaches else, which sets Failed.
            when (val resolvedUrlType = detectUrlType(url)) {
                is Facebook -> ralsalix.loremar.lmvideodownloader.extractKit.extractor.Facebook(url).extract {
                    this@PasteAndDownloadViewModel.mutableState.value = it
                }

                is Instagram -> callback(resolvedUrlType)
                is Twitter -> callback(resolvedUrlType)
                is SnapChat -> callback(resolvedUrlType)
                is TikTok -> callback(resolvedUrlType)
                is Dailymotion -> DailyMotion(url).extract {
                    this@PasteAndDownloadViewModel.mutableState.value = it
                }

                else -> mutableState.value =
                    Result.Failed(Error.NonFatalError(""))
            }
        }
    }

    /**
     * Only the first Formats entry is read. Each quality is rewritten in place to the part before
     * the first x, so 1280x720 becomes 1280, and the caller's Formats objects change too.
     */
    fun toScriptModels(formatsList: List<Formats>): List<ScriptModel> {
        val res = mutableListOf<ScriptModel>()
        // An exception stops the walk but keeps the models that were already added.
        runCatching {
            formatsList.firstOrNull()?.apply {
                videoData.forEach { videoResource ->
                    runCatching {
                        // When splitting fails, the quality stays as it was. An empty quality
                        // splits into one empty string, which dropLastWhile removes, so index 0
                        // throws and the empty value is kept.
                        videoResource.quality =
                            videoResource.quality.split(Regex("x"))
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    }
                    // Skips empty URLs and the literal string null.
                    if (videoResource.url.isNotEmpty() && videoResource.url != "null")
                        res.add(
                            ScriptModel(
                                videoResource.url,
                                videoResource.quality,
                                videoResource.size.toString(),
                                false
                            )
                        )
                }
            }
        }
        // distinct uses the equals of ScriptModel and keeps the first occurrence of each value.
        return res.distinct().toMutableList()
    }
}
