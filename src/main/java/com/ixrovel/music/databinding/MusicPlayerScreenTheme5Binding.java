/*
 * Holds typed references to the views of the music player screen layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that id. The root must
 * be a SlidingUpPanelLayout; it is returned by getRoot and also exposed as slidingLayout. The
 * lyrics section is exposed as its own nested binding rather than as a plain view.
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
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references a binding holds stay fixed for its whole life even if views are later added or
 * removed from the tree.
 */
public final class MusicPlayerScreenTheme5Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object here and to
   * slidingLayout, so both refer to the identical root view.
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
   * Holds a nested binding built by LyricslayoutBinding.bind on the view found under
   * R.id.lyricsLayout, so the lyrics controls are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final LyricslayoutBinding lyricsLayout;

  @NonNull
  public final CustomRelativeLayout lyricscbutton;

  @NonNull
  public final CustomRelativeLayout menuu;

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
   * Found under the platform id android.R.id.progress, not under the app's own R class, so the
   * layout must declare the seek bar with that framework id for bind to succeed.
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
   * Not found by id: bind fills it by casting the root itself, so it is the same object that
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
  public final LinearLayout timeholder;

  @NonNull
  public final TextView totaltime;

  /**
   * Stores each argument without checking it; bind only calls this after every lookup has returned
   * a non-null view, which is what backs the NonNull annotations on the fields.
   */
  private MusicPlayerScreenTheme5Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView actionList, @NonNull ImageView actionSleep,
      @NonNull ImageView actionYtSearch, @NonNull LinearLayout containerviewpager,
      @NonNull CustomRelativeLayout copy, @NonNull ImageView copyIcon, @NonNull TextView copyText,
      @NonNull ImageView crownIcon, @NonNull TextView currenttime, @NonNull LinearLayout done,
      @NonNull LinearLayout dragView, @NonNull LinearLayout dragable, @NonNull ImageView edit,
      @NonNull CustomRelativeLayout editIcon, @NonNull EditText editText,
      @NonNull TextView editTextView, @NonNull CustomRelativeLayout editlayout,
      @NonNull ImageButton equalizerImageview, @NonNull ImageView exilyrics,
      @NonNull CustomRelativeLayout exitView, @NonNull LyricslayoutBinding lyricsLayout,
      @NonNull CustomRelativeLayout lyricscbutton, @NonNull CustomRelativeLayout menuu,
      @NonNull ImageButton musicVolumeDialog2, @NonNull LinearLayout musicholder,
      @NonNull RepeatingImageButton next, @NonNull ViewPager pager, @NonNull ImageButton pause,
      @NonNull FrameLayout playerAdViewContainer, @NonNull CustomRelativeLayout playerTab,
      @NonNull RepeatingImageButton prev, @NonNull SeekBar progress,
      @NonNull TextView queuetextview, @NonNull ImageButton repeat,
      @NonNull CustomRelativeLayout repeat1, @NonNull CustomRelativeLayout rlLyrics,
      @NonNull TextView saveButtonId, @NonNull ImageButton shuffle,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RecyclerView songList,
      @NonNull TextView songcount, @NonNull TextView songsName,
      @NonNull LinearLayout timeholder, @NonNull TextView totaltime) {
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
    this.menuu = menuu;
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
    // Narrows the return type of ViewBinding.getRoot to SlidingUpPanelLayout, so callers get the
    // panel API without a cast.
    return rootView;
  }

  @NonNull
  public static MusicPlayerScreenTheme5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters from the XML are
    // not resolved against any container; callers must add the root to a view hierarchy
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerScreenTheme5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below. If attachToParent is true, parent must be
    // non-null or the addView call fails.
    View root = inflater.inflate(R.layout.music_player_screen_theme_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, binding always starts from the layout root, so the
    // cast to SlidingUpPanelLayout in bind sees the inflated root and never the parent.
    return bind(root);
  }

  @NonNull
  public static MusicPlayerScreenTheme5Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error path below can name
    // exactly the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path. Falling through the
    // end of the block is impossible, because the last statement inside returns the finished
    // binding.
    missingId: {
      id = R.id.action_list;
      // findChildViewById searches beneath rootView for the id and returns null when no match
      // exists; a null result means the layout lacks this view.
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
      View lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }
      // Built right after the included view is found; its own children are resolved by
      // LyricslayoutBinding.bind, not by the lookups in this method.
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

      // Uses the framework id, matching the field comment above; a layout that used an app-defined
      // id named progress would fail here.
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

      // Obtained by cast instead of lookup, so there is no null check. If the root is not a
      // SlidingUpPanelLayout, a ClassCastException is thrown here, but only after all earlier
      // lookups succeeded; a missing earlier view reports first.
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

      // Reached only when every lookup found its view. The root is cast a second time for the
      // private rootView field, so rootView and slidingLayout are the same object.
      return new MusicPlayerScreenTheme5Binding((SlidingUpPanelLayout) rootView, actionList,
          actionSleep, actionYtSearch, containerviewpager, copy, copyIcon, copyText, crownIcon,
          currenttime, done, dragView, dragable, edit, editIcon, editText, editTextView, editlayout,
          equalizerImageview, exilyrics, exitView, binding_lyricsLayout, lyricscbutton, menuu,
          musicVolumeDialog2, musicholder, next, pager, pause, playerAdViewContainer, playerTab,
          prev, progress, queuetextview, repeat, repeat1, rlLyrics, saveButtonId, shuffle,
          slidingLayout, songList, songcount, songsName, timeholder, totaltime);
    }
    // Turns the numeric id left by the last failed lookup into its resource name, in the usual
    // package:type/entry form. For example, if the songs_name lookup returned null, id still holds
    // R.id.songs_name and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: either all views are found or callers receive
    // this exception with the missing view's name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
