/*
 * Holds the views and the view-model slot of the subtitle customization layout, and offers static
 * ways to get a binding, either by inflating R.layout.subtitle_customize_layout_common or by
 * binding a view already inflated from it. Overloads without a binding component fill in
 * DataBindingUtil's default and defer to the fuller overloads, which call inflateInternal or bind.
 * A subclass must supply setViewModel, and through it the way the view model reaches the views.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.R;
import com.example.common_player.viewmodal.SubtitleCustomizationVM;

public abstract class SubtitleCustomizeLayoutCommonBinding extends ViewDataBinding {

  @NonNull public final ImageView cancelsubtitle;

  @NonNull public final ImageView reset;

  @NonNull public final RecyclerView rvColorChange;

  @NonNull public final SeekBar sbTextSize;

  @NonNull public final TextView size;

  @NonNull public final TextView textholder;

  @NonNull public final TextView tvTextSize;

  /**
   * Stays null until a subclass's setViewModel stores a view model, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected SubtitleCustomizationVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and the views
   * arrive already found in the inflated layout.
   */
  public SubtitleCustomizeLayoutCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelsubtitle, ImageView reset, RecyclerView rvColorChange,
      SeekBar sbTextSize, TextView size, TextView textholder, TextView tvTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelsubtitle = cancelsubtitle;
    this.reset = reset;
    this.rvColorChange = rvColorChange;
    this.sbTextSize = sbTextSize;
    this.size = size;
    this.textholder = textholder;
    this.tvTextSize = tvTextSize;
  }

  public abstract void setViewModel(@Nullable SubtitleCustomizationVM viewModel);

  @Nullable
  public SubtitleCustomizationVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubtitleCustomizeLayoutCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload with a null parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubtitleCustomizeLayoutCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitleCustomizeLayoutCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<SubtitleCustomizeLayoutCommonBinding>inflateInternal(inflater, R.layout.subtitle_customize_layout_common, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SubtitleCustomizeLayoutCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, no parent layout parameters are applied to the layout's top view.
    return ViewDataBinding.<SubtitleCustomizeLayoutCommonBinding>inflateInternal(inflater, R.layout.subtitle_customize_layout_common, null, false, bindingComponent);
  }

  public static SubtitleCustomizeLayoutCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubtitleCustomizeLayoutCommonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, otherwise the result cannot be this binding type.
    return (SubtitleCustomizeLayoutCommonBinding)bind(bindingComponent, view, R.layout.subtitle_customize_layout_common);
  }
}
