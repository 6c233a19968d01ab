/*
 * Wraps an inflated layout whose root is a CardView and that exposes no child views. Both inflate
 * overloads build the view tree and pass it to bind. bind checks only for null and casts the root,
 * so a root of any other type fails with a ClassCastException.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;

public final class YtOpenCountryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private YtOpenCountryItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static YtOpenCountryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YtOpenCountryItemBinding((CardView) rootView);
  }

  @NonNull
  public static YtOpenCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtOpenCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching is done just
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yt_open_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
