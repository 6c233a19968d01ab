/*
 * Gives typed access to the views of the legacynotification layout: a LinearLayout root with an
 * album image, two text views and three image buttons. Both inflate methods feed the inflated root
 * to bind. bind resolves the six ids in order and builds an immutable binding, or throws if any id
 * is absent.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LegacynotificationBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot. Its type comes from the cast at the end
   * of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView artistalbum;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton skip;

  @NonNull
  public final TextView trackname;

  private LegacynotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull TextView artistalbum, @NonNull ImageButton close, @NonNull ImageButton play,
      @NonNull ImageButton skip, @NonNull TextView trackname) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artistalbum = artistalbum;
    this.close = close;
    this.play = play;
    this.skip = skip;
    this.trackname = trackname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacynotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacynotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached afterwards so that the inflated
    // root, not the parent, reaches bind, and attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.legacynotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacynotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.albumArt;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.artistalbum;
      TextView artistalbum = ViewBindings.findChildViewById(rootView, id);
      if (artistalbum == null) {
        break missingId;
      }

      id = R.id.close;
      // The lookup returns any view with this id, and the ImageButton cast at this assignment
      // throws if the view is of another type.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.trackname;
      TextView trackname = ViewBindings.findChildViewById(rootView, id);
      if (trackname == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root passed in, so binding a root of another type
      // fails even when all six children exist.
      return new LegacynotificationBinding((LinearLayout) rootView, albumArt, artistalbum, close,
          play, skip, trackname);
    }
    // For example, if albumArt and artistalbum resolve but close does not, id is R.id.close here
    // and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
