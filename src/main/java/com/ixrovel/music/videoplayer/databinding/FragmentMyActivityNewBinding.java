/*
 * Binds the fragment_my_activity_new layout, whose root is a ConstraintLayout, to twenty-four
 * typed fields. inflate builds the tree and passes its root to bind, which resolves each required
 * child by ID in a fixed order. For adsId, bind wraps the found view in a nested MeNativeAdBinding
 * so callers reach that included layout's own fields. The constructor is called with the results
 * only when all lookups succeed; otherwise the first missing ID is turned into its resource name
 * and thrown, so no half-built binding is returned.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.databinding.MeNativeAdBinding;

public final class FragmentMyActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsFreeForeverText;

  /**
   * Holds a binding object rather than a view: bind passes the child found under R.id.adsId to
   * MeNativeAdBinding.bind and stores the result here.
   */
  @NonNull
  public final MeNativeAdBinding adsId;

  @NonNull
  public final ImageView downloadholder;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final LinearLayout fiveRow;

  @NonNull
  public final LinearLayout galleryAndInvite;

  /**
   * A Guideline is looked up and required like any visible child, so removing it from the layout
   * makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout helpholder;

  @NonNull
  public final ImageView historydholder;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final LinearLayout inviteWin;

  @NonNull
  public final LinearLayout languageHolder;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llthemeholder;

  @NonNull
  public final LinearLayout nightMode;

  @NonNull
  public final SwitchCompat nightModeSwitcher;

  /**
   * A nested ConstraintLayout distinct from the root, resolved by its own ID.
   */
  @NonNull
  public final ConstraintLayout premiumRow;

  @NonNull
  public final ImageView privateholder;

  @NonNull
  public final LinearLayout protoGallery;

  @NonNull
  public final ImageView rlReward;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries R.id.row.
   */
  @NonNull
  public final View row;

  @NonNull
  public final LinearLayout settingsHolder;

  @NonNull
  public final TextView tvSelectedLanguage;

  @NonNull
  public final TextView userName;

  /**
   * Takes the root plus one argument per public field, in the same order as the field
   * declarations; bind supplies them already null-checked.
   */
  private FragmentMyActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsFreeForeverText, @NonNull MeNativeAdBinding adsId,
      @NonNull ImageView downloadholder, @NonNull TextView editProfile,
      @NonNull LinearLayout fiveRow, @NonNull LinearLayout galleryAndInvite,
      @NonNull Guideline guideline2, @NonNull LinearLayout helpholder,
      @NonNull ImageView historydholder, @NonNull ImageView icProfile,
      @NonNull LinearLayout inviteWin, @NonNull LinearLayout languageHolder,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llthemeholder,
      @NonNull LinearLayout nightMode, @NonNull SwitchCompat nightModeSwitcher,
      @NonNull ConstraintLayout premiumRow, @NonNull ImageView privateholder,
      @NonNull LinearLayout protoGallery, @NonNull ImageView rlReward, @NonNull View row,
      @NonNull LinearLayout settingsHolder, @NonNull TextView tvSelectedLanguage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.adsFreeForeverText = adsFreeForeverText;
    this.adsId = adsId;
    this.downloadholder = downloadholder;
    this.editProfile = editProfile;
    this.fiveRow = fiveRow;
    this.galleryAndInvite = galleryAndInvite;
    this.guideline2 = guideline2;
    this.helpholder = helpholder;
    this.historydholder = historydholder;
    this.icProfile = icProfile;
    this.inviteWin = inviteWin;
    this.languageHolder = languageHolder;
    this.linearLayout3 = linearLayout3;
    this.llthemeholder = llthemeholder;
    this.nightMode = nightMode;
    this.nightModeSwitcher = nightModeSwitcher;
    this.premiumRow = premiumRow;
    this.privateholder = privateholder;
    this.protoGallery = protoGallery;
    this.rlReward = rlReward;
    this.row = row;
    this.settingsHolder = settingsHolder;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.userName = userName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which bind guarantees by casting
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so root is the layout's top view. When attachToParent is
    // true the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyActivityNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.adsFreeForeverText;
      TextView adsFreeForeverText = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeForeverText == null) {
        break missingId;
      }

      // The included layout's container is fetched as a plain View; typed access to its contents
      // comes from the nested binding created next.
      id = R.id.adsId;
      View adsId = ViewBindings.findChildViewById(rootView, id);
      if (adsId == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later child
      // turns out to be missing and bind then throws.
      MeNativeAdBinding binding_adsId = MeNativeAdBinding.bind(adsId);

      id = R.id.downloadholder;
      ImageView downloadholder = ViewBindings.findChildViewById(rootView, id);
      if (downloadholder == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure: if both edit_profile and
      // user_name were absent, the exception would name only edit_profile.
      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.fiveRow;
      LinearLayout fiveRow = ViewBindings.findChildViewById(rootView, id);
      if (fiveRow == null) {
        break missingId;
      }

      id = R.id.galleryAndInvite;
      LinearLayout galleryAndInvite = ViewBindings.findChildViewById(rootView, id);
      if (galleryAndInvite == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.helpholder;
      LinearLayout helpholder = ViewBindings.findChildViewById(rootView, id);
      if (helpholder == null) {
        break missingId;
      }

      id = R.id.historydholder;
      ImageView historydholder = ViewBindings.findChildViewById(rootView, id);
      if (historydholder == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.inviteWin;
      LinearLayout inviteWin = ViewBindings.findChildViewById(rootView, id);
      if (inviteWin == null) {
        break missingId;
      }

      id = R.id.languageHolder;
      LinearLayout languageHolder = ViewBindings.findChildViewById(rootView, id);
      if (languageHolder == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llthemeholder;
      LinearLayout llthemeholder = ViewBindings.findChildViewById(rootView, id);
      if (llthemeholder == null) {
        break missingId;
      }

      id = R.id.night_mode;
      LinearLayout nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      // The switch is required in its own right, separate from the night_mode container checked
      // just before it.
      id = R.id.night_mode_switcher;
      SwitchCompat nightModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSwitcher == null) {
        break missingId;
      }

      id = R.id.premiumRow;
      ConstraintLayout premiumRow = ViewBindings.findChildViewById(rootView, id);
      if (premiumRow == null) {
        break missingId;
      }

      id = R.id.privateholder;
      ImageView privateholder = ViewBindings.findChildViewById(rootView, id);
      if (privateholder == null) {
        break missingId;
      }

      id = R.id.protoGallery;
      LinearLayout protoGallery = ViewBindings.findChildViewById(rootView, id);
      if (protoGallery == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      ImageView rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.settingsHolder;
      LinearLayout settingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHolder == null) {
        break missingId;
      }

      id = R.id.tv_selected_language;
      TextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share a type such as LinearLayout
      // or ImageView, so swapping two of the same type would still compile but would wire the
      // wrong views.
      return new FragmentMyActivityNewBinding((ConstraintLayout) rootView, adsFreeForeverText,
          binding_adsId, downloadholder, editProfile, fiveRow, galleryAndInvite, guideline2,
          helpholder, historydholder, icProfile, inviteWin, languageHolder, linearLayout3,
          llthemeholder, nightMode, nightModeSwitcher, premiumRow, privateholder, protoGallery,
          rlReward, row, settingsHolder, tvSelectedLanguage, userName);
    }
    // id still holds the lookup that failed, so the message names that view; for example, it ends
    // in id/user_name when only user_name is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
