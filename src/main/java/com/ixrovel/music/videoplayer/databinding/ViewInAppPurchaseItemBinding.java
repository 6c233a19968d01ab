/*
 * Binds the view_in_app_purchase_item layout to nine typed fields: a strike-through container, a
 * guideline, four text views, a price container, a radio button, and the root itself as
 * parentView. inflate produces the tree and passes it to bind, which can also bind an existing
 * tree. bind checks eight child ids in order and builds the binding only when every one is
 * present. A missing child raises a NullPointerException naming the first absent resource, and a
 * root other than a ConstraintLayout raises ClassCastException.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ViewInAppPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout frmlStrikeThrough;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView onetimePrice;

  @NonNull
  public final TextView packName;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final TextView tvRecommended;

  private ViewInAppPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout frmlStrikeThrough, @NonNull Guideline guideline,
      @NonNull TextView onetimePrice, @NonNull TextView packName,
      @NonNull ConstraintLayout parentView, @NonNull LinearLayout priceLayout,
      @NonNull RadioButton radioButton, @NonNull TextView showPrice,
      @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.frmlStrikeThrough = frmlStrikeThrough;
    this.guideline = guideline;
    this.onetimePrice = onetimePrice;
    this.packName = packName;
    this.parentView = parentView;
    this.priceLayout = priceLayout;
    this.radioButton = radioButton;
    this.showPrice = showPrice;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInAppPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied to the root, and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInAppPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater so the view passed to bind stays the
    // layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_in_app_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInAppPurchaseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each step sets id first, so a break leaves it at the missing view. If both guideline and
    // radioButton were absent, the error would name guideline because it is checked earlier.
    missingId: {
      id = R.id.frmlStrikeThrough;
      RelativeLayout frmlStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (frmlStrikeThrough == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Resource ids with underscores, such as onetime_price and show_price, map to camel-case
      // locals and fields.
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

      // Taken by cast because the child search never matches rootView itself.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.show_price;
      TextView showPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPrice == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      return new ViewInAppPurchaseItemBinding((ConstraintLayout) rootView, frmlStrikeThrough,
          guideline, onetimePrice, packName, parentView, priceLayout, radioButton, showPrice,
          tvRecommended);
    }
    // The message carries the full package:type/entry resource name of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
