/*
 * Exposes the thirteen views of hider_recovery_screen as typed fields. These are three
 * ConstraintLayout sections (setFingerRecovery, securityQuestionRecovery, securityMailRecovery),
 * the back button, the recovery texts, and three sets of numbered images and big texts. The class
 * is abstract, so the object that inflate and bind return is a concrete subclass, selected by
 * R.layout.hider_recovery_screen. The inflate overloads narrow to inflateInternal and the bind
 * overloads to the inherited bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HiderRecoveryScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bigText1;

  @NonNull
  public final TextView bigText2;

  @NonNull
  public final TextView bigText3;

  @NonNull
  public final ImageView fingerImage1;

  @NonNull
  public final ImageView fingerImage2;

  @NonNull
  public final ImageView fingerImage3;

  @NonNull
  public final TextView recoveryMail;

  @NonNull
  public final TextView recoveryText;

  @NonNull
  public final ConstraintLayout securityMailRecovery;

  @NonNull
  public final ConstraintLayout securityQuestionRecovery;

  @NonNull
  public final ConstraintLayout setFingerRecovery;

  @NonNull
  public final TextView tvRecoveryTxt;

  /**
   * Parameters are ordered alphabetically by field name, so a subclass must pass the resolved
   * views in exactly this order. The third argument tells ViewDataBinding how many observable
   * local fields to track.
   */
  public HiderRecoveryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView bigText1, TextView bigText2, TextView bigText3,
      ImageView fingerImage1, ImageView fingerImage2, ImageView fingerImage3, TextView recoveryMail,
      TextView recoveryText, ConstraintLayout securityMailRecovery,
      ConstraintLayout securityQuestionRecovery, ConstraintLayout setFingerRecovery,
      TextView tvRecoveryTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bigText1 = bigText1;
    this.bigText2 = bigText2;
    this.bigText3 = bigText3;
    this.fingerImage1 = fingerImage1;
    this.fingerImage2 = fingerImage2;
    this.fingerImage3 = fingerImage3;
    this.recoveryMail = recoveryMail;
    this.recoveryText = recoveryText;
    this.securityMailRecovery = securityMailRecovery;
    this.securityQuestionRecovery = securityQuestionRecovery;
    this.setFingerRecovery = setFingerRecovery;
    this.tvRecoveryTxt = tvRecoveryTxt;
  }

  @NonNull
  public static HiderRecoveryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path for callers that inflate into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HiderRecoveryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiderRecoveryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding built for the inflated view. The view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<HiderRecoveryScreenBinding>inflateInternal(inflater, R.layout.hider_recovery_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HiderRecoveryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so this path never attaches the view.
    return ViewDataBinding.<HiderRecoveryScreenBinding>inflateInternal(inflater, R.layout.hider_recovery_screen, null, false, component);
  }

  public static HiderRecoveryScreenBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiderRecoveryScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding; the cast only narrows the ViewDataBinding that is
    // returned.
    return (HiderRecoveryScreenBinding)bind(component, view, R.layout.hider_recovery_screen);
  }
}
