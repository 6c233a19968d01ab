/*
 * If isPip is true, this hides the seek bar, sets the view model index to 4, notifies the
 * controller, dismisses any ExoPlayer snackbar, then prepares and enters picture-in-picture and
 * logs the event. If it is false, the picture-in-picture settings open.
 */
package com.example.common_player.activity

import android.view.View
import com.example.common_player.ExoPlayerImplement
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import java.lang.ref.WeakReference

suspend fun pipWindowScreen(isPip: Boolean,activity: CommonPlayerMainActivity,pipType:String) {

    if (isPip) {
        activity.setSeekBarVisibility(View.GONE)
        activity.binding.viewModel?.currentIndex?.set(4)

        activity.controllerViewModel?.onPipStarted()
        (activity.playerController as? ExoPlayerImplement)?.dismissSnackbar()
        activity.prepareForPip()
        activity.enterPictureInPicture()
        // The weak reference keeps the static callback from holding the activity alive.
        CommonPlayerMainActivity.pipCallback = WeakReference(activity)
        FirebaseAnalyticsUtils.logEventWithTwoParamsNow(activity, "pip_event", "type", "pip", "source",pipType)
    } else {
        activity.openPictureInPictureSettings()
    }


}
