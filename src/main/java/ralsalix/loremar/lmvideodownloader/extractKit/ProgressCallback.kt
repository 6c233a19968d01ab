package ralsalix.loremar.lmvideodownloader.extractKit

import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result

/** Receives the stages and the outcome of an extraction. */
fun interface ProgressCallback {
    fun onResult(result: Result)
}
