/*
 * Three fixed progress markers, carried as the optional state in Result.Progress.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

sealed class ProgressState {
    object Start : ProgressState()
    object Middle : ProgressState()
    object End : ProgressState()
}
