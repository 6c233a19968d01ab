/*
 * Holds typed references to every view in the custom_media_controller layout, plus a
 * ControllerViewModel property that the layout's expressions can read. The views include the
 * playback, skip, lock and crop buttons, the seek bar, the time and battery text, and the gesture
 * area. Instances come only from the static inflate and bind factories, which pass this layout id
 * to ViewDataBinding; the data binding library then supplies the concrete subclass that implements
 * setViewModel. A caller first obtains a binding, then calls setViewModel, and can read the model
 * back through getViewModel.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.common_player.DottedSeekBar;
import com.example.common_player.R;
import com.example.common_player.viewmodal.ControllerViewModel;
import com.velvodor.fenster.gestures.GestureControllerCustomView;
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * Abstract because setViewModel has no body here; the object that inflate or bind returns is a
 * concrete subclass that the data binding library provides for this layout.
 */
public abstract class CustomMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abDialog;

  @NonNull
  public final TextView battery;

  @NonNull
  public final LinearLayout batteryIcon;

  @NonNull
  public final TextView batteryTime;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ImageView closeFreeTrial;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final LottieAnimationView doneLottie;

  @NonNull
  public final TextView endB;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout freeTrialDuplicate;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final LinearLayout llFreeTrial;

  @NonNull
  public final AppCompatImageButton lockBtn;

  @NonNull
  public final CustomRelativeLayout mediaControllerBottomRoot;

  @NonNull
  public final ConstraintLayout mediaControllerBottomSeekbarArea;

  @NonNull
  public final CustomRelativeLayout mediaControllerControlsBottomActionBtn;

  @NonNull
  public final AppCompatImageButton mediaControllerCrop;

  @NonNull
  public final GestureControllerCustomView mediaControllerGesturesArea;

  @NonNull
  public final AppCompatImageButton mediaControllerNext;

  @NonNull
  public final AppCompatImageButton mediaControllerNext10sec;

  @NonNull
  public final AppCompatImageButton mediaControllerPause;

  @NonNull
  public final AppCompatImageButton mediaControllerPre10sec;

  @NonNull
  public final AppCompatImageButton mediaControllerPrevious;

  @NonNull
  public final CustomRelativeLayout mediaControllerRoot;

  @NonNull
  public final TextView mediaControllerTime;

  @NonNull
  public final TextView mediaControllerTimeCurrent;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final DottedSeekBar previewSeekBar;

  @NonNull
  public final AppCompatImageButton repeat;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView startA;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout topButtonHolder;

  @NonNull
  public final TextView tvTrialTimeInSec;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final AppCompatImageButton volumeSilentButton;

  @Bindable
  protected ControllerViewModel mViewModel;

  /**
   * Receives the views that the subclass has already located and stores each one unchanged in the
   * matching field. The three leading arguments belong to ViewDataBinding itself.
   */
  public CustomMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abDialog, TextView battery, LinearLayout batteryIcon, TextView batteryTime,
      LinearLayout batteryTimeLayout, ImageView closeFreeTrial, ImageView cross,
      LottieAnimationView doneLottie, TextView endB, TextView endTime,
      LinearLayout freeTrialDuplicate, ImageView imageBattery, LinearLayout llFreeTrial,
      AppCompatImageButton lockBtn, CustomRelativeLayout mediaControllerBottomRoot,
      ConstraintLayout mediaControllerBottomSeekbarArea,
      CustomRelativeLayout mediaControllerControlsBottomActionBtn,
      AppCompatImageButton mediaControllerCrop,
      GestureControllerCustomView mediaControllerGesturesArea,
      AppCompatImageButton mediaControllerNext, AppCompatImageButton mediaControllerNext10sec,
      AppCompatImageButton mediaControllerPause, AppCompatImageButton mediaControllerPre10sec,
      AppCompatImageButton mediaControllerPrevious, CustomRelativeLayout mediaControllerRoot,
      TextView mediaControllerTime, TextView mediaControllerTimeCurrent, ImageView ok,
      DottedSeekBar previewSeekBar, AppCompatImageButton repeat, TextView reset, TextView startA,
      TextView startTime, LinearLayout topButtonHolder, TextView tvTrialTimeInSec,
      TextView tvUpgrade, AppCompatImageButton volumeSilentButton) {
    // _localFieldCount is forwarded untouched; ViewDataBinding uses it as the number of observable
    // fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.abDialog = abDialog;
    this.battery = battery;
    this.batteryIcon = batteryIcon;
    this.batteryTime = batteryTime;
    this.batteryTimeLayout = batteryTimeLayout;
    this.closeFreeTrial = closeFreeTrial;
    this.cross = cross;
    this.doneLottie = doneLottie;
    this.endB = endB;
    this.endTime = endTime;
    this.freeTrialDuplicate = freeTrialDuplicate;
    this.imageBattery = imageBattery;
    this.llFreeTrial = llFreeTrial;
    this.lockBtn = lockBtn;
    this.mediaControllerBottomRoot = mediaControllerBottomRoot;
    this.mediaControllerBottomSeekbarArea = mediaControllerBottomSeekbarArea;
    this.mediaControllerControlsBottomActionBtn = mediaControllerControlsBottomActionBtn;
    this.mediaControllerCrop = mediaControllerCrop;
    this.mediaControllerGesturesArea = mediaControllerGesturesArea;
    this.mediaControllerNext = mediaControllerNext;
    this.mediaControllerNext10sec = mediaControllerNext10sec;
    this.mediaControllerPause = mediaControllerPause;
    this.mediaControllerPre10sec = mediaControllerPre10sec;
    this.mediaControllerPrevious = mediaControllerPrevious;
    this.mediaControllerRoot = mediaControllerRoot;
    this.mediaControllerTime = mediaControllerTime;
    this.mediaControllerTimeCurrent = mediaControllerTimeCurrent;
    this.ok = ok;
    this.previewSeekBar = previewSeekBar;
    this.repeat = repeat;
    this.reset = reset;
    this.startA = startA;
    this.startTime = startTime;
    this.topButtonHolder = topButtonHolder;
    this.tvTrialTimeInSec = tvTrialTimeInSec;
    this.tvUpgrade = tvUpgrade;
    this.volumeSilentButton = volumeSilentButton;
  }

  /**
   * The concrete subclass implements this; the annotation permits a null argument.
   */
  public abstract void setViewModel(@Nullable ControllerViewModel viewModel);

  /**
   * Returns the field's current value with no lookup, so the result reflects the last value the
   * subclass stored, or null.
   */
  @Nullable
  public ControllerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form that uses the default binding component; because it delegates with no root
   * and no attachment, the result has no parent.
   */
  @NonNull
  public static CustomMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own binding component; the one-argument form
   * feeds it DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static CustomMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the root view gets no layout params from a parent, and
    // the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<CustomMediaControllerBinding>inflateInternal(inflater, R.layout.custom_media_controller, null, false, component);
  }

  /**
   * Use this form when the layout should take its params from a parent. With attachToRoot true and
   * a non-null root, the inflated view is also added to that root.
   */
  @NonNull
  public static CustomMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart that takes an explicit component and hands the layout id, root and
   * attach flag straight to ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static CustomMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMediaControllerBinding>inflateInternal(inflater, R.layout.custom_media_controller, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from custom_media_controller instead of inflating a new one,
   * using the default component.
   */
  public static CustomMediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; that method returns the base type,
    // hence the cast to this class.
    return (CustomMediaControllerBinding)bind(component, view, R.layout.custom_media_controller);
  }
}
