/*
 * Decides, on a Christmas day, whether to show the festival offer dialog. On an IO coroutine it
 * counts home visits in preferences and applies the premium, remote visibility and timing rules.
 * It then switches to the main thread to show the dialog and records when it was shown.
 */
package com.ixrovel.music.festdialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixrovel.music.LtoActivity
import com.ixrovel.music.PremiumPackScreenNot
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun showChristmasFestDialog(context: FragmentActivity) {
    try {
        if (context.isFinishing || context.isDestroyed || !ThemeUtils.isThisDayChristmas(context)) return

        // Only exceptions thrown before launch reach the catch below; the catch does not see
        // failures inside the coroutine.
        context.lifecycleScope.launch(Dispatchers.IO) {
            val data =
                RemotConfigUtils.getFestivalDialogData(context) ?: return@launch

            // The count rises on every call that gets remote data, even when premium or visibility
            // later stops the dialog.
            val homeVisitCount =
                AppThemePrefrences.getIntPrefOrDefault(
                    context,
                    "FESTIVE_HOME_VISIT_COUNT",
                    0
                ) + 1

            AppThemePrefrences.putInt(
                context,
                "FESTIVE_HOME_VISIT_COUNT",
                homeVisitCount
            )

            if (!ThemeUtils.isPremiumAvailable()) return@launch
            if (!data.visibilityStatus) return@launch

            // First and fourth visits always show; later visits wait for the configured interval in minutes
            if (homeVisitCount != 1 && homeVisitCount != 4) {
                // Visits 2 and 3 never show the dialog.
                if (homeVisitCount <= 4) return@launch

                val lastShownTime =
                    AppThemePrefrences.getLongPrefOrDefault(
                        context,
                        "LAST_FESTIVE_DIALOG_SHOWN_TIME",
                        0L
                    )

                // visibilityTime is in minutes, so 30 gives 1,800,000 ms. Zero or less blocks
                // every visit after the fourth. When no time is stored, the default of 0 lets the
                // gap pass.
                val intervalMillis = data.visibilityTime * 60 * 1000
                val currentTime = System.currentTimeMillis()

                if (intervalMillis <= 0 || currentTime - lastShownTime < intervalMillis) return@launch
            }

            // Checked again because the activity may have closed during the IO work.
            if (context.isFinishing || context.isDestroyed || !ThemeUtils.isThisDayChristmas(context)) return@launch

            withContext(Dispatchers.Main) {
                ChristmasOfferDialogManager.showOfferDialog(
                    context,
                    {
                        // Premium is checked again when the claim is tapped; data.type chooses
                        // LtoActivity over PremiumPackScreenNot.
                        if (ThemeUtils.isPremiumAvailable()) {
                            if(data.type){
                                context.startActivity(Intent(context, LtoActivity::class.java))
                            }
                            else context.startActivity(Intent(context, PremiumPackScreenNot::class.java))
                        } else {
                            ThemeUtils.showPremiumUnavailable(context)
                        }
                    },
                    data
                )
            }

            // Saved once the dialog call returns on the main thread, whether or not the user
            // claims.
            AppThemePrefrences.putLong(
                context,
                "LAST_FESTIVE_DIALOG_SHOWN_TIME",
                System.currentTimeMillis()
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
