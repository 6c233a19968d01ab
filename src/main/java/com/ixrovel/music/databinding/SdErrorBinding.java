/*
 * Binds the sd_error layout's ImageView and TextView into typed fields. Unlike the usual inflate,
 * it adds the layout's views straight into a parent the caller supplies and then binds that parent
 * as the root. getRoot therefore returns the parent that was passed in, not a view created here.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SdErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sdIcon;

  @NonNull
  public final TextView sdMessage;

  private SdErrorBinding(@NonNull View rootView, @NonNull ImageView sdIcon,
      @NonNull TextView sdMessage) {
    this.rootView = rootView;
    this.sdIcon = sdIcon;
    this.sdMessage = sdMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated views to
    // parent, so bind searches parent's children for the two ids. If either is absent, the
    // NullPointerException names the missing id.
    inflater.inflate(R.layout.sd_error, parent);
    return bind(parent);
  }

  @NonNull
  public static SdErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sd_icon;
      ImageView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      id = R.id.sd_message;
      TextView sdMessage = ViewBindings.findChildViewById(rootView, id);
      if (sdMessage == null) {
        break missingId;
      }

      return new SdErrorBinding(rootView, sdIcon, sdMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
