/*
 * Drives the reels entry point. When reels are disabled it only shows an unsupported message.
 * Otherwise it either opens the help screen or launches Instagram, and falls back to a bottom
 * sheet offering the in-app browser, the Play Store or cancel.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.ThemeUtils
import ralsalix.loremar.lmvideodownloader.R
import ralsalix.loremar.lmvideodownloader.ReelsHelpScreen
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen

fun NewHomePageFragment.showReelsHelp(show: Boolean) {
    if (!ThemeUtils.isReelsEnabled()) {
        ThemeUtils.showUnsupportedMessage(activity)
    } else {
        if (show) {
            activity?.startActivity(Intent(activity, ReelsHelpScreen::class.java))
            // Clearing the flag right after launching help means later initReelsHelp calls pass
            // false and take the Instagram branch.
            AppThemePrefrences.setBooleanPreference(activity, "IS_REELS_HELP_SHOW", false)
        } else {
            try {
                val launchIntent =
                    activity?.packageManager?.getLaunchIntentForPackage("com.instagram.android")
                if (launchIntent != null) {
                    // Request code 420 keeps this launch distinct from 78 and 80 used elsewhere in
                    // this package.
                    startActivityForResult(launchIntent, 420)
                } else if (context != null) {
                    // Instagram is not installed: offer browser or Play Store
                    val dialogOpenInstagram = BottomSheetDialog(requireContext())
                    dialogOpenInstagram.setContentView(R.layout.dialog_open_instagram)
                    dialogOpenInstagram.findViewById<View>(R.id.open_browser)?.setOnClickListener {
                        if (ThemeUtils.isActivityRunning(activity)) {
                            // Only RocksDownloaderMainScreen offers openUrl, so under any other
                            // host the button just dismisses the sheet.
                            if (activity is RocksDownloaderMainScreen) {
                                (activity as RocksDownloaderMainScreen).openUrl(
                                    "https://www.instagram.com",
                                    false
                                )
                            }
                        }
                        dialogOpenInstagram.dismiss()
                    }
                    dialogOpenInstagram.findViewById<View>(R.id.insta_cancel)?.setOnClickListener {
                        dialogOpenInstagram.dismiss()
                    }
                    dialogOpenInstagram.findViewById<View>(R.id.open_play_store)
                        ?.setOnClickListener {
                            // If the Play Store intent fails, the exception is swallowed and the
                            // sheet stays open, because dismiss comes after startActivity.
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")
                                    )
                                )
                                dialogOpenInstagram.dismiss()
                            } catch (ex: Exception) {
                            }
                        }
                    dialogOpenInstagram.show()
                }
            } catch (e: Exception) {
            }
        }
    }
    // Sent after every branch, including the unsupported-message one.
    FirebaseAnalyticsUtils.sendEventWithParam(context, "BTN_InstaReels", "Coming_From", "VideoDownloader")
}
