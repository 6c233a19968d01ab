/*
 * Binds fragment_videohistoryfragment_list to typed fields for a RecyclerView, three FrameLayout
 * children and the CustomRelativeLayout root. inflate builds the tree and bind collects the
 * children, throwing with the name of the first missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentVideohistoryfragmentListBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout removeInfo;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final CustomRelativeLayout rlParent;

  @NonNull
  public final FrameLayout topStickyItem;

  @NonNull
  public final FrameLayout zeropage;

  private FragmentVideohistoryfragmentListBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull FrameLayout removeInfo,
      @NonNull CustomRelativeLayout rlParent, @NonNull FrameLayout topStickyItem,
      @NonNull FrameLayout zeropage) {
    this.rootView = rootView;
    this.list = list;
    this.removeInfo = removeInfo;
    this.rlParent = rlParent;
    this.topStickyItem = topStickyItem;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideohistoryfragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideohistoryfragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_videohistoryfragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks list, remove_info, top_sticky_item and zeropage in that order, and stops at the first
   * one not found.
   */
  @NonNull
  public static FragmentVideohistoryfragmentListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.remove_info;
      FrameLayout removeInfo = ViewBindings.findChildViewById(rootView, id);
      if (removeInfo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks through
      // the root's children and never returns the root itself. This step has no null check and
      // leaves id unchanged.
      CustomRelativeLayout rlParent = (CustomRelativeLayout) rootView;

      id = R.id.top_sticky_item;
      FrameLayout topStickyItem = ViewBindings.findChildViewById(rootView, id);
      if (topStickyItem == null) {
        break missingId;
      }

      id = R.id.zeropage;
      FrameLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and rlParent hold the same reference.
      return new FragmentVideohistoryfragmentListBinding((CustomRelativeLayout) rootView, list,
          removeInfo, rlParent, topStickyItem, zeropage);
    }
    // id holds the last value assigned, which is the failed one. For example, if only zeropage is
    // missing, top_sticky_item has passed and zeropage's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
