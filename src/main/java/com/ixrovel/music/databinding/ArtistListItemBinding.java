/*
 * Binds one artist list row: image, overflow menu, name, song count, two text buttons, a nested
 * RecyclerView and an expandable area. inflate delegates to bind, which looks up eight children by
 * id in field order and keeps them in the final fields of one immutable holder. getRoot gives back
 * the row's LinearLayout. Any lookup that finds nothing ends binding with a NullPointerException
 * naming that id, so a partly filled holder is never returned.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class ArtistListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView artistItemImg;

  @NonNull
  public final ImageView artistItemMenu;

  @NonNull
  public final TextView artistItemName;

  @NonNull
  public final TextView artistItemSongCount;

  @NonNull
  public final TextView artistShuffleButton;

  @NonNull
  public final TextView artistSongButton;

  /**
   * Nested list inside the row; bind only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView artistSubRv;

  @NonNull
  public final LinearLayout expandedArea;

  private ArtistListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView artistItemImg,
      @NonNull ImageView artistItemMenu, @NonNull TextView artistItemName,
      @NonNull TextView artistItemSongCount, @NonNull TextView artistShuffleButton,
      @NonNull TextView artistSongButton, @NonNull RecyclerView artistSubRv,
      @NonNull LinearLayout expandedArea) {
    this.rootView = rootView;
    this.artistItemImg = artistItemImg;
    this.artistItemMenu = artistItemMenu;
    this.artistItemName = artistItemName;
    this.artistItemSongCount = artistItemSongCount;
    this.artistShuffleButton = artistShuffleButton;
    this.artistSongButton = artistSongButton;
    this.artistSubRv = artistSubRv;
    this.expandedArea = expandedArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is built detached and its root layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root that bind expects. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistListItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block each lookup first stores its id, and a failed lookup breaks out with
    // that id still set. With all eight present, control reaches the return. If artist_sub_rv is
    // missing, the six views before it are found and dropped, and the error reports artist_sub_rv.
    missingId: {
      id = R.id.artist_item_img;
      ImageView artistItemImg = ViewBindings.findChildViewById(rootView, id);
      if (artistItemImg == null) {
        break missingId;
      }

      id = R.id.artist_item_menu;
      ImageView artistItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (artistItemMenu == null) {
        break missingId;
      }

      id = R.id.artist_item_name;
      TextView artistItemName = ViewBindings.findChildViewById(rootView, id);
      if (artistItemName == null) {
        break missingId;
      }

      id = R.id.artist_item_song_count;
      TextView artistItemSongCount = ViewBindings.findChildViewById(rootView, id);
      if (artistItemSongCount == null) {
        break missingId;
      }

      id = R.id.artist_shuffle_button;
      TextView artistShuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (artistShuffleButton == null) {
        break missingId;
      }

      id = R.id.artist_song_button;
      TextView artistSongButton = ViewBindings.findChildViewById(rootView, id);
      if (artistSongButton == null) {
        break missingId;
      }

      id = R.id.artist_sub_rv;
      RecyclerView artistSubRv = ViewBindings.findChildViewById(rootView, id);
      if (artistSubRv == null) {
        break missingId;
      }

      id = R.id.expanded_area;
      LinearLayout expandedArea = ViewBindings.findChildViewById(rootView, id);
      if (expandedArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups.
      return new ArtistListItemBinding((LinearLayout) rootView, artistItemImg, artistItemMenu,
          artistItemName, artistItemSongCount, artistShuffleButton, artistSongButton, artistSubRv,
          expandedArea);
    }
    // Reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
