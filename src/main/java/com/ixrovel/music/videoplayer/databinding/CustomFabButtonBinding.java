/*
 * Binds the custom_fab_button layout, a ConstraintLayout root containing a close icon, a crown
 * image and a nested ConstraintLayout. inflate builds the tree and bind resolves those three
 * children in that order. bind throws a NullPointerException naming the first one missing, so a
 * returned instance always has all three fields set.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class CustomFabButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView crown;

  /**
   * A second ConstraintLayout found by id inside the root, separate from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutCrown;

  private CustomFabButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView crown, @NonNull ConstraintLayout layoutCrown) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.crown = crown;
    this.layoutCrown = layoutCrown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached, then adds the view when
    // attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_fab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFabButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup. If crown is absent, close_icon has already been found, the
    // block breaks there, and layout_crown is not searched.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.layout_crown;
      ConstraintLayout layoutCrown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrown == null) {
        break missingId;
      }

      // The root is cast only after the three lookups pass, so missing children are reported
      // before a wrong root type.
      return new CustomFabButtonBinding((ConstraintLayout) rootView, closeIcon, crown, layoutCrown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
