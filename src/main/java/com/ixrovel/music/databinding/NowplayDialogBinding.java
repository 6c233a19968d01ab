/*
 * Gives typed access to the nowplay_dialog layout, a LinearLayout root holding a ListView and a
 * view with id empty. inflate creates the tree, and bind checks that both children exist before
 * building the binding.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class NowplayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class may carry the empty id in the layout without breaking
   * bind.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final ListView listView;

  private NowplayDialogBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.empty = empty;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowplayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nowplay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowplayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The empty view is looked up first, so when both ids are absent the exception names empty;
    // listView is searched only once empty has been found.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new NowplayDialogBinding((LinearLayout) rootView, empty, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
