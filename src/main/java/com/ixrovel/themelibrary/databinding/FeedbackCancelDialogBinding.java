/*
 * Wraps the feedback_cancel_dialog layout, a ConstraintLayout holding one ImageView and three
 * TextViews, in an object with one final field per view. Callers inflate through either inflate
 * overload or pass an existing root to bind, and both paths end in bind. bind resolves img, noFb,
 * notTxt and yesFb in that order and either returns a complete binding or throws an exception
 * naming the first absent ID.
 */
package com.ixrovel.themelibrary.databinding;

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

import com.ixrovel.themelibrary.R;

/**
 * FeedbackCancelDialogBinding class
 */
public final class FeedbackCancelDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView noFb;

  @NonNull
  public final TextView notTxt;

  @NonNull
  public final TextView yesFb;

  /**
   * Stores the references found by bind without checking them again.
   */
  private FeedbackCancelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView noFb, @NonNull TextView notTxt, @NonNull TextView yesFb) {
    this.rootView = rootView;
    this.img = img;
    this.noFb = noFb;
    this.notTxt = notTxt;
    this.yesFb = yesFb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; the view is attached separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackCancelDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the ID that was not
    // found; for example, a layout lacking notTxt yields R.id.notTxt after img and noFb succeeded.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.noFb;
      TextView noFb = ViewBindings.findChildViewById(rootView, id);
      if (noFb == null) {
        break missingId;
      }

      id = R.id.notTxt;
      TextView notTxt = ViewBindings.findChildViewById(rootView, id);
      if (notTxt == null) {
        break missingId;
      }

      id = R.id.yesFb;
      TextView yesFb = ViewBindings.findChildViewById(rootView, id);
      if (yesFb == null) {
        break missingId;
      }

      return new FeedbackCancelDialogBinding((ConstraintLayout) rootView, img, noFb, notTxt,
          yesFb);
    }
    // Converts the failing ID to its resource name, so the exception message shows a name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
