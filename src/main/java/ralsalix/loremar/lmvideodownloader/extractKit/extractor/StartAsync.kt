/*
 * Delegates to start, passing the progress callback through unchanged.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback

internal suspend fun Extractor.startAsync(pc: ProgressCallback) {
    start(pc)
}
