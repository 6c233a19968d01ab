/*
 * Wraps the playlist_bottom_sheet_item layout, rooted in a CustomRelativeLayout, with final fields
 * for its card, its count and name text views, its image and its three_dot icon. Callers either
 * inflate a new tree or pass an existing one to bind, and both routes run the same five lookups in
 * the same order. If any lookup fails, no instance is built and a NullPointerException names the
 * first missing id. Callers therefore get either a full set of views or an exception.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PlaylistBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView playlistCount;

  @NonNull
  public final ImageView playlistImage;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final ImageView threeDot;

  /**
   * Each field is set once here and never reassigned, so the references stay tied to the tree that
   * was bound.
   */
  private PlaylistBottomSheetItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView playlistCount,
      @NonNull ImageView playlistImage, @NonNull TextView playlistName,
      @NonNull ImageView threeDot) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.playlistCount = playlistCount;
    this.playlistImage = playlistImage;
    this.playlistName = playlistName;
    this.threeDot = threeDot;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so attaching happens only through the addView below. That way the
    // inflater returns the layout root, which is the view bind expects.
    View root = inflater.inflate(R.layout.playlist_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBottomSheetItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Lookups run in the order card_view, playlist_count, playlist_image, playlist_name,
    // three_dot. If both playlist_count and three_dot are absent, the break happens at
    // playlist_count and only that id is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.playlist_count;
      TextView playlistCount = ViewBindings.findChildViewById(rootView, id);
      if (playlistCount == null) {
        break missingId;
      }

      id = R.id.playlist_image;
      ImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.three_dot;
      ImageView threeDot = ViewBindings.findChildViewById(rootView, id);
      if (threeDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CustomRelativeLayout.
      return new PlaylistBottomSheetItemBinding((CustomRelativeLayout) rootView, cardView,
          playlistCount, playlistImage, playlistName, threeDot);
    }
    // The stored id is turned into its full resource name so the message identifies the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
