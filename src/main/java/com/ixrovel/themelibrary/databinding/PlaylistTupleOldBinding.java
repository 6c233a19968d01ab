/*
 * Wraps the playlist_tuple_old layout, rooted at a CustomRelativeLayout, with an ImageView, two
 * TextViews, a nested CustomRelativeLayout and a second reference to the root. inflate produces
 * the tree and passes it to bind. bind resolves four children by id and aliases the root as
 * playlistView before calling the private constructor.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class PlaylistTupleOldBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; titleholder, by contrast, is a separate CustomRelativeLayout found
   * under the root.
   */
  @NonNull
  public final CustomRelativeLayout playlistView;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  @NonNull
  public final CustomRelativeLayout titleholder;

  private PlaylistTupleOldBinding(@NonNull CustomRelativeLayout rootView, @NonNull ImageView image,
      @NonNull CustomRelativeLayout playlistView, @NonNull TextView textViewItem,
      @NonNull TextView textViewcount2, @NonNull CustomRelativeLayout titleholder) {
    this.rootView = rootView;
    this.image = image;
    this.playlistView = playlistView;
    this.textViewItem = textViewItem;
    this.textViewcount2 = textViewcount2;
    this.titleholder = titleholder;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistTupleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistTupleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_tuple_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistTupleOldBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is used directly because the lookup helper searches only the root's descendants.
      // A root of another class throws ClassCastException at this cast, before textViewItem is
      // searched.
      CustomRelativeLayout playlistView = (CustomRelativeLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewcount2;
      TextView textViewcount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewcount2 == null) {
        break missingId;
      }

      // titleholder is checked last, so a layout lacking both textViewcount2 and titleholder is
      // reported as missing textViewcount2.
      id = R.id.titleholder;
      CustomRelativeLayout titleholder = ViewBindings.findChildViewById(rootView, id);
      if (titleholder == null) {
        break missingId;
      }

      return new PlaylistTupleOldBinding((CustomRelativeLayout) rootView, image, playlistView,
          textViewItem, textViewcount2, titleholder);
    }
    // Reached only through a break, so id names the first of image, textViewItem, textViewcount2
    // or titleholder that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
