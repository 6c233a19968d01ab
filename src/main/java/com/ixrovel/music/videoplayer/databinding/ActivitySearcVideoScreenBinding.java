/*
 * Wraps the root of the activity_searc_video_screen layout; no child views are bound, so an
 * instance only gives typed access to the root LinearLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;

public final class ActivitySearcVideoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySearcVideoScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearcVideoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearcVideoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_searc_video_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearcVideoScreenBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, which accepts null, and be stored, so
    // getRoot would return null despite its NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySearcVideoScreenBinding((LinearLayout) rootView);
  }
}
