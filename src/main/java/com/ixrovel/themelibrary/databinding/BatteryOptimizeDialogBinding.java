/*
 * Declares the data-binding type for the battery_optimize_dialog layout and exposes its allow and
 * notNow TextViews. Every inflate and bind overload passes the layout ID and a binding component
 * to the library's inflateInternal or bind. When the caller gives no component, DataBindingUtil's
 * default is used, and the library produces the concrete subclass that fills these fields.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

public abstract class BatteryOptimizeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView allow;

  @NonNull
  public final TextView notNow;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   * BatteryOptimizeDialogBindingImpl passes 0 because it observes nothing.
   */
  public BatteryOptimizeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allow, TextView notNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.notNow = notNow;
  }

  @NonNull
  public static BatteryOptimizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BatteryOptimizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes here, attachToRoot is passed straight to the library, which
    // does the attaching.
    return ViewDataBinding.<BatteryOptimizeDialogBinding>inflateInternal(inflater, R.layout.battery_optimize_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BatteryOptimizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BatteryOptimizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BatteryOptimizeDialogBinding>inflateInternal(inflater, R.layout.battery_optimize_dialog, null, false, component);
  }

  /**
   * Casts the library's result to this type, so the view must have been inflated from
   * battery_optimize_dialog for the lookup by layout ID to match.
   */
  public static BatteryOptimizeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BatteryOptimizeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BatteryOptimizeDialogBinding)bind(component, view, R.layout.battery_optimize_dialog);
  }
}
