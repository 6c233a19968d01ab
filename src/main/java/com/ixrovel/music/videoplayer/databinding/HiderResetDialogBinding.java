/*
 * Wraps the reset dialog layout: a ConstraintLayout root with three text views, one of them the
 * dialog text and two for reset and cancel. The inflate overloads build the view tree and pass it
 * to bind, which looks up each child by id and throws if any is absent, so a returned binding
 * always holds non-null views.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class HiderResetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelReset;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView resetBtn;

  private HiderResetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelReset, @NonNull TextView dialogText, @NonNull TextView resetBtn) {
    this.rootView = rootView;
    this.cancelReset = cancelReset;
    this.dialogText = dialogText;
    this.resetBtn = resetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiderResetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.cancelReset;
      TextView cancelReset = ViewBindings.findChildViewById(rootView, id);
      if (cancelReset == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new HiderResetDialogBinding((ConstraintLayout) rootView, cancelReset, dialogText,
          resetBtn);
    }
    // Turns the missing id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HiderResetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiderResetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.hider_reset_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
