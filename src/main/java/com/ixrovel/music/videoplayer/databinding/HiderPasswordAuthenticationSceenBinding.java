/*
 * Exposes the fifteen views of hider_password_authentication_sceen as typed fields. These are
 * three ConstraintLayout sections (fingerAuthentication, questionAuthentication,
 * emailAuthentication), the back button, the recovery and info texts, and three sets of numbered
 * images and texts. Rebinding behaviour lives in HiderPasswordAuthenticationSceenBindingImpl; this
 * class holds only the fields and the static entry points. The inflate overloads reach
 * inflateInternal and the bind overloads reach the inherited bind, all keyed by the same layout
 * id. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class HiderPasswordAuthenticationSceenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bigText1;

  @NonNull
  public final TextView bigText2;

  @NonNull
  public final TextView bigText3;

  @NonNull
  public final ConstraintLayout emailAuthentication;

  @NonNull
  public final ConstraintLayout fingerAuthentication;

  @NonNull
  public final ImageView fingerImage1;

  @NonNull
  public final ImageView fingerImage2;

  @NonNull
  public final ImageView fingerImage3;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final ConstraintLayout questionAuthentication;

  @NonNull
  public final TextView recoveryText;

  @NonNull
  public final TextView smallText;

  @NonNull
  public final TextView smallText1;

  @NonNull
  public final TextView smallText4;

  /**
   * Parameters are ordered alphabetically by field name, while the subclass supplies them from id
   * slots in a different order. Any change to this list must therefore be matched in the subclass
   * argument by argument, or views land in the wrong fields.
   */
  public HiderPasswordAuthenticationSceenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView bigText1, TextView bigText2,
      TextView bigText3, ConstraintLayout emailAuthentication,
      ConstraintLayout fingerAuthentication, ImageView fingerImage1, ImageView fingerImage2,
      ImageView fingerImage3, TextView infoTxt, ConstraintLayout questionAuthentication,
      TextView recoveryText, TextView smallText, TextView smallText1, TextView smallText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bigText1 = bigText1;
    this.bigText2 = bigText2;
    this.bigText3 = bigText3;
    this.emailAuthentication = emailAuthentication;
    this.fingerAuthentication = fingerAuthentication;
    this.fingerImage1 = fingerImage1;
    this.fingerImage2 = fingerImage2;
    this.fingerImage3 = fingerImage3;
    this.infoTxt = infoTxt;
    this.questionAuthentication = questionAuthentication;
    this.recoveryText = recoveryText;
    this.smallText = smallText;
    this.smallText1 = smallText1;
    this.smallText4 = smallText4;
  }

  @NonNull
  public static HiderPasswordAuthenticationSceenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path for callers that inflate into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HiderPasswordAuthenticationSceenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiderPasswordAuthenticationSceenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding built for the inflated view. The view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<HiderPasswordAuthenticationSceenBinding>inflateInternal(inflater, R.layout.hider_password_authentication_sceen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HiderPasswordAuthenticationSceenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so this path never attaches the view.
    return ViewDataBinding.<HiderPasswordAuthenticationSceenBinding>inflateInternal(inflater, R.layout.hider_password_authentication_sceen, null, false, component);
  }

  public static HiderPasswordAuthenticationSceenBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiderPasswordAuthenticationSceenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is returned; the cast only narrows its static type.
    return (HiderPasswordAuthenticationSceenBinding)bind(component, view, R.layout.hider_password_authentication_sceen);
  }
}
