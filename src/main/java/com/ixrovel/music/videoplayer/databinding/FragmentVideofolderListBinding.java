/*
 * Binds the views of the fragment_videofolder_list layout, whose root is a SwipeRefreshLayout, to
 * typed final fields. inflate passes the inflated root to bind. bind finds list, parentView and
 * zeropage by id and reuses the root as swipeRefreshLayout. It builds the binding only when all
 * three children are found; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class FragmentVideofolderListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout parentView;

  /**
   * The same object as rootView and the value of getRoot, not a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout zeropage;

  private FragmentVideofolderListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout parentView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout zeropage) {
    this.rootView = rootView;
    this.list = list;
    this.parentView = parentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideofolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideofolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent, and that root is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_videofolder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideofolderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-id path. id is
      // reassigned before the next null check.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.zeropage;
      FrameLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      return new FragmentVideofolderListBinding((SwipeRefreshLayout) rootView, list, parentView,
          swipeRefreshLayout, zeropage);
    }
    // The lookup order list, parentView, zeropage decides which id is reported when several are
    // absent: with all three missing, the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
