/*
 * Fans out audio size lookups as child coroutines of the receiver scope, appending each Deferred
 * to the caller's list in audioData order.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

// Starts one concurrent size request per audio resource.
internal fun CoroutineScope.addAudioSizeRequests(
    extractor: Extractor,
    formats: Formats,
    requests: MutableList<Deferred<Long>>
) {
    for (resource in formats.audioData) {
        // async returns without waiting, and an empty audioData adds nothing.
        requests.add(async { extractor.requestAudioSize(resource) })
    }
}
