/*
 * Shows a bottom sheet when the user leaves the app, with share buttons for a few apps, a native
 * ad slot, and stay and exit actions. showExitSheet builds and shows the dialog, then hides share
 * options based on ThemeUtils.exitSheetType or on which target apps are installed. It then places
 * the ad and wires the clicks and the back key. showAd fills the ad slot later and reads
 * bottomSheetDialog, so it needs showExitSheet to have run first; otherwise the lateinit access
 * throws, and showAd catches and logs that. Both exit paths either move the task to the back or
 * finish the activity, following ThemeUtils.moveTaskToBackOnExit.
 */
package com.ixrovel.music.hamburger

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.bindNativeAd
import com.ixrovel.themelibrary.shareAppToPackage

class ExitBottomSheetNew {
    
    /**
     * These package names serve both as install checks in hideUnavailableShareOptions and as share
     * targets for the click handlers.
     */
    private var whatsappPackage = "com.whatsapp"
    private var whatsappBusinessPackage = "com.whatsapp.w4b"
    private var instagramPackage = "com.instagram.android"
    private var discordPackage = "com.discord"
    private var whatsappAltPackage = "com.whatsapp.w4b"
    
    /**
     * Assigned on each showExitSheet call, with a new dialog replacing the previous reference, and
     * read later by showAd and the listeners.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    
    companion object {
        fun newInstance(): ExitBottomSheetNew {
            return ExitBottomSheetNew()
        }
    }
    
    /**
     * Does nothing when the activity is not alive, and any Throwable while building the sheet is
     * swallowed, so the sheet simply does not appear.
     */
    fun showExitSheet(activity: FragmentActivity, nativeAd: NativeAd?) {
        try {
            if (ThemeUtils.isActivityAlive(activity)) {
                bottomSheetDialog = BottomSheetDialog(activity)
                bottomSheetDialog.setContentView(R.layout.exit_bottom_sheet_new)
                // Views are looked up on the dialog after setContentView, so the visibility
                // changes below apply to the sheet already on screen.
                bottomSheetDialog.show()
                // A type above 1 hides every share view and the media background; types 0 and 1
                // hide only the apps that are not installed.
                if (ThemeUtils.exitSheetType > 1) {
                    bottomSheetDialog.findViewById<View>(R.id.insta)?.visibility = View.GONE
                    bottomSheetDialog.findViewById<View>(R.id.discord)?.visibility = View.GONE
                    bottomSheetDialog.findViewById<View>(R.id.whatsapp)?.visibility = View.GONE
                    bottomSheetDialog.findViewById<View>(R.id.group_share)?.visibility = View.GONE
                    bottomSheetDialog.findViewById<View>(R.id.mediaBg)?.visibility = View.GONE
                } else {
                    // Remove Unavailable View
                    hideUnavailableShareOptions(activity)
                }

                // With a null nativeAd the slot stays as laid out until showAd supplies one.
                if (ThemeUtils.exitSheetType == 0) {
                    val adContainer = bottomSheetDialog.findViewById<FrameLayout>(R.id.exit_ad_container)
                    inflateNativeAd(adContainer, nativeAd, activity)
                } else {
                    val adContainer = bottomSheetDialog.findViewById<FrameLayout>(R.id.exit_ad_container)
                    inflateNativeAd(adContainer, nativeAd, activity)
                }

                bottomSheetDialog.findViewById<View>(R.id.img_insta)?.setOnClickListener {
                    shareAppToPackage(activity, instagramPackage, "Instagram")
                }
                bottomSheetDialog.findViewById<View>(R.id.img_discord)?.setOnClickListener {
                    shareAppToPackage(activity, discordPackage, "Discord")
                }

                bottomSheetDialog.findViewById<View>(R.id.img_whatsapp)?.setOnClickListener {
                    // Shares through regular WhatsApp when ThemeUtils reports it installed,
                    // otherwise through the business package.
                    if(ThemeUtils.isWhatsAppInstalled(activity))
                    shareAppToPackage(activity, whatsappPackage, "Whatsapp")
                    else
                        shareAppToPackage(activity, whatsappBusinessPackage, "Whatsapp")
                }

                // Fires for every key event, but only the release of back dismisses the sheet and
                // leaves the activity, once per press. Other events are left unconsumed.
                bottomSheetDialog.setOnKeyListener { _, keyCode, event ->
                    if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
                        return@setOnKeyListener false
                    }
                    if (ThemeUtils.isActivityAlive(activity)) {
                        bottomSheetDialog.dismiss()
                    }
                    if (ThemeUtils.moveTaskToBackOnExit) {
                        activity.moveTaskToBack(true)
                    } else {
                        activity.finish()
                    }
                    true
                }

                // Stay and the cross icon only dismiss the sheet, and the activity keeps running.
                bottomSheetDialog.findViewById<View>(R.id.view_stay)?.setOnClickListener {
                    if (ThemeUtils.isActivityAlive(activity)) bottomSheetDialog.dismiss()
                }

                bottomSheetDialog.findViewById<ImageView>(R.id.cross)?.setOnClickListener {
                    if (ThemeUtils.isActivityAlive(activity)) bottomSheetDialog.dismiss()
                }

                // Exit dismisses the sheet, logs the back-press analytics event, then leaves by
                // the same rule as the back key.
                bottomSheetDialog.findViewById<View>(R.id.view_exit_app)?.setOnClickListener {
                    if (ThemeUtils.isActivityAlive(activity)) bottomSheetDialog.dismiss()

                    FirebaseAnalyticsUtils.logFirstActionClicked(
                        activity,
                        "backpress",
                        false,
                        "non"
                    )

                    if (ThemeUtils.moveTaskToBackOnExit) {
                        activity.moveTaskToBack(true)
                    } else {
                        activity.finish()
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Counts the hidden options; e.g. with only Instagram installed the count is 2 and the group
     * stays visible, while with none of the three installed the count reaches 3 and the group and
     * media background are hidden too.
     */
    private fun hideUnavailableShareOptions(activity: FragmentActivity) {
        var removalCount = 0

        // WhatsApp counts as present if either package name is installed.
        val whatsappInstalled = ThemeUtils.isAppInstalled(activity, whatsappPackage) ||
                ThemeUtils.isAppInstalled(activity, whatsappAltPackage)
        if (!whatsappInstalled) {
            bottomSheetDialog.findViewById<View>(R.id.whatsapp)?.visibility = View.GONE
            removalCount++
        }

        if (!ThemeUtils.isAppInstalled(activity, instagramPackage)) {
            bottomSheetDialog.findViewById<View>(R.id.insta)?.visibility = View.GONE
            removalCount++
        }

        if (!ThemeUtils.isAppInstalled(activity, discordPackage)) {
            bottomSheetDialog.findViewById<View>(R.id.discord)?.visibility = View.GONE
            removalCount++
        }

        if (removalCount == 3) {
            bottomSheetDialog.findViewById<View>(R.id.group_share)?.visibility = View.GONE
            bottomSheetDialog.findViewById<View>(R.id.insta)?.visibility = View.GONE
            bottomSheetDialog.findViewById<View>(R.id.discord)?.visibility = View.GONE
            bottomSheetDialog.findViewById<View>(R.id.whatsapp)?.visibility = View.GONE
            bottomSheetDialog.findViewById<View>(R.id.mediaBg)?.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the container or the ad is missing, and swallows any inflate or bind
     * error, leaving the slot empty.
     */
    private fun inflateNativeAd(adContainer: FrameLayout?, nativeAd: NativeAd?, activity: FragmentActivity) {
        if (adContainer != null && nativeAd != null) {
            try {
                // Clears any earlier ad so that repeated calls from showAd do not stack views.
                adContainer.removeAllViews()
                val inflatedAdView =
                    activity.layoutInflater.inflate(R.layout.medium_native_ad_layout, adContainer, false)
                bindNativeAd(inflatedAdView, nativeAd)
                // If the view ends up inside a FrameLayout parent, that parent is emptied first,
                // because addView throws for a child that already has a parent.
                val inflatedParent = inflatedAdView.parent as? FrameLayout
                inflatedParent?.removeAllViews()
                adContainer.addView(inflatedAdView)
            } catch (_: Exception) {
            }
        }
    }
    
    /**
     * Used for an ad that arrives after the sheet is already showing, and it places the ad only
     * while the activity is alive.
     */
    fun showAd(nativeAd: NativeAd, activity: FragmentActivity) {
        try {
            if (ThemeUtils.isActivityAlive(activity)) {
                val adContainer = bottomSheetDialog.findViewById<FrameLayout>(R.id.exit_ad_container)
                inflateNativeAd(adContainer, nativeAd, activity)
            }
        } catch (t: Throwable) {
            Log.d("exitsheet", "onAdLoaded:exp " + t.message)
            t.printStackTrace()
        }
    }
}
