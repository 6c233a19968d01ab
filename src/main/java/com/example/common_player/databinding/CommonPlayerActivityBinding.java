/*
 * Declares the data-binding holder for the common_player_activity layout: twenty-one views in
 * final fields set once by the constructor, plus a bindable view model slot. A concrete subclass
 * must pass the views in constructor order and implement setViewModel. Static factories without a
 * component argument fill in DataBindingUtil's default component and delegate. The factories that
 * take a component inflate through ViewDataBinding.inflateInternal or bind through
 * ViewDataBinding.bind, keyed by the common_player_activity layout ID, and return the result as
 * this type.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.example.common_player.R;
import com.example.common_player.controller.CustomController;
import com.example.common_player.viewmodal.CommonPlayerActivityVM;
import com.velvodor.fenster.view.SubtitleViewIJK;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public abstract class CommonPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final FrameLayout adViewContainerFrame;

  @NonNull
  public final LinearLayout animNext;

  @NonNull
  public final LinearLayout animPrev;

  @NonNull
  public final ImageView cancelAds;

  @NonNull
  public final TextView cantPlay;

  @NonNull
  public final AppProgressWheel firstFrameLoader;

  @NonNull
  public final FrameLayout ijkSurfaceContainer;

  @NonNull
  public final ImageView mSubtitleBimapView;

  @NonNull
  public final View nightMode;

  @NonNull
  public final CustomController playVideoController;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout rlListHolder;

  @NonNull
  public final ImageView screenShot;

  @NonNull
  public final FrameLayout slidingLayout;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final SubtitleViewIJK subsBox;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout translationView;

  @NonNull
  public final TextView tvDownloadingModule;

  @Bindable
  protected CommonPlayerActivityVM mViewModel;

  /**
   * Views arrive sorted by field name, and several share a type, for example five FrameLayouts and
   * four TextViews. Swapping two of the same type still compiles but puts the wrong view in a
   * field.
   */
  public CommonPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adViewContainer, FrameLayout adViewContainerFrame, LinearLayout animNext,
      LinearLayout animPrev, ImageView cancelAds, TextView cantPlay,
      AppProgressWheel firstFrameLoader, FrameLayout ijkSurfaceContainer,
      ImageView mSubtitleBimapView, View nightMode, CustomController playVideoController,
      PlayerView playerView, FrameLayout rlListHolder, ImageView screenShot,
      FrameLayout slidingLayout, TextView speedText, SubtitleViewIJK subsBox, TextView subtitleView,
      Toolbar toolbar, FrameLayout translationView, TextView tvDownloadingModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.adViewContainerFrame = adViewContainerFrame;
    this.animNext = animNext;
    this.animPrev = animPrev;
    this.cancelAds = cancelAds;
    this.cantPlay = cantPlay;
    this.firstFrameLoader = firstFrameLoader;
    this.ijkSurfaceContainer = ijkSurfaceContainer;
    this.mSubtitleBimapView = mSubtitleBimapView;
    this.nightMode = nightMode;
    this.playVideoController = playVideoController;
    this.playerView = playerView;
    this.rlListHolder = rlListHolder;
    this.screenShot = screenShot;
    this.slidingLayout = slidingLayout;
    this.speedText = speedText;
    this.subsBox = subsBox;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.translationView = translationView;
    this.tvDownloadingModule = tvDownloadingModule;
  }

  /**
   * Abstract because this class only holds mViewModel, and a subclass decides how a new model is
   * stored and applied.
   */
  public abstract void setViewModel(@Nullable CommonPlayerActivityVM viewModel);

  @Nullable
  public CommonPlayerActivityVM getViewModel() {
    // Returns whatever is in mViewModel. Nothing in this class assigns it, so it stays null until
    // a subclass does.
    return mViewModel;
  }

  @NonNull
  public static CommonPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The library creates the
    // binding for this layout ID.
    return ViewDataBinding.<CommonPlayerActivityBinding>inflateInternal(inflater, R.layout.common_player_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPlayerActivityBinding>inflateInternal(inflater, R.layout.common_player_activity, null, false, component);
  }

  public static CommonPlayerActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library makes for view under the common_player_activity layout ID,
    // cast to this type.
    return (CommonPlayerActivityBinding)bind(component, view, R.layout.common_player_activity);
  }
}
