/*
 * Handles the positive button of the delete confirmation dialog. It deletes the file behind the
 * clicked row through a DocumentFile. If that succeeds, it also removes the row and notifies the
 * adapter. In every case it then saves the dialog's checkbox choice and tells the fragment
 * listener that the delete was confirmed.
 */
package com.ixrovel.music.fragments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.videoplayer.AppPrefrences;

class VideoRecyclerViewAdapter$21$2 implements MaterialDialog.SingleButtonCallback {

  public VideoRecyclerViewAdapter$21$2(VideoRecyclerViewAdapter$21 parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    // The row is removed only when delete() returns true, so a failed delete leaves the list
    // unchanged.
    if (androidx.documentfile.provider.DocumentFile
        .fromSingleUri(this.parent.adapter.activity, ((VideoFileInfo) this.parent.adapter.videoList.get(this.parent.position)).uri)
        .delete()) {
      this.parent.adapter.videoList.remove(this.parent.position);
      this.parent.adapter.notifyItemRemoved(this.parent.position);
      // Rows after the removed one each move up by one, so their bound positions are refreshed
      // from position onward.
      this.parent.adapter.notifyItemRangeChanged(this.parent.position, this.parent.adapter.videoList.size());
      if (VideoRecyclerViewAdapter.getZrpListener(this.parent.adapter) != null) {
        VideoRecyclerViewAdapter.getZrpListener(this.parent.adapter).onVideoDeleted();
      }
    }

    // The in-memory flag and the saved DELETE_DIALOG_NOT_SHOW value both get the negation of the
    // checkbox, as in $21$1.
    VideoRecyclerViewAdapter.setShowDeleteDialog(this.parent.adapter, !dialog.isPromptCheckBoxChecked());
    AppPrefrences.putBoolean(this.parent.adapter.activity, "DELETE_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
    VideoRecyclerViewAdapter.getFragmentListener(parent.adapter).onDeleteConfirmed();
  }

  public final VideoRecyclerViewAdapter$21 parent;
}
