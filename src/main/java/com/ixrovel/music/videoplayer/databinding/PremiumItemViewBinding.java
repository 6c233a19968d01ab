/*
 * Binds the premium_item_view layout to typed fields. Ten children are found by ID, and parentView
 * is simply the root itself. Both inflate overloads feed bind, which checks each ID in order and
 * throws naming the first one that is absent. getRoot and parentView return the same
 * CustomRelativeLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PremiumItemViewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout fullPrice;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView onetimePriceNew;

  @NonNull
  public final TextView packName;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking up a child by ID.
   */
  @NonNull
  public final CustomRelativeLayout parentView;

  @NonNull
  public final TextView recurringText;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView savePercent;

  @NonNull
  public final TextView showPriceNew;

  @NonNull
  public final LinearLayout spOffer;

  @NonNull
  public final TextView tvMsg;

  /**
   * Reached only from bind once every lookup has succeeded, so all twelve fields are non-null.
   */
  private PremiumItemViewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout fullPrice, @NonNull TextView offerName,
      @NonNull TextView onetimePriceNew, @NonNull TextView packName,
      @NonNull CustomRelativeLayout parentView, @NonNull TextView recurringText,
      @NonNull LinearLayout save, @NonNull TextView savePercent, @NonNull TextView showPriceNew,
      @NonNull LinearLayout spOffer, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.fullPrice = fullPrice;
    this.offerName = offerName;
    this.onetimePriceNew = onetimePriceNew;
    this.packName = packName;
    this.parentView = parentView;
    this.recurringText = recurringText;
    this.save = save;
    this.savePercent = savePercent;
    this.showPriceNew = showPriceNew;
    this.spOffer = spOffer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root, not the parent, is returned; attaching happens
    // separately, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.premium_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and a null result breaks to the throw with id still set to the
    // missing ID. Example: if save is absent, full_price, offer_name, onetime_price_new, packName
    // and recurring_text succeed, and the error names save.
    missingId: {
      id = R.id.full_price;
      CustomRelativeLayout fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.offer_name;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.onetime_price_new;
      TextView onetimePriceNew = ViewBindings.findChildViewById(rootView, id);
      if (onetimePriceNew == null) {
        break missingId;
      }

      // packName and tvMsg are IDs written in camelCase and must match the layout's IDs exactly as
      // written, unlike the snake_case IDs around them.
      id = R.id.packName;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      // No lookup or null check here; because the cast sits midway, a root that is not a
      // CustomRelativeLayout throws ClassCastException before recurring_text and later IDs are
      // checked.
      CustomRelativeLayout parentView = (CustomRelativeLayout) rootView;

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

      id = R.id.show_price_new;
      TextView showPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (showPriceNew == null) {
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

      return new PremiumItemViewBinding((CustomRelativeLayout) rootView, fullPrice, offerName,
          onetimePriceNew, packName, parentView, recurringText, save, savePercent, showPriceNew,
          spOffer, tvMsg);
    }
    // Converts the int ID held in id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
