/*
 * Gives typed access to the views of the player_replacement layout: track name, current and total
 * time, a seek bar, and the previous, pause, next, shuffle and repeat buttons, with their
 * container layouts. inflate builds the tree and hands it to bind. bind resolves each required
 * child by id in a fixed order. It returns the wrapper only when all are present and otherwise
 * throws a NullPointerException naming the first missing id. The root LinearLayout doubles as
 * playholder.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.music.RepeatingImageButton;

public final class PlayerReplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final LinearLayout musicControl;

  /**
   * Typed as the app's RepeatingImageButton, so the view under R.id.next must be that class for
   * the lookup result to be assigned here.
   */
  @NonNull
  public final RepeatingImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final LinearLayout playercontrol;

  /**
   * Not looked up by id: bind assigns the root itself here, so playholder and getRoot are one
   * object.
   */
  @NonNull
  public final LinearLayout playholder;

  @NonNull
  public final RepeatingImageButton prev;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageButton repeat;

  @NonNull
  public final ImageButton shuffle;

  @NonNull
  public final TextView totaltime;

  @NonNull
  public final TextView trackname;

  private PlayerReplacementBinding(@NonNull LinearLayout rootView, @NonNull TextView currenttime,
      @NonNull LinearLayout musicControl, @NonNull RepeatingImageButton next,
      @NonNull ImageButton pause, @NonNull LinearLayout playercontrol,
      @NonNull LinearLayout playholder, @NonNull RepeatingImageButton prev,
      @NonNull SeekBar progress, @NonNull ImageButton repeat, @NonNull ImageButton shuffle,
      @NonNull TextView totaltime, @NonNull TextView trackname) {
    this.rootView = rootView;
    this.currenttime = currenttime;
    this.musicControl = musicControl;
    this.next = next;
    this.pause = pause;
    this.playercontrol = playercontrol;
    this.playholder = playholder;
    this.prev = prev;
    this.progress = progress;
    this.repeat = repeat;
    this.shuffle = shuffle;
    this.totaltime = totaltime;
    this.trackname = trackname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is a separate addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerReplacementBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Checks follow field order. If both next and shuffle were absent, the break at next would
    // skip every later lookup, so the message would name next.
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

      id = R.id.playercontrol;
      LinearLayout playercontrol = ViewBindings.findChildViewById(rootView, id);
      if (playercontrol == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot fail and never changes
      // id.
      LinearLayout playholder = (LinearLayout) rootView;

      id = R.id.prev;
      RepeatingImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // The seek bar uses the platform's android.R.id.progress rather than an app id. A failure
      // here is reported under the android package name.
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

      id = R.id.shuffle;
      ImageButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      id = R.id.trackname;
      TextView trackname = ViewBindings.findChildViewById(rootView, id);
      if (trackname == null) {
        break missingId;
      }

      return new PlayerReplacementBinding((LinearLayout) rootView, currenttime, musicControl, next,
          pause, playercontrol, playholder, prev, progress, repeat, shuffle, totaltime, trackname);
    }
    // getResourceName maps the last id tried back to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
