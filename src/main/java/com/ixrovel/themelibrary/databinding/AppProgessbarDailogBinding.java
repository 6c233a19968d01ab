/*
 * Inflates or wraps the app_progessbar_dailog layout and exposes its root, message text and
 * progress wheel as typed fields. inflate always inflates without attaching, adds the root to the
 * parent on request, and hands it to bind; bind can also be called on an existing view. bind looks
 * up each child by ID and throws if one is absent.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class AppProgessbarDailogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppProgressWheel progressWheel;

  /**
   * Same object as rootView: bind fills it by casting the root view, not by an ID lookup.
   */
  @NonNull
  public final CustomRelativeLayout progressdialog;

  private AppProgessbarDailogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView message, @NonNull AppProgressWheel progressWheel,
      @NonNull CustomRelativeLayout progressdialog) {
    this.rootView = rootView;
    this.message = message;
    this.progressWheel = progressWheel;
    this.progressdialog = progressdialog;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppProgessbarDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppProgessbarDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params without being
    // attached. The addView below does the attaching and dereferences parent, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_progessbar_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppProgessbarDailogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves the first missing
    // ID for the message. For example, if progress_wheel is absent, the exception names that
    // resource.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      AppProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      CustomRelativeLayout progressdialog = (CustomRelativeLayout) rootView;

      return new AppProgessbarDailogBinding((CustomRelativeLayout) rootView, message, progressWheel,
          progressdialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
