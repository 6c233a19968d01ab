/*
 * Binds the big_widget_rectangle_layout view tree: a RelativeLayout root holding one TextView and
 * seven ImageViews. inflate builds the tree and passes its root to bind, which takes the root as
 * container and then finds each of the eight children by id. Construction succeeds only when every
 * child is present. Otherwise the first absent one, in the order firstline, image1 to image4,
 * placeholder, placeholder1, placeholder2, is named in the thrown NullPointerException.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class BigWidgetRectangleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind sets it by cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView firstline;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView placeholder1;

  @NonNull
  public final ImageView placeholder2;

  private BigWidgetRectangleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView firstline, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView placeholder, @NonNull ImageView placeholder1,
      @NonNull ImageView placeholder2) {
    this.rootView = rootView;
    this.container = container;
    this.firstline = firstline;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.placeholder = placeholder;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigWidgetRectangleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigWidgetRectangleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent-derived layout params apply while the
    // method still gets the layout's own root back. With attachToParent true the root is added
    // afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.big_widget_rectangle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigWidgetRectangleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls to the error path. There, id
    // still holds the id of the lookup that just failed, for example image3 when firstline, image1
    // and image2 were found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.firstline;
      TextView firstline = ViewBindings.findChildViewById(rootView, id);
      if (firstline == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder1;
      ImageView placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      ImageView placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      return new BigWidgetRectangleLayoutBinding((RelativeLayout) rootView, container, firstline,
          image1, image2, image3, image4, placeholder, placeholder1, placeholder2);
    }
    // Turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
