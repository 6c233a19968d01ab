/*
 * Binds the how-to-use pager item, whose CustomRelativeLayout root holds an ImageView. imageHolder
 * is not looked up by id: it is the root view itself, so imageHolder and getRoot() return the same
 * object. Only imageView is resolved by id, and if it is absent, a NullPointerException names that
 * id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class HowToUseViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout imageHolder;

  @NonNull
  public final ImageView imageView;

  private HowToUseViewpagerItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout imageHolder, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageHolder = imageHolder;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent's type without being attached. Attaching is done
    // by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.how_to_use_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseViewpagerItemBinding bind(@NonNull View rootView) {
    // Because this cast runs first, a root that is not a CustomRelativeLayout throws
    // ClassCastException before the imageView lookup runs.
    CustomRelativeLayout imageHolder = (CustomRelativeLayout) rootView;

    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HowToUseViewpagerItemBinding((CustomRelativeLayout) rootView, imageHolder,
        imageView);
  }
}
