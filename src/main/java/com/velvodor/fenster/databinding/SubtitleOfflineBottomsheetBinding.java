/*
 * Binds the offline subtitle bottom sheet, a LinearLayout root with eight required children, among
 * them a ListView, current-path and folder-up text views, and arrow and folder images. bind casts
 * the root, then looks up each child ID in a fixed order and stops at the first absent one, so the
 * exception names only that view even when several are missing. Both inflate overloads end in
 * bind, so any returned binding holds no null field.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class SubtitleOfflineBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself under its layout ID; the same reference as rootView.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView backArrow;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout folderUpContainer;

  @NonNull
  public final ImageView folderUpImage;

  @NonNull
  public final View handleBar;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvCurrentPath;

  @NonNull
  public final TextView tvFolderUp;

  private SubtitleOfflineBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abc, @NonNull ImageView backArrow, @NonNull View divider,
      @NonNull LinearLayout folderUpContainer, @NonNull ImageView folderUpImage,
      @NonNull View handleBar, @NonNull ListView listview, @NonNull TextView tvCurrentPath,
      @NonNull TextView tvFolderUp) {
    this.rootView = rootView;
    this.abc = abc;
    this.backArrow = backArrow;
    this.divider = divider;
    this.folderUpContainer = folderUpContainer;
    this.folderUpImage = folderUpImage;
    this.handleBar = handleBar;
    this.listview = listview;
    this.tvCurrentPath = tvCurrentPath;
    this.tvFolderUp = tvFolderUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleOfflineBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleOfflineBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with attachment
    // returns the parent instead of the sheet's root, and bind would then search below the wrong
    // view.
    View root = inflater.inflate(R.layout.subtitle_offline_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleOfflineBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout abc = (LinearLayout) rootView;

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.folder_up_container;
      LinearLayout folderUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderUpContainer == null) {
        break missingId;
      }

      id = R.id.folder_up_image;
      ImageView folderUpImage = ViewBindings.findChildViewById(rootView, id);
      if (folderUpImage == null) {
        break missingId;
      }

      id = R.id.handle_bar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      // The lookup searches below the root, so the list is found at any depth under it, not only
      // as a direct child.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_current_path;
      TextView tvCurrentPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPath == null) {
        break missingId;
      }

      id = R.id.tv_folder_up;
      TextView tvFolderUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderUp == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as abc.
      return new SubtitleOfflineBottomsheetBinding((LinearLayout) rootView, abc, backArrow, divider,
          folderUpContainer, folderUpImage, handleBar, listview, tvCurrentPath, tvFolderUp);
    }
    // getResourceName yields the full package:id/name form; if the back arrow is the first absent
    // view, the message ends in id/back_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
