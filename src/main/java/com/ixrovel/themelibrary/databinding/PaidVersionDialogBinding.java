/*
 * Binds the paid_version_dialog layout, a LinearLayout root with two Buttons and one TextView, to
 * final fields. Callers get an instance from inflate, which inflates and delegates to bind, or
 * call bind directly on an existing tree. In both cases a missing child id ends in
 * NullPointerException instead of a partial object.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class PaidVersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyItButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView content;

  /**
   * Private, so bind is the only path that creates an instance, and its checks always run first.
   */
  private PaidVersionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buyItButton,
      @NonNull Button cancelButton, @NonNull TextView content) {
    this.rootView = rootView;
    this.buyItButton = buyItButton;
    this.cancelButton = cancelButton;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; with attachToParent true the root is added below and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.paid_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidVersionDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // buyItButton is checked first, then cancelButton, then content; only the first one absent is
    // reported.
    missingId: {
      id = R.id.buyItButton;
      Button buyItButton = ViewBindings.findChildViewById(rootView, id);
      if (buyItButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new PaidVersionDialogBinding((LinearLayout) rootView, buyItButton, cancelButton,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, for example a name of
    // the form package:id/cancelButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
