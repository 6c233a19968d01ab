/*
 * Delegates to getImageSize and returns its list of sizes unchanged.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

internal suspend fun Extractor.finalizeImage(formats: Formats): List<Long> {
    return getImageSize(formats)
}
