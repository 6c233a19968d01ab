/*
 * Binds a layout with a FrameLayout root and twenty-eight views found by id: a ViewPager, image
 * buttons, image views, a SeekBar, a ProgressBar, text labels and several containers. Callers
 * either use an inflate overload, which always ends in bind, or pass an existing root straight to
 * bind. bind looks up each view in a fixed order. It returns a binding only when every lookup
 * succeeds; otherwise it throws with the resource name of the first id it could not find. Every
 * field is final and set once in the private constructor, so the references never change for the
 * life of a binding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrovel.music.videoplayer.R;

public final class YtubePlayerScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout, so a layout with a
   * root of another type throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomPaddingView;

  @NonNull
  public final LinearLayout controllerBottomRoot;

  @NonNull
  public final RelativeLayout controllerView;

  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final View exitPadding;

  @NonNull
  public final RelativeLayout fullScreenPlayerView;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgPoweredBy;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout mediaControllerControlsBottomActionBtn;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ProgressBar playerBuffer;

  @NonNull
  public final ViewPager playerViewPager;

  @NonNull
  public final ImageButton playlistVideos;

  @NonNull
  public final LinearLayout poweredBy;

  @NonNull
  public final ImageButton prev;

  /**
   * Filled from the framework id android.R.id.progress, not from an app id, so the SeekBar in the
   * layout must carry that framework id.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView screenHolder;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View seekbarBottom;

  @NonNull
  public final ImageButton shuffle;

  @NonNull
  public final TextView totaltime;

  @NonNull
  public final TextView tvDeveloped;

  @NonNull
  public final RelativeLayout viewPagerControlls;

  @NonNull
  public final TextView ytVideoSongName;

  private YtubePlayerScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomPaddingView, @NonNull LinearLayout controllerBottomRoot,
      @NonNull RelativeLayout controllerView, @NonNull RelativeLayout coordinator,
      @NonNull TextView currenttime, @NonNull View exitPadding,
      @NonNull RelativeLayout fullScreenPlayerView, @NonNull ImageButton fullscreen,
      @NonNull ImageView imgFav, @NonNull ImageView imgPoweredBy, @NonNull ImageView imgShare,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout mediaControllerControlsBottomActionBtn,
      @NonNull ImageButton next, @NonNull ImageButton pause, @NonNull ProgressBar playerBuffer,
      @NonNull ViewPager playerViewPager, @NonNull ImageButton playlistVideos,
      @NonNull LinearLayout poweredBy, @NonNull ImageButton prev, @NonNull SeekBar progress,
      @NonNull ImageView screenHolder, @NonNull View seekbarBottom, @NonNull ImageButton shuffle,
      @NonNull TextView totaltime, @NonNull TextView tvDeveloped,
      @NonNull RelativeLayout viewPagerControlls, @NonNull TextView ytVideoSongName) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
    this.controllerBottomRoot = controllerBottomRoot;
    this.controllerView = controllerView;
    this.coordinator = coordinator;
    this.currenttime = currenttime;
    this.exitPadding = exitPadding;
    this.fullScreenPlayerView = fullScreenPlayerView;
    this.fullscreen = fullscreen;
    this.imgFav = imgFav;
    this.imgPoweredBy = imgPoweredBy;
    this.imgShare = imgShare;
    this.llBack = llBack;
    this.mediaControllerControlsBottomActionBtn = mediaControllerControlsBottomActionBtn;
    this.next = next;
    this.pause = pause;
    this.playerBuffer = playerBuffer;
    this.playerViewPager = playerViewPager;
    this.playlistVideos = playlistVideos;
    this.poweredBy = poweredBy;
    this.prev = prev;
    this.progress = progress;
    this.screenHolder = screenHolder;
    this.seekbarBottom = seekbarBottom;
    this.shuffle = shuffle;
    this.totaltime = totaltime;
    this.tvDeveloped = tvDeveloped;
    this.viewPagerControlls = viewPagerControlls;
    this.ytVideoSongName = ytVideoSongName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static YtubePlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtubePlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only for layout params
    // here, and must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.ytube_player_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the tree under rootView and captures its views; all lookups run in one pass before
   * any binding exists.
   */
  @NonNull
  public static YtubePlayerScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed, which the throw at the end resolves to a name.
    int id;
    // Each break jumps straight past the return to the throw, so reaching the return means all
    // twenty-eight lookups found a view. Example: if bottom_padding_view and next both exist but
    // controller_view does not, the third lookup breaks with id equal to R.id.controller_view and
    // the views already found are dropped.
    missingId: {
      id = R.id.bottom_padding_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches; the result is cast to the local type, so a
      // view with this id but a different class throws ClassCastException instead of reaching the
      // null check.
      RelativeLayout bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.controller_bottom_root;
      LinearLayout controllerBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (controllerBottomRoot == null) {
        break missingId;
      }

      id = R.id.controller_view;
      RelativeLayout controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      RelativeLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.currenttime;
      TextView currenttime = ViewBindings.findChildViewById(rootView, id);
      if (currenttime == null) {
        break missingId;
      }

      id = R.id.exit_padding;
      // Typed as View, so unlike the typed lookups around it this one cannot fail on class, only
      // on absence.
      View exitPadding = ViewBindings.findChildViewById(rootView, id);
      if (exitPadding == null) {
        break missingId;
      }

      id = R.id.full_screen_player_view;
      RelativeLayout fullScreenPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenPlayerView == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_powered_by;
      ImageView imgPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPoweredBy == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.media_controller_controls_bottom_action_btn;
      // The same find, null check and break pattern repeats for each remaining view; the order of
      // these blocks decides which id is reported when several are missing.
      RelativeLayout mediaControllerControlsBottomActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerControlsBottomActionBtn == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.player_buffer;
      ProgressBar playerBuffer = ViewBindings.findChildViewById(rootView, id);
      if (playerBuffer == null) {
        break missingId;
      }

      id = R.id.player_view_pager;
      // A null here means the layout has no ViewPager with this id below the root; the error
      // message will name player_view_pager.
      ViewPager playerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (playerViewPager == null) {
        break missingId;
      }

      id = R.id.playlist_videos;
      ImageButton playlistVideos = ViewBindings.findChildViewById(rootView, id);
      if (playlistVideos == null) {
        break missingId;
      }

      id = R.id.powered_by;
      LinearLayout poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // Uses the platform R class rather than the app's, matching the field comment above; the
      // resource name in any error comes from the framework package.
      id = android.R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.screen_holder;
      ImageView screenHolder = ViewBindings.findChildViewById(rootView, id);
      if (screenHolder == null) {
        break missingId;
      }

      id = R.id.seekbar_bottom;
      // Like exitPadding, typed as plain View and checked only for presence.
      View seekbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBottom == null) {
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

      id = R.id.tv_developed;
      TextView tvDeveloped = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloped == null) {
        break missingId;
      }

      id = R.id.view_pager_controlls;
      RelativeLayout viewPagerControlls = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerControlls == null) {
        break missingId;
      }

      id = R.id.yt_video_song_name;
      // Last lookup; passing this check means every required view was found.
      TextView ytVideoSongName = ViewBindings.findChildViewById(rootView, id);
      if (ytVideoSongName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout and passes the references in the constructor's parameter
      // order, which mirrors the order of the fields.
      return new YtubePlayerScreenBinding((FrameLayout) rootView, bottomPaddingView,
          controllerBottomRoot, controllerView, coordinator, currenttime, exitPadding,
          fullScreenPlayerView, fullscreen, imgFav, imgPoweredBy, imgShare, llBack,
          mediaControllerControlsBottomActionBtn, next, pause, playerBuffer, playerViewPager,
          playlistVideos, poweredBy, prev, progress, screenHolder, seekbarBottom, shuffle,
          totaltime, tvDeveloped, viewPagerControlls, ytVideoSongName);
    }
    // Only reached after a break; getResourceName turns the int id into its full
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching that type sees a missing view the same way
    // as a null rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
