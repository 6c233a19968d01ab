/*
 * Holds typed references to the views of the now-playing bar layout, so callers can reach its
 * buttons, title, queue count and album art without doing their own lookups. Both inflate
 * overloads end in bind. bind resolves every child by id in a fixed order and only then builds the
 * immutable holder through the private constructor. The root view is stored twice, as rootView and
 * as baseNowplaying, so both fields refer to one LinearLayout. A missing child stops binding with
 * a NullPointerException that names the first absent id.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class AppBaseNowplayingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as baseNowplaying.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseNowplaying;

  @NonNull
  public final AppCompatImageButton basePlayIconButton;

  @NonNull
  public final AppCompatImageButton basePlayNextIconButton;

  @NonNull
  public final TextView baseTrackTitleName;

  @NonNull
  public final AppCompatImageButton musicClose;

  @NonNull
  public final LinearLayout playerView;

  @NonNull
  public final TextView queuecount;

  @NonNull
  public final AppCompatImageButton quickPlayinglist;

  @NonNull
  public final RoundCornerImageView songAlbum;

  @NonNull
  public final LinearLayout trackholder;

  private AppBaseNowplayingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseNowplaying, @NonNull AppCompatImageButton basePlayIconButton,
      @NonNull AppCompatImageButton basePlayNextIconButton,
      @NonNull TextView baseTrackTitleName, @NonNull AppCompatImageButton musicClose,
      @NonNull LinearLayout playerView, @NonNull TextView queuecount,
      @NonNull AppCompatImageButton quickPlayinglist, @NonNull RoundCornerImageView songAlbum,
      @NonNull LinearLayout trackholder) {
    this.rootView = rootView;
    this.baseNowplaying = baseNowplaying;
    this.basePlayIconButton = basePlayIconButton;
    this.basePlayNextIconButton = basePlayNextIconButton;
    this.baseTrackTitleName = baseTrackTitleName;
    this.musicClose = musicClose;
    this.playerView = playerView;
    this.queuecount = queuecount;
    this.quickPlayinglist = quickPlayinglist;
    this.songAlbum = songAlbum;
    this.trackholder = trackholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseNowplayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the bar is built detached and its root layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseNowplayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind gets the layout's own root
    // rather than the parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.app_base_nowplaying, parent, false);
    // Attaching is done by hand, so a true attachToParent needs a non-null parent, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseNowplayingBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-id exception.
    LinearLayout baseNowplaying = (LinearLayout) rootView;

    int id;
    // Each step writes the id it is about to look up into id before searching, so a break out of
    // this block leaves id at the first view not found. For example, if both play buttons exist
    // but base_track_title_name does not, the error names base_track_title_name.
    missingId: {
      id = R.id.base_play_icon_button;
      AppCompatImageButton basePlayIconButton = ViewBindings.findChildViewById(rootView, id);
      if (basePlayIconButton == null) {
        break missingId;
      }

      id = R.id.base_play_next_icon_button;
      AppCompatImageButton basePlayNextIconButton = ViewBindings.findChildViewById(rootView, id);
      if (basePlayNextIconButton == null) {
        break missingId;
      }

      id = R.id.base_track_title_name;
      TextView baseTrackTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTrackTitleName == null) {
        break missingId;
      }

      id = R.id.music_close;
      AppCompatImageButton musicClose = ViewBindings.findChildViewById(rootView, id);
      if (musicClose == null) {
        break missingId;
      }

      id = R.id.player_view;
      LinearLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.queuecount;
      TextView queuecount = ViewBindings.findChildViewById(rootView, id);
      if (queuecount == null) {
        break missingId;
      }

      id = R.id.quick_playinglist;
      AppCompatImageButton quickPlayinglist = ViewBindings.findChildViewById(rootView, id);
      if (quickPlayinglist == null) {
        break missingId;
      }

      id = R.id.songAlbum;
      RoundCornerImageView songAlbum = ViewBindings.findChildViewById(rootView, id);
      if (songAlbum == null) {
        break missingId;
      }

      id = R.id.trackholder;
      LinearLayout trackholder = ViewBindings.findChildViewById(rootView, id);
      if (trackholder == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView is passed both as the root and as
      // baseNowplaying.
      return new AppBaseNowplayingBinding((LinearLayout) rootView, baseNowplaying,
          basePlayIconButton, basePlayNextIconButton, baseTrackTitleName, musicClose, playerView,
          queuecount, quickPlayinglist, songAlbum, trackholder);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
