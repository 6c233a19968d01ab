/*
 * Declares the typed view handles and the single bindable variable for the activity_theme
 * data-binding layout, leaving variable setting and rebinding to a concrete subclass. Callers get
 * an instance through the static inflate or bind methods. These use the library's default binding
 * component unless one is passed, and let the data binding runtime build the binding for
 * R.layout.activity_theme. Each public field is fixed at construction and is read directly in
 * place of findViewById. getThemeList returns whatever the subclass's setThemeList last stored.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrovel.customtheme.ThemeViewModel;
import com.ixrovel.customthemelib.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public abstract class ActivityThemeBinding extends ViewDataBinding {
  @NonNull
  public final CustomRelativeLayout abc;

  @NonNull
  public final TextView blurText;

  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ConstraintLayout clTopbar;

  @NonNull
  public final CustomRelativeLayout full;

  @NonNull
  public final CustomRelativeLayout fullWidthLayout;

  @NonNull
  public final ImageView galleryAppDemoImg;

  @NonNull
  public final LinearLayout imageChangesOptions;

  @NonNull
  public final CardView imageholder;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llRewardCoin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar sbBlur;

  @NonNull
  public final SeekBar sbOpacity;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvApplyTheme;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvRedeemCoinNow;

  @NonNull
  public final TextView useCustomTheme;

  @NonNull
  public final LinearLayout useItButton2;

  @NonNull
  public final TextView useTheme;

  @NonNull
  public final ViewPager2 viewpagerPremiumTheme;

  /**
   * Backing field for the themeList layout variable, which setVariable matches through
   * BR.themeList. It stays null until setThemeList is called.
   */
  @Bindable
  protected ThemeViewModel mThemeList;

  /**
   * Receives every view already looked up by the subclass, in this fixed parameter order, plus the
   * component, the root and the count of observed local fields, which are forwarded to
   * ViewDataBinding. A reordered argument would put a different view of the same type in a field,
   * or fail a cast.
   */
  public ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRelativeLayout abc, TextView blurText, TextView btn, LinearLayout btnLayout,
      ConstraintLayout clTopbar, CustomRelativeLayout full, CustomRelativeLayout fullWidthLayout,
      ImageView galleryAppDemoImg, LinearLayout imageChangesOptions, CardView imageholder,
      ImageView ivBackArrow, ImageView ivCoinIcon, ImageView ivPlusIcon, ImageView ivRewardIcon,
      LinearLayout linear, LinearLayout llRewardCoin, RecyclerView recyclerView, SeekBar sbBlur,
      SeekBar sbOpacity, TextView toolbarTitle, TextView tvApplyTheme, TextView tvCoinCount,
      TextView tvRedeemCoinNow, TextView useCustomTheme, LinearLayout useItButton2, TextView useTheme,
      ViewPager2 viewpagerPremiumTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.blurText = blurText;
    this.btn = btn;
    this.btnLayout = btnLayout;
    this.clTopbar = clTopbar;
    this.full = full;
    this.fullWidthLayout = fullWidthLayout;
    this.galleryAppDemoImg = galleryAppDemoImg;
    this.imageChangesOptions = imageChangesOptions;
    this.imageholder = imageholder;
    this.ivBackArrow = ivBackArrow;
    this.ivCoinIcon = ivCoinIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.ivRewardIcon = ivRewardIcon;
    this.linear = linear;
    this.llRewardCoin = llRewardCoin;
    this.recyclerView = recyclerView;
    this.sbBlur = sbBlur;
    this.sbOpacity = sbOpacity;
    this.toolbarTitle = toolbarTitle;
    this.tvApplyTheme = tvApplyTheme;
    this.tvCoinCount = tvCoinCount;
    this.tvRedeemCoinNow = tvRedeemCoinNow;
    this.useCustomTheme = useCustomTheme;
    this.useItButton2 = useItButton2;
    this.useTheme = useTheme;
    this.viewpagerPremiumTheme = viewpagerPremiumTheme;
  }

  /**
   * Implemented by the concrete binding; setVariable routes BR.themeList here.
   */
  public abstract void setThemeList(@Nullable ThemeViewModel themeList);

  @Nullable
  public ThemeViewModel getThemeList() {
    return mThemeList;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, no attaching, and the default component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The runtime inflates R.layout.activity_theme with the given parent and attach flag and
    // returns the binding for it; component may be null.
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToParent false, so the returned root
    // is not attached anywhere.
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, null, false, component);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View view) {
    // Binds an already inflated activity_theme view tree instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.activity_theme, the layout id
    // handed to the base bind.
    return (ActivityThemeBinding)bind(component, view, R.layout.activity_theme);
  }
}
