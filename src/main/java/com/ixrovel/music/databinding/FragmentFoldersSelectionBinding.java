/*
 * Binds the fragment_folders_selection layout, whose root must be a CustomRelativeLayout, to five
 * required children: two TextViews, a ListView, an ImageView and a nested CustomRelativeLayout.
 * inflate loads the layout and defers to bind. bind looks the children up by id in order and
 * throws, naming the first that is absent, so a returned binding has every field set.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentFoldersSelectionBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView foldersCurrentDirectoryText;

  @NonNull
  public final ListView foldersListView;

  @NonNull
  public final ImageView foldersUpIcon;

  /**
   * A separate view from rootView even though both are CustomRelativeLayout. It is found by
   * R.id.folders_up_layout rather than taken from the root.
   */
  @NonNull
  public final CustomRelativeLayout foldersUpLayout;

  @NonNull
  public final TextView foldersUpText;

  /**
   * Private so instances come only from bind, after each argument has been found.
   */
  private FragmentFoldersSelectionBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView foldersCurrentDirectoryText, @NonNull ListView foldersListView,
      @NonNull ImageView foldersUpIcon, @NonNull CustomRelativeLayout foldersUpLayout,
      @NonNull TextView foldersUpText) {
    this.rootView = rootView;
    this.foldersCurrentDirectoryText = foldersCurrentDirectoryText;
    this.foldersListView = foldersListView;
    this.foldersUpIcon = foldersUpIcon;
    this.foldersUpLayout = foldersUpLayout;
    this.foldersUpText = foldersUpText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, not the parent. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_folders_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // A break from any lookup below skips the constructor and goes to the exception, with id left
    // at the failing lookup.
    missingId: {
      id = R.id.folders_current_directory_text;
      TextView foldersCurrentDirectoryText = ViewBindings.findChildViewById(rootView, id);
      if (foldersCurrentDirectoryText == null) {
        break missingId;
      }

      // Uses the same id name as the list in FragmentFoldersBinding, but each binding searches
      // only under its own root, so the two never collide.
      id = R.id.folders_list_view;
      ListView foldersListView = ViewBindings.findChildViewById(rootView, id);
      if (foldersListView == null) {
        break missingId;
      }

      id = R.id.folders_up_icon;
      ImageView foldersUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldersUpIcon == null) {
        break missingId;
      }

      id = R.id.folders_up_layout;
      CustomRelativeLayout foldersUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldersUpLayout == null) {
        break missingId;
      }

      id = R.id.folders_up_text;
      TextView foldersUpText = ViewBindings.findChildViewById(rootView, id);
      if (foldersUpText == null) {
        break missingId;
      }

      return new FragmentFoldersSelectionBinding((CustomRelativeLayout) rootView,
          foldersCurrentDirectoryText, foldersListView, foldersUpIcon, foldersUpLayout,
          foldersUpText);
    }
    // For example, a missing icon produces a message ending in id/folders_up_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
