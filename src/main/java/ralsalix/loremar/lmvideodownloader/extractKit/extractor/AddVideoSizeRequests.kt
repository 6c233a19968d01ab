/*
 * Fans out video size lookups as child coroutines of the receiver scope, appending each Deferred
 * to the caller's list in videoDataList order.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

// Starts one concurrent size request per video resource.
internal fun CoroutineScope.addVideoSizeRequests(
    extractor: Extractor,
    formats: Formats,
    requests: MutableList<Deferred<Long>>
) {
    for (resource in formats.videoDataList) {
        // async returns without waiting, and an empty videoDataList adds nothing.
        requests.add(async { extractor.requestVideoSize(resource) })
    }
}
