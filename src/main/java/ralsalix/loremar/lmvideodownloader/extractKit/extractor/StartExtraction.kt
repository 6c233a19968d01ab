/*
 * Hands the progress callback straight to the extractor's start method.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.extractor

import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback

internal fun Extractor.startExtraction(callback: ProgressCallback) {
    start(callback)
}
