/*
 * Delegates to getVideoSize and returns its list of sizes unchanged.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

internal suspend fun Extractor.finalizeVideo(formats: Formats): List<Long> {
    return getVideoSize(formats)
}
