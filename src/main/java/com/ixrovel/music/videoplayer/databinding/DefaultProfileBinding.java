/*
 * Binds the default_profile layout, a ConstraintLayout root with two required children: a profile
 * ImageView and a LinearLayout named item_circle. inflate builds the view tree and passes it to
 * bind. bind looks up default_profile_img first, then item_circle, and throws a
 * NullPointerException naming the first one absent. Otherwise it returns an instance with both
 * fields set.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class DefaultProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultProfileImg;

  /**
   * A LinearLayout child found by id, distinct from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemCircle;

  private DefaultProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultProfileImg, @NonNull LinearLayout itemCircle) {
    this.rootView = rootView;
    this.defaultProfileImg = defaultProfileImg;
    this.itemCircle = itemCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the view is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.default_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id. With
    // default_profile_img absent, item_circle is never searched.
    missingId: {
      id = R.id.default_profile_img;
      ImageView defaultProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultProfileImg == null) {
        break missingId;
      }

      id = R.id.item_circle;
      LinearLayout itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast here, so a non-ConstraintLayout
      // root throws ClassCastException at this point.
      return new DefaultProfileBinding((ConstraintLayout) rootView, defaultProfileImg, itemCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
