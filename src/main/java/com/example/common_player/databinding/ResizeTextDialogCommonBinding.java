/*
 * Holds typed references to the views of the resize_text_dialog_common layout: a LinearLayout
 * container and a single TextView. No bindable variable is declared, so callers set text on
 * tvContent directly. Each static inflate and bind overload resolves to
 * R.layout.resize_text_dialog_common. The shorter forms fill in DataBindingUtil's default
 * component.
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

public abstract class ResizeTextDialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvContent;

  public ResizeTextDialogCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, TextView tvContent) {
    // _localFieldCount is the number of observable slots. The concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ResizeTextDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root before it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResizeTextDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResizeTextDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from R.layout.resize_text_dialog_common and wraps it in the binding class
    // registered for that id.
    return ViewDataBinding.<ResizeTextDialogCommonBinding>inflateInternal(inflater, R.layout.resize_text_dialog_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResizeTextDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResizeTextDialogCommonBinding>inflateInternal(inflater, R.layout.resize_text_dialog_common, null, false, component);
  }

  public static ResizeTextDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResizeTextDialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that is already inflated. The layout id selects which binding class is built
    // for the view.
    return (ResizeTextDialogCommonBinding)bind(component, view, R.layout.resize_text_dialog_common);
  }
}
