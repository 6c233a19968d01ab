/*
 * Binds the pager_item layout, whose CustomRelativeLayout root is exposed both through getRoot and
 * as the public cardView field, along with one RoundCornerImageView child. bind casts the root
 * first and then looks up imageView5, throwing with that id's resource name when it is absent.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class PagerItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * The root itself, not a child: bind assigns it by casting rootView, so cardView and getRoot()
   * return the same object.
   */
  @NonNull
  public final CustomRelativeLayout cardView;

  @NonNull
  public final RoundCornerImageView imageView5;

  private PagerItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout cardView, @NonNull RoundCornerImageView imageView5) {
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
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
    // before imageView5 is searched for.
    CustomRelativeLayout cardView = (CustomRelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView5;
      // A null result means no view with id imageView5 exists under the root. The break leaves id
      // set so the message can name it.
      RoundCornerImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      return new PagerItemBinding((CustomRelativeLayout) rootView, cardView, imageView5);
    }
    // id can only be imageView5 here, since that is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
