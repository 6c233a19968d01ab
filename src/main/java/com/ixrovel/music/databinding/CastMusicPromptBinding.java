/*
 * Binds the cast prompt layout: a thumbnail image, a song name label and two text actions to start
 * casting or decline. Calls flow from inflate to bind to the private constructor. bind resolves
 * the four children by id in order and stops at the first absent one, throwing with its resource
 * name.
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

public final class CastMusicPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCurrentThumbnail;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvStartCast;

  /**
   * Only bind calls this, and only after every argument has been checked non-null.
   */
  private CastMusicPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCurrentThumbnail, @NonNull TextView tvNoThanks,
      @NonNull TextView tvSongName, @NonNull TextView tvStartCast) {
    this.rootView = rootView;
    this.imageCurrentThumbnail = imageCurrentThumbnail;
    this.tvNoThanks = tvNoThanks;
    this.tvSongName = tvSongName;
    this.tvStartCast = tvStartCast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastMusicPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastMusicPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the prompt root. Attaching is then manual, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cast_music_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastMusicPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. If only
    // tv_start_cast is absent, the other three are found and the error names tv_start_cast.
    missingId: {
      id = R.id.image_current_thumbnail;
      ImageView imageCurrentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageCurrentThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_start_cast;
      TextView tvStartCast = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCast == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four lookups succeed.
      return new CastMusicPromptBinding((LinearLayout) rootView, imageCurrentThumbnail, tvNoThanks,
          tvSongName, tvStartCast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
