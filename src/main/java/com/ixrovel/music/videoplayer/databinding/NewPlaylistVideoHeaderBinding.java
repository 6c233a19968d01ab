/*
 * Binds the new_playlist_video_header layout, whose root is a CustomRelativeLayout, to typed
 * fields for a card, an image, two texts and a LinearLayout. The root itself also fills the
 * newBackgorund field, so bind searches for only five children before the constructor runs.
 * inflate produces the tree and passes it to bind. bind throws an exception naming the first
 * missing child id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class NewPlaylistVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so any change made through it affects the whole header.
   */
  @NonNull
  public final CustomRelativeLayout newBackgorund;

  @NonNull
  public final CardView newCard;

  @NonNull
  public final LinearLayout newDetailTv;

  @NonNull
  public final ImageView newPlaylistImage;

  @NonNull
  public final TextView newPlaylistName;

  @NonNull
  public final TextView newVideoCount;

  /**
   * Called only from bind, with the root passed twice, as both rootView and newBackgorund.
   */
  private NewPlaylistVideoHeaderBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout newBackgorund, @NonNull CardView newCard,
      @NonNull LinearLayout newDetailTv, @NonNull ImageView newPlaylistImage,
      @NonNull TextView newPlaylistName, @NonNull TextView newVideoCount) {
    this.rootView = rootView;
    this.newBackgorund = newBackgorund;
    this.newCard = newCard;
    this.newDetailTv = newDetailTv;
    this.newPlaylistImage = newPlaylistImage;
    this.newPlaylistName = newPlaylistName;
    this.newVideoCount = newVideoCount;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPlaylistVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPlaylistVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked, so bind always gets the
    // header root itself.
    View root = inflater.inflate(R.layout.new_playlist_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlaylistVideoHeaderBinding bind(@NonNull View rootView) {
    // The root view itself serves as newBackgorund; the block is left at the first missing child.
    CustomRelativeLayout newBackgorund = (CustomRelativeLayout) rootView;
    int id;
    missingId: {
      // The root was already cast before this block, so a root of another type fails with
      // ClassCastException before any child is searched.
      id = R.id.new_card;
      CardView newCard = ViewBindings.findChildViewById(rootView, id);
      if (newCard == null) {
        break missingId;
      }

      id = R.id.new_detailTv;
      LinearLayout newDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (newDetailTv == null) {
        break missingId;
      }

      id = R.id.new_playlist_image;
      ImageView newPlaylistImage = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistImage == null) {
        break missingId;
      }

      id = R.id.new_playlist_name;
      TextView newPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistName == null) {
        break missingId;
      }

      id = R.id.new_video_count;
      TextView newVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (newVideoCount == null) {
        break missingId;
      }

      // The first two arguments are the same root object, which keeps rootView and newBackgorund
      // identical for the life of the holder.
      return new NewPlaylistVideoHeaderBinding((CustomRelativeLayout) rootView, newBackgorund,
          newCard, newDetailTv, newPlaylistImage, newPlaylistName, newVideoCount);
    }
    // Only reached after a break, so id always holds the id of a child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
