/*
 * Binds the player_replacement_modify layout: the song name and count, current and total time, a
 * seek bar, the previous, pause, next, shuffle and repeat buttons, and the music_control and
 * repeat1 containers. inflate creates the tree and passes it to bind. bind searches for each
 * required child by id in sequence and builds the wrapper only when every search succeeds.
 * Otherwise it throws a NullPointerException with the first missing id's resource name. Unlike
 * PlayerReplacementBinding, it has no playercontrol or playholder fields, and it adds songcount
 * and songsName.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.music.RepeatingImageButton;

public final class PlayerReplacementModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final LinearLayout musicControl;

  @NonNull
  public final RepeatingImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final RepeatingImageButton prev;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageButton repeat;

  /**
   * A RelativeLayout under its own id, separate from the repeat ImageButton. Both are required.
   */
  @NonNull
  public final RelativeLayout repeat1;

  @NonNull
  public final ImageButton shuffle;

  @NonNull
  public final TextView songcount;

  @NonNull
  public final TextView songsName;

  @NonNull
  public final TextView totaltime;

  private PlayerReplacementModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currenttime, @NonNull LinearLayout musicControl,
      @NonNull RepeatingImageButton next, @NonNull ImageButton pause,
      @NonNull RepeatingImageButton prev, @NonNull SeekBar progress, @NonNull ImageButton repeat,
      @NonNull RelativeLayout repeat1, @NonNull ImageButton shuffle, @NonNull TextView songcount,
      @NonNull TextView songsName, @NonNull TextView totaltime) {
    this.rootView = rootView;
    this.currenttime = currenttime;
    this.musicControl = musicControl;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.progress = progress;
    this.repeat = repeat;
    this.repeat1 = repeat1;
    this.shuffle = shuffle;
    this.songcount = songcount;
    this.songsName = songsName;
    this.totaltime = totaltime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerReplacementModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerReplacementModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attaching is done
    // explicitly afterwards. attachToParent true therefore needs a real parent.
    View root = inflater.inflate(R.layout.player_replacement_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerReplacementModifyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Twelve children are looked up in the order written. The first null result breaks out, so if
    // songcount and totaltime were both missing, the message would name songcount.
    missingId: {
      id = R.id.currenttime;
      TextView currenttime = ViewBindings.findChildViewById(rootView, id);
      if (currenttime == null) {
        break missingId;
      }

      id = R.id.music_control;
      LinearLayout musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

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

      // This id comes from the platform's R class, not the app's, so the view must carry
      // android:id/progress.
      id = android.R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.songcount;
      TextView songcount = ViewBindings.findChildViewById(rootView, id);
      if (songcount == null) {
        break missingId;
      }

      id = R.id.songs_name;
      TextView songsName = ViewBindings.findChildViewById(rootView, id);
      if (songsName == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout surfaces as a
      // ClassCastException after all lookups pass.
      return new PlayerReplacementModifyBinding((LinearLayout) rootView, currenttime, musicControl,
          next, pause, prev, progress, repeat, repeat1, shuffle, songcount, songsName, totaltime);
    }
    // The id left in id is the one whose lookup failed. Its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
