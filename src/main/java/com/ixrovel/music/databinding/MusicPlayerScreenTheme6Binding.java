/*
 * Holds typed references to the views of the music_player_screen_theme_6 layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each required child by id, wraps the included lyrics layout
 * in its own LyricslayoutBinding, and passes everything to the private constructor. Every field is
 * final and set once. If a required view is absent, bind throws instead of returning a partly
 * filled binding, so any instance that exists has all its fields set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixrovel.music.R;
import com.ixrovel.music.RepeatingImageButton;
import com.ixrovel.slidinguppanel.SlidingUpPanelLayout;
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from the static inflate and bind methods, because the constructor is private.
 */
public final class MusicPlayerScreenTheme6Binding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot. It is the same
   * object as slidingLayout.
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
   * A nested binding rather than a view. bind finds the included root with id lyricsLayout and
   * hands the rest of its lookups to LyricslayoutBinding.bind, so views inside that layout are
   * reached through this field.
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
  public final ImageButton pause;

  @NonNull
  public final FrameLayout playerAdViewContainer;

  @NonNull
  public final CustomRelativeLayout playerTab;

  @NonNull
  public final RepeatingImageButton prev;

  /**
   * Looked up with the platform id android.R.id.progress rather than an app id, so the layout must
   * give this SeekBar that framework id.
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
   * Refers to the same SlidingUpPanelLayout as rootView. bind fills it by casting the root, not by
   * a child lookup.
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
  public final ViewPager2 viewPager2;

  /**
   * Only stores the given references and does no lookups or null checks. It relies on bind having
   * checked every argument before the call.
   */
  private MusicPlayerScreenTheme6Binding(@NonNull SlidingUpPanelLayout rootView,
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
      @NonNull RepeatingImageButton next, @NonNull ImageButton pause,
      @NonNull FrameLayout playerAdViewContainer, @NonNull CustomRelativeLayout playerTab,
      @NonNull RepeatingImageButton prev, @NonNull SeekBar progress,
      @NonNull TextView queuetextview, @NonNull ImageButton repeat,
      @NonNull CustomRelativeLayout repeat1, @NonNull CustomRelativeLayout rlLyrics,
      @NonNull TextView saveButtonId, @NonNull ImageButton shuffle,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RecyclerView songList,
      @NonNull TextView songcount, @NonNull TextView songsName, @NonNull LinearLayout timeholder,
      @NonNull TextView totaltime, @NonNull ViewPager2 viewPager2) {
    // Plain assignment in parameter order. Because every field is final, pointing at different
    // views needs a new binding from inflate or bind.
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
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the layout root typed as SlidingUpPanelLayout, so callers can use panel methods
   * without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating without a parent. It passes null and false, so the root is not attached
   * and gets no layout parameters from a parent.
   */
  @NonNull
  public static MusicPlayerScreenTheme6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerScreenTheme6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. That way inflate returns
    // the layout's own root rather than the parent, which the casts in bind need. When a parent is
    // given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.music_player_screen_theme_6, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. The root must be a SlidingUpPanelLayout, or
   * the casts below throw ClassCastException. Each required child must be found under it, or a
   * NullPointerException naming the missing id is thrown.
   */
  @NonNull
  public static MusicPlayerScreenTheme6Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block. A failed lookup breaks out with id still set, and the success path returns
    // from inside. Reaching the code after the block therefore means a lookup failed.
    missingId: {
      // Lookup order is fixed and only the first miss is reported. For example, if both copy and
      // songList were absent, the message names copy, because its check comes earlier and the
      // block is left before songList is tried.
      id = R.id.action_list;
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
      // Fetched as a plain View because its contents are bound separately. Only its presence is
      // checked here.
      View lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }
      // Hands the included layout to its own binding. Any exception thrown there goes straight out
      // of this method and bypasses the missingId handling below.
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

      // Uses the framework id. If this SeekBar is missing, getResourceName below resolves the id
      // to a name in the android package rather than the app's.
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

      // The panel is the root itself, so it is cast rather than looked up and has no null check. A
      // root of another type fails here with ClassCastException.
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so rootView and slidingLayout hold the same object.
      return new MusicPlayerScreenTheme6Binding((SlidingUpPanelLayout) rootView, actionList,
          actionSleep, actionYtSearch, containerviewpager, copy, copyIcon, copyText, crownIcon,
          currenttime, done, dragView, dragable, edit, editIcon, editText, editTextView, editlayout,
          equalizerImageview, exilyrics, exitView, binding_lyricsLayout, lyricscbutton, menuu,
          musicVolumeDialog2, musicholder, next, pause, playerAdViewContainer, playerTab, prev,
          progress, queuetextview, repeat, repeat1, rlLyrics, saveButtonId, shuffle, slidingLayout,
          songList, songcount, songsName, timeholder, totaltime, viewPager2);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, if
    // copy_text was missing, this gives a string of the form package:id/copy_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message is "Missing required view
    // with ID: " followed by the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
