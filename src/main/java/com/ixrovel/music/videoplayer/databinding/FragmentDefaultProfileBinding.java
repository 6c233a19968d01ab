/*
 * Declares the data-binding class for the default profile fragment layout: a circular profile
 * image, several text views, a footer and a RecyclerView. Unlike plain view binding, instances
 * come from the data binding library, which inflates the layout and constructs the generated
 * implementation subclass that fills these fields. The static bind and inflate overloads without a
 * component fetch the library's default component and delegate to the overloads that take one
 * explicitly.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CircleImageView;

/**
 * Abstract, so code never constructs it directly; the library supplies the concrete subclass
 * matching the layout.
 */
public abstract class FragmentDefaultProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView backEditBtn;

  @NonNull
  public final TextView defaultDone;

  @NonNull
  public final CircleImageView defaultProfile;

  @NonNull
  public final TextView defaultProfileText;

  @NonNull
  public final TextView defaultTxt;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView rvDefault;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is passed through to the
   * base class, which uses it to size its tracking of observed local fields.
   */
  public FragmentDefaultProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backEditBtn, TextView defaultDone, CircleImageView defaultProfile,
      TextView defaultProfileText, TextView defaultTxt, LinearLayout llFooter,
      RecyclerView rvDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backEditBtn = backEditBtn;
    this.defaultDone = defaultDone;
    this.defaultProfile = defaultProfile;
    this.defaultProfileText = defaultProfileText;
    this.defaultTxt = defaultTxt;
    this.llFooter = llFooter;
    this.rvDefault = rvDefault;
  }

  /**
   * Binds a view that was inflated from fragment_default_profile; the layout id passed on
   * identifies which generated implementation the library creates.
   */
  public static FragmentDefaultProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDefaultProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the library returns the binding generated for this layout id.
    return (FragmentDefaultProfileBinding)bind(component, view, R.layout.fragment_default_profile);
  }

  @NonNull
  public static FragmentDefaultProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDefaultProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding, so no separate bind call
    // is needed afterwards.
    return (FragmentDefaultProfileBinding)inflateInternal(inflater, R.layout.fragment_default_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, so root must be given in that
    // case.
    return (FragmentDefaultProfileBinding)inflateInternal(inflater, R.layout.fragment_default_profile, root, attachToRoot, component);
  }
}
