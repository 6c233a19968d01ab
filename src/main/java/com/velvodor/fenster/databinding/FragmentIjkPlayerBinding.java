/*
 * Wraps the fragment_ijk_player layout, a FrameLayout holding one LorroLiaWidget, in an object
 * with typed references. inflate creates the layout detached, attaches it only on request, and
 * hands the root to bind. bind either finds the single child or throws with that child's resource
 * name.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

import hb.xvideoplayer.LorroLiaWidget;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class FragmentIjkPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LorroLiaWidget mpwVideoPlayer;

  private FragmentIjkPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LorroLiaWidget mpwVideoPlayer) {
    this.rootView = rootView;
    this.mpwVideoPlayer = mpwVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIjkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIjkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ijk_player, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIjkPlayerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      LorroLiaWidget mpwVideoPlayer = ViewBindings.findChildViewById(rootView, R.id.mpw_video_player);
      if (mpwVideoPlayer == null) {
        id = R.id.mpw_video_player;
        break missingId;
      }
      // The cast requires a FrameLayout root. Another root class throws ClassCastException even
      // when the child was found.
      return new FragmentIjkPlayerBinding((FrameLayout) rootView, mpwVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
