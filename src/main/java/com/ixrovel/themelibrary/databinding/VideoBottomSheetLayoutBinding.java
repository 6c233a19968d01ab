/*
 * Gives typed access to the video_bottom_sheet_layout layout: ten LinearLayout rows and one
 * TextView for the title. inflate creates the layout and hands its root to bind. bind resolves
 * every child by id and builds the binding only if all are found; otherwise it throws, naming the
 * first one missing. Every public field is therefore non-null once an instance exists, and the
 * fields stay fixed for its lifetime.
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

/**
 * Several ids, such as action_delete and song_name, are also bound by the history bottom sheet
 * binding. Each lookup searches only the root passed to bind, so shared ids in different layouts
 * do not clash.
 */
public final class VideoBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAddPlalist;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final LinearLayout actionRename;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView songName;

  @NonNull
  public final LinearLayout unlockLayout;

  @NonNull
  public final LinearLayout videoCutter;

  @NonNull
  public final LinearLayout videoEditor;

  @NonNull
  public final LinearLayout videoToAudio;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private VideoBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAddPlalist, @NonNull LinearLayout actionDelete,
      @NonNull LinearLayout actionDetail, @NonNull LinearLayout actionRename,
      @NonNull LinearLayout actionShare, @NonNull LinearLayout lockLayout,
      @NonNull TextView songName, @NonNull LinearLayout unlockLayout,
      @NonNull LinearLayout videoCutter, @NonNull LinearLayout videoEditor,
      @NonNull LinearLayout videoToAudio) {
    this.rootView = rootView;
    this.actionAddPlalist = actionAddPlalist;
    this.actionDelete = actionDelete;
    this.actionDetail = actionDetail;
    this.actionRename = actionRename;
    this.actionShare = actionShare;
    this.lockLayout = lockLayout;
    this.songName = songName;
    this.unlockLayout = unlockLayout;
    this.videoCutter = videoCutter;
    this.videoEditor = videoEditor;
    this.videoToAudio = videoToAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is left to addView so the returned binding
    // always wraps the inflated root.
    View root = inflater.inflate(R.layout.video_bottom_sheet_layout, parent, false);
    // Calls addView on the parent directly, so a true flag with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each break lands on the throw below with id still set, and skips the constructor call.
    missingId: {
      // The lookups run in this order. If several views are missing, the first one here is the one
      // reported.
      id = R.id.action_add_plalist;
      LinearLayout actionAddPlalist = ViewBindings.findChildViewById(rootView, id);
      if (actionAddPlalist == null) {
        break missingId;
      }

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

      id = R.id.action_rename;
      LinearLayout actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.video_cutter;
      LinearLayout videoCutter = ViewBindings.findChildViewById(rootView, id);
      if (videoCutter == null) {
        break missingId;
      }

      id = R.id.video_editor;
      LinearLayout videoEditor = ViewBindings.findChildViewById(rootView, id);
      if (videoEditor == null) {
        break missingId;
      }

      // The last lookup. Only after it succeeds is the root cast and the binding built.
      id = R.id.video_to_audio;
      LinearLayout videoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoToAudio == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after
      // every child was found.
      return new VideoBottomSheetLayoutBinding((LinearLayout) rootView, actionAddPlalist,
          actionDelete, actionDetail, actionRename, actionShare, lockLayout, songName, unlockLayout,
          videoCutter, videoEditor, videoToAudio);
    }
    // Converts the id of the failed lookup into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers see a missing view as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
