/*
 * Binds the activity_premium_pack_screen layout, whose root LinearLayout is exposed as background
 * alongside one required child, container. bind casts the root first and then looks up the
 * container, throwing with the container's resource name when it is absent.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ActivityPremiumPackScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final FrameLayout container;

  private ActivityPremiumPackScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_pack_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPackScreenBinding bind(@NonNull View rootView) {
    // The root view doubles as the background view.
    LinearLayout background = (LinearLayout) rootView;

    // Because the cast above runs first, a root of another class fails with ClassCastException
    // before any lookup; the same object is later passed twice to the constructor, as rootView and
    // as background.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityPremiumPackScreenBinding((LinearLayout) rootView, background, container);
    }
    // id can only be R.id.container here, since that is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
