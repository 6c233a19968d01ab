/*
 * Binds the fargment_audio_player_revamp layout, whose root is a SlidingUpPanelLayout holding a
 * ViewPager, a SeekBar, a RecyclerView, buttons, text views and an ad container. inflate loads the
 * layout without attaching, optionally adds it to a parent, and passes it to bind. bind finds
 * fourteen children by ID in a fixed order and, if all exist, builds a binding whose slidingLayout
 * field is the root itself. A missing child stops the search and raises NullPointerException
 * carrying that child's resource name.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrovel.music.R;
import com.ixrovel.slidinguppanel.SlidingUpPanelLayout;

public final class FargmentAudioPlayerRevampBinding implements ViewBinding {
  /**
   * Same object as slidingLayout, because bind passes the one root view into both constructor
   * slots.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageView buttonVolumeOff;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final LinearLayout dragable;

  @NonNull
  public final ImageView musicVolumeDialog2;

  @NonNull
  public final LinearLayout musicholder;

  @NonNull
  public final LinearLayout otheroption;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout playerAdViewContainer;

  @NonNull
  public final RelativeLayout playerTab;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView queuetextview;

  @NonNull
  public final TextView saveButtonId;

  /**
   * Not a separate child: bind assigns the root view here, so slidingLayout and getRoot() return
   * the same SlidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RecyclerView songList;

  private FargmentAudioPlayerRevampBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageButton button2, @NonNull ImageView buttonVolumeOff,
      @NonNull LinearLayout dragView, @NonNull LinearLayout dragable,
      @NonNull ImageView musicVolumeDialog2, @NonNull LinearLayout musicholder,
      @NonNull LinearLayout otheroption, @NonNull ViewPager pager,
      @NonNull FrameLayout playerAdViewContainer, @NonNull RelativeLayout playerTab,
      @NonNull SeekBar progressBar, @NonNull TextView queuetextview,
      @NonNull TextView saveButtonId, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonVolumeOff = buttonVolumeOff;
    this.dragView = dragView;
    this.dragable = dragable;
    this.musicVolumeDialog2 = musicVolumeDialog2;
    this.musicholder = musicholder;
    this.otheroption = otheroption;
    this.pager = pager;
    this.playerAdViewContainer = playerAdViewContainer;
    this.playerTab = playerTab;
    this.progressBar = progressBar;
    this.queuetextview = queuetextview;
    this.saveButtonId = saveButtonId;
    this.slidingLayout = slidingLayout;
    this.songList = songList;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FargmentAudioPlayerRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentAudioPlayerRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fargment_audio_player_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargmentAudioPlayerRevampBinding bind(@NonNull View rootView) {
    // id records the ID being looked up at each step. When a break exits missingId, it still names
    // the child that was not found.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. The first null breaks out, so the
      // children after it are never checked.
      id = R.id.button2;
      ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonVolumeOff;
      ImageView buttonVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (buttonVolumeOff == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.dragable;
      LinearLayout dragable = ViewBindings.findChildViewById(rootView, id);
      if (dragable == null) {
        break missingId;
      }

      id = R.id.music_volume_dialog2;
      ImageView musicVolumeDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeDialog2 == null) {
        break missingId;
      }

      id = R.id.musicholder;
      LinearLayout musicholder = ViewBindings.findChildViewById(rootView, id);
      if (musicholder == null) {
        break missingId;
      }

      id = R.id.otheroption;
      LinearLayout otheroption = ViewBindings.findChildViewById(rootView, id);
      if (otheroption == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // playerAdViewContainer is a FrameLayout that the binding only exposes; nothing in this
      // method adds content to it.
      id = R.id.playerAdViewContainer;
      FrameLayout playerAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerAdViewContainer == null) {
        break missingId;
      }

      id = R.id.player_tab;
      RelativeLayout playerTab = ViewBindings.findChildViewById(rootView, id);
      if (playerTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queuetextview;
      TextView queuetextview = ViewBindings.findChildViewById(rootView, id);
      if (queuetextview == null) {
        break missingId;
      }

      id = R.id.saveButtonId;
      TextView saveButtonId = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonId == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so no ID is set and this step cannot break. A
      // root that is not a SlidingUpPanelLayout throws ClassCastException here instead.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      // songList is checked after the root cast, so a wrong root type is reported before a missing
      // songList.
      id = R.id.songList;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The same root is passed both as
      // rootView and as slidingLayout.
      return new FargmentAudioPlayerRevampBinding((SlidingUpPanelLayout) rootView, button2,
          buttonVolumeOff, dragView, dragable, musicVolumeDialog2, musicholder, otheroption, pager,
          playerAdViewContainer, playerTab, progressBar, queuetextview, saveButtonId, slidingLayout,
          songList);
    }
    // Example: if every child up to progressBar exists but queuetextview does not, id is
    // R.id.queuetextview here. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
