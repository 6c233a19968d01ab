/*
 * Gives typed access to the video_folder_bottom_sheet_layout layout: five LinearLayout action rows
 * and a TextView for the folder name. inflate creates the layout and passes the root to bind. bind
 * looks up each child by id and constructs the binding only if none are missing; otherwise it
 * throws with the missing view's resource name.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class VideoFolderBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionDetail;

  /**
   * The id action_lock is bound as a LinearLayout here but as a TextView in the history bottom
   * sheet binding. Each binding casts to the type its own layout uses at that id.
   */
  @NonNull
  public final LinearLayout actionLock;

  @NonNull
  public final LinearLayout actionPlayBackground;

  @NonNull
  public final LinearLayout actionRename;

  @NonNull
  public final TextView folderName;

  /**
   * Private, so instances come only from bind with every view already checked.
   */
  private VideoFolderBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout actionDetail,
      @NonNull LinearLayout actionLock, @NonNull LinearLayout actionPlayBackground,
      @NonNull LinearLayout actionRename, @NonNull TextView folderName) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionDetail = actionDetail;
    this.actionLock = actionLock;
    this.actionPlayBackground = actionPlayBackground;
    this.actionRename = actionRename;
    this.folderName = folderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFolderBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFolderBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and addView below does the attaching, so the binding wraps the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.video_folder_bottom_sheet_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFolderBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, carrying the id of the view that was not found.
    missingId: {
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.action_lock;
      LinearLayout actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.action_play_background;
      LinearLayout actionPlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayBackground == null) {
        break missingId;
      }

      id = R.id.action_rename;
      LinearLayout actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      // The final lookup. If several views are absent, the earliest in this order is the one
      // named.
      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have passed.
      return new VideoFolderBottomSheetLayoutBinding((LinearLayout) rootView, actionDelete,
          actionDetail, actionLock, actionPlayBackground, actionRename, folderName);
    }
    // Turns the numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
