/*
 * Abstract binding type for the tutorial_page layout, exposing four ImageViews and one TextView
 * that TutorialPageBindingImpl supplies. Every static factory resolves R.layout.tutorial_page
 * through ViewDataBinding. The inflate overloads create new views, while the bind overloads wrap
 * an already inflated one. The non-deprecated forms pass DataBindingUtil's default component to
 * the deprecated ones.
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

public abstract class TutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBrightness;

  @NonNull
  public final android.widget.ImageView imgLeftIndicator;

  @NonNull
  public final android.widget.ImageView imgProgressThumb;

  @NonNull
  public final android.widget.ImageView imgRightIndicator;

  @NonNull
  public final android.widget.TextView tvSeekProgress;

  /**
   * The five views arrive in the order of TutorialPageBindingImpl's slots 1–5 and are stored once
   * in final fields.
   */
  protected TutorialPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBrightness, android.widget.ImageView imgLeftIndicator, android.widget.ImageView imgProgressThumb, android.widget.ImageView imgRightIndicator, android.widget.TextView tvSeekProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBrightness = imgBrightness;
    this.imgLeftIndicator = imgLeftIndicator;
    this.imgProgressThumb = imgProgressThumb;
    this.imgRightIndicator = imgRightIndicator;
    this.tvSeekProgress = tvSeekProgress;
  }

  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the view is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TutorialPageBinding>inflateInternal(inflater, R.layout.tutorial_page, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<TutorialPageBinding>inflateInternal(inflater, R.layout.tutorial_page, null, false, component);
  }

  public static TutorialPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing tutorial_page view instead of inflating a new one.
    return (TutorialPageBinding)bind(component, view, R.layout.tutorial_page);
  }
}
