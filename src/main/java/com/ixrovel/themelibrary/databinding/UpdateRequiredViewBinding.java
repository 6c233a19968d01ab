/*
 * Binding class for the update_required_view layout: it holds typed references to six of the
 * layout's views and offers static inflate and bind entry points. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. That twin
 * hands R.layout.update_required_view to ViewDataBinding.inflateInternal, and bind works the same
 * way through ViewDataBinding's bind. The view fields are final and are set once in the
 * constructor.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Data-binding base for update_required_view (the forced-update sheet).
 */
public abstract class UpdateRequiredViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView noInternetImg;

  @NonNull
  public final View strip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView updateBtn;

  /**
   * Subclasses pass in the views found in the inflated layout; _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  protected UpdateRequiredViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeBtn, AppCompatImageView noInternetImg, View strip,
      TextView tvSubTitle, TextView tvTitle, AppCompatTextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.noInternetImg = noInternetImg;
    this.strip = strip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static UpdateRequiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UpdateRequiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, and then
    // nothing is attached.
    return ViewDataBinding.<UpdateRequiredViewBinding>inflateInternal(inflater, R.layout.update_required_view, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateRequiredViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UpdateRequiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root
    // view to a parent itself.
    return ViewDataBinding.<UpdateRequiredViewBinding>inflateInternal(inflater, R.layout.update_required_view, null, false, component);
  }

  public static UpdateRequiredViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UpdateRequiredViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that is returned for the update_required_view layout id being
    // this type.
    return (UpdateRequiredViewBinding)bind(component, view, R.layout.update_required_view);
  }
}
