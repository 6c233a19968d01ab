/*
 * Binds the playlistfragment_new layout, which exposes the same two children as
 * PlaylistfragmentBinding: a RecyclerView and an included empty-list layout under a
 * CustomRelativeLayout root. inflate builds the tree and passes it to bind. bind locates both by
 * id and binds the included part through EmptylistBinding, throwing a NullPointerException with
 * the first missing id's name.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.EmptylistBinding;

public final class PlaylistfragmentNewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RecyclerView playListView;

  /**
   * Wraps the included empty-list layout. bind creates it, so it is ready as soon as this binding
   * exists.
   */
  @NonNull
  public final EmptylistBinding zrpImage;

  private PlaylistfragmentNewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RecyclerView playListView, @NonNull EmptylistBinding zrpImage) {
    this.rootView = rootView;
    this.playListView = playListView;
    this.zrpImage = zrpImage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistfragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistfragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment follows through
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.playlistfragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistfragmentNewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The list is checked first, so if both children were absent the error would name
      // play_listView.
      id = R.id.play_listView;
      RecyclerView playListView = ViewBindings.findChildViewById(rootView, id);
      if (playListView == null) {
        break missingId;
      }

      id = R.id.zrp_image;
      View zrpImage = ViewBindings.findChildViewById(rootView, id);
      if (zrpImage == null) {
        break missingId;
      }
      // Any problem inside the included layout is raised by EmptylistBinding.bind here, not by
      // this method's own missing-view message.
      EmptylistBinding binding_zrpImage = EmptylistBinding.bind(zrpImage);

      return new PlaylistfragmentNewBinding((CustomRelativeLayout) rootView, playListView,
          binding_zrpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the package-qualified name of the id that was being looked up when the search
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
