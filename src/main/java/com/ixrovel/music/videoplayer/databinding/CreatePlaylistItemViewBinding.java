/*
 * Binds the create_playlist_item_view layout, a ConstraintLayout root with four required children:
 * a create text, a create image, a RoundCornerImageView and a FrameLayout named for a playlist ad
 * container. inflate builds the tree and bind resolves the children in that order. bind either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class CreatePlaylistItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createNew;

  @NonNull
  public final ImageView createPlaylist;

  @NonNull
  public final RoundCornerImageView imgCreateNew;

  /**
   * bind requires this FrameLayout like every other child, so the layout must contain it for
   * binding to succeed at all.
   */
  @NonNull
  public final FrameLayout nativeAdContainerPlaylist;

  private CreatePlaylistItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createNew, @NonNull ImageView createPlaylist,
      @NonNull RoundCornerImageView imgCreateNew, @NonNull FrameLayout nativeAdContainerPlaylist) {
    this.rootView = rootView;
    this.createNew = createNew;
    this.createPlaylist = createPlaylist;
    this.imgCreateNew = imgCreateNew;
    this.nativeAdContainerPlaylist = nativeAdContainerPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlaylistItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attachment to parent is done below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.create_playlist_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message. With img_create_new missing, create_new and create_playlist are
    // found, the block breaks at the third lookup, and native_ad_container_playlist is never
    // searched.
    missingId: {
      id = R.id.create_new;
      TextView createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.create_playlist;
      ImageView createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.img_create_new;
      RoundCornerImageView imgCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateNew == null) {
        break missingId;
      }

      id = R.id.native_ad_container_playlist;
      FrameLayout nativeAdContainerPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerPlaylist == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new CreatePlaylistItemViewBinding((ConstraintLayout) rootView, createNew, createPlaylist,
          imgCreateNew, nativeAdContainerPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
