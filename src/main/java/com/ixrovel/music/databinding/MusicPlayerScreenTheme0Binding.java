/*
 * Holds typed references to the views of the music_player_screen_theme_0 layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id in a fixed order and hands the results to the private constructor. If
 * any required child is absent, bind throws before an object exists, so a returned binding has
 * every field filled. The root view must be a SlidingUpPanelLayout, and getRoot returns that same
 * object.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * Every field is final and set once by the private constructor, so one binding matches exactly one
 * inflated view tree. Inflating the layout again needs a new binding.
 */
public final class MusicPlayerScreenTheme0Binding implements ViewBinding {
  /**
   * The root the binding was built from; bind casts it, so it is the same object as slidingLayout.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final ImageView actionList;

  @NonNull
  public final ImageView actionSleep;

  @NonNull
  public final ImageView actionYtSearch;

  @NonNull
  public final ImageView bgPlayPermission;

  @NonNull
  public final LinearLayout containerviewpager;

  @NonNull
  public final CustomRelativeLayout copy;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView crownIcon1;

  @NonNull
  public final ImageView crownIcon5;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final LinearLayout dragable;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final CustomRelativeLayout editIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final CustomRelativeLayout editlayout;

  @NonNull
  public final ImageView equalizerImageview;

  @NonNull
  public final ImageView exilyrics;

  @NonNull
  public final CustomRelativeLayout exitView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  /**
   * A nested binding rather than a View: bind wraps the included layout's root with
   * LyricslayoutBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final LyricslayoutBinding lyricsLayout;

  @NonNull
  public final CustomRelativeLayout lyricscbutton;

  @NonNull
  public final ImageView musicVolumeDialog2;

  @NonNull
  public final LinearLayout musicholder;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout playerAdViewContainer;

  @NonNull
  public final CustomRelativeLayout playerTab;

  /**
   * Found under the platform id android.R.id.progress, not an id from the app's own R class.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView queuetextview;

  @NonNull
  public final LinearLayout rlLyrics;

  @NonNull
  public final CustomRelativeLayout rlLyrics1;

  @NonNull
  public final TextView saveButtonId;

  /**
   * Not a child lookup: bind sets this to rootView itself, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView songcount;

  @NonNull
  public final TextView songsName;

  @NonNull
  public final LinearLayout timeholder;

  @NonNull
  public final TextView totaltime;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null; the constructor itself checks nothing.
   */
  private MusicPlayerScreenTheme0Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView actionList, @NonNull ImageView actionSleep,
      @NonNull ImageView actionYtSearch, @NonNull ImageView bgPlayPermission,
      @NonNull LinearLayout containerviewpager, @NonNull CustomRelativeLayout copy,
      @NonNull ImageView copyIcon, @NonNull TextView copyText, @NonNull ImageView crownIcon,
      @NonNull ImageView crownIcon1, @NonNull ImageView crownIcon5, @NonNull TextView currenttime,
      @NonNull LinearLayout done, @NonNull LinearLayout dragView, @NonNull LinearLayout dragable,
      @NonNull ImageView edit, @NonNull CustomRelativeLayout editIcon, @NonNull EditText editText,
      @NonNull TextView editTextView, @NonNull CustomRelativeLayout editlayout,
      @NonNull ImageView equalizerImageview, @NonNull ImageView exilyrics,
      @NonNull CustomRelativeLayout exitView, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull LyricslayoutBinding lyricsLayout,
      @NonNull CustomRelativeLayout lyricscbutton, @NonNull ImageView musicVolumeDialog2,
      @NonNull LinearLayout musicholder, @NonNull ViewPager pager,
      @NonNull FrameLayout playerAdViewContainer, @NonNull CustomRelativeLayout playerTab,
      @NonNull SeekBar progress, @NonNull TextView queuetextview, @NonNull LinearLayout rlLyrics,
      @NonNull CustomRelativeLayout rlLyrics1, @NonNull TextView saveButtonId,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RecyclerView songList,
      @NonNull TextView songcount, @NonNull TextView songsName, @NonNull LinearLayout timeholder,
      @NonNull TextView totaltime) {
    // Plain assignments with no checks; the fields hold the very views found in the tree, so
    // changes made through them show in that tree.
    this.rootView = rootView;
    this.actionList = actionList;
    this.actionSleep = actionSleep;
    this.actionYtSearch = actionYtSearch;
    this.bgPlayPermission = bgPlayPermission;
    this.containerviewpager = containerviewpager;
    this.copy = copy;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.crownIcon = crownIcon;
    this.crownIcon1 = crownIcon1;
    this.crownIcon5 = crownIcon5;
    this.currenttime = currenttime;
    this.done = done;
    this.dragView = dragView;
    this.dragable = dragable;
    this.edit = edit;
    this.editIcon = editIcon;
    this.editText = editText;
    this.editTextView = editTextView;
    this.editlayout = editlayout;
    this.equalizerImageview = equalizerImageview;
    this.exilyrics = exilyrics;
    this.exitView = exitView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.lyricsLayout = lyricsLayout;
    this.lyricscbutton = lyricscbutton;
    this.musicVolumeDialog2 = musicVolumeDialog2;
    this.musicholder = musicholder;
    this.pager = pager;
    this.playerAdViewContainer = playerAdViewContainer;
    this.playerTab = playerTab;
    this.progress = progress;
    this.queuetextview = queuetextview;
    this.rlLyrics = rlLyrics;
    this.rlLyrics1 = rlLyrics1;
    this.saveButtonId = saveButtonId;
    this.slidingLayout = slidingLayout;
    this.songList = songList;
    this.songcount = songcount;
    this.songsName = songsName;
    this.timeholder = timeholder;
    this.totaltime = totaltime;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Narrows ViewBinding's View return type to SlidingUpPanelLayout, so callers need no cast to
    // use panel-specific methods.
    return rootView;
  }

  @NonNull
  public static MusicPlayerScreenTheme0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; callers must attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerScreenTheme0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, so the inflater
    // returns the layout's own root rather than the parent. Passing parent still lets the inflater
    // build layout params that suit that container.
    View root = inflater.inflate(R.layout.music_player_screen_theme_0, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand. If attachToParent is true while parent is null, addView is
      // called on null and throws a NullPointerException, so a parent is required in that case.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MusicPlayerScreenTheme0Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to the single error path below; only the final
    // return leaves it normally. Because id is assigned before each search, it names the lookup
    // that failed whenever the block is left by break.
    missingId: {
      id = R.id.action_list;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which the null check turns into a break.
      ImageView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.action_sleep;
      ImageView actionSleep = ViewBindings.findChildViewById(rootView, id);
      if (actionSleep == null) {
        break missingId;
      }

      id = R.id.action_yt_search;
      ImageView actionYtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionYtSearch == null) {
        break missingId;
      }

      id = R.id.bg_play_permission;
      ImageView bgPlayPermission = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayPermission == null) {
        break missingId;
      }

      id = R.id.containerviewpager;
      LinearLayout containerviewpager = ViewBindings.findChildViewById(rootView, id);
      if (containerviewpager == null) {
        break missingId;
      }

      id = R.id.copy;
      CustomRelativeLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported. For example, if both copy_icon
      // and edit are absent, the break happens here at copy_icon and edit is never searched.
      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.crown_icon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.crown_icon_1;
      ImageView crownIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon1 == null) {
        break missingId;
      }

      id = R.id.crown_icon_5;
      ImageView crownIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon5 == null) {
        break missingId;
      }

      id = R.id.currenttime;
      TextView currenttime = ViewBindings.findChildViewById(rootView, id);
      if (currenttime == null) {
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      CustomRelativeLayout editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.editlayout;
      CustomRelativeLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.equalizerImageview;
      ImageView equalizerImageview = ViewBindings.findChildViewById(rootView, id);
      if (equalizerImageview == null) {
        break missingId;
      }

      id = R.id.exilyrics;
      ImageView exilyrics = ViewBindings.findChildViewById(rootView, id);
      if (exilyrics == null) {
        break missingId;
      }

      id = R.id.exitView;
      CustomRelativeLayout exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lyricsLayout;
      // Looked up as a plain View because the field stores the nested binding, not this view.
      View lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding. Any exception that call throws passes
      // straight out of this method without reaching the missingId path below.
      LyricslayoutBinding binding_lyricsLayout = LyricslayoutBinding.bind(lyricsLayout);

      id = R.id.lyricscbutton;
      CustomRelativeLayout lyricscbutton = ViewBindings.findChildViewById(rootView, id);
      if (lyricscbutton == null) {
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playerAdViewContainer;
      FrameLayout playerAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerAdViewContainer == null) {
        break missingId;
      }

      id = R.id.player_tab;
      CustomRelativeLayout playerTab = ViewBindings.findChildViewById(rootView, id);
      if (playerTab == null) {
        break missingId;
      }

      // The framework id is used here, so this SeekBar is found only if the layout gives it the
      // android namespace id rather than an app id.
      id = android.R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.queuetextview;
      TextView queuetextview = ViewBindings.findChildViewById(rootView, id);
      if (queuetextview == null) {
        break missingId;
      }

      id = R.id.rl_lyrics;
      LinearLayout rlLyrics = ViewBindings.findChildViewById(rootView, id);
      if (rlLyrics == null) {
        break missingId;
      }

      id = R.id.rl_lyrics_1;
      CustomRelativeLayout rlLyrics1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLyrics1 == null) {
        break missingId;
      }

      id = R.id.saveButtonId;
      TextView saveButtonId = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonId == null) {
        break missingId;
      }

      // The root itself is the sliding panel, so no search is made. A root of any other class
      // throws a ClassCastException here, only after all earlier lookups have succeeded, instead
      // of the missing-view exception.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.songList;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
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

      id = R.id.timeholder;
      LinearLayout timeholder = ViewBindings.findChildViewById(rootView, id);
      if (timeholder == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local holds a non-null view.
      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly, because many neighbouring parameters share a type and a swap would
      // still compile.
      return new MusicPlayerScreenTheme0Binding((SlidingUpPanelLayout) rootView, actionList,
          actionSleep, actionYtSearch, bgPlayPermission, containerviewpager, copy, copyIcon,
          copyText, crownIcon, crownIcon1, crownIcon5, currenttime, done, dragView, dragable, edit,
          editIcon, editText, editTextView, editlayout, equalizerImageview, exilyrics, exitView,
          imgBack, imgShare, binding_lyricsLayout, lyricscbutton, musicVolumeDialog2, musicholder,
          pager, playerAdViewContainer, playerTab, progress, queuetextview, rlLyrics, rlLyrics1,
          saveButtonId, slidingLayout, songList, songcount, songsName, timeholder, totaltime);
    }
    // Reached only through break, with id holding the first missing view's id. getResourceName
    // turns it into a readable package:type/entry name, so if totaltime were the first absent
    // view, the message would name the id entry totaltime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding is what upholds the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
