/*
 * Binds the recently_added layout, whose ConstraintLayout root is also exposed as recentView,
 * along with an ImageView, a LinearLayout and two TextViews. Both inflate overloads lead to bind.
 * bind searches for four child ids in order and stops at the first that is missing. rootView and
 * recentView end up pointing at the same object, so changes made through one show through the
 * other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class RecentlyAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRecent;

  /**
   * Same object as rootView; bind casts the root instead of searching for this view by id.
   */
  @NonNull
  public final ConstraintLayout recentView;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  private RecentlyAddedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llRecent, @NonNull ConstraintLayout recentView,
      @NonNull TextView textViewItem, @NonNull TextView textViewcount2) {
    this.rootView = rootView;
    this.image = image;
    this.llRecent = llRecent;
    this.recentView = recentView;
    this.textViewItem = textViewItem;
    this.textViewcount2 = textViewcount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only provides layout params. With attachToParent true,
   * the parent must be non-null or addView throws.
   */
  @NonNull
  public static RecentlyAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recently_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyAddedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Example: image and ll_recent are found but textViewItem is not. id holds the textViewItem id
    // at the break. The recentView step in between neither reads nor writes id, so it does not
    // affect which name is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step can never take the break. A root that is not a
      // ConstraintLayout throws ClassCastException here, before textViewItem and textViewcount2
      // are checked.
      ConstraintLayout recentView = (ConstraintLayout) rootView;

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

      return new RecentlyAddedBinding((ConstraintLayout) rootView, image, llRecent, recentView,
          textViewItem, textViewcount2);
    }
    // Only a break gets here, and the message names whichever of image, ll_recent, textViewItem or
    // textViewcount2 was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
