/*
 * Gives typed access to the album_list_item_grid layout: a LinearLayout root with the album_name
 * and song_count TextViews, a CircleImageView and the menu ImageView. inflate creates the tree and
 * passes it to bind. bind resolves all four children by id before constructing the binding, so
 * each field refers to a view inside this root and none is null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AlbumListItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final CircleImageView albumimageView1;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView songCount;

  private AlbumListItemGridBinding(@NonNull LinearLayout rootView, @NonNull TextView albumName,
      @NonNull CircleImageView albumimageView1, @NonNull ImageView menu,
      @NonNull TextView songCount) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.albumimageView1 = albumimageView1;
    this.menu = menu;
    this.songCount = songCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; use the three-argument form to get parent layout params or
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_list_item_grid, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListItemGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      // The lookup result is typed by the local variable. A view with this id that is not a
      // CircleImageView fails with ClassCastException rather than breaking out.
      id = R.id.albumimageView1;
      CircleImageView albumimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (albumimageView1 == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.song_count;
      TextView songCount = ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      // All four views were found; the root cast expects a LinearLayout.
      return new AlbumListItemGridBinding((LinearLayout) rootView, albumName, albumimageView1, menu,
          songCount);
    }
    // Names the first missing id in the lookup order album_name, albumimageView1, menu,
    // song_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
