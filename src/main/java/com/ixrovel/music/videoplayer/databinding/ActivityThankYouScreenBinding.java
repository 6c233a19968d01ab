/*
 * Binds the thank-you screen layout to typed fields. inflate builds the tree from
 * R.layout.activity_thank_you_screen, and bind resolves three children by ID to produce an
 * immutable holder whose root is exposed both as rootView and as main.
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

public final class ActivityThankYouScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView grateful;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView thankImg;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityThankYouScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView grateful, @NonNull ConstraintLayout main,
      @NonNull ImageView thankImg) {
    this.rootView = rootView;
    this.back = back;
    this.grateful = grateful;
    this.main = main;
    this.thankImg = thankImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, so bind gets the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_thank_you_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouScreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps to the error below.
    int id;
    // A break out of this block skips the return. id then names the first missing view, checked in
    // the order back, grateful, thankImg.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grateful;
      TextView grateful = ViewBindings.findChildViewById(rootView, id);
      if (grateful == null) {
        break missingId;
      }

      // main is the root itself, taken by casting because findChildViewById searches only
      // descendants. It has no null check, but a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.thankImg;
      ImageView thankImg = ViewBindings.findChildViewById(rootView, id);
      if (thankImg == null) {
        break missingId;
      }

      return new ActivityThankYouScreenBinding((ConstraintLayout) rootView, back, grateful, main,
          thankImg);
    }
    // The resource name of the failed ID makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
