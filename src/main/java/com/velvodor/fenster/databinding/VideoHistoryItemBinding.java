/*
 * Binds a history row: a ConstraintLayout root holding an overlay text, a play image, a
 * ProgressBar and a rounded-corner thumbnail. bind mixes lookups with a root cast, taking
 * relativeLayout2 as the root itself between the playBtn and resumepositionView checks. What a
 * malformed layout throws therefore depends on position: a missing overlay or play button is
 * reported before the root type is checked, while a wrong root type is reported before a missing
 * progress bar or thumbnail. Each returned binding holds five non-null views.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class VideoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView overlayTextMore;

  @NonNull
  public final ImageView playBtn;

  /**
   * Same reference as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Only bound here; no progress value or range is set on it.
   */
  @NonNull
  public final ProgressBar resumepositionView;

  @NonNull
  public final RoundCornerImageView thumbnailimageView1;

  private VideoHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView overlayTextMore, @NonNull ImageView playBtn,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ProgressBar resumepositionView,
      @NonNull RoundCornerImageView thumbnailimageView1) {
    this.rootView = rootView;
    this.overlayTextMore = overlayTextMore;
    this.playBtn = playBtn;
    this.relativeLayout2 = relativeLayout2;
    this.resumepositionView = resumepositionView;
    this.thumbnailimageView1 = thumbnailimageView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row's root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.overlayTextMore;
      TextView overlayTextMore = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextMore == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // Cast mid-way through the checks, so ClassCastException for a wrong root type only occurs
      // once overlayTextMore and playBtn were found.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.resumepositionView;
      ProgressBar resumepositionView = ViewBindings.findChildViewById(rootView, id);
      if (resumepositionView == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      // A view with this ID that is not a RoundCornerImageView throws ClassCastException at the
      // assignment.
      RoundCornerImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      return new VideoHistoryItemBinding((ConstraintLayout) rootView, overlayTextMore, playBtn,
          relativeLayout2, resumepositionView, thumbnailimageView1);
    }
    // For a row without the progress bar, the first two lookups and the cast succeed and the
    // message ends in id/resumepositionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
