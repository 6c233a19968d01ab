/*
 * Binds one row of the sdcardsongitem layout: a LinearLayout holding a rounded image, a menu
 * ImageView and two TextViews. inflate builds the row, optionally adds it to a parent, and passes
 * its root to bind, which fetches the four children by id in a fixed order. The first child not
 * found stops the search and raises a NullPointerException carrying that child's resource name. A
 * caller therefore never gets a binding with a null field.
 */
package com.ixrovel.music.databinding;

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

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class SdcardsongitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  private SdcardsongitemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView image, @NonNull ImageView menu, @NonNull TextView textViewItem,
      @NonNull TextView textViewcount2) {
    this.rootView = rootView;
    this.image = image;
    this.menu = menu;
    this.textViewItem = textViewItem;
    this.textViewcount2 = textViewcount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdcardsongitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardsongitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdcardsongitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdcardsongitemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. For example, if image and menu are found but textViewItem is
    // not, the break leaves id equal to R.id.textViewItem and the message names that resource.
    int id;
    missingId: {
      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewcount2;
      TextView textViewcount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewcount2 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-id error.
      return new SdcardsongitemBinding((LinearLayout) rootView, image, menu, textViewItem,
          textViewcount2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
