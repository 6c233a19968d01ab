/*
 * Wraps the play_screen_shortcut layout and exposes only its LinearLayout root, with no child
 * views. inflate builds the view and passes it to bind, which checks it for null and casts it.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;

public final class PlayScreenShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlayScreenShortcutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayScreenShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayScreenShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, but attaching is left to the
    // explicit addView call.
    View root = inflater.inflate(R.layout.play_screen_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayScreenShortcutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A root of another type
    // fails at the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlayScreenShortcutBinding((LinearLayout) rootView);
  }
}
