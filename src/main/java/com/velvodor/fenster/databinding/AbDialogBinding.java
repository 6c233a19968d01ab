/*
 * Holds typed references to the views of the ab_dialog layout, whose top element is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing view tree to bind. Both paths end in bind, which looks up each required child in a
 * fixed order and calls the private constructor only when all of them are found. Because the
 * constructor is private, bind is the only way to get an instance, and every public field it fills
 * is non-null.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class AbDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abDialog;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView endB;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView startA;

  @NonNull
  public final TextView startTime;

  private AbDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abDialog,
      @NonNull ImageView cross, @NonNull TextView endB, @NonNull TextView endTime,
      @NonNull ImageView ok, @NonNull TextView reset, @NonNull TextView startA,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    // abDialog is the same object as rootView, because bind casts the root instead of searching
    // for it.
    this.abDialog = abDialog;
    this.cross = cross;
    this.endB = endB;
    this.endTime = endTime;
    this.ok = ok;
    this.reset = reset;
    this.startA = startA;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // adding it. The addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor and reaches the throw
    // with id still holding the view that was not found. If several views are missing, only the
    // first in this order, starting with cross, is reported.
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants. A root that is not a LinearLayout throws ClassCastException here, before any
      // child is checked.
      LinearLayout abDialog = (LinearLayout) rootView;

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.end_B;
      TextView endB = ViewBindings.findChildViewById(rootView, id);
      if (endB == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.start_A;
      TextView startA = ViewBindings.findChildViewById(rootView, id);
      if (startA == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new AbDialogBinding((LinearLayout) rootView, abDialog, cross, endB, endTime, ok, reset,
          startA, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
