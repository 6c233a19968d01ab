/*
 * Wraps Extractor's getImageSize for formats as a suspending finalization step.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Formats

internal suspend fun Extractor.finalizeImageSizes(formats: Formats) = getImageSize(formats)
