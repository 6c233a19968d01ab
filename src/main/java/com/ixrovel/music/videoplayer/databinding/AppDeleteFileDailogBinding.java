/*
 * Wraps the app_delete_file_dailog layout, whose root is a CustomRelativeLayout and which exposes
 * no child views. bind does no id lookups: it only checks the root for null and casts it.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class AppDeleteFileDailogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout profressParent;

  private AppDeleteFileDailogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout profressParent) {
    this.rootView = rootView;
    this.profressParent = profressParent;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDeleteFileDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDeleteFileDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_delete_file_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDeleteFileDailogBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // profressParent is the root itself, so both fields hold the same object. A root of any other
    // type throws ClassCastException here.
    CustomRelativeLayout profressParent = (CustomRelativeLayout) rootView;

    return new AppDeleteFileDailogBinding((CustomRelativeLayout) rootView, profressParent);
  }
}
