/*
 * Binds a row whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the root returned by getRoot. bind looks up four children under the view it is
 * given and fails with the first missing id.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class TrackListItemSongsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final ImageView playIndicator;

  private TrackListItemSongsBinding(@NonNull View rootView, @NonNull TextView duration,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull ImageView playIndicator) {
    this.rootView = rootView;
    this.duration = duration;
    this.line1 = line1;
    this.line2 = line2;
    this.playIndicator = playIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added to it and it then serves as the
    // binding's root; a null parent is rejected before any inflation, with "parent" as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored, because with a non-null root this inflate call attaches the
    // layout's views to parent and returns parent itself.
    inflater.inflate(R.layout.track_list_item_songs, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackListItemSongsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.play_indicator;
      ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any view holding these four ids can be
      // bound.
      return new TrackListItemSongsBinding(rootView, duration, line1, line2, playIndicator);
    }
    // If play_indicator alone is missing, id holds R.id.play_indicator here and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
