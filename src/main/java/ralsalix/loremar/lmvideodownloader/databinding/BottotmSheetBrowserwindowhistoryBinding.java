/*
 * Binds a layout with a LinearLayout root and a single FrameLayout child, exposed as framlayout.
 * inflate builds the layout and hands its root to bind, which resolves that one child by id or
 * throws a NullPointerException naming it.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class BottotmSheetBrowserwindowhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framlayout;

  private BottotmSheetBrowserwindowhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framlayout) {
    this.rootView = rootView;
    this.framlayout = framlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottotmSheetBrowserwindowhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottotmSheetBrowserwindowhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent afterwards, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottotm_sheet_browserwindowhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottotmSheetBrowserwindowhistoryBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.framlayout;
      FrameLayout framlayout = ViewBindings.findChildViewById(rootView, id);
      if (framlayout == null) {
        break missingId;
      }

      // Reached only when framlayout was found. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new BottotmSheetBrowserwindowhistoryBinding((LinearLayout) rootView, framlayout);
    }
    // Since framlayout is the only lookup, id can only be R.id.framlayout here, and the message
    // ends with id/framlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
