/*
 * Binds the content_main_no_internet layout, a LinearLayout root holding three required buttons:
 * change settings, exit and retry. inflate creates the tree and passes it to bind. bind looks the
 * buttons up in the order change_settings, exit_app, retry_internet and throws for the first one
 * missing. An instance therefore exists only when all three were found.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ContentMainNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeSettings;

  @NonNull
  public final Button exitApp;

  @NonNull
  public final Button retryInternet;

  private ContentMainNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeSettings, @NonNull Button exitApp, @NonNull Button retryInternet) {
    this.rootView = rootView;
    this.changeSettings = changeSettings;
    this.exitApp = exitApp;
    this.retryInternet = retryInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches by hand afterwards when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_main_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainNoInternetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that came back
    // null. With exit_app absent, the block stops there and retry_internet is never searched.
    missingId: {
      id = R.id.change_settings;
      Button changeSettings = ViewBindings.findChildViewById(rootView, id);
      if (changeSettings == null) {
        break missingId;
      }

      id = R.id.exit_app;
      Button exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.retry_internet;
      Button retryInternet = ViewBindings.findChildViewById(rootView, id);
      if (retryInternet == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing button is
      // reported before a wrong root type.
      return new ContentMainNoInternetBinding((LinearLayout) rootView, changeSettings, exitApp,
          retryInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
