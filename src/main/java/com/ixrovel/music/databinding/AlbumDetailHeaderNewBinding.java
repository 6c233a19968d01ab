/*
 * Gives typed access to the views of the album_detail_header_new layout: a root LinearLayout
 * holding two TextViews, a RoundCornerImageView, the playallbutton LinearLayout and the shuffle
 * ImageView. inflate creates the tree and delegates to bind. bind looks up the five children in a
 * fixed order and only then constructs the binding with all of them, so its fields are set once
 * and are never null. Callers that already own a tree can call bind directly.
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
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class AlbumDetailHeaderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumItemName;

  @NonNull
  public final TextView albumItemSongCount;

  @NonNull
  public final RoundCornerImageView albumimageView1;

  @NonNull
  public final LinearLayout playallbutton;

  @NonNull
  public final ImageView shuffle;

  private AlbumDetailHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumItemName, @NonNull TextView albumItemSongCount,
      @NonNull RoundCornerImageView albumimageView1, @NonNull LinearLayout playallbutton,
      @NonNull ImageView shuffle) {
    this.rootView = rootView;
    this.albumItemName = albumItemName;
    this.albumItemSongCount = albumItemSongCount;
    this.albumimageView1 = albumimageView1;
    this.playallbutton = playallbutton;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the header root, which bind expects. The parent, if
    // any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.album_detail_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailHeaderNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order album_item_name, album_item_song_count, albumimageView1,
    // playallbutton, shuffle. The first one missing breaks out with id still set to it; for
    // example, an absent shuffle is reported only after the other four were found.
    missingId: {
      id = R.id.album_item_name;
      TextView albumItemName = ViewBindings.findChildViewById(rootView, id);
      if (albumItemName == null) {
        break missingId;
      }

      id = R.id.album_item_song_count;
      TextView albumItemSongCount = ViewBindings.findChildViewById(rootView, id);
      if (albumItemSongCount == null) {
        break missingId;
      }

      id = R.id.albumimageView1;
      RoundCornerImageView albumimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (albumimageView1 == null) {
        break missingId;
      }

      id = R.id.playallbutton;
      LinearLayout playallbutton = ViewBindings.findChildViewById(rootView, id);
      if (playallbutton == null) {
        break missingId;
      }

      id = R.id.shuffle;
      ImageView shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      return new AlbumDetailHeaderNewBinding((LinearLayout) rootView, albumItemName,
          albumItemSongCount, albumimageView1, playallbutton, shuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only that first missing view, so restoring one absent id can surface the next one on
    // a later call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
