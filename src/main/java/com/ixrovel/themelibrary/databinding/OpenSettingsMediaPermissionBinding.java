/*
 * Wraps the open_settings_media_permission layout, whose root is a LinearLayout, together with two
 * TextViews found under it. inflate builds the view tree and passes the root to bind. bind fills
 * the fields through the private constructor or throws, so a returned instance never lacks a view.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class OpenSettingsMediaPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allFileAccess;

  @NonNull
  public final TextView mediaPermission;

  private OpenSettingsMediaPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allFileAccess, @NonNull TextView mediaPermission) {
    this.rootView = rootView;
    this.allFileAccess = allFileAccess;
    this.mediaPermission = mediaPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSettingsMediaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSettingsMediaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_settings_media_permission, parent, false);
    // Attaching happens here rather than in the inflater; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSettingsMediaPermissionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // If all_file_access is present but media_permission is not, id holds R.id.media_permission
    // when the break happens, so that name goes into the message.
    missingId: {
      id = R.id.all_file_access;
      TextView allFileAccess = ViewBindings.findChildViewById(rootView, id);
      if (allFileAccess == null) {
        break missingId;
      }

      id = R.id.media_permission;
      TextView mediaPermission = ViewBindings.findChildViewById(rootView, id);
      if (mediaPermission == null) {
        break missingId;
      }

      return new OpenSettingsMediaPermissionBinding((LinearLayout) rootView, allFileAccess,
          mediaPermission);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
