/*
 * Gives typed access to the album_grid_item layout: a LinearLayout root with the album_list_bottom
 * LinearLayout, an ImageView and two TextViews. The inflate overloads create the item tree and
 * pass it to bind, which resolves each child once so later access needs no search. Any absent
 * child makes bind throw rather than return.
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

public final class AlbumGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumListArtist;

  @NonNull
  public final LinearLayout albumListBottom;

  @NonNull
  public final ImageView albumListImg;

  @NonNull
  public final TextView albumListName;

  private AlbumGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumListArtist, @NonNull LinearLayout albumListBottom,
      @NonNull ImageView albumListImg, @NonNull TextView albumListName) {
    this.rootView = rootView;
    this.albumListArtist = albumListArtist;
    this.albumListBottom = albumListBottom;
    this.albumListImg = albumListImg;
    this.albumListName = albumListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A parent given here only provides layout params;
    // addView below attaches the root when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.album_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in declaration order: album_list_artist, album_list_bottom, album_list_img,
    // album_list_name. For example, with album_list_img missing, id holds R.id.album_list_img when
    // the block is left.
    missingId: {
      id = R.id.album_list_artist;
      TextView albumListArtist = ViewBindings.findChildViewById(rootView, id);
      if (albumListArtist == null) {
        break missingId;
      }

      id = R.id.album_list_bottom;
      LinearLayout albumListBottom = ViewBindings.findChildViewById(rootView, id);
      if (albumListBottom == null) {
        break missingId;
      }

      id = R.id.album_list_img;
      ImageView albumListImg = ViewBindings.findChildViewById(rootView, id);
      if (albumListImg == null) {
        break missingId;
      }

      id = R.id.album_list_name;
      TextView albumListName = ViewBindings.findChildViewById(rootView, id);
      if (albumListName == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null, so the binding is never partly filled.
      return new AlbumGridItemBinding((LinearLayout) rootView, albumListArtist, albumListBottom,
          albumListImg, albumListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
