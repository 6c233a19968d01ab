/*
 * Binds the new_home_page_premium_tuple layout, a LinearLayout root holding an image view and a
 * text view, so callers can set the banner image and its text through two final fields. inflate
 * creates the tree and passes its root to bind. bind requires both children and builds the
 * instance only when each is found.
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

public final class NewHomePagePremiumTupleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView textRp;

  private NewHomePagePremiumTupleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView textRp) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.textRp = textRp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomePagePremiumTupleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomePagePremiumTupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_home_page_premium_tuple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomePagePremiumTupleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // If banner_image is missing, textRp is never searched and the error names banner_image. Only
    // when both views exist is the instance built.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.textRp;
      TextView textRp = ViewBindings.findChildViewById(rootView, id);
      if (textRp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new NewHomePagePremiumTupleBinding((LinearLayout) rootView, bannerImage, textRp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
