/*
 * Fetches each audio format's size concurrently in the caller's scope, adding one pending Long per
 * format to the list.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

internal suspend fun CoroutineScope.addAudioSizes(
    formats: Formats,
    list: MutableList<Deferred<Long>>,
    extractor: Extractor
) {
    for (audio in formats.audios) {
        // Nothing is awaited here; entries are appended in formats.audios order, and none are
        // added if it is empty.
        list.add(
            async {
                extractor.httpRequestService.getSize(
                    audio.url,
                    extractor.headers
                )
            })
    }
}
