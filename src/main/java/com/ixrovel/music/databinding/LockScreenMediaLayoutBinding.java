/*
 * Binds the lock_screen_media_layout, whose LinearLayout root holds text views, a SeekBar, plain
 * ImageButtons and two RepeatingImageButtons. It is reached standalone through inflate, and from
 * LockScreenActivityBinding through bind on an already inflated included view. bind checks twelve
 * child ids in a fixed order and stops at the first one missing. The root itself is cast rather
 * than looked up, and it is exposed twice: through getRoot and as visibleLayout.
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

public final class LockScreenMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final TextView lockArtistName;

  /**
   * A view with this id that is not a RepeatingImageButton fails the typed lookup in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RepeatingImageButton lockNext;

  @NonNull
  public final ImageButton lockPause;

  @NonNull
  public final RepeatingImageButton lockPrev;

  @NonNull
  public final SeekBar lockProgress;

  @NonNull
  public final ImageButton lockRepeat;

  @NonNull
  public final ImageButton lockShuffle;

  @NonNull
  public final TextView lockSongName;

  @NonNull
  public final TextView lockcurrenttime;

  @NonNull
  public final TextView locksongcount;

  @NonNull
  public final TextView locktotaltime;

  /**
   * Not a child: bind stores the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout visibleLayout;

  private LockScreenMediaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull TextView lockArtistName, @NonNull RepeatingImageButton lockNext,
      @NonNull ImageButton lockPause, @NonNull RepeatingImageButton lockPrev,
      @NonNull SeekBar lockProgress, @NonNull ImageButton lockRepeat,
      @NonNull ImageButton lockShuffle, @NonNull TextView lockSongName,
      @NonNull TextView lockcurrenttime, @NonNull TextView locksongcount,
      @NonNull TextView locktotaltime, @NonNull LinearLayout visibleLayout) {
    this.rootView = rootView;
    this.abc = abc;
    this.lockArtistName = lockArtistName;
    this.lockNext = lockNext;
    this.lockPause = lockPause;
    this.lockPrev = lockPrev;
    this.lockProgress = lockProgress;
    this.lockRepeat = lockRepeat;
    this.lockShuffle = lockShuffle;
    this.lockSongName = lockSongName;
    this.lockcurrenttime = lockcurrenttime;
    this.locksongcount = locksongcount;
    this.locktotaltime = locktotaltime;
    this.visibleLayout = visibleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it by addView rather
   * than by the inflater.
   */
  @NonNull
  public static LockScreenMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_screen_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenMediaLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of these checks decides which id is reported when several are missing: abc first,
    // locktotaltime last.
    missingId: {
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.lock_artist_name;
      TextView lockArtistName = ViewBindings.findChildViewById(rootView, id);
      if (lockArtistName == null) {
        break missingId;
      }

      id = R.id.lock_next;
      // findChildViewById returns whatever type the variable asks for, so a wrongly typed view
      // with this id throws ClassCastException here, before the null check.
      RepeatingImageButton lockNext = ViewBindings.findChildViewById(rootView, id);
      if (lockNext == null) {
        break missingId;
      }

      id = R.id.lock_pause;
      ImageButton lockPause = ViewBindings.findChildViewById(rootView, id);
      if (lockPause == null) {
        break missingId;
      }

      id = R.id.lock_prev;
      RepeatingImageButton lockPrev = ViewBindings.findChildViewById(rootView, id);
      if (lockPrev == null) {
        break missingId;
      }

      id = R.id.lock_progress;
      SeekBar lockProgress = ViewBindings.findChildViewById(rootView, id);
      if (lockProgress == null) {
        break missingId;
      }

      id = R.id.lock_repeat;
      ImageButton lockRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lockRepeat == null) {
        break missingId;
      }

      id = R.id.lock_shuffle;
      ImageButton lockShuffle = ViewBindings.findChildViewById(rootView, id);
      if (lockShuffle == null) {
        break missingId;
      }

      id = R.id.lock_song_name;
      TextView lockSongName = ViewBindings.findChildViewById(rootView, id);
      if (lockSongName == null) {
        break missingId;
      }

      id = R.id.lockcurrenttime;
      TextView lockcurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (lockcurrenttime == null) {
        break missingId;
      }

      id = R.id.locksongcount;
      TextView locksongcount = ViewBindings.findChildViewById(rootView, id);
      if (locksongcount == null) {
        break missingId;
      }

      id = R.id.locktotaltime;
      TextView locktotaltime = ViewBindings.findChildViewById(rootView, id);
      if (locktotaltime == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout. When reached through
      // LockScreenActivityBinding, the root is the view with the include id there.
      LinearLayout visibleLayout = (LinearLayout) rootView;

      return new LockScreenMediaLayoutBinding((LinearLayout) rootView, abc, lockArtistName,
          lockNext, lockPause, lockPrev, lockProgress, lockRepeat, lockShuffle, lockSongName,
          lockcurrenttime, locksongcount, locktotaltime, visibleLayout);
    }
    // Example: a layout lacking only lockcurrenttime passes the first nine checks, so id holds the
    // lockcurrenttime id when its name is read here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
