/*
 * Wraps the inflated select_video_item layout and gives typed access to ten of its child views.
 * Callers get an instance from either inflate method, which inflates the layout and hands the root
 * to bind, or by calling bind on a view they already inflated. bind looks up each child by ID and
 * stops at the first one that is missing. The binding never changes after it is built, and it
 * holds only references into the view tree it was given.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class SelectVideoItemBinding implements ViewBinding {
  /**
   * This is the layout's top view itself and is never looked up by ID, so it can share the
   * CustomRelativeLayout type with relativeLayout and viewforground without clashing. It is
   * reached only through getRoot.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final ImageView thumbnailimageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomRelativeLayout viewforground;

  private SelectVideoItemBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView byfileSize,
      @NonNull CardView cardView, @NonNull TextView creationtime, @NonNull TextView duration,
      @NonNull CheckBox itemCheckView, @NonNull CustomRelativeLayout relativeLayout,
      @NonNull LinearLayout textholder, @NonNull ImageView thumbnailimageView,
      @NonNull TextView title, @NonNull CustomRelativeLayout viewforground) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.itemCheckView = itemCheckView;
    this.relativeLayout = relativeLayout;
    this.textholder = textholder;
    this.thumbnailimageView = thumbnailimageView;
    this.title = title;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not create LayoutParams for the root, so the root's
    // XML width and height take effect only once a caller adds it to a container with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.select_video_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, and each one searches below rootView. When several
      // views are missing, only the first one in this order is named in the exception.
      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.creationtime;
      TextView creationtime = ViewBindings.findChildViewById(rootView, id);
      if (creationtime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckBox itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView;
      ImageView thumbnailimageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewforground;
      CustomRelativeLayout viewforground = ViewBindings.findChildViewById(rootView, id);
      if (viewforground == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a
      // CustomRelativeLayout therefore fails with a ClassCastException, not the missing-view
      // error.
      return new SelectVideoItemBinding((CustomRelativeLayout) rootView, byfileSize, cardView,
          creationtime, duration, itemCheckView, relativeLayout, textholder, thumbnailimageView,
          title, viewforground);
    }
    // getResourceName returns the full package:type/entry name. For example, if only the title
    // view is absent, id still holds R.id.title and the message ends with the package name
    // followed by ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
