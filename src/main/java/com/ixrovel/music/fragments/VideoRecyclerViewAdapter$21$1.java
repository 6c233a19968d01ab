package com.ixrovel.music.fragments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrovel.music.videoplayer.AppPrefrences;

/**
 * Dialog callback that only stores the preference; it deletes nothing.
 */
class VideoRecyclerViewAdapter$21$1 implements MaterialDialog.SingleButtonCallback {

    public VideoRecyclerViewAdapter$21$1(VideoRecyclerViewAdapter$21 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // The saved flag and the adapter's in-memory flag both take the negation of dialog.isPromptCheckBoxChecked(), so
        // the two stay equal.
        AppPrefrences.putBoolean(this.parent.adapter.activity, "DELETE_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
        VideoRecyclerViewAdapter.setShowDeleteDialog(this.parent.adapter, !dialog.isPromptCheckBoxChecked());
    }

    public final VideoRecyclerViewAdapter$21 parent;
}
