/*
 * Binds the nowplaying layout: a LinearLayout root holding two text views and an image button.
 * bind checks each child by id and stores the root twice, once as the private root and once as the
 * public nowplaying field.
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

public final class NowplayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  /**
   * The same object as getRoot(). bind fills it by casting rootView rather than by a lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout nowplaying;

  @NonNull
  public final ImageButton playIconButton;

  @NonNull
  public final TextView trackTitleName;

  private NowplayingBinding(@NonNull LinearLayout rootView, @NonNull TextView artistName,
      @NonNull LinearLayout nowplaying, @NonNull ImageButton playIconButton,
      @NonNull TextView trackTitleName) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.nowplaying = nowplaying;
    this.playIconButton = playIconButton;
    this.trackTitleName = trackTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowplayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching, when asked, is done with addView after inflation, so a null parent must pair with
   * attachToParent false.
   */
  @NonNull
  public static NowplayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nowplaying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowplayingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as artistName, then play_icon_button, then track_title_name. id holds the last
    // one tried, so the exception names the first absent view in that order.
    missingId: {
      id = R.id.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // No lookup and no null check here, because this view is the root itself. A root of another
      // type fails with ClassCastException at this cast, after artistName was already found.
      LinearLayout nowplaying = (LinearLayout) rootView;

      id = R.id.play_icon_button;
      ImageButton playIconButton = ViewBindings.findChildViewById(rootView, id);
      if (playIconButton == null) {
        break missingId;
      }

      id = R.id.track_title_name;
      TextView trackTitleName = ViewBindings.findChildViewById(rootView, id);
      if (trackTitleName == null) {
        break missingId;
      }

      return new NowplayingBinding((LinearLayout) rootView, artistName, nowplaying, playIconButton,
          trackTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
