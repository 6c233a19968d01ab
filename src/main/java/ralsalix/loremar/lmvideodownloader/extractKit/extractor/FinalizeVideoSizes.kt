/*
 * Wraps Extractor's getVideoSize for formats as a suspending finalization step.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

internal suspend fun Extractor.finalizeVideoSizes(formats: Formats) = getVideoSize(formats)
