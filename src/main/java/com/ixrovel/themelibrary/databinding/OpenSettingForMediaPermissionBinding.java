/*
 * Wraps the open_setting_for_media_permission layout in an object holding its root
 * CustomRelativeLayout and four TextViews as final fields. Either inflate overload builds the view
 * tree and hands the root to bind. bind looks up each child by id and passes them all to the
 * private constructor, so every instance has all five references set. bind can also wrap a tree
 * inflated elsewhere, and it throws rather than return a partial binding.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class OpenSettingForMediaPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CustomRelativeLayout; bind casts the view passed in to this type, so
   * a root of any other class ends in ClassCastException.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView openSettingsButton;

  @NonNull
  public final TextView tvPermissionText;

  private OpenSettingForMediaPermissionBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView content, @NonNull TextView notNow, @NonNull TextView openSettingsButton,
      @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.content = content;
    this.notNow = notNow;
    this.openSettingsButton = openSettingsButton;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSettingForMediaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSettingForMediaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so the root's layout params
    // are built from it, and addView below does the attaching; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.open_setting_for_media_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSettingForMediaPermissionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first missing child ends the block with id still set to
    // it: if content is found but not_now is not, the message names not_now and later ids are
    // never checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.open_settings_button;
      TextView openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      return new OpenSettingForMediaPermissionBinding((CustomRelativeLayout) rootView, content,
          notNow, openSettingsButton, tvPermissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
