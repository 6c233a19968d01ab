/*
 * Binds the sleep_stop_dialog layout, a LinearLayout with an ImageView, a Button and two
 * TextViews, into typed fields. inflate builds the view tree and optionally attaches it to a
 * parent, then bind looks up the four children by id in a fixed order. bind returns a binding only
 * if all four exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SleepStopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView done;

  @NonNull
  public final Button okay;

  @NonNull
  public final TextView sleepStopText;

  @NonNull
  public final TextView sleepTimer;

  private SleepStopDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView done,
      @NonNull Button okay, @NonNull TextView sleepStopText, @NonNull TextView sleepTimer) {
    this.rootView = rootView;
    this.done = done;
    this.okay = okay;
    this.sleepStopText = sleepStopText;
    this.sleepTimer = sleepTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepStopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepStopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The addView below attaches
    // when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.sleep_stop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepStopDialogBinding bind(@NonNull View rootView) {
    // If done and okay are found but sleepStopText is absent, the break leaves id set to
    // R.id.sleepStopText, and that name appears in the error.
    int id;
    missingId: {
      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.okay;
      Button okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.sleepStopText;
      TextView sleepStopText = ViewBindings.findChildViewById(rootView, id);
      if (sleepStopText == null) {
        break missingId;
      }

      id = R.id.sleepTimer;
      TextView sleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so a root of another type throws
      // ClassCastException here even though every child was found.
      return new SleepStopDialogBinding((LinearLayout) rootView, done, okay, sleepStopText,
          sleepTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
