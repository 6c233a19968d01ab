/*
 * Defines the abstract data-binding holder for the lto_screen_new layout: its public final fields
 * hold the views that a subclass resolves from the inflated hierarchy and passes to the
 * constructor. Every static bind and inflate overload funnels into the ViewDataBinding helpers
 * bind or inflateInternal with R.layout.lto_screen_new, passing either a caller's component or
 * DataBindingUtil's default one, and casts the result to this type. The overloads that take an
 * explicit component are marked deprecated; the others supply the default component for you.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

/**
 * Only stores view references and adds no binding logic; a subclass must hand over every view, in
 * constructor order, for the fields to be set.
 */
public abstract class LtoScreenNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actualPriceContainer;

  @NonNull
  public final ConstraintLayout btnContainerLayout;

  @NonNull
  public final LinearLayout footerLinks;

  @NonNull
  public final FrameLayout frmlContinueContainer;

  @NonNull
  public final CardView imgOfferBg;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivLtoStrip;

  @NonNull
  public final ImageView ltoImage;

  @NonNull
  public final LinearLayout offerEndsContainer;

  @NonNull
  public final ConstraintLayout priceSection;

  @NonNull
  public final TextView ribbonLimited;

  /**
   * Typed as a plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final LinearLayout starDivider;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvActualPrice;

  /**
   * Typed as ImageView, so TextView methods are not available on it despite the name.
   */
  @NonNull
  public final ImageView tvCloseLto;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLtoHeader;

  @NonNull
  public final TextView tvLtoSubtitle;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvOfferEndsIn;

  @NonNull
  public final TextView tvOfferMsgLto;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSavePercentLto;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvShowPriceLto;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTimer;

  /**
   * Parameters are positional and must match the order in which the subclass passes its views;
   * swapping two of the same type, such as two TextViews, still compiles but binds the wrong view
   * to a field. _localFieldCount goes to ViewDataBinding, which tracks that many observable
   * fields.
   */
  public LtoScreenNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actualPriceContainer, ConstraintLayout btnContainerLayout,
      LinearLayout footerLinks, FrameLayout frmlContinueContainer, CardView imgOfferBg,
      ImageView ivClock, ImageView ivLtoStrip, ImageView ltoImage, LinearLayout offerEndsContainer,
      ConstraintLayout priceSection, TextView ribbonLimited, View shine, LinearLayout starDivider,
      LinearLayout timerLayout, TextView tvActualPrice, ImageView tvCloseLto, TextView tvContinue,
      TextView tvHours, TextView tvLtoHeader, TextView tvLtoSubtitle, TextView tvMinutes,
      TextView tvOfferEndsIn, TextView tvOfferMsgLto, TextView tvPriceUnit, TextView tvPrivacyPolicy,
      TextView tvRestore, TextView tvSavePercentLto, TextView tvSeconds, TextView tvShowPriceLto,
      TextView tvTermsAndCondition, TextView tvTermsOfUse, TextView tvTimer) {
    // ViewDataBinding keeps the component and root; each field below is then assigned exactly
    // once, as final requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPriceContainer = actualPriceContainer;
    this.btnContainerLayout = btnContainerLayout;
    this.footerLinks = footerLinks;
    this.frmlContinueContainer = frmlContinueContainer;
    this.imgOfferBg = imgOfferBg;
    this.ivClock = ivClock;
    this.ivLtoStrip = ivLtoStrip;
    this.ltoImage = ltoImage;
    this.offerEndsContainer = offerEndsContainer;
    this.priceSection = priceSection;
    this.ribbonLimited = ribbonLimited;
    this.shine = shine;
    this.starDivider = starDivider;
    this.timerLayout = timerLayout;
    this.tvActualPrice = tvActualPrice;
    this.tvCloseLto = tvCloseLto;
    this.tvContinue = tvContinue;
    this.tvHours = tvHours;
    this.tvLtoHeader = tvLtoHeader;
    this.tvLtoSubtitle = tvLtoSubtitle;
    this.tvMinutes = tvMinutes;
    this.tvOfferEndsIn = tvOfferEndsIn;
    this.tvOfferMsgLto = tvOfferMsgLto;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvSavePercentLto = tvSavePercentLto;
    this.tvSeconds = tvSeconds;
    this.tvShowPriceLto = tvShowPriceLto;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTimer = tvTimer;
  }

  /**
   * Uses DataBindingUtil's default component; view should be the root of an inflated
   * lto_screen_new layout so the cast in the two-argument bind succeeds.
   */
  public static LtoScreenNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LtoScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent can supply layout parameters even when attachToParent is false; with true the
    // inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LtoScreenNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast without a check, so a binding for another layout fails
    // here with ClassCastException.
    return (LtoScreenNewBinding)bind(component, view, R.layout.lto_screen_new);
  }

  @Deprecated
  @NonNull
  public static LtoScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding both happen in inflateInternal for the fixed layout id; this only
    // casts the result.
    return (LtoScreenNewBinding)inflateInternal(inflater, R.layout.lto_screen_new, parent, attachToParent, component);
  }

  @NonNull
  public static LtoScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LtoScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return (LtoScreenNewBinding)inflateInternal(inflater, R.layout.lto_screen_new, null, false, component);
  }
}
