/*
 * Ties the views of the music_player_screen_theme_3 layout to typed, final fields so callers need
 * no findViewById calls. The inflate methods build the view tree with LayoutInflater and pass its
 * root to bind. bind looks up every required child by id, wraps the lyricsLayout child in its own
 * LyricslayoutBinding, and either builds an instance or throws an exception naming the first id it
 * could not find. The root must be a SlidingUpPanelLayout, and it is exposed both through getRoot
 * and through the slidingLayout field.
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
 * Instances can only be obtained through inflate or bind because the constructor is private. Every
 * field is assigned once, so a binding keeps pointing at the views found when bind ran, even if
 * the tree is later changed.
 */
public final class MusicPlayerScreenTheme3Binding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to SlidingUpPanelLayout. It is the same object as
   * slidingLayout, since bind casts rootView for both.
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
  public final ImageButton equalizerImageview;

  @NonNull
  public final ImageView exilyrics;

  @NonNull
  public final CustomRelativeLayout exitView;

  /**
   * This field holds a nested binding rather than a View. Its inner views were resolved by
   * LyricslayoutBinding.bind, using the child with id lyricsLayout as that binding's root.
   */
  @NonNull
  public final LyricslayoutBinding lyricsLayout;

  @NonNull
  public final CustomRelativeLayout lyricscbutton;

  @NonNull
  public final ImageButton musicVolumeDialog2;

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
   * This view is found under the platform id android.R.id.progress, not under an id from the app's
   * R class.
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
   * This refers to the root view itself, not to a child found by id, so it is identical to what
   * getRoot returns.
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
  public final CustomRelativeLayout timeholder;

  @NonNull
  public final TextView totaltime;

  private MusicPlayerScreenTheme3Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView actionList, @NonNull ImageView actionSleep,
      @NonNull ImageView actionYtSearch, @NonNull LinearLayout containerviewpager,
      @NonNull CustomRelativeLayout copy, @NonNull ImageView copyIcon, @NonNull TextView copyText,
      @NonNull ImageView crownIcon, @NonNull TextView currenttime, @NonNull LinearLayout done,
      @NonNull LinearLayout dragView, @NonNull LinearLayout dragable, @NonNull ImageView edit,
      @NonNull CustomRelativeLayout editIcon, @NonNull EditText editText,
      @NonNull TextView editTextView, @NonNull CustomRelativeLayout editlayout,
      @NonNull ImageButton equalizerImageview, @NonNull ImageView exilyrics,
      @NonNull CustomRelativeLayout exitView, @NonNull LyricslayoutBinding lyricsLayout,
      @NonNull CustomRelativeLayout lyricscbutton, @NonNull ImageButton musicVolumeDialog2,
      @NonNull LinearLayout musicholder, @NonNull RepeatingImageButton next,
      @NonNull ViewPager pager, @NonNull ImageButton pause,
      @NonNull FrameLayout playerAdViewContainer, @NonNull CustomRelativeLayout playerTab,
      @NonNull RepeatingImageButton prev, @NonNull SeekBar progress,
      @NonNull TextView queuetextview, @NonNull ImageButton repeat,
      @NonNull CustomRelativeLayout repeat1, @NonNull CustomRelativeLayout rlLyrics,
      @NonNull TextView saveButtonId, @NonNull ImageButton shuffle,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RecyclerView songList,
      @NonNull TextView songcount, @NonNull TextView songsName,
      @NonNull CustomRelativeLayout timeholder, @NonNull TextView totaltime) {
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
    this.equalizerImageview = equalizerImageview;
    this.exilyrics = exilyrics;
    this.exitView = exitView;
    this.lyricsLayout = lyricsLayout;
    this.lyricscbutton = lyricscbutton;
    this.musicVolumeDialog2 = musicVolumeDialog2;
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
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // This satisfies ViewBinding.getRoot with the narrower SlidingUpPanelLayout type, so callers
    // get the panel API without a cast.
    return rootView;
  }

  @NonNull
  public static MusicPlayerScreenTheme3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent against which to turn the root's layout_
    // attributes into LayoutParams. Passing false for attachment keeps the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerScreenTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment false even when attaching is requested, because of the
    // manual addView below. That way the inflater returns the inflated root rather than the
    // parent, and that root is what bind expects. The parent, when given, still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.music_player_screen_theme_3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here. The
      // view is added before binding, so a bind failure leaves it already attached.
      parent.addView(root);
    }
    // bind does all the child lookups, so inflate and bind share a single validation path.
    return bind(root);
  }

  @NonNull
  public static MusicPlayerScreenTheme3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error below.
    int id;
    // The lookups run in the order written, and the first null exits the block. If, say, both
    // action_sleep and pager are absent, the error names action_sleep, and pager is never
    // searched.
    missingId: {
      id = R.id.action_list;
      // ViewBindings.findChildViewById searches below rootView for the id. The result type is
      // inferred from the local variable, so a view of another class carrying this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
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

      id = R.id.equalizerImageview;
      ImageButton equalizerImageview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lyricsLayout;
      // This child is kept as a plain View, because the field stores a binding for its contents
      // rather than the view itself.
      View lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }
      // The nested binding uses lyricsLayout as its own root, so its lookups search only that
      // subtree.
      LyricslayoutBinding binding_lyricsLayout = LyricslayoutBinding.bind(lyricsLayout);

      id = R.id.lyricscbutton;
      CustomRelativeLayout lyricscbutton = ViewBindings.findChildViewById(rootView, id);
      if (lyricscbutton == null) {
        break missingId;
      }

      id = R.id.music_volume_dialog2;
      ImageButton musicVolumeDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeDialog2 == null) {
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

      // If this lookup fails, getResourceName resolves the id within the android package, so the
      // message names a platform resource.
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

      // The root is cast instead of looked up, so it cannot take the missing-view path. A root of
      // any other class throws ClassCastException here, after all earlier lookups have already
      // succeeded.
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
      CustomRelativeLayout timeholder = ViewBindings.findChildViewById(rootView, id);
      if (timeholder == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      // This point is reached only when every lookup above succeeded, so each argument is
      // non-null. rootView is cast once more for the rootView field.
      return new MusicPlayerScreenTheme3Binding((SlidingUpPanelLayout) rootView, actionList,
          actionSleep, actionYtSearch, containerviewpager, copy, copyIcon, copyText, crownIcon,
          currenttime, done, dragView, dragable, edit, editIcon, editText, editTextView, editlayout,
          equalizerImageview, exilyrics, exitView, binding_lyricsLayout, lyricscbutton,
          musicVolumeDialog2, musicholder, next, pager, pause, playerAdViewContainer, playerTab,
          prev, progress, queuetextview, repeat, repeat1, rlLyrics, saveButtonId, shuffle,
          slidingLayout, songList, songcount, songsName, timeholder, totaltime);
    }
    // Control gets here only through a break, with id holding the lookup that returned null.
    // getResourceName turns that int into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so no caller ever receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
