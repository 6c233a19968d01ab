/*
 * Abstract data-binding class for the view_item_premium_theme layout that exposes four views and
 * one bindable ThemeViewModel variable, themeList. Every inflate and bind overload routes to
 * ViewDataBinding with that layout, and those without a component argument use DataBindingUtil's
 * default component. getThemeList reads the stored model. Storing it is left to the abstract
 * setThemeList, which the subclass implements and which its setVariable calls for BR.themeList.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.customtheme.ThemeViewModel;
import com.ixrovel.customthemelib.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public abstract class ViewItemPremiumThemeBinding extends ViewDataBinding {
  @NonNull
  public final CustomRelativeLayout fullWidthLayout;

  @NonNull
  public final ImageView galleryAppDemoImg;

  @NonNull
  public final CardView imageholder;

  @NonNull
  public final LinearLayout linear;

  @Bindable
  protected ThemeViewModel mThemeList;

  public ViewItemPremiumThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRelativeLayout fullWidthLayout, ImageView galleryAppDemoImg, CardView imageholder,
      LinearLayout linear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullWidthLayout = fullWidthLayout;
    this.galleryAppDemoImg = galleryAppDemoImg;
    this.imageholder = imageholder;
    this.linear = linear;
  }

  @NonNull
  public static ViewItemPremiumThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemPremiumThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemPremiumThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_item_premium_theme into root and returns the library-created
    // binding; attachToRoot is forwarded unchanged.
    return ViewDataBinding.<ViewItemPremiumThemeBinding>inflateInternal(inflater, R.layout.view_item_premium_theme, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemPremiumThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemPremiumThemeBinding>inflateInternal(inflater, R.layout.view_item_premium_theme, null, false, component);
  }

  public static ViewItemPremiumThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPremiumThemeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemPremiumThemeBinding)bind(component, view, R.layout.view_item_premium_theme);
  }

  @Nullable
  public ThemeViewModel getThemeList() {
    return mThemeList;
  }

  /**
   * Implementations decide whether storing a model also refreshes any views.
   */
  public abstract void setThemeList(@Nullable ThemeViewModel themeList);
}
