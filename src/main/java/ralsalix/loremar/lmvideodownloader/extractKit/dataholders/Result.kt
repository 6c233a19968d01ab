/*
 * Extraction outcome: Progress with an optional state marker, Success holding a list of Formats,
 * or Failed wrapping an Error.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

sealed class Result {
    data class Progress(val progressState: ProgressState? = null) : Result()
    data class Success(val formats: List<Formats>) : Result()
    data class Failed(val error: Error) : Result()
}
