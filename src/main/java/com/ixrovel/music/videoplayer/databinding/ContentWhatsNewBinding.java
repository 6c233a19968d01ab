/*
 * Wraps the content_whats_new layout, whose FrameLayout root has no child views bound, so the
 * binding holds only the root.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;

public final class ContentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContentWhatsNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it afterwards when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWhatsNewBinding bind(@NonNull View rootView) {
    // With no children to find, this is the only guard. Without it, a null root would pass the
    // cast and be stored, and getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentWhatsNewBinding((FrameLayout) rootView);
  }
}
