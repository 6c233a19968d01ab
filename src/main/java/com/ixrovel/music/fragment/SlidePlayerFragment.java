/*
 * Drives the now-playing screen: it reads and controls the playback service held in the static
 * MusicUtils.sService, drawing title, artist, elapsed time, progress and theme-dependent play,
 * shuffle and repeat icons, with the queue in a sliding-up panel backed by a drag-and-swipe
 * RecyclerView. A Handler reposts TRACK_CHANGED messages using the delay that updateProgress
 * returns. A broadcast receiver registered in onStart and unregistered in onStop reacts to meta
 * and play-state changes. Views are found in onCreateView, wired to listeners in
 * onActivityCreated, and the theme id is loaded off the main thread in onViewCreated. Lyrics come
 * from a local lyrics database or from LyricsActivity (request 900). For free users, remote-config
 * limits decide whether lyrics show at once, behind an ad, or behind the premium screen.
 */
package com.ixrovel.music.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.ixrovel.SavePlaylistFragment;
import com.ixrovel.SleepTimerUtils;
import com.ixrovel.adapter.ImagePagerAdapter;
import com.ixrovel.adapter.ImagePagerAdapter2;
import com.ixrovel.adapter.RecyclerListDragSwipeAdapter;
import com.ixrovel.asynctask.FetchNowPlayingModelMusic;
import com.ixrovel.asynctask.FetchSavedNowPlayingModel;
import com.ixrovel.helper.SimpleItemTouchHelperCallback;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemListener;
import com.ixrovel.lyrics.LyricsActivity;
import com.ixrovel.lyrics.LyricsVisibilityListener;
import com.ixrovel.model.NowPlayingQueueModel;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.RepeatingImageButton;
import com.ixrovel.music.ytubesearch.WebViewActivity;
import com.ixrovel.slidinguppanel.SlidingUpPanelLayout;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.lyricsdb.LyricsDB;
import com.ixrovel.themelibrary.lyricsdb.LyricsDao;
import com.ixrovel.themelibrary.lyricsdb.LyricsModal;
import com.ixrovel.themelibrary.model.PremiumThresholdModal;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.themelibrary.volume.VolumeDialog;
import com.ixrovel.utils.AppUtils;
import com.ixrovel.utils.ConstantStrings;
import com.ixrovel.utils.LyricsDbHolder;
import com.ixrovel.utils.NowPlayingCursor;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;

/**
 * Outside code calls this fragment through its callbacks: the queue adapter calls onItemClick,
 * removeItem, moveItem, onStartDrag and onDragReleased, the saved-queue fetch calls
 * onModelFetched, and onVisibilityChanged restores the artwork view. The host activity must
 * implement OnSlidePlayerFragmentInteractionListener, and onAttach enforces that by throwing.
 */
public class SlidePlayerFragment extends Fragment
        implements
        MusicUtils.Defs, View.OnLongClickListener, RecyclerItemClickListener, RecyclerItemListener, FetchSavedNowPlayingModel, LyricsVisibilityListener {

    /**
     * Message code for the periodic refresh. The handler answers it by calling updateProgress and
     * reposting itself with the returned delay. Because scheduleUiUpdate removes pending copies
     * first, at most one is queued at a time.
     */
    private static final int TRACK_CHANGED = 1;
    /**
     * Message code for which the handler shows a dialog that cannot be cancelled, whose only
     * button finishes the host activity.
     */
    private static final int SERVICE_START_ERROR = 2;

    public TextView totalTimeText;
    public ProgressBar progressBar;
    /**
     * Track length in milliseconds, read in updateTrackInfo. It converts the 0 to 1000 seek bar
     * scale to milliseconds and back. When it is zero or negative, updateProgress shows "--:--"
     * and a full bar.
     */
    public long duration;
    public int mediaState;
    public AlertDialog sleepDialog;
    /**
     * Set false in onStart and true in onStop. scheduleUiUpdate checks it, so no refresh message
     * is queued after onStop has cleared the queue.
     */
    public boolean isStopped;
    public SeekBar sleepSeekBar;
    public SeekBar volumeSeekBar;
    public TextView sleepMinutesText;
    public TextView sleepHintText;
    public LinearLayout sleepTimerLayout;
    public Button cancelButton;
    public Button saveButton;
    /**
     * Sleep timer length in minutes, taken from the SLEEP_TIME preference and then from the
     * dialog's seek bar. On save it is multiplied by 60000 to get milliseconds.
     */
    public int sleepMinutes;
    public Button okayButton;
    /**
     * Player theme id, loaded in onViewCreated on a background thread. Until that load finishes,
     * the icon and color methods see the Java default of 0. It selects drawables, tints, the
     * lyrics text color and which pager is used.
     */
    public int themeId;
    public SwitchCompat timerSwitch;
    /**
     * Lyrics currently shown. They come from the "LYRICS" intent extra, from the lyrics database
     * or from the editor. saveLyrics stores them under the current audio id.
     */
    public String lyrics;
    public View doneView;
    public View editLayout;
    public View copyView;
    public View lyricsLayout;
    public TextView lyricsText;
    public TextView songsNameView;
    /**
     * Throttle value with two uses. The progress-bar listener stores an elapsedRealtime timestamp
     * here, while seekForward and seekBackward store the last applied step length. In both cases a
     * new seek is sent only once the value has moved more than 250 ms on.
     */
    public long lastSeekTime;
    public ImageView exitLyricsIcon;
    public RepeatingImageButton prevButton;
    public View menuView;
    public ImageButton playPauseButton;
    public View lyricsContainer;
    public RepeatingImageButton nextButton;
    public View lyricsButton;
    public ImageButton repeatButton;
    public View secondaryView;
    public ImageButton shuffleButton;
    public View editIcon;
    /**
     * Background looper thread created once in onActivityCreated and quit in onDestroy.
     */
    public Worker worker;
    public EditText lyricsEditText;
    public ViewPager viewPager;
    public View viewPagerContainer;
    public ViewPager2 viewPager2;
    public View exitView;
    public ArrayList songList;
    /**
     * Result of the database lookup in openLyrics. It is written in doInBackground and read in
     * onPostExecute on the main thread.
     */
    public LyricsModal lyricsModal;
    public View rootView;
    public AppProgressDialog progressDialog;
    public FrameLayout adContainer;
    public ImageView crownIcon;
    /**
     * Adapter for the classic ViewPager. It is used for every theme except 6, or when the layout
     * has no ViewPager2.
     */
    public ImagePagerAdapter imagePagerAdapter;
    public ImageView ytSearchIcon;
    /**
     * Adapter for the ViewPager2 carousel, created only for theme 6. When it is null, every reload
     * call is skipped.
     */
    public ImagePagerAdapter2 imagePagerAdapter2;
    public ImageView bgPlayPermissionIcon;
    public TextView queueTextView;
    public ImageView shareIcon;
    public TextView saveButtonText;
    public ImageView backIcon;
    public OnExtractColorFromBitmap colorExtractListener;
    /**
     * Host activity cast in onAttach and cleared in onDetach. Every call site checks it for null
     * because of that window.
     */
    public OnSlidePlayerFragmentInteractionListener listener;
    public RecyclerView songRecyclerView;
    /**
     * Created in the main-thread step of setQueueAdapter, so it can still be null, or the previous
     * instance, right after setupNowPlaying returns.
     */
    public RecyclerListDragSwipeAdapter dragSwipeAdapter;
    public ItemTouchHelper itemTouchHelper;
    public SlidingUpPanelLayout slidingPanel;
    // While true, back leaves the player without collapsing the queue panel first.
    public boolean isPanelLocked;
    /**
     * Cursor over the service queue, built by getNowPlayingCursor. onActivityCreated closes and
     * replaces it. moveItem and removeFromQueue change its rows in place when it is a
     * NowPlayingCursor.
     */
    public Cursor nowPlayingCursor;
    public TextView currentTimeText;
    /**
     * Playback position captured on the first repeat tick of a held prev or next button. Later
     * ticks compute their target as this base plus or minus the step.
     */
    public long seekBasePosition = 0L;
    /**
     * Becomes TRUE when a swipe removes the last queue row, just before the fragment backs out.
     */
    public Boolean queueEmpty = Boolean.FALSE;
    /**
     * Pending seek position in milliseconds. While it is zero or more, updateProgress displays it
     * instead of the service position, so the time follows the user's thumb or held button. -1
     * means no pending seek.
     */
    public long seekTarget = -1L;
    /**
     * True between touch start and touch end on the progress bar. While it is true, seekTarget is
     * kept after each seek instead of being cleared.
     */
    public boolean isSeeking = false;
    /**
     * Smooth-scroll flag passed to setCurrentItem whenever a pager follows the queue position. It
     * defaults to false.
     */
    public boolean smoothScroll = false;
    /**
     * Set by onItemClick so that the next scrollToCurrentSong leaves the list where the user
     * tapped. scrollToCurrentSong resets it after one call.
     */
    public boolean skipAutoScroll = false;
    public View.OnClickListener permissionClickListener;
    public View.OnClickListener shareClickListener;
    public View.OnClickListener backClickListener;
    public SeekBar.OnSeekBarChangeListener seekBarListener;
    public View.OnClickListener shuffleClickListener;
    public View.OnClickListener repeatClickListener;
    public View.OnClickListener playClickListener;
    public View.OnClickListener previousClickListener;
    public View.OnClickListener nextClickListener;
    public RepeatingImageButton.RepeatListener prevRepeatListener;
    public RepeatingImageButton.RepeatListener nextRepeatListener;
    public final int[][] themeColorIds;
    /**
     * Runs TRACK_CHANGED and SERVICE_START_ERROR messages. The no-argument constructor binds it to
     * the looper of the thread that builds the fragment.
     */
    public final Handler handler;
    /**
     * Registered in onStart for the metachanged and playstatechanged actions, and unregistered in
     * onStop.
     */
    public BroadcastReceiver metaReceiver;

    /**
     * Every listener is built here, before any view exists, so that onActivityCreated and
     * onCreateView only have to attach them.
     */
    public SlidePlayerFragment() {
        permissionClickListener = v -> onPermissionClick(v);
        shareClickListener = v -> onShareClick(v);
        backClickListener = v -> onBackClick(v);

        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Calls to setProgress from updateProgress also reach this callback with fromUser
                // false; returning early stops the display refresh from turning into a seek.
                if (!fromUser || MusicUtils.sService == null) return;

                long now = SystemClock.elapsedRealtime();

                // Throttle seeks while dragging
                if ((now - lastSeekTime) > 250L) {
                    // Records when this seek was sent, so further drag events within 250 ms are
                    // dropped.
                    lastSeekTime = now;

                    // The seek bar runs from 0 to 1000, as set in onActivityCreated. For example,
                    // with duration 240000 ms and progress 250, the target is 240000 * 250 / 1000
                    // = 60000 ms. Multiplying before dividing, in long arithmetic, keeps
                    // sub-second precision.
                    seekTarget = duration * progress / 1000L;

                    // Seek failures are swallowed, so a failed seek only means the display keeps
                    // the old position.
                    try {
                        MusicUtils.sService.seek(seekTarget);
                    } catch (Exception e) {

                    }
                    // For a change outside a touch drag, such as a tap or a key, the new time is
                    // drawn at once and the target cleared. During a drag the target stays until
                    // onStopTrackingTouch.
                    if (!isSeeking) {
                        updateProgress();
                        seekTarget = -1L;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Resetting to 0 lets the first change after touch-down pass the 250 ms throttle,
                // whatever time is stored from earlier.
                lastSeekTime = 0L;
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Clearing the target makes the next updateProgress read the service position
                // again.
                seekTarget = -1L;
                isSeeking = false;
            }
        };

        shuffleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Suffle", "Audio_Suffle", "Audio_Suffle");
                // Logs the analytics event, then cycles the shuffle mode through toggleShuffle.
                toggleShuffle();
            }
        };

        repeatClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRepeat();
            }
        };

        playClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Play", "Audio_Play", "Audio_Play");
                playOrPause();
            }
        };

        previousClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.logSelectItem(getActivity(), "Local_Music_Play", "Local_Music_Play");

                // Only the null check uses the local copy; the calls below read
                // MusicUtils.sService again.
                MediaPlaybackService service = MusicUtils.sService;
                if (service != null) {
                    try {
                        // Re-registers this fragment as the service's player listener on every
                        // press.
                        service.setPlayerListener(SlidePlayerFragment.this);
                        // Leaves lyrics and edit mode and restores artwork, title and menu.
                        // onItemClick and onVisibilityChanged apply the same reset.
                        lyricsLayout.setVisibility(View.GONE);
                        exitView.setVisibility(View.GONE);
                        lyricsEditText.setVisibility(View.GONE);
                        editLayout.setVisibility(View.GONE);
                        lyricsButton.setVisibility(View.VISIBLE);
                        if (secondaryView != null) {
                            secondaryView.setVisibility(View.VISIBLE);
                        }
                        viewPagerContainer.setVisibility(View.VISIBLE);
                        if (menuView != null) {
                            menuView.setVisibility(View.VISIBLE);
                        }
                        songsNameView.setVisibility(View.VISIBLE);

                        // Near the start of a track go to the previous one, otherwise restart it
                        if (MusicUtils.sService.position() < 2000L) {
                            // For example, at 1500 ms into a track the service goes to the
                            // previous track; at 2500 ms the branch below restarts the current
                            // one.
                            MusicUtils.sService.prev();
                            // After prev(), the pager jumps to the queue position the service now
                            // reports, and the adapter reloads its track ids to match the queue.
                            if (viewPager != null) {
                                viewPager.setCurrentItem(MusicUtils.sService.getQueuePosition());
                                imagePagerAdapter.reloadTrackIds();
                            }
                            if (viewPager2 != null) {
                                viewPager2.setCurrentItem(MusicUtils.sService.getQueuePosition());
                                if (imagePagerAdapter2 != null) {
                                    imagePagerAdapter2.reloadTrackIds();
                                    return;
                                }
                            }
                        } else {
                            // Rewinds to 0 and then calls play, so a paused track also starts
                            // playing again.
                            MusicUtils.sService.seek(0L);
                            MusicUtils.sService.play();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        };

        nextClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.logSelectItem(getActivity(), "Local_Music_Play", "Local_Music_Play");

                MediaPlaybackService service = MusicUtils.sService;
                if (service != null) {
                    try {
                        service.setPlayerListener(SlidePlayerFragment.this);
                        lyricsLayout.setVisibility(View.GONE);
                        exitView.setVisibility(View.GONE);
                        lyricsEditText.setVisibility(View.GONE);
                        editLayout.setVisibility(View.GONE);
                        lyricsButton.setVisibility(View.VISIBLE);
                        if (secondaryView != null) {
                            secondaryView.setVisibility(View.VISIBLE);
                        }
                        viewPagerContainer.setVisibility(View.VISIBLE);
                        if (menuView != null) {
                            menuView.setVisibility(View.VISIBLE);
                        }
                        songsNameView.setVisibility(View.VISIBLE);

                        // After the service moves on, both pagers follow its reported queue
                        // position and reload their track ids.
                        MusicUtils.sService.next(true);

                        if (viewPager != null) {
                            viewPager.setCurrentItem(MusicUtils.sService.getQueuePosition(), smoothScroll);
                            imagePagerAdapter.reloadTrackIds();
                        }

                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(MusicUtils.sService.getQueuePosition(), smoothScroll);
                            if (imagePagerAdapter2 != null) {
                                imagePagerAdapter2.reloadTrackIds();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        };

        // RepeatingImageButton calls this while prev is held, every 260 ms as set in
        // onActivityCreated, passing the hold time in milliseconds and a repeat count.
        // seekBackward treats count 0 as the start of the hold and a negative count as the final
        // call.
        prevRepeatListener = new RepeatingImageButton.RepeatListener() {
            @Override
            public void onRepeat(View view, long howlong, int repcnt) {
                seekBackward(repcnt, howlong);
            }
        };

        // Same as prevRepeatListener, but for the next button, feeding seekForward.
        nextRepeatListener = new RepeatingImageButton.RepeatListener() {
            @Override
            public void onRepeat(View view, long howlong, int repcnt) {
                seekForward(repcnt, howlong);
            }
        };

        themeColorIds = new int[][]{
                {45, 51, 33, 46, 48, 53, 49, 37, 43, 44},
                {29, 47, 32, 34, 35, 36, 38, 39, 40, 67},
                {54, 52, 31, 50, 30, 42, 41, 55, 56, 66}
        };

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // updateProgress returns the time left to the next whole second, or 500 ms
                    // while paused, so the time text ticks about once a second and blinks at
                    // half-second steps when paused.
                    case TRACK_CHANGED:
                        long next = updateProgress();
                        scheduleUiUpdate(next);
                        break;
                    case SERVICE_START_ERROR:
                        // The dialog cannot be cancelled, and its button finishes the host
                        // activity.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(com.ixrovel.themelibrary.R.string.service_start_error_title)
                                .setMessage(com.ixrovel.themelibrary.R.string.service_start_error_msg)
                                .setPositiveButton(com.ixrovel.themelibrary.R.string.service_start_error_button,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                getActivity().finish();
                                            }
                                        })
                                .setCancelable(false)
                                .show();
                        break;

                    default:
                        break;
                }
            }
        };

        metaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A track change reloads the title, duration, pager and queue list, updates the
                // icon, and replaces any pending refresh with one due after 1 ms.
                if (action.equals("com.android.music.metachanged")) {
                    updateTrackInfo();
                    updatePlayButtonIcon();
                    scheduleUiUpdate(1L);
                } else if (action.equals("com.android.music.playstatechanged")) {
                    // A play-state change only swaps the icon; the running refresh loop handles
                    // the time text and blinking.
                    updatePlayButtonIcon();
                }
            }
        };
    }

    /**
     * Picks an icon pair by theme: themes 2 and 6 share one, 4 and 5 another, and all other ids
     * use the default. It shows pause while the service plays, and play when it is paused or
     * absent. Exceptions, such as a call before playPauseButton is found, are ignored.
     */
    private void updatePlayButtonIcon() {
        try {
            if (themeId == 2 || themeId == 6) {
                if (MusicUtils.sService != null && MusicUtils.sService.isPlaying()) {
                    playPauseButton.setImageResource(com.ixrovel.music.R.drawable.ic_pause_theme2);
                } else {
                    playPauseButton.setImageResource(com.ixrovel.music.R.drawable.ic_play_theme2);
                }
            } else if (themeId == 4 || themeId == 5) {
                if (MusicUtils.sService != null && MusicUtils.sService.isPlaying()) {
                    playPauseButton.setImageResource(com.ixrovel.music.R.drawable.ic_icon_theme_pause);
                } else {
                    playPauseButton.setImageResource(com.ixrovel.music.R.drawable.ic_icon_theme_play);
                }
            } else {
                if (MusicUtils.sService != null && MusicUtils.sService.isPlaying()) {
                    playPauseButton.setImageResource(com.ixrovel.music.R.drawable.round_pause_circle_filled_white_48dp);
                } else {
                    playPauseButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_new_player_play);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Repeat mode 1 shows the repeat-one drawable and mode 2 the repeat drawable, both tinted with
     * the theme's accent color. Any other mode counts as off: white for themes 0, 2, 4 and 5, a
     * muted tint for theme 6, grey otherwise. It does nothing while the service or button is
     * missing.
     */
    private void updateRepeatIcon() {
        if (MusicUtils.sService == null || repeatButton == null) return;

        try {
            switch (MusicUtils.sService.getRepeatMode()) {
                case 1: // repeat current
                    repeatButton.setImageResource(com.ixrovel.music.R.drawable.round_repeat_one_24dp);
                    if (themeId == 1)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme1_tint));
                    else if (themeId == 2)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme2_tint));
                    else if (themeId == 3)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme3_tint));
                    else if (themeId == 4)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme4_tint));
                    else if (themeId == 5)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme5_tint));
                    else if (themeId == 6)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme6_tint));
                    else
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.themelibrary.R.color.startcolor));
                    break;
                case 2: // repeat all
                    repeatButton.setImageResource(com.ixrovel.music.R.drawable.round_repeat_white_24dp);
                    if (themeId == 1)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme1_tint));
                    else if (themeId == 2)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme2_tint));
                    else if (themeId == 3)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme3_tint));
                    else if (themeId == 4)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme4_tint));
                    else if (themeId == 5)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme5_tint));
                    else if (themeId == 6)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme6_tint));
                    else
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.themelibrary.R.color.startcolor));
                    break;
                default:
                    repeatButton.setImageResource(com.ixrovel.music.R.drawable.round_repeat_white_24dp);

                    if (themeId == 0 || themeId == 2 || themeId == 4 || themeId == 5)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.white));
                    else if (themeId == 6)
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme6_tint_un));
                    else
                        repeatButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.grey));
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The drawable never changes; only the tint shows the state. Mode 0 gets the off tint (white,
     * theme 6 muted, or grey), and any other mode gets the theme accent tint.
     */
    private void updateShuffleIcon() {
        if (MusicUtils.sService == null || shuffleButton == null)
            return;

        shuffleButton.setImageResource(com.ixrovel.music.R.drawable.round_shuffle_white_24dp);
        try {
            switch (MusicUtils.sService.getShuffleMode()) {
                case 0: // shuffle off
                    if (themeId == 0 || themeId == 5 || themeId == 4 || themeId == 2)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.white));
                    else if (themeId == 6)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme6_tint_un));
                    else
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.grey));
                    break;

                default:
                    if (themeId == 1)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme1_tint));
                    else if (themeId == 2)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme2_tint));
                    else if (themeId == 3)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme3_tint));
                    else if (themeId == 4)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme4_tint));
                    else if (themeId == 5)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme5_tint));
                    else if (themeId == 6)
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.theme6_tint));
                    else
                        shuffleButton.setColorFilter(getResources().getColor(com.ixrovel.themelibrary.R.color.startcolor));
                    break;
            }
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Returns silently when the fragment is detached, so toggles from late callbacks don't crash
     * on a missing context. Otherwise it shows a centered success toast.
     */
    private void showToast(int resid) {
        if (!isAdded()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        String message = getContext().getResources().getString(resid);

        Toast toast = Toasty.success(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * Mode 0 becomes 1, and 1 or 2 become 0. Turning shuffle on while repeat is 1 switches repeat
     * to 2: shuffle 0 with repeat 1 ends as shuffle 1 with repeat 2. An unknown mode is only
     * logged, but both icons are still refreshed.
     */
    private void toggleShuffle() {
        if (MusicUtils.sService == null)
            return;

        try {
            int shuffle = MusicUtils.sService.getShuffleMode();
            if (shuffle == 0) {
                MusicUtils.sService.setShuffleMode(1);
                // Shuffle and repeat-current exclude each other
                if (MusicUtils.sService.getRepeatMode() == 1) {
                    MusicUtils.sService.setRepeatMode(2);
                    updateRepeatIcon();
                }
                showToast(com.ixrovel.themelibrary.R.string.shuffle_on_notif);
            } else if (shuffle == 1 || shuffle == 2) {
                MusicUtils.sService.setShuffleMode(0);
                showToast(com.ixrovel.themelibrary.R.string.shuffle_off_notif);
            } else {
                Log.e("MediaPlaybackActivity", "Invalid shuffle mode: " + shuffle);
            }
            updateShuffleIcon();
            updateRepeatIcon();
        } catch (Exception e) {

        }
    }

    /**
     * Runs from onStart and on every metachanged broadcast. A null path, or a missing service,
     * leaves the screen unchanged. The title and artist fill in only when the audio id is zero or
     * more, or the path is not an http URL. Duration, pagers and queue list refresh whenever the
     * path is non-null.
     */
    private void updateTrackInfo() {
        Log.e("@Done", "UpdateTrackInfo");
        MediaPlaybackService service = MusicUtils.sService;
        if (service == null)
            return;

        try {
            String path = service.getPath();
            if (path != null) {
                if (MusicUtils.sService.getAudioId() >= 0L || !path.toLowerCase().startsWith("http://")) {
                    if ("<unknown>".equals(MusicUtils.sService.getArtistName())) {
                        getString(com.ixrovel.themelibrary.R.string.unknown_artist_name);
                    }
                    String albumName = MusicUtils.sService.getAlbumName();
                    MusicUtils.sService.getAlbumId();
                    if ("<unknown>".equals(albumName)) {
                        getString(com.ixrovel.themelibrary.R.string.unknown_album_name);
                    }
                    if (MusicUtils.sService != null && MusicUtils.sService.getQueue() != null) {
                        int queueLength = MusicUtils.sService.getQueue().length;
                    } else if (songList != null && songList.size() > 0) {
                        songList.size();
                    }
                    // These views are looked up on each call instead of being cached in fields.
                    TextView songName = rootView.findViewById(com.ixrovel.music.R.id.songs_name);
                    TextView songCount = rootView.findViewById(com.ixrovel.music.R.id.songcount);
                    // The songcount view shows the artist name; updateQueueHeader writes the same
                    // value when the panel collapses.
                    songCount.setText(MusicUtils.sService.getArtistName());
                    songName.setText(MusicUtils.sService.getTrackName());
                    ExtensionKt.enableMarquee(songName);
                    if (themeId == 5) {
                        ExtensionKt.enableMarquee(songCount);
                    }
                    ((TextView) rootView.findViewById(com.ixrovel.music.R.id.track_title_name))
                            .setText(MusicUtils.sService.getTrackName());
                    // setToolbarTitle ignores the name and blanks the action bar title; the track
                    // name is shown in track_title_name above.
                    setToolbarTitle(MusicUtils.sService.getTrackName());
                }
                // Cached for the seek math in the seek bar listener and in updateProgress.
                duration = MusicUtils.sService.duration();
                totalTimeText.setText(MusicUtils.makeTimeString(getActivity(), duration / 1000L));
                if (viewPager != null && imagePagerAdapter != null) {
                    imagePagerAdapter.reloadTrackIds();
                    viewPager.setCurrentItem(MusicUtils.sService.getQueuePosition(), smoothScroll);
                    imagePagerAdapter.reloadTrackIds();
                }
                if (viewPager2 != null && imagePagerAdapter2 != null) {
                    imagePagerAdapter2.reloadTrackIds();
                    viewPager2.setCurrentItem(MusicUtils.sService.getQueuePosition(), smoothScroll);
                    imagePagerAdapter2.reloadTrackIds();
                }
                if (dragSwipeAdapter != null) {
                    dragSwipeAdapter.notifyDataSetChanged();
                }
                // Brings the queue list to the playing row, unless a tap just set skipAutoScroll.
                scrollToCurrentSong();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Cycles repeat 0 to 2 to 1 and back to 0, that is off, all, current, off. Any other value
     * goes to 0. Entering repeat-current turns shuffle off, the same exclusion toggleShuffle
     * applies in the other direction.
     */
    private void toggleRepeat() {
        if (MusicUtils.sService == null)
            return;

        try {
            int mode = MusicUtils.sService.getRepeatMode();
            if (mode == 0) {
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_RepeatAll", "Audio_RepeatAll", "Audio_RepeatAll");
                MusicUtils.sService.setRepeatMode(2);
                showToast(com.ixrovel.themelibrary.R.string.repeat_all_notif);
            } else if (mode == 2) {
                MusicUtils.sService.setRepeatMode(1);
                if (MusicUtils.sService.getShuffleMode() != 0) {
                    MusicUtils.sService.setShuffleMode(0);
                    updateShuffleIcon();
                }
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_RepeatCurrent", "Audio_RepeatCurrent", "Audio_RepeatCurrent");
                showToast(com.ixrovel.themelibrary.R.string.repeat_current_notif);
            } else {
                MusicUtils.sService.setRepeatMode(0);
                showToast(com.ixrovel.themelibrary.R.string.repeat_off_notif);
            }
            updateRepeatIcon();
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses only when the activity is still valid and the dialog is showing, so late calls
     * after the screen closes are harmless.
     */
    private void dismissProgressDialog() {
        if (ThemeUtils.isActivityValid(getActivity()) && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * With no service running, the saved queue is fetched instead. onModelFetched then
     * starts playback from it.
     */
    private void playOrPause() {
        // With a service, the state flips and the time and icon are redrawn at once instead of
        // waiting for the next handler tick.
        try {
            MediaPlaybackService service = MusicUtils.sService;
            if (service != null) {
                if (service.isPlaying()) {
                    MusicUtils.sService.pause();
                } else {
                    MusicUtils.sService.play();
                }
                updateProgress();
                updatePlayButtonIcon();
                return;
            }
            new FetchNowPlayingModelMusic(getContext(), this).execute();
        } catch (Exception e) {
            Log.d("Exception ", e.toString());
        }
    }

    /**
     * An activity that is not a BaseActivityParent counts as active. isFullScreenAdShowing is set
     * before the ad is shown; the dismiss callback from displayRewardedAd clears it.
     */
    private void showRewardedAd(RewardedAd rewardedAd, OnUserEarnedRewardListener rewardListener) {
        boolean isActive = getActivity() instanceof BaseActivityParent ? ((BaseActivityParent) getActivity()).isActive : true;
        if (ThemeUtils.isActivityValid(getActivity()) && isActive) {
            ThemeUtils.isFullScreenAdShowing = true;
            rewardedAd.show(getActivity(), rewardListener);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back.
     */
    public static SlidePlayerFragment newInstance() {
        Bundle args = new Bundle();
        SlidePlayerFragment fragment = new SlidePlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the premium screen through an implicit action intent when a network is connected;
     * otherwise it shows the no-internet toast.
     */
    private void openPremiumScreen() {
        if (ThemeUtils.isNetworkConnected()) {
            startActivity(new Intent("com.ixrovel.music.PremiumPackScreenNotPlayX"));
            return;
        }
        ThemeUtils.showNoInternetToast(getActivity());
    }

    /**
     * removeMessages before sending keeps a single pending TRACK_CHANGED message. Once stopped,
     * nothing is queued, so the clear done in onStop stays in effect.
     */
    private void scheduleUiUpdate(long delay) {
        if (!isStopped) {
            Message msg = handler.obtainMessage(TRACK_CHANGED);
            handler.removeMessages(TRACK_CHANGED);
            handler.sendMessageDelayed(msg, delay);
        }
    }

    /** Refreshes time and progress; returns the delay until the next refresh. */
    private long updateProgress() {
        MediaPlaybackService service = MusicUtils.sService;
        if (service == null) {
            return 500L;
        }
        try {
            // A pending seek target takes precedence, so the display shows where the user is
            // seeking instead of the service's lagging position.
            long pos = seekTarget;
            if (pos < 0L) {
                pos = service.position();
            }
            // Time to the next whole second: at pos 61340 ms this is 1000 - 340 = 660 ms, so the
            // next tick lands as the seconds digit changes.
            long remaining = 1000L - pos % 1000L;
            // Needs a known position and a positive duration, otherwise it falls through to the
            // placeholder below.
            if (pos >= 0L && duration > 0L) {
                currentTimeText.setText(MusicUtils.makeTimeString(getActivity(), pos / 1000L));
                if (MusicUtils.sService.isPlaying()) {
                    currentTimeText.setVisibility(View.VISIBLE);
                } else {
                    // Blink the time while paused
                    int visibility = currentTimeText.getVisibility();
                    // Paused playback toggles visibility on each call, and the 500 ms delay makes
                    // the text blink twice a second.
                    currentTimeText.setVisibility(visibility != View.INVISIBLE ? View.INVISIBLE : View.VISIBLE);
                    remaining = 500L;
                }
                // Maps the position onto 0 to 1000: 60000 ms of a 240000 ms track gives 250.
                progressBar.setProgress((int) (pos * 1000L / duration));
                return remaining;
            }
            // With an unknown duration or position, it shows a placeholder time and a full bar.
            currentTimeText.setText("--:--");
            progressBar.setProgress(1000);
            return remaining;
        } catch (Exception e) {
            Log.e("Exc", e.toString());
            return 500L;
        }
    }

    /**
     * Removes the row only when the cursor is a NowPlayingCursor and removeItem reports success.
     * The adapter then gets the changed cursor through swapCursor; other cursors stay as they are.
     */
    private void removeFromQueue(int position) {
        try {
            MediaPlaybackService service = MusicUtils.sService;
            if (service != null) {
                service.getQueuePosition();
            }
        } catch (Exception e) {
        }
        if (nowPlayingCursor instanceof NowPlayingCursor && ((NowPlayingCursor) nowPlayingCursor).removeItem(position)) {
            dragSwipeAdapter.swapCursor(nowPlayingCursor);
        }
    }

    /**
     * The background step reads queue-ad settings from remote config; the unit id and position are
     * read only when the ad type is 5 or 6, and otherwise stay null and 0. The main-thread step
     * builds the drag-swipe adapter, attaches the touch helper for drag and swipe, and records
     * whether the queue has rows.
     */
    public final void setQueueAdapter(Cursor cursor) {
        new CoroutineThread() {
            public long adType;
            public boolean isAdEnabled;
            public int adPosition;
            public String adUnitId;

            @Override
            public void doInBackground() {
                isAdEnabled = RemotConfigUtils.isQueueAdEnabled(getActivity());
                adType = RemotConfigUtils.getQueueAdType(getActivity());
                if (adType != 5L && adType != 6L) {
                    return;
                }
                adUnitId = RemotConfigUtils.getQueueAdUnitId(getActivity());
                adPosition = RemotConfigUtils.getQueueAdPosition(getActivity());
            }

            @Override
            public void onPostExecute() {
                dragSwipeAdapter = new RecyclerListDragSwipeAdapter(getActivity(), cursor,
                        SlidePlayerFragment.this, Boolean.TRUE, adType, isAdEnabled, adPosition, adUnitId);
                songRecyclerView.setAdapter(dragSwipeAdapter);
                // The layout manager set in onCreateView is still attached here, so the cast
                // inside scrollToCurrentSong works before the new manager replaces it.
                scrollToCurrentSong();
                SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(dragSwipeAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                songRecyclerView.setLayoutManager(manager);
                itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(songRecyclerView);
                // A null, closed or empty cursor counts as an empty queue.
                if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                    RateUs.hasSongsInQueue = true;
                    return;
                }
                RateUs.hasSongsInQueue = false;
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Applies one color to the lyrics text, the exit icon and the edit field.
     */
    public void setLyricsColor(int color) {
        lyricsText.setTextColor(color);
        exitLyricsIcon.setColorFilter(color);
        lyricsEditText.setTextColor(color);
    }

    public void setColorExtractListener(OnExtractColorFromBitmap colorExtractListener) {
        this.colorExtractListener = colorExtractListener;
    }

    /**
     * The title argument is not used; the action bar title is set to an empty string. The host
     * must be an AppCompatActivity with a support action bar.
     */
    public final void setToolbarTitle(String title) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
    }

    /**
     * Moves the queue cursor to the playing row and shares the file path stored in its _data
     * column. Without a service it reads whatever row the cursor is on. Any failure, such as a
     * null cursor or a missing row, gives an error toast.
     */
    public final void shareCurrentSong() {
        try {
            MediaPlaybackService service = MusicUtils.sService;
            if (service != null) {
                nowPlayingCursor.moveToPosition(service.getQueuePosition());
            }
            String path = nowPlayingCursor.getString(nowPlayingCursor.getColumnIndex("_data"));
            AppUtils.shareAudio(getActivity(), path);
        } catch (Exception e) {
            Toasty.error(getActivity(), "Error ! sending failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lets the user unlock lyrics: "Go Premium" opens the premium screen, cancel closes the
     * dialog, and watch-ad loads an interstitial when adType is "I" and a rewarded ad otherwise.
     * Both ad paths end in showLyrics. The dialog closes after watch-ad whether or not a network
     * is available.
     */
    public final void showRewardedAdDialog(Intent intent, String adType) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getActivity()).inflate(com.ixrovel.themelibrary.R.layout.rewarded_ad_dialog, null);
        // The underline span covers the whole text, from 0 to its length.
        SpannableString premiumText = new SpannableString("Go Premium");
        premiumText.setSpan(new UnderlineSpan(), 0, premiumText.length(), 0);
        ((TextView) view.findViewById(com.ixrovel.themelibrary.R.id.unlock_all)).setText(premiumText);
        ((TextView) view.findViewById(com.ixrovel.themelibrary.R.id.text5))
                .setText("Watch a short video to access this Feature");
        ExtensionKt.enableMarquee((TextView) view.findViewById(com.ixrovel.music.R.id.title));
        ((TextView) view.findViewById(com.ixrovel.music.R.id.title))
                .setText(getString(com.ixrovel.themelibrary.R.string.lyrics));
        view.findViewById(com.ixrovel.themelibrary.R.id.unlock_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPremiumScreen();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(com.ixrovel.music.R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(com.ixrovel.themelibrary.R.id.watch_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThemeUtils.isNetworkConnected()) {
                    if (adType.equals("I")) {
                        loadInterstitialAd(intent);
                    } else {
                        loadRewardedAd(intent);
                    }
                } else {
                    ThemeUtils.showNoInternetToast(getActivity());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * With an ad, the callback shows lyrics on dismiss, logs revenue when the ad is paid, and
     * opens premium if it fails to show; the ad is shown through a progress dialog. With no ad, a
     * backfill interstitial is tried first, then a full-screen native ad. If neither is ready,
     * nothing is shown.
     */
    public void showInterstitialAd(Intent intent, InterstitialAd interstitialAd, String adUnitId) {
        dismissProgressDialog();
        if (interstitialAd != null) {
            interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
                private Unit openPremium() {
                    openPremiumScreen();
                    return null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.isFullScreenAdShowing = false;
                    showLyrics(intent);
                }

                @Override
                public void onAdPaid(AdValue value) {
                    InterstitialAdEventCallback.super.onAdPaid(value);
                    ThemeUtils.logAdRevenue(ThemeAppContextImpl.Companion.getAppContext(), value, adUnitId,
                            interstitialAd.getResponseInfo(), ThemeUtils.INTERSTITIAL_AD_TYPE);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                    InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(error);
                    // The failure callback switches to the main thread before starting the premium
                    // activity.
                    UtilsKt.runOnMainThread(() -> openPremium());
                }
            });
            // The same activity and attachment checks as showRewardedAd, plus isAdded, so the ad
            // never shows over a detached fragment.
            boolean isActive = getActivity() instanceof BaseActivityParent ? ((BaseActivityParent) getActivity()).isActive
                    : true;
            if (ThemeUtils.isActivityValid(getActivity()) && isActive && isAdded()) {
                new AppProgressDialog(getActivity(), true).showAndRun(() -> showInterstitial(interstitialAd));
                return;
            }
        } else {
            // No loaded ad: fall back to the backfill interstitial, then to the full screen native ad
            InterstitialAdAsBackFillContainer backFillContainer = InterstitialAdAsBackFillContainer.INSTANCE;
            if (backFillContainer.hasAdToShow()) {
                backFillContainer.showBackFillInterstitialAd(getActivity(), new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isFullScreenAdShowing = false;
                        showLyrics(intent);
                    }
                });
                return;
            }
            FullScreenNativeAdUtils nativeAdUtils = FullScreenNativeAdUtils.INSTANCE;
            if (nativeAdUtils.isAdReady()) {
                nativeAdUtils.showAd(getActivity(), new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isFullScreenAdShowing = false;
                        showLyrics(intent);
                    }
                });
            }
        }
    }

    /**
     * Any previous dialog is dismissed first, so only one progress dialog exists at a time. The
     * new one can be cancelled by back or by an outside touch.
     */
    public final void showProgressDialog() {
        try {
            dismissProgressDialog();
            if (ThemeUtils.isActivityValid(getActivity())) {
                progressDialog = new AppProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lyrics are shown only from the reward callback through onRewardEarned. Dismissing the ad
     * without earning the reward only clears the full-screen flag.
     */
    public void displayRewardedAd(RewardedAd rewardedAd, Intent intent) {
        dismissProgressDialog();
        if (rewardedAd != null) {
            OnUserEarnedRewardListener rewardListener = item -> onRewardEarned(intent, item);
            rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.isFullScreenAdShowing = false;
                }
            });
            boolean isActive = getActivity() instanceof BaseActivityParent ? ((BaseActivityParent) getActivity()).isActive
                    : true;
            if (ThemeUtils.isActivityValid(getActivity()) && isActive && isAdded()) {
                new AppProgressDialog(getActivity(), true).showAndRun(() -> showRewardedAd(rewardedAd, rewardListener));
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter when a row's handle is touched; it hands the row to the
        // ItemTouchHelper created in setQueueAdapter.
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * COLLAPSED shows the up arrow, hides the save button and refreshes the artist text. Every
     * other state, such as expanded or dragging, shows the down arrow and the save button.
     */
    public final void updateQueueHeader(SlidingUpPanelLayout.PanelState state) {
        if (state == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            queueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.ixrovel.themelibrary.R.drawable.ic_keyboard_arrow_up, 0);
            if (saveButtonText != null) {
                saveButtonText.setVisibility(View.GONE);
            }
            if (MusicUtils.sService != null) {
                ((TextView) rootView.findViewById(com.ixrovel.music.R.id.songcount)).setText(MusicUtils.sService.getArtistName());
            }
            return;
        }
        if (saveButtonText != null) {
            saveButtonText.setVisibility(View.VISIBLE);
        }
        queueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.ixrovel.themelibrary.R.drawable.ic_keyboard_arrow_down, 0);
    }

    /**
     * A null cursor hands off to MusicUtils.handleEmptyQueue. Otherwise it works on the
     * nowPlayingCursor field, which onActivityCreated passes in. Theme 6, with a ViewPager2 in the
     * layout, gets the scaled carousel; anything else gets ImagePagerAdapter on the ViewPager, if
     * the layout has one.
     */
    public void setupNowPlaying(Cursor cursor) {
        if (cursor == null) {
            MusicUtils.handleEmptyQueue(getActivity());
            return;
        }
        nowPlayingCursor.moveToFirst();
        setQueueAdapter(nowPlayingCursor);
        // setQueueAdapter finishes later on the main thread, so this swap reaches only an adapter
        // left from an earlier call.
        if (dragSwipeAdapter != null) {
            dragSwipeAdapter.swapCursor(nowPlayingCursor);
            dragSwipeAdapter.notifyDataSetChanged();
        }
        viewPager = rootView.findViewById(com.ixrovel.music.R.id.pager);
        viewPager2 = rootView.findViewById(com.ixrovel.music.R.id.view_pager2);
        if (viewPager2 != null && themeId == 6) {
            viewPager2.setClipToPadding(false);
            viewPager2.setClipChildren(false);
            viewPager2.setOffscreenPageLimit(3);
            // The first child of a ViewPager2 is its internal RecyclerView; turning overscroll off
            // there removes the edge glow.
            viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
            CompositePageTransformer transformer = new CompositePageTransformer();
            // Inserts a 40 pixel gap between neighbouring pages.
            transformer.addTransformer(new MarginPageTransformer(40));
            // Shrink the side pages
            transformer.addTransformer((page, position) -> page.setScaleY((1.0F - Math.abs(position)) * 0.15F + 0.85F));
            // With the scale transformer, position 0 gives scale 1.0, a half-visible page at ±0.5
            // gives 0.925, and a side page at ±1 gives 0.85.
            viewPager2.setPageTransformer(transformer);
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });
            // Colors pulled from each artwork go to onPager2ColorsReady.
            imagePagerAdapter2 = new ImagePagerAdapter2(getActivity(),
                    (primaryColor, secondaryColor, view) -> onPager2ColorsReady(primaryColor, secondaryColor, view));
            viewPager2.setAdapter(imagePagerAdapter2);
            return;
        }
        imagePagerAdapter = new ImagePagerAdapter(getActivity(), themeId,
                (primaryColor, secondaryColor, view) -> onPagerColorsReady(primaryColor, secondaryColor, view));
        if (viewPager != null) {
            viewPager.setAdapter(imagePagerAdapter);
        }
    }

    /**
     * The background step counts the view only when lyrics are non-empty, and loads the free limit
     * only if a crown icon exists. The main-thread step shows the crown when the count has reached
     * the limit, or the user is premium. It then swaps artwork, menu and title for the lyrics
     * panel, looks views up again, notifies the host, saves the lyrics under the current audio id
     * and colors the text for the theme.
     */
    public final void showLyrics(Intent intent) {
        lyrics = intent.getStringExtra("LYRICS");
        new CoroutineThread() {
            public long clickCount;
            public long freeLimit;

            @Override
            public void doInBackground() {
                if (!TextUtils.isEmpty(lyrics)) {
                    // Each non-empty view raises the stored count by one, for example 4 to 5,
                    // before the crown check below compares it with the limit.
                    clickCount = AppThemePrefrences.getLongSharedPreference(getActivity(), "LYRICS_CLICK_COUNT", 0L) + 1L;
                    AppThemePrefrences.setLongSharedPreference(getActivity(), "LYRICS_CLICK_COUNT", clickCount);
                    if (crownIcon != null) {
                        freeLimit = RemotConfigUtils.getLyricsFreeLimit(getActivity());
                    }
                }
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityValid(getActivity())) {
                    lyricsLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(lyrics) && crownIcon != null) {
                        if (clickCount < freeLimit) {
                            if (ThemeUtils.isPremiumUser(getActivity())) {
                                crownIcon.setVisibility(View.VISIBLE);
                            } else {
                                crownIcon.setVisibility(View.GONE);
                            }
                        } else {
                            crownIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    // Views are fetched again by the same ids used in onCreateView, so the fields
                    // point at the current view tree.
                    lyricsText = rootView.findViewById(com.ixrovel.music.R.id.lyricsCopied);
                    menuView = rootView.findViewById(com.ixrovel.music.R.id.menuu);
                    lyricsText.setText(lyrics);
                    lyricsLayout.setVisibility(View.VISIBLE);
                    if (lyrics != null) {
                        lyricsButton.setVisibility(View.GONE);
                    } else {
                        lyricsButton.setVisibility(View.VISIBLE);
                    }
                    lyricsText.setVisibility(View.VISIBLE);
                    lyricsLayout.setVisibility(View.VISIBLE);
                    exitView.setVisibility(View.VISIBLE);
                    lyricsButton.setVisibility(View.GONE);
                    if (secondaryView != null) {
                        secondaryView.setVisibility(View.GONE);
                    }
                    viewPagerContainer.setVisibility(View.GONE);
                    if (menuView != null) {
                        menuView.setVisibility(View.GONE);
                    }
                    songsNameView.setVisibility(View.GONE);
                    lyricsContainer.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
                            com.ixrovel.music.R.drawable.shape_button_grey));
                    lyricsEditText = rootView.findViewById(com.ixrovel.music.R.id.edit_text);
                    lyricsLayout = rootView.findViewById(com.ixrovel.music.R.id.lyricsLayout);
                    exitView = rootView.findViewById(com.ixrovel.music.R.id.exitView);
                    exitLyricsIcon = rootView.findViewById(com.ixrovel.music.R.id.exilyrics);
                    editIcon = rootView.findViewById(com.ixrovel.music.R.id.edit_icon);
                    viewPagerContainer = rootView.findViewById(com.ixrovel.music.R.id.containerviewpager);
                    lyricsLayout.setVisibility(View.VISIBLE);
                    exitView.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onLyricsReady();
                    }
                    // Saves whatever is in the lyrics field, empty or not, to the database and the
                    // in-memory lyrics map.
                    saveLyrics();
                    if (themeId == 1) {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.black));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.black));
                    } else if (themeId == 2) {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.white));
                    } else if (themeId == 3) {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.black));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.black));
                    } else if (themeId == 4) {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.white));
                    } else if (themeId == 5) {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.white));
                    } else if (themeId == 6) {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.black));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.black));
                    } else {
                        lyricsText.setTextColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        exitLyricsIcon.setColorFilter(getResources().getColor(com.ixrovel.music.R.color.white));
                    }
                    viewPagerContainer.setVisibility(View.GONE);
                    if (menuView != null) {
                        menuView.setVisibility(View.GONE);
                    }
                    exitLyricsIcon = rootView.findViewById(com.ixrovel.music.R.id.exilyrics);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * A stored value of 0 means no timer, so the minutes layout stays hidden and the hint shows.
     * The dialog is widened to 90% of the screen. Unchecking the switch cancels the timer, stores
     * 0 and closes the dialog after 300 ms. Save with 0 minutes cancels the timer; otherwise it
     * starts one of minutes times 60000 ms.
     */
    public void showSleepTimerDialog(Context context) {
        sleepMinutes = AppThemePrefrences.getIntSharedPreference(getActivity(), "SLEEP_TIME");
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(),
                com.ixrovel.themelibrary.R.style.AlertDialogCustom1));
        View view = LayoutInflater.from(context).inflate(com.ixrovel.music.R.layout.sleep_music, null);
        builder.setView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        sleepDialog = builder.create();
        sleepDialog.show();
        sleepTimerLayout = view.findViewById(com.ixrovel.music.R.id.linearLayout2);
        sleepSeekBar = view.findViewById(com.ixrovel.music.R.id.sleep_sheekbar);
        sleepMinutesText = view.findViewById(com.ixrovel.music.R.id.sleep_min);
        sleepHintText = view.findViewById(com.ixrovel.music.R.id.sleepT);
        cancelButton = view.findViewById(com.ixrovel.music.R.id.cancel);
        saveButton = view.findViewById(com.ixrovel.music.R.id.save);
        timerSwitch = view.findViewById(com.ixrovel.music.R.id.timer_on_off);
        params.copyFrom(sleepDialog.getWindow().getAttributes());
        // For example, a 1080 pixel wide screen gives a 972 pixel dialog.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        sleepDialog.getWindow().setLayout(params.width, params.height);
        sleepDialog.getWindow().setAttributes(params);
        sleepDialog.getWindow().setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.custom_border);
        if (sleepMinutes != 0) {
            sleepSeekBar.setProgress(sleepMinutes);
            sleepMinutesText.setText(String.valueOf(sleepMinutes));
            sleepTimerLayout.setVisibility(View.VISIBLE);
            sleepHintText.setVisibility(View.GONE);
        }
        // The switch starts on every time, whatever value is stored.
        timerSwitch.setChecked(true);
        timerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!isChecked) {
                    SleepTimerUtils.cancelSleepTimer();
                    AppThemePrefrences.setIntSharedPreference(getContext(), "SLEEP_TIME", 0);
                    Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.sleep_timer_disabled)).show();
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sleepDialog.cancel();
                        }
                    }, 300L);
                }
            }
        });
        sleepSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Each assignment stores the same value; sleepMinutes ends equal to the bar's
                // progress, in minutes.
                sleepMinutes = 0;
                sleepMinutes = progress;
                sleepMinutes = bar.getProgress();
                // Moving the bar to 0 switches back to the hint, and a later save then cancels the
                // timer.
                if (progress == 0) {
                    sleepHintText.setVisibility(View.VISIBLE);
                    sleepTimerLayout.setVisibility(View.GONE);
                    return;
                }
                sleepHintText.setVisibility(View.GONE);
                sleepTimerLayout.setVisibility(View.VISIBLE);
                sleepMinutesText.setText(String.valueOf(progress));
                sleepSeekBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SleepTimerUtils is initialised with the context before either branch uses it.
                SleepTimerUtils.init(getContext());
                if (sleepMinutes == 0) {
                    dismissSleepDialog();
                    Toasty.success(getActivity(), getContext().getResources()
                            .getString(com.ixrovel.themelibrary.R.string.sleep_times_has_disabled)).show();
                    SleepTimerUtils.cancelSleepTimer();
                    return;
                }
                dismissSleepDialog();
                Toasty.success(getActivity(), getContext().getResources()
                        .getString(com.ixrovel.themelibrary.R.string.sleeps) + " " + sleepMinutes + " "
                        + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.minute)).show();
                // For example, 30 minutes gives 30 * 60000 = 1,800,000 ms.
                SleepTimerUtils.startSleepTimer(sleepMinutes * 60000);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sleepDialog != null) {
                    sleepDialog.cancel();
                }
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Music_Timer", "Action", "Cancel");
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Sleeptimer", "Cancel", "Cancel");
            }
        });
    }

    /**
     * Shown instead of the timer dialog when nothing is playing; the okay button only closes it.
     */
    public void showSleepStopDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(),
                com.ixrovel.themelibrary.R.style.AlertDialogCustom1));
        View view = LayoutInflater.from(context).inflate(com.ixrovel.music.R.layout.sleep_stop_dialog, null);
        builder.setView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Dialog dialog = builder.create();
        dialog.show();
        okayButton = view.findViewById(com.ixrovel.music.R.id.okay);
        params.copyFrom(dialog.getWindow().getAttributes());
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.custom_border);
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Dismisses only a showing dialog while the activity is valid; exceptions are swallowed.
     */
    public final void dismissSleepDialog() {
        try {
            if (sleepDialog != null && sleepDialog.isShowing() && ThemeUtils.isActivityValid(getActivity())) {
                sleepDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the same dismiss and failure handling as the callback in showInterstitialAd, without
     * revenue logging: dismiss shows lyrics from the intent, and failure opens premium on the main
     * thread.
     */
    public final InterstitialAdEventCallback createInterstitialCallback(Intent intent) {
        return new InterstitialAdEventCallback() {
            private Unit openPremium() {
                openPremiumScreen();
                return null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.isFullScreenAdShowing = false;
                showLyrics(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(error);
                UtilsKt.runOnMainThread(() -> openPremium());
            }
        };
    }

    /**
     * Returns null without a service, which skips setupNowPlaying in onActivityCreated.
     */
    public Cursor getNowPlayingCursor() {
        if (MusicUtils.sService != null) {
            return new NowPlayingCursor(getActivity(), MusicUtils.sService, ConstantStrings.CURSOR_COLUMNS);
        }
        return null;
    }

    /**
     * Forwards artwork colors only while the activity is valid and a listener is set.
     */
    public final void onPager2ColorsReady(int primaryColor, int secondaryColor, ImageView view) {
        if (ThemeUtils.isActivityValid(getActivity()) && colorExtractListener != null) {
            colorExtractListener.onReadyColors(primaryColor, secondaryColor, view);
        }
    }

    /**
     * Theme 0 fills the panel with the primary color, theme 2 paints a gradient, and theme 5 tints
     * the artwork view. Every theme then forwards the colors to the listener. For theme 2, the
     * colors [secondary, bg, bg] in the default top-to-bottom gradient fade from the artwork color
     * at the top to the theme background by mid-height, solid below.
     */
    public final void onPagerColorsReady(int primaryColor, int secondaryColor, ImageView view) {
        if (themeId == 0) {
            if (slidingPanel != null) {
                slidingPanel.setBackground(new ColorDrawable(primaryColor));
            }
        } else if (themeId == 2) {
            GradientDrawable gradient = new GradientDrawable();
            if (isAdded() && getActivity() != null) {
                getResources();
                int[] colors = new int[3];
                colors[0] = secondaryColor;
                colors[2] = colors[1] = getResources().getColor(com.ixrovel.music.R.color.theme2_bg);
                gradient.setColors(colors);
                gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                if (slidingPanel != null) {
                    slidingPanel.setBackground(gradient);
                }
            }
        } else if (themeId == 5 && view != null) {
            view.setColorFilter(primaryColor);
        }
        if (ThemeUtils.isActivityValid(getActivity()) && colorExtractListener != null) {
            colorExtractListener.onReadyColors(primaryColor, secondaryColor, view);
        }
    }

    /**
     * Called after a swipe. Both pagers reload their ids so artwork matches the shortened queue.
     * When the adapter's cursor reaches 0 rows, the fragment marks the queue empty, shows a toast
     * and backs out through the activity.
     */
    @Override
    public void removeItem(int position) {
        removeFromQueue(position);
        if (imagePagerAdapter != null) {
            imagePagerAdapter.reloadTrackIds();
        }
        if (imagePagerAdapter2 != null) {
            imagePagerAdapter2.reloadTrackIds();
        }
        if (dragSwipeAdapter.getCursor().getCount() == 0) {
            queueEmpty = Boolean.TRUE;
            Toast.makeText(getContext(), "All songs remove in queue", Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }
    }

    /**
     * Leaves lyrics mode, plays the adapter's cursor from the tapped row and collapses the queue
     * panel. skipAutoScroll keeps the following scrollToCurrentSong from moving the list.
     */
    @Override
    public void onItemClick(int position) {
        skipAutoScroll = true;
        lyricsLayout.setVisibility(View.GONE);
        exitView.setVisibility(View.GONE);
        lyricsButton.setVisibility(View.VISIBLE);
        if (secondaryView != null) {
            secondaryView.setVisibility(View.VISIBLE);
        }
        viewPagerContainer.setVisibility(View.VISIBLE);
        if (menuView != null) {
            menuView.setVisibility(View.VISIBLE);
        }
        songsNameView.setVisibility(View.VISIBLE);
        if (MusicUtils.sService != null && dragSwipeAdapter != null) {
            MusicUtils.playAll(getActivity(), dragSwipeAdapter.getCursor(), position);
        }
        if (dragSwipeAdapter != null) {
            dragSwipeAdapter.notifyDataSetChanged();
        }
        if (slidingPanel != null) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Opens the system settings for background play; onActivityResult handles the return under
     * request 1309.
     */
    public final void onPermissionClick(View view) {
        ThemeUtils.openBackgroundPlaySettings(getActivity());
    }

    public final void onShareClick(View view) {
        shareCurrentSong();
        FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Share", "Audio_Share", "Audio_Share");
    }

    /**
     * Forwards to the activity's back handling when attached.
     */
    public final void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Sets the full-screen flag before showing; the dismiss callbacks clear it.
     */
    public final void showInterstitial(InterstitialAd interstitialAd) {
        if (ThemeUtils.isActivityValid(getActivity())) {
            boolean isActive = getActivity() instanceof BaseActivityParent ? ((BaseActivityParent) getActivity()).isActive
                    : true;
            if (ThemeUtils.isActivityValid(getActivity()) && isActive) {
                ThemeUtils.isFullScreenAdShowing = true;
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Each view is null-checked, because this can run before onCreateView or after views are
     * replaced. It hides lyrics and edit views and restores artwork, title and menu.
     */
    @Override
    public void onVisibilityChanged() {
        if (lyricsLayout != null) {
            lyricsLayout.setVisibility(View.GONE);
        }
        if (exitView != null) {
            exitView.setVisibility(View.GONE);
        }
        if (viewPagerContainer != null) {
            viewPagerContainer.setVisibility(View.VISIBLE);
        }
        if (lyricsButton != null) {
            lyricsButton.setVisibility(View.VISIBLE);
        }
        if (secondaryView != null) {
            secondaryView.setVisibility(View.VISIBLE);
        }
        if (viewPagerContainer != null) {
            viewPagerContainer.setVisibility(View.VISIBLE);
        }
        if (menuView != null) {
            menuView.setVisibility(View.VISIBLE);
        }
        if (lyricsEditText != null) {
            lyricsEditText.setVisibility(View.GONE);
        }
        if (doneView != null && editLayout != null) {
            doneView.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
        }
        if (songsNameView != null) {
            songsNameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rewarded-ad path: once the user earns the reward, the lyrics carried by the intent are
     * shown.
     */
    public final void onRewardEarned(Intent intent, RewardItem item) {
        showLyrics(intent);
    }

    /**
     * Replays the saved queue when the service was not running: a positive position is cast to int
     * and used as the start, and zero or negative starts at 0. A null song list, or an invalid
     * activity, does nothing.
     */
    @Override
    public void onModelFetched(NowPlayingQueueModel model) {
        long[] songIds = model.getSongList();
        if (songIds != null && ThemeUtils.isActivityValid(getActivity())) {
            if (model.position > 0L) {
                MusicUtils.playAll(getActivity(), songIds, (int) model.position);
                return;
            }
            MusicUtils.playAll(getActivity(), songIds, 0);
        }
    }

    /**
     * The background step is empty; on the main thread it opens a progress dialog and calls
     * showInterstitialAd with no ad. That method dismisses the dialog right away and tries the
     * backfill and native fallbacks.
     */
    public void loadInterstitialAd(Intent intent) {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                }

                @Override
                public void onPostExecute() {
                    showProgressDialog();
                    showInterstitialAd(intent, null, null);
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * Same shape as loadInterstitialAd, but it passes a null ad to displayRewardedAd, which
     * dismisses the progress dialog.
     */
    public void loadRewardedAd(Intent intent) {
        try {
            if (getActivity() != null) {
                new CoroutineThread() {
                    @Override
                    public void doInBackground() {
                    }

                    @Override
                    public void onPostExecute() {
                        showProgressDialog();
                        displayRewardedAd(null, intent);
                    }
                }.executeForActivityLifeCycle(getActivity());
            }
        } catch (Exception e) {
        }
    }

    /** Shows saved lyrics of the current song, or opens the lyrics search. */
    public final void openLyrics() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                // The database lookup runs off the main thread, keyed by the playing audio id.
                // Without a service, lyricsModal keeps any earlier result.
                LyricsDao dao = LyricsDB.getInstance(getActivity()).getLyricsDao();
                MediaPlaybackService service = MusicUtils.sService;
                if (service != null) {
                    lyricsModal = dao.getLyrics(service.getAudioId());
                }
            }

            @Override
            public void onPostExecute() {
                // Saved non-empty lyrics open the lyrics panel directly, without the free-limit or
                // ad checks.
                if (lyricsModal != null && lyricsModal.getLyricls() != null
                        && !TextUtils.isEmpty(lyricsModal.getLyricls())) {
                    if (listener != null) {
                        listener.onLyricsReady();
                    }
                    lyrics = lyricsModal.getLyricls();
                    lyricsButton.setVisibility(View.GONE);
                    if (secondaryView != null) {
                        secondaryView.setVisibility(View.GONE);
                    }
                    lyricsText = rootView.findViewById(com.ixrovel.music.R.id.lyricsCopied);
                    lyricsText.setText(lyrics);
                    lyricsLayout.setVisibility(View.VISIBLE);
                    lyricsText.setVisibility(View.VISIBLE);
                    exitView.setVisibility(View.VISIBLE);
                    viewPagerContainer.setVisibility(View.GONE);
                    lyricsEditText = rootView.findViewById(com.ixrovel.music.R.id.edit_text);
                    lyricsEditText.setVisibility(View.GONE);
                    return;
                }
                // With no saved lyrics, a search for "lyrics <title>" opens, and only when online.
                // Because it is started on the activity, the result reaches the activity's
                // onActivityResult under request 900.
                if (nowPlayingCursor != null) {
                    if (!ThemeUtils.isNetworkConnected()) {
                        ThemeUtils.showNoInternetToast(requireActivity());
                        return;
                    }
                    Intent intent = new Intent(getContext(), LyricsActivity.class);
                    if (MusicUtils.sService != null) {
                        nowPlayingCursor.moveToPosition(MusicUtils.sService.getQueuePosition());
                    }
                    intent.putExtra("keyword",
                            "lyrics " + nowPlayingCursor.getString(nowPlayingCursor.getColumnIndexOrThrow("title")));
                    Log.d("lyrics_add", "" + getActivity());
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, 900);
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Creates the worker once, refreshes the queue cursor from the service, builds the pagers and
     * queue, then finds the controls and attaches the listeners built in the constructor. The prev
     * and next buttons get a 260 ms repeat interval for hold-to-seek.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (worker == null) {
            worker = new Worker("album art worker");
        }
        if (MusicUtils.sService != null) {
            if (nowPlayingCursor != null && !nowPlayingCursor.isClosed()) {
                // The old cursor is closed before being replaced, so repeated activity creation
                // does not leave open cursors.
                nowPlayingCursor.close();
            }
            nowPlayingCursor = getNowPlayingCursor();
            MusicUtils.sService.setPlayerListener(this);
        }
        if (nowPlayingCursor != null) {
            setupNowPlaying(nowPlayingCursor);
        }
        currentTimeText = rootView.findViewById(com.ixrovel.music.R.id.currenttime);
        totalTimeText = rootView.findViewById(com.ixrovel.music.R.id.totaltime);
        progressBar = rootView.findViewById(android.R.id.progress);
        bgPlayPermissionIcon = rootView.findViewById(com.ixrovel.music.R.id.bg_play_permission);
        if (ThemeUtils.isBackgroundPlayEnabled(getActivity())) {
            bgPlayPermissionIcon.setVisibility(View.GONE);
        }
        backIcon = rootView.findViewById(com.ixrovel.music.R.id.img_back);
        shareIcon = rootView.findViewById(com.ixrovel.music.R.id.img_share);
        prevButton = rootView.findViewById(com.ixrovel.music.R.id.prev);
        // The prev and next icons are set here, replacing whatever the layout gives them.
        prevButton.setImageResource(com.ixrovel.themelibrary.R.drawable.round_arrow_back_white_24dp);
        playPauseButton = rootView.findViewById(com.ixrovel.music.R.id.pause);
        playPauseButton.requestFocus();
        nextButton = rootView.findViewById(com.ixrovel.music.R.id.next);
        nextButton.setImageResource(com.ixrovel.music.R.drawable.round_arrow_forward_white_24dp);
        shuffleButton = rootView.findViewById(com.ixrovel.music.R.id.shuffle);
        repeatButton = rootView.findViewById(com.ixrovel.music.R.id.repeat);
        bgPlayPermissionIcon.setOnClickListener(permissionClickListener);
        shareIcon.setOnClickListener(shareClickListener);
        backIcon.setOnClickListener(backClickListener);
        nextButton.setOnClickListener(nextClickListener);
        nextButton.setRepeatListener(nextRepeatListener, 260L);
        mediaState = 1;
        prevButton.setOnClickListener(previousClickListener);
        prevButton.setRepeatListener(prevRepeatListener, 260L);
        if (repeatButton != null && repeatClickListener != null) {
            repeatButton.setOnClickListener(repeatClickListener);
        }
        if (shuffleButton != null && shuffleClickListener != null) {
            shuffleButton.setOnClickListener(shuffleClickListener);
        }
        if (playPauseButton != null && playClickListener != null) {
            playPauseButton.setOnClickListener(playClickListener);
        }
        // The seek listener and the 1000 maximum apply only when the progress view is a SeekBar;
        // that scale matches the math in updateProgress and the seek listener.
        if (seekBarListener != null && progressBar != null && progressBar instanceof SeekBar) {
            ((SeekBar) progressBar).setOnSeekBarChangeListener(seekBarListener);
            progressBar.setMax(1000);
        }
        if (rootView != null && rootView.findViewById(com.ixrovel.music.R.id.music_volume_dialog2) != null) {
            rootView.findViewById(com.ixrovel.music.R.id.music_volume_dialog2)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Volume", "Audio_Volume",
                                    "Audio_Volume");
                            VolumeDialog.show(getActivity());
                        }
                    });
        }
        setHasOptionsMenu(true);
        updateShuffleIcon();
        updateRepeatIcon();
        // Night and black themes give the queue list a semi-transparent background.
        if (ThemeUtils.isNightMode(getContext()) || ThemeUtils.isBlackTheme(getContext())) {
            if (songRecyclerView != null) {
                songRecyclerView.setBackgroundColor(getResources().getColor(com.ixrovel.themelibrary.R.color.semi_transparent));
            }
        }
    }

    /**
     * Request 1 adds the whole queue to the playlist id returned by the save screen. Request 900
     * shows lyrics returned by the search, subject to the free limit. Request 1309 hides the
     * background-play prompt once background play is enabled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0 and fails the positive check, so nothing is added.
                long playlistId = data.getLongExtra("PLAYLIST", 0L);
                if (playlistId > 0L) {
                    MediaPlaybackService service = MusicUtils.sService;
                    if (service != null) {
                        long[] queue = service.getQueue();
                        if (queue != null) {
                            MusicUtils.addToPlaylist(getActivity(), queue, playlistId);
                            return;
                        }
                        Toasty.error(getContext(), "No Songs Found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 900) {
            if (resultCode == Activity.RESULT_OK) {
                if (ThemeUtils.isPremiumUser(getActivity())) {
                    showLyrics(data);
                    return;
                }
                // Free users get a limited number of lyrics views before an ad or premium is required
                new CoroutineThread() {
                    public PremiumThresholdModal thresholdModal;
                    public long freeLimit;
                    public long clickCount;
                    public long adMode;

                    // Premium status is checked again in the background. The ad mode is read only
                    // when a limit is set and the stored count has reached it. For example, limit
                    // 5 with count 3 leaves adMode at 0.
                    @Override
                    public void doInBackground() {
                        if (!ThemeUtils.isPremiumUser(getActivity())) {
                            PremiumThresholdModal modal = RemotConfigUtils.getPremiumThresholdModal(getActivity());
                            thresholdModal = modal;
                            if (modal != null && modal.getLyrics() != null) {
                                freeLimit = RemotConfigUtils.getLyricsFreeLimit(getActivity());
                                clickCount = AppThemePrefrences.getLongSharedPreference(getActivity(),
                                        "LYRICS_CLICK_COUNT", 0L);
                                if (freeLimit != 0L && clickCount >= freeLimit) {
                                    adMode = RemotConfigUtils.getLyricsAdMode(getActivity());
                                }
                            }
                        }
                    }

                    @Override
                    public void onPostExecute() {
                        if (ThemeUtils.isActivityValid(getActivity())) {
                            if (thresholdModal != null && thresholdModal.getLyrics() != null) {
                                // The decision order: no lyrics config or a limit of 0 opens
                                // premium; under the limit shows lyrics; mode 1 loads an ad at
                                // once ("I" for interstitial, any other non-empty type rewarded,
                                // empty type premium, offline a toast); mode 2 asks first; any
                                // other mode opens premium.
                                if (freeLimit == 0L) {
                                    openPremiumScreen();
                                    return;
                                }
                                // The count read here is the value before showLyrics adds one:
                                // limit 5 with count 4 shows lyrics and stores 5, so the next
                                // result hits the ad path.
                                if (clickCount < freeLimit) {
                                    showLyrics(data);
                                    return;
                                }
                                if (adMode == 1L) {
                                    if (ThemeUtils.isNetworkConnected()) {
                                        if (!TextUtils.isEmpty(thresholdModal.getLyrics().getAd_type())) {
                                            if (thresholdModal.getLyrics().getAd_type().equals("I")) {
                                                loadInterstitialAd(data);
                                                return;
                                            }
                                            loadRewardedAd(data);
                                            return;
                                        }
                                        openPremiumScreen();
                                        return;
                                    }
                                    ThemeUtils.showNoInternetToast(getActivity());
                                    return;
                                }
                                if (adMode == 2L) {
                                    showRewardedAdDialog(data, thresholdModal.getLyrics().getAd_type());
                                    return;
                                }
                                openPremiumScreen();
                                return;
                            }
                            openPremiumScreen();
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());
            }
        } else if (requestCode == 1309 && ThemeUtils.isBackgroundPlayEnabled(getActivity())) {
            // Rebuilds the menu so onPrepareOptionsMenu hides the battery item.
            getActivity().invalidateOptionsMenu();
            bgPlayPermissionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the interaction
     * interface, instead of failing later at a callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnSlidePlayerFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
        listener = (OnSlidePlayerFragmentInteractionListener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.ixrovel.music.R.menu.menu_slide_player, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the single player layout and caches its views in fields. It wires the lyrics, edit,
     * copy, exit, queue-panel, save, volume, sleep, equalizer and video search controls. Playback
     * controls are wired later, in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.ixrovel.music.R.layout.music_player_screen_theme_0, container, false);
        songList = new ArrayList<>();
        adContainer = rootView.findViewById(com.ixrovel.music.R.id.playerAdViewContainer);
        songRecyclerView = rootView.findViewById(com.ixrovel.music.R.id.songList);
        saveButtonText = rootView.findViewById(com.ixrovel.music.R.id.saveButtonId);
        queueTextView = rootView.findViewById(com.ixrovel.music.R.id.queuetextview);
        volumeSeekBar = rootView.findViewById(com.ixrovel.music.R.id.volume_seekbar);
        lyricsContainer = rootView.findViewById(com.ixrovel.music.R.id.rl_lyrics);
        editIcon = rootView.findViewById(com.ixrovel.music.R.id.edit_icon);
        viewPagerContainer = rootView.findViewById(com.ixrovel.music.R.id.containerviewpager);
        lyricsLayout = rootView.findViewById(com.ixrovel.music.R.id.lyricsLayout);
        doneView = rootView.findViewById(com.ixrovel.music.R.id.done);
        editLayout = rootView.findViewById(com.ixrovel.music.R.id.editlayout);
        copyView = rootView.findViewById(com.ixrovel.music.R.id.copy);
        lyricsButton = rootView.findViewById(com.ixrovel.music.R.id.lyricscbutton);
        lyricsText = rootView.findViewById(com.ixrovel.music.R.id.lyricsCopied);
        menuView = rootView.findViewById(com.ixrovel.music.R.id.menuu);
        exitView = rootView.findViewById(com.ixrovel.music.R.id.exitView);
        exitLyricsIcon = rootView.findViewById(com.ixrovel.music.R.id.exilyrics);
        lyricsEditText = rootView.findViewById(com.ixrovel.music.R.id.edit_text);
        crownIcon = rootView.findViewById(com.ixrovel.music.R.id.crown_icon);
        ytSearchIcon = rootView.findViewById(com.ixrovel.music.R.id.action_yt_search);
        songsNameView = rootView.findViewById(com.ixrovel.music.R.id.songs_name);
        if (ytSearchIcon != null) {
            ytSearchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ThemeUtils.isNetworkConnected()) {
                            if (MusicUtils.sService != null) {
                                nowPlayingCursor.moveToPosition(MusicUtils.sService.getQueuePosition());
                            }
                            // Underscores in the title become spaces: "my_song" is searched as "my
                            // song". Request 1234 is started from the fragment itself.
                            String query = nowPlayingCursor
                                    .getString(nowPlayingCursor.getColumnIndexOrThrow("title")).replace("_", " ");
                            FragmentActivity activity = getActivity();
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("QUERY", query);
                            startActivityForResult(intent, 1234);
                        } else {
                            ThemeUtils.showNoInternetToast(getActivity());
                        }
                        FirebaseAnalyticsUtils.logUniqueEvent(getActivity(), "MUSIC_TO_VIDEO",
                                "MUSIC_TO_VIDEO", "MUSIC_TO_VIDEO");
                    } catch (Exception e) {
                    }
                }
            });
        }
        lyricsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLyrics();
            }
        });
        saveButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingPanel != null) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // Let the panel collapse before opening the save screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openSavePlaylist();
                    }
                }, 900L);
            }
        });
        slidingPanel = rootView.findViewById(com.ixrovel.music.R.id.sliding_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        songRecyclerView.setLayoutManager(manager);
        songRecyclerView.setOnCreateContextMenuListener(this);
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                updateQueueHeader(newState);
            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }
        });
        // The volume bar uses the raw STREAM_MUSIC index range, from 0 to the stream maximum. Any
        // progress change, not just a user drag, sets the volume, with flags 0 so no system volume
        // UI appears.
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (volumeSeekBar != null) {
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setProgress(streamVolume);
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
        slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the faded area behind an open queue collapses it.
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        rootView.findViewById(com.ixrovel.music.R.id.action_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Playlist_Nowplaying",
                        "Audio_Playlist_Nowplaying", "Audio_Playlist_Nowplaying");
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        if (rootView.findViewById(com.ixrovel.music.R.id.equalizerImageview) != null) {
            rootView.findViewById(com.ixrovel.music.R.id.equalizerImageview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEqualizerRequested();
                    }
                }
            });
        }
        rootView.findViewById(com.ixrovel.music.R.id.action_sleep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSleepTimer();
            }
        });
        lyricsContainer.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
                com.ixrovel.music.R.drawable.shape_button_grey));
        if (editIcon != null) {
            editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the displayed text into the editor and swaps the exit control for the
                    // done and edit controls.
                    lyricsText.setVisibility(View.GONE);
                    lyricsEditText.setText(lyricsText.getText());
                    lyricsEditText.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onEditModeChanged();
                    }
                    exitView.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);
                    doneView.setVisibility(View.VISIBLE);
                }
            });
        }
        if (doneView != null) {
            doneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These checks throw NullPointerException while the lyrics field is null,
                    // ending the click before any view changes.
                    Objects.requireNonNull(lyrics);
                    lyricsText.setText(lyricsEditText.getText().toString());
                    Objects.requireNonNull(lyrics);
                    // Trimming means that "  words \n" is stored as "words". Text of only
                    // whitespace trims to empty and takes the branch below.
                    lyrics = lyricsEditText.getText().toString().trim();
                    Objects.requireNonNull(lyrics);
                    lyricsText.setText(lyrics);
                    if (!lyrics.isEmpty()) {
                        exitView.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onEditModeChanged();
                        }
                        lyricsEditText.setVisibility(View.GONE);
                        lyricsText.setVisibility(View.VISIBLE);
                        doneView.setVisibility(View.GONE);
                        editLayout.setVisibility(View.GONE);
                        saveLyrics();
                        Log.d("editText", "textEditedoncreate: " + lyricsEditText.getText());
                        return;
                    }
                    // Empty lyrics: save and go back to the player
                    saveLyrics();
                    // Empty lyrics are still saved, replacing the stored entry, and the screen
                    // returns to artwork.
                    lyricsEditText.setVisibility(View.GONE);
                    editLayout.setVisibility(View.GONE);
                    lyricsLayout.setVisibility(View.GONE);
                    exitView.setVisibility(View.GONE);
                    viewPagerContainer.setVisibility(View.VISIBLE);
                    lyricsButton.setVisibility(View.VISIBLE);
                    if (secondaryView != null) {
                        secondaryView.setVisibility(View.VISIBLE);
                    }
                    viewPagerContainer.setVisibility(View.VISIBLE);
                    if (menuView != null) {
                        menuView.setVisibility(View.VISIBLE);
                    }
                    songsNameView.setVisibility(View.VISIBLE);
                }
            });
        }
        if (copyView != null) {
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a fresh search for the playing title under request 900, and saves the
                    // current lyrics first.
                    Intent intent = new Intent(getContext(), LyricsActivity.class);
                    if (MusicUtils.sService != null) {
                        nowPlayingCursor.moveToPosition(MusicUtils.sService.getQueuePosition());
                    }
                    intent.putExtra("keyword",
                            "lyrics " + nowPlayingCursor.getString(nowPlayingCursor.getColumnIndexOrThrow("title")));
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, 900);
                    }
                    saveLyrics();
                    Log.d("editText", "textEditedoncreate: " + lyricsEditText.getText());
                }
            });
        }
        if (exitLyricsIcon != null) {
            exitLyricsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the lyrics panel and restores artwork, lyrics button and title.
                    lyricsLayout.setVisibility(View.GONE);
                    exitView.setVisibility(View.GONE);
                    viewPagerContainer.setVisibility(View.VISIBLE);
                    lyricsButton.setVisibility(View.VISIBLE);
                    if (secondaryView != null) {
                        secondaryView.setVisibility(View.VISIBLE);
                    }
                    viewPagerContainer.setVisibility(View.VISIBLE);
                    songsNameView.setVisibility(View.VISIBLE);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops the worker's looper so its thread can end with the fragment.
        if (worker != null) {
            worker.quit();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late callbacks see null and skip the host calls.
        listener = null;
    }

    /**
     * Long press opens a media-search chooser for the playing track. A service failure returns
     * true, consuming the press. Recordings with unknown artist and album, negative audio ids and
     * MediaStore rows flagged is_music 0 return false. Only known artist and album values are
     * added as extras.
     */
    @Override
    public boolean onLongClick(View view) {
        String artist;
        String album;
        String track;
        long audioId;
        try {
            artist = MusicUtils.sService.getArtistName();
            album = MusicUtils.sService.getAlbumName();
            track = MusicUtils.sService.getTrackName();
            audioId = MusicUtils.sService.getAudioId();
        } catch (Exception e) {
            return true;
        }
        if ("<unknown>".equals(album) && "<unknown>".equals(artist) && track != null && track.startsWith("recording")) {
            return false;
        }
        if (audioId < 0L) {
            return false;
        }
        Cursor cursor = MusicUtils.query(getActivity(),
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId), new String[]{"is_music"},
                null, null, null);
        boolean isMusic;
        if (cursor != null) {
            // Only a row whose is_music is 0 counts as non-music. An empty result or a null cursor
            // counts as music: with no rows, moveToFirst is false and isMusic stays true.
            isMusic = !(cursor.moveToFirst() && cursor.getInt(0) == 0);
            cursor.close();
        } else {
            isMusic = true;
        }
        if (!isMusic) {
            return false;
        }
        boolean knownArtist = artist != null && !"<unknown>".equals(artist);
        boolean knownAlbum = album != null && !"<unknown>".equals(album);
        String title = getString(com.ixrovel.themelibrary.R.string.mediasearch, new Object[]{null});
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.MEDIA_SEARCH");
        intent.putExtra("query", (String) null);
        if (knownArtist) {
            intent.putExtra("android.intent.extra.artist", artist);
        }
        if (knownAlbum) {
            intent.putExtra("android.intent.extra.album", album);
        }
        intent.putExtra("android.intent.extra.title", track);
        intent.putExtra("android.intent.extra.focus", (String) null);
        startActivity(Intent.createChooser(intent, title));
        return true;
    }

    /**
     * Handles share, theme and battery settings, then lets the superclass handle the item too,
     * returning its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == com.ixrovel.music.R.id.action_share1) {
            shareCurrentSong();
            FirebaseAnalyticsUtils.logEventWithParam(getContext(), "Audio_Share", "Audio_Share", "Audio_Share");
        }
        if (itemId == com.ixrovel.music.R.id.action_theme) {
            if (listener != null) {
                listener.onThemeRequested();
            }
        }
        if (itemId == com.ixrovel.music.R.id.battery_optimisation) {
            ThemeUtils.openBackgroundPlaySettings(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Themes 0, 4 and 5 get white icons, and every other theme dark ones. The battery item is
     * hidden once background play is enabled. Exceptions, including a menu without that item, are
     * swallowed.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            MenuItem themeItem = menu.findItem(com.ixrovel.music.R.id.action_theme);
            MenuItem shareItem = menu.findItem(com.ixrovel.music.R.id.action_share1);
            MenuItem batteryItem = menu.findItem(com.ixrovel.music.R.id.battery_optimisation);
            if (themeId != 0 && themeId != 4 && themeId != 5) {
                if (themeItem != null) {
                    themeItem.setIcon(getResources().getDrawable(com.ixrovel.music.R.drawable.ic_change_theme_grey));
                }
                if (shareItem != null) {
                    shareItem.setIcon(getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.round_share_black_24dp));
                }
                if (batteryItem != null) {
                    batteryItem.setIcon(getResources()
                            .getDrawable(com.ixrovel.themelibrary.R.drawable.ic_new_player_background_music_black));
                }
            } else {
                if (shareItem != null) {
                    shareItem.setIcon(getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.round_share_white_24dp));
                }
                if (themeItem != null) {
                    themeItem.setIcon(getResources().getDrawable(com.ixrovel.music.R.drawable.ic_change_theme));
                }
                if (batteryItem != null) {
                    batteryItem.setIcon(getResources()
                            .getDrawable(com.ixrovel.themelibrary.R.drawable.ic_new_player_background_music));
                }
            }
            batteryItem.setVisible(!ThemeUtils.isBackgroundPlayEnabled(getActivity()));
        } catch (Exception e) {
        }
    }

    /**
     * Redraws track info and icon, then starts the refresh loop with the delay from
     * updateProgress. The receiver registered here is removed in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
        updateTrackInfo();
        updatePlayButtonIcon();
        scheduleUiUpdate(updateProgress());
        IntentFilter metaFilter = new IntentFilter();
        metaFilter.addAction("com.android.music.playstatechanged");
        metaFilter.addAction("com.android.music.metachanged");
        if (ThemeUtils.shouldUseReceiverFlags()) {
            // When ThemeUtils.shouldUseReceiverFlags is true, the receiver is registered with an
            // explicit RECEIVER_EXPORTED flag, a form that newer Android versions require for
            // receivers registered at runtime.
            getActivity().registerReceiver(metaReceiver, new IntentFilter(metaFilter), Context.RECEIVER_EXPORTED);
            return;
        }
        getActivity().registerReceiver(metaReceiver, new IntentFilter(metaFilter));
    }

    @Override
    public void onStop() {
        // Stops the refresh loop and unregisters the receiver, pairing with onStart.
        isStopped = true;
        handler.removeMessages(TRACK_CHANGED);
        getActivity().unregisterReceiver(metaReceiver);
        super.onStop();
    }

    /**
     * Loads the theme id off the main thread, together with the lyrics count and free limit when a
     * crown icon exists. On the main thread it sets the lyrics color for the theme and the crown
     * visibility.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new CoroutineThread() {
            public long clickCount;
            public long freeLimit;

            @Override
            public void doInBackground() {
                themeId = ThemeUtils.getPlayerTheme(getActivity());
                if (crownIcon != null) {
                    clickCount = AppThemePrefrences.getLongSharedPreference(getActivity(), "LYRICS_CLICK_COUNT", 0L);
                    freeLimit = RemotConfigUtils.getLyricsFreeLimit(getActivity());
                }
            }

            @Override
            public void onPostExecute() {
                try {
                    if (getActivity() != null && ThemeUtils.isActivityValid(getActivity())) {
                        if (themeId == 1) {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.black));
                        } else if (themeId == 2) {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        } else if (themeId == 3) {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.black));
                        } else if (themeId == 4) {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        } else if (themeId == 5) {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        } else if (themeId == 6) {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.black));
                        } else {
                            setLyricsColor(getResources().getColor(com.ixrovel.music.R.color.white));
                        }
                        if (crownIcon != null) {
                            // For example, limit 5 with count 2 hides the crown for a free user
                            // and shows it for a premium one; with count 5 it shows for everyone.
                            if (clickCount < freeLimit) {
                                if (ThemeUtils.isPremiumUser(getActivity())) {
                                    crownIcon.setVisibility(View.VISIBLE);
                                    return;
                                }
                                crownIcon.setVisibility(View.GONE);
                                return;
                            }
                            crownIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Selection needs no handling here.
     */
    @Override
    public void onItemSelected(int position) {
    }

    /**
     * While the service is playing it offers the timer dialog; otherwise it shows the stop notice.
     * Any exception shows an error toast.
     */
    public void showSleepTimer() {
        try {
            if (ThemeUtils.isActivityValid(getActivity())) {
                MediaPlaybackService service = MusicUtils.sService;
                if (service != null && service.isPlaying()) {
                    showSleepTimerDialog(getActivity());
                    return;
                }
                showSleepStopDialog(getActivity());
            }
        } catch (Exception e) {
            Toasty.error(getContext(), "Sorry, not working in sleep mode").show();
        }
    }

    /**
     * Moves the row inside the NowPlayingCursor and re-swaps it. The pager artwork is reloaded
     * later, in onDragReleased.
     */
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Only a NowPlayingCursor can reorder rows; other cursors leave the drag without effect.
        if (nowPlayingCursor instanceof NowPlayingCursor) {
            NowPlayingCursor cursor = (NowPlayingCursor) nowPlayingCursor;
            cursor.moveItem(fromPosition, toPosition);
            dragSwipeAdapter.swapCursor(cursor);
        }
    }

    /**
     * Replaces the container with the save screen on the back stack. commitAllowingStateLoss keeps
     * the delayed call from throwing if state was already saved.
     */
    public final void openSavePlaylist() {
        if (ThemeUtils.isActivityValid(getActivity())) {
            SavePlaylistFragment fragment = new SavePlaylistFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(com.ixrovel.music.R.id.container, fragment).addToBackStack("save_fragment");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Once a drag ends, both pagers reload their track ids to the new order and the list redraws.
     */
    @Override
    public void onDragReleased(RecyclerView.ViewHolder viewHolder) {
        if (imagePagerAdapter != null) {
            imagePagerAdapter.reloadTrackIds();
        }
        if (imagePagerAdapter2 != null) {
            imagePagerAdapter2.reloadTrackIds();
        }
        dragSwipeAdapter.notifyDataSetChanged();
    }

    /**
     * The audio id is read when the thread object is built, on the calling thread; without a
     * service that throws, and the outer catch drops the save. The background step stores the
     * lyrics in the database and in the shared map, keyed by the id cast to int.
     */
    public final void saveLyrics() {
        try {
            new CoroutineThread() {
                public long audioId = MusicUtils.sService.getAudioId();

                @Override
                public void doInBackground() {
                    LyricsModal modal = new LyricsModal(audioId, lyrics, null, null);
                    LyricsDB.getInstance(getActivity()).getLyricsDao().insert(modal);
                    HashMap map = LyricsDbHolder.getLyricsMap();
                    map.put((int) audioId, lyrics);
                    LyricsDbHolder.setLyricsMap(map);
                }

                @Override
                public void onPostExecute() {
                }
            }.executeForActivityLifeCycle(getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * A count of 0 records the start position and resets the throttle. Later ticks step back by
     * hold time: under 5 s the step is ten times the hold, so 3000 ms gives 30000 ms; beyond that
     * it grows faster, so 7000 ms gives 2000 * 40 + 50000 = 130000 ms. A seek is sent when the
     * step has grown over 250 ms since the last one, or on the final call.
     */
    public final void seekBackward(int repcnt, long delta) {
        MediaPlaybackService service = MusicUtils.sService;
        if (service == null) return;
        try {
            if (repcnt == 0) {
                seekBasePosition = service.position();
                lastSeekTime = 0L;
                return;
            }
            // Seek faster the longer the button is held
            long step;
            if (delta < 5000L) {
                step = delta * 10L;
            } else {
                step = (delta - 5000L) * 40L + 50000L;
            }
            long newPos = seekBasePosition - step;
            if (newPos < 0L) {
                // Moved past the start: continue from the end of the previous track
                service.prev();
                // Crossing the start shifts the base and target by the previous track's length:
                // base 20000 and step 30000 give -10000, and with a 180000 ms previous track the
                // seek goes to 170000.
                long trackDuration = MusicUtils.sService.duration();
                seekBasePosition += trackDuration;
                newPos += trackDuration;
            }
            if (step - lastSeekTime > 250L || repcnt < 0) {
                MusicUtils.sService.seek(newPos);
                lastSeekTime = step;
            }
            // While held, the display shows the target; the final call clears it so the real
            // position is shown again.
            if (repcnt >= 0) {
                seekTarget = newPos;
            } else {
                seekTarget = -1L;
            }
            updateProgress();
        } catch (Exception e) {
        }
    }

    /**
     * The mirror of seekBackward: the step is added to the base with the same schedule and the
     * same 250 ms throttle. Passing the end moves to the next track and carries the overflow into
     * it.
     */
    public final void seekForward(int repcnt, long delta) {
        MediaPlaybackService service = MusicUtils.sService;
        if (service == null) return;
        try {
            if (repcnt == 0) {
                seekBasePosition = service.position();
                lastSeekTime = 0L;
                return;
            }
            // Seek faster the longer the button is held
            long step;
            if (delta < 5000L) {
                step = delta * 10L;
            } else {
                step = (delta - 5000L) * 40L + 50000L;
            }
            long newPos = seekBasePosition + step;
            long trackDuration = service.duration();
            if (newPos >= trackDuration) {
                // Moved past the end: continue in the next track
                MusicUtils.sService.next(true);
                // For example, base 170000 and step 30000 on a 180000 ms track give 200000; after
                // next(), the seek lands at 20000 in the new track.
                seekBasePosition -= trackDuration;
                newPos -= trackDuration;
            }
            if (step - lastSeekTime > 250L || repcnt < 0) {
                MusicUtils.sService.seek(newPos);
                lastSeekTime = step;
            }
            if (repcnt >= 0) {
                seekTarget = newPos;
            } else {
                seekTarget = -1L;
            }
            updateProgress();
        } catch (Exception e) {
        }
    }

    /**
     * Puts the playing row at the top of the list unless a tap just set skipAutoScroll, which is
     * cleared after one use either way.
     */
    public final void scrollToCurrentSong() {
        try {
            if (!skipAutoScroll) {
                if (songRecyclerView != null && MusicUtils.sService != null) {
                    ((LinearLayoutManager) songRecyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(MusicUtils.sService.getQueuePosition(), 0);
                }
            }
            skipAutoScroll = false;
        } catch (Exception e) {
        }
    }

    /**
     * Host activity callbacks for lyrics shown, edit-mode changes, theme changes and the
     * equalizer.
     */
    public interface OnSlidePlayerFragmentInteractionListener {
        void onLyricsReady();

        void onEditModeChanged();

        void onThemeRequested();

        void onEqualizerRequested();
    }

    /** Background thread with its own Looper. */
    public static class Worker implements Runnable {
        /**
         * Set inside the lock by the worker thread in run; the constructor waits until it is
         * non-null.
         */
        public Looper looper;
        public final Object lock = new Object();

        /**
         * Starts a minimum-priority thread and blocks until run has prepared the looper and called
         * notifyAll. The loop around wait covers spurious wakeups. An interrupt is ignored and the
         * wait continues.
         */
        public Worker(String name) {
            Thread thread = new Thread(null, this, name);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
            synchronized (lock) {
                while (looper == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        /**
         * Ends Looper.loop on the worker thread, which lets run return.
         */
        public void quit() {
            looper.quit();
        }

        @Override
        public void run() {
            // Prepares the looper and publishes it under the lock before looping, so the waiting
            // constructor sees it.
            synchronized (lock) {
                Looper.prepare();
                looper = Looper.myLooper();
                lock.notifyAll();
            }
            Looper.loop();
        }
    }
}
