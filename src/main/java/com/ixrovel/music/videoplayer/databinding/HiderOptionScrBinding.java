/*
 * Declares the typed view fields of the hider_option_scr layout on top of ViewDataBinding. The
 * dirty flag and rebinding logic are left to HiderOptionScrBindingImpl. Each inflate overload
 * narrows to inflateInternal, and each bind overload to the inherited bind, both with
 * R.layout.hider_option_scr, so that layout id is what selects the concrete binding. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public abstract class HiderOptionScrBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigText;

  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final ConstraintLayout fingerprintBox;

  @NonNull
  public final TextView hiderSkip;

  @NonNull
  public final TextView informationid;

  @NonNull
  public final TextView safetyText;

  @NonNull
  public final TextView securityQuestionBox;

  @NonNull
  public final TextView setGmail;

  @NonNull
  public final TextView showPin;

  @NonNull
  public final TextView showPinTv;

  @NonNull
  public final TextView smallText;

  /**
   * Receives views already resolved by the subclass, in field-name order. The third argument tells
   * ViewDataBinding how many observable local fields to track; HiderOptionScrBindingImpl passes 0
   * here.
   */
  public HiderOptionScrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigText, ImageView fingerImage, ConstraintLayout fingerprintBox, TextView hiderSkip,
      TextView informationid, TextView safetyText, TextView securityQuestionBox, TextView setGmail,
      TextView showPin, TextView showPinTv, TextView smallText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigText = bigText;
    this.fingerImage = fingerImage;
    this.fingerprintBox = fingerprintBox;
    this.hiderSkip = hiderSkip;
    this.informationid = informationid;
    this.safetyText = safetyText;
    this.securityQuestionBox = securityQuestionBox;
    this.setGmail = setGmail;
    this.showPin = showPin;
    this.showPinTv = showPinTv;
    this.smallText = smallText;
  }

  @NonNull
  public static HiderOptionScrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers inflating into a parent need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HiderOptionScrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiderOptionScrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding that the layout id selects. The type argument only fixes the static
    // return type.
    return ViewDataBinding.<HiderOptionScrBinding>inflateInternal(inflater, R.layout.hider_option_scr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HiderOptionScrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<HiderOptionScrBinding>inflateInternal(inflater, R.layout.hider_option_scr, null, false, component);
  }

  public static HiderOptionScrBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiderOptionScrBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding; the cast only narrows the ViewDataBinding that
    // comes back.
    return (HiderOptionScrBinding)bind(component, view, R.layout.hider_option_scr);
  }
}
