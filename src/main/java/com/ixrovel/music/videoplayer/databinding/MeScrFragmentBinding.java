/*
 * Binds the me_scr_fragment layout by id lookup: inflate builds the view tree, then bind searches
 * it for 29 required child views and stores each in a public final field, keeping the
 * ConstraintLayout root privately for getRoot. Lookups run in a fixed order and stop at the first
 * id that finds nothing, so bind either returns a fully filled binding or throws
 * NullPointerException naming that id. The constructor is private, so instances come only from
 * bind.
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

/**
 * References are captured once when bind runs; later changes to the view hierarchy are not
 * reflected in these fields.
 */
public final class MeScrFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adFree;

  @NonNull
  public final TextView adsFreeForeverText;

  @NonNull
  public final TextView adsFreeText;

  @NonNull
  public final LinearLayout adsId;

  @NonNull
  public final LinearLayout downloader;

  @NonNull
  public final ImageView downloadholder;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final LinearLayout fiveRow;

  @NonNull
  public final LinearLayout galleryAndInvite;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout helpholder;

  @NonNull
  public final LinearLayout history;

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
  public final LinearLayout lock;

  @NonNull
  public final LinearLayout nightMode;

  @NonNull
  public final SwitchCompat nightModeSwitcher;

  @NonNull
  public final ConstraintLayout premiumRow;

  @NonNull
  public final ImageView privateholder;

  @NonNull
  public final LinearLayout protoGallery;

  @NonNull
  public final ImageView rlReward;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View row;

  @NonNull
  public final LinearLayout settingsHolder;

  @NonNull
  public final TextView tvSelectedLanguage;

  @NonNull
  public final TextView userName;

  private MeScrFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adFree,
      @NonNull TextView adsFreeForeverText, @NonNull TextView adsFreeText,
      @NonNull LinearLayout adsId, @NonNull LinearLayout downloader,
      @NonNull ImageView downloadholder, @NonNull TextView editProfile,
      @NonNull LinearLayout fiveRow, @NonNull LinearLayout galleryAndInvite,
      @NonNull Guideline guideline2, @NonNull LinearLayout helpholder, @NonNull LinearLayout history,
      @NonNull ImageView historydholder, @NonNull ImageView icProfile,
      @NonNull LinearLayout inviteWin, @NonNull LinearLayout languageHolder,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llthemeholder,
      @NonNull LinearLayout lock, @NonNull LinearLayout nightMode,
      @NonNull SwitchCompat nightModeSwitcher, @NonNull ConstraintLayout premiumRow,
      @NonNull ImageView privateholder, @NonNull LinearLayout protoGallery,
      @NonNull ImageView rlReward, @NonNull View row, @NonNull LinearLayout settingsHolder,
      @NonNull TextView tvSelectedLanguage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.adFree = adFree;
    this.adsFreeForeverText = adsFreeForeverText;
    this.adsFreeText = adsFreeText;
    this.adsId = adsId;
    this.downloader = downloader;
    this.downloadholder = downloadholder;
    this.editProfile = editProfile;
    this.fiveRow = fiveRow;
    this.galleryAndInvite = galleryAndInvite;
    this.guideline2 = guideline2;
    this.helpholder = helpholder;
    this.history = history;
    this.historydholder = historydholder;
    this.icProfile = icProfile;
    this.inviteWin = inviteWin;
    this.languageHolder = languageHolder;
    this.linearLayout3 = linearLayout3;
    this.llthemeholder = llthemeholder;
    this.lock = lock;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MeScrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout parameters for the inflated root even though attaching is
   * done separately below.
   */
  @NonNull
  public static MeScrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view; with true, LayoutInflater
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.me_scr_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Any missing required id makes bind throw, so the root may already be in parent when that
    // happens.
    return bind(root);
  }

  /**
   * Succeeds only if all 29 ids are found among rootView's descendants and rootView is a
   * ConstraintLayout; a wrong root type fails with ClassCastException at the constructor call,
   * after every lookup has passed.
   */
  @NonNull
  public static MeScrFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.adFree;
      // findChildViewById looks through rootView's children and their descendants; if a view with
      // this id exists but is not a LinearLayout, the assignment's cast throws ClassCastException
      // instead of reaching the break.
      LinearLayout adFree = ViewBindings.findChildViewById(rootView, id);
      if (adFree == null) {
        break missingId;
      }

      id = R.id.adsFreeForeverText;
      TextView adsFreeForeverText = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeForeverText == null) {
        break missingId;
      }

      id = R.id.adsFreeText;
      TextView adsFreeText = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeText == null) {
        break missingId;
      }

      id = R.id.adsId;
      LinearLayout adsId = ViewBindings.findChildViewById(rootView, id);
      if (adsId == null) {
        break missingId;
      }

      id = R.id.downloader;
      LinearLayout downloader = ViewBindings.findChildViewById(rootView, id);
      if (downloader == null) {
        break missingId;
      }

      id = R.id.downloadholder;
      ImageView downloadholder = ViewBindings.findChildViewById(rootView, id);
      if (downloadholder == null) {
        break missingId;
      }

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
      // Same type rule: the view with this id must be a Guideline or a subclass of it.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.helpholder;
      LinearLayout helpholder = ViewBindings.findChildViewById(rootView, id);
      if (helpholder == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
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

      id = R.id.lock;
      LinearLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.night_mode;
      LinearLayout nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.night_mode_switcher;
      // The view with this id must be a SwitchCompat or a subclass, or the assignment throws
      // ClassCastException.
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
      // Null is the only failure here, since View accepts every view type.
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

      // Reached only when all 29 lookups returned views; casting rootView to ConstraintLayout is
      // the last check.
      return new MeScrFragmentBinding((ConstraintLayout) rootView, adFree, adsFreeForeverText,
          adsFreeText, adsId, downloader, downloadholder, editProfile, fiveRow, galleryAndInvite,
          guideline2, helpholder, history, historydholder, icProfile, inviteWin, languageHolder,
          linearLayout3, llthemeholder, lock, nightMode, nightModeSwitcher, premiumRow, privateholder,
          protoGallery, rlReward, row, settingsHolder, tvSelectedLanguage, userName);
    }
    // id holds the first id that failed: if both adFree and user_name are absent, adFree is
    // reported because it is checked first, and getResourceName turns it into a full name ending
    // in id/adFree. An id unknown to the resources would make this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
