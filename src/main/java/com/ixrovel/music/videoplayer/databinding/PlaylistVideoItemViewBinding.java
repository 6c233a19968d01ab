/*
 * Maps the views of the playlist_video_item_view layout onto typed final fields, so callers can
 * reach each child without repeated lookups. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind resolves nine children by ID in a fixed order and constructs the
 * holder only when every one is found. Otherwise it throws naming the first missing ID. The root
 * is returned by getRoot and must be a CustomRelativeLayout because bind casts it.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CheckView;

public final class PlaylistVideoItemViewBinding implements ViewBinding {
  /**
   * Top view of the item; bind's cast means the layout's outermost element must be a
   * CustomRelativeLayout or a subclass.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final CustomRelativeLayout iconHolder;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView songDate;

  @NonNull
  public final ImageView songImage;

  @NonNull
  public final TextView songName;

  @NonNull
  public final ImageView threeDot;

  /**
   * A child found by the ID view, a separate object from rootView even though both have the same
   * type.
   */
  @NonNull
  public final CustomRelativeLayout view;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null once an
   * instance exists.
   */
  private PlaylistVideoItemViewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CheckView checkView,
      @NonNull CustomRelativeLayout iconHolder, @NonNull ImageView play,
      @NonNull TextView songDate, @NonNull ImageView songImage, @NonNull TextView songName,
      @NonNull ImageView threeDot, @NonNull CustomRelativeLayout view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkView = checkView;
    this.iconHolder = iconHolder;
    this.play = play;
    this.songDate = songDate;
    this.songImage = songImage;
    this.songName = songName;
    this.threeDot = threeDot;
    this.view = view;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root rather than the parent;
    // the parent is still passed so it can supply LayoutParams for the root.
    View root = inflater.inflate(R.layout.playlist_video_item_view, parent, false);
    // Attaching needs a non-null parent; with a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistVideoItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names exactly the child that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // below. Example: if song_date is absent, card_view, check_view, icon_holder and play are
    // found, id is left as R.id.song_date, and the message names that resource.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.icon_holder;
      CustomRelativeLayout iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.song_date;
      TextView songDate = ViewBindings.findChildViewById(rootView, id);
      if (songDate == null) {
        break missingId;
      }

      id = R.id.song_image;
      ImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.three_dot;
      ImageView threeDot = ViewBindings.findChildViewById(rootView, id);
      if (threeDot == null) {
        break missingId;
      }

      id = R.id.view;
      CustomRelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new PlaylistVideoItemViewBinding((CustomRelativeLayout) rootView, cardView, checkView,
          iconHolder, play, songDate, songImage, songName, threeDot, view);
    }
    // getResourceName gives the full package:type/entry form of the ID, which is more readable in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
