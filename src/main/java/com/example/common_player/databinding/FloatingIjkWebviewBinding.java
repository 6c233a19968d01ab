/*
 * Binds the floating_ijk_webview layout, a LinearLayout root that holds a media3 PlayerView, a
 * SubtitleViewIJK, close and fullscreen images, title and subtitle texts, and several
 * CustomRelativeLayout containers. inflate builds the tree and hands it to bind. bind looks up the
 * eleven descendants by id in a fixed order, and the root itself fills the twelfth view field. If
 * any lookup fails, bind throws a NullPointerException naming that id; otherwise it returns a
 * holder whose fields are all non-null.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;
import com.velvodor.fenster.view.SubtitleViewIJK;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FloatingIjkWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this same object is also stored in webPlayerLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final CustomRelativeLayout ijkContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final CustomRelativeLayout llTopBtnContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SubtitleViewIJK subsBox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomRelativeLayout viewToHide;

  @NonNull
  public final CustomRelativeLayout webPlayerFrame;

  /**
   * Not found by id: bind assigns the root view itself here, so webPlayerLl and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout webPlayerLl;

  /**
   * Private so that instances come only from bind, once every child has been located.
   */
  private FloatingIjkWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fullscreen,
      @NonNull CustomRelativeLayout ijkContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivFullscreen, @NonNull CustomRelativeLayout llTopBtnContainer,
      @NonNull PlayerView playerView, @NonNull SubtitleViewIJK subsBox, @NonNull TextView subtitle,
      @NonNull TextView tvTitle, @NonNull CustomRelativeLayout viewToHide,
      @NonNull CustomRelativeLayout webPlayerFrame, @NonNull LinearLayout webPlayerLl) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.ijkContainer = ijkContainer;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.llTopBtnContainer = llTopBtnContainer;
    this.playerView = playerView;
    this.subsBox = subsBox;
    this.subtitle = subtitle;
    this.tvTitle = tvTitle;
    this.viewToHide = viewToHide;
    this.webPlayerFrame = webPlayerFrame;
    this.webPlayerLl = webPlayerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingIjkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingIjkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Because attach is false, root is the layout's own
    // LinearLayout, which bind later casts and reuses.
    View root = inflater.inflate(R.layout.floating_ijk_webview, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingIjkWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the missing view's id. For
    // example, if player_view is absent, the message names R.id.player_view, and subs_box and
    // every later id are never searched.
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ijk_container;
      CustomRelativeLayout ijkContainer = ViewBindings.findChildViewById(rootView, id);
      if (ijkContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_top_btn_container;
      CustomRelativeLayout llTopBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopBtnContainer == null) {
        break missingId;
      }

      // The PlayerView is only located here; attaching a player to it is left to whoever holds the
      // binding.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subs_box;
      SubtitleViewIJK subsBox = ViewBindings.findChildViewById(rootView, id);
      if (subsBox == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_to_hide;
      CustomRelativeLayout viewToHide = ViewBindings.findChildViewById(rootView, id);
      if (viewToHide == null) {
        break missingId;
      }

      id = R.id.web_player_frame;
      CustomRelativeLayout webPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (webPlayerFrame == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no missing-id error can come from
      // webPlayerLl. A root that is not a LinearLayout fails with a ClassCastException instead.
      LinearLayout webPlayerLl = (LinearLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as webPlayerLl, which keeps
      // the two fields pointing at one view.
      return new FloatingIjkWebviewBinding((LinearLayout) rootView, fullscreen, ijkContainer,
          ivClose, ivFullscreen, llTopBtnContainer, playerView, subsBox, subtitle, tvTitle,
          viewToHide, webPlayerFrame, webPlayerLl);
    }
    // getResourceName turns the failed id into its full resource name, so the error shows which
    // layout entry was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
