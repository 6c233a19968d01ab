/*
 * Collects ten views of the notification_item layout, rooted in a FrameLayout, into typed fields,
 * including a CardView and a CheckView from the themelibrary package. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind checks each id in a fixed
 * order and either builds the holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.CheckView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every view in it has
 * been checked for null.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final CardView cardView;

  /**
   * Comes from com.ixrovel.themelibrary.ui. bind only checks that a view of this class is present
   * under check_view.
   */
  @NonNull
  public final CheckView checkView;

  /**
   * A child found by R.id.linearLayout, not the root, which is a FrameLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView seen;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Each argument comes from one lookup in bind. The order matches the fields, and nothing is
   * checked again here.
   */
  private NotificationItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView bigImage, @NonNull CardView cardView, @NonNull CheckView checkView,
      @NonNull LinearLayout linearLayout, @NonNull TextView newTag, @NonNull ImageView playIcon,
      @NonNull TextView seen, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bigImage = bigImage;
    this.cardView = cardView;
    this.checkView = checkView;
    this.linearLayout = linearLayout;
    this.newTag = newTag;
    this.playIcon = playIcon;
    this.seen = seen;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item root rather than parent;
    // attachToParent is applied by the addView below.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // The item is added to parent first and bound second; binding does not depend on whether it
      // is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from arrow through title in field order. For example, if big_image is absent, id
    // holds R.id.big_image at the break, and the eight lookups after it are skipped.
    missingId: {
      id = R.id.arrow;
      // The search covers only descendants of rootView, and the result is cast on assignment, so a
      // view of the wrong class throws a ClassCastException rather than returning null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.seen;
      TextView seen = ViewBindings.findChildViewById(rootView, id);
      if (seen == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // R.id.title also appears in other layouts in this package; the search is scoped to this
      // item's root, so it finds this item's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The view given to bind must be a FrameLayout; any other root type fails at this cast.
      return new NotificationItemBinding((FrameLayout) rootView, arrow, bigImage, cardView,
          checkView, linearLayout, newTag, playIcon, seen, subTitle, title);
    }
    // Reached only by a break. getResourceName turns id into its package:type/name form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
