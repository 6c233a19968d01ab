/*
 * Binds the views of the music_player_screen_theme_1 layout to typed final fields, so callers
 * reach each child without calling findViewById themselves. A caller either inflates the layout
 * through an inflate method, which passes the inflated root to bind, or passes an already inflated
 * root straight to bind. bind looks up each required child by ID, stops at the first one that is
 * absent and throws with that ID's resource name. Otherwise it passes every view to the private
 * constructor. The result holds one reference per child plus a nested binding for the lyrics
 * section, all fixed at construction.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.ixrovel.music.RepeatingImageButton;
import com.ixrovel.slidinguppanel.SlidingUpPanelLayout;
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * The constructor is private, so instances come only from bind, and every field below is non-null
 * in any instance a caller holds.
 */
public final class MusicPlayerScreenTheme1Binding implements ViewBinding {
  /**
   * This is the same object as slidingLayout, because bind casts the root to SlidingUpPanelLayout
   * for both.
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
  public final ImageView exilyrics;

  @NonNull
  public final CustomRelativeLayout exitView;

  /**
   * This holds a binding for the nested lyrics section rather than a View; its own fields hold
   * that section's children, and its root is the view found under R.id.lyricsLayout.
   */
  @NonNull
  public final LyricslayoutBinding lyricsLayout;

  @NonNull
  public final CustomRelativeLayout lyricscbutton;

  @NonNull
  public final CustomRelativeLayout menuu;

  @NonNull
  public final LinearLayout musicholder;

  @NonNull
  public final RepeatingImageButton next;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final FrameLayout playerAdViewContainer;

  @NonNull
  public final CustomRelativeLayout playerTab;

  @NonNull
  public final RepeatingImageButton prev;

  /**
   * This SeekBar is found under the framework ID android.R.id.progress, not an ID from the app's R
   * class, so the layout must give it that framework ID.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView queuetextview;

  @NonNull
  public final ImageButton repeat;

  @NonNull
  public final CustomRelativeLayout repeat1;

  @NonNull
  public final CustomRelativeLayout rlLyrics;

  @NonNull
  public final TextView saveButtonId;

  @NonNull
  public final ImageButton shuffle;

  /**
   * This is not looked up as a child: bind assigns the root itself here, so getRoot() and this
   * field return the same panel.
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

  @NonNull
  public final SeekBar volumeSeekbar;

  /**
   * The constructor only stores references and performs no checks; bind, its sole caller, ensures
   * that every argument is non-null.
   */
  private MusicPlayerScreenTheme1Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView actionList, @NonNull ImageView actionSleep,
      @NonNull ImageView actionYtSearch, @NonNull LinearLayout containerviewpager,
      @NonNull CustomRelativeLayout copy, @NonNull ImageView copyIcon, @NonNull TextView copyText,
      @NonNull ImageView crownIcon, @NonNull TextView currenttime, @NonNull LinearLayout done,
      @NonNull LinearLayout dragView, @NonNull LinearLayout dragable, @NonNull ImageView edit,
      @NonNull CustomRelativeLayout editIcon, @NonNull EditText editText,
      @NonNull TextView editTextView, @NonNull CustomRelativeLayout editlayout,
      @NonNull ImageView exilyrics, @NonNull CustomRelativeLayout exitView,
      @NonNull LyricslayoutBinding lyricsLayout, @NonNull CustomRelativeLayout lyricscbutton,
      @NonNull CustomRelativeLayout menuu, @NonNull LinearLayout musicholder,
      @NonNull RepeatingImageButton next, @NonNull ViewPager pager, @NonNull ImageButton pause,
      @NonNull FrameLayout playerAdViewContainer, @NonNull CustomRelativeLayout playerTab,
      @NonNull RepeatingImageButton prev, @NonNull SeekBar progress,
      @NonNull TextView queuetextview, @NonNull ImageButton repeat,
      @NonNull CustomRelativeLayout repeat1, @NonNull CustomRelativeLayout rlLyrics,
      @NonNull TextView saveButtonId, @NonNull ImageButton shuffle,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RecyclerView songList,
      @NonNull TextView songcount, @NonNull TextView songsName, @NonNull LinearLayout timeholder,
      @NonNull TextView totaltime, @NonNull SeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.actionSleep = actionSleep;
    this.actionYtSearch = actionYtSearch;
    this.containerviewpager = containerviewpager;
    this.copy = copy;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.crownIcon = crownIcon;
    this.currenttime = currenttime;
    this.done = done;
    this.dragView = dragView;
    this.dragable = dragable;
    this.edit = edit;
    this.editIcon = editIcon;
    this.editText = editText;
    this.editTextView = editTextView;
    this.editlayout = editlayout;
    this.exilyrics = exilyrics;
    this.exitView = exitView;
    this.lyricsLayout = lyricsLayout;
    this.lyricscbutton = lyricscbutton;
    this.menuu = menuu;
    this.musicholder = musicholder;
    this.next = next;
    this.pager = pager;
    this.pause = pause;
    this.playerAdViewContainer = playerAdViewContainer;
    this.playerTab = playerTab;
    this.prev = prev;
    this.progress = progress;
    this.queuetextview = queuetextview;
    this.repeat = repeat;
    this.repeat1 = repeat1;
    this.rlLyrics = rlLyrics;
    this.saveButtonId = saveButtonId;
    this.shuffle = shuffle;
    this.slidingLayout = slidingLayout;
    this.songList = songList;
    this.songcount = songcount;
    this.songsName = songsName;
    this.timeholder = timeholder;
    this.totaltime = totaltime;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // This narrows the View return type of ViewBinding.getRoot to the panel type, so callers can
    // use SlidingUpPanelLayout methods without a cast.
    return rootView;
  }

  /**
   * This form is for callers that attach the root themselves; it delegates with no parent and no
   * attachment.
   */
  @NonNull
  public static MusicPlayerScreenTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerScreenTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root instead of parent, which is what
    // bind needs; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.music_player_screen_theme_1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing from the inflated tree, bind throws here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * bind works on any already inflated tree, so callers can bind without inflating again; rootView
   * must be the layout's SlidingUpPanelLayout root.
   */
  @NonNull
  public static MusicPlayerScreenTheme1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its ID is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so the return
    // inside it is reached only when all lookups succeed. ViewBindings.findChildViewById searches
    // the children of rootView and their descendants, not rootView itself.
    missingId: {
      id = R.id.action_list;
      ImageView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so after a break id names the view that failed.
      // For example, if action_list is found but action_sleep is not, id equals R.id.action_sleep
      // when the block exits.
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

      id = R.id.lyricsLayout;
      // This is fetched as a plain View because it is the root of the nested lyrics section; it is
      // then handed to LyricslayoutBinding.bind.
      View lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups in
      // this block run.
      LyricslayoutBinding binding_lyricsLayout = LyricslayoutBinding.bind(lyricsLayout);

      id = R.id.lyricscbutton;
      CustomRelativeLayout lyricscbutton = ViewBindings.findChildViewById(rootView, id);
      if (lyricscbutton == null) {
        break missingId;
      }

      id = R.id.menuu;
      CustomRelativeLayout menuu = ViewBindings.findChildViewById(rootView, id);
      if (menuu == null) {
        break missingId;
      }

      id = R.id.musicholder;
      LinearLayout musicholder = ViewBindings.findChildViewById(rootView, id);
      if (musicholder == null) {
        break missingId;
      }

      id = R.id.next;
      RepeatingImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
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

      id = R.id.prev;
      RepeatingImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // This lookup uses the framework's android.R.id namespace; a layout that gave this SeekBar
      // an app ID instead would fail here.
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

      id = R.id.repeat;
      ImageButton repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat1;
      CustomRelativeLayout repeat1 = ViewBindings.findChildViewById(rootView, id);
      if (repeat1 == null) {
        break missingId;
      }

      id = R.id.rl_lyrics;
      CustomRelativeLayout rlLyrics = ViewBindings.findChildViewById(rootView, id);
      if (rlLyrics == null) {
        break missingId;
      }

      id = R.id.saveButtonId;
      TextView saveButtonId = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonId == null) {
        break missingId;
      }

      id = R.id.shuffle;
      ImageButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself serves as slidingLayout, and the
      // cast throws ClassCastException if rootView is not a SlidingUpPanelLayout. id still holds
      // R.id.shuffle, which has no effect because id is reassigned before any later break.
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

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so both arguments refer to the same
      // panel.
      return new MusicPlayerScreenTheme1Binding((SlidingUpPanelLayout) rootView, actionList,
          actionSleep, actionYtSearch, containerviewpager, copy, copyIcon, copyText, crownIcon,
          currenttime, done, dragView, dragable, edit, editIcon, editText, editTextView, editlayout,
          exilyrics, exitView, binding_lyricsLayout, lyricscbutton, menuu, musicholder, next, pager,
          pause, playerAdViewContainer, playerTab, prev, progress, queuetextview, repeat, repeat1,
          rlLyrics, saveButtonId, shuffle, slidingLayout, songList, songcount, songsName, timeholder,
          totaltime, volumeSeekbar);
    }
    // This line is reached only through a break. getResourceName returns the full
    // package:type/entry form of the failed ID; for example, a missing progress bar is reported as
    // android:id/progress, and a missing volume_seekbar is reported as id/volume_seekbar with the
    // app's package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always receive either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
