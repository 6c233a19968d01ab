/*
 * Runs the private vault screen. On launch it raises a biometric prompt and, on a fresh start, a
 * PIN screen. It then swaps PIN entry, recovery and privacy fragments in R.id.container until the
 * hider home (HiderFragment) is reached. When the Intent carries a hideType of "Video" or "Music"
 * with a data list, a successful PIN step starts a background move task for those items, with this
 * activity as listener; onFilesMoved then opens the home and makes the result RESULT_OK. It also
 * drives a MediaPlayer for a now-playing bar whose playlist and position are shared by the track,
 * next, previous and audio-focus methods. The leavingOnPurpose and relockOnPause flags, set before
 * the app itself leaves the screen, decide whether onPause sends the user back to PIN entry.
 */
package com.ixrovel.music.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.example.common_player.backgroundservice.CommonServiceUtils;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvodor.fenster.ExoPlayerSingleton;
import com.velvodor.fenster.activity.MyApplication;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.RootHelper;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.applock.TempValFragment;
import com.ixrovel.music.applock.TempValRecoveryFragment;
import com.ixrovel.music.applocknew.EnterPincodeFragment;
import com.ixrovel.music.applocknew.PincodeRecoveryFragment;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.privatefiles.IMovedSingleVideoFilelistener;
import com.ixrovel.music.privatefiles.MoveFileAsyncTaskForR;
import com.ixrovel.music.privatefiles.MoveFileAsyntask;
import com.ixrovel.music.privatefiles.MoveSingleVideoFileAsyntask;
import com.ixrovel.music.savestatuses.HideStatusAsync;
import com.ixrovel.music.selected.SelectedVideoActivity;
import com.ixrovel.music.statussaver.LockVideoDataHolder;
import com.ixrovel.music.videoplayer.hider.HiderAuthenticationFragment;
import com.ixrovel.music.videoplayer.hider.HiderFragment;
import com.ixrovel.music.videoplayer.hider.HiderPrivacyScreenFragment;
import com.ixrovel.music.videoplayer.hider.HiderRecoveryScreenFragment;
import com.ixrovel.music.videoplayer.hider.SecurityQuestionFragment;
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.privatefolder.PlayerListener;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.PrivateActivityFragmentListeners;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RateusListener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ad.AdLoadUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.biomatric.BioMetric;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

public class PrivateVideoActivity extends BaseActivityParent implements EnterPincodeFragment.OnTempValFragmentInteractionListener, PincodeRecoveryFragment.OnTempValRecoveryFragmentInteractionListener, TempValRecoveryFragment.OnTempValRecoveryFragmentInteractionListener, TempValFragment.OnTempValFragmentInteractionListener, VideoListFragment.OnListFragmentInteractionListener, RateusListener, IMovedFilelistener, IMovedSingleVideoFilelistener, BannerAdListener, PlayerListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, PrivateActivityFragmentListeners, HiderPrivacyScreenFragment.OnHiderHomeFragmentInteractionListener, HiderRecoveryScreenFragment.RecoveryScreenListener, HiderAuthenticationFragment.OnHiderAuthenticationListener, SecurityQuestionFragment.OnSecurityQuestionListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Items to hide when hideType is "Video". Filled from the "DATA_LIST" extra, or from
     * LockVideoDataHolder when that extra is missing or empty.
     */
    public List videoList;
    /**
     * Items to hide when hideType is "Music". Filled only from the "DATA_LIST" extra, with no
     * fallback.
     */
    public List musicList;
    public boolean isFromStatus;
    /**
     * Integer list from the "SPARSE_POS_LIST" extra, passed unchanged to each video move task
     * together with videoList.
     */
    public ArrayList sparsePosList;
    public String filePath;
    public boolean loadAd;

    /**
     * Selects the move task in onPinCompleted and onPinSaved. "Video" and "Music" start a task; an
     * empty value sends the user straight to the hider home. onCreate may set it to null when the
     * "HIDE_TYPE" extra is absent, which is treated the same as empty.
     */
    public String hideType = "";

    public int columnCount = 1;
    public String title = "Video(s)";
    /**
     * Request code for a picked video in onActivityResult; 2001 is used separately for the
     * add-more selection screen.
     */
    public final int requestCodePick = 900;

    public Toolbar toolbar;
    public FloatingActionButton addMoreFab;

    public AppCompatImageButton playPauseButton;
    public LinearLayout nowPlayingLayout;
    public TextView trackTitleView;
    public RoundCornerImageView albumImage;
    /**
     * At most one MediaPlayer exists: onTrackSelected releases the old one before building a new
     * one, and onPlaybackStopped releases it and sets it to null. Null means nothing is loaded,
     * and every control method checks for that.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Current list of MusicModel items and the index being played. Both are replaced on each
     * onTrackSelected call and read by next, previous and updateNowPlaying.
     */
    public ArrayList playlist;
    public int playlistPosition = 0;

    /**
     * True while the app itself is taking the user away from this screen, so onPause must not
     * relock; onResume resets it to false.
     */
    public boolean leavingOnPurpose = false;
    /**
     * Set to false for one pause after an accepted return from request 2001, then set back to true
     * in onPause.
     */
    public boolean relockOnPause = true;


    /**
     * Decides the result code on finish: RESULT_OK once files were moved or videos changed,
     * RESULT_CANCELED otherwise.
     */
    public boolean hasMovedFiles = false;

    /**
     * A successful biometric check runs showHiderHomeUnit, which opens the hider home directly
     * without asking for a PIN.
     */
    public BioMetric bioMetric = new BioMetric(() -> showHiderHomeUnit());

    /**
     * Bridges to the Kotlin callback type: shows the home and returns null in place of a Unit
     * value.
     */
    public final Unit showHiderHomeUnit(){
        showHiderHome();
        return null;
    }

    /**
     * Final screen of the unlock flow. It shows the toolbar, replaces the container with a new
     * HiderFragment without a back-stack entry, shows the banner and the add FAB, and logs an
     * analytics event. The successful PIN, recovery, security-question and move paths all end
     * here.
     */
    private void showHiderHome() {
        toolbar.setVisibility(View.VISIBLE);

        if(toolbar != null){
            toolbar.setTitle(com.ixrovel.themelibrary.R.string.private_videos);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        HiderFragment hiderFragment = new HiderFragment();


        fragmentTransaction.replace(R.id.container, hiderFragment);
        fragmentTransaction.commitAllowingStateLoss();

        visibleAdOnScreen();
        if (addMoreFab != null) {
            addMoreFab.show();
        }
        FirebaseAnalyticsUtils.logEventForActivity(this,"privacy_mode_enabled");

    }

    /**
     * Opens the PIN recovery screen; which one is shown depends on whether a recovery email is saved.
     *
     * @param pinValue value handed to the recovery fragment
     */
    private void showRecoveryFragment(String pinValue) {
        // The ad is hidden first. The saved e-mail is read off the main thread, and the fragment
        // is chosen afterwards in onPostExecute.
        hideAd();
        new CoroutineThread(){

            String savedEmail;

            @Override
            public void doInBackground() {

                savedEmail = AppThemePrefrences.getStringPref(PrivateVideoActivity.this,"PIN_RECOVERY_EMAILID");
            }

            @Override
            public void onPostExecute() {
                try {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // Added to the back stack so that a back press returns to the screen that
                    // asked for recovery; onBackPressed hands PincodeRecoveryFragment to the
                    // default handler for this.
                    fragmentTransaction.addToBackStack(null);

                    // With no saved recovery e-mail, PincodeRecoveryFragment is shown; with one
                    // saved, TempValRecoveryFragment is shown. Any exception during the
                    // transaction is ignored.
                    if(TextUtils.isEmpty(savedEmail)){
                        PincodeRecoveryFragment recoveryFragment = PincodeRecoveryFragment.newInstance(pinValue);
                        fragmentTransaction.replace(R.id.container, recoveryFragment);
                    }else {
                        TempValRecoveryFragment recoveryFragment = TempValRecoveryFragment.newInstance(pinValue);
                        fragmentTransaction.replace(R.id.container, recoveryFragment);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                }catch (Exception e){

                }
            }
        }.executeForActivityLifeCycle(this);

    }


    /**
     * Pauses without releasing, so startPlayback can resume from the same spot. Does nothing when
     * no player is loaded.
     */
    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (playPauseButton != null) {
                playPauseButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_play);
            }
        }
    }

    /**
     * Resumes the loaded player, sets the background service's first-run flag, asks for audio
     * focus again and switches the button to the pause icon.
     */
    private void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            CommonBackgroundPlayService.Companion.setFirstRun(true);
            if (audioManager != null) {
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            if (playPauseButton != null) {
                playPauseButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_pause);
            }

        }
    }

    /**
     * Moves one track forward. For example, with 3 tracks at position 1, the position becomes 2
     * and track 2 starts. At position 2 only the "No Next Song" toast appears. With no playlist
     * nothing happens.
     */
    private void playNextSong() {


        if (playlist != null && playlistPosition == (playlist.size() - 1)) {
            Toast.makeText(this, "No Next Song", Toast.LENGTH_SHORT).show();
            return;
        }

        if (playlist != null && playlist.size() > 0) {
            playlistPosition++;
            if (playlistPosition > (playlist.size() - 1)) {
                playlistPosition = playlist.size();
            }
            onTrackSelected(playlist, playlistPosition);
        }
    }

    /**
     * Moves one track back. At position 0 it only shows a toast; otherwise the decremented
     * position, kept at 0 or above, is played through onTrackSelected.
     */
    private void playPreviousSong() {

        if (playlistPosition == 0) {
            Toast.makeText(this, "No Previous Song", Toast.LENGTH_SHORT).show();
            return;
        }
        if (playlistPosition > 0) {
            playlistPosition--;
        }
        if(playlistPosition<0)playlistPosition=0;
        onTrackSelected(playlist, playlistPosition);
    }


    /**
     * Plays one track from a fresh MediaPlayer. The background play service and the shared
     * ExoPlayer are stopped first so only this player makes sound. The previous MediaPlayer is
     * then released, and audio focus is requested. The activity registers itself as completion and
     * error listener.
     */
    @Override
    public void onTrackSelected(ArrayList playlist, int position) {


        playlistPosition = position;
        this.playlist = playlist;

        nowPlayingLayout.setVisibility(View.VISIBLE);
        CommonServiceUtils.Companion.stopBackgroundService(getApplicationContext());
        ExoPlayerSingleton.INSTANCE.stopPlayer();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        if (audioManager != null) {
            CommonBackgroundPlayService.Companion.setFirstRun(true);
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        // A negative position is moved to 0. A position at or past the end skips playback and
        // leaves the bar visible with the old title.
        if(playlistPosition < 0){
            playlistPosition = 0;
        }

        if (playlist != null && playlist.size() > 0 && playlistPosition < (playlist.size()) && playlistPosition > -1) {
            try {

                // prepare is synchronous, so the track is ready when start runs. Any failure here,
                // such as an unreadable Uri, ends in onPlaybackStopped, which releases the player
                // and hides the bar.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(PrivateVideoActivity.this, ((MusicModel) playlist.get(playlistPosition)).getUri());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                mediaPlayer.start();
                updateNowPlaying();

            } catch (Exception e) {
                e.printStackTrace();
                onPlaybackStopped();
            }
        }

    }


    /**
     * Shows the bar. For an in-range position it sets the track name in bold and picks the play or
     * pause icon from isPlaying. Glide then loads the track Uri as the album image, with a
     * placeholder shown meanwhile.
     */
    public void updateNowPlaying() {
        nowPlayingLayout.setVisibility(View.VISIBLE);
        if (playlist != null && playlist.size() > 0 && playlistPosition < (playlist.size()) && playlistPosition > -1) {
            trackTitleView.setText(((MusicModel) playlist.get(playlistPosition)).getFileName());
            ExtensionKt.applyBoldFont(trackTitleView);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    playPauseButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_pause);
                } else {
                    playPauseButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_play);
                }

            }

            Glide.with(this)
                    .load(((MusicModel) playlist.get(playlistPosition)).getUri())
                    .placeholder(com.ixrovel.themelibrary.R.drawable.ic_placeholder_small)
                    .into(albumImage);
        }
    }

    public AudioManager audioManager;
    /**
     * Each focus change is posted as AUDIO_FOCUS_MESSAGE with the change in arg1, so the playback
     * methods run on the handler's thread rather than inside the callback.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            handler.obtainMessage(AUDIO_FOCUS_MESSAGE, focusChange, 0).sendToTarget();
        }
    };

    /**
     * The only message code the handler acts on; any other code is ignored.
     */
    public final int AUDIO_FOCUS_MESSAGE = 4;
    public Handler handler = new Handler() {
        float volume = 1.0f;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == AUDIO_FOCUS_MESSAGE) {
                if (msg.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    pausePlayback();
                } else if (msg.arg1 == AudioManager.AUDIOFOCUS_LOSS) {
                    pausePlayback();
                } else if (msg.arg1 == AudioManager.AUDIOFOCUS_GAIN) {
                    startPlayback();
                }
            }
        }
    };


    /**
     * Reads the saved recovery e-mail off the main thread, then takes one of three paths. When
     * isChanging is true, the new PIN is stored under "PIN_VALUE" and the home is shown.
     * Otherwise, with no recovery e-mail saved, the recovery fragment opens with the new PIN. With
     * an e-mail saved, a non-empty PIN is stored under "YOU_KNOW_THE", the key showPinEntry reads,
     * and the home is shown; an empty PIN only shows the home.
     */
    @Override
    public void onPinChangeRequested(String newPin, Boolean isChanging) {
        new CoroutineThread(){

            private  String savedEmail;
            @Override
            public void doInBackground() {
                savedEmail = AppThemePrefrences.getStringPref(PrivateVideoActivity.this,"PIN_RECOVERY_EMAILID");
            }

            @Override
            public void onPostExecute() {
                if (isChanging) {
                    try {
                        Toasty.success(getApplicationContext(), getString(com.ixrovel.themelibrary.R.string.pin_modified_success), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){

                    }

                    AppThemePrefrences.putString(PrivateVideoActivity.this,"PIN_VALUE", newPin);

                    showHiderHome();
                    return;
                } else if (TextUtils.isEmpty(savedEmail)) {
                    showRecoveryFragment(newPin);
                    return;
                } else if (!TextUtils.isEmpty(newPin)) {
                    AppThemePrefrences.putString(MyApplication.getAppContext(), "YOU_KNOW_THE", newPin);
                    try {
                        Toasty.success(getApplicationContext(), getString(com.ixrovel.themelibrary.R.string.pin_modified_success), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){

                    }
                }
                showHiderHome();
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Marks the result as RESULT_OK for when the activity finishes.
     */
    @Override
    public void onVideosChanged() {
        hasMovedFiles = true;
    }

    /**
     * Both this and onAnswerVerified lead to PIN creation through showPinCreation.
     */
    @Override
    public void onFingerprintRecoveryEnabled() {
        showPinCreation();
    }

    @Override
    public void onSecurityQuestionSaved() {
        showHiderHome();
    }

    @Override
    public void onAnswerVerified() {
        showPinCreation();
    }


    /**
     * Finishes with the same result rule as finishWithResult, using a scale and slide-down
     * transition instead of fades.
     */
    @Override
    public void onRatingDismissed() {
        Intent intent=new Intent();
        if (hasMovedFiles)
            setResult(RESULT_OK, intent);
        else
            setResult(RESULT_CANCELED, intent);
        finish();
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
    }

    /**
     * onPinSubmitted, onEmailRequested and onForgetPin all go to showRecoveryFragment. The
     * forgotten-PIN case passes an empty string because no PIN is known.
     */
    @Override
    public void onPinSubmitted(String pin) {
        showRecoveryFragment(pin);
    }

    @Override
    public void onEmailRequested(String pinValue) {
        showRecoveryFragment(pinValue);
    }

    @Override
    public void onForgetPin() {
        showRecoveryFragment("");
    }

    /**
     * Opens the newer recovery screen instead of the PIN-based recovery fragments.
     */
    @Override
    public void onResetRequested() {
        showRecoveryScreen("");
    }





    /**
     * Hides the toolbar and replaces the container with the privacy screen, which holds the
     * entered PIN. No back-stack entry is added, so a back press there falls through to the
     * interstitial-and-finish path in onBackPressed.
     */
    public void showPrivacyScreen(String pin) {
        toolbar.setVisibility(View.GONE);

        HiderPrivacyScreenFragment privacyFragment = new HiderPrivacyScreenFragment();
        privacyFragment.setPin(pin);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, privacyFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Called after PIN entry succeeds. The scoped-storage check runs in the background, then
     * hideType selects the move task. For "Video" with a non-empty videoList: scoped storage with
     * isFromStatus gives HideStatusAsync, scoped storage without it gives MoveFileAsyncTaskForR,
     * and no scoped storage gives MoveFileAsyntask. "Music" picks MoveMusicAsyncTaskForR or
     * MoveMusicAsyntask the same way. This activity is passed as both context and listener.
     */
    @Override
    public void onPinCompleted() {
        new CoroutineThread(){

            boolean scopedStorage = false;

            @Override
            public void doInBackground() {
                scopedStorage = ThemeUtils.isScopedStorage(PrivateVideoActivity.this);
            }

            @Override
            public void onPostExecute() {
                try {
                    // A set hideType whose list is null or empty, or any value other than "Video"
                    // or "Music", starts no task and leaves the current screen in place.
                    // Exceptions here are swallowed.
                    if ((!TextUtils.isEmpty(hideType))) {
                        if (hideType.equals("Video")) {
                            if (videoList != null && videoList.size() > 0) {
                                if (scopedStorage) {
                                    if (isFromStatus) {
                                        new HideStatusAsync(PrivateVideoActivity.this, (ArrayList) videoList, sparsePosList, PrivateVideoActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        new MoveFileAsyncTaskForR(PrivateVideoActivity.this, PrivateVideoActivity.this, videoList, sparsePosList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                } else {
                                    new MoveFileAsyntask(PrivateVideoActivity.this, PrivateVideoActivity.this, videoList, sparsePosList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }
                        } else if (hideType.equals("Music")) {
                            if (musicList != null && musicList.size() > 0) {
                                if (scopedStorage) {
                                    new MoveMusicAsyncTaskForR(PrivateVideoActivity.this, PrivateVideoActivity.this, musicList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    new MoveMusicAsyntask(PrivateVideoActivity.this, PrivateVideoActivity.this, musicList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }

                            }
                        }
                    }else {
                        showHiderHome();
                    }
                }catch (Exception e){

                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Runs the same scoped-storage check and move-task choice as onPinCompleted, for the path
     * where a new PIN has just been saved.
     */
    @Override
    public void onPinSaved() {
        new CoroutineThread(){

            boolean scopedStorage = false;

            @Override
            public void doInBackground() {
                scopedStorage = ThemeUtils.isScopedStorage(PrivateVideoActivity.this);
            }

            @Override
            public void onPostExecute() {
                try {
                    if ((!TextUtils.isEmpty(hideType))) {
                        if (hideType.equals("Video")) {
                            if (videoList != null && videoList.size() > 0) {
                                if (scopedStorage) {
                                    if (isFromStatus) {
                                        new HideStatusAsync(PrivateVideoActivity.this, (ArrayList) videoList, sparsePosList, PrivateVideoActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        new MoveFileAsyncTaskForR(PrivateVideoActivity.this, PrivateVideoActivity.this, videoList, sparsePosList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                } else {
                                    new MoveFileAsyntask(PrivateVideoActivity.this, PrivateVideoActivity.this, videoList, sparsePosList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }
                        } else if (hideType.equals("Music")) {
                            if (musicList != null && musicList.size() > 0) {
                                if (scopedStorage) {
                                    new MoveMusicAsyncTaskForR(PrivateVideoActivity.this, PrivateVideoActivity.this, musicList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    new MoveMusicAsyntask(PrivateVideoActivity.this, PrivateVideoActivity.this, musicList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }

                            }
                        }
                    }else {
                        showHiderHome();
                    }
                }catch (Exception e){

                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Hides the toolbar and replaces the container with a new HiderRecoveryScreenFragment without
     * a back-stack entry.
     */
    public final void showRecoveryScreen(String pin) {

        toolbar.setVisibility(View.GONE);

        HiderRecoveryScreenFragment recoveryFragment = new HiderRecoveryScreenFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, recoveryFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Lock screen used at start, after recovery and on relock. The value under "YOU_KNOW_THE" is
     * read in the background. When it is empty, EnterPincodeFragment is shown; otherwise the ad is
     * hidden and TempValFragment is shown. Both get false, unlike in showPinCreation, and the add
     * FAB stays hidden until the home shows it again.
     */
    public final void showPinEntry() {
        new CoroutineThread(){

            String savedPin;

            @Override
            public void doInBackground() {
                savedPin = AppThemePrefrences.getStringPref(PrivateVideoActivity.this,"YOU_KNOW_THE");
            }

            @Override
            public void onPostExecute() {
                try {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    if(TextUtils.isEmpty(savedPin)){
                        EnterPincodeFragment pinFragment = EnterPincodeFragment.newInstance(false);
                        fragmentTransaction.replace(R.id.container, pinFragment);
                    }else {
                        hideAd();
                        TempValFragment pinFragment = TempValFragment.newInstance(false);
                        fragmentTransaction.replace(R.id.container, pinFragment);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                    if(addMoreFab != null) {
                        addMoreFab.hide();
                    }
                }catch (Exception e){

                }
            }
        }.executeForActivityLifeCycle(this);

    }

    /**
     * A non-empty PIN leads to the privacy screen that receives it; an empty one goes straight to
     * the home.
     */
    @Override
    public void onPinEntered(String pin) {

        if (!TextUtils.isEmpty(pin)) {
            showPrivacyScreen(pin);
        } else {
            showHiderHome();
        }

    }

    /**
     * Confirmation sheet for locking one picked video. The sheet is shown first, then the heading
     * colour and text are filled in once the background theme check finishes, so they can appear a
     * moment late. Confirming starts MoveSingleVideoFileAsyntask with this activity as listener
     * and closes the sheet. The close icon only dismisses it.
     */
    public void showLockVideoSheet(final Activity activity, final VideoFileInfo fileInfo){

        View sheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.bs_offlinestatus, null);
        final BottomSheetDialog bottomSheet = BottomSheetUtility.createBottomSheetDialog(activity);
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);

        Button btnPositive = bottomSheet.findViewById(
                ralsalix.loremar.lmvideodownloader.R.id.ok);
        try {
            btnPositive.setText(getResources().getString(com.ixrovel.themelibrary.R.string.yes));
        }catch (Exception e){

        }

        new CoroutineThread(){
            boolean isDarkTheme = false;
            boolean isNightTheme = false;
            @Override
            public void doInBackground() {
                isDarkTheme = ThemeUtils.isDarkTheme(activity);
                isNightTheme = ThemeUtils.isNightTheme(activity);
            }

            @Override
            public void onPostExecute() {
                TextView txtHeading = bottomSheet.findViewById(
                        ralsalix.loremar.lmvideodownloader.R.id.txtHeading);
                // Dark and night themes both get the lighter grey heading; other themes keep the
                // layout's colour.
                if (isDarkTheme || isNightTheme) {
                    try {
                        txtHeading.setTextColor(getResources().getColor(com.ixrovel.themelibrary.R.color.material_gray_400));
                    }catch (Exception e){

                    }

                }

                try {
                    txtHeading.setText(getResources().getString(com.ixrovel.themelibrary.R.string.lock_video_file));
                }catch (Exception e){

                }
            }
        }.executeForActivityLifeCycle(this);

        ImageView closeButton = bottomSheet.findViewById(
                ralsalix.loremar.lmvideodownloader.R.id.bs_cancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
            }
        });

        TextView message = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.message);
        try {
            message.setText(getResources().getString(com.ixrovel.themelibrary.R.string.lock_this_video));
        }catch (Exception e){

        }

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoveSingleVideoFileAsyntask(PrivateVideoActivity.this, PrivateVideoActivity.this, fileInfo, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
            }
        });
    }

    /**
     * Only a move into the private folder (toPublic false) gets a toast. If VideoListFragment is
     * on screen, its list is also refreshed. Moves to public storage get no reaction here.
     */
    @Override
    public void onFileMoved(boolean toPublic) {
        if (!toPublic) {
            Toasty.success(getApplicationContext(), "Moved to private folder").show();
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof VideoListFragment) {
                ((VideoListFragment) currentFragment).onRefresh();
            }
        }
    }

    /**
     * Fragments call this before they leave the screen themselves, so the pause that follows does
     * not relock.
     */
    @Override
    public void onFragmentEvent() {
        leavingOnPurpose = true;
    }

    public void showPinCreation() {
        // Same selection as showPinEntry, but both fragments get true. leavingOnPurpose is set so the
        // pause caused by the following screens does not relock.
        new CoroutineThread(){

            String savedPin;

            @Override
            public void doInBackground() {
                savedPin = AppThemePrefrences.getStringPref(PrivateVideoActivity.this,"YOU_KNOW_THE");
            }

            @Override
            public void onPostExecute() {
                try {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    if(TextUtils.isEmpty(savedPin)){
                        EnterPincodeFragment pinFragment = EnterPincodeFragment.newInstance(true);
                        fragmentTransaction.replace(R.id.container, pinFragment);
                    }else {
                        TempValFragment pinFragment = TempValFragment.newInstance(true);
                        fragmentTransaction.replace(R.id.container, pinFragment);
                    }

                    fragmentTransaction.commitAllowingStateLoss();
                    leavingOnPurpose = true;
                }catch (Exception e){

                }
            }
        }.executeForActivityLifeCycle(this);


    }


    /**
     * Reacts to the listener's visibility report: visible hides this activity's ad, and not
     * visible resumes and shows it.
     */
    @Override
    public void onBannerVisibilityChanged(boolean visible) {

        if (visible) {
            hideAd();
        } else {
            resumeAndShowAd();
        }

    }

    /**
     * Plays a private video in the external player. The position must lie inside the list;
     * otherwise a "list empty" toast is shown. The music bar is stopped and the list is stored in
     * ExoPlayerDataHolder. Playback then starts from the item's lastPlayedDuration under request
     * code 1293, and leavingOnPurpose keeps the launch from relocking.
     */
    @Override
    public void onPlayVideos(List videoList, int position) {
        if (videoList != null && videoList.size() > 0 && position > -1 && position < videoList.size()) {
            leavingOnPurpose =true;
            onPlaybackStopped();
            ExoPlayerDataHolder.setVideoList(videoList);
            PlayVideoUtilsKt.playPrivateVideo(PrivateVideoActivity.this,((VideoFileInfo)videoList.get(position)).lastPlayedDuration,position,1293);

        } else {

            try {
                Toast.makeText(PrivateVideoActivity.this, PrivateVideoActivity.this.getResources().getString(com.ixrovel.themelibrary.R.string.list_empty), Toast.LENGTH_SHORT).show();
            }catch (Exception e){

            }
        }
    }

    /**
     * Tears the music player down: releases the MediaPlayer and sets it to null, hides the bar,
     * and gives up audio focus. Each step checks for null, so it can run repeatedly, as onDestroy
     * and the cancel button do.
     */
    @Override
    public void onPlaybackStopped() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (nowPlayingLayout != null) {
            nowPlayingLayout.setVisibility(View.GONE);
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    /**
     * Both branches open recovery through onForgetPin. Without a connection, a centred error toast
     * is shown first.
     */
    @Override
    public void onRecoveryRequested() {

        if(ThemeUtils.isNetworkAvailable(this) && ThemeUtils.isDeviceOnline(this)) {
            onForgetPin();
            return;
        }
        try {
            Toast toast = Toasty.error(this, getResources().getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
            toast.show();
        }catch (Exception e){

        }
        onForgetPin();
    }

    /**
     * Listener call for moved files. Marks the result as RESULT_OK, opens the home and sets
     * RateUs.skipCallCount.
     */
    @Override
    public void onFilesMoved(ArrayList videoFileInfoList) {
        Log.d("rama", "onMovedFileSuccessfully: pva");
        hasMovedFiles = true;
        showHiderHome();
        RateUs.skipCallCount = true;
    }

    /**
     * Both a playback error and a normal end advance to the next track through playNextSong.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playNextSong();
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playNextSong();
    }

    /**
     * Opens the authentication screen with the given PIN, marked as verified and with the toolbar
     * hidden. A back press from a verified one returns to the home.
     */
    public void showAuthentication(String pin) {
        toolbar.setVisibility(View.GONE);
        HiderAuthenticationFragment authenticationFragment = new HiderAuthenticationFragment();

        authenticationFragment.setVerified(true);
        authenticationFragment.setPin(pin);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, authenticationFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * The result is first forwarded to the fragment on screen. An accepted result from the
     * add-more screen (2001) skips the next relock once. For a picked video (900), the Uri is
     * turned into a VideoFileInfo in the background. Success opens the lock sheet, and a null
     * result shows an error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = PrivateVideoActivity.this.getCurrentFragment();
        if(fragment!=null) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
        if(requestCode == 2001 && resultCode == RESULT_OK){
            relockOnPause = false;
            leavingOnPurpose = true;
        }

        if (requestCode == requestCodePick && resultCode == RESULT_OK) {
            new CoroutineThread() {
                private VideoFileInfo fileInfo;

                @Override
                public void doInBackground() {
                    fileInfo = RootHelper.getVideoFileInfo(data.getData());
                }

                @Override
                public void onPostExecute() {
                    try {
                        if (fileInfo != null) {
                            showLockVideoSheet(PrivateVideoActivity.this, fileInfo);
                        } else {
                            Toasty.error(getApplicationContext(), "Error in fetching video file").show();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }.executeForActivityLifeCycle(this);
        }
    }

    /**
     * A verified HiderAuthenticationFragment returns to the home. SecurityQuestionFragment,
     * PincodeRecoveryFragment and EnterPincodeFragment use the default back handling, which pops
     * the back stack or finishes.
     */
    @Override
    public void onBackPressed() {

        if(getCurrentFragment() instanceof HiderAuthenticationFragment && (((HiderAuthenticationFragment)getCurrentFragment()).getVerified())){
            showHiderHome();
            return;
        }

        if(getCurrentFragment() instanceof SecurityQuestionFragment){
            super.onBackPressed();
            return;
        }

        if(getCurrentFragment() instanceof PincodeRecoveryFragment){
            super.onBackPressed();
            return;
        }

        if(getCurrentFragment() instanceof EnterPincodeFragment){
            super.onBackPressed();
            return;
        }
        // Any other back press shows the in-session interstitial first and finishes in
        // finishWithResult. leavingOnPurpose keeps the ad's pause from relocking.
        leavingOnPurpose = true;
        Log.d("adsissue", "onBackPressed: 1");
        showInSessionInterstitialAd(this::finishWithResult);
    }

    /**
     * Completion step after the interstitial. Sets RESULT_OK if files were moved or videos
     * changed, otherwise RESULT_CANCELED, then finishes with a fade and returns false.
     */
    public final boolean finishWithResult(Message message) {
        Log.d("adsissue", "onBackPressed: call nack "+hasMovedFiles);
        Intent intent = new Intent();
        if (hasMovedFiles) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it affects the layout inflated next.
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_video);

        // FLAG_SECURE keeps this window out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        addMoreFab = findViewById(R.id.addMoreFab);

        trackTitleView = findViewById(R.id.base_track_title_name);
        albumImage = findViewById(R.id.songAlbum);

        AppCompatImageButton prev = findViewById(R.id.base_play_prev_icon_button);
        AppCompatImageButton next = findViewById(R.id.base_play_next_icon_button);
        playPauseButton = findViewById(R.id.base_play_icon_button);
        nowPlayingLayout = findViewById(R.id.base_nowplaying);
        AppCompatImageButton cancelButton = findViewById(R.id.cancel);
        addMoreFab.hide();

        //toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(com.ixrovel.themelibrary.R.string.video_hider);
        setToolbarFont();
        // The biometric prompt is raised at once; a success replaces whatever PIN screen is
        // showing with the home.
        bioMetric.showBiometricPrompt(this);



        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlaybackStopped();
            }
        });

        // The banner unit id is read from remote config in the background, and loadAds runs once
        // it is known.
        new CoroutineThread(){
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(PrivateVideoActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(31);
            }
        }.executeForActivityLifeCycle(this);


        // Intent data is read only on a fresh start, and only then is showPinEntry called. On
        // recreation, only the title and path come back from onSaveInstanceState. The lists keep
        // null and hideType keeps "", so a later PIN success opens the home instead of moving
        // files.
        if (savedInstanceState == null) {

            if (getIntent() != null) {
                title = getIntent().getStringExtra("Title");
                // getStringExtra returns null when the extra is absent. TextUtils.isEmpty treats
                // null like an empty string, so the else branch below loads a video list.
                hideType = getIntent().getStringExtra("HIDE_TYPE");
                filePath = getIntent().getStringExtra("Path");
                loadAd = getIntent().getBooleanExtra("loadAD",true);
                isFromStatus = getIntent().getBooleanExtra("IS_FROM_STATUS", false);
                if ((!TextUtils.isEmpty(hideType))) {

                    // The value is trimmed for this switch only; the later comparisons in
                    // onPinCompleted and onPinSaved use hideType as stored.
                    switch (hideType.trim()){
                        case "Music" :{
                            musicList = (List) getIntent().getSerializableExtra("DATA_LIST");
                        }
                        break;
                        case "Video" :{
                            videoList = (List) getIntent().getSerializableExtra("DATA_LIST");
                            if (videoList == null || videoList.size() == 0) {
                                videoList = LockVideoDataHolder.getVideoList();
                            }
                        }
                        break;
                    }

                } else {

                    // Without a hide type, the extras are still read as a video list, with the
                    // same LockVideoDataHolder fallback.
                    videoList = (List) getIntent().getSerializableExtra("DATA_LIST");
                    if (videoList == null || videoList.size() == 0) {
                        videoList = LockVideoDataHolder.getVideoList();
                    }

                }
                sparsePosList = getIntent().getIntegerArrayListExtra("SPARSE_POS_LIST");
                showPinEntry();
            }
        } else {
            title = savedInstanceState.getString("Title");
            filePath = savedInstanceState.getString("Path");
        }


        // A missing "Title" extra falls back to "Videos".
        if (title != null) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle("Videos");
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The interstitial shown on back press is loaded only when the "loadAD" extra is not false
        // and the user is not premium.
        if(loadAd && !ThemeUtils.isPremiumUser(this)) {
            loadInterstitialAd();
        }

        addMoreFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the permission check, so even a refused click keeps the next pause
                // from relocking.
                leavingOnPurpose = true;

                // HiderFragment.mediaType selects the permission to check: 0 needs video access
                // and 1 needs audio access. Other values skip the check.
                boolean isVidNotAllowed = HiderFragment.mediaType == 0 && !ThemeUtils.hasVideoPermission(PrivateVideoActivity.this);
                boolean isMusicNotAllowed = HiderFragment.mediaType == 1 && !ThemeUtils.hasAudioPermission(PrivateVideoActivity.this);

                if (isVidNotAllowed || isMusicNotAllowed) {
                    Toast.makeText(PrivateVideoActivity.this, PrivateVideoActivity.this.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Opened for result 2001, which onActivityResult uses to skip one relock.
                Intent i = new Intent(PrivateVideoActivity.this, SelectedVideoActivity.class);
                i.putExtra("MEDIA_TYPE", HiderFragment.mediaType);
                PrivateVideoActivity.this.startActivityForResult(i, 2001);
            }
        });


        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPreviousSong();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNextSong();
            }
        });

        // Toggles between pausePlayback and startPlayback; ignored while no track is loaded.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
            }
        });

    }

    /** Loads the in-session interstitial that the back press shows through showInSessionInterstitialAd. */
    public void loadInterstitialAd() {
        AdLoadUtils.loadInterstitialAd(this, inSessionListener, RemotConfigUtils.getInSessionInterstitialAdId());
    }

    /**
     * The banner view is destroyed and the music player released before the activity goes away.
     */
    @Override
    public void onDestroy() {

        if (mAdView != null) {
            mAdView.destroy();
        }
        onPlaybackStopped();
        super.onDestroy();
    }

    /**
     * The toolbar's up arrow follows the same path as a back press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                invalidateOptionsMenu();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // This relocks the vault. If nothing the app started itself is pending and the hider home
        // is showing, leaving the screen brings back PIN entry after a short delay. Flows that
        // leave on purpose (playing a video, picking files, the back-press ad) set leavingOnPurpose first
        // so they don't trigger this, and onResume clears it again.
        if(!leavingOnPurpose) {
            if(relockOnPause && getCurrentFragment() instanceof HiderFragment)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPinEntry();
                    }
                }, 150);
        }
        // After an accepted pick from request 2001, relockOnPause is false for exactly one pause.
        // The relock above is skipped once and then turned back on here.
        if(!relockOnPause){
            relockOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        leavingOnPurpose = false;
    }

    /**
     * Title and path stored here are what onCreate restores when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("Path", filePath);
        savedInstanceState.putString("Title", title);
        savedInstanceState.putInt("colom_count", columnCount);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * onStart resumes a loaded track, even one the user paused before leaving, and onStop pauses
     * it. Both do nothing when no player exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        startPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        pausePlayback();
    }


    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * After recovery finishes, the user must enter the PIN again.
     */
    @Override
    public void onRecoveryComplete() {
        showPinEntry();
    }

    /**
     * The newer recovery screen has saved the PIN and e-mail; the flow goes on as in onPinSaved.
     */
    @Override
    public void onEmailSaved() {
        onPinSaved();
    }

}
