/*
 * Gives typed access to the views of the album_appwidget layout: a root LinearLayout, an inner
 * LinearLayout, two TextViews and two ImageButtons. Both inflate overloads build the tree and pass
 * it to bind, which finds each child once by id and stores it in a final field. bind also accepts
 * a tree inflated elsewhere. A binding exists only after every lookup has succeeded, so none of
 * its fields is ever null.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class AlbumAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumAppwidget;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageButton controlNext;

  @NonNull
  public final ImageButton controlPlay;

  @NonNull
  public final TextView title;

  private AlbumAppwidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumAppwidget, @NonNull TextView artist,
      @NonNull ImageButton controlNext, @NonNull ImageButton controlPlay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.albumAppwidget = albumAppwidget;
    this.artist = artist;
    this.controlNext = controlNext;
    this.controlPlay = controlPlay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent. A
    // non-null parent still supplies the root's layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.album_appwidget, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumAppwidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id. For
    // example, if control_next is absent, the error names it, and control_play and title are never
    // searched.
    missingId: {
      id = R.id.album_appwidget;
      LinearLayout albumAppwidget = ViewBindings.findChildViewById(rootView, id);
      if (albumAppwidget == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.control_next;
      ImageButton controlNext = ViewBindings.findChildViewById(rootView, id);
      if (controlNext == null) {
        break missingId;
      }

      id = R.id.control_play;
      ImageButton controlPlay = ViewBindings.findChildViewById(rootView, id);
      if (controlPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new AlbumAppwidgetBinding((LinearLayout) rootView, albumAppwidget, artist, controlNext,
          controlPlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
