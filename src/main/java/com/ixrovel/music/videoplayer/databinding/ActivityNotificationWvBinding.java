/*
 * Binds the views of the activity_notification_wv layout to typed fields, including an included
 * layout that gets its own LayoutRetryBinding. inflate builds the tree and passes its root to
 * bind, which checks each required id in order and throws naming the first absent one. On success,
 * the nested binding and the plain views are stored together in one binding with final fields.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ActivityNotificationWvBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ViewStub stays in the tree only until it is inflated, after which it replaces itself in its
   * parent; this field keeps the stub object, not the view that replaces it.
   */
  @NonNull
  public final ViewStub viewStubLoaderNotiWv;

  @NonNull
  public final WebView webViewN;

  private ActivityNotificationWvBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutRetryBinding layoutRetry,
      @NonNull Toolbar toolbar, @NonNull ViewStub viewStubLoaderNotiWv,
      @NonNull WebView webViewN) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutRetry = layoutRetry;
    this.toolbar = toolbar;
    this.viewStubLoaderNotiWv = viewStubLoaderNotiWv;
    this.webViewN = webViewN;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is left to the addView below
    // so it happens once, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationWvBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      // The included layout is found as a plain View because its typed access comes from the
      // nested binding made next.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // The nested bind runs before toolbar and the later views are checked, so any exception it
      // throws passes up from here first, even if a later view is also missing.
      LayoutRetryBinding binding_layoutRetry = LayoutRetryBinding.bind(layoutRetry);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_stub_loader_noti_wv;
      ViewStub viewStubLoaderNotiWv = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLoaderNotiWv == null) {
        break missingId;
      }

      id = R.id.webViewN;
      WebView webViewN = ViewBindings.findChildViewById(rootView, id);
      if (webViewN == null) {
        break missingId;
      }

      // The root is cast to CustomRelativeLayout only after every lookup has succeeded.
      return new ActivityNotificationWvBinding((CustomRelativeLayout) rootView, appBar,
          binding_layoutRetry, toolbar, viewStubLoaderNotiWv, webViewN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
