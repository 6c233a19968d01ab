/*
 * Updates the subtitle-translation sheet's header and pro badge based on whether subtitle text is
 * present. With text, the header is fully opaque and bindSubtitleAction receives the current
 * values read from the shared Ref holders. Without text, the header is dimmed and the badge label
 * is picked from premium status, rewarded-ad availability and usage count.
 */
package com.example.common_player.activity

import android.view.View
import android.widget.TextView

import com.example.common_player.subtitle_translation.RewardedAdManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.ThemeUtils

import kotlin.jvm.internal.Ref

fun applySubtitleTranslationState(
    subtitleText: String,
    subtitleHeaderView: View?,
    activity: CommonPlayerMainActivity,
    translationDialog: BottomSheetDialog,
    isTranslationEnabled: Ref.BooleanRef,
    usageCount: Ref.IntRef,
    proBadgeView: View?
) {

    if (subtitleText.isNotEmpty()) {
        subtitleHeaderView?.alpha = 1.0f

        // The Ref holders are read here, so bindSubtitleAction gets their current values, not the
        // holders themselves.
        activity.bindSubtitleAction(
            subtitleHeaderView,
            translationDialog,
            subtitleText,
            isTranslationEnabled.element,
            usageCount.element,
            proBadgeView
        )
    } else {
        subtitleHeaderView?.alpha = 0.3f

        val isPro = ThemeUtils.isPremiumUser(activity)
        val proTextView = proBadgeView?.findViewById<TextView>(com.velvodor.fenster.R.id.pro_text)
        // A non-premium user with ads enabled sees the pro label once usageCount is 1 or more, and
        // the free-trial offer while it is 0.
        if (usageCount.element >= 1 && !isPro && RewardedAdManager.isAdEnabled()) {
            proTextView?.apply {
                setBackgroundResource(com.ixrovel.themelibrary.R.drawable.action_button_bg)
                setText(com.ixrovel.themelibrary.R.string.pro)
            }

        } else if (!isPro && RewardedAdManager.isAdEnabled()) {
            proTextView?.apply {
                setBackgroundResource(com.velvodor.fenster.R.drawable.free_trial_bg)
                setText(com.ixrovel.themelibrary.R.string.free_trial_sub)
            }
        } else {
            // Premium user or rewarded ads unavailable
            proTextView?.apply {
                // Premium users, and anyone while rewarded ads are disabled, always see the pro
                // label.
                setBackgroundResource(com.ixrovel.themelibrary.R.drawable.action_button_bg)
                setText(com.ixrovel.themelibrary.R.string.pro)
            }
        }
    }
}
