/*
 * Binds the pager_item_theme_3 layout, whose CustomRelativeLayout root doubles as the public
 * cardView field, plus one ImageView child. bind casts the root, looks up imageView5 by id, and
 * throws with the resource name of that id when it cannot be found.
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

public final class PagerItemTheme3Binding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * The same object as getRoot(), because bind fills it by casting rootView instead of searching
   * for a child.
   */
  @NonNull
  public final CustomRelativeLayout cardView;

  /**
   * Typed as ImageView, like the theme 1 and theme 2 bindings, rather than the
   * RoundCornerImageView used by PagerItemBinding.
   */
  @NonNull
  public final ImageView imageView5;

  private PagerItemTheme3Binding(@NonNull CustomRelativeLayout rootView,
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
  public static PagerItemTheme3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item_theme_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemTheme3Binding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root of another type fails with ClassCastException
    // before imageView5 is checked.
    CustomRelativeLayout cardView = (CustomRelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView5;
      // A null result here means the image child is absent, and control skips the constructor
      // call.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      return new PagerItemTheme3Binding((CustomRelativeLayout) rootView, cardView, imageView5);
    }
    // Reached only when imageView5 was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
