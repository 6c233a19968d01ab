/*
 * Binds the fourteen required child views of the activity_private_video layout to typed final
 * fields, among them a floating action button, several image buttons and a round-corner image view
 * from the theme library. inflate builds the tree and passes its root to bind. bind checks each id
 * in field order, then either returns one binding holding every view or throws naming the first id
 * it did not find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a binding exists.
 */
public final class ActivityPrivateVideoBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton addMoreFab;

  @NonNull
  public final LinearLayout baseNowplaying;

  @NonNull
  public final AppCompatImageButton basePlayIconButton;

  @NonNull
  public final AppCompatImageButton basePlayNextIconButton;

  @NonNull
  public final AppCompatImageButton basePlayPrevIconButton;

  @NonNull
  public final TextView baseTrackTitleName;

  @NonNull
  public final AppCompatImageButton cancel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout playerView;

  @NonNull
  public final RoundCornerImageView songAlbum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trackholder;

  /**
   * Parameters follow the order of the fields and of the call in bind; several share a type, such
   * as the four AppCompatImageButton arguments, so swapping two would still compile but would
   * store the wrong views.
   */
  private ActivityPrivateVideoBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout abc, @NonNull FrameLayout adViewContainer,
      @NonNull FloatingActionButton addMoreFab, @NonNull LinearLayout baseNowplaying,
      @NonNull AppCompatImageButton basePlayIconButton,
      @NonNull AppCompatImageButton basePlayNextIconButton,
      @NonNull AppCompatImageButton basePlayPrevIconButton,
      @NonNull TextView baseTrackTitleName, @NonNull AppCompatImageButton cancel,
      @NonNull FrameLayout container, @NonNull LinearLayout playerView,
      @NonNull RoundCornerImageView songAlbum, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trackholder) {
    this.rootView = rootView;
    this.abc = abc;
    this.adViewContainer = adViewContainer;
    this.addMoreFab = addMoreFab;
    this.baseNowplaying = baseNowplaying;
    this.basePlayIconButton = basePlayIconButton;
    this.basePlayNextIconButton = basePlayNextIconButton;
    this.basePlayPrevIconButton = basePlayPrevIconButton;
    this.baseTrackTitleName = baseTrackTitleName;
    this.cancel = cancel;
    this.container = container;
    this.playerView = playerView;
    this.songAlbum = songAlbum;
    this.toolbar = toolbar;
    this.trackholder = trackholder;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens once through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_private_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateVideoBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each break leaves this block with id set to the failing lookup, so if both abc and
    // trackholder are absent the error names abc, the first one checked, and no later lookup runs.
    missingId: {
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addMoreFab;
      FloatingActionButton addMoreFab = ViewBindings.findChildViewById(rootView, id);
      if (addMoreFab == null) {
        break missingId;
      }

      id = R.id.base_nowplaying;
      LinearLayout baseNowplaying = ViewBindings.findChildViewById(rootView, id);
      if (baseNowplaying == null) {
        break missingId;
      }

      id = R.id.base_play_icon_button;
      // findChildViewById is generic, so the declared type here decides the cast; a view of
      // another class under this id would end in ClassCastException at this assignment rather than
      // in the missing-view error.
      AppCompatImageButton basePlayIconButton = ViewBindings.findChildViewById(rootView, id);
      if (basePlayIconButton == null) {
        break missingId;
      }

      id = R.id.base_play_next_icon_button;
      AppCompatImageButton basePlayNextIconButton = ViewBindings.findChildViewById(rootView, id);
      if (basePlayNextIconButton == null) {
        break missingId;
      }

      id = R.id.base_play_prev_icon_button;
      AppCompatImageButton basePlayPrevIconButton = ViewBindings.findChildViewById(rootView, id);
      if (basePlayPrevIconButton == null) {
        break missingId;
      }

      id = R.id.base_track_title_name;
      TextView baseTrackTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTrackTitleName == null) {
        break missingId;
      }

      // R.id.cancel also names a LinearLayout in the network stream layout; the lookup is scoped
      // to this root, so it finds this layout's image button.
      id = R.id.cancel;
      AppCompatImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.player_view;
      LinearLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.songAlbum;
      RoundCornerImageView songAlbum = ViewBindings.findChildViewById(rootView, id);
      if (songAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackholder;
      LinearLayout trackholder = ViewBindings.findChildViewById(rootView, id);
      if (trackholder == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast to CustomRelativeLayout
      // only now, so a root of another class fails after the lookups have run.
      return new ActivityPrivateVideoBinding((CustomRelativeLayout) rootView, abc, adViewContainer,
          addMoreFab, baseNowplaying, basePlayIconButton, basePlayNextIconButton,
          basePlayPrevIconButton, baseTrackTitleName, cancel, container, playerView, songAlbum,
          toolbar, trackholder);
    }
    // The message carries the full resource name, for example the name of R.id.player_view when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
