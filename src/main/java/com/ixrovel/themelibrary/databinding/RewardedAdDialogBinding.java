/*
 * Declares the data-binding type for the rewarded_ad_dialog layout and exposes five of its child
 * views as fields that the concrete RewardedAdDialogBindingImpl fills in. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Every
 * inflate path therefore ends in ViewDataBinding.inflateInternal, and every bind path in
 * ViewDataBinding's bind helper, with this layout's id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

public abstract class RewardedAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unlockAll;

  @NonNull
  public final LinearLayout watchAd;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields; the
   * view arguments are stored as given.
   */
  public RewardedAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, TextView text5, TextView title, TextView unlockAll, LinearLayout watchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.text5 = text5;
    this.title = title;
    this.unlockAll = unlockAll;
    this.watchAd = watchAd;
  }

  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and obtains the binding for it; the type argument gives
    // the returned value its static type.
    return ViewDataBinding.<RewardedAdDialogBinding>inflateInternal(inflater, R.layout.rewarded_ad_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<RewardedAdDialogBinding>inflateInternal(inflater, R.layout.rewarded_ad_dialog, null, false, component);
  }

  public static RewardedAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardedAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind helper; the layout id tells it which binding to create
    // for the view, and the result is cast to this type.
    return (RewardedAdDialogBinding)bind(component, view, R.layout.rewarded_ad_dialog);
  }
}
