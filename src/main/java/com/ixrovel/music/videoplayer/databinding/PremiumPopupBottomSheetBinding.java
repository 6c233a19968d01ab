/*
 * Binds the premium_popup_bottom_sheet layout, rooted in a CustomRelativeLayout, to eleven typed
 * child fields. These include a Button, an ImageView, two LinearLayouts, an AppProgressWheel and
 * several TextViews. Both inflate overloads pass the new root to bind. bind looks each ID up in
 * order, builds the holder only if all are present, and otherwise throws naming the first missing
 * ID.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class PremiumPopupBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomRelativeLayout fullPrice;

  /**
   * Must be an AppProgressWheel in the layout; the generic lookup result is cast when assigned, so
   * a view of another class throws ClassCastException in bind.
   */
  @NonNull
  public final AppProgressWheel loader;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView onetimePrice;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView savePercent;

  @NonNull
  public final TextView showPrice;

  /**
   * Called only from bind after all eleven lookups succeed, which guarantees the non-null
   * annotations hold.
   */
  private PremiumPopupBottomSheetBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView cancel, @NonNull LinearLayout content,
      @NonNull CustomRelativeLayout fullPrice, @NonNull AppProgressWheel loader,
      @NonNull TextView offer, @NonNull TextView offerName, @NonNull TextView onetimePrice,
      @NonNull LinearLayout save, @NonNull TextView savePercent, @NonNull TextView showPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cancel = cancel;
    this.content = content;
    this.fullPrice = fullPrice;
    this.loader = loader;
    this.offer = offer;
    this.offerName = offerName;
    this.onetimePrice = onetimePrice;
    this.save = save;
    this.savePercent = savePercent;
    this.showPrice = showPrice;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPopupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPopupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root; when attaching is
    // requested, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.premium_popup_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPopupBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id naming that view. Example: if loader is
    // absent, btn_continue, cancel, content and full_price are found, and the exception names
    // loader.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Other layouts also use full_price, but the search runs only beneath this rootView, so only
      // a matching view in this layout is returned.
      id = R.id.full_price;
      CustomRelativeLayout fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.loader;
      // The assignment casts the generic result to AppProgressWheel; a view with this ID of a
      // different class fails here with ClassCastException rather than reaching the null check.
      AppProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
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

      // Casts the root only after every child is found; a root of another type throws
      // ClassCastException here.
      return new PremiumPopupBottomSheetBinding((CustomRelativeLayout) rootView, btnContinue,
          cancel, content, fullPrice, loader, offer, offerName, onetimePrice, save, savePercent,
          showPrice);
    }
    // Reached only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
