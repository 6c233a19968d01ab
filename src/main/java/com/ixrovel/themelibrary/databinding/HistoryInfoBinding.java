/*
 * Wraps the history_info layout and exposes its root LinearLayout and the single image button
 * inside it. Both inflate methods lead into bind, which fails at once if that button is absent, so
 * every instance holds both views.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class HistoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgCloseRemoveInfo;

  private HistoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgCloseRemoveInfo) {
    this.rootView = rootView;
    this.imgCloseRemoveInfo = imgCloseRemoveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view stays detached until the addView
    // below. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryInfoBinding bind(@NonNull View rootView) {
    int id = R.id.img_close_remove_info;
    ImageButton imgCloseRemoveInfo = ViewBindings.findChildViewById(rootView, id);
    if (imgCloseRemoveInfo == null) {
      // The message carries the resource name, ending in id/img_close_remove_info, so a log shows
      // which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HistoryInfoBinding((LinearLayout) rootView, imgCloseRemoveInfo);
  }
}
