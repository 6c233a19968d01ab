/*
 * Binds the queue bottom sheet layout: a CustomRelativeLayout root holding a RecyclerView. bind
 * needs just one lookup, recycler_view, and the root itself doubles as the container field, so
 * container and getRoot() return the same view.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class QueueBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private QueueBottomSheetBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true, parent must be non-null for the
    // addView.
    View root = inflater.inflate(R.layout.queue_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check.
      CustomRelativeLayout container = (CustomRelativeLayout) rootView;

      id = R.id.recycler_view;
      // If the list is absent, control breaks out and the error below is thrown.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new QueueBottomSheetBinding((CustomRelativeLayout) rootView, container, recyclerView);
    }
    // id here is always recycler_view, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
