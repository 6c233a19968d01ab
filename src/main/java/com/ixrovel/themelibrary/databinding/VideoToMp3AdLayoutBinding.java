/*
 * Wraps the root LinearLayout of the ad layout, which exposes no child views. inflate builds the
 * view and passes it to bind, which only checks it for null and casts it.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.themelibrary.R;

public final class VideoToMp3AdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VideoToMp3AdLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoToMp3AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoToMp3AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below; that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_to_mp3_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoToMp3AdLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new VideoToMp3AdLayoutBinding((LinearLayout) rootView);
  }
}
