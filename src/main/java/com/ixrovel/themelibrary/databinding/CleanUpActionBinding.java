/*
 * Binds the clean_up_action layout, whose root LinearLayout is also exposed as the llClean field,
 * together with its tv_size TextView. inflate inflates without attaching, attaches on request, and
 * delegates to bind, which checks the one child ID.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class CleanUpActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind assigns it from the root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final TextView tvSize;

  private CleanUpActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClean,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.llClean = llClean;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanUpActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanUpActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clean_up_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanUpActionBinding bind(@NonNull View rootView) {
    // The cast happens before the ID check, so a root that is not a LinearLayout throws
    // ClassCastException even when tv_size is present.
    LinearLayout llClean = (LinearLayout) rootView;

    int id;
    missingId: {
      // Only tv_size is looked up, so it is the only ID the exception can name.
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new CleanUpActionBinding((LinearLayout) rootView, llClean, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
