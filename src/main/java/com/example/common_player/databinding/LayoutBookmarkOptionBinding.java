/*
 * Holds the views of the bookmark panel plus a bindable ControllerViewModel. The views are a close
 * icon, two time text views, an add-bookmark row, a seek bar area with a dotted seek bar, and a
 * bookmark list. Subclasses provide setBookmarkViewModel, and getBookmarkViewModel reads back the
 * stored model. The static factories inflate or bind R.layout.layout_bookmark_option through
 * DataBindingUtil, using the default component when none is given, and cast the result to this
 * type.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.DottedSeekBar;
import com.example.common_player.R;
import com.example.common_player.viewmodal.ControllerViewModel;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public abstract class LayoutBookmarkOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBookmark;

  @NonNull
  public final TextView currentTimeBookmark;

  @NonNull
  public final LinearLayout llAddBookmark;

  @NonNull
  public final CustomRelativeLayout mediaControllerBottomSeekbarArea;

  @NonNull
  public final TextView mediaControllerTime;

  @NonNull
  public final DottedSeekBar previewSeekBar;

  @NonNull
  public final RecyclerView rvBookmarks;

  @Bindable
  protected ControllerViewModel mBookmarkViewModel;

  /**
   * All seven views come in already resolved; the view model is not a constructor argument and has
   * to be set through setBookmarkViewModel.
   */
  public LayoutBookmarkOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBookmark, TextView currentTimeBookmark, LinearLayout llAddBookmark,
      CustomRelativeLayout mediaControllerBottomSeekbarArea, TextView mediaControllerTime,
      DottedSeekBar previewSeekBar, RecyclerView rvBookmarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBookmark = closeBookmark;
    this.currentTimeBookmark = currentTimeBookmark;
    this.llAddBookmark = llAddBookmark;
    this.mediaControllerBottomSeekbarArea = mediaControllerBottomSeekbarArea;
    this.mediaControllerTime = mediaControllerTime;
    this.previewSeekBar = previewSeekBar;
    this.rvBookmarks = rvBookmarks;
  }

  /**
   * Abstract, so the concrete binding decides how a new model, or null, is stored and applied to
   * the layout.
   */
  public abstract void setBookmarkViewModel(@Nullable ControllerViewModel bookmarkViewModel);

  @Nullable
  public ControllerViewModel getBookmarkViewModel() {
    // Returns the field as last stored, or null if nothing has been stored in it.
    return mBookmarkViewModel;
  }

  public static LayoutBookmarkOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookmarkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookmarkOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding for a view of this layout; a view from any other layout
    // makes the cast fail.
    return (LayoutBookmarkOptionBinding)bind(component, view, R.layout.layout_bookmark_option);
  }

  @Deprecated
  @NonNull
  public static LayoutBookmarkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only lends layout parameters; true adds the inflated
    // root to it.
    return (LayoutBookmarkOptionBinding)inflateInternal(inflater, R.layout.layout_bookmark_option, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBookmarkOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookmarkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without container layout
    // parameters.
    return (LayoutBookmarkOptionBinding)inflateInternal(inflater, R.layout.layout_bookmark_option, null, false, component);
  }
}
