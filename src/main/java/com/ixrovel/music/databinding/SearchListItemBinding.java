/*
 * Binds one row of the search_list_item layout, whose root is a CustomRelativeLayout, into ten
 * typed child fields. These are the duration, line and title TextViews, an image, a checkbox, a
 * menu icon and three LinearLayout containers. inflate builds the row and optionally attaches it;
 * bind then looks up all ten children by id in the order of the fields. It stops at the first one
 * not found and throws a NullPointerException naming its resource. A successful bind therefore
 * leaves every public field non-null, each referring to a view in the tree it was built from.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.crosspromotion.ui.RoundRectCornerImageView;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleText;

  private SearchListItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView duration, @NonNull RoundRectCornerImageView image,
      @NonNull CheckBox itemCheckView, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout mainView, @NonNull ImageView menu, @NonNull LinearLayout textholder,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.duration = duration;
    this.image = image;
    this.itemCheckView = itemCheckView;
    this.line1 = line1;
    this.line2 = line2;
    this.mainView = mainView;
    this.menu = menu;
    this.textholder = textholder;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the row is returned unattached.
   */
  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here. Attaching is done by
    // the addView call, so a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For instance, a row lacking item_check_view reports that name even though
    // duration and image were found.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckBox itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the inflated or passed-in
      // root to be a CustomRelativeLayout.
      return new SearchListItemBinding((CustomRelativeLayout) rootView, duration, image,
          itemCheckView, line1, line2, mainView, menu, textholder, titleContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
