/*
 * Wraps the fragment_temp_val layout, a LinearLayout root with three required children, in typed
 * fields. inflate produces the tree and hands it to bind. bind finds forgetpin, profile_image and
 * profile_name by id and constructs the binding only when all three exist. Otherwise it throws,
 * naming the first one absent.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class FragmentTempValBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetpin;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * Private; bind calls it only after all three lookups return non-null views.
   */
  private FragmentTempValBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetpin,
      @NonNull ImageView profileImage, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.forgetpin = forgetpin;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempValBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true it must be
    // non-null, because the root is added with parent.addView.
    View root = inflater.inflate(R.layout.fragment_temp_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempValBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Checked in the order forgetpin, profile_image, profile_name; if forgetpin and profile_name
    // are both missing, forgetpin is reported.
    missingId: {
      id = R.id.forgetpin;
      TextView forgetpin = ViewBindings.findChildViewById(rootView, id);
      if (forgetpin == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree's top view has
      // another type.
      return new FragmentTempValBinding((LinearLayout) rootView, forgetpin, profileImage,
          profileName);
    }
    // id still holds the failing lookup's id, which getResourceName converts to the full name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
