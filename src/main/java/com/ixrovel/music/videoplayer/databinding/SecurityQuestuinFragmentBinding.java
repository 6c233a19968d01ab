/*
 * Declares the data binding type for security_questuin_fragment, with eleven final view fields of
 * image, text, edit text, spinner and ConstraintLayout types, plus static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The concrete subclass is chosen by the data binding mapper from
 * that layout id, not by this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses hand the views to the public constructor,
 * which also forwards the component, root and local field count to ViewDataBinding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public abstract class SecurityQuestuinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText enterAns;

  @NonNull
  public final Spinner questionSpinner;

  @NonNull
  public final ConstraintLayout showSpinnerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTxt;

  @NonNull
  public final TextView tvRecoveryAns;

  @NonNull
  public final TextView tvTitleTxt;

  @NonNull
  public final ConstraintLayout txtBox;

  @NonNull
  public final TextView txtCount;

  /**
   * _localFieldCount sizes the table of observable fields the binding tracks. The subclass shown
   * passes 0, so that table is empty.
   */
  public SecurityQuestuinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView confirmBtn, EditText enterAns, Spinner questionSpinner,
      ConstraintLayout showSpinnerView, TextView titleText, TextView totalTxt, TextView tvRecoveryAns,
      TextView tvTitleTxt, ConstraintLayout txtBox, TextView txtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmBtn = confirmBtn;
    this.enterAns = enterAns;
    this.questionSpinner = questionSpinner;
    this.showSpinnerView = showSpinnerView;
    this.titleText = titleText;
    this.totalTxt = totalTxt;
    this.tvRecoveryAns = tvRecoveryAns;
    this.tvTitleTxt = tvTitleTxt;
    this.txtBox = txtBox;
    this.txtCount = txtCount;
  }

  @NonNull
  public static SecurityQuestuinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
    // reaches any binding adapters without callers passing it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecurityQuestuinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecurityQuestuinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflater rather than handled here, and the layout id
    // selects which binding class is created for the result.
    return ViewDataBinding.<SecurityQuestuinFragmentBinding>inflateInternal(inflater, R.layout.security_questuin_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecurityQuestuinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecurityQuestuinFragmentBinding>inflateInternal(inflater, R.layout.security_questuin_fragment, null, false, component);
  }

  public static SecurityQuestuinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecurityQuestuinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for view, and the
    // result is cast to this type.
    return (SecurityQuestuinFragmentBinding)bind(component, view, R.layout.security_questuin_fragment);
  }
}
