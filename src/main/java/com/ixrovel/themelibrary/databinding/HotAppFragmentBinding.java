/*
 * Binds the hot-app fragment layout, whose CustomRelativeLayout root holds a nested
 * CustomRelativeLayout named playgame and a RecyclerView named recylerview. bind resolves both
 * views by id, playgame first, and returns a binding only when both are present. Both inflate
 * overloads lead into bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class HotAppFragmentBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout playgame;

  @NonNull
  public final RecyclerView recylerview;

  private HotAppFragmentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout playgame, @NonNull RecyclerView recylerview) {
    this.rootView = rootView;
    this.playgame = playgame;
    this.recylerview = recylerview;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout params that
    // match the parent's type. Attaching, if asked for, is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hot_app_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotAppFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // playgame is checked before recylerview, so a layout lacking both reports playgame.
    missingId: {
      id = R.id.playgame;
      CustomRelativeLayout playgame = ViewBindings.findChildViewById(rootView, id);
      if (playgame == null) {
        break missingId;
      }

      id = R.id.recylerview;
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
        break missingId;
      }

      // The root itself must be a CustomRelativeLayout, or this cast throws ClassCastException
      // once both lookups have passed.
      return new HotAppFragmentBinding((CustomRelativeLayout) rootView, playgame, recylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
