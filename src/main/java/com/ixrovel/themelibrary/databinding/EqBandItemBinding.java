/*
 * Binds an item layout whose FrameLayout root also serves as the hpMultiRecomTabItem field, plus
 * one required title TextView. inflate creates the tree and hands it to bind, which throws naming
 * the title's id if that view is absent.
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

public final class EqBandItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind reuses the root view, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final FrameLayout hpMultiRecomTabItem;

  @NonNull
  public final TextView tabItemTitle;

  private EqBandItemBinding(@NonNull FrameLayout rootView,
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
  public static EqBandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqBandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating means attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.eq_band_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqBandItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The cast runs before the title lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing-view check.
      FrameLayout hpMultiRecomTabItem = (FrameLayout) rootView;

      id = R.id.tab_item_title;
      TextView tabItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTitle == null) {
        break missingId;
      }

      return new EqBandItemBinding((FrameLayout) rootView, hpMultiRecomTabItem, tabItemTitle);
    }
    // Resolves the int id back to its name so the message says which view the layout lacks, for
    // example ending in id/tab_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
