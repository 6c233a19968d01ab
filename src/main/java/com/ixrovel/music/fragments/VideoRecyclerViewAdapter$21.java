/*
 * Click handler for a row's delete action, built with the adapter and that row's position. It
 * first checks that the position still lies inside the current list. It then either opens a
 * confirmation dialog whose positive button runs $21$2, or deletes the file at once and removes
 * the row. The adapter's action sheet is dismissed afterwards, whether or not anything was
 * deleted.
 */
package com.ixrovel.music.fragments;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.R;

class VideoRecyclerViewAdapter$21 implements View.OnClickListener {
  public VideoRecyclerViewAdapter$21(VideoRecyclerViewAdapter adapter, int position) {

    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Log.d("sndb", "ch de");
    // A stale position skips all deletion and goes straight to the dismiss, for example 5 when the
    // list now holds 5 items.
    if (this.position > -1 &&
        this.adapter.videoList != null &&
        this.position < this.adapter.videoList.size()) {
      // Ask for confirmation unless the user chose not to see the dialog again
      if (VideoRecyclerViewAdapter.isShowDeleteDialog(this.adapter)) {
        Log.d("sndb", "ch de 334");
        (new MaterialDialog.Builder(this.adapter.activity)).title(R.string.delete_dialog_title).theme(Theme.LIGHT).content(R.string.delete_dialog_content).positiveText(R.string.delete)
            .checkBoxPromptRes(R.string.update_not_show, false, null).negativeText(R.string.cancel).onPositive(new VideoRecyclerViewAdapter$21$2(this)).
            u(new VideoRecyclerViewAdapter$21$1(this)).show();
      } else {
        // Without the dialog, deletion follows the same steps as $21$2 but neither saves the
        // checkbox flag nor calls the fragment listener.
        if (androidx.documentfile.provider.DocumentFile
            .fromSingleUri(this.adapter.activity, ((VideoFileInfo) this.adapter.videoList.get(this.position)).uri)
            .delete()) {
          this.adapter.videoList.remove(this.position);
          this.adapter.notifyItemRemoved(this.position);
          this.adapter.notifyItemRangeChanged(this.position, this.adapter.videoList.size());
          if (VideoRecyclerViewAdapter.getZrpListener(this.adapter) != null) {
            VideoRecyclerViewAdapter.getZrpListener(this.adapter).onVideoDeleted();
          }
        }
      }
    }

    VideoRecyclerViewAdapter.dismissActionSheetFor(this.adapter);
  }

  public final VideoRecyclerViewAdapter adapter;
  public final int position;
}
