/*
 * Exposes the volume dialog layout's text view, progress bar and speaker image as typed fields,
 * and provides factories that inflate or bind R.layout.jc_volume_dialog_common through the data
 * binding library. Overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which obtain the concrete binding and cast it to this type.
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

public abstract class JcVolumeDialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewValume;

  @NonNull
  public final ProgressBar volumeProgressbar;

  @NonNull
  public final ImageView volumespeaker;

  /**
   * Views arrive already resolved by the subclass; no layout variable is declared, so the views
   * are the whole public surface.
   */
  public JcVolumeDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewValume, ProgressBar volumeProgressbar, ImageView volumespeaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewValume = textViewValume;
    this.volumeProgressbar = volumeProgressbar;
    this.volumespeaker = volumespeaker;
  }

  public static JcVolumeDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JcVolumeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JcVolumeDialogCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the library builds or finds for this view; a view inflated from another
    // layout makes the cast fail.
    return (JcVolumeDialogCommonBinding)bind(component, view, R.layout.jc_volume_dialog_common);
  }

  @Deprecated
  @NonNull
  public static JcVolumeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only lends layout parameters and the root is not added
    // to it.
    return (JcVolumeDialogCommonBinding)inflateInternal(inflater, R.layout.jc_volume_dialog_common, parent, attachToParent, component);
  }

  @NonNull
  public static JcVolumeDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JcVolumeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root stays detached and gets no layout parameters from a
    // container.
    return (JcVolumeDialogCommonBinding)inflateInternal(inflater, R.layout.jc_volume_dialog_common, null, false, component);
  }
}
