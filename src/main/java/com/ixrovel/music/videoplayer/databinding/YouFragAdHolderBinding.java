/*
 * Binds the you_frag_ad_holder layout, whose root is the only view exposed. bind performs no child
 * lookups: it checks the root for null, casts it to LinearLayout and stores it in both fields.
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

public final class YouFragAdHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adHolder;

  private YouFragAdHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adHolder) {
    this.rootView = rootView;
    this.adHolder = adHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouFragAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouFragAdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.you_frag_ad_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouFragAdHolderBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, before the cast would fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The adHolder field and getRoot refer to the same view. A root of any type other than
    // LinearLayout throws ClassCastException.
    LinearLayout adHolder = (LinearLayout) rootView;

    return new YouFragAdHolderBinding((LinearLayout) rootView, adHolder);
  }
}
