/*
 * Gives typed access to the twelve views of lto_exit_dialog under a ConstraintLayout root: price
 * and offer texts, two buttons as text views, icons, a progress wheel and two plain views. Callers
 * get a binding from inflate, which always ends in bind, or from bind on an existing root. bind
 * checks every id in declaration order. It returns only when all are present and otherwise throws
 * with the first missing id. The fields are final, so a binding always points at the views of the
 * one root it was made from.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class LtoExitDialogBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as the ConstraintLayout produced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetPremium;

  @NonNull
  public final ImageView dialogCancel;

  /**
   * Typed as plain View, so the layout may use any view class under this id; only its absence
   * fails bind.
   */
  @NonNull
  public final View imgCard;

  @NonNull
  public final ImageView ivPremiumIcon;

  @NonNull
  public final TextView noThx;

  /**
   * A custom widget from this library. The view under progressLoader must be this class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppProgressWheel progressLoader;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View like imgCard, so any view class is accepted under view_offer_ends.
   */
  @NonNull
  public final View viewOfferEnds;

  private LtoExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetPremium,
      @NonNull ImageView dialogCancel, @NonNull View imgCard, @NonNull ImageView ivPremiumIcon,
      @NonNull TextView noThx, @NonNull AppProgressWheel progressLoader,
      @NonNull TextView tvActualPrice, @NonNull TextView tvDiscount, @NonNull TextView tvOffer,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View viewOfferEnds) {
    this.rootView = rootView;
    this.btnGetPremium = btnGetPremium;
    this.dialogCancel = dialogCancel;
    this.imgCard = imgCard;
    this.ivPremiumIcon = ivPremiumIcon;
    this.noThx = noThx;
    this.progressLoader = progressLoader;
    this.tvActualPrice = tvActualPrice;
    this.tvDiscount = tvDiscount;
    this.tvOffer = tvOffer;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewOfferEnds = viewOfferEnds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtoExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtoExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // still returns the root itself. The manual addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lto_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtoExitDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnGetPremium;
      TextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.imgCard;
      // No cast applies at this assignment because the local is a View, so this check only catches
      // an absent id.
      View imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // Resource ids here mix styles: iv_premium_icon, tv_title and view_offer_ends are snake case
      // while the fields are camel case, so renaming in the layout must use the id form.
      id = R.id.iv_premium_icon;
      ImageView ivPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumIcon == null) {
        break missingId;
      }

      id = R.id.noThx;
      TextView noThx = ViewBindings.findChildViewById(rootView, id);
      if (noThx == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      // The generic lookup is cast to AppProgressWheel at this assignment. A different view class
      // here throws ClassCastException rather than the missing-view exception.
      AppProgressWheel progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_offer_ends;
      View viewOfferEnds = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferEnds == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only after all twelve
      // children were found.
      return new LtoExitDialogBinding((ConstraintLayout) rootView, btnGetPremium, dialogCancel,
          imgCard, ivPremiumIcon, noThx, progressLoader, tvActualPrice, tvDiscount, tvOffer,
          tvPrice, tvTitle, viewOfferEnds);
    }
    // For example, if every view up to noThx resolves and progressLoader does not, id is
    // R.id.progressLoader and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
