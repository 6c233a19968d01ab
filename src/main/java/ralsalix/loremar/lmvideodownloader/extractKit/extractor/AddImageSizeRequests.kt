/*
 * Fans out image size lookups as child coroutines of the receiver scope, appending each Deferred
 * to the caller's list in imageData order.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

// Starts one concurrent size request per image resource.
internal fun CoroutineScope.addImageSizeRequests(
    extractor: Extractor,
    formats: Formats,
    requests: MutableList<Deferred<Long>>
) {
    for (resource in formats.imageData) {
        // async returns without waiting, and an empty imageData adds nothing.
        requests.add(async { extractor.requestImageSize(resource) })
    }
}
