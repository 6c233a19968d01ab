/*
 * Binds the feedback_dialog_screen layout, a LinearLayout root with two Buttons and an EditText,
 * to typed final fields. Both inflate overloads flow into bind. bind looks up feedback_btn,
 * feedbacktext and notnow in that order and constructs the binding only after every one is found.
 * A missing view stops the lookups and raises an exception naming its ID.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * FeedbackDialogScreenBinding class
 */
public final class FeedbackDialogScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedbackBtn;

  /**
   * Held as an EditText so its text is reachable without a cast; the binding itself never reads or
   * changes that content.
   */
  @NonNull
  public final EditText feedbacktext;

  @NonNull
  public final Button notnow;

  private FeedbackDialogScreenBinding(@NonNull LinearLayout rootView, @NonNull Button feedbackBtn,
      @NonNull EditText feedbacktext, @NonNull Button notnow) {
    this.rootView = rootView;
    this.feedbackBtn = feedbackBtn;
    this.feedbacktext = feedbacktext;
    this.notnow = notnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, yielding a root that is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_dialog_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each branch leaves the block at the first null, so later lookups are skipped and cannot mask
    // the earlier failure.
    missingId: {
      id = R.id.feedback_btn;
      Button feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.feedbacktext;
      EditText feedbacktext = ViewBindings.findChildViewById(rootView, id);
      if (feedbacktext == null) {
        break missingId;
      }

      id = R.id.notnow;
      Button notnow = ViewBindings.findChildViewById(rootView, id);
      if (notnow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only while the layout's top element is a
      // LinearLayout.
      return new FeedbackDialogScreenBinding((LinearLayout) rootView, feedbackBtn, feedbacktext,
          notnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
