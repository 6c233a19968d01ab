/*
 * Binds the tr_multi_tab_item layout, a FrameLayout root with a title TextView. bind exposes the
 * root twice, as rootView and as hpMultiRecomTabItem, and both are the same object. Only the title
 * needs a lookup that can fail.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class TrMultiTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hpMultiRecomTabItem;

  @NonNull
  public final TextView tabItemTitle;

  private TrMultiTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hpMultiRecomTabItem, @NonNull TextView tabItemTitle) {
    this.rootView = rootView;
    this.hpMultiRecomTabItem = hpMultiRecomTabItem;
    this.tabItemTitle = tabItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrMultiTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrMultiTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params from it. The manual add
    // below runs only if attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.tr_multi_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrMultiTabItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as this view, so it needs no lookup and cannot trigger the
      // missing-view error. id is first set for the title below.
      FrameLayout hpMultiRecomTabItem = (FrameLayout) rootView;

      id = R.id.tab_item_title;
      TextView tabItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTitle == null) {
        break missingId;
      }

      return new TrMultiTabItemBinding((FrameLayout) rootView, hpMultiRecomTabItem, tabItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
