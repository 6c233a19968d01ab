/*
 * View-binding holder for the theme_pager_item layout, whose root is a CustomRelativeLayout, with
 * crown and demo images, a CardView and a LinearLayout. inflate inflates detached, optionally adds
 * the view to the parent, then calls bind. bind resolves each required child by ID and throws,
 * naming the first one missing.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.customthemelib.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ThemePagerItemBinding implements ViewBinding {

  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ImageView galleryAppDemoImg;

  @NonNull
  public final CustomRelativeLayout imageHolder;

  @NonNull
  public final CardView imageholder;

  @NonNull
  public final LinearLayout linear;

  private ThemePagerItemBinding(@NonNull CustomRelativeLayout rootView, @NonNull ImageView crown,
      @NonNull ImageView galleryAppDemoImg, @NonNull CustomRelativeLayout imageHolder,
      @NonNull CardView imageholder, @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.crown = crown;
    this.galleryAppDemoImg = galleryAppDemoImg;
    this.imageHolder = imageHolder;
    this.imageholder = imageholder;
    this.linear = linear;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.theme_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the missing view's ID for the message below;
    // a layout without R.id.linear passes the earlier checks and fails naming that resource.
    missingId: {
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.galleryAppDemoImg;
      ImageView galleryAppDemoImg = ViewBindings.findChildViewById(rootView, id);
      if (galleryAppDemoImg == null) {
        break missingId;
      }

      // imageHolder is the root itself rather than a looked-up child, so it can never be the
      // missing view, and rootView and imageHolder refer to the same object; the cast throws
      // ClassCastException if the root is another type.
      CustomRelativeLayout imageHolder = (CustomRelativeLayout) rootView;

      id = R.id.imageholder;
      CardView imageholder = ViewBindings.findChildViewById(rootView, id);
      if (imageholder == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      return new ThemePagerItemBinding((CustomRelativeLayout) rootView, crown, galleryAppDemoImg,
          imageHolder, imageholder, linear);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
