/*
 * Wraps the drawer_music_view_paager_navigation layout, whose root is a ListView with no other
 * bound children. The parameterless inflate passes a null parent and no attach, and both inflate
 * paths end in bind.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;

public final class DrawerMusicViewPaagerNavigationBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private DrawerMusicViewPaagerNavigationBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMusicViewPaagerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMusicViewPaagerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below does it instead when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_music_view_paager_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMusicViewPaagerNavigationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView fails this cast with ClassCastException.
    return new DrawerMusicViewPaagerNavigationBinding((ListView) rootView);
  }
}
