/*
 * Binds the color_grid_item layout: its CustomRelativeLayout root, also exposed as holderimg, plus
 * a CardView and an ImageView found by ID. inflate inflates without attaching, adds the root to
 * the parent when asked, and passes it to bind. bind checks card_view, casts the root, then checks
 * image, and throws naming the first missing ID.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class ColorGridItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CustomRelativeLayout holderimg;

  @NonNull
  public final ImageView image;

  private ColorGridItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CustomRelativeLayout holderimg,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.holderimg = holderimg;
    this.image = image;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a wrong root type surfaces as
      // ClassCastException only after card_view has been found and before image is checked.
      CustomRelativeLayout holderimg = (CustomRelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and holderimg refer to the
      // same object.
      return new ColorGridItemBinding((CustomRelativeLayout) rootView, cardView, holderimg, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
