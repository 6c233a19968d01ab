/*
 * Declares non-null fields for the thirteen views of the new_feedback_activity layout, plus static
 * entry points that create such a binding through the data binding library. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind. When the caller supplies no component, both routes use DataBindingUtil's
 * default component. The class is abstract, so the object returned is a concrete subclass that the
 * library picks for this layout id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrovel.themelibrary.R;

public abstract class NewFeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAttachTxt;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final View feedbackTxt;

  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final View imgCard;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView selectTxt;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView vPagerFeedback;

  /**
   * The views arrive already found, in this parameter order, and are stored unchanged.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public NewFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAttachTxt, ImageView cancel, EditText feedbackEditText, View feedbackTxt,
      FrameLayout guideContainer, View imgCard, TextView imgCount, ImageView imgPic,
      TextView selectTxt, TextView submitBtn, TabLayout tabLayout, TextView title,
      RecyclerView vPagerFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachTxt = addAttachTxt;
    this.cancel = cancel;
    this.feedbackEditText = feedbackEditText;
    this.feedbackTxt = feedbackTxt;
    this.guideContainer = guideContainer;
    this.imgCard = imgCard;
    this.imgCount = imgCount;
    this.imgPic = imgPic;
    this.selectTxt = selectTxt;
    this.submitBtn = submitBtn;
    this.tabLayout = tabLayout;
    this.title = title;
    this.vPagerFeedback = vPagerFeedback;
  }

  @NonNull
  public static NewFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the first overload, except that a parent and an attach flag are forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the concrete binding class from the layout id; the type argument only
    // narrows the returned reference.
    return ViewDataBinding.<NewFeedbackActivityBinding>inflateInternal(inflater, R.layout.new_feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree stays detached.
    return ViewDataBinding.<NewFeedbackActivityBinding>inflateInternal(inflater, R.layout.new_feedback_activity, null, false, component);
  }

  public static NewFeedbackActivityBinding bind(@NonNull View view) {
    // The view should come from new_feedback_activity, because the layout id passed along tells
    // the library which binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (NewFeedbackActivityBinding)bind(component, view, R.layout.new_feedback_activity);
  }
}
