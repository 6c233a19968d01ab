/*
 * Binds the views of the fragment_videofolder_list_new layout to typed final fields. It follows
 * the same steps as the list binding above, except that parentView is a CustomRelativeLayout.
 * inflate hands the inflated SwipeRefreshLayout root to bind. bind finds list, parentView and
 * zeropage by id in that order and takes swipeRefreshLayout from the root. If a child is absent,
 * it throws a NullPointerException naming the first one missing.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentVideofolderListNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as CustomRelativeLayout. The lookup returns whatever view carries this id, so a
   * different class in the layout fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomRelativeLayout parentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout zeropage;

  private FragmentVideofolderListNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull CustomRelativeLayout parentView,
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
  public static FragmentVideofolderListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideofolderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_videofolder_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideofolderListNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.parentView;
      CustomRelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The root doubles as this field. With no lookup, it can never be reported missing, but the
      // cast fails if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.zeropage;
      FrameLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      return new FragmentVideofolderListNewBinding((SwipeRefreshLayout) rootView, list, parentView,
          swipeRefreshLayout, zeropage);
    }
    // For example, if only zeropage is absent, list and parentView pass and the message ends with
    // "id/zeropage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
