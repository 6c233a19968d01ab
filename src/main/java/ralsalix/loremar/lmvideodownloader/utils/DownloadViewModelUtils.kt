/*
 * Connects a fragment to the result state of PasteAndDownloadViewModel and turns each emitted
 * Result into listener callbacks or a download dialog. fetchData collects the state flow in the
 * fragment's lifecycle scope, so the listener hears only while that scope is alive. A success is
 * converted into ScriptModel entries away from the main thread, and the dialog then opens on the
 * first entry.
 */
package ralsalix.loremar.lmvideodownloader.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ralsalix.loremar.lmvideodownloader.BottomSheetUtility
import ralsalix.loremar.lmvideodownloader.DownloadBottomSheet
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.ProgressState
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result

object DownloadViewModelUtils {

    fun fetchData(
        _viewModel: PasteAndDownloadViewModel,
        activity: Fragment?,
        listener: DownloaderResultListener
    ) {
        // If the fragment is null, nothing is collected and no callback ever fires.
        activity?.apply {
            lifecycleScope.launch {
                // Collecting a StateFlow never completes, so this coroutine runs until the
                // lifecycle scope is cancelled. Each call to fetchData adds another collector.
                _viewModel.state.collect { res ->
                    when (res) {
                        // Only the start of a fetch is reported; other progress states are ignored
                        is Result.Progress -> {
                            if (res.progressState is ProgressState.Start)
                                listener.onFetchStart()
                        }

                        is Result.Success -> {
                            // The conversion runs on Dispatchers.Default and is awaited, so the
                            // collector handles no newer state until the list is ready.
                            val videoList = lifecycleScope.async(Dispatchers.Default) {
                                _viewModel.toScriptModels(res.formats.toMutableList())
                            }.await()
                            // An empty list also counts as failure, for example when every
                            // resource URL was empty or the text null.
                            if (videoList.isNotEmpty()) {
                                listener.onDismiss()
                                // The source falls back to the first model's URL when the first
                                // format has no src. The current time in milliseconds is passed as
                                // a string.
                                BottomSheetUtility.showDirectVideoDialog(
                                    this@apply.activity,
                                    videoList[0].url,
                                    res.formats.firstOrNull()?.src ?: videoList[0].url,
                                    System.currentTimeMillis().toString(),
                                    "mp4",
                                    videoList
                                ) { DownloadBottomSheet.dismissLoader(childFragmentManager) }
                            } else
                                listener.onFetchFailed()
                        }

                        else -> listener.onFetchFailed()
                    }

                }
            }
        }
    }
}
