/*
 * Creates or wraps the network_stream_feedback layout and exposes its two text views and three
 * buttons through a holder whose root is a LinearLayout. Both inflate overloads end in bind, which
 * searches for the five children in declaration order. The holder is returned only when every
 * search succeeds; otherwise a NullPointerException reports the first id that was not found.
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

/**
 * Only bind constructs this class, and it does so only after all five lookups succeed, so no field
 * can hold null.
 */
public final class NetworkStreamFeedbackBinding implements ViewBinding {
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
  public final Button searchButton;

  private NetworkStreamFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView feedSugg, @NonNull TextView feedback, @NonNull Button feedbackButton,
      @NonNull Button searchButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.feedSugg = feedSugg;
    this.feedback = feedback;
    this.feedbackButton = feedbackButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent-derived layout params.
   */
  @NonNull
  public static NetworkStreamFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStreamFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than the parent, which
    // is the view bind must search. When asked, the root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.network_stream_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStreamFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id first and then leaves the block on a null result, so the code after the
    // block knows which id failed. If cancel and feedSugg are found but feedback is missing, the
    // message names feedback.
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

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new NetworkStreamFeedbackBinding((LinearLayout) rootView, cancel, feedSugg, feedback,
          feedbackButton, searchButton);
    }
    // getResourceName turns the numeric id into its resource name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
