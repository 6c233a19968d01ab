/*
 * Gives typed access to the album_list_item layout: a LinearLayout root with three TextViews and
 * the album_item_menu ImageView. inflate builds the tree and calls bind, which finds the four
 * children by id in a fixed order. bind either returns a binding holding all of them or throws,
 * naming the first one it could not find.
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

public final class AlbumListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumItemCount;

  @NonNull
  public final TextView albumItemDuration;

  @NonNull
  public final ImageView albumItemMenu;

  @NonNull
  public final TextView albumItemName;

  private AlbumListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView albumItemCount,
      @NonNull TextView albumItemDuration, @NonNull ImageView albumItemMenu,
      @NonNull TextView albumItemName) {
    this.rootView = rootView;
    this.albumItemCount = albumItemCount;
    this.albumItemDuration = albumItemDuration;
    this.albumItemMenu = albumItemMenu;
    this.albumItemName = albumItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance the binding was built on, whether it came from inflate or was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root, which bind needs for its cast; attaching to
    // parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared failure path: any null lookup breaks out with id set to
    // that view. For example, a missing album_item_duration skips the menu and name lookups, and
    // album_item_duration is reported.
    missingId: {
      id = R.id.album_item_count;
      TextView albumItemCount = ViewBindings.findChildViewById(rootView, id);
      if (albumItemCount == null) {
        break missingId;
      }

      id = R.id.album_item_duration;
      TextView albumItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (albumItemDuration == null) {
        break missingId;
      }

      id = R.id.album_item_menu;
      ImageView albumItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (albumItemMenu == null) {
        break missingId;
      }

      id = R.id.album_item_name;
      TextView albumItemName = ViewBindings.findChildViewById(rootView, id);
      if (albumItemName == null) {
        break missingId;
      }

      return new AlbumListItemBinding((LinearLayout) rootView, albumItemCount, albumItemDuration,
          albumItemMenu, albumItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; it ends in id/album_item_count
    // when that view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
