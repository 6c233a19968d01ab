/*
 * Handles the reels button. When the feature is available, it shows ReelsHelpScreen once and on
 * later taps opens the Instagram app. If that app is missing, it shows a sheet offering the
 * browser or the store. The flag written here is the one checkReelsHelp reads, so the help appears
 * only on the first tap. An analytics event is logged on every call, whichever branch runs.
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

internal fun showReelsHelpOrInstagram(fragment: NewHomePageFragment, showReelsHelp: Boolean) {
    if (ThemeUtils.isFeatureAvailable()) {
        if (showReelsHelp) {
            fragment.activity?.startActivity(Intent(fragment.activity, ReelsHelpScreen::class.java))
            // The flag is cleared right after the launch, so later taps skip the help and go
            // straight to Instagram.
            AppThemePrefrences.putBoolean(fragment.activity, "IS_REELS_HELP_SHOW", false)
        } else {
            try {
                // This is null when no installed app has a launcher entry for that package.
                val intent =
                    fragment.activity?.packageManager?.getLaunchIntentForPackage("com.instagram.android")
                if (intent != null) {
                    // Request code 420 is passed back to the fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 420)
                } else {
                    val context = fragment.context
                    // A detached fragment has no context, and then nothing is shown.
                    if (context != null) {
                        val dialog = BottomSheetDialog(fragment.requireContext())
                        dialog.setContentView(R.layout.dialog_open_instagram)
                        val openBrowser = dialog.findViewById<View>(R.id.open_browser)
                        openBrowser?.setOnClickListener {
                            if (ThemeUtils.isActivityRunning(fragment.activity)) {
                                // openUrl exists only on RocksDownloaderMainScreen, so with any
                                // other host activity the click just dismisses the dialog.
                                if (fragment.activity is RocksDownloaderMainScreen) {
                                    (fragment.activity as RocksDownloaderMainScreen?)!!.openUrl(
                                        "https://www.instagram.com",
                                        false
                                    )
                                }
                            }
                            dialog.dismiss()
                        }
                        val cancel = dialog.findViewById<View>(R.id.insta_cancel)
                        cancel?.setOnClickListener { dialog.dismiss() }
                        val installInstagram =
                            dialog.findViewById<View>(R.id.open_play_store)
                        installInstagram?.setOnClickListener {
                            try {
                                // This throws when no app can open the store link. dismiss is then
                                // skipped and the sheet stays open.
                                fragment.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")
                                    )
                                )
                                dialog.dismiss()
                            } catch (e: Exception) {
                                // No app can handle the link
                            }
                        }
                        dialog.show()
                    }
                }
            } catch (e: Exception) {

            }
        }
    } else
        ThemeUtils.showFeatureUnavailable(fragment.activity)

    // This runs for every branch, including the unavailable-feature case and caught failures.
    FirebaseAnalyticsUtils.logEventWithParam(
        fragment.context,
        "BTN_InstaReels",
        "Coming_From",
        "VideoDownloader"
    )
}
