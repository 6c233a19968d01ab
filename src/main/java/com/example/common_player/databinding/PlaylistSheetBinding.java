/*
 * Holds typed references to the views of the playlist_sheet layout (a LinearLayout, an ImageView
 * and a RecyclerView) along with a bindable CommonPlayerActivityVM. Callers get an instance
 * through the static inflate or bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.playlist_sheet. The caller then supplies a
 * view model through setPlayListViewModel, which a concrete subclass implements.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.R;
import com.example.common_player.viewmodal.CommonPlayerActivityVM;

public abstract class PlaylistSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView imgCloseRv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Returned by getPlayListViewModel and written by the subclass setter; it stays null until a
   * view model is set.
   */
  @Bindable
  protected CommonPlayerActivityVM mPlayListViewModel;

  public PlaylistSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBtn, ImageView imgCloseRv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.imgCloseRv = imgCloseRv;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the concrete binding can store the value and also mark the views that depend on it
   * for rebinding.
   */
  public abstract void setPlayListViewModel(@Nullable CommonPlayerActivityVM playListViewModel);

  @Nullable
  public CommonPlayerActivityVM getPlayListViewModel() {
    return mPlayListViewModel;
  }

  @NonNull
  public static PlaylistSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. When attachToRoot is true the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaylistSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.playlist_sheet and wraps the result in the binding class registered for
    // that layout id.
    return ViewDataBinding.<PlaylistSheetBinding>inflateInternal(inflater, R.layout.playlist_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaylistSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached tree and must attach
    // it itself.
    return ViewDataBinding.<PlaylistSheetBinding>inflateInternal(inflater, R.layout.playlist_sheet, null, false, component);
  }

  public static PlaylistSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated. The layout id selects which binding class is
    // built for it.
    return (PlaylistSheetBinding)bind(component, view, R.layout.playlist_sheet);
  }
}
