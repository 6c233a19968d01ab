/*
 * Fills a dialog with a bookmark's title and URL, lets the user edit both, and on save inserts one
 * link row. The folder list, new-folder button and loader are hidden, and the destination label is
 * fixed, so no other folder can be picked.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ralsalix.loremar.lmvideodownloader.databinding.AddBookmarkDialogBinding;

/**
 * Shows the page's title and URL and saves them as a link at the top level of the bookmarks.
 */
public class AddBookmarkDialog extends Dialog {
    private final Bookmark bookmark;

    public AddBookmarkDialog(Activity activity, Bookmark bookmark) {
        super(activity);
        this.bookmark = bookmark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddBookmarkDialogBinding binding = AddBookmarkDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window is widened to full width only after setContentView, and only when the dialog
        // has a window.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.addBookmarkTitle.setText(bookmark.title);
        binding.addBookmarkURL.setText(bookmark.url);
        binding.addBookmarkDestFolder.setText("Bookmarks");
        binding.addBookmarkFoldersList.setVisibility(View.GONE);
        binding.addBookmarkNewFolder.setVisibility(View.GONE);
        binding.loader.setVisibility(View.GONE);
        binding.addBookmarkSave.setOnClickListener(v -> {
            String title = binding.addBookmarkTitle.getText().toString();
            String url = binding.addBookmarkURL.getText().toString();
            // Only an empty URL blocks saving; after the toast the dialog stays open.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(getContext(), "Bookmark name or URL can not be empty!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A fresh BookmarksSQLite keeps folderKey "bookmarks", so the row goes to the
            // top-level table with no icon. A blank title is replaced by the URL: title "" with
            // URL u stores title u and link u.
            new BookmarksSQLite(getContext()).add("link", TextUtils.isEmpty(title) ? url : title, null, url);
            dismiss();
        });
    }
}
