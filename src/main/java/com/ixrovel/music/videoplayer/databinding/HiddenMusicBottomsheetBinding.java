/*
 * Binds the hidden_music_bottomsheet layout, whose root is a LinearLayout holding three required
 * children: two LinearLayouts and a TextView. Both inflate overloads hand the inflated root to
 * bind, which finds each child by id before calling the private constructor. The fields are final,
 * and each is set once. A missing child makes bind throw an exception that names it, and no
 * binding is returned.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class HiddenMusicBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final TextView songName;

  @NonNull
  public final LinearLayout unlockLayout;

  /**
   * Private, so only bind, after all three lookups succeed, can create an instance.
   */
  private HiddenMusicBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDetail, @NonNull TextView songName,
      @NonNull LinearLayout unlockLayout) {
    this.rootView = rootView;
    this.actionDetail = actionDetail;
    this.songName = songName;
    this.unlockLayout = unlockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenMusicBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent to resolve its layout_ attributes against, and the caller must
    // attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenMusicBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind always receives this layout's root; attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.hidden_music_bottomsheet, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenMusicBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a missing song_name leaves id at R.id.song_name, and
    // unlock_layout is not searched.
    missingId: {
      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HiddenMusicBottomsheetBinding((LinearLayout) rootView, actionDetail, songName,
          unlockLayout);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
