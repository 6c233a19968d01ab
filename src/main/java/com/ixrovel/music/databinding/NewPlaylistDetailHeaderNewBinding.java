/*
 * Binds the new_playlist_detail_header_new layout, whose root is a CustomRelativeLayout, to six
 * typed child references. inflate builds the tree, attaching it to a parent only on request, and
 * passes it to bind. bind finds each child by id and either returns a complete binding or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class NewPlaylistDetailHeaderNewBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; the six public fields are views found beneath it.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView albumItemName;

  @NonNull
  public final TextView albumItemSong;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout playallbuttonContainer;

  @NonNull
  public final RoundCornerImageView playlistImageview;

  /**
   * Declared as ImageView, so in this layout the view with id shuffleall_container must be an
   * ImageView, unlike the CustomRelativeLayout the same id holds in
   * NewPlaylistDetailHeaderBinding.
   */
  @NonNull
  public final ImageView shuffleallContainer;

  private NewPlaylistDetailHeaderNewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView albumItemName, @NonNull TextView albumItemSong, @NonNull ImageView backBtn,
      @NonNull LinearLayout playallbuttonContainer,
      @NonNull RoundCornerImageView playlistImageview,
      @NonNull ImageView shuffleallContainer) {
    this.rootView = rootView;
    this.albumItemName = albumItemName;
    this.albumItemSong = albumItemSong;
    this.backBtn = backBtn;
    this.playallbuttonContainer = playallbuttonContainer;
    this.playlistImageview = playlistImageview;
    this.shuffleallContainer = shuffleallContainer;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPlaylistDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is done afterwards by
   * addView, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static NewPlaylistDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_playlist_detail_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlaylistDetailHeaderNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, leaving id pointing at it.
    // For example, if backBtn is missing, playallbutton_container and the views after it are never
    // searched for, and the message names backBtn.
    missingId: {
      id = R.id.album_item_name;
      TextView albumItemName = ViewBindings.findChildViewById(rootView, id);
      if (albumItemName == null) {
        break missingId;
      }

      id = R.id.album_item_song;
      TextView albumItemSong = ViewBindings.findChildViewById(rootView, id);
      if (albumItemSong == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.playallbutton_container;
      LinearLayout playallbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playallbuttonContainer == null) {
        break missingId;
      }

      id = R.id.playlistImageview;
      // The declared type makes the lookup's generic result cast to RoundCornerImageView, so a
      // plain ImageView under playlistImageview fails here with ClassCastException.
      RoundCornerImageView playlistImageview = ViewBindings.findChildViewById(rootView, id);
      if (playlistImageview == null) {
        break missingId;
      }

      id = R.id.shuffleall_container;
      ImageView shuffleallContainer = ViewBindings.findChildViewById(rootView, id);
      if (shuffleallContainer == null) {
        break missingId;
      }

      // The root is cast to CustomRelativeLayout only after all six children are found, so a wrong
      // root type is reported after the id checks, not before.
      return new NewPlaylistDetailHeaderNewBinding((CustomRelativeLayout) rootView, albumItemName,
          albumItemSong, backBtn, playallbuttonContainer, playlistImageview, shuffleallContainer);
    }
    // Reached only through a break, so id always names a real layout id here, and getResourceName
    // turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
