/*
 * Builds and shows the exit confirmation bottom sheet. showExitSheet inflates the layout and shows
 * the dialog. It optionally binds a native ad into it, then wires the exit, "not now" and close
 * controls. Because the dialog is shown before the controls are wired, an exception during setup
 * is only logged and can leave a visible sheet with some controls inactive.
 */
package com.ixrovel.music.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils

class ExitBottomSheet {

    companion object {
        @SuppressLint("MissingInflatedId")
        fun showExitSheet(activity: Activity, unifiedNativeAd: NativeAd?) {
            try {
                val mBottomSheetDialog: BottomSheetDialog
                val view = activity.layoutInflater.inflate(R.layout.exit_botoom_sheet, null)
                mBottomSheetDialog = BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme)
                mBottomSheetDialog.setContentView(view)
                mBottomSheetDialog.show()
                // Tapping outside the sheet cancels it without finishing the activity.
                mBottomSheetDialog.setCanceledOnTouchOutside(true)

                // Ad views are bound only when an ad was passed. With null, the ad area keeps
                // whatever the layout defines.
                unifiedNativeAd?.let {
                    val adView = LoadLargeNativeAd(activity)
                    adView.bindViews(view)
                    adView.attachNativeAd(it)
                    adView.populateAdViews(true)
                }

                val notNowClick = view?.findViewById<TextView>(R.id.notnow)
                val cross = view?.findViewById<ImageView>(R.id.cross)
                val exit = view?.findViewById<LinearLayout>(R.id.exit_app)
                // Exit does nothing while ThemeUtils.exitDisabled is set. Otherwise a
                // BaseActivityParent is marked inactive before the activity finishes; other
                // activity types are just finished.
                exit?.setOnClickListener {
                    if (!ThemeUtils.exitDisabled) {
                       if(activity is BaseActivityParent)
                       {
                           activity.isActive = false
                       }

                        activity.finish()
                    }
                }

                mBottomSheetDialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                    activity.finish()
                    return@OnKeyListener false
                })

                // "Not now" and the close icon only dismiss the sheet and leave the activity
                // running.
                notNowClick?.setOnClickListener {
                    mBottomSheetDialog.dismiss()
                }

                cross?.setOnClickListener {
                    mBottomSheetDialog.dismiss()
                }

            } catch (e: Exception) {
                Log.d("bugfix", "show:exp " + e.message)
            }

        }
    }
}
