/*
 * Holds typed references to the views of the progress_dialog_common layout: a LinearLayout and two
 * TextViews. It declares no bindable variable, so callers write to these views directly. Each
 * static inflate and bind overload resolves to R.layout.progress_dialog_common. The shorter forms
 * fill in DataBindingUtil's default component.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.R;

public abstract class ProgressDialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  public ProgressDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, TextView tvCurrent, TextView tvDuration) {
    // _localFieldCount is the number of observable slots. The concrete binding passes 0 because
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ProgressDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root before it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from R.layout.progress_dialog_common and wraps it in the binding class
    // registered for that id.
    return ViewDataBinding.<ProgressDialogCommonBinding>inflateInternal(inflater, R.layout.progress_dialog_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogCommonBinding>inflateInternal(inflater, R.layout.progress_dialog_common, null, false, component);
  }

  public static ProgressDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that is already inflated. The layout id selects the binding class built for the
    // view.
    return (ProgressDialogCommonBinding)bind(component, view, R.layout.progress_dialog_common);
  }
}
