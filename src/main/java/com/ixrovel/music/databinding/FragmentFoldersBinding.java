/*
 * Binds the fragment_folders layout. inflate loads it, and bind checks for the single required
 * ListView, folders_list_view, before returning a binding that holds it and the
 * CustomRelativeLayout root.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentFoldersBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ListView foldersListView;

  private FragmentFoldersBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ListView foldersListView) {
    this.rootView = rootView;
    this.foldersListView = foldersListView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, not the parent. Attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.folders_list_view;
      // Found among the root's descendants by id. A view with that id but of another class fails
      // with ClassCastException at this assignment.
      ListView foldersListView = ViewBindings.findChildViewById(rootView, id);
      if (foldersListView == null) {
        break missingId;
      }

      // The root cast is checked after the child lookup, so a missing list view is reported before
      // a wrong root type.
      return new FragmentFoldersBinding((CustomRelativeLayout) rootView, foldersListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
