/*
 * Binds the views of the music_player_screen_theme_2 layout to typed final fields, so callers can
 * reach each child without looking it up again. Either inflate overload inflates the layout,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up each required child
 * id in turn and calls the private constructor only when every lookup succeeds. The root must be a
 * SlidingUpPanelLayout, and the lyricsLayout child is wrapped in its own LyricslayoutBinding. If
 * any required id is absent, bind throws a NullPointerException that names the missing resource,
 * so no instance ever holds a null field.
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
 * Holds only view references and has no behaviour beyond getRoot; instances come solely from bind,
 * reached directly or through inflate.
 */
public final class MusicPlayerScreenTheme2Binding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the same rootView object for this field and for
     * slidingLayout, so both fields refer to one view.
     */
    @NonNull
    private final SlidingUpPanelLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a successful lookup in bind, so
     * it is non-null for the life of the binding.
     */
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
     * A nested binding rather than a View: bind finds the child with id lyricsLayout and passes it
     * to LyricslayoutBinding.bind, and the views inside that child are reached through this
     * object.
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
     * Looked up with the platform id android.R.id.progress, not with an id from the app's own R
     * class.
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
     * Not a child lookup: bind stores the root view itself here after casting it.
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
     * Private, so bind is the only way to create an instance. The parameter order must match the
     * argument list in bind's return statement, because many neighbouring parameters share a type
     * and a swap would still compile.
     */
    private MusicPlayerScreenTheme2Binding(@NonNull SlidingUpPanelLayout rootView,
            @NonNull ImageView actionList, @NonNull ImageView actionSleep,
            @NonNull ImageView actionYtSearch, @NonNull LinearLayout containerviewpager,
            @NonNull CustomRelativeLayout copy, @NonNull ImageView copyIcon,
            @NonNull TextView copyText, @NonNull ImageView crownIcon, @NonNull TextView currenttime,
            @NonNull LinearLayout done, @NonNull LinearLayout dragView,
            @NonNull LinearLayout dragable, @NonNull ImageView edit,
            @NonNull CustomRelativeLayout editIcon, @NonNull EditText editText,
            @NonNull TextView editTextView, @NonNull CustomRelativeLayout editlayout,
            @NonNull ImageButton equalizerImageview, @NonNull ImageView exilyrics,
            @NonNull CustomRelativeLayout exitView, @NonNull LyricslayoutBinding lyricsLayout,
            @NonNull CustomRelativeLayout lyricscbutton, @NonNull CustomRelativeLayout menuu,
            @NonNull ImageButton musicVolumeDialog2, @NonNull LinearLayout musicholder,
            @NonNull RepeatingImageButton next, @NonNull ViewPager pager,
            @NonNull ImageButton pause, @NonNull FrameLayout playerAdViewContainer,
            @NonNull CustomRelativeLayout playerTab, @NonNull RepeatingImageButton prev,
            @NonNull SeekBar progress, @NonNull TextView queuetextview,
            @NonNull ImageButton repeat, @NonNull CustomRelativeLayout repeat1,
            @NonNull CustomRelativeLayout rlLyrics, @NonNull TextView saveButtonId,
            @NonNull ImageButton shuffle, @NonNull SlidingUpPanelLayout slidingLayout,
            @NonNull RecyclerView songList, @NonNull TextView songcount,
            @NonNull TextView songsName, @NonNull LinearLayout timeholder,
            @NonNull TextView totaltime) {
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

    /**
     * The return type is narrowed to SlidingUpPanelLayout, which Java allows for an overriding
     * method, so callers get the panel type without a cast.
     */
    @Override
    @NonNull
    public SlidingUpPanelLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root then receives no layout parameters from a
     * parent until the caller adds it to a ViewGroup.
     */
    @NonNull
    public static MusicPlayerScreenTheme2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. When attachToParent is false, a non-null parent still lets the inflater build
     * layout parameters for the root.
     */
    @NonNull
    public static MusicPlayerScreenTheme2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so inflate returns the layout's
        // own root rather than the parent. bind needs that root, and attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.music_player_screen_theme_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, since it searches only below the root it
        // is given.
        return bind(root);
    }

    /**
     * Accepts a view that is already inflated; it must be the root of this layout, a
     * SlidingUpPanelLayout whose descendants carry every id listed below. Lookups run in field
     * order and stop at the first failure, so later views are never searched once one is missing.
     */
    @NonNull
    public static MusicPlayerScreenTheme2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // Every failed lookup breaks out of this labelled block and skips the return. Because id
        // is set just before each lookup, it still holds the failing id when control reaches the
        // code after the block.
        missingId: {
            id = R.id.action_list;
            // findChildViewById is generic, so the assignment casts to the declared type. A view
            // that has the right id but a different class raises ClassCastException here instead
            // of returning null.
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
            // Fetched as a plain View because only its presence is checked here; its contents are
            // bound separately on the next statement.
            View lyricsLayout = ViewBindings.findChildViewById(rootView, id);
            if (lyricsLayout == null) {
                break missingId;
            }
            // The stored value is this nested binding, not the View; any checks on the inner views
            // happen inside LyricslayoutBinding.bind.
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

            // The only platform id in the sequence. If this view is missing, the error message
            // names it under the android package rather than the app package.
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

            // No lookup and no null check: the root itself is cast. A root that is not a
            // SlidingUpPanelLayout throws ClassCastException here, after all earlier lookups have
            // succeeded, and the labelled block's error path is not used.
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

            // Reached only when every lookup in the block found its view. rootView is cast again
            // for the root field, so rootView and slidingLayout end up holding the same object.
            return new MusicPlayerScreenTheme2Binding((SlidingUpPanelLayout) rootView, actionList,
                    actionSleep, actionYtSearch, containerviewpager, copy, copyIcon, copyText,
                    crownIcon, currenttime, done, dragView, dragable, edit, editIcon, editText,
                    editTextView, editlayout, equalizerImageview, exilyrics, exitView,
                    binding_lyricsLayout, lyricscbutton, menuu, musicVolumeDialog2, musicholder,
                    next, pager, pause, playerAdViewContainer, playerTab, prev, progress,
                    queuetextview, repeat, repeat1, rlLyrics, saveButtonId, shuffle, slidingLayout,
                    songList, songcount, songsName, timeholder, totaltime);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/entry name; for example, a missing pager gives an entry of id/pager, and a
        // missing progress bar gives android:id/progress.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match this binding. The message carries the name of the
        // first missing view, not a list of all of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
