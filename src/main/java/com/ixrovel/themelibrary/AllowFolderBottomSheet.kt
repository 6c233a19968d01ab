/*
 * Shows a full-height, non-draggable bottom sheet explaining that folder access is needed, and
 * starts the matching folder request from its buttons. show() builds the dialog and stores it in
 * the shared bottomSheetDialog field, and the click handlers later cancel that field, so they
 * close only the most recent sheet. On API 30 and up, hider requests go through
 * requestFolderAccess when a launcher is given; otherwise ThemeUtils starts the hider or status
 * folder request.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.text.SpannableString
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AllowFolderBottomSheet {

    companion object {
        /**
         * Opens the system folder picker on the primary storage volume, starting at the Documents
         * folder; the chosen tree comes back through resultLauncher's callback.
         */
        fun requestFolderAccess(
            context: Activity,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {

            // Nothing is launched unless canOpenDocumentTree() allows it. Any exception below is
            // logged, and the launcher's callback never fires in that case.
            if (ThemeUtils.canOpenDocumentTree()) {
                try {

                    // Creates the public Documents directory first when it is absent, so the
                    // picker has a folder to open at.
                    val file = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    )

                    if (!file.exists()) {
                        file.mkdirs()
                    }

                    val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

                    val intent =
                        sm.primaryStorageVolume.createOpenDocumentTreeIntent()

                    val path = ThemeUtils.getFolderUri(context, "Documents")

                    Log.d("hider_path", "sent path_ $path")

                    // EXTRA_INITIAL_URI only sets where the picker starts; the user can still move
                    // to another folder.
                    intent.putExtra(
                        DocumentsContract.EXTRA_INITIAL_URI,
                        path
                    )

                    resultLauncher.launch(intent)

                } catch (ex: Exception) {
                    Log.e("hider_path", "Could not launch folder picker", ex)
                }
            }
        }

        // Reference to hold the dismiss callback
        var dismissCallback: (() -> Unit)? = null
        /**
         * Shared across calls: each show() replaces it, and both click handlers cancel whatever
         * dialog it holds at that moment.
         */
        var bottomSheetDialog: NonDraggableBottomSheetDialog? = null

        /**
         * isForHider selects the message texts and the request path, and isRewardNavigation makes
         * a back press also finish the activity. With a null resultLauncher, hider requests fall
         * back to ThemeUtils.requestHiderFolderAccess.
         */
        fun show(
            activity: Activity?,
            isForHider: Boolean,
            isRewardNavigation: Boolean = false,
            resultLauncher: ActivityResultLauncher<Intent>?
        ) {
            if (!ThemeUtils.isActivityAlive(activity)) {
                return
            }
            try {
                val bottomSheetView =
                    activity!!.layoutInflater.inflate(R.layout.allow_folder_bottom_sheet, null)
                bottomSheetDialog = NonDraggableBottomSheetDialog(activity)
                bottomSheetDialog?.setContentView(bottomSheetView)
                // Expands the sheet and sets its peek height to the full screen height, so it
                // opens fully rather than at a partial peek.
                val parentLayout =
                    bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                parentLayout?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    val height = Resources.getSystem().displayMetrics.heightPixels
                    val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                    bottomSheetBehavior.peekHeight = height
                }

                // The content root's minimum height is also the screen height, so the sheet's
                // content fills the display.
                val relativeLayout = bottomSheetView?.findViewById<View?>(R.id.abc)
                val height = Resources.getSystem().displayMetrics.heightPixels
                if (relativeLayout != null) {
                    relativeLayout.minimumHeight = height
                }

                // Back is handled only on key-up. Key-down returns false; key-up dismisses the
                // dialog, finishes the activity if requested, runs dismissCallback and consumes
                // the event. dismissCallback is read when the key arrives, not when show() ran.
                bottomSheetDialog?.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            dialog?.dismiss()
                            if (isRewardNavigation) {
                                activity?.finish()
                            }
                            dismissCallback?.invoke()
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

                bottomSheetDialog?.setCanceledOnTouchOutside(true)

                bottomSheetDialog?.show()

                // The hider and status cases differ here only in the two message strings shown.
                if (isForHider) {
                    val message1 =
                        SpannableString(activity!!.getString(R.string.video_rocks_can_no_longer_access_hider))
                    val message2 =
                        SpannableString(activity!!.getString(R.string.to_access_hider_features_require_follows))

                    bottomSheetDialog?.findViewById<TextView>(R.id.message_1)
                        ?.setText(message1)
                    bottomSheetDialog?.findViewById<TextView>(R.id.message_2)
                        ?.setText(message2)
                } else {
                    val message1 =
                        SpannableString(activity!!.getString(R.string.video_rocks_can_no_longer_access))
                    val message2 =
                        SpannableString(activity!!.getString(R.string.to_access_status_require_follows))

                    bottomSheetDialog?.findViewById<TextView>(R.id.message_1)
                        ?.setText(message1)
                    bottomSheetDialog?.findViewById<TextView>(R.id.message_2)
                        ?.setText(message2)
                }

                // The arrow routes to onPermissionButtonClick, which in the status case can fall
                // back to the status app folder.
                val rightArrow = bottomSheetDialog?.findViewById<TextView>(R.id.m_go_to_permission)
                rightArrow?.setOnClickListener {
                    onPermissionButtonClick(isForHider, resultLauncher, activity, it)
                }


                // This is the same R.id.abc root that was sized above, so a tap anywhere on the
                // content that a child such as the arrow does not consume runs onAllowButtonClick.
                val bt_permisson = bottomSheetView?.findViewById<View?>(R.id.abc)
                bt_permisson?.setOnClickListener {
                    onAllowButtonClick(isForHider, resultLauncher, activity, it)
                }

            } catch (e: Exception) {
            }
        }

        /**
         * Below API 30 no request is made and the sheet is only cancelled. In the status case it
         * requests the status folder when ThemeUtils reports it available, and otherwise the
         * status app folder.
         */
        private fun onPermissionButtonClick(
            isForHider: Boolean,
            launcher: ActivityResultLauncher<Intent>? = null,
            activity: Activity?,
            view: View?
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (isForHider) {
                    if (launcher != null) {
                        requestFolderAccess(activity!!, launcher)
                    } else {
                        ThemeUtils.requestHiderFolderAccess(activity)
                    }
                } else {
                    if (ThemeUtils.isStatusFolderAvailable(activity)) {
                        ThemeUtils.requestStatusFolderAccess(activity)
                    } else {
                        ThemeUtils.requestStatusAppFolderAccess(activity)
                    }
                }
            }
            bottomSheetDialog?.cancel()
        }

        /**
         * Same as onPermissionButtonClick, except the status case always requests the status
         * folder, with no availability check.
         */
        private fun onAllowButtonClick(
            isForHider: Boolean,
            launcher: ActivityResultLauncher<Intent>? = null,
            activity: Activity?,
            view: View?
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (isForHider) {
                    if (launcher != null) {
                        requestFolderAccess(activity!!, launcher)
                    } else {
                        ThemeUtils.requestHiderFolderAccess(activity)
                    }
                } else {
                    ThemeUtils.requestStatusFolderAccess(activity)
                }
            }
            bottomSheetDialog?.cancel()
        }
    }
}
