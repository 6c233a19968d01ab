/*
 * Binds the artist detail header layout, exposing its name, song-count, play-all and shuffle text
 * views as final fields. inflate hands off to bind, which looks up the four children in
 * declaration order and throws on the first one absent. The root is cast to CustomRelativeLayout
 * only after all lookups pass.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ArtistDetailHeaderNewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView albumItemName;

  @NonNull
  public final TextView albumItemSongCount;

  @NonNull
  public final TextView playallbutton;

  @NonNull
  public final TextView shuffle;

  private ArtistDetailHeaderNewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView albumItemName, @NonNull TextView albumItemSongCount,
      @NonNull TextView playallbutton, @NonNull TextView shuffle) {
    this.rootView = rootView;
    this.albumItemName = albumItemName;
    this.albumItemSongCount = albumItemSongCount;
    this.playallbutton = playallbutton;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the header detached, with no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root rather than the parent. A
    // true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.artist_detail_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailHeaderNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so on a break it still names the view that was missing,
    // for example shuffle if the other three exist.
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

      id = R.id.playallbutton;
      TextView playallbutton = ViewBindings.findChildViewById(rootView, id);
      if (playallbutton == null) {
        break missingId;
      }

      id = R.id.shuffle;
      TextView shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // The cast runs after every child is found, so a wrong root type shows up as
      // ClassCastException only for an otherwise complete layout.
      return new ArtistDetailHeaderNewBinding((CustomRelativeLayout) rootView, albumItemName,
          albumItemSongCount, playallbutton, shuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
