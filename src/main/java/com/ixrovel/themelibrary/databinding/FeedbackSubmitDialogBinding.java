/*
 * Provides typed references to the feedback_submit_dialog layout: three TextViews and a
 * LottieAnimationView inside a ConstraintLayout root. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and then calls bind. bind resolves dialogSubtitle, dialogTitle,
 * done and feedbackLottie by ID in that order. The instance is created only when all four are
 * present; otherwise an exception reports the first missing ID by resource name.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.R;

/**
 * FeedbackSubmitDialogBinding class
 */
public final class FeedbackSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView done;

  /**
   * Held as a LottieAnimationView so the Lottie library's animation controls can be called on it
   * directly; the binding itself does not start or configure the animation.
   */
  @NonNull
  public final LottieAnimationView feedbackLottie;

  /**
   * Called only from bind, after every argument has been checked against null.
   */
  private FeedbackSubmitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle, @NonNull TextView done,
      @NonNull LottieAnimationView feedbackLottie) {
    this.rootView = rootView;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.done = done;
    this.feedbackLottie = feedbackLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachToParent is applied by the explicit addView
    // below, so the binding's root is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.feedback_submit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSubmitDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null the block is left with id still set to that view's ID; for example, if
    // dialogSubtitle and dialogTitle exist but done does not, the error names done and
    // feedbackLottie is never looked up.
    missingId: {
      id = R.id.dialogSubtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.feedbackLottie;
      LottieAnimationView feedbackLottie = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLottie == null) {
        break missingId;
      }

      return new FeedbackSubmitDialogBinding((ConstraintLayout) rootView, dialogSubtitle,
          dialogTitle, done, feedbackLottie);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
