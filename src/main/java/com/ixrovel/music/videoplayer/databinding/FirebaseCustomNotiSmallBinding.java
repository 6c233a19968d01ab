/*
 * Binds the small custom notification layout, whose RelativeLayout root holds an app header
 * (layout and name), two images, and title and body text. The inflate overloads inflate the layout
 * resource and pass the root to bind. bind resolves six child ids in order, stops at the first one
 * absent under the root, and throws with its resource name; otherwise it builds an immutable
 * holder. Callers then read the public fields to fill in the notification's views.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * The same image_view id is also used by the large notification binding; each binding searches
 * only the tree it is given, so the two never conflict.
 */
public final class FirebaseCustomNotiSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewParent;

  private FirebaseCustomNotiSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appLayout, @NonNull TextView appName, @NonNull ImageView imageView,
      @NonNull ImageView largeIcon, @NonNull TextView tvBody, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewParent) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.appName = appName;
    this.imageView = imageView;
    this.largeIcon = largeIcon;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirebaseCustomNotiSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added as parent's last child after inflation, so
   * parent must not be null in that case.
   */
  @NonNull
  public static FirebaseCustomNotiSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.firebase_custom_noti_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebaseCustomNotiSmallBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports whichever id failed first.
    int id;
    // Lookups run in this order: app_layout, app_name, image_view, large_icon, tv_body, tv_title;
    // if both tv_body and tv_title are missing, the error names tv_body.
    missingId: {
      id = R.id.app_layout;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.large_icon;
      ImageView largeIcon = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Done after all lookups succeed and cannot fail except through the cast, which needs a
      // RelativeLayout root.
      RelativeLayout viewParent = (RelativeLayout) rootView;

      return new FirebaseCustomNotiSmallBinding((RelativeLayout) rootView, appLayout, appName,
          imageView, largeIcon, tvBody, tvTitle, viewParent);
    }
    // getResourceName gives the full package:type/name string, which makes the missing view
    // identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
