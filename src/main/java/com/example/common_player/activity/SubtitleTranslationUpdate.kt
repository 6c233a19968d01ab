/*
 * Updates one subtitle row in a bottom sheet: a non-empty subtitle makes the row fully opaque and
 * hands it to the activity, while an empty one dims the row and sets the pro badge's text and
 * background.
 */
package com.example.common_player.activity

import android.view.View
import android.widget.TextView

import com.example.common_player.subtitle_translation.RewardedAdManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.ThemeUtils

import kotlin.jvm.internal.Ref

internal class SubtitleTranslationUpdate(
    private val subtitle: String,
    private val view: View?,
    private val activity: CommonPlayerMainActivity,
    private val dialog: BottomSheetDialog,
    private val flag: Ref.BooleanRef,
    private val count: Ref.IntRef,
    private val proContainer: View?
) {
    fun execute() {
        if (subtitle.isNotEmpty()) {
            view?.alpha = 1f
            CommonPlayerMainActivity.updateSubtitleItem(
                activity,
                view,
                dialog,
                subtitle,
                flag.element,
                count.element,
                proContainer
            )
        } else {
            view?.alpha = .3f
            val isUserPro = ThemeUtils.isPremiumUser(activity)
            val proText = proContainer?.findViewById<TextView>(com.velvodor.fenster.R.id.pro_text)
            // A non-premium user who can be shown a rewarded ad gets the pro badge once count is 1
            // or more, and the free-trial badge while count is still 0.
            if (count.element >= 1 && !isUserPro  && RewardedAdManager.canShowAd()) {
                proText?.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.action_button_bg)
                proText?.setText(com.ixrovel.themelibrary.R.string.pro)
            } else if (!isUserPro  && RewardedAdManager.canShowAd()) {
                proText?.setBackgroundResource(com.velvodor.fenster.R.drawable.free_trial_bg)
                proText?.setText(com.ixrovel.themelibrary.R.string.free_trial_sub)
            } else {
                // Premium users, and users for whom no rewarded ad can be shown, also get the pro
                // badge.
                proText?.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.action_button_bg)
                proText?.setText(com.ixrovel.themelibrary.R.string.pro)
            }
        }
    }
}
