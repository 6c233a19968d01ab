/*
 * Declares the data binding class for the load_activity layout, exposing an included
 * AdframeLayoutBinding and two FrameLayout containers. The inflate and bind overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent and forward to the deprecated
 * overloads, which call ViewDataBinding with the load_activity layout id so the binding matches
 * that layout.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;

import ralsalix.loremar.lmvideodownloader.R;

public abstract class LoadActivityBinding extends ViewDataBinding {
  @NonNull
  public final AdframeLayoutBinding adContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout mAdContainer;

  /**
   * _localFieldCount is handed to ViewDataBinding along with the component and root; the three
   * view references are stored as given.
   */
  public LoadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdframeLayoutBinding adContainer, FrameLayout container, FrameLayout mAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.container = container;
    this.mAdContainer = mAdContainer;
  }

  @NonNull
  public static LoadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so no cast is needed here, unlike bind below.
    return ViewDataBinding.<LoadActivityBinding>inflateInternal(inflater, R.layout.load_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadActivityBinding>inflateInternal(inflater, R.layout.load_activity, null, false, component);
  }

  public static LoadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to ViewDataBinding.bind producing a
    // LoadActivityBinding for this view.
    return (LoadActivityBinding)bind(component, view, R.layout.load_activity);
  }
}
