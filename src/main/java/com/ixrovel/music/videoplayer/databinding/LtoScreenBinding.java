/*
 * Holds typed references to the views of the lto_screen layout: text views, image views, one
 * FrameLayout and several plain views. The class is abstract. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores the views, which a subclass
 * supplies. The static inflate and bind methods route through the data-binding library with the
 * lto_screen layout id and cast the library's result to this type. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one explicitly.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public abstract class LtoScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frmlContinueContainer;

  @NonNull
  public final View frmlContinueContainer1;

  @NonNull
  public final View frmlContinueContainer2;

  @NonNull
  public final ImageView imgOfferBg;

  @NonNull
  public final ImageView ltoImage;

  @NonNull
  public final TextView pipeline;

  @NonNull
  public final TextView pipeline1;

  @NonNull
  public final View shine;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final ImageView tvCloseLto;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLtoHeader;

  @NonNull
  public final TextView tvOfferEndsIn;

  @NonNull
  public final TextView tvOfferMsgLto;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSavePercentLto;

  @NonNull
  public final TextView tvShowPriceLto;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final View viewOfferEnds;

  /**
   * The super call stores the component, the root and the count of observed local fields. The
   * subclass passes the view arguments from its resolved bindings array, so its argument order
   * must match this parameter order exactly.
   */
  public LtoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frmlContinueContainer, View frmlContinueContainer1, View frmlContinueContainer2,
      ImageView imgOfferBg, ImageView ltoImage, TextView pipeline, TextView pipeline1, View shine,
      TextView tvActualPrice, ImageView tvCloseLto, TextView tvContinue, TextView tvLtoHeader,
      TextView tvOfferEndsIn, TextView tvOfferMsgLto, TextView tvPrivacyPolicy, TextView tvRestore,
      TextView tvSavePercentLto, TextView tvShowPriceLto, TextView tvTermsAndCondition,
      TextView tvTermsOfUse, TextView tvTimer, View viewOfferEnds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmlContinueContainer = frmlContinueContainer;
    this.frmlContinueContainer1 = frmlContinueContainer1;
    this.frmlContinueContainer2 = frmlContinueContainer2;
    this.imgOfferBg = imgOfferBg;
    this.ltoImage = ltoImage;
    this.pipeline = pipeline;
    this.pipeline1 = pipeline1;
    this.shine = shine;
    this.tvActualPrice = tvActualPrice;
    this.tvCloseLto = tvCloseLto;
    this.tvContinue = tvContinue;
    this.tvLtoHeader = tvLtoHeader;
    this.tvOfferEndsIn = tvOfferEndsIn;
    this.tvOfferMsgLto = tvOfferMsgLto;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvSavePercentLto = tvSavePercentLto;
    this.tvShowPriceLto = tvShowPriceLto;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTimer = tvTimer;
    this.viewOfferEnds = viewOfferEnds;
  }

  @NonNull
  public static LtoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attach: the component overload passes null and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LtoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.lto_screen and produces its binding. The explicit type
    // argument makes the result typed as this class.
    return ViewDataBinding.<LtoScreenBinding>inflateInternal(inflater, R.layout.lto_screen, null, false, component);
  }

  @NonNull
  public static LtoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LtoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LtoScreenBinding>inflateInternal(inflater, R.layout.lto_screen, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated view instead of inflating one. The lto_screen layout id is passed
   * along, so the view must come from that layout.
   */
  public static LtoScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LtoScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id, and the cast assumes the
    // returned binding is for this layout.
    return (LtoScreenBinding)bind(component, view, R.layout.lto_screen);
  }
}
