/*
 * Holds typed references to the tutorial layout's views and offers static factories that inflate
 * or bind R.layout.fragment_tutorial through the data binding library. Those views are a pager, a
 * circle page indicator, two text views and the root constraint layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one,
 * and those hand the layout id to the library. The library builds the concrete subclass, and each
 * cast assumes the layout maps to this type.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.common_player.R;
import com.ixrovel.themelibrary.ui.CirclePageIndicator;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout tutorialRoot;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewPagerTutorial;

  /**
   * Takes views already resolved by a subclass; _localFieldCount is the number of observed fields
   * the subclass tracks and goes straight to the base class.
   */
  public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicator circleIndicator, ConstraintLayout tutorialRoot, TextView tvGotIt,
      TextView tvSkip, ViewPager viewPagerTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.tutorialRoot = tutorialRoot;
    this.tvGotIt = tvGotIt;
    this.tvSkip = tvSkip;
    this.viewPagerTutorial = viewPagerTutorial;
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding for this view; a view from another layout would not yield
    // this type, and the cast would then fail.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one step; with attachToParent false the parent only supplies layout
    // parameters.
    return (FragmentTutorialBinding)inflateInternal(inflater, R.layout.fragment_tutorial, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root stays detached and gets no layout parameters from a container.
    return (FragmentTutorialBinding)inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }
}
