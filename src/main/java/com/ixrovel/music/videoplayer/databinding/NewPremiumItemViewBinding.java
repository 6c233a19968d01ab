/*
 * Wraps the new_premium_item_view layout, rooted in a ConstraintLayout, and exposes thirteen child
 * views as final fields: images, price and label texts, and container layouts. Callers go through
 * inflate or bind. bind resolves the children in the order the fields are declared and stops at
 * the first absent id, throwing with its resource name; otherwise it passes every view to the
 * private constructor. Each instance therefore holds all thirteen views or is never created.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NewPremiumItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkItem;

  @NonNull
  public final RelativeLayout fullPrice;

  @NonNull
  public final ImageView iconCrown;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView onetimePrice;

  @NonNull
  public final TextView packName;

  /**
   * Despite the name, this is a child RelativeLayout found by id, not the binding's root, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView recurringText;

  /**
   * A LinearLayout container; the percentage text itself sits in the separate savePercent
   * TextView.
   */
  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView savePercent;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final LinearLayout spOffer;

  @NonNull
  public final TextView tvMsg;

  /**
   * Thirteen positional parameters, many of them TextView, so swapping two arguments in the call
   * from bind would still compile but wire the wrong views to the fields.
   */
  private NewPremiumItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkItem, @NonNull RelativeLayout fullPrice, @NonNull ImageView iconCrown,
      @NonNull TextView offerName, @NonNull TextView onetimePrice, @NonNull TextView packName,
      @NonNull RelativeLayout parentView, @NonNull TextView recurringText,
      @NonNull LinearLayout save, @NonNull TextView savePercent, @NonNull TextView showPrice,
      @NonNull LinearLayout spOffer, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.fullPrice = fullPrice;
    this.iconCrown = iconCrown;
    this.offerName = offerName;
    this.onetimePrice = onetimePrice;
    this.packName = packName;
    this.parentView = parentView;
    this.recurringText = recurringText;
    this.save = save;
    this.savePercent = savePercent;
    this.showPrice = showPrice;
    this.spOffer = spOffer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPremiumItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the caller receives a detached view and must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPremiumItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own ConstraintLayout, then attaches
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.new_premium_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPremiumItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.checkItem;
      ImageView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.full_price;
      RelativeLayout fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.icon_crown;
      ImageView iconCrown = ViewBindings.findChildViewById(rootView, id);
      if (iconCrown == null) {
        break missingId;
      }

      id = R.id.offer_name;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.onetime_price;
      TextView onetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (onetimePrice == null) {
        break missingId;
      }

      id = R.id.packName;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.recurring_text;
      TextView recurringText = ViewBindings.findChildViewById(rootView, id);
      if (recurringText == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_percent;
      TextView savePercent = ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        break missingId;
      }

      id = R.id.show_price;
      TextView showPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPrice == null) {
        break missingId;
      }

      id = R.id.sp_offer;
      LinearLayout spOffer = ViewBindings.findChildViewById(rootView, id);
      if (spOffer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Cast to the declared root type; a differently rooted view that passes all thirteen lookups
      // fails here with ClassCastException.
      return new NewPremiumItemViewBinding((ConstraintLayout) rootView, checkItem, fullPrice,
          iconCrown, offerName, onetimePrice, packName, parentView, recurringText, save,
          savePercent, showPrice, spOffer, tvMsg);
    }
    // Builds the message from the id recorded just before the failed lookup, so exactly one
    // missing view is named even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
