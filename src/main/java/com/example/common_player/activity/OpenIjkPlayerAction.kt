/*
 * Switches playback to the Ijk player and wires it into the activity. It flags Ijk as enabled in
 * the view model and builds `IjkPlayerImpl` with the activity as several of its collaborators. It
 * registers that player as the controller state listener and then configures the activity's player
 * controller: position, subtitle view, UI listener, initialization, resume point and an optional
 * subtitle file. Controls and progress updates start next, a volume boost follows after a delay,
 * and the controller is finally handed to `ExoPlayerSingleton`.
 */
package com.example.common_player.activity

import androidx.lifecycle.lifecycleScope
import com.example.common_player.IjkPlayerImpl
import com.velvodor.fenster.ExoPlayerSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OpenIjkPlayerAction(
    private val activity: CommonPlayerMainActivity,
    private val duration: Long?,
    private val path: String?,
) {
    fun run() {
        val binding = activity.getBinding()
        binding.viewModel?.getIjkPlayerEnabled()?.set(true)
        val ijkPlayer = IjkPlayerImpl(
            activity,
            binding.playVideoController,
            CommonPlayerMainActivity.isInPip(activity),
            activity,
            activity.getBinding().ijkSurfaceContainer,
            activity,
            activity,
            CommonPlayerMainActivity.getRepeatMode(activity),
            CommonPlayerMainActivity.getPlayerConfig(activity)
        )
        ijkPlayer.resumeSuppressed = CommonPlayerMainActivity.shouldSuppressResume(activity)
        CommonPlayerMainActivity.setVideoControllerStateListener(activity, ijkPlayer)
        CommonPlayerMainActivity.getPlayerController(activity)?.setVideoPosition(CommonPlayerMainActivity.getCurrentVideoIndex(activity))
        CommonPlayerMainActivity.getPlayerController(activity)?.setSubtitleViewIjk(activity.getBinding().subsBox)
        CommonPlayerMainActivity.getPlayerController(activity)?.addUiListener(activity)
        CommonPlayerMainActivity.getPlayerController(activity)?.initializePlayer(true)

        // A null duration starts from 0; if setting a given resume position throws, the exception
        // is swallowed and no resume point is applied.
        if (duration != null) {
            try {
                CommonPlayerMainActivity.getPlayerController(activity)?.setResumePosition(duration)
            } catch (_: Exception) {
            }
        } else {
            CommonPlayerMainActivity.getPlayerController(activity)?.setResumePosition(0L)
        }

        activity.getControllerViewModel()?.setVideoView(
            CommonPlayerMainActivity.getPlayerController(activity)?.getVideoView()
        )

        // The path is stored on the activity first, and both subtitle calls read it back through
        // the getter.
        if (!path.isNullOrEmpty()) {
            CommonPlayerMainActivity.setSubtitlePath(activity, path)
            CommonPlayerMainActivity.onSubtitleFileSelected(activity, CommonPlayerMainActivity.getSubtitlePath(activity))
            CommonPlayerMainActivity.getPlayerController(activity)?.loadSubtitles(CommonPlayerMainActivity.getSubtitlePath(activity))
        }
        activity.getControllerViewModel()?.getResizeIcon()?.set(com.ixrovel.themelibrary.R.drawable.ic_new_player_iscreen_fit)
        activity.initializeControls()
        activity.startProgressUpdates()
        // The volume boost waits 2 seconds off the main thread, then is applied on the main thread
        // as volume level minus 100; for example, a level of 150 gives a boost of 50.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            delay(2000)
            withContext(Dispatchers.Main) {
                activity.setVolumeBoost(CommonPlayerMainActivity.getVolumeLevel(activity) - 100f)
            }
        }

        ExoPlayerSingleton.setControllerStateListener(CommonPlayerMainActivity.getPlayerController(activity))

    }
}
