/*
 * Gives typed access to the views of the pager_item_theme_4 layout: a CustomRelativeLayout root
 * and two ImageViews named circle and imageView5. The inflate overloads build the view tree and
 * pass it to bind. bind can also be called on its own for a view inflated elsewhere. It looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class PagerItemTheme4Binding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Not a separate child: bind fills it by casting the root view, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final CustomRelativeLayout cardView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView imageView5;

  private PagerItemTheme4Binding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout cardView, @NonNull ImageView circle,
      @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circle = circle;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemTheme4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemTheme4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_item_theme_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemTheme4Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    CustomRelativeLayout cardView = (CustomRelativeLayout) rootView;
    int id;
    // Lookups run in the order written. The first null result breaks to the throw, so with both
    // views absent the message names circle, not imageView5.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      return new PagerItemTheme4Binding((CustomRelativeLayout) rootView, cardView, circle,
          imageView5);
    }
    // Turns the numeric id into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
