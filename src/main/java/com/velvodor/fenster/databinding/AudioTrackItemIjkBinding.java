/*
 * Binds one row of the audio_track_item_ijk layout: a CustomRelativeLayout root that holds a text
 * view and a radio button. Both inflate overloads end in bind. bind needs both children to be
 * present, and otherwise throws naming the missing id.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class AudioTrackItemIjkBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * audioTrack3 refers to the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final CustomRelativeLayout audioTrack3;

  @NonNull
  public final TextView checkedTextView;

  @NonNull
  public final RadioButton rbAudioTrack;

  private AudioTrackItemIjkBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout audioTrack3, @NonNull TextView checkedTextView,
      @NonNull RadioButton rbAudioTrack) {
    this.rootView = rootView;
    this.audioTrack3 = audioTrack3;
    this.checkedTextView = checkedTextView;
    this.rbAudioTrack = rbAudioTrack;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTrackItemIjkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTrackItemIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.audio_track_item_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTrackItemIjkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by casting because findChildViewById searches only below it. This cast
      // runs before any lookup, so a wrong root type throws ClassCastException before missing
      // children are checked.
      CustomRelativeLayout audioTrack3 = (CustomRelativeLayout) rootView;

      id = R.id.checkedTextView;
      TextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      // This lookup is reached only when checkedTextView was found, so a row missing both views
      // reports checkedTextView.
      id = R.id.rb_audio_track;
      RadioButton rbAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (rbAudioTrack == null) {
        break missingId;
      }

      return new AudioTrackItemIjkBinding((CustomRelativeLayout) rootView, audioTrack3,
          checkedTextView, rbAudioTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
