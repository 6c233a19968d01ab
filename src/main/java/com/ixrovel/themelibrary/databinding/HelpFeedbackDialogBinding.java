/*
 * Wraps the help_feedback_dialog layout and gives typed access to its root LinearLayout and to the
 * three buttons and two text views inside it. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass a view that is already inflated straight
 * to bind. bind resolves all five children before it builds anything. An instance therefore never
 * holds a missing view, and a layout that lacks one of the ids fails at bind rather than later,
 * when the view is first used.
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

public final class HelpFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView feedSugg;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button help;

  private HelpFeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView feedSugg, @NonNull TextView feedback, @NonNull Button feedbackButton,
      @NonNull Button help) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.feedSugg = feedSugg;
    this.feedback = feedback;
    this.feedbackButton = feedbackButton;
    this.help = help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static HelpFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent makes layout params that suit it, while false keeps the view
    // detached so that attaching happens once, below, and only when asked. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.help_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedbackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.feedSugg;
      TextView feedSugg = ViewBindings.findChildViewById(rootView, id);
      if (feedSugg == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. A root of any other type
      // throws ClassCastException here, after all five children were found.
      return new HelpFeedbackDialogBinding((LinearLayout) rootView, cancel, feedSugg, feedback,
          feedbackButton, help);
    }
    // Turns the numeric id into its resource name for the message. The checks run in field order,
    // so if both cancel and help are missing, the message names the cancel id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
