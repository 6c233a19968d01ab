/*
 * Wraps the restart_dialog layout, a ConstraintLayout holding two image views and three text
 * views, as typed fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind checks the five ids in a fixed order and constructs the binding only when all of them
 * exist; otherwise it throws with the name of the first absent id. The fields are final and set
 * once in the private constructor, so a binding always refers to the views of a single inflation.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class RestartDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView longTxt;

  @NonNull
  public final ImageView resImg;

  @NonNull
  public final TextView restartNow;

  @NonNull
  public final TextView updateTxt;

  private RestartDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeDialog,
      @NonNull TextView longTxt, @NonNull ImageView resImg, @NonNull TextView restartNow,
      @NonNull TextView updateTxt) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.longTxt = longTxt;
    this.resImg = resImg;
    this.restartNow = restartNow;
    this.updateTxt = updateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's layout_
    // attributes are dropped; callers that need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Any lookup that returns null breaks out to the
    // error path below and skips construction.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.longTxt;
      TextView longTxt = ViewBindings.findChildViewById(rootView, id);
      if (longTxt == null) {
        break missingId;
      }

      id = R.id.resImg;
      ImageView resImg = ViewBindings.findChildViewById(rootView, id);
      if (resImg == null) {
        break missingId;
      }

      id = R.id.restartNow;
      TextView restartNow = ViewBindings.findChildViewById(rootView, id);
      if (restartNow == null) {
        break missingId;
      }

      id = R.id.updateTxt;
      TextView updateTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateTxt == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout. Binding any other view
      // type throws ClassCastException here, even when all five child ids are present.
      return new RestartDialogBinding((ConstraintLayout) rootView, closeDialog, longTxt, resImg,
          restartNow, updateTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
