/*
 * Declares the data-binding holder for the brightness_dialog_common layout, with five views stored
 * in final fields by the constructor, plus static inflate and bind factories. Each overload
 * without a component argument supplies DataBindingUtil's default component and delegates to one
 * that takes it. The overloads that take a component inflate through
 * ViewDataBinding.inflateInternal or bind through ViewDataBinding.bind. Both are keyed by the
 * layout resource, and the result is returned as this type.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.R;

public abstract class BrightnessDialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brightness;

  @NonNull
  public final ProgressBar brightnessProgressbar;

  @NonNull
  public final View centerCard;

  @NonNull
  public final View content;

  @NonNull
  public final TextView textViewValume;

  public BrightnessDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brightness, ProgressBar brightnessProgressbar, View centerCard, View content,
      TextView textViewValume) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The
    // implementation in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.brightnessProgressbar = brightnessProgressbar;
    this.centerCard = centerCard;
    this.content = content;
    this.textViewValume = textViewValume;
  }

  @NonNull
  public static BrightnessDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrightnessDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrightnessDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrightnessDialogCommonBinding>inflateInternal(inflater, R.layout.brightness_dialog_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BrightnessDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root stands alone until the caller adds it
    // to a view tree.
    return ViewDataBinding.<BrightnessDialogCommonBinding>inflateInternal(inflater, R.layout.brightness_dialog_common, null, false, component);
  }

  public static BrightnessDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrightnessDialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for view by the brightness_dialog_common layout ID. The
    // cast assumes view's root came from that layout.
    return (BrightnessDialogCommonBinding)bind(component, view, R.layout.brightness_dialog_common);
  }
}
