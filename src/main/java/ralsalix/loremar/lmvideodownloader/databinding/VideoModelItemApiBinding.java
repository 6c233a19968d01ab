/*
 * Declares the typed view fields of the video_model_item_api data-binding layout, seven views from
 * checkBox through size, each set once in the constructor. Every inflate and bind overload funnels
 * into ViewDataBinding's inflateInternal or bind with R.layout.video_model_item_api. It passes
 * either an explicit component or DataBindingUtil's default one. The object returned is whatever
 * binding the data-binding library creates for that layout, cast to this abstract type.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ralsalix.loremar.lmvideodownloader.R;

public abstract class VideoModelItemApiBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView dropdown;

  @NonNull
  public final ShapeableImageView imageGray;

  @NonNull
  public final ShapeableImageView imageThumbnail;

  @NonNull
  public final TextView quality;

  @NonNull
  public final ConstraintLayout qualityView;

  @NonNull
  public final TextView size;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored as given, so the subclass decides which found view fills each field.
   */
  public VideoModelItemApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, AppCompatImageView dropdown, ShapeableImageView imageGray,
      ShapeableImageView imageThumbnail, TextView quality, ConstraintLayout qualityView,
      TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.dropdown = dropdown;
    this.imageGray = imageGray;
    this.imageThumbnail = imageThumbnail;
    this.quality = quality;
    this.qualityView = qualityView;
    this.size = size;
  }

  @NonNull
  public static VideoModelItemApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload, so
    // callers never choose a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoModelItemApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoModelItemApiBinding>inflateInternal(inflater, R.layout.video_model_item_api, root, attachToRoot, component);
  }

  @NonNull
  public static VideoModelItemApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoModelItemApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoModelItemApiBinding>inflateInternal(inflater, R.layout.video_model_item_api, null, false, component);
  }

  public static VideoModelItemApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoModelItemApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding's bind which binding to create for this view. The cast
    // assumes that binding is a VideoModelItemApiBinding.
    return (VideoModelItemApiBinding)bind(component, view, R.layout.video_model_item_api);
  }
}
