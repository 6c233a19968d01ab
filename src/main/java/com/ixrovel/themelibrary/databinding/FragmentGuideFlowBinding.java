/*
 * Declares the typed view fields of the data-bound fragment_guide_flow layout and the static entry
 * points that create it through the data binding runtime. The inflate overloads call
 * inflateInternal and the bind overloads call ViewDataBinding.bind, each with the layout id, and
 * cast the result to this abstract type. The concrete subclass FragmentGuideFlowBindingImpl fills
 * the fields from its binding array. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.R;

public abstract class FragmentGuideFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText feedbackEditTextThought;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for viewFirst and viewSecond.
   */
  @NonNull
  public final View feedbackTxt;

  @NonNull
  public final TextView guideFlowTxt;

  @NonNull
  public final RecyclerView guideRv;

  @NonNull
  public final TextView helpUsTxt;

  @NonNull
  public final TextView improveTxt;

  @NonNull
  public final TextView nextSubmit;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * The int is the count of observable local fields handed to ViewDataBinding.
   * FragmentGuideFlowBindingImpl passes 0.
   */
  public FragmentGuideFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, EditText feedbackEditTextThought, View feedbackTxt, TextView guideFlowTxt,
      RecyclerView guideRv, TextView helpUsTxt, TextView improveTxt, TextView nextSubmit,
      TextView pageCount, View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.feedbackEditTextThought = feedbackEditTextThought;
    this.feedbackTxt = feedbackTxt;
    this.guideFlowTxt = guideFlowTxt;
    this.guideRv = guideRv;
    this.helpUsTxt = helpUsTxt;
    this.improveTxt = improveTxt;
    this.nextSubmit = nextSubmit;
    this.pageCount = pageCount;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  public static FragmentGuideFlowBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds as its default, which may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentGuideFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the runtime builds for this layout id is of this type.
    return (FragmentGuideFlowBinding)bind(component, view, R.layout.fragment_guide_flow);
  }

  @NonNull
  public static FragmentGuideFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuideFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the runtime as is, so with true the view is added to root during
    // inflation.
    return (FragmentGuideFlowBinding)inflateInternal(inflater, R.layout.fragment_guide_flow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGuideFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the tree is created detached and its root gets no layout params
    // from a container.
    return (FragmentGuideFlowBinding)inflateInternal(inflater, R.layout.fragment_guide_flow, null, false, component);
  }
}
