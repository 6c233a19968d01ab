/*
 * Binds the web_view_activity layout, rooted at a LinearLayout, to typed fields for an ad
 * container, a main content layout, a swipe-refresh widget, a toolbar and a ViewStub. It also
 * exposes coordinatorLayout, which is the root itself. inflate builds the tree and passes it to
 * bind. bind checks five child ids in order and returns a binding only when all are found;
 * otherwise it throws with the name of the first missing one.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.ytubesearch.CustomSwipeRefresh;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final CustomSwipeRefresh swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewStub viewStub;

  private WebViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout coordinatorLayout,
      @NonNull LinearLayout layoutMain, @NonNull CustomSwipeRefresh swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutMain = layoutMain;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout params from a container and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view the layout root for
    // bind. Attaching afterwards with a null parent would throw.
    View root = inflater.inflate(R.layout.web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that a break leaves the first missing id, for example
    // swipe_refresh when both it and view_stub are absent.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // coordinatorLayout is the root cast, not a lookup, because the child search skips rootView.
      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      CustomSwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new WebViewActivityBinding((LinearLayout) rootView, adViewContainer,
          coordinatorLayout, layoutMain, swipeRefresh, toolbar, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
