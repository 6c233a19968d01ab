/*
 * Binds the track_bottom_sheet_music layout: a LinearLayout root with twelve LinearLayout action
 * rows and a song name TextView. inflate creates the view tree and passes it to bind. bind
 * resolves all thirteen children in a fixed order. Only when every one is found does it build the
 * binding, whose public final fields give direct access to each row and to the title.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * Instances come only from inflate or bind, since the constructor is private. Each holds
 * references into a single inflated tree.
 */
public final class TrackBottomSheetMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve row fields are typed LinearLayout, and bind assigns its lookups to that type. A row
   * inflated as another view type fails with a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout actionAddtolist;

  @NonNull
  public final LinearLayout actionAddtoque;

  @NonNull
  public final LinearLayout actionAudioCutter;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final LinearLayout actionLock;

  @NonNull
  public final LinearLayout actionLyrics;

  @NonNull
  public final LinearLayout actionPlay;

  @NonNull
  public final LinearLayout actionPlayNext;

  @NonNull
  public final LinearLayout actionRemove;

  @NonNull
  public final LinearLayout actionRingtone;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final TextView songName;

  private TrackBottomSheetMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAddtolist, @NonNull LinearLayout actionAddtoque,
      @NonNull LinearLayout actionAudioCutter, @NonNull LinearLayout actionDelete,
      @NonNull LinearLayout actionDetail, @NonNull LinearLayout actionLock,
      @NonNull LinearLayout actionLyrics, @NonNull LinearLayout actionPlay,
      @NonNull LinearLayout actionPlayNext, @NonNull LinearLayout actionRemove,
      @NonNull LinearLayout actionRingtone, @NonNull LinearLayout actionShare,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.actionAddtolist = actionAddtolist;
    this.actionAddtoque = actionAddtoque;
    this.actionAudioCutter = actionAudioCutter;
    this.actionDelete = actionDelete;
    this.actionDetail = actionDetail;
    this.actionLock = actionLock;
    this.actionLyrics = actionLyrics;
    this.actionPlay = actionPlay;
    this.actionPlayNext = actionPlayNext;
    this.actionRemove = actionRemove;
    this.actionRingtone = actionRingtone;
    this.actionShare = actionShare;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackBottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent only supplies layout params. With
    // attachToParent true the root is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.track_bottom_sheet_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBottomSheetMusicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The labeled block is left by break at the first child not found, and id then holds that
    // child's id. For example, a layout lacking action_lock but having the five rows before it
    // reports action_lock, and later rows are never looked up.
    missingId: {
      id = R.id.action_addtolist;
      LinearLayout actionAddtolist = ViewBindings.findChildViewById(rootView, id);
      if (actionAddtolist == null) {
        break missingId;
      }

      id = R.id.action_addtoque;
      LinearLayout actionAddtoque = ViewBindings.findChildViewById(rootView, id);
      if (actionAddtoque == null) {
        break missingId;
      }

      id = R.id.action_audio_cutter;
      LinearLayout actionAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (actionAudioCutter == null) {
        break missingId;
      }

      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.action_lock;
      LinearLayout actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.action_lyrics;
      LinearLayout actionLyrics = ViewBindings.findChildViewById(rootView, id);
      if (actionLyrics == null) {
        break missingId;
      }

      id = R.id.action_play;
      LinearLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_play_next;
      LinearLayout actionPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayNext == null) {
        break missingId;
      }

      id = R.id.action_remove;
      LinearLayout actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_ringtone;
      LinearLayout actionRingtone = ViewBindings.findChildViewById(rootView, id);
      if (actionRingtone == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      // songName is checked last, so an absent title is only reported when all twelve rows were
      // found.
      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root. Another root type throws ClassCastException
      // here instead of the missing-view error.
      return new TrackBottomSheetMusicBinding((LinearLayout) rootView, actionAddtolist,
          actionAddtoque, actionAudioCutter, actionDelete, actionDetail, actionLock, actionLyrics,
          actionPlay, actionPlayNext, actionRemove, actionRingtone, actionShare, songName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
