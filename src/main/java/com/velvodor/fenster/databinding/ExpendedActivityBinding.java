/*
 * Binds the expended_activity layout to one object with a final field for each view: a SeekBar,
 * three TextViews, several image buttons and image views, a RoundCornerImageView, a Toolbar and an
 * included block. Both inflate overloads inflate the layout detached and pass the root to bind.
 * bind looks up each required child in a fixed order and either returns a fully populated instance
 * or throws on the first absent id. The nativeAd field is itself a binding, built by
 * NativeAdCastBinding.bind from the included view, so that block's children are reached through
 * it.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class ExpendedActivityBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. It is typed as the theme library's
   * CustomRelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final AppCompatImageButton forword10;

  @NonNull
  public final ImageView mute;

  /**
   * This field holds the binding of the included layout rather than a plain view, so callers reach
   * that block's children as fields of nativeAd.
   */
  @NonNull
  public final NativeAdCastBinding nativeAd;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final AppCompatImageButton playPauseToggle;

  @NonNull
  public final ImageView playPrev;

  @NonNull
  public final AppCompatImageButton playlist;

  @NonNull
  public final AppCompatImageButton rewine10;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RoundCornerImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView videoTitle;

  private ExpendedActivityBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout background, @NonNull TextView currentTime,
      @NonNull AppCompatImageButton forword10, @NonNull ImageView mute,
      @NonNull NativeAdCastBinding nativeAd, @NonNull ImageView playNext,
      @NonNull AppCompatImageButton playPauseToggle, @NonNull ImageView playPrev,
      @NonNull AppCompatImageButton playlist, @NonNull AppCompatImageButton rewine10,
      @NonNull SeekBar seekBar, @NonNull RoundCornerImageView thumbnail, @NonNull Toolbar toolbar,
      @NonNull TextView totalTime, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.background = background;
    this.currentTime = currentTime;
    this.forword10 = forword10;
    this.mute = mute;
    this.nativeAd = nativeAd;
    this.playNext = playNext;
    this.playPauseToggle = playPauseToggle;
    this.playPrev = playPrev;
    this.playlist = playlist;
    this.rewine10 = rewine10;
    this.seekBar = seekBar;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpendedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no parent layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpendedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that bind sees the new root. Attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.expended_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpendedActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in the same order as the constructor parameters, and each null check leaves the
    // block at once, so only the first missing id is reported. For example, if both mute and
    // seek_bar are absent, the message names mute and seek_bar is never searched for.
    missingId: {
      LinearLayout background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        id = R.id.background;
        break missingId;
      }
      TextView currentTime = ViewBindings.findChildViewById(rootView, R.id.current_time);
      if (currentTime == null) {
        id = R.id.current_time;
        break missingId;
      }
      AppCompatImageButton forword10 = ViewBindings.findChildViewById(rootView, R.id.forword_10);
      if (forword10 == null) {
        id = R.id.forword_10;
        break missingId;
      }
      ImageView mute = ViewBindings.findChildViewById(rootView, R.id.mute);
      if (mute == null) {
        id = R.id.mute;
        break missingId;
      }
      // The included layout's root is fetched as a plain View because only its presence is checked
      // here. Its own children are resolved by the nested bind call below.
      View nativeAd = ViewBindings.findChildViewById(rootView, R.id.native_ad);
      if (nativeAd == null) {
        id = R.id.native_ad;
        break missingId;
      }
      // This call runs before the remaining lookups. Anything it throws while binding the included
      // layout therefore leaves this method ahead of any error about play_next or the views after
      // it.
      NativeAdCastBinding binding_nativeAd = NativeAdCastBinding.bind(nativeAd);
      ImageView playNext = ViewBindings.findChildViewById(rootView, R.id.play_next);
      if (playNext == null) {
        id = R.id.play_next;
        break missingId;
      }
      AppCompatImageButton playPauseToggle = ViewBindings.findChildViewById(rootView, R.id.play_pause_toggle);
      if (playPauseToggle == null) {
        id = R.id.play_pause_toggle;
        break missingId;
      }
      ImageView playPrev = ViewBindings.findChildViewById(rootView, R.id.play_prev);
      if (playPrev == null) {
        id = R.id.play_prev;
        break missingId;
      }
      AppCompatImageButton playlist = ViewBindings.findChildViewById(rootView, R.id.playlist);
      if (playlist == null) {
        id = R.id.playlist;
        break missingId;
      }
      AppCompatImageButton rewine10 = ViewBindings.findChildViewById(rootView, R.id.rewine_10);
      if (rewine10 == null) {
        id = R.id.rewine_10;
        break missingId;
      }
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
      if (seekBar == null) {
        id = R.id.seek_bar;
        break missingId;
      }
      RoundCornerImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        id = R.id.thumbnail;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView totalTime = ViewBindings.findChildViewById(rootView, R.id.total_time);
      if (totalTime == null) {
        id = R.id.total_time;
        break missingId;
      }
      TextView videoTitle = ViewBindings.findChildViewById(rootView, R.id.video_title);
      if (videoTitle == null) {
        id = R.id.video_title;
        break missingId;
      }
      // The cast assumes the root is a CustomRelativeLayout. A different root class throws
      // ClassCastException, and only after all fifteen lookups have succeeded.
      return new ExpendedActivityBinding((CustomRelativeLayout) rootView, background, currentTime,
          forword10, mute, binding_nativeAd, playNext, playPauseToggle, playPrev, playlist,
          rewine10, seekBar, thumbnail, toolbar, totalTime, videoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
