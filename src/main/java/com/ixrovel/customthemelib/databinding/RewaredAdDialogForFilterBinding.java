/*
 * View-binding holder for the rewared_ad_dialog_for_filter layout, whose root must be a
 * ConstraintLayout, with its progress bar, cancel icon, play text, title and two linear rows.
 * inflate always inflates without attaching, attaches by hand if asked, then hands the root to
 * bind. bind looks up each required child by ID in a fixed order and returns a holder only when
 * all six are found. Otherwise it throws, naming the first missing ID.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.customthemelib.R;

public final class RewaredAdDialogForFilterBinding implements ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ProgressBar adLoader;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout unlockPremium;

  @NonNull
  public final LinearLayout watchAd;

  private RewaredAdDialogForFilterBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ProgressBar adLoader, @NonNull ImageView cancel, @NonNull TextView playButton,
      @NonNull TextView title, @NonNull LinearLayout unlockPremium, @NonNull LinearLayout watchAd) {
    this.rootView = rootView;
    this.adLoader = adLoader;
    this.cancel = cancel;
    this.playButton = playButton;
    this.title = title;
    this.unlockPremium = unlockPremium;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewaredAdDialogForFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and its root layout parameters are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewaredAdDialogForFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout parameters, but attaching is left to the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rewared_ad_dialog_for_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewaredAdDialogForFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view; if
    // play_button is absent, ad_loader and cancel succeed, the break fires with id =
    // R.id.play_button and the message names that resource.
    missingId: {
      id = R.id.ad_loader;
      ProgressBar adLoader = ViewBindings.findChildViewById(rootView, id);
      if (adLoader == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.play_button;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_premium;
      LinearLayout unlockPremium = ViewBindings.findChildViewById(rootView, id);
      if (unlockPremium == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      LinearLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RewaredAdDialogForFilterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adLoader, cancel, playButton, title, unlockPremium, watchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
