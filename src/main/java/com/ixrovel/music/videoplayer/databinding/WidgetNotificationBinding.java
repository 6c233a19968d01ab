/*
 * Binds the widget_notification layout to typed fields. inflate builds the view tree from that
 * resource and passes its root to bind. bind looks up each required child by ID and either returns
 * a binding holding all of them or throws, naming the first ID it could not find. Callers then
 * reach the views through the public final fields, and getRoot returns the RelativeLayout at the
 * top of the tree.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * The constructor is private, so instances come only from bind, after every field has been found.
 */
public final class WidgetNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout openDownloads;

  @NonNull
  public final LinearLayout openHome;

  @NonNull
  public final LinearLayout openMusic;

  @NonNull
  public final LinearLayout openSite;

  @NonNull
  public final RelativeLayout topView;

  private WidgetNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView close, @NonNull LinearLayout openDownloads,
      @NonNull LinearLayout openHome, @NonNull LinearLayout openMusic,
      @NonNull LinearLayout openSite, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.close = close;
    this.openDownloads = openDownloads;
    this.openHome = openHome;
    this.openMusic = openMusic;
    this.openSite = openSite;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching happens separately below. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.widget_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the missing ID.
    // Lookups run in the written order: if close and top_view are both absent, the message names
    // close. ViewBindings searches only the root's children, so a root that is not a ViewGroup
    // finds nothing and fails on app_icon.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.open_downloads;
      LinearLayout openDownloads = ViewBindings.findChildViewById(rootView, id);
      if (openDownloads == null) {
        break missingId;
      }

      id = R.id.open_home;
      LinearLayout openHome = ViewBindings.findChildViewById(rootView, id);
      if (openHome == null) {
        break missingId;
      }

      id = R.id.open_music;
      LinearLayout openMusic = ViewBindings.findChildViewById(rootView, id);
      if (openMusic == null) {
        break missingId;
      }

      id = R.id.open_site;
      LinearLayout openSite = ViewBindings.findChildViewById(rootView, id);
      if (openSite == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here even when every child was found.
      return new WidgetNotificationBinding((RelativeLayout) rootView, appIcon, close, openDownloads,
          openHome, openMusic, openSite, topView);
    }
    // This point is reached only through a break, and getResourceName expands id into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
