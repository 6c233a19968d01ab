/*
 * Shows an alert dialog where the user types a new bookmark name, which is handed to the onRename
 * callback. The dialog is built entirely in init, and only when a context is supplied. With a null
 * context, dialog stays null and show does nothing. Cancel only dismisses the dialog, while
 * confirm reads the text field, calls onRename and then dismisses.
 */
package com.velvodor.fenster.bookmark

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velvodor.fenster.R

class BookmarkRenameDialog(context: Context?, onRename: (String?) -> Unit) {
    var dialog: AlertDialog? = null
        private set

    companion object {
        private fun onCancelClick(bMRenameDialog: BookmarkRenameDialog, view: View) {
            bMRenameDialog.dialog?.dismiss()
        }

        private fun onConfirmClick(
            onRename: (String?) -> Unit, etRenameBookmark: EditText?,
            bMRenameDialog: BookmarkRenameDialog, view: View
        ) {
            // The name is null only if the edit field was not found in the layout; an empty field
            // gives an empty string, which onRename receives unchanged.
            val newName = etRenameBookmark?.text?.toString()
            onRename(newName)
            bMRenameDialog.dialog?.dismiss()
        }
    }

    fun show() {
        dialog?.show()
    }

    init {
        if (context != null) {
            dialog = AlertDialog.Builder(context).create()
            val v: View = LayoutInflater.from(context).inflate(R.layout.rename_bookmark, null)
            val tvNegativeRenameBookmark: TextView? = v.findViewById(R.id.negative_rename_bookmark)
            val tvPositiveRenameBookmark: TextView? = v.findViewById(R.id.positive_rename_bookmark)
            val etRenameBookmark: EditText? = v.findViewById(R.id.edit_text_rename_bookmark)

            dialog?.setView(v)
            dialog?.window?.setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.rectangle_border_semitranparent_bg_corner)
            tvNegativeRenameBookmark?.setOnClickListener { view -> onCancelClick(this@BookmarkRenameDialog, view) }
            // onRename and the edit field are captured by this lambda rather than stored as
            // properties, so the handler receives them as parameters.
            tvPositiveRenameBookmark?.setOnClickListener { view -> onConfirmClick(onRename, etRenameBookmark, this@BookmarkRenameDialog, view) }
        }
    }
}
