/*
 * Holds typed references to the twelve views of the sleep_dialog_common layout: three Buttons, a
 * CheckBox, a LinearLayout, five TextViews, a SeekBar and an ImageView. It also carries a bindable
 * SleepDialogVM. Callers get an instance through the static inflate or bind factories, all of
 * which use R.layout.sleep_dialog_common. A concrete subclass implements setViewModel.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.R;
import com.example.common_player.viewmodal.SleepDialogVM;

public abstract class SleepDialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView sleepMin;

  @NonNull
  public final TextView sleepMine;

  @NonNull
  public final SeekBar sleepSheekbar;

  @NonNull
  public final TextView sleepT;

  @NonNull
  public final TextView sleepText;

  @NonNull
  public final TextView sleepText1;

  @NonNull
  public final ImageView time;

  /**
   * Returned by getViewModel. It stays null until setViewModel runs in the concrete class.
   */
  @Bindable
  protected SleepDialogVM mViewModel;

  public SleepDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, CheckBox checkbox, LinearLayout linearLayout, Button ok, Button reset,
      TextView sleepMin, TextView sleepMine, SeekBar sleepSheekbar, TextView sleepT,
      TextView sleepText, TextView sleepText1, ImageView time) {
    // The view arguments are assigned by position. Swapping two of the same type, such as two of
    // the three Buttons or two of the five TextViews, still compiles but wires the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.linearLayout = linearLayout;
    this.ok = ok;
    this.reset = reset;
    this.sleepMin = sleepMin;
    this.sleepMine = sleepMine;
    this.sleepSheekbar = sleepSheekbar;
    this.sleepT = sleepT;
    this.sleepText = sleepText;
    this.sleepText1 = sleepText1;
    this.time = time;
  }

  /**
   * Abstract so the concrete binding can store the value and decide which views to refresh. Null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable SleepDialogVM viewModel);

  @Nullable
  public SleepDialogVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SleepDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. When attachToRoot is true, the tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root, for example to a
    // dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from R.layout.sleep_dialog_common and wraps it in the binding class
    // registered for that id.
    return ViewDataBinding.<SleepDialogCommonBinding>inflateInternal(inflater, R.layout.sleep_dialog_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SleepDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached.
    return ViewDataBinding.<SleepDialogCommonBinding>inflateInternal(inflater, R.layout.sleep_dialog_common, null, false, component);
  }

  public static SleepDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepDialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that is already inflated. The layout id selects the binding class built for the
    // view.
    return (SleepDialogCommonBinding)bind(component, view, R.layout.sleep_dialog_common);
  }
}
