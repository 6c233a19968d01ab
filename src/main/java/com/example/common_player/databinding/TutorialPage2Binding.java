/*
 * Abstract binding type for the tutorial_page_2 layout, holding its two TextViews, which the Impl
 * subclass supplies. Every static factory resolves R.layout.tutorial_page_2 through
 * ViewDataBinding. The plain overloads pass DataBindingUtil's default component on to the
 * deprecated ones, which take an explicit component.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.common_player.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class TutorialPage2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFastForward;

  @NonNull
  public final android.widget.TextView tvRewind;

  /**
   * Both views are stored once in final fields. _localFieldCount is the number of observable
   * fields the subclass tracks; TutorialPage2BindingImpl passes 0.
   */
  protected TutorialPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFastForward, android.widget.TextView tvRewind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFastForward = tvFastForward;
    this.tvRewind = tvRewind;
  }

  @NonNull
  public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. When
    // attachToRoot is true, root also receives the new view.
    return ViewDataBinding.<TutorialPage2Binding>inflateInternal(inflater, R.layout.tutorial_page_2, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<TutorialPage2Binding>inflateInternal(inflater, R.layout.tutorial_page_2, null, false, component);
  }

  public static TutorialPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialPage2Binding bind(@NonNull View view, @Nullable Object component) {
    return (TutorialPage2Binding)bind(component, view, R.layout.tutorial_page_2);
  }
}
