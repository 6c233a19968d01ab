/*
 * Binds the swipe_layhoder_stub layout, a CustomRelativeLayout root around a WebView found by the
 * id youtube_view. inflate loads the layout and passes the root to bind. bind either returns the
 * holder or throws a NullPointerException naming youtube_view when that child is absent.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class SwipeLayhoderStubBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * The only child held by a field; anything else in the layout is reached through getRoot.
   */
  @NonNull
  public final WebView youtubeView;

  private SwipeLayhoderStubBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull WebView youtubeView) {
    this.rootView = rootView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeLayhoderStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeLayhoderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.swipe_layhoder_stub, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeLayhoderStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.youtube_view;
      WebView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Casts the root to CustomRelativeLayout; any other root type throws ClassCastException once
      // the WebView has been found.
      return new SwipeLayhoderStubBinding((CustomRelativeLayout) rootView, youtubeView);
    }
    // youtube_view is the only lookup, so a missing view always produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
