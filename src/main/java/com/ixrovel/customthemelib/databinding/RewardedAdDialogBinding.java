/*
 * Declares the data-binding class for the rewarded_ad_dialog layout, exposing its cancel icon,
 * three text views and watch-ad row as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Both bind overloads end in the library's bind
 * for the same layout. The overloads without a component argument fill in DataBindingUtil's
 * default component, and the concrete subclass locates the views and passes them to the
 * constructor.
 */
package com.ixrovel.customthemelib.databinding;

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

import com.ixrovel.customthemelib.R;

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
   * Fields are assigned only from these arguments, so the subclass must supply views of the
   * declared types taken from this layout.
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

  /**
   * Delegates with the default component so callers need not supply one.
   */
  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardedAdDialogBinding>inflateInternal(inflater, R.layout.rewarded_ad_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's XML layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<RewardedAdDialogBinding>inflateInternal(inflater, R.layout.rewarded_ad_dialog, null, false, component);
  }

  public static RewardedAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardedAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rewarded_ad_dialog.
    return (RewardedAdDialogBinding)bind(component, view, R.layout.rewarded_ad_dialog);
  }
}
