/*
 * Wraps the create_playlist_new layout. Its only bound view is its CustomRelativeLayout root, and
 * no child is looked up, so bind cannot fail on a missing id.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class CreatePlaylistNewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  private CreatePlaylistNewBinding(@NonNull CustomRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlaylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_playlist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistNewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null would succeed. This check therefore
    // makes a null root fail at once, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new CreatePlaylistNewBinding((CustomRelativeLayout) rootView);
  }
}
