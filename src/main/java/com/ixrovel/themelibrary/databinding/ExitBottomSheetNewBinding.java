/*
 * Holds direct, typed references to the views of the exit_bottom_sheet_new layout, so callers
 * avoid repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves twenty-five child views by ID in a fixed order and builds the instance only when all of
 * them are found. Otherwise it throws an exception naming the first absent ID. After construction
 * every reference is final and never changes.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * ExitBottomSheetNewBinding class
 */
public final class ExitBottomSheetNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot, and it must be
   * a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  /**
   * Typed as a ConstraintLayout Group, a helper that bind looks up by ID like any child view;
   * groupShare, insta and whatsapp are bound the same way.
   */
  @NonNull
  public final Group discord;

  /**
   * The binding only stores this FrameLayout and puts nothing into it.
   */
  @NonNull
  public final FrameLayout exitAdContainer;

  /**
   * A ConstraintLayout Flow helper, resolved by its ID in the same way as the Group fields.
   */
  @NonNull
  public final Flow flowGroup;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final ImageView imgDiscord;

  @NonNull
  public final ImageView imgExitApp;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgStay;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final Group insta;

  /**
   * Bound as a plain View, so only View-level methods are available without a cast; viewDivider,
   * viewDrag, viewExitApp and viewStay are plain Views as well.
   */
  @NonNull
  public final View mediaBg;

  @NonNull
  public final TextView tvChooseAnOption;

  @NonNull
  public final TextView tvDiscord;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvInsta;

  @NonNull
  public final TextView tvLeavingSoSoon;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDrag;

  @NonNull
  public final View viewExitApp;

  @NonNull
  public final View viewStay;

  @NonNull
  public final Group whatsapp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checking and just stores each reference.
   */
  private ExitBottomSheetNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cross,
      @NonNull Group discord, @NonNull FrameLayout exitAdContainer, @NonNull Flow flowGroup,
      @NonNull Group groupShare, @NonNull ImageView imgDiscord, @NonNull ImageView imgExitApp,
      @NonNull ImageView imgInsta, @NonNull ImageView imgStay, @NonNull ImageView imgWhatsapp,
      @NonNull Group insta, @NonNull View mediaBg, @NonNull TextView tvChooseAnOption,
      @NonNull TextView tvDiscord, @NonNull TextView tvExitApp, @NonNull TextView tvInsta,
      @NonNull TextView tvLeavingSoSoon, @NonNull TextView tvShare, @NonNull TextView tvStay,
      @NonNull TextView tvWhatsapp, @NonNull View viewDivider, @NonNull View viewDrag,
      @NonNull View viewExitApp, @NonNull View viewStay, @NonNull Group whatsapp) {
    this.rootView = rootView;
    this.cross = cross;
    this.discord = discord;
    this.exitAdContainer = exitAdContainer;
    this.flowGroup = flowGroup;
    this.groupShare = groupShare;
    this.imgDiscord = imgDiscord;
    this.imgExitApp = imgExitApp;
    this.imgInsta = imgInsta;
    this.imgStay = imgStay;
    this.imgWhatsapp = imgWhatsapp;
    this.insta = insta;
    this.mediaBg = mediaBg;
    this.tvChooseAnOption = tvChooseAnOption;
    this.tvDiscord = tvDiscord;
    this.tvExitApp = tvExitApp;
    this.tvInsta = tvInsta;
    this.tvLeavingSoSoon = tvLeavingSoSoon;
    this.tvShare = tvShare;
    this.tvStay = tvStay;
    this.tvWhatsapp = tvWhatsapp;
    this.viewDivider = viewDivider;
    this.viewDrag = viewDrag;
    this.viewExitApp = viewExitApp;
    this.viewStay = viewStay;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ExitBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards, so the returned root is the
   * layout's own root view and never the parent; passing a parent still lets the inflater build
   * layout parameters for it.
   */
  @NonNull
  public static ExitBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_bottom_sheet_new, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so the views are already inside parent when the lookups
      // run; parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose descendants carry these IDs, not only on roots
   * produced by inflate.
   */
  @NonNull
  public static ExitBottomSheetNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path, and id always holds
    // the last ID tried, so after a break it names the missing view; for example, if cross is
    // found but discord is not, id equals R.id.discord when the block is left.
    missingId: {
      id = R.id.cross;
      // If a view of another type carried this ID, the assignment to ImageView would throw
      // ClassCastException here instead of yielding null.
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.discord;
      Group discord = ViewBindings.findChildViewById(rootView, id);
      if (discord == null) {
        break missingId;
      }

      id = R.id.exit_ad_container;
      FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitAdContainer == null) {
        break missingId;
      }

      id = R.id.flowGroup;
      Flow flowGroup = ViewBindings.findChildViewById(rootView, id);
      if (flowGroup == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.img_discord;
      ImageView imgDiscord = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscord == null) {
        break missingId;
      }

      id = R.id.img_exit_app;
      ImageView imgExitApp = ViewBindings.findChildViewById(rootView, id);
      if (imgExitApp == null) {
        break missingId;
      }

      id = R.id.img_insta;
      ImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.img_stay;
      ImageView imgStay = ViewBindings.findChildViewById(rootView, id);
      if (imgStay == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.insta;
      Group insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.mediaBg;
      View mediaBg = ViewBindings.findChildViewById(rootView, id);
      if (mediaBg == null) {
        break missingId;
      }

      id = R.id.tv_choose_an_option;
      TextView tvChooseAnOption = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAnOption == null) {
        break missingId;
      }

      id = R.id.tv_discord;
      TextView tvDiscord = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscord == null) {
        break missingId;
      }

      id = R.id.tv_exit_app;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tv_insta;
      TextView tvInsta = ViewBindings.findChildViewById(rootView, id);
      if (tvInsta == null) {
        break missingId;
      }

      id = R.id.tv_leaving_so_soon;
      TextView tvLeavingSoSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingSoSoon == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      TextView tvStay = ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_drag;
      View viewDrag = ViewBindings.findChildViewById(rootView, id);
      if (viewDrag == null) {
        break missingId;
      }

      id = R.id.view_exit_app;
      View viewExitApp = ViewBindings.findChildViewById(rootView, id);
      if (viewExitApp == null) {
        break missingId;
      }

      id = R.id.view_stay;
      View viewStay = ViewBindings.findChildViewById(rootView, id);
      if (viewStay == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      Group whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ExitBottomSheetNewBinding((ConstraintLayout) rootView, cross, discord,
          exitAdContainer, flowGroup, groupShare, imgDiscord, imgExitApp, imgInsta, imgStay,
          imgWhatsapp, insta, mediaBg, tvChooseAnOption, tvDiscord, tvExitApp, tvInsta,
          tvLeavingSoSoon, tvShare, tvStay, tvWhatsapp, viewDivider, viewDrag, viewExitApp,
          viewStay, whatsapp);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws this exception,
    // which callers can catch as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
