/*
 * Binds the pager_item_theme_6 layout, whose CustomRelativeLayout root holds one required
 * ImageView, imageView5. inflate builds the tree and hands it to bind. bind casts the root, checks
 * that the image exists and either returns the wrapper or throws naming the missing id.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PagerItemTheme6Binding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final CustomRelativeLayout cardView;

  @NonNull
  public final ImageView imageView5;

  private PagerItemTheme6Binding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout cardView, @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemTheme6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemTheme6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params. It never attaches, which is why a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pager_item_theme_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemTheme6Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    CustomRelativeLayout cardView = (CustomRelativeLayout) rootView;
    int id;
    // Only imageView5 is looked up, so it is the only id the failure message can name.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // A root that is not a CustomRelativeLayout fails here with a ClassCastException instead of
      // the missing-view message.
      return new PagerItemTheme6Binding((CustomRelativeLayout) rootView, cardView, imageView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
