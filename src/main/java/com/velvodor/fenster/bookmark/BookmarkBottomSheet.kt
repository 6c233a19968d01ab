/*
 * Builds a bottom-sheet dialog that offers rename and delete actions for one bookmark, identified
 * by the adapter position given at construction. The init block inflates the options layout and
 * attaches click handlers to both actions. Each handler passes the stored position to the matching
 * listener method and then dismisses the sheet. show only displays the dialog that init already
 * built.
 */
package com.velvodor.fenster.bookmark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvodor.fenster.R

class BookmarkBottomSheet(private val context: Context, private val listener: BookmarkItemListener, private val adapterPosition : Int) {
    /**
     * Created once in init; the private setter lets callers read the dialog while only this class
     * can assign it.
     */
    var dialog: BottomSheetDialog? = null
        private set

    companion object {
        private fun onRenameClick(bMBottomSheet: BookmarkBottomSheet, view: View) {
            bMBottomSheet.listener.onRenameBookmark(bMBottomSheet.adapterPosition)
            bMBottomSheet.dialog?.dismiss()
        }

        private fun onDeleteClick(bMBottomSheet: BookmarkBottomSheet, view: View) {
            bMBottomSheet.listener.onDeleteBookmark(bMBottomSheet.adapterPosition)
            bMBottomSheet.dialog?.dismiss()
        }
    }

    fun show() {
        dialog?.show()
    }

    init {
        dialog = BottomSheetDialog(context, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme)
        val view: View = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_bookmark_options, null)
        val tvRenameBookmark: TextView? = view.findViewById(R.id.tv_rename_bookmark)
        val tvDeleteBookmark: TextView? = view.findViewById(R.id.tv_delete_bookmark)
        dialog?.setContentView(view)
        // Both option views are looked up as nullable, so an id missing from the layout leaves
        // that action with no handler instead of throwing.
        tvRenameBookmark?.setOnClickListener { view -> onRenameClick(this@BookmarkBottomSheet, view) }
        tvDeleteBookmark?.setOnClickListener { view -> onDeleteClick(this@BookmarkBottomSheet, view) }
    }
}
