/*
 * Back-press variant of pipWindowScreen. If isPip is true, playback resumes when it was playing,
 * then the same steps run to enter picture-in-picture. If it is false, the activity finishes
 * instead of opening settings.
 */
package com.example.common_player.activity

import android.view.View
import com.example.common_player.ExoPlayerImplement
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import java.lang.ref.WeakReference

suspend fun pipWindowScreenBack(isPip: Boolean, isPlaying: Boolean,activity: CommonPlayerMainActivity,pipType:String) {

    if (isPip) {
        // Playback is resumed before entering picture-in-picture so a playing video keeps going in
        // the window.
        if (isPlaying) {
            (activity.playerController)?.play()
        }
        activity.setSeekBarVisibility(View.GONE)
        activity.binding.viewModel?.currentIndex?.set(4)

        activity.controllerViewModel?.onPipStarted()
        (activity.playerController as? ExoPlayerImplement)?.dismissSnackbar()
        activity.prepareForPip()
        activity.enterPictureInPicture()
        CommonPlayerMainActivity.pipCallback = WeakReference(activity)
        FirebaseAnalyticsUtils.logEventWithTwoParamsNow(activity, "pip_event", "type", "pip", "source",pipType)

    } else {
        activity.finish()
    }


}
