/*
 * Delegates to getAudioSize and returns its list of sizes unchanged.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

internal suspend fun Extractor.finalizeAudio(formats: Formats): List<Long> {
    return getAudioSize(formats)
}
