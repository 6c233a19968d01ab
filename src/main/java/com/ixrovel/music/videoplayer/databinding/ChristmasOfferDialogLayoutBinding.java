/*
 * Binds the christmas_offer_dialog_layout view tree to typed fields: four TextViews, three image
 * views and two LinearLayouts under a LinearLayout root, which is also exposed as
 * christmasDialogRoot. inflate builds the tree and passes its root to bind. bind resolves the nine
 * children by id in declaration order and constructs the binding only when every one is found. A
 * missing child ends the search and raises NullPointerException naming that child's resource id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ChristmasOfferDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClaim;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLater;

  /**
   * Same object as getRoot(); bind assigns it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout christmasDialogRoot;

  @NonNull
  public final LinearLayout clClaim;

  @NonNull
  public final LinearLayout featureContainer;

  /**
   * Declared as AppCompatImageView, so the view with id imageButton in the layout must be that
   * type or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageButton;

  @NonNull
  public final ImageView imgFestive;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ChristmasOfferDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClaim, @NonNull ImageView btnClose, @NonNull TextView btnLater,
      @NonNull LinearLayout christmasDialogRoot, @NonNull LinearLayout clClaim,
      @NonNull LinearLayout featureContainer, @NonNull AppCompatImageView imageButton,
      @NonNull ImageView imgFestive, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.christmasDialogRoot = christmasDialogRoot;
    this.clClaim = clClaim;
    this.featureContainer = featureContainer;
    this.imageButton = imageButton;
    this.imgFestive = imgFestive;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChristmasOfferDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChristmasOfferDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below keeps the bound root as the layout's
    // own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.christmas_offer_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChristmasOfferDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first failure breaks out with id still set to it. So for
    // a layout missing both tvDesc and tvTitle, the message names only tvDesc.
    missingId: {
      id = R.id.btnClaim;
      TextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // only after btnClaim, btnClose and btnLater were found. If one of those is absent, the
      // missing-view error is raised first.
      LinearLayout christmasDialogRoot = (LinearLayout) rootView;

      id = R.id.cl_claim;
      LinearLayout clClaim = ViewBindings.findChildViewById(rootView, id);
      if (clClaim == null) {
        break missingId;
      }

      id = R.id.featureContainer;
      LinearLayout featureContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureContainer == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imgFestive;
      ImageView imgFestive = ViewBindings.findChildViewById(rootView, id);
      if (imgFestive == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChristmasOfferDialogLayoutBinding((LinearLayout) rootView, btnClaim, btnClose,
          btnLater, christmasDialogRoot, clClaim, featureContainer, imageButton, imgFestive, tvDesc,
          tvTitle);
    }
    // getResourceName turns the stored int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
