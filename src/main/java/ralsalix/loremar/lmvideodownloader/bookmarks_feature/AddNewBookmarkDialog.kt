/*
 * Shows a full-width dialog that takes a bookmark URL and name. Save passes both to onSaveListener
 * and closes the dialog only when neither value is empty; otherwise it shows a toast and stays
 * open. onCreate inflates the binding and wires both buttons, so binding exists only after the
 * dialog is created.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import es.dmoral.toasty.Toasty
import ralsalix.loremar.lmvideodownloader.databinding.AddNewBookmarkDialogBinding

class AddNewBookmarkDialog protected constructor() : Dialog(null) {

    lateinit var binding: AddNewBookmarkDialogBinding
    /**
     * The caller must assign this before Save is clicked; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSaveListener: ((link: String, linkName: String) -> Unit)

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onSaveClicked(v: View) {
        val link = binding.edBookmarkURL?.text?.toString()
        val linkName = binding.edBookmarkName?.text?.toString()

        // A null or empty value in either field blocks saving, but whitespace-only text still
        // passes.
        if (!linkName.isNullOrEmpty() && !link.isNullOrEmpty()) {
            onSaveListener(link, linkName)
            dismiss()
        } else {
            Toasty.normal(
                context,
                "Bookmark name or URL can not be empty!"
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddNewBookmarkDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.cancel.setOnClickListener { onCancelClicked(it) }
        binding.save.setOnClickListener { onSaveClicked(it) }
    }
}
