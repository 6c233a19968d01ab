/*
 * Binds the music_player_controler layout: a LinearLayout root with two RepeatingImageButtons,
 * three ImageButtons and a RelativeLayout. inflate builds the tree and passes its root to bind,
 * which looks up the six views in a fixed order and returns the binding or throws, naming the
 * first missing id. The button types match those in LockScreenMediaLayoutBinding, but the ids
 * differ, so neither binding can bind the other's layout.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.music.RepeatingImageButton;

public final class MusicPlayerControlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RepeatingImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final RepeatingImageButton prev;

  @NonNull
  public final ImageButton repeat;

  /**
   * A RelativeLayout, unlike the ImageButton in repeat. A view with this id of another type fails
   * the typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout repeat1;

  @NonNull
  public final ImageButton shuffle;

  private MusicPlayerControlerBinding(@NonNull LinearLayout rootView,
      @NonNull RepeatingImageButton next, @NonNull ImageButton pause,
      @NonNull RepeatingImageButton prev, @NonNull ImageButton repeat,
      @NonNull RelativeLayout repeat1, @NonNull ImageButton shuffle) {
    this.rootView = rootView;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.repeat = repeat;
    this.repeat1 = repeat1;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise it only serves the inflater for
   * layout params.
   */
  @NonNull
  public static MusicPlayerControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_player_controler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerControlerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checks run next, pause, prev, repeat, repeat1, shuffle, and the block is left at the
    // first view not found.
    missingId: {
      id = R.id.next;
      RepeatingImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.prev;
      RepeatingImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.repeat;
      ImageButton repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat1;
      RelativeLayout repeat1 = ViewBindings.findChildViewById(rootView, id);
      if (repeat1 == null) {
        break missingId;
      }

      id = R.id.shuffle;
      ImageButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new MusicPlayerControlerBinding((LinearLayout) rootView, next, pause, prev, repeat,
          repeat1, shuffle);
    }
    // Example: with next and pause present but prev absent, the block exits at the third check and
    // the message names prev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
