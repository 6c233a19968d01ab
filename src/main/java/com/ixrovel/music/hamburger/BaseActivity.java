package com.ixrovel.music.hamburger;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.example.common_player.BackgroundPlayServiceListener;
import com.example.common_player.activity.CommonPlayerMainActivity;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.example.common_player.backgroundservice.CommonServiceUtils;
import com.example.common_player.handler.SleepTimerVideoForCommon;
import com.example.common_player.listener.VideoTupleVisibilityListener;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvodor.fenster.ExoPlayerSingleton;
import com.velvodor.fenster.cromecast.CastQueueHolder;
import com.velvodor.fenster.exoplayer.RecyclerViewItemClickListener;
import com.velvodor.fenster.helper.BottomNavigationViewHelper;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoFolderinfo;
import com.ixrovel.activity.NewPlaylistDetailActivity;
import com.ixrovel.adapter.AppSectionsPagerAdapter;
import com.ixrovel.adapter.RecyclerListDragSwipeAdapter;
import com.ixrovel.asynctask.FetchSavedNowPlayingModel;
import com.ixrovel.customthemelib.themepreferences.changetheme.FlatThemeActivity;
import com.ixrovel.customthemelib.themepreferences.changetheme.PlayerThemeActivity;
import com.ixrovel.helper.SimpleItemTouchHelperCallback;
import com.ixrovel.intrface.RecyclerItemListener;
import com.ixrovel.lockscreenwidget.LockScreenActivity;
import com.ixrovel.model.NowPlayingQueueModel;
import com.ixrovel.music.ActivityKt;
import com.ixrovel.music.CloseDrawerListener;
import com.ixrovel.music.InActiveUserWorker;
import com.ixrovel.music.InActiveUserWorkerForStatus;
import com.ixrovel.music.LtoActivity;
import com.ixrovel.music.LtoDialogScreen;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.OnMyActivityFragmentInteractionListener;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.constant.Constants;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.folder.AudioFolderFragment;
import com.ixrovel.music.fragment.AlbumFragment;
import com.ixrovel.music.fragment.AudioEqualizerFragment;
import com.ixrovel.music.fragment.PlaylistBrowseFragment;
import com.ixrovel.music.fragment.PlaylistDetailActivityFragment;
import com.ixrovel.music.fragment.SlidePlayerFragment;
import com.ixrovel.music.fragment.TabFragment;
import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.music.fragments.VideoFolderFragment;
import com.ixrovel.music.fragments.VideoFolderFragmentNew;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.genres.GenereFragment;
import com.ixrovel.music.inappupdate.InAppUpdate;
import com.ixrovel.music.legalpolicy.LegalPolicyActivity;
import com.ixrovel.music.myactivity.MyActivityFragment;
import com.ixrovel.music.notification.NotificationActivity;
import com.ixrovel.music.paid.OnPurchasedNotifyListener;
import com.ixrovel.music.paid.QueryPurchaseAsyTask;
import com.ixrovel.music.statussaver.StatusSaverScreen;
import com.ixrovel.music.utils.ExitBottomSheet;
import com.ixrovel.music.utils.LanguageBottomSheet;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.music.videoplayer.AppUtils;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.VideoActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.music.widget.BigRecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.MediumRecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.RecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.TypeAliasKt;
import com.ixrovel.music.widget.WidgetActivity;
import com.ixrovel.sdcard.SdcardDetailScreenFragment;
import com.ixrovel.slidinguppanel.SlidingUpPanelLayout;
import com.ixrovel.systemcompat.SystemBarsCompat;
import com.ixrovel.themelibrary.AdLoadedDataHolder;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AllowFolderFragment;
import com.ixrovel.themelibrary.AppOpenEvent;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.BaseActivityParentCastListener;
import com.ixrovel.themelibrary.BroadcastUtils;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.DelayUtils;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.LanguageResponse;
import com.ixrovel.themelibrary.MusicTransitionInterstitialSingletone;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RateusListener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;
import com.ixrovel.utils.NowPlayingCursor;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import query.QueryType;

/**
 * Every fragment and service callback lands here, so each hosted fragment hands navigation back to
 * one place. Several callbacks have empty bodies, so those events change nothing on this screen.
 */
public class BaseActivity extends BaseActivityParent implements NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener, VideoListFragment.OnListFragmentInteractionListener,
        VideoFolderFragmentNew.OnListFragmentInteractionListener, VideoFolderFragment.OnListFragmentInteractionListener,
        TabFragment.OnFragmentInteractionListener, GenereFragment.OnGenreListFragmentInteractionListener,
        PlaylistBrowseFragment.OnPlayListFragmentInteractionListener,
        SlidePlayerFragment.OnSlidePlayerFragmentInteractionListener,
        AudioFolderFragment.OnAudioFolderFragmentInteractionListener, EasyPermissions.PermissionCallbacks,
        ServiceConnection, RateusListener, FetchSavedNowPlayingModel,
        AllowFolderFragment.OnAllowPermissionFragmentInteractionListener, RecyclerViewItemClickListener,
        RecyclerItemListener, BannerAdListener, OnPurchasedNotifyListener,
        VideoFolderFragmentNew.EntryInterstitialAdListener, VideoFolderFragment.EntryInterstitialAdListener,
        CloseDrawerListener, BackgroundPlayServiceListener, VideoTupleVisibilityListener,
        OnMyActivityFragmentInteractionListener, BaseActivityParentCastListener,
        MyActivityFragment.OnMyActivityFragmentInteractionListener {

    /**
     * The notification-permission sheet. deferUntilDialogDismissed checks whether it is showing,
     * and onActivityResult dismisses it when the app settings screen returns with request code
     * 16061.
     */
    public BottomSheetDialog notificationPermissionDialog;
    /**
     * Created by startInAppUpdate. onActivityResult hands it every result before anything else,
     * and showNotificationPermissionSheet first asks it to hold the permission request as a
     * pending action.
     */
    public InAppUpdate inAppUpdate;
    /**
     * The exit sheet opened from onBackPressed. If a native ad arrives after the sheet is already
     * open, onExitNativeAdLoaded and fetchExitNativeAd push that ad into it.
     */
    public ExitBottomSheetNew exitBottomSheet;
    /**
     * The current contextual action mode. onSupportActionModeStarted sets it, and it is cleared
     * when the mode finishes or when dismissActionMode ends it before a tab switch.
     */
    public ActionMode actionMode;
    /**
     * Adapter of the now-playing queue sheet. showNowPlayingQueue creates it, and the sheet's
     * close button sets it and itemTouchHelper back to null, so the drag and list callbacks below
     * check for null.
     */
    public RecyclerListDragSwipeAdapter nowPlayingAdapter;
    /**
     * Backs the queue sheet. The old cursor is closed before a new one is created, so at most one
     * is open, and onDestroy closes the last one. removeItem and moveItem edit it only when it is
     * a NowPlayingCursor.
     */
    public Cursor nowPlayingCursor;
    public ItemTouchHelper itemTouchHelper;
    public BottomSheetDialog nowPlayingSheet;
    /**
     * Returned by MusicUtils.bindToService when playback is requested before the music service
     * exists. onDestroy uses it to unbind.
     */
    public MusicUtils.ServiceToken serviceToken;
    /**
     * The music now-playing bar's views are looked up in the UI step of setupBottomNavigation.
     * They are null until that step runs, so the code that updates them checks for null first.
     */
    public AppCompatImageButton playButton;
    public TextView trackTitleView;
    public TextView queueCountView;
    public ImageView albumArtView;
    public LinearLayout toolbarIconLayout;
    /**
     * The last sliding player created by openSlidePlayer. onBackPressed reads its lyrics edit
     * views to leave edit mode before doing anything else.
     */
    public SlidePlayerFragment slidePlayerFragment;
    /**
     * Container of the music now-playing bar. checkPlaybackServicesRunning and onBackPressed make
     * it visible, and hideNowPlayingBar hides it.
     */
    public View nowPlayingView;
    public Toolbar toolbar;
    /**
     * Set by openVideoFolders, so that checkMediaPermission can refresh its tabs after media
     * access is granted.
     */
    public VideoFolderFragmentNew videoFolderFragment;
    /**
     * Set in onCreate from the COMING_FROM_MUSIC_NOTIFICATION extra. When it is set and FROM_MUSIC
     * is absent, setupBottomNavigation opens the music library behind the entry ad instead of the
     * video folders.
     */
    public boolean openedFromMusicNotification;
    public BottomNavigationView bottomNavigation;
    /**
     * The saved queue delivered through onModelFetched. A non-null value lets onBackPressed and
     * checkPlaybackServicesRunning treat music as present even when MusicUtils.sService is null.
     */
    public NowPlayingQueueModel nowPlayingQueue;
    /**
     * Views of the background-video now-playing bar. initNowPlayingViews looks them up, and
     * onVideoChanged and the playback callbacks from the video service update them.
     */
    public LinearLayout videoNowPlayingLayout;
    public AppCompatImageButton videoPlayIcon;
    public TextView videoTitle;
    public TextView videoDuration;
    public RoundCornerImageView videoImage;
    /**
     * The bound video playback service. backgroundServiceConnection sets it and onStop resets it
     * to null, so every use checks for null first.
     */
    public CommonBackgroundPlayService backgroundService;
    /**
     * Subtracted from the side-menu codes in selectSideMenuItem. With the default of 0, code 7
     * opens music, 8 opens music folders, 13 opens themes and 17 opens settings.
     */
    public int menuOffset = 0;
    /**
     * Code of the last screen opened: 1 at start, 2 for video folders, 3 for all videos, 7 for the
     * music library, 8 for music folders and 10 for the more page. selectSideMenuItem compares new
     * requests against it, and selectBottomTabFromState turns it into a checked tab.
     */
    public int selectedNavItem = 0;
    /**
     * Set while waiting for the music service to bind. onServiceConnected and onModelFetched
     * start playback when it is set.
     */
    public boolean pendingMusicPlay = false;
    /**
     * TRUE once an exit native ad is held in exitNativeAd, and FALSE after a load fails.
     * onBackPressed needs both this and a non-null ad before it shows an exit sheet.
     */
    public Boolean adLoaded = Boolean.FALSE;
    /**
     * Stops rapid taps from opening the downloader twice. The downloader branch of
     * selectSideMenuItem sets it, and openDownloader clears it once the screen has launched.
     */
    public boolean downloaderOpening = false;
    /**
     * Copy of the MUSIC_LOCK_WIDGET preference. The screen-off receiver is registered only when
     * this is true, and onDestroy unregisters it under the same condition.
     */
    public boolean lockScreenEnabled = false;
    /**
     * Remote switch read in setupBottomNavigation. When it is false, no exit ad is fetched and the
     * home back press uses only the double-press exit.
     */
    public boolean showInterstitialAds = true;
    public NativeAd exitNativeAd = null;
    /**
     * Set once a storage denial has come without a rationale after an earlier recorded denial. The
     * allow and settings buttons then open the app's system settings page instead of asking again.
     */
    public boolean permissionPermanentlyDenied = false;
    /**
     * openMyActivity moves the bottom selection to the photos tab, by way of code 10, only while
     * this is true.
     */
    public boolean myActivityPending = false;
    /**
     * Inputs for showPremiumIfEligible. oneTimeShown mirrors the "one-time" preference, so the
     * premium screen opens at most once per install.
     */
    public boolean showPremiumOffer = false;
    public boolean oneTimeShown = false;
    /**
     * Working value for the dark-mode sheet. It holds the negation of the NIGHT_MODE preference,
     * so it is true while the light option is selected, and saving writes its negation back to
     * NIGHT_MODE.
     */
    public boolean nightMode = false;
    /**
     * Read from the MUSIC_DEEPLINK extra. When it is set, leaving the sliding player pops the back
     * stack straight away instead of going through showExitInterstitial.
     */
    public boolean musicDeepLink = false;
    /**
     * Read only while interstitials are enabled. It selects the newer exit sheet and enables the
     * ltoMode 1 offer-dialog path in onBackPressed and loadExitAdIfEnabled.
     */
    public boolean exitAdEnabled = false;
    /**
     * In ltoMode 1, the first home back press shows the offer dialog and sets this flag, and the
     * next press finishes the activity.
     */
    public boolean ltoDialogShown = false;
    /**
     * Actions queued by deferUntilDialogDismissed while the notification sheet is open.
     * runPendingActions drains them when the sheet is dismissed.
     */
    public final ArrayList<Runnable> pendingRunnables = new ArrayList<>();

    /**
     * Starts the lock-screen activity when the screen turns off while the music service is playing
     * and the lock widget is enabled. registerScreenOffReceiver registers it only when that
     * preference is on.
     */
    public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                MediaPlaybackService service = MusicUtils.sService;
                if (service != null && service.isPlaying() && lockScreenEnabled) {
                    Intent lockIntent = new Intent(context, LockScreenActivity.class);
                    startActivity(lockIntent);
                }
            }
        }
    };

    /**
     * Milliseconds that selectSideMenuItem waits before it opens the chosen screen.
     */
    public final int defaultDelay = 300;

    // Set by the first back press on the home screen; a second press within the delay exits.
    public boolean doubleBackToExitPressedOnce;

    /**
     * Receives the binder of the video playback service bound in onStart and
     * bindBackgroundService. It publishes the service through the companion holder and registers
     * this activity for the service's play, pause, change and completion callbacks.
     */
    public ServiceConnection backgroundServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CommonBackgroundPlayService.LocalBinder mBinder = (CommonBackgroundPlayService.LocalBinder) service;
            backgroundService = mBinder.getService();
            if (backgroundService != null) {
                CommonBackgroundPlayService.Companion.setService(backgroundService);
                backgroundService.setServiceListener(BaseActivity.this);
            }
        }

        // Nothing is reset here. onStop is where backgroundService goes back to null.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Attached to the music bar's play button. It toggles music playback, then releases the shared
     * video player, cancels the video notification, stops the video service and hides the video
     * bar, so background video does not keep running beside the music. Any exception is dropped.
     */
    public View.OnClickListener stopServiceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                toggleMusicPlayback();
                CommonServiceUtils.INSTANCE.cancelNotification(getApplicationContext());
                ExoPlayerSingleton.INSTANCE.releasePlayer();
                Intent intent = new Intent(BaseActivity.this, CommonBackgroundPlayService.class);
                stopService(intent);
                videoNowPlayingLayout.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Attached to the music bar's next button and active only while the music service is bound. It
     * stops background video the same way as the play button, then advances the music queue and
     * refreshes the bar.
     */
    public View.OnClickListener stopMusicListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (MusicUtils.sService != null) {
                try {
                    CommonServiceUtils.INSTANCE.cancelNotification(getApplicationContext());
                    ExoPlayerSingleton.INSTANCE.releasePlayer();
                    Intent intent = new Intent(BaseActivity.this, CommonBackgroundPlayService.class);
                    stopService(intent);
                    videoNowPlayingLayout.setVisibility(View.GONE);
                    MusicUtils.sService.gotoNext(true);
                    updateMusicNowPlaying();
                } catch (Exception ignored) {
                }
            }
        }
    };

    /**
     * Registered in onStart for the two music broadcasts. A track change only refreshes the bar. A
     * play-state change first hides the video bar and then refreshes, so the music bar takes the
     * place of the video bar.
     */
    public BroadcastReceiver metaChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.android.music.metachanged")) {
                updateMusicNowPlaying();
                return;
            }
            if (action.equals("com.android.music.playstatechanged")) {
                if (videoNowPlayingLayout != null) {
                    videoNowPlayingLayout.setVisibility(View.GONE);
                }
                updateMusicNowPlaying();
            }
        }
    };

    /**
     * Rebuilds the music bar from the bound service: queue count, title and album art, then shows
     * or hides the bar based on the queue position. The position is shifted by one, so a service
     * position of 0 becomes 1 and keeps the bar, while -1 becomes 0 and hides it. The track list
     * refreshes even when no service is bound.
     */
    private void updateMusicNowPlaying() {
        MediaPlaybackService service = MusicUtils.sService;
        if (service != null) {
            int queuePosition = service.getQueuePosition() + 1;
            if (MusicUtils.sService.getQueue() != null) {
                if (queueCountView != null) {
                    queueCountView.setVisibility(View.VISIBLE);
                    if (videoNowPlayingLayout != null) {
                        // A paused or stopped video gives up its bar in favour of the music bar. A
                        // null isPlaying value leaves the video bar as it is.
                        if (backgroundService != null && backgroundService.isPlaying() != null && !backgroundService.isPlaying()) {
                            videoNowPlayingLayout.setVisibility(View.GONE);
                        }
                    }
                    queueCountView.setText(MusicUtils.sService.getQueueCountText());
                }
            }
            if (trackTitleView != null) {
                // Concatenating with an empty string turns a null track name into the text "null"
                // instead of throwing.
                trackTitleView.setText("" + MusicUtils.sService.getTrackName());
            }
            long albumId = MusicUtils.sService.getAlbumId();
            MusicUtils.setAlbumArt(this, albumArtView, albumId);
            if (queuePosition > 0) {
                updatePlayButton();
                refreshMusicBar();
            } else {
                hideNowPlayingBar();
            }
        }
        refreshTrackFragment();
    }

    /**
     * Reads the saved status-folder URI off the main thread. If a URI exists, the status saver
     * screen opens. Otherwise the folder sheet is shown, and its pick returns through
     * STATUS_FOLDER_REQUEST_CODE in onActivityResult, which stores the URI and calls this method
     * again.
     */
    private void openStatusSaver() {
        new CoroutineThread() {
            String whatsAppUri;

            @Override
            public void doInBackground() {
                whatsAppUri = AppThemePrefrences.getString(BaseActivity.this, "WHATS_APP_URI", null);
            }

            @Override
            public void onPostExecute() {
                if (whatsAppUri != null) {
                    Intent intent = new Intent(BaseActivity.this, StatusSaverScreen.class);
                    startActivity(intent);
                    return;
                }
                AllowFolderBottomSheet.Companion.show(BaseActivity.this, false, false, null);
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Pauses or resumes a bound music service and updates the play icon. Without a service it sets
     * pendingMusicPlay and binds, and onServiceConnected then starts the queue and opens the
     * player. A failure shows the exception message in a long toast.
     */
    private void toggleMusicPlayback() {
        try {
            MediaPlaybackService service = MusicUtils.sService;
            if (service != null) {
                if (service.isPlaying()) {
                    MusicUtils.sService.pause();
                } else {
                    MusicUtils.sService.play();
                }
                updatePlayButton();
                return;
            }
            pendingMusicPlay = true;
            serviceToken = MusicUtils.bindToService(this, this);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records the first storage denial. checkMediaPermission and onRequestPermissionsResult treat
     * a later denial without a rationale as permanent only once this flag is set.
     */
    private void markFirstTimeDenied() {
        AppThemePrefrences.putBoolean(this, "first_time_denied", true);
    }

    /**
     * Hands music over to a new cast session. The view callback pops the sliding player if it is
     * on top and hides the local music bar, and the dialog callback does nothing.
     */
    @Override
    public void onCastSessionStarted(CastSession session) {
        MusicUtils.handleCastSession(this, v -> {
            if (getCurrentFragment() instanceof SlidePlayerFragment) {
                onBackPressed();
            }
            hideNowPlayingBar();
        }, session, dialog -> {
        });
    }

    /**
     * A cast session that is already connected when the hub starts takes over the music as a new
     * session would.
     */
    public final void handleMusicCast() {
        if (mCastSession != null && mCastSession.isConnected()) {
            onCastSessionStarted(mCastSession);
        }
    }

    /**
     * Reads the night flag off the main thread, then puts the equalizer on the back stack under
     * "eqalizer_fragment" and hides the bottom bar and toolbar icons. The back arrow is white or
     * black to contrast with the theme. While the equalizer is on top, onBackPressed keeps the
     * music bar and bottom bar hidden.
     */
    public void showEqualizerFragment() {
        new CoroutineThread() {
            boolean isNightTheme;

            @Override
            public void doInBackground() {
                isNightTheme = ThemeUtils.isNightMode(BaseActivity.this);
            }

            @Override
            public void onPostExecute() {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                AudioEqualizerFragment equalizerFragment = AudioEqualizerFragment.newInstance();
                transaction.replace(com.ixrovel.music.videoplayer.R.id.container, equalizerFragment, "eqalizer_fragment").addToBackStack("eqalizer_fragment");
                transaction.commitAllowingStateLoss();
                getSupportActionBar().setTitle(getString(com.ixrovel.themelibrary.R.string.equalizer));
                bottomNavigation.setVisibility(View.GONE);
                applyToolbarColor();
                if (isNightTheme) {
                    toolbar.setNavigationIcon(com.ixrovel.themelibrary.R.drawable.ic_arrow_back_white_24dp);
                } else {
                    toolbar.setNavigationIcon(com.ixrovel.themelibrary.R.drawable.baseline_arrow_back_black_24dp);
                }
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                if (toolbarIconLayout != null) {
                    toolbarIconLayout.setVisibility(View.GONE);
                }
                // Both system bars are first set to transparent. On API 35 and above,
                // applyStatusBarColor then overrides the status bar with the theme's
                // colorPrimaryDark.
                setSystemBarColors(com.ixrovel.music.videoplayer.R.color.transparent, com.ixrovel.music.videoplayer.R.color.transparent);
                applyStatusBarColor();
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Unchecks the current selection before checking the new item, so only one item shows as
     * checked. An id that is not in the menu leaves nothing checked.
     */
    public final void selectBottomNavItem(int menuItem) {
        bottomNavigation.getMenu().findItem(bottomNavigation.getSelectedItemId()).setChecked(false);
        MenuItem item = bottomNavigation.getMenu().findItem(menuItem);
        if (item != null) {
            item.setChecked(true);
        }
    }

    /**
     * Decides what the current media permission state means after a request. Full or partial media
     * access, or the legacy storage permission, refreshes the video folder tabs. With nothing
     * granted, the rationale state and the recorded first denial decide whether the permission
     * counts as permanently denied.
     */
    public void checkMediaPermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and later, full video access counts as granted and clears
        // first_time_denied.
        if (sdkInt >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
            if (videoFolderFragment != null) {
                videoFolderFragment.refreshHomeTabs();
            }
            AppThemePrefrences.putBoolean(this, "first_time_denied", false);
            return;
        }
        // Partial photo and video access on API 34 also refreshes the tabs, but it leaves
        // first_time_denied unchanged.
        if (sdkInt >= 34 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            if (videoFolderFragment != null) {
                videoFolderFragment.refreshHomeTabs();
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (videoFolderFragment != null) {
                videoFolderFragment.refreshHomeTabs();
            }
        } else {
            // A state where a rationale can still be shown marks the first denial. A later call
            // with no rationale and a recorded first denial means the user chose "don't ask
            // again". Example: the first denial leaves rationale true and sets first_time_denied;
            // the next denial makes rationale false, so the permission is marked permanent and
            // do_not_ask is stored.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())) {
                markFirstTimeDenied();
                return;
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())
                    && AppThemePrefrences.getBoolean(this, "first_time_denied", false)) {
                permissionPermanentlyDenied = true;
                AppThemePrefrences.putBoolean(getApplicationContext(), "do_not_ask", true);
            }
        }
    }

    /**
     * Reads the external storage path off the main thread, then replaces the container with a new
     * VideoFolderFragmentNew, keeps it in videoFolderFragment and records screen code 2.
     * Exceptions from scheduling are logged with the "FOLDER SCREEN EXC" message.
     */
    public final void openVideoFolders(final boolean isUserClicked) {
        try {
            new CoroutineThread() {
                String externalPath;

                @Override
                public void doInBackground() {
                    File externalStorage = Environment.getExternalStorageDirectory();
                    if (externalStorage != null) {
                        externalPath = externalStorage.getPath();
                    }
                }

                @Override
                public void onPostExecute() {
                    try {
                        // The activity may finish while the path is being read, so the transaction
                        // is skipped in that case.
                        if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // externalPath stays null if getExternalStorageDirectory returned
                            // null, and the fragment then receives null as its path.
                            videoFolderFragment = VideoFolderFragmentNew.newInstance(1, externalPath, "", null, true, "SideMenu");
                            transaction.replace(com.ixrovel.music.videoplayer.R.id.container, videoFolderFragment, "Folder");
                            transaction.commitAllowingStateLoss();
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setTitle(com.ixrovel.themelibrary.R.string.video_folder);
                            }
                            setSelectedNavItem(2);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("FOLDER SCREEN EXC", e));
        }
    }

    /**
     * Finds the track list to reload. It uses the pager adapter's cached TrackFragment first.
     * Failing that, it asks the adapter for the page at index 0 when that page is current, or it
     * refreshes a TrackFragment placed directly in the container. Other screens are left alone.
     */
    public final void refreshTrackFragment() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof TabFragment) {
            TabFragment tabFragment = (TabFragment) fragment;
            AppSectionsPagerAdapter pagerAdapter = tabFragment.pagerAdapter;
            if (pagerAdapter != null) {
                TrackFragment trackFragment = pagerAdapter.trackFragment;
                if (trackFragment != null) {
                    trackFragment.refreshList();
                    return;
                }
                ViewPager viewPager = tabFragment.viewPager;
                if (viewPager != null) {
                    int index = viewPager.getCurrentItem();
                    if (index == 0) {
                        Object item = tabFragment.pagerAdapter.instantiateItem(tabFragment.viewPager, index);
                        if (item instanceof TrackFragment) {
                            ((TrackFragment) item).refreshList();
                        }
                    }
                }
            }
        } else if (fragment instanceof TrackFragment) {
            ((TrackFragment) fragment).refreshList();
        }
    }

    /**
     * Reads two remote switches and their hour intervals off the main thread, converts the hours
     * to milliseconds, and schedules the matching periodic workers from the last recorded close
     * time. Example: 24 hours becomes 86,400,000 ms, and with LASTOPENTIME at T the first run is
     * set for T + 86,400,000.
     */
    public final void loadRemoteConfigs() {
        new CoroutineThread() {
            long lastShownTime;
            long ltoLastShownDuration;
            Boolean reviewFeatureWEnabled = Boolean.FALSE;
            Boolean iapReviewFeatureEnabled = Boolean.FALSE;
            long ltoWaitDuration = 12L;

            @Override
            public void doInBackground() {
                reviewFeatureWEnabled = RemotConfigUtils.isInactiveUserNotificationEnabled(BaseActivity.this);
                iapReviewFeatureEnabled = RemotConfigUtils.isStatusNotificationEnabled(BaseActivity.this);
                // onDestroy writes LASTOPENTIME. Before the first close it defaults to now, so the
                // first run falls one interval after this launch.
                lastShownTime = AppThemePrefrences.getLong(getApplicationContext(), "LASTOPENTIME", System.currentTimeMillis());
                ltoWaitDuration = RemotConfigUtils.getStatusNotificationHours(BaseActivity.this);
                ltoLastShownDuration = RemotConfigUtils.getInactiveUserNotificationHours(BaseActivity.this) * 3600000L;
                // The status interval is read in hours and converted in place, using the same
                // factor of 3,600,000 ms per hour as the inactive-user interval above.
                ltoWaitDuration *= 3600000L;
            }

            @Override
            public void onPostExecute() {
                if (reviewFeatureWEnabled) {
                    showInAppReviewAfterDelay(lastShownTime, ltoLastShownDuration);
                }
                if (iapReviewFeatureEnabled) {
                    showIapReviewAfterDelay(lastShownTime, ltoWaitDuration);
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Under scoped storage the hider needs a folder URI picked by the user. Until HIDER_URI is
     * saved, the folder sheet is shown, and its result returns through HIDER_FOLDER_REQUEST_CODE.
     * In every other case the private videos open directly.
     */
    public final void openVideoHider() {
        new CoroutineThread() {
            String hiderUri;
            boolean isPremium = false;

            @Override
            public void doInBackground() {
                isPremium = ThemeUtils.useScopedStorage(BaseActivity.this);
                hiderUri = AppThemePrefrences.getString(BaseActivity.this, "HIDER_URI", null);
            }

            @Override
            public void onPostExecute() {
                if (isPremium && hiderUri == null) {
                    AllowFolderBottomSheet.Companion.show(BaseActivity.this, true, false, null);
                    return;
                }
                openPrivateVideos();
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Creates the in-app update helper and starts its check. It is called from the background step
     * of showPremiumIfEligible.
     */
    public final void startInAppUpdate() {
        inAppUpdate = new InAppUpdate(this);
        inAppUpdate.checkForAppUpdate();
    }

    public final void openVideoFoldersDefault() {
        openVideoFolders(true);
    }

    public final void noOpAction() {
    }

    public void onSongsAdded(int count) {
    }

    /**
     * Runs only on API 35 and above. The status bar takes colorPrimaryDark only when that
     * attribute resolves to a color literal with non-zero alpha, so references, drawables and
     * fully transparent values leave the bar unchanged.
     */
    public final void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimaryDark, typedValue, true)) {
                    int type = typedValue.type;
                    if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT && Color.alpha(typedValue.data) != 0) {
                        SystemBarsCompat.setStatusBarColor(getWindow(), typedValue.data);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void openLegalPolicy() {
        startActivity(new Intent(this, LegalPolicyActivity.class));
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.zoom_in_activity, com.ixrovel.themelibrary.R.anim.scale_to_center);
    }

    @Override
    public void onVideosChanged() {
    }

    /**
     * Picks the private-video directory according to the scoped-storage flag, off the main thread.
     * It then opens the private video screen with that path and a localized title, using request
     * code 2001, which onActivityResult answers with the rate-us prompt.
     */
    public final void openPrivateVideos() {
        new CoroutineThread() {
            boolean isPremium;
            String privatePath;

            @Override
            public void doInBackground() {
                isPremium = ThemeUtils.useScopedStorage(BaseActivity.this);
                if (isPremium) {
                    privatePath = StorageUtils.getPrivateVideoStorageDirR().getPath();
                    return;
                }
                privatePath = StorageUtils.getPrivateVideoStorageDir(BaseActivity.this).getPath();
            }

            @Override
            public void onPostExecute() {
                // The screen opens only if the activity survived the background step.
                if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                    Intent videoIntent = new Intent(BaseActivity.this, PrivateVideoActivity.class);
                    if (isPremium) {
                        videoIntent.putExtra("Path", privatePath);
                    } else {
                        videoIntent.putExtra("Path", privatePath);
                    }
                    videoIntent.putExtra("Title", getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                    startActivityForResult(videoIntent, 2001);
                    FirebaseAnalyticsUtils.logEventWithParam(BaseActivity.this, "BTN_PrivateVideos", "Coming_From", "Home_Screen");
                    overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Opens Constants.MORE_APPS_URL in whatever activity handles ACTION_VIEW and logs the click.
     * If no handler exists, an error toast is shown instead.
     */
    public final void shareApp() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(Constants.MORE_APPS_URL));
            startActivity(i);
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "HAM_MORE_APPS", "MORE_APPS");
        } catch (Exception e) {
            Toasty.error(this, " This option can not open in your device").show();
        }
    }

    /**
     * Fetches an exit native ad for non-premium users when interstitials are enabled. If the
     * exit-ad switch is on and ltoMode is 1, nothing is fetched, which matches onBackPressed: in
     * that mode it shows the offer dialog instead of an exit sheet.
     */
    public final void loadExitAdIfEnabled() {
        if (!ThemeUtils.isPremiumUser(getApplicationContext()) && showInterstitialAds) {
            if (exitAdEnabled) {
                if (ThemeUtils.ltoMode != 1) {
                    fetchExitNativeAd();
                }
            } else {
                fetchExitNativeAd();
            }
        }
    }

    /**
     * Replaces the container with a new TabFragment that reports to this activity, and records
     * code 7. If an audio folder or sd-card detail screen is on top, the back stack is cleared
     * first so back cannot return into it. The bar and track list refresh 500 ms later, after the
     * asynchronous commit has had time to run.
     */
    public final void openMusicLibrary() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container);
        if (currentFragment instanceof AudioFolderFragment || currentFragment instanceof SdcardDetailScreenFragment) {
            clearBackStack();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TabFragment fragment = TabFragment.newInstance();
        fragment.interactionListener = this;
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, fragment);
        transaction.commitAllowingStateLoss();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(com.ixrovel.themelibrary.R.string.music_library);
        }
        setSelectedNavItem(7);
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                updateMusicNowPlaying();
            }
        }.runAfterLifecycleDelay(this, 500L);
    }

    /**
     * popBackStack is asynchronous, so the entry count does not shrink inside the loop and one pop
     * is queued for each entry. Failures are only logged.
     */
    public final void clearBackStack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            ExtensionKt.logMessage(e.getMessage());
        }
    }

    /**
     * Unlike the equalizer and the detail screens, this replacement is not added to the back
     * stack. Code 8 maps to the music tab in selectBottomTabFromState.
     */
    public final void openMusicFolders() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AudioFolderFragment audioFolderFragment = AudioFolderFragment.newInstance();
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, audioFolderFragment);
        transaction.commitAllowingStateLoss();
        getSupportActionBar().setTitle(com.ixrovel.themelibrary.R.string.music_folder);
        setSelectedNavItem(8);
        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "MUSIC_FOLDER", "MUSIC_PLAYER_SECTION");
    }

    /**
     * Called by the video playback service. The video bar then shows the play icon, so the next
     * tap resumes playback.
     */
    @Override
    public void onPlaybackPaused() {
        if (videoPlayIcon != null) {
            videoPlayIcon.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_play);
        }
    }

    public void closeNavigationDrawer() {
    }

    /**
     * Offers the loaded entry interstitial for the "bottom_music" section. The dismissal callback
     * clears suppressAppOpenAd and opens the music library on the UI thread.
     */
    public final void openMusicWithAd() {
        showLoadedEntryInterstitial(new InterstitialAdEventCallback() {
            private Unit runAfterDismiss() {
                openMusicLibrary();
                return null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.suppressAppOpenAd = false;
                UtilsKt.runOnUiThread(() -> runAfterDismiss());
            }
        }, this, "bottom_music", true);
    }

    public void selectDarkRadio(RadioButton lightRadio, RadioButton darkRadio) {
        lightRadio.setChecked(false);
        darkRadio.setChecked(true);
    }

    public final void openPlaylists() {
        FirebaseAnalyticsUtils.logEventWithParam(this, "BTN_Playlists", "Coming_From", "Side_Menu");
        startActivity(new Intent(this, PlaylistActivity.class));
    }

    /**
     * Runs a drawer action 250 ms later through a delay tied to the activity lifecycle. The
     * callback receives an empty Message, and its boolean result is ignored.
     * onNavigationItemSelected sends its on*Message handlers through here.
     */
    public final void postMessageDelayed(Handler.Callback callback) {
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                callback.handleMessage(new Message());
            }
        }.runAfterLifecycleDelay(this, 250L);
    }

    /**
     * Clears suppressAppOpenAd before launching settings with the zoom transition.
     */
    public final void openSettings() {
        ThemeUtils.suppressAppOpenAd = false;
        startActivity(new Intent(this, SettingsActivity.class));
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.zoom_in_activity, com.ixrovel.themelibrary.R.anim.scale_to_center);
    }

    @Override
    public void onItemCountChanged(int count) {
    }

    /**
     * Called by the video playback service. The video bar then shows the pause icon.
     */
    @Override
    public void onPlaybackStarted() {
        if (videoPlayIcon != null) {
            videoPlayIcon.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_pause);
        }
    }

    /**
     * Resets VD_INTERSTIAL_AD_COUNT to 0 on every creation. The remote lock-widget switch is
     * copied into MUSIC_LOCK_WIDGET only on the first run, which SET_LOCK_FLAG marks; after that
     * the stored value stands. Errors are dropped.
     */
    public final void initLockWidgetPrefs() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                try {
                    AppThemePrefrences.putInt(BaseActivity.this, "VD_INTERSTIAL_AD_COUNT", 0);
                    if (!AppPrefrences.getBooleanOrDefault(getApplicationContext(), "SET_LOCK_FLAG", false)) {
                        boolean isLockWidgetEnabled = RemotConfigUtils.isLockWidgetEnabled(getApplicationContext());
                        AppPrefrences.putBoolean(getApplicationContext(), "MUSIC_LOCK_WIDGET", isLockWidgetEnabled);
                        AppPrefrences.putBoolean(getApplicationContext(), "SET_LOCK_FLAG", true);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Starts dragging a queue row. Nothing happens if the sheet's close button has already dropped
     * the helper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Launches the downloader with request code 398 and the IS_FROM_HAM extra, then clears
     * downloaderOpening so a later tap can open it again.
     */
    public final void openDownloader() {
        ThemeUtils.suppressAppOpenAd = false;
        Intent i = new Intent(this, RocksDownloaderMainScreen.class);
        i.putExtra("IS_FROM_HAM", true);
        startActivityForResult(i, 398);
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
        downloaderOpening = false;
    }

    @Override
    public void onRatingDismissed() {
    }

    /**
     * A second press within two seconds exits, either by moving the task to the back when
     * ThemeUtils.moveToBackOnExit is set, or by finishing. The first press shows a snackbar,
     * falling back to a toast if that throws, and schedules the flag reset. Example: presses at 0
     * s and 1.5 s exit; presses at 0 s and 2.5 s only show the hint again.
     */
    public final void handleDoubleBackExit() {
        if (doubleBackToExitPressedOnce) {
            FirebaseAnalyticsUtils.logFirstActionClicked(this, "back_press", Boolean.FALSE, "non");
            if (ThemeUtils.moveToBackOnExit) {
                moveTaskToBack(true);
                return;
            }
            finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        try {
            ActivityKt.showSnackbar(this, getResources().getString(com.ixrovel.themelibrary.R.string.press_again_to_exit), 0);
        } catch (Exception e) {
            ActivityKt.showToast(this, getResources().getString(com.ixrovel.themelibrary.R.string.press_again_to_exit), 0);
        }
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                doubleBackToExitPressedOnce = false;
            }
        }.runAfterLifecycleDelay(this, 2000L);
    }

    public final void openVideoHiderFromMenu() {
        openVideoHider();
    }

    /**
     * The EasyPermissions settings dialog appears only when at least one denied permission is
     * permanently denied. Other denials do nothing here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms != null && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Stores the early remote flag in ThemeUtils off the main thread. Nothing happens afterwards.
     */
    public final void loadRemoteFlags() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                ThemeUtils.earlyRemoteFlag = RemotConfigUtils.getEarlyRemoteFlag(BaseActivity.this);
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Reads the external storage path off the main thread, then opens the full video list with it,
     * records code 3, sets the title and hides the music bar.
     */
    public final void openAllVideos() {
        new CoroutineThread() {
            String externalPath = null;

            @Override
            public void doInBackground() {
                externalPath = Environment.getExternalStorageDirectory().getPath();
            }

            @Override
            public void onPostExecute() {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                VideoListFragment videoListFragment = VideoListFragment.newInstance(1, externalPath, "", null, true, "SideMenu");
                transaction.replace(com.ixrovel.music.videoplayer.R.id.container, videoListFragment, "video");
                transaction.commitAllowingStateLoss();
                setSelectedNavItem(3);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(com.ixrovel.themelibrary.R.string.ham_all_video);
                }
                hideNowPlayingBar();
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * The toolbar is hidden once lyrics are shown.
     */
    @Override
    public void onLyricsReady() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the open contextual mode before a tab switch. An exception from finish is ignored, and
     * the field is cleared either way.
     */
    public final void dismissActionMode() {
        ActionMode mode = actionMode;
        if (mode != null) {
            try {
                mode.finish();
            } catch (Exception ignored) {
            }
            actionMode = null;
        }
    }

    /**
     * Reads the lock-widget preference, the premium-on-start switch and the one-time flag off the
     * main thread, and starts the in-app update check. On the main thread the premium screen opens
     * only when the switch is on, the device is online, the screen has not been shown before and
     * the user is not premium; the one-time flag is then stored.
     */
    public final void showPremiumIfEligible() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                lockScreenEnabled = AppPrefrences.getBooleanOrDefault(getApplicationContext(), "MUSIC_LOCK_WIDGET", false);
                showPremiumOffer = RemotConfigUtils.isPremiumOnStartEnabled(BaseActivity.this);
                oneTimeShown = AppThemePrefrences.getBoolean(BaseActivity.this, "one-time", false);
                startInAppUpdate();
            }

            @Override
            public void onPostExecute() {
                if (showPremiumOffer && ThemeUtils.isInternetAvailable() && !oneTimeShown
                        && !ThemeUtils.isPremiumUser(BaseActivity.this)) {
                    openPremiumScreen();
                    AppThemePrefrences.putBoolean(BaseActivity.this, "one-time", true);
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Fills the video bar from the service's current video. If the music library is on top the
     * video bar is not made visible; on any other screen it appears and the music bar is hidden. A
     * null video hides the bar.
     */
    @Override
    public void onVideoChanged(VideoFileInfo videoFileInfo) {
        try {
            if (videoFileInfo != null) {
                if (!(getCurrentFragment() instanceof TabFragment)) {
                    videoNowPlayingLayout.setVisibility(View.VISIBLE);
                    hideNowPlayingBar();
                }
                // The duration label appears only when the detailed duration text is non-empty.
                if (!TextUtils.isEmpty(videoFileInfo.getFile_duration_inDetail())) {
                    videoDuration.setVisibility(View.VISIBLE);
                    videoDuration.setText("Duration : " + videoFileInfo.getFile_duration_inDetail());
                } else {
                    videoDuration.setVisibility(View.GONE);
                }
                Glide.with(this).load(videoFileInfo.file_path).error(com.ixrovel.themelibrary.R.drawable.video_placeholder).into(videoImage);
                videoTitle.setText(videoFileInfo.file_name);
                // The play icon is set one second later from the service's isPlaying value, which
                // gives playback time to change state. If the service is gone or its state is
                // null, the icon is left as it is.
                new DelayUtils() {
                    @Override
                    public void onDelayElapsed() {
                        if (backgroundService != null && backgroundService.isPlaying() != null) {
                            if (backgroundService.isPlaying()) {
                                videoPlayIcon.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_pause);
                                return;
                            }
                            videoPlayIcon.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_play);
                        }
                    }
                }.runAfterLifecycleDelay(this, 1000L);
                return;
            }
            videoNowPlayingLayout.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Used by showExitInterstitial for the preloaded ad. After dismissal, suppressAppOpenAd is
     * cleared and exitPlayerScreen runs on the UI thread.
     */
    public final InterstitialAdEventCallback createExitAdCallback() {
        return new InterstitialAdEventCallback() {
            private Unit runAfterDismiss() {
                exitPlayerScreen();
                return null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.suppressAppOpenAd = false;
                UtilsKt.runOnUiThread(() -> runAfterDismiss());
            }
        };
    }

    /**
     * Runs two checks off the main thread: isNetwork stores ThemeUtils.isBillingSupported and
     * isPurchased stores internet availability. A QueryPurchaseAsyTask with this activity as its
     * listener is created only when both are true, and any error is dropped.
     */
    public final void queryPurchases() {
        new CoroutineThread() {
            boolean isPurchased = false;
            boolean isNetwork = false;

            @Override
            public void doInBackground() {
                isNetwork = ThemeUtils.isBillingSupported(BaseActivity.this);
                isPurchased = ThemeUtils.isInternetAvailable();
            }

            @Override
            public void onPostExecute() {
                if (isNetwork) {
                    try {
                        if (isPurchased) {
                            new QueryPurchaseAsyTask(BaseActivity.this, BaseActivity.this, false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Returns the id of the first checked menu item, or 0 when none is checked.
     */
    public final int getCheckedMenuItemId(BottomNavigationView view) {
        Menu menu = view.getMenu();
        for (int i = 0; i < view.getMenu().size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                return item.getItemId();
            }
        }
        return 0;
    }

    /**
     * After 200 ms this instance finishes and a fresh one starts with CLEAR_TOP and CLEAR_TASK,
     * fading between the two. Theme results and ThemeUtils.restartRequestCode results restart
     * through here.
     */
    public void restartActivityDelayed() {
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                finish();
                Intent intent = new Intent(BaseActivity.this, BaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
            }
        }.runAfterLifecycleDelay(this, 200L);
    }

    /**
     * Opens an sd-card folder's detail screen on the back stack under "sdcard_fragment", with the
     * folder title in the action bar.
     */
    @Override
    public void onFolderSelected(String title, String path) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SdcardDetailScreenFragment fragment = SdcardDetailScreenFragment.newInstance(path, title);
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "Folder_Details_fragment").addToBackStack("sdcard_fragment");
        transaction.commitAllowingStateLoss();
        getSupportActionBar().setTitle(title);
    }

    /**
     * Looks up the current cast session. If its current item's metadata reports media type 4, the
     * cast mini-controller stub is hidden; any missing link in that chain leaves the stub as it
     * is. onStart calls this before it may inflate the stub.
     */
    public final void hideCastMiniController() {
        CastSession mCastSession = null;
        try {
            mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        } catch (Exception ignored) {
        }
        if (mCastSession != null) {
            try {
                RemoteMediaClient remote = mCastSession.getRemoteMediaClient();
                if (remote != null && remote.getCurrentItem() != null
                        && remote.getCurrentItem().getMedia() != null
                        && remote.getCurrentItem().getMedia().getMetadata() != null
                        && remote.getCurrentItem().getMedia().getMetadata().getMediaType() == 4) {
                    ViewStub castView = findViewById(com.ixrovel.music.videoplayer.R.id.cast_minicontroller);
                    if (castView != null) {
                        castView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts a new instance at once, without finishing this one. The dark-mode sheet restarts
     * through here after saving.
     */
    public void restartActivity() {
        Intent intent = new Intent(this, BaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onPlaybackStopped() {
    }

    /**
     * The music bar is hidden only when it is currently visible.
     */
    public final void hideNowPlayingBar() {
        if (nowPlayingView != null && nowPlayingView.getVisibility() == View.VISIBLE) {
            nowPlayingView.setVisibility(View.GONE);
        }
    }

    /**
     * When the notification sheet is showing, the action is queued and true is returned. When
     * false is returned, the caller must run the action itself.
     */
    public boolean deferUntilDialogDismissed(Runnable action) {
        Dialog dialog = notificationPermissionDialog;
        if (dialog != null && dialog.isShowing()) {
            pendingRunnables.add(action);
            return true;
        }
        return false;
    }

    /**
     * Clears the toolbar title while edit mode is active.
     */
    @Override
    public void onEditModeChanged() {
        if (toolbar != null) {
            toolbar.setTitle("");
        }
    }

    /**
     * Hides the bottom bar if it has been looked up. showBottomNav restores it.
     */
    public final void hideBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules InActiveUserWorker as unique periodic work. The UPDATE policy changes the existing
     * request instead of adding a second worker, so each launch moves the next run to lastOpenTime
     * + interval. Throwable is caught, so scheduling errors do not reach the caller.
     */
    public final void showInAppReviewAfterDelay(long lastOpenTime, long interval) {
        try {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(InActiveUserWorker.class, interval,
                    TimeUnit.MILLISECONDS).setNextScheduleTimeOverride(lastOpenTime + interval).build();
            WorkManager.getInstance(this)
                    .enqueueUniquePeriodicWork("InActiveUserWorker", ExistingPeriodicWorkPolicy.UPDATE, request);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Binds the video bar's views and handlers, so it has to run after setContentView. Tapping the
     * bar reopens the full player in a new task at the service's position and playlist index. The
     * play, pause and cancel buttons update the icon and also send an action to the service
     * through startServiceCompat. The method ends by syncing the bar with a running service.
     */
    public final void initNowPlayingViews() {
        videoNowPlayingLayout = findViewById(com.ixrovel.themelibrary.R.id.video_nowplaying);
        videoImage = findViewById(com.ixrovel.themelibrary.R.id.video_image);
        videoTitle = findViewById(com.ixrovel.music.videoplayer.R.id.video_title);
        videoDuration = findViewById(com.ixrovel.themelibrary.R.id.video_duration);
        AppCompatImageButton videoPrev = findViewById(com.ixrovel.themelibrary.R.id.video_prev);
        videoPlayIcon = findViewById(com.ixrovel.themelibrary.R.id.video_play_icon);
        AppCompatImageButton videoNext = findViewById(com.ixrovel.themelibrary.R.id.video_next);
        AppCompatImageButton cancelButton = findViewById(com.ixrovel.music.videoplayer.R.id.cancel);
        try {
            ExtensionKt.enableMarquee(videoTitle, videoDuration);
        } catch (Exception ignored) {
        }
        // Registers this activity for the sleep timer's callbacks. onDestroy removes the listener.
        SleepTimerVideoForCommon.INSTANCE.setListener(this);
        videoNowPlayingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent mIntent = new Intent(BaseActivity.this, CommonPlayerMainActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("COMMING_FROM", true);
                    // The player resumes from the service's position, playlist index and private
                    // flag only when a service is bound; otherwise it opens without them.
                    if (backgroundService != null) {
                        mIntent.putExtra("CURRENTDURATION", backgroundService.getPosition());
                        mIntent.putExtra("CURRENTPOSTION", backgroundService.getCurrentPlaylistIndex());
                        mIntent.putExtra("COMMING_FROM_PRIVATE", backgroundService.isFromPrivate());
                    }
                    startActivity(mIntent);
                } catch (Exception ignored) {
                }
            }
        });
        videoPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while no service is bound or its playing state is null.
                if (backgroundService != null && backgroundService.isPlaying() != null) {
                    if (backgroundService.isPlaying()) {
                        backgroundService.pausePlayback();
                        videoPlayIcon.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_play);
                        Intent playIntent = new Intent(BaseActivity.this, CommonBackgroundPlayService.class);
                        playIntent.setAction("action_pause");
                        ThemeUtils.startServiceCompat(playIntent, BaseActivity.this);
                        return;
                    }
                    backgroundService.resumePlayback();
                    videoPlayIcon.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_pause);
                    Intent playIntent = new Intent(BaseActivity.this, CommonBackgroundPlayService.class);
                    playIntent.setAction("action_play");
                    ThemeUtils.startServiceCompat(playIntent, BaseActivity.this);
                }
            }
        });
        videoPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundService != null) {
                    backgroundService.skipToPrevious();
                }
            }
        });
        videoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundService != null) {
                    backgroundService.skipToNext();
                }
            }
        });
        // Sends action_stop to the service instead of calling it directly, so this works even when
        // no binding exists.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(BaseActivity.this, CommonBackgroundPlayService.class);
                    intent.setAction("action_stop");
                    ThemeUtils.startServiceCompat(intent, BaseActivity.this);
                    if (videoNowPlayingLayout != null) {
                        videoNowPlayingLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        refreshNowPlayingState();
    }

    /**
     * Uses the same scheduling as showInAppReviewAfterDelay, but for InActiveUserWorkerForStatus
     * under its own unique name, so the two workers are updated independently. Only Exception is
     * caught here.
     */
    public final void showIapReviewAfterDelay(long lastOpenTime, long interval) {
        try {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(InActiveUserWorkerForStatus.class, interval,
                    TimeUnit.MILLISECONDS).setNextScheduleTimeOverride(lastOpenTime + interval).build();
            WorkManager.getInstance(this)
                    .enqueueUniquePeriodicWork("InActiveUserWorkerForStatus", ExistingPeriodicWorkPolicy.UPDATE, request);
        } catch (Exception ignored) {
        }
    }

    /**
     * Once the permission is marked permanently denied, the app's system settings open with
     * request code 16061. Otherwise the storage permission is requested again.
     */
    @Override
    public void onShowPermissionAllow() {
        if (permissionPermanentlyDenied) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 16061);
            } catch (Exception ignored) {
            }
            return;
        }
        ThemeUtils.requestStoragePermission(this);
    }

    /**
     * Reads the lock-widget preference and registers the screen-off receiver only if it is
     * enabled, which is the same condition onDestroy uses to unregister. Failures are ignored.
     */
    public final void registerScreenOffReceiver() {
        try {
            lockScreenEnabled = AppPrefrences.getBooleanOrDefault(getApplicationContext(), "MUSIC_LOCK_WIDGET", false);
            if (lockScreenEnabled) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                BroadcastUtils.INSTANCE.registerReceiverCompat(this, screenOffReceiver, filter);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps screen codes to tabs: 2 and 3 select video folders, 7 and 8 select music, and 9 and 10
     * select photos. Any other code, including the starting 1, leaves the selection unchanged.
     */
    public final void selectBottomTabFromState() {
        int item = selectedNavItem;
        if (item == 2 || item == 3) {
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_video_folders);
        } else if (item == 7 || item == 8) {
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_music);
        } else if (item == 9 || item == 10) {
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_photos);
        }
    }

    /**
     * A completed purchase drops every cached native and transition ad and restarts the activity
     * in a fresh task, so ad slots are rebuilt for a premium user. A failed purchase shows a toast
     * only when showMessage asks for one.
     */
    @Override
    public void onPurchased(boolean isPurchased, boolean showMessage) {
        if (isPurchased) {
            if (ThemeUtils.isActivityAlive(this)) {
                AdLoadedDataHolder.setNativeAd(null);
                NativeAdSingleton.setNativeAd(null);
                MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null, null);
                Intent mStartActivity = new Intent(this, BaseActivity.class);
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
                overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.scaleup);
            }
        } else if (showMessage) {
            Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.process_successfull_but_not_tried_premium), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the banner, theme, interstitial and promo settings off the main thread. On the main
     * thread it wires the bottom bar and the music bar, loads ads, and then routes to the first
     * screen using the launch intent. It is called again after permission grants, so the menu and
     * the back-stack listener are added only on the first call.
     */
    public final void setupBottomNavigation() {
        new CoroutineThread() {
            boolean isNightTheme;
            int themeIndex;
            long bannerAdType;

            @Override
            public void doInBackground() {
                try {
                    mBannerAdmobUnitId = RemotConfigUtils.getBannerAdUnitId(BaseActivity.this);
                    bannerAdType = RemotConfigUtils.getBannerAdType(getApplicationContext());
                    isNightTheme = ThemeUtils.isNightMode(getApplicationContext());
                    themeIndex = ThemeUtils.getThemeIndex(getApplicationContext());
                    ThemeUtils.homeRemoteFlag = RemotConfigUtils.getHomeRemoteFlag(getApplicationContext());
                    showInterstitialAds = RemotConfigUtils.isInterstitialEnabled(getApplicationContext());
                    // The exit-ad switch is read only while interstitials are enabled. Otherwise
                    // it keeps its previous value.
                    if (showInterstitialAds) {
                        exitAdEnabled = RemotConfigUtils.isExitAdEnabled(getApplicationContext());
                    }
                    // On API 29 and above, each promo filter that is non-empty and not "ALL"
                    // (compared case-insensitively) is added. An empty value or "ALL" adds
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String appFilter = RemotConfigUtils.getPromoAppFilter(getApplicationContext());
                        String gameFilter = RemotConfigUtils.getPromoGameFilter(getApplicationContext());
                        if (!TextUtils.isEmpty(appFilter) && !appFilter.equalsIgnoreCase("ALL")) {
                            com.ixrovel.themelibrary.crosspromotion.UtilsKt.addPromoFilter(appFilter);
                        }
                        if (!TextUtils.isEmpty(gameFilter) && !gameFilter.equalsIgnoreCase("ALL")) {
                            com.ixrovel.themelibrary.crosspromotion.UtilsKt.addPromoFilter(gameFilter);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                // Everything below touches views, so it is skipped if the activity died during the
                // background step.
                if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                    bottomNavigation = findViewById(com.ixrovel.music.videoplayer.R.id.bottom_nav);
                    // An empty menu means this is the first setup. It is checked before inflating,
                    // and the back-stack listener below also depends on it.
                    boolean firstSetup = bottomNavigation.getMenu().size() == 0;
                    bottomNavigation.setItemIconTintList(null);
                    if (firstSetup) {
                        bottomNavigation.inflateMenu(com.ixrovel.music.videoplayer.R.menu.menu_bottom_navigation_base_new);
                    }
                    BottomNavigationViewHelper.disableShiftMode(BaseActivity.this, bottomNavigation);
                    bottomNavigation.setOnNavigationItemSelectedListener(BaseActivity.this);
                    noOpAction();
                    if (isNightTheme) {
                        bottomNavigation.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.bottom_nav_rounded_corner_dark);
                    } else {
                        bottomNavigation.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.bottom_nav_rounded_corner);
                    }
                    playButton = findViewById(com.ixrovel.music.videoplayer.R.id.base_play_icon_button);
                    View nextButton = findViewById(com.ixrovel.music.videoplayer.R.id.base_play_next_icon_button);
                    View closeButton = findViewById(com.ixrovel.music.R.id.music_close);
                    View queueButton = findViewById(com.ixrovel.music.R.id.quick_playinglist);
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent intent = new Intent(BaseActivity.this, MediaPlaybackService.class);
                                    stopService(intent);
                                    hideNowPlayingBar();
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                    if (playButton != null) {
                        playButton.setOnClickListener(stopServiceListener);
                    }
                    if (nextButton != null) {
                        nextButton.setOnClickListener(stopMusicListener);
                    }
                    trackTitleView = findViewById(com.ixrovel.music.videoplayer.R.id.base_track_title_name);
                    queueCountView = findViewById(com.ixrovel.music.R.id.queuecount);
                    albumArtView = findViewById(com.ixrovel.music.videoplayer.R.id.songAlbum);
                    nowPlayingView = findViewById(com.ixrovel.music.videoplayer.R.id.base_nowplaying);
                    ExtensionKt.enableMarquee(trackTitleView);
                    long adType = bannerAdType;
                    // Banner types 4 and 5 skip loadAds(18). Every other type loads the banner.
                    if (adType != 4L && adType != 5L) {
                        loadAds(18);
                    }
                    loadExitAdIfEnabled();
                    if (firstSetup) {
                        addBackStackListener();
                    }
                    trackTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openSlidePlayer(true);
                        }
                    });
                    findViewById(com.ixrovel.music.videoplayer.R.id.trackholder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openSlidePlayer(true);
                        }
                    });
                    albumArtView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openSlidePlayer(true);
                        }
                    });
                    queueButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showNowPlayingQueue(BaseActivity.this);
                        }
                    });
                    // Routing for the first screen. FROM_MUSIC opens the music library. A
                    // music-notification launch opens it behind the entry ad. Anything else resets
                    // to the video folders.
                    if (getIntent() != null) {
                        boolean fromMusic = getIntent().getBooleanExtra("FROM_MUSIC", false);
                        boolean isSlidingOpen = getIntent().getBooleanExtra("IS_SLIDING_OPEN", false);
                        musicDeepLink = getIntent().getBooleanExtra("MUSIC_DEEPLINK", false);
                        if (!fromMusic) {
                            if (openedFromMusicNotification) {
                                openMusicWithAd();
                                selectedNavItem = 7;
                                selectBottomTabFromState();
                                return;
                            }
                            resetPlayerView();
                            return;
                        }
                        openMusicLibrary();
                        selectedNavItem = 7;
                        selectBottomTabFromState();
                        // IS_SLIDING_OPEN also opens the player without the user-triggered ad
                        // count, and expands the panel if the player is already in the container
                        // and collapsed.
                        if (isSlidingOpen) {
                            openSlidePlayer(false);
                            Fragment fragment = getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container);
                            if (fragment instanceof SlidePlayerFragment) {
                                SlidePlayerFragment playerFragment = (SlidePlayerFragment) fragment;
                                SlidingUpPanelLayout panel = playerFragment.slidingPanel;
                                if (panel != null && panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                                    playerFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                }
                            }
                        }
                    } else {
                        resetPlayerView();
                    }
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Checks off the main thread whether any of the three widget sizes is on a home screen and
     * reads the last notification time and the remote interval. On the main thread the widget
     * notification is scheduled when more than that interval has passed, and cancelled otherwise
     * or when no widget exists.
     */
    public final void checkWidgetNotification() {
        new CoroutineThread() {
            long widgetShowTime;
            long widgetOutsideEnableTime;
            boolean hasWidget = false;

            @Override
            public void doInBackground() {
                try {
                    if (RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(), RecentMediaAppWidgetProvider.class)
                            || RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(), MediumRecentMediaAppWidgetProvider.class)
                            || RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(), BigRecentMediaAppWidgetProvider.class)) {
                        widgetShowTime = AppThemePrefrences.getLong(getApplicationContext(), "WIDGET_NOTI_TIME", 0L);
                        widgetOutsideEnableTime = RemotConfigUtils.getWidgetNotificationUpdateMillis(getApplicationContext());
                        hasWidget = true;
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                try {
                    if (hasWidget) {
                        // Example: with a remote interval of 86,400,000 ms and a last time 25
                        // hours ago, 90,000,000 > 86,400,000, so the notification is scheduled; at
                        // 20 hours it is cancelled.
                        if (System.currentTimeMillis() - widgetShowTime > widgetOutsideEnableTime) {
                            TypeAliasKt.scheduleWidgetNotification(BaseActivity.this);
                            return;
                        }
                        TypeAliasKt.cancelWidgetNotification(BaseActivity.this);
                        return;
                    }
                    TypeAliasKt.cancelWidgetNotification(BaseActivity.this);
                } catch (Exception ignored) {
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Loads one native exit ad when ThemeUtils.canLoadAds allows it. Success goes to
     * onExitNativeAdLoaded, and failure clears exitNativeAd and adLoaded. The Unit return type
     * lets requestExitNativeAd pass it as a Kotlin function reference.
     */
    public final Unit loadNativeExitAd() {
        String exitScreenNativeId = RemotConfigUtils.getExitNativeAdUnitId(this);
        try {
            if (!ThemeUtils.canLoadAds) {
                return null;
            }
            NativeAdLoader.load(new NativeAdRequest.Builder(exitScreenNativeId, CollectionUtils.listOf(NativeAd.NativeAdType.NATIVE)).build(),
                    new NativeAdLoaderCallback() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            onExitNativeAdLoaded(nativeAd);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            exitNativeAd = null;
                            adLoaded = Boolean.FALSE;
                        }
                    });
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Added once, from the first setupBottomNavigation. While the back stack has entries, the
     * toolbar's navigation icon acts as back, and with the player on top the music bar and bottom
     * bar are hidden. When the stack empties, the banner returns and the title becomes "Video
     * folder", whatever screen is in the container.
     */
    public final void addBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    if (getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container) instanceof SlidePlayerFragment) {
                        nowPlayingView.setVisibility(View.GONE);
                        hideBottomNavigation();
                    }
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                    return;
                }
                visibleAdOnScreen();
                setVideoFolderTitle();
            }
        });
    }

    /**
     * Stores the ad and marks it loaded, so the next home back press can show the exit sheet. If
     * that sheet is already open, it receives the ad at once.
     */
    public final Unit onExitNativeAdLoaded(NativeAd nativeAd) {
        exitNativeAd = nativeAd;
        adLoaded = Boolean.TRUE;
        if (exitBottomSheet != null) {
            exitBottomSheet.showAd(nativeAd, this);
        }
        return null;
    }

    /**
     * Reads the night flag off the main thread, then sets a black or light-gray status bar and a
     * transparent navigation bar, provided the activity is still alive. Callers use it when
     * leaving the player.
     */
    public void applySystemBars() {
        new CoroutineThread() {
            boolean isNightTheme = false;

            @Override
            public void doInBackground() {
                isNightTheme = ThemeUtils.isNightMode(BaseActivity.this);
            }

            @Override
            public void onPostExecute() {
                try {
                    if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                        if (isNightTheme) {
                            SystemBarsCompat.setStatusBarColor(getWindow(), ContextCompat.getColor(BaseActivity.this, com.ixrovel.music.videoplayer.R.color.black));
                        } else {
                            SystemBarsCompat.setStatusBarColor(getWindow(), ContextCompat.getColor(BaseActivity.this, com.ixrovel.themelibrary.R.color.material_gray_200));
                        }
                        SystemBarsCompat.setNavigationBarColor(getWindow(), ContextCompat.getColor(BaseActivity.this, com.ixrovel.music.videoplayer.R.color.transparent));
                        // On API 26 and above this asks for dark navigation-bar icons.
                        // setSystemUiVisibility replaces the decor view's whole flag set with this
                        // single flag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Hands the whole list to ExoPlayerDataHolder and starts the player at the clicked index,
     * resuming from that video's last played position, with request code 1234. onActivityResult
     * then may show the entry interstitial. An empty or null list only shows a toast.
     */
    @Override
    public void onPlayVideos(List videoFileInfoList, int clickedPosition) {
        if (videoFileInfoList != null && videoFileInfoList.size() > 0) {
            ExoPlayerDataHolder.setVideoList(videoFileInfoList);
            PlayVideoUtilsKt.playVideoForResult(this, ((VideoFileInfo) videoFileInfoList.get(clickedPosition)).lastPlayedDuration, clickedPosition, 1234);
            return;
        }
        Toast.makeText(this, "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
    }

    /**
     * When the music library is on top, the grant is forwarded to it only if the audio permission
     * is among the granted ones. Elsewhere a missing storage permission shows the allow-folder
     * screen; otherwise the bottom bar and first screen are set up.
     */
    @Override
    public void onPermissionsGranted(String[] permissions) {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof TabFragment) {
            boolean isAllow = false;
            for (String permission : permissions) {
                if (permission.equals(ThemeUtils.getAudioPermission())) {
                    isAllow = true;
                }
            }
            if (isAllow) {
                ((TabFragment) fragment).onPermissionsGranted(permissions);
            }
        } else {
            if (!ThemeUtils.hasStoragePermission(this)) {
                showAllowFolderFragment();
                return;
            }
            try {
                setupBottomNavigation();
                selectBottomTabFromState();
            } catch (Exception ignored) {
            }
        }
    }

    public final void openVideoHiderFromHam() {
        openVideoHiderFromMenu();
    }

    /**
     * Offers the loaded entry interstitial for the "folder" section. After dismissal, the folder
     * opens in the video screen with request code 2001, and the clicked position is stored on
     * whichever folder fragment is showing, so it can restore its place.
     */
    @Override
    public void onFolderOpened(VideoFolderinfo info, int pos) {
        showLoadedEntryInterstitial(new InterstitialAdEventCallback() {
            public final Unit runAfterDismiss(VideoFolderinfo folderinfo, int position) {
                try {
                    if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                        Intent videoIntent = new Intent(BaseActivity.this, VideoActivity.class);
                        videoIntent.putExtra("Path", folderinfo.folderPath);
                        videoIntent.putExtra("Title", folderinfo.folderName);
                        Fragment fragment = getCurrentFragment();
                        if (fragment instanceof VideoFolderFragmentNew) {
                            ((VideoFolderFragmentNew) fragment).clickedPosition = position;
                        } else if (fragment instanceof VideoFolderFragment) {
                            ((VideoFolderFragment) fragment).clickedPosition = position;
                        }
                        // A folder named ".statuses" (case-insensitive) gets an extra that tells
                        // the video screen where it came from.
                        if (!TextUtils.isEmpty(folderinfo.folderName) && folderinfo.folderName.equalsIgnoreCase(".statuses")) {
                            videoIntent.putExtra("coming_from", "COMING_FROM_STATUSES");
                        }
                        videoIntent.putExtra("bucket_id", folderinfo.bucket_id);
                        startActivityForResult(videoIntent, 2001);
                        overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
                    }
                } catch (ActivityNotFoundException ex) {
                    ExtensionKt.logException(new Throwable("Issue in opening Video Activity", ex));
                }
                return null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.suppressAppOpenAd = false;
                UtilsKt.runOnUiThread(() -> runAfterDismiss(info, pos));
            }
        }, this, "folder", true);
    }

    /**
     * With no videos to list, the banner is hidden.
     */
    @Override
    public void onNoVideosFound() {
        hideAd();
    }

    /**
     * Drawer handlers sent through postMessageDelayed. Each one runs its screen or action and
     * returns false, a value postMessageDelayed does not read.
     */
    public final boolean onMusicMessage(Message msg) {
        openMusicWithAd();
        FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Music", "Coming_From", "Home_Music");
        return false;
    }

    /**
     * The default landing: restore the bottom bar, hide the music bar and open the video folders.
     */
    public final void resetPlayerView() {
        showBottomNav();
        hideNowPlayingBar();
        openVideoFoldersDefault();
    }

    public final boolean onNetworkStreamMessage(Message msg) {
        openNetworkStream();
        FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Sidemenu_NetworkStream", "Sidemenu_NetworkStream", "Sidemenu_NetworkStream");
        return false;
    }

    /**
     * Sets the starting code 1, which selectBottomTabFromState ignores. It also means the first
     * selectSideMenuItem(2) is not treated as a reselect.
     */
    public final void setBottomTabDefault() {
        selectedNavItem = 1;
    }

    @Override
    public void onMeClicked() {
        openMyActivity();
    }

    @Override
    public void onMyActivityRequested() {
        openMyActivity();
    }

    @Override
    public void onFolderSelected(VideoFolderinfo info, int pos) {
        onFolderOpened(info, pos);
    }

    // Callbacks this screen has nothing to do for.
    @Override
    public void onSearchQuery(String query) {
    }

    @Override
    public void openBottomSheet(String threedot) {
    }

    @Override
    public void onRemove(int position) {
    }

    @Override
    public void onFragmentInteraction(boolean bool) {
    }

    @Override
    public void onUserNameUpdated() {
    }

    @Override
    public void onProtoGalleryClick() {
    }

    public final boolean onSideMenuLanguageMessage(Message msg) {
        openLanguageDialog("Side_Menu");
        return false;
    }

    public void setSelectedNavItem(int id) {
        this.selectedNavItem = id;
    }

    /**
     * The adapter is swapped to the same cursor only when the cursor reports that it removed the
     * row, so the sheet redraws without that row.
     */
    @Override
    public void removeItem(int id) {
        Cursor cursor = nowPlayingCursor;
        if (cursor instanceof NowPlayingCursor && ((NowPlayingCursor) cursor).removeItem(id)) {
            if (nowPlayingAdapter != null) {
                nowPlayingAdapter.swapCursor(nowPlayingCursor);
            }
        }
    }

    /**
     * If the permission is permanently denied, the app's settings open. If a rationale may still
     * be shown, the permission is requested again. In the remaining case, where the permission was
     * never denied or "don't ask again" was just chosen, the settings page opens too.
     */
    @Override
    public void onSettingsRequested() {
        if (permissionPermanentlyDenied) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 16061);
            } catch (Exception ignored) {
            }
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())) {
            ThemeUtils.requestStoragePermission(this);
            return;
        }
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 16061);
        } catch (Exception ignored) {
        }
    }

    /**
     * Any EasyPermissions grant re-runs the bottom bar and first-screen setup.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        setupBottomNavigation();
    }

    public final boolean onAppUtilsMessage(Message msg) {
        AppUtils.shareApp(this);
        return false;
    }

    /**
     * Sets the process default locale, pushes it into the base context's resources and stores the
     * code under "lang" in the "Setting" preferences. Example: "hi" becomes Locale("hi") for
     * resources loaded afterwards.
     */
    public final void applyLanguage(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Setting", MODE_PRIVATE).edit();
        editor.putString("lang", languageCode);
        editor.apply();
    }

    /**
     * Moves the service to the tapped queue row and replays the same queue from that index, then
     * closes the sheet. Without a bound service, only the sheet closes.
     */
    @Override
    public void onItemClick(int position) {
        MediaPlaybackService service = MusicUtils.sService;
        if (service != null) {
            service.setQueuePosition(position);
            MusicUtils.playAll(this, MusicUtils.sService.getQueue(), position);
        }
        if (nowPlayingSheet != null) {
            nowPlayingSheet.dismiss();
        }
    }

    public final boolean onLegalMessage(Message msg) {
        openLegalPolicy();
        return false;
    }

    /**
     * Fixed English title. getSupportActionBar is used without a null check here.
     */
    public final void setVideoFolderTitle() {
        getSupportActionBar().setTitle("Video folder");
    }

    /**
     * Binds the video service with BIND_ADJUST_WITH_ACTIVITY, so the service's importance follows
     * this activity. The connection is the one onStop unbinds, and failures are ignored.
     */
    public void bindBackgroundService() {
        try {
            bindService(new Intent(this, CommonBackgroundPlayService.class), backgroundServiceConnection, Context.BIND_ADJUST_WITH_ACTIVITY);
        } catch (Exception ignored) {
        }
    }

    public final boolean onSettingsMessage(Message msg) {
        openSettings();
        return false;
    }

    /**
     * Sets the music bar icon from the service state: pause while playing and play otherwise.
     * Without a button or a service, nothing changes.
     */
    public final void updatePlayButton() {
        try {
            if (playButton != null) {
                MediaPlaybackService service = MusicUtils.sService;
                if (service != null) {
                    if (service.isPlaying()) {
                        playButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_pause);
                        return;
                    }
                    playButton.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_player_play);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The fragment in the main container, which is what most routing decisions in this class test.
     */
    @Override
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container);
    }

    @Override
    public void onThemeRequested() {
        Intent intent = new Intent(this, PlayerThemeActivity.class);
        intent.putExtra("OPEN_PLAYER_SCREEN", true);
        startActivity(intent);
    }

    @Override
    public void onEqualizerRequested() {
        showEqualizerFragment();
    }

    /**
     * A hide request removes the banner, and anything else resumes and shows it.
     */
    @Override
    public void onBannerVisibilityChanged(boolean hide) {
        if (hide) {
            hideAd();
            return;
        }
        resumeAndShowAd();
    }

    public final boolean onWidgetsMessage(Message msg) {
        openWidgets();
        return false;
    }

    /**
     * Reads the title saved under "TITLE" by onSaveInstanceState. A null bundle throws inside the
     * try and is ignored, so a fresh start keeps the default title.
     */
    public final void restoreTitle(Bundle bundle) {
        try {
            getSupportActionBar().setTitle(bundle.getString("TITLE"));
        } catch (Exception ignored) {
        }
    }

    /**
     * Offers the entry interstitial without a callback and opens the language screen at once, so
     * the two are not chained.
     */
    public void openLanguageDialog(String comingFrom) {
        showLoadedEntryInterstitial(null, this, "", false);
        DialogUtils.startLanguageSettingActivity(this);
        FirebaseAnalyticsUtils.logEventWithParam(this, "BTN_LANGUAGE", "Coming_From", comingFrom);
    }

    public final boolean onPlaylistsMessage(Message msg) {
        onPlaylistsSelected();
        return false;
    }

    /**
     * Only one source is recorded, in order of precedence: downloader deep link first, then video
     * deep link, then notification. If none applies, the source is left unset.
     */
    public final void logAppOpenEvent(boolean fromDeepLink, boolean fromVdDeepLink, boolean fromNotification) {
        if (fromVdDeepLink) {
            AppOpenEvent.INSTANCE.setOpenSource("downloader_deep_link");
        } else if (fromDeepLink) {
            AppOpenEvent.INSTANCE.setOpenSource("video");
        } else if (fromNotification) {
            AppOpenEvent.INSTANCE.setOpenSource("notification");
        }
    }

    public final boolean onDownloaderMessage(Message msg) {
        openDownloader();
        FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Sidemenu_VideoDownloader", "Sidemenu_VideoDownloader", "Sidemenu_VideoDownloader");
        return false;
    }

    /**
     * Both arguments are color resource ids, which are resolved here before they are applied.
     */
    public final void setSystemBarColors(int statusBarColorRes, int navigationBarColorRes) {
        SystemBarsCompat.setStatusBarColor(getWindow(), ContextCompat.getColor(this, statusBarColorRes));
        SystemBarsCompat.setNavigationBarColor(getWindow(), ContextCompat.getColor(this, navigationBarColorRes));
    }

    public final boolean onHiderMessage(Message msg) {
        openVideoHiderFromMenu();
        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "HAM_VIDEO_HIDER", "VIDEO_HIDER");
        return false;
    }

    public void refreshBottomTab() {
        selectBottomTabFromState();
    }

    @Override
    public void openProfile() {
        openMyActivity();
    }

    /**
     * Replaces the container with the "more" page under the "myactivity" tag and sets its title.
     * The bottom selection moves to code 10 only while myActivityPending is set.
     */
    public void openMyActivity() {
        closeNavigationDrawer();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyActivityFragment myActivityFragment = MyActivityFragment.newInstance();
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, myActivityFragment, "myactivity");
        transaction.commitAllowingStateLoss();
        if (myActivityPending) {
            setSelectedNavItem(10);
            selectBottomTabFromState();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(com.ixrovel.themelibrary.R.string.more);
        }
        FirebaseAnalyticsUtils.logEventWithParam(this, "Sidemenu_Me", "Sidemenu_Me", "Sidemenu_Me");
    }

    public void onSlidePlayerClosed() {
    }

    /**
     * The player's extracted color goes straight onto the status bar, and the action bar is hidden
     * while the player is showing.
     */
    public final void onSlidePanelColorChanged(int toolbarColor, int statusbarColor, ImageView albumArt) {
        SystemBarsCompat.setStatusBarColor(getWindow(), toolbarColor);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Paints the toolbar with the raw data of the theme's colorPrimary attribute.
     */
    public final void applyToolbarColor() {
        try {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, typedValue, true);
            toolbar.setBackgroundColor(typedValue.data);
        } catch (Exception ignored) {
        }
    }

    /**
     * Receives the saved queue. If a play is pending, the queue starts, the bar refreshes and the
     * player opens, and openSlidePlayer then clears the pending flag. Otherwise a stored queue
     * only restores the bar's title, art and icon and checks which services are running, and a
     * model without songs hides the bar.
     */
    @Override
    public void onModelFetched(NowPlayingQueueModel model) {
        this.nowPlayingQueue = model;
        if (pendingMusicPlay) {
            long[] queue = model != null ? model.getSongList() : null;
            if (queue != null) {
                long position = model.position;
                // Only a positive saved position is used. Example: position 3 starts at index 3,
                // while 0 or -1 start at 0.
                if (position > 0L) {
                    MusicUtils.playAll(this, queue, (int) position);
                } else {
                    MusicUtils.playAll(this, queue, 0);
                }
            }
            updateMusicNowPlaying();
            openSlidePlayer(true);
            return;
        }
        if (model != null && model.getSongList() != null) {
            if (!TextUtils.isEmpty(nowPlayingQueue.songName)) {
                if (trackTitleView != null) {
                    trackTitleView.setText(nowPlayingQueue.songName);
                }
            }
            if (!TextUtils.isEmpty("" + nowPlayingQueue.albumId)) {
                MusicUtils.setAlbumArt(this, albumArtView, nowPlayingQueue.albumId);
            }
            updatePlayButton();
            checkPlaybackServicesRunning();
            return;
        }
        hideNowPlayingBar();
    }

    @Override
    public void onPlaybackCompleted() {
        if (videoNowPlayingLayout != null) {
            videoNowPlayingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the limited-time offer badge when the video folders screen is on top. It returns Unit
     * so showLtoOffer can pass it as a Kotlin callback.
     */
    public final Unit refreshVideoFolders() {
        try {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof VideoFolderFragmentNew) {
                ((VideoFolderFragmentNew) fragment).showLtoBadge();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * If the video service is running and bound, the bar is filled from its current video. If the
     * service is not running, the bar is hidden. If it is running but not yet bound, nothing
     * changes.
     */
    public final void refreshNowPlayingState() {
        try {
            if (Utils.isServiceRunning(CommonBackgroundPlayService.class, this)) {
                if (backgroundService != null) {
                    onVideoChanged(backgroundService.getCurrentVideo());
                }
            } else {
                videoNowPlayingLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Request code 1001 returns through onActivityResult, which shows the entry interstitial and
     * then restarts the activity to apply the theme.
     */
    public void openThemeScreen() {
        startActivityForResult(new Intent(this, FlatThemeActivity.class), 1001);
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
    }

    /**
     * The sheet is offered only while the notification permission is missing and the activity is
     * alive.
     */
    public final void requestNotificationPermission(Activity activity) {
        if (ThemeUtils.isActivityAlive(this) && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            showNotificationPermissionSheet(activity);
        }
    }

    /**
     * Checks off the main thread whether the video service and the music service are running. The
     * music bar comes back only when music runs without video, no cast session is active, the cast
     * queue holder has rows, the player is not on top, some queue or service exists and the bar is
     * currently hidden.
     */
    public final void checkPlaybackServicesRunning() {
        new CoroutineThread() {
            boolean customerServiceRunning;
            boolean musicServiceRunning;

            @Override
            public void doInBackground() {
                customerServiceRunning = Utils.isServiceRunning(CommonBackgroundPlayService.class, getApplicationContext());
                musicServiceRunning = Utils.isServiceRunning(MediaPlaybackService.class, getApplicationContext());
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                    try {
                        if (customerServiceRunning) {
                            return;
                        }
                        if (!musicServiceRunning) {
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    CastSession mCastSession;
                    try {
                        mCastSession = CastContext.getSharedInstance(BaseActivity.this).getSessionManager().getCurrentCastSession();
                    } catch (Exception e) {
                        mCastSession = null;
                    }
                    try {
                        if (mCastSession == null && CastQueueHolder.getQueueCursor() != null
                                && CastQueueHolder.getQueueCursor().getCount() > 0
                                && !(getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container) instanceof SlidePlayerFragment)
                                && (nowPlayingQueue != null || MusicUtils.sService != null)
                                && nowPlayingView != null && nowPlayingView.getVisibility() == View.GONE) {
                            if (!customerServiceRunning) {
                                nowPlayingView.setVisibility(View.VISIBLE);
                            } else if (videoNowPlayingLayout != null && videoNowPlayingLayout.getVisibility() == View.GONE) {
                                nowPlayingView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Non-premium users first get an interstitial load or count through showInterstitialBackFill.
     * With a bound service, the player goes onto the back stack as "player_fragment", the bottom
     * bar is hidden and color changes go to onSlidePanelColorChanged. Without a service,
     * pendingMusicPlay is set and the service is bound, and onServiceConnected comes back here.
     */
    public void openSlidePlayer(boolean isUserTrigger) {
        if (!ThemeUtils.isPremiumUser(this)) {
            showInterstitialBackFill(isUserTrigger);
        }
        pendingMusicPlay = false;
        if (MusicUtils.sService != null) {
            if (ThemeUtils.isActivityAlive(this)) {
                try {
                    slidePlayerFragment = SlidePlayerFragment.newInstance();
                    getSupportFragmentManager().beginTransaction()
                            .replace(com.ixrovel.music.videoplayer.R.id.container, slidePlayerFragment, "player_fragment")
                            .addToBackStack("player_fragment").commitAllowingStateLoss();
                    // Set while the player is open. onBackPressed clears it when the player or the
                    // music library is on top.
                    ThemeUtils.suppressAppOpenAd = true;
                    bottomNavigation.setVisibility(View.GONE);
                    slidePlayerFragment.setColorExtractListener(this::onSlidePanelColorChanged);
                } catch (Throwable ignored) {
                }
            }
            return;
        }
        pendingMusicPlay = true;
        serviceToken = MusicUtils.bindToService(this, this);
    }

    /**
     * Copies the queue and clears it before running anything, so an action that queues again waits
     * for the next dismissal and the loop never iterates a list that is changing. A failing action
     * does not stop the rest.
     */
    public final void runPendingActions(DialogInterface dialog) {
        ArrayList<Runnable> toRun = new ArrayList<>(pendingRunnables);
        pendingRunnables.clear();
        for (Runnable runnable : toRun) {
            try {
                runnable.run();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Acts only when the bottom bar is hidden. It then restores the toolbar color and transparent
     * system bars, so callers can call it repeatedly.
     */
    public final void showBottomNav() {
        if (bottomNavigation != null && bottomNavigation.getVisibility() == View.GONE) {
            bottomNavigation.setVisibility(View.VISIBLE);
            applyToolbarColor();
            setSystemBarColors(com.ixrovel.music.videoplayer.R.color.transparent, com.ixrovel.music.videoplayer.R.color.transparent);
        }
    }

    /**
     * Sends each result to the in-app update helper first, then routes it by request code to the
     * fragment or action that started it. The branches for 253498, 1001, 4712 and background play
     * return before super.onActivityResult runs, and every other code reaches super at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        InAppUpdate update = inAppUpdate;
        if (update != null) {
            update.onActivityResult(requestCode, resultCode);
        }
        // For 253498, the result goes to whichever video folder fragment is showing, but only when
        // it is RESULT_OK.
        if (requestCode == 253498) {
            if (resultCode == RESULT_OK) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof VideoFolderFragmentNew) {
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                if (currentFragment instanceof VideoFolderFragment) {
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            return;
        }
        if (requestCode == 1001) {
            showEntryInterstitialAndRestart();
            return;
        }
        if (requestCode == 4712) {
            openMusicWithAd();
            return;
        }
        // An OK result from the player, when the player did not already show an ad, offers the
        // entry interstitial. After dismissal the dark-mode sheet is offered once per install.
        if (requestCode == 1234 && resultCode == RESULT_OK && !data.getBooleanExtra("AD_SHOWN_EXTRA", false)) {
            showLoadedEntryInterstitial(new InterstitialAdEventCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.suppressAppOpenAd = false;
                    checkDarkModeFirstTime();
                }
            }, this, "", false);
        }
        Fragment currentFragment = getCurrentFragment();
        if (requestCode == ThemeUtils.BACKGROUND_PLAY_REQUEST_CODE) {
            if (currentFragment instanceof SlidePlayerFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        // The two delete request codes go to the current fragment unless it is the video list or a
        // track list. Every other code takes the chain below.
        if (requestCode != ThemeUtils.DELETE_MULTIPLE_REQUEST_CODE && requestCode != ThemeUtils.DELETE_SINGLE_REQUEST_CODE) {
            boolean isVideoFolderNew = currentFragment instanceof VideoFolderFragmentNew;
            boolean isVideoFolder = currentFragment instanceof VideoFolderFragment;
            // Returning from the app settings (16061) while a video folder screen is showing
            // forwards the result and closes the notification sheet if it is still open.
            if (isVideoFolderNew && requestCode == 16061) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
                Dialog dialog = notificationPermissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    notificationPermissionDialog.dismiss();
                }
            } else if (isVideoFolder && requestCode == 16061) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
                Dialog dialog = notificationPermissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    notificationPermissionDialog.dismiss();
                }
            } else if (isVideoFolderNew && requestCode == 123) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            } else if (isVideoFolder && requestCode == 123) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == ThemeUtils.restartRequestCode) {
                if (resultCode == RESULT_OK) {
                    restartActivityDelayed();
                }
            } else if (requestCode == ThemeUtils.HIDER_FOLDER_REQUEST_CODE) {
                // A folder pick is accepted only when it is OK, has a URI, runs on Android 11 or
                // above and passes the hider-folder check. Anything else shows the
                // folder-permission error for the hider.
                if (resultCode == RESULT_OK && data != null && data.getData() != null && ThemeUtils.isAndroid11OrAbove()
                        && ThemeUtils.isValidHiderFolderUri(data.getData(), this)) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        boolean handledByTrack = false;
                        if (currentFragment instanceof TabFragment) {
                            // Only the first TrackFragment found is offered the result.
                            for (Fragment fragment : ((TabFragment) currentFragment).getChildFragmentManager().getFragments()) {
                                if (!(fragment instanceof TrackFragment)) {
                                    continue;
                                }
                                TrackFragment trackFragment = (TrackFragment) fragment;
                                if (Objects.equals(trackFragment.pendingAction, "LOCK")
                                        || Objects.equals(trackFragment.pendingAction, "LOCK_MULTIPLE")) {
                                    fragment.onActivityResult(requestCode, resultCode, data);
                                    handledByTrack = true;
                                }
                                break;
                            }
                            // Whatever the track fragment did, the entry interstitial is offered
                            // while the music library is on top.
                            showLoadedEntryInterstitial(null, this, "", false);
                        }
                        // The folder screen or a locking track list consumes the URI itself.
                        // Otherwise the read and write grant bits from the result are persisted,
                        // the URI is stored as HIDER_URI, and openVideoHider will not ask again.
                        boolean consumed = true;
                        if (isVideoFolderNew) {
                            currentFragment.onActivityResult(requestCode, resultCode, data);
                        } else {
                            consumed = handledByTrack;
                        }
                        if (!consumed) {
                            int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            getContentResolver().takePersistableUriPermission(uri, takeFlags);
                            AppThemePrefrences.putString(this, "HIDER_URI", uri.toString());
                            openPrivateVideos();
                        }
                    }
                } else {
                    ThemeUtils.showFolderPermissionError(this, true);
                }
            } else if (requestCode == ThemeUtils.STATUS_FOLDER_REQUEST_CODE) {
                // A status-folder pick must be OK and pass the status-URI check. Its read and
                // write grants are then persisted and openStatusSaver is called again, which now
                // finds the saved URI.
                if (resultCode == RESULT_OK && data != null && data.getData() != null && ThemeUtils.isWhatsAppStatusUri(data.getData())) {
                    Uri uri = data.getData();
                    int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    AppThemePrefrences.putString(this, "WHATS_APP_URI", uri.toString());
                    openStatusSaver();
                } else {
                    ThemeUtils.showFolderPermissionError(this, false);
                }
            } else if (requestCode == NotificationActivity.Companion.getNOTIFICATION_ACTIVITY_REQUEST_CODE()) {
                if (ThemeUtils.isActivityAlive(this) && ThemeUtils.isActivityAlive(this)) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof VideoFolderFragmentNew) {
                        ((VideoFolderFragmentNew) fragment).refreshHomeTabs();
                    } else if (fragment instanceof VideoFolderFragment) {
                        ((VideoFolderFragment) fragment).onRefresh();
                    }
                }
            } else {
                // 2001 is the code used by the private video and folder screens. Returning from
                // them shows the rate-us prompt and passes the result code up to this activity's
                // caller.
                if (requestCode == 2001) {
                    RateUs.showRateUs(this, null);
                    setResult(resultCode);
                }
                if (getCurrentFragment() != null) {
                    getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (currentFragment != null && !(currentFragment instanceof VideoListFragment)
                && !(currentFragment instanceof TrackFragment)) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the player is showing, back leaves lyrics editing first, then collapses an expanded
     * panel, and only then leaves the player. On the list screens it runs the exit chain;
     * elsewhere it pops normally.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && (currentFragment instanceof TabFragment || currentFragment instanceof SlidePlayerFragment)) {
            ThemeUtils.suppressAppOpenAd = false;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container);
        if (fragment instanceof SlidePlayerFragment) {
            SlidePlayerFragment playerFragment = (SlidePlayerFragment) fragment;
            if (playerFragment.slidingPanel != null) {
                SlidePlayerFragment player = this.slidePlayerFragment;
                // While lyrics editing is showing, back restores the read-only lyrics views and
                // the player controls and does nothing else.
                if (player != null && (player.editLayout.getVisibility() == View.VISIBLE || player.lyricsEditText.getVisibility() == View.VISIBLE)) {
                    try {
                        player.editLayout.setVisibility(View.GONE);
                        player.doneView.setVisibility(View.GONE);
                        player.lyricsText.setVisibility(View.VISIBLE);
                        player.editIcon.setVisibility(View.VISIBLE);
                        player.lyricsEditText = (EditText) findViewById(com.ixrovel.music.R.id.edit_text);
                        player.lyricsEditText.setVisibility(View.GONE);
                        player.lyricsText.setVisibility(View.VISIBLE);
                        player.secondaryView.setVisibility(View.VISIBLE);
                        if (player.viewPagerContainer != null) {
                            player.viewPagerContainer.setVisibility(View.VISIBLE);
                        }
                        if (player.menuView != null) {
                            player.menuView.setVisibility(View.VISIBLE);
                        }
                        player.exitView.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // An expanded panel that is not locked is collapsed and the player stays open.
                if (playerFragment.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED && !playerFragment.isPanelLocked) {
                    playerFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    showBottomNav();
                    if (getCurrentFragment() instanceof SlidePlayerFragment) {
                        getSupportActionBar().show();
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        // When leaving the player, the music bar returns if some queue or service
                        // exists and it is hidden, unless a visible video bar already occupies
                        // that place.
                        if (nowPlayingQueue != null || MusicUtils.sService != null) {
                            if (nowPlayingView != null && nowPlayingView.getVisibility() == View.GONE) {
                                if (!Utils.isServiceRunning(CommonBackgroundPlayService.class, this)) {
                                    nowPlayingView.setVisibility(View.VISIBLE);
                                } else if (videoNowPlayingLayout != null && videoNowPlayingLayout.getVisibility() == View.GONE) {
                                    nowPlayingView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    applySystemBars();
                    // A music deep link pops straight back to the previous screen. Otherwise the
                    // toolbar icons return and the exit interstitial runs, which ends with the
                    // same pop.
                    if (musicDeepLink) {
                        refreshBottomTab();
                        applySystemBars();
                        FirebaseAnalyticsUtils.logFirstActionClicked(this, "backpress", Boolean.FALSE, "non");
                        super.onBackPressed();
                    } else {
                        if (toolbarIconLayout != null) {
                            toolbarIconLayout.setVisibility(View.VISIBLE);
                        }
                        if (toolbar != null) {
                            toolbar.setNavigationIcon(null);
                        }
                        showExitInterstitial();
                    }
                }
                showBottomNav();
                return;
            }
        }
        if (fragment instanceof AudioEqualizerFragment) {
            hideNowPlayingBar();
            hideBottomNavigation();
        } else {
            showBottomNav();
        }
        // On the top-level list screens, back leads to exiting the app. Premium, ads off or
        // offline use the double press. ltoMode 1 shows the offer dialog once and finishes on the
        // next press. A loaded exit ad opens the newer or older exit sheet depending on
        // exitAdEnabled, and without one the double press is used.
        if (fragment instanceof VideoFolderFragmentNew || fragment instanceof VideoFolderFragment
                || fragment instanceof VideoListFragment || fragment instanceof TabFragment
                || fragment instanceof AlbumFragment || fragment instanceof AudioFolderFragment
                || fragment instanceof MyActivityFragment) {
            if (!isPremium) {
                if (showInterstitialAds && ThemeUtils.isInternetAvailable()) {
                    if (exitAdEnabled) {
                        if (ThemeUtils.ltoMode == 1) {
                            if (ltoDialogShown) {
                                FirebaseAnalyticsUtils.logFirstActionClicked(this, "backpress", Boolean.FALSE, "non");
                                finish();
                            } else {
                                new LtoDialogScreen().show(this);
                                ltoDialogShown = true;
                            }
                        } else if (adLoaded && exitNativeAd != null) {
                            exitBottomSheet = ExitBottomSheetNew.Companion.newInstance();
                            exitBottomSheet.showExitSheet(this, exitNativeAd);
                        } else {
                            handleDoubleBackExit();
                        }
                    } else {
                        if (adLoaded && exitNativeAd != null) {
                            ExitBottomSheet.Companion.showExitSheet(this, exitNativeAd);
                        } else {
                            handleDoubleBackExit();
                        }
                    }
                } else {
                    handleDoubleBackExit();
                }
            } else {
                handleDoubleBackExit();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any configuration change hides the music bar. The bar comes back through the next bar
     * refresh.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        hideNowPlayingBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before any view is inflated, so the
        // layout picks it up.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null, null);
        loadRemoteFlags();
        boolean fromNotification = false, fromVdDeepLink = false, fromDeepLink = false;
        if (getIntent().hasExtra("FROM_NOTIFICATION")) {
            fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
        }
        if (getIntent().hasExtra(BaseActivityParent.FROM_VD_DEEPLINK)) {
            fromVdDeepLink = getIntent().getBooleanExtra(BaseActivityParent.FROM_VD_DEEPLINK, false);
        }
        if (getIntent().hasExtra("FROM_DEEPLINK")) {
            fromDeepLink = getIntent().getBooleanExtra("FROM_DEEPLINK", false);
        }
        // Launches from a notification or deep link show the preloaded entry interstitial, unless
        // the user is premium.
        if ((fromNotification || fromVdDeepLink || fromDeepLink) && !isPremium) {
            mInterstitialAd = EntryInterstitialSingletone.getInstance().getAd();
            showEntryAd(EntryInterstitialSingletone.getInstance().adUnitId);
        }
        logAppOpenEvent(fromDeepLink, fromVdDeepLink, fromNotification);
        if (getIntent().getBooleanExtra("from-permission", false)) {
            ThemeUtils.suppressAppOpenAd = false;
        }
        if (getIntent().getBooleanExtra("COMING_FROM_MUSIC_NOTIFICATION", false)) {
            openedFromMusicNotification = true;
        }
        // Volume keys control the music stream on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Content draws edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_base);
        enableBannerSpacingAboveBottomNav();
        toolbar = findViewById(com.ixrovel.music.videoplayer.R.id.toolbar);
        toolbarIconLayout = findViewById(com.ixrovel.themelibrary.R.id.toolbarIcon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarIconLayout = findViewById(com.ixrovel.themelibrary.R.id.toolbarIcon);
        is_show_collapsing_banner = false;
        // Sets the starting code before setupBottomNavigation reads the state.
        setBottomTabDefault();
        // Both branches build the bottom bar and first screen. Only the second, where permission
        // is already held or has been requested, also offers the limited-time deal and schedules
        // the remote-config workers.
        if (!ThemeUtils.hasStoragePermission(this) && !ThemeUtils.isPermissionRequested(this)) {
            setupBottomNavigation();
            selectBottomTabFromState();
            restoreTitle(savedInstanceState);
        } else {
            if (savedInstanceState != null) {
                setupBottomNavigation();
                selectBottomTabFromState();
                restoreTitle(savedInstanceState);
            } else {
                try {
                    setupBottomNavigation();
                    selectBottomTabFromState();
                } catch (Exception ex) {
                    Log.d("Exception ", ex.toString());
                }
            }
            if (!ThemeUtils.isPremiumUser(this) && ThemeUtils.isInternetAvailable()) {
                showLtoOffer();
            }
            loadRemoteConfigs();
        }
        // Needs the inflated layout, so it runs after setContentView.
        initNowPlayingViews();
        queryPurchases();
        registerScreenOffReceiver();
        initLockWidgetPrefs();
        if (ThemeUtils.isStartupTaskEnabled()) {
            runStartupTask();
        }
        showLanguageSheetIfNeeded(this);
        // The widget notification is checked only once storage access exists.
        if (ThemeUtils.hasStoragePermission(getApplicationContext())) {
            checkWidgetNotification();
        }
        showPremiumIfEligible();
        AppOpenEvent.INSTANCE.logAppOpen(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Recomputes whether the cast button may show before the parent builds the menu.
        updateChromecastVisibility();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unbinds the music service, resets the folder screen's loaded flag so it reloads next time,
     * unregisters the screen-off receiver, destroys the exit ad, closes the queue cursor and drops
     * the sleep-timer listener. Finally it records LASTOPENTIME, which loadRemoteConfigs uses as
     * the base for its workers. The write uses plain execute instead of the lifecycle-bound
     * variant used elsewhere.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (serviceToken != null) {
                MusicUtils.unbindFromService(serviceToken);
            }
            VideoFolderFragmentNew.dataLoaded = false;
            if (screenOffReceiver != null && lockScreenEnabled) {
                unregisterReceiver(screenOffReceiver);
            }
        } catch (Throwable ignored) {
        }
        if (exitNativeAd != null) {
            exitNativeAd.destroy();
        }
        if (nowPlayingCursor != null) {
            nowPlayingCursor.close();
        }
        SleepTimerVideoForCommon.INSTANCE.setListener(null);
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                AppThemePrefrences.putLong(getApplicationContext(), "LASTOPENTIME", System.currentTimeMillis());
            }

            @Override
            public void onPostExecute() {
            }
        }.execute();
    }

    /**
     * Handles both drawer and bottom-bar items. Drawer actions run 250 ms later through
     * postMessageDelayed. Settings, theme, downloader and online videos return false, so the
     * bottom bar does not show them as selected; every other item returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.widgets) {
            closeNavigationDrawer();
            postMessageDelayed(this::onWidgetsMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.playlists) {
            closeNavigationDrawer();
            postMessageDelayed(this::onPlaylistsMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.nav_video_downloader) {
            closeNavigationDrawer();
            postMessageDelayed(this::onDownloaderMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.action_settings) {
            dismissActionMode();
            closeNavigationDrawer();
            openSettings();
            FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Settings_bottom", "Settings_bottom", "Settings_bottom");
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventIfOnline(this, "bottom_setting_tab");
            return false;
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.video_hider) {
            closeNavigationDrawer();
            postMessageDelayed(this::onHiderMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.music_library || item.getItemId() == com.ixrovel.music.videoplayer.R.id.action_music) {
            closeNavigationDrawer();
            postMessageDelayed(this::onMusicMessage);
            selectedNavItem = 7;
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventIfOnline(this, "bottom_music_tab");
            selectBottomTabFromState();
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.network_system) {
            closeNavigationDrawer();
            postMessageDelayed(this::onNetworkStreamMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.vp_theme) {
            closeNavigationDrawer();
            showLoadedEntryInterstitial(new InterstitialAdEventCallback() {
                private Unit runAfterDismiss() {
                    DialogUtils.startNewThemeActivity(BaseActivity.this);
                    return null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.suppressAppOpenAd = false;
                    UtilsKt.runOnUiThread(() -> runAfterDismiss());
                    FirebaseAnalyticsUtils.logEventWithParam(BaseActivity.this, "BTN_Theme", "Coming_From", "Side_Menu");
                }
            }, this, "", false);
            return false;
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.vp_Language) {
            closeNavigationDrawer();
            postMessageDelayed(this::onSideMenuLanguageMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.vp_share_application) {
            closeNavigationDrawer();
            postMessageDelayed(this::onAppUtilsMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.vp_legal_policy) {
            closeNavigationDrawer();
            postMessageDelayed(this::onLegalMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.vp_setting) {
            closeNavigationDrawer();
            showLoadedEntryInterstitial(null, this, "", false);
            postMessageDelayed(this::onSettingsMessage);
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.action_video_folders) {
            Log.d("BaseNav", "onNavigationItemSelected:home ");
            dismissActionMode();
            ThemeUtils.suppressAppOpenAd = false;
            selectBottomTabFromState();
            refreshNowPlayingState();
            selectSideMenuItem(2);
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "FAV_FEATURE", "VIDEOS");
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventIfOnline(this, "bottom_home_tab");
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.action_photos) {
            dismissActionMode();
            openMyActivity();
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.action_downloader) {
            dismissActionMode();
            selectSideMenuItem(4);
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "FAV_FEATURE", "DOWNLOADER");
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventIfOnline(this, "bottom_downloader_tab");
            return false;
        } else if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.action_online_videos) {
            selectSideMenuItem(5);
            return false;
        }
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Forwards the result to the current fragment. From API 34 the permission state is judged by
     * checkMediaPermission. Earlier versions look only at the first result and use the same
     * two-step denial rule, where a recorded first denial followed by no rationale marks the
     * permission as permanently denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            checkMediaPermission();
            return;
        }
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppThemePrefrences.putBoolean(this, "first_time_denied", false);
            // After a grant with no rationale pending, do_not_ask is stored.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())) {
                AppThemePrefrences.putBoolean(getApplicationContext(), "do_not_ask", true);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())) {
                markFirstTimeDenied();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())
                    && AppThemePrefrences.getBoolean(this, "first_time_denied", false)) {
                permissionPermanentlyDenied = true;
                AppThemePrefrences.putBoolean(getApplicationContext(), "do_not_ask", true);
            }
        }
    }

    /**
     * Opens music once if a pending request exists and the music tab is checked. It then refreshes
     * the premium state. While premium, cached native and transition ads are dropped each resume,
     * and only the change from free to premium also hides the banner, refreshes the menu and
     * updates the folder list. Exceptions, such as an unset bottom bar, are sent to Crashlytics.
     */
    @Override
    public void onResume() {
        try {
            if (Constants.openMusicOnResume && getCheckedMenuItemId(bottomNavigation) == com.ixrovel.music.videoplayer.R.id.action_music) {
                openMusicWithAd();
                Constants.openMusicOnResume = false;
            }
            try {
                boolean prevPremium = isPremium;
                isPremium = ThemeUtils.isPremiumUser(getApplicationContext());
                if (isPremium) {
                    AdLoadedDataHolder.setNativeAd(null);
                    NativeAdSingleton.setNativeAd(null);
                    MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null, null);
                }
                if (isPremium && !prevPremium) {
                    hideAd();
                    try {
                        invalidateOptionsMenu();
                    } catch (Exception ignored) {
                    }
                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof VideoFolderFragment) {
                        ((VideoFolderFragment) currentFragment).notifyAdapterChanged();
                    }
                }
            } catch (Exception ignored) {
            }
            refreshNowPlayingState();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        super.onResume();
    }

    /**
     * Saves the action bar title under "TITLE" for restoreTitle after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            if (outState != null && getSupportActionBar() != null && getSupportActionBar().getTitle() != null) {
                outState.putString("TITLE", getSupportActionBar().getTitle().toString());
            }
        } catch (Exception ignored) {
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Publishes the music service globally through MusicUtils.sService. If a play was requested
     * before binding, the flag is cleared, the queue starts at the service's current position, the
     * bar refreshes and the player opens.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        MediaPlaybackService service = MusicUtils.sService = ((MediaPlaybackService.MyBinder) binder).getService();
        if (pendingMusicPlay) {
            pendingMusicPlay = false;
            MusicUtils.playAll(this, service.getQueue(), MusicUtils.sService.getQueuePosition());
            updateMusicNowPlaying();
            openSlidePlayer(true);
        }
    }

    /**
     * Losing the music service hides its bar.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        hideNowPlayingBar();
    }

    /**
     * Registers the music broadcast receiver, passing RECEIVER_EXPORTED when ThemeUtils says the
     * platform needs an export flag, and binds the video service. Both are released in onStop.
     * With an active cast context and session, the mini-controller stub is inflated.
     * handleMusicCast runs outside the try, so it still runs if an earlier step threw.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            if (metaChangeReceiver != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.android.music.playstatechanged");
                filter.addAction("com.android.music.metachanged");
                if (ThemeUtils.requiresReceiverExportFlag()) {
                    registerReceiver(metaChangeReceiver, new IntentFilter(filter), Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(metaChangeReceiver, new IntentFilter(filter));
                }
            }
            bindService(new Intent(this, CommonBackgroundPlayService.class), backgroundServiceConnection, Context.BIND_ADJUST_WITH_ACTIVITY);
            hideCastMiniController();
            if (mCastContext != null && mCastSession != null) {
                ViewStub castView = findViewById(com.ixrovel.music.videoplayer.R.id.cast_minicontroller);
                if (castView != null) {
                    castView.inflate();
                }
            }
        } catch (Exception ignored) {
        }
        handleMusicCast();
    }

    @Override
    public void onStop() {
        if (metaChangeReceiver != null) {
            unregisterReceiver(metaChangeReceiver);
        }
        // The unbind pairs with the bind in onStart, whether or not a service was delivered.
        // Clearing backgroundService stops the video bar handlers from using a stale binder after
        // stop.
        if (backgroundServiceConnection != null) {
            try {
                unbindService(backgroundServiceConnection);
            } catch (IllegalArgumentException ignored) {
            }
            backgroundService = null;
        }
        super.onStop();
    }

    /**
     * actionMode is cleared only when the finished mode is the one being tracked, so a stale
     * finish does not drop a newer mode.
     */
    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        if (actionMode == mode) {
            actionMode = null;
        }
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        actionMode = mode;
    }

    /**
     * The video service can show or hide its bar directly with a View visibility constant.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        if (videoNowPlayingLayout != null) {
            videoNowPlayingLayout.setVisibility(visibility);
        }
    }

    public void onTabSelected(int position) {
    }

    /**
     * Shows the language sheet at most once. The first launch only records a timestamp. At least
     * an hour later, the remote language list is loaded, the user's current language is added at
     * the front if it is missing, and the visible flag is stored. Example: a saved code "hi"
     * missing from the list is inserted at index 0, while with no saved code English (US) is
     * assumed.
     */
    public final void showLanguageSheetIfNeeded(Activity activity) {
        new CoroutineThread() {
            LanguageResponse languageResponse;

            @Override
            public void doInBackground() {
                try {
                    if (!AppThemePrefrences.getBoolean(BaseActivity.this, "LANGUAGE_BOTTOM_VISIBLE", false)) {
                        long shownTime = AppThemePrefrences.getLong(BaseActivity.this, "LANG_BOTTOM_TIME", 0L);
                        if (shownTime == 0L) {
                            AppThemePrefrences.putLong(BaseActivity.this, "LANG_BOTTOM_TIME", System.currentTimeMillis());
                            return;
                        }
                        if (System.currentTimeMillis() - shownTime > 3600000L) {
                            languageResponse = RemotConfigUtils.getLanguageResponse(activity);
                            String code = AppThemePrefrences.getLanguageCode(activity);
                            String name = AppThemePrefrences.getString(activity, "L");
                            LanguageResponse.Language currentLanguage;
                            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
                                currentLanguage = new LanguageResponse.Language(name, code, name);
                            } else {
                                currentLanguage = new LanguageResponse.Language("English(US)", "en", "English");
                            }
                            boolean isNewLang = true;
                            for (LanguageResponse.Language language : languageResponse.getLanguages()) {
                                if (language.getCode().equals(currentLanguage.getCode())) {
                                    isNewLang = false;
                                }
                            }
                            if (isNewLang) {
                                languageResponse.getLanguages().add(0, currentLanguage);
                            }
                            if (languageResponse != null && languageResponse.getLanguages() != null) {
                                AppThemePrefrences.putBoolean(activity, "LANGUAGE_BOTTOM_VISIBLE", true);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityAlive(BaseActivity.this)) {
                    if (languageResponse != null && languageResponse.getLanguages() != null) {
                        AppThemePrefrences.putBoolean(activity, "LANGUAGE_BOTTOM_VISIBLE", true);
                        LanguageBottomSheet.Companion.showLanguageSheet(activity, languageResponse.getTitle(), languageResponse.getLanguages());
                    }
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Sets the parent's showChromeCastIfAval off the main thread: false when the toolbar is
     * transparent for casting, true otherwise.
     */
    public void updateChromecastVisibility() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (checkTransparentToolbarForChromecast()) {
                    showChromeCastIfAval = false;
                    return;
                }
                showChromeCastIfAval = true;
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    public void selectLightRadio(RadioButton lightRadio, RadioButton darkRadio) {
        lightRadio.setChecked(true);
        darkRadio.setChecked(false);
    }

    /**
     * The dark-mode sheet appears only the first time this runs, and the flag is stored before the
     * sheet is shown.
     */
    public final void checkDarkModeFirstTime() {
        new CoroutineThread() {
            boolean isShown;

            @Override
            public void doInBackground() {
                isShown = AppThemePrefrences.getBoolean(BaseActivity.this, "dark_mode_first_time", false);
                if (!isShown) {
                    AppThemePrefrences.putBoolean(BaseActivity.this, "dark_mode_first_time", true);
                }
            }

            @Override
            public void onPostExecute() {
                if (!isShown) {
                    showNightModeDialog(BaseActivity.this);
                }
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Section-tagged interstitials requested by fragments go through the shared entry interstitial
     * helper, and its result is returned unchanged.
     */
    @Override
    public boolean showInterstitialAd(InterstitialAdEventCallback interstitialAdEventCallback, String sectionTag) {
        return showLoadedEntryInterstitial(interstitialAdEventCallback, this, sectionTag, true);
    }

    /**
     * A user-triggered open increases the back-fill counter. When no transition ad is cached, one
     * is loaded with the music ad unit. Success caches it with its unit id, and failure marks a
     * full-screen native ad as pending and the back-fill as ready.
     */
    public final void showInterstitialBackFill(boolean fromPlayListDetails) {
        if (fromPlayListDetails) {
            InterstitialAdAsBackFillContainer container = InterstitialAdAsBackFillContainer.INSTANCE;
            container.setCounter(container.getCounter() + 1L);
        }
        if (MusicTransitionInterstitialSingletone.getInstance().getInterstitial() == null) {
            new CoroutineThread() {
                String adUnitId;

                @Override
                public void doInBackground() {
                    adUnitId = RemotConfigUtils.getMusicInterstitialAdUnitId(BaseActivity.this);
                }

                @Override
                public void onPostExecute() {
                    InterstitialAdUtils.INSTANCE.loadAd(adUnitId, BaseActivity.this, new InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            FullScreenNativeAdUtils.INSTANCE.setShowPending(true);
                            InterstitialAdAsBackFillContainer.INSTANCE.setAdReady(true);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            MusicTransitionInterstitialSingletone.getInstance().setInterstitial(interstitialAd, adUnitId);
                        }
                    }, false);
                }
            }.executeForActivityLifeCycle(this);
        }
    }

    /**
     * Shows the dark-mode bottom sheet, preselecting the radio that matches the stored NIGHT_MODE
     * value, which is read off the main thread. Tapping a row only changes the selection. Save
     * writes the choice to the preference store and its cache, forces the folder list to reload
     * and restarts this activity.
     */
    public void showNightModeDialog(Activity activity) {
        try {
            if (ThemeUtils.isActivityAlive(this)) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View view = LayoutInflater.from(activity).inflate(com.ixrovel.music.videoplayer.R.layout.new_dark_bottom, null);
                dialog.setContentView(view);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                View lightMode = view.findViewById(com.ixrovel.music.videoplayer.R.id.lightMode);
                View darkMode = view.findViewById(com.ixrovel.music.videoplayer.R.id.darkMode);
                View saveMode = view.findViewById(com.ixrovel.music.videoplayer.R.id.saveMode);
                View cancelSheet = view.findViewById(com.ixrovel.music.videoplayer.R.id.cancelSheet);
                RadioButton lightRadio = view.findViewById(com.ixrovel.music.videoplayer.R.id.lightRadioButton);
                RadioButton darkRadio = view.findViewById(com.ixrovel.music.videoplayer.R.id.darkRadioButton);
                new CoroutineThread() {
                    @Override
                    public void doInBackground() {
                        boolean defaultNightMode = RemotConfigUtils.isNightModeDefault(BaseActivity.this);
                        // NIGHT_MODE defaults to the remote default. Example: stored true gives
                        // nightMode false, so the dark radio is checked.
                        nightMode = !AppThemePrefrences.getBoolean(BaseActivity.this, "NIGHT_MODE", defaultNightMode);
                    }

                    @Override
                    public void onPostExecute() {
                        if (nightMode) {
                            selectLightRadio(lightRadio, darkRadio);
                            return;
                        }
                        selectDarkRadio(lightRadio, darkRadio);
                    }
                }.executeForActivityLifeCycle(this);
                cancelSheet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                lightMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nightMode = true;
                        selectLightRadio(lightRadio, darkRadio);
                    }
                });
                darkMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nightMode = false;
                        selectDarkRadio(lightRadio, darkRadio);
                    }
                });
                saveMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inversion is undone here, so selecting the light option stores
                        // NIGHT_MODE false.
                        AppPrefrences.putBoolean(BaseActivity.this, "NIGHT_MODE", !nightMode);
                        AppThemePrefrences.getPrefCache().put("NIGHT_MODE", !nightMode);
                        VideoFolderFragmentNew.dataLoaded = false;
                        restartActivity();
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes the move to the cursor without refreshing the adapter. onDragReleased redraws once
     * the drag ends.
     */
    @Override
    public void moveItem(int id, int newPosition) {
        Cursor cursor = nowPlayingCursor;
        if (cursor instanceof NowPlayingCursor) {
            ((NowPlayingCursor) cursor).moveItem(id, newPosition);
        }
    }

    /**
     * Runs loadNativeExitAd through UtilsKt.runWithActivity with this activity.
     */
    public final void requestExitNativeAd() {
        UtilsKt.runWithActivity(this, this::loadNativeExitAd);
    }

    /**
     * Premium users lose any pending entry ad. A held entry ad is shown only while the activity is
     * alive and active, with suppressAppOpenAd set until dismissal, and the open event records
     * whether a preloaded ad existed. The ad is then cleared from the singleton and the field, so
     * it is used once. Without an entry ad, a back-fill interstitial is tried, then a full-screen
     * native ad.
     */
    public final void showEntryAd(String adUnitId) {
        if (isPremium) {
            mInterstitialAd = null;
            return;
        }
        if (mInterstitialAd != null) {
            if (ThemeUtils.isActivityAlive(this) && isActive) {
                ThemeUtils.suppressAppOpenAd = true;
                mInterstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.suppressAppOpenAd = false;
                    }
                });
                mInterstitialAd.show(this);
                try {
                    AppOpenEvent appOpenEvent = AppOpenEvent.INSTANCE;
                    appOpenEvent.setAdShown(true);
                    if (InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdAvailable()) {
                        appOpenEvent.setAdSource("preload");
                    } else {
                        appOpenEvent.setAdSource("others");
                    }
                    appOpenEvent.setAdUnitId(adUnitId);
                } catch (Throwable ignored) {
                }
                EntryInterstitialSingletone.getInstance().setAd(null, null);
                mInterstitialAd = null;
            }
        } else {
            InterstitialAdAsBackFillContainer backFill = InterstitialAdAsBackFillContainer.INSTANCE;
            if (backFill.hasAdToShow() && !isPremium) {
                backFill.showBackFillInterstitialAd(this, new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.suppressAppOpenAd = false;
                    }
                });
                return;
            }
            FullScreenNativeAdUtils fullScreenNativeAdUtils = FullScreenNativeAdUtils.INSTANCE;
            if (fullScreenNativeAdUtils.isAdReady() && !isPremium) {
                fullScreenNativeAdUtils.showAd(this, new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.suppressAppOpenAd = false;
                    }
                });
            }
        }
    }

    /**
     * If the native ad manager holds loaded ads, the next one is taken. A non-null return is
     * stored at once, and onExitNativeAdLoaded is also passed in as the delivery callback. If the
     * manager holds nothing, a new load is requested.
     */
    public final void fetchExitNativeAd() {
        NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
        if (nativeAdManager.hasLoadedAds()) {
            NativeAd nativeAd = nativeAdManager.getNextNativeAd(this::onExitNativeAdLoaded);
            if (nativeAd != null) {
                exitNativeAd = nativeAd;
                adLoaded = Boolean.TRUE;
                if (exitBottomSheet != null) {
                    exitBottomSheet.showAd(nativeAd, this);
                }
            }
            return;
        }
        requestExitNativeAd();
    }

    /**
     * Shows the stored entry ad and restarts after it is dismissed. If there is no ad, it restarts
     * immediately. The one-element array lets the anonymous callback clear the reference. Returns
     * true only when an ad was shown.
     */
    public boolean showEntryInterstitialAndRestart() {
        try {
            InterstitialAd[] mainInterstitialAd = {EntryInterstitialSingletone.getInstance().getAd()};
            if (mainInterstitialAd[0] != null) {
                mainInterstitialAd[0].setAdEventCallback(new InterstitialAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.suppressAppOpenAd = false;
                        restartActivityDelayed();
                        mainInterstitialAd[0] = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
                mainInterstitialAd[0].show(this);
                EntryInterstitialSingletone.getInstance().setAd(null, null);
                return true;
            }
            restartActivityDelayed();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Redraws the whole queue list after a drag so it matches the moved cursor.
     */
    @Override
    public void onDragReleased(RecyclerView.ViewHolder viewHolder) {
        if (nowPlayingAdapter != null) {
            nowPlayingAdapter.notifyDataSetChanged();
        }
    }

    public final void onPlaylistsSelected() {
        openPlaylists();
    }

    /**
     * Shows the limited-time offer button, with refreshVideoFolders as the callback that updates
     * the folder screen's badge.
     */
    public final void showLtoOffer() {
        try {
            LtoActivity.Companion.showLtoFab(this, this::refreshVideoFolders);
        } catch (Exception ignored) {
        }
    }

    /**
     * A positive playlist id opens the playlist detail activity with request code 909. Zero or
     * negative ids show the detail fragment on the back stack under "Playlist_fragment", with the
     * name as title.
     */
    @Override
    public void onPlaylistSelected(String name, long playlistId, String thumbnail) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (playlistId > 0L) {
            Intent mIntent = new Intent(this, NewPlaylistDetailActivity.class);
            mIntent.putExtra("playListName", name);
            mIntent.putExtra("playlist_thumbnail", thumbnail);
            startActivityForResult(mIntent, 909);
            return;
        }
        PlaylistDetailActivityFragment fragment = PlaylistDetailActivityFragment.newInstance(true, playlistId, name);
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "Playlist_fragment").addToBackStack("Playlist_fragment");
        transaction.commitAllowingStateLoss();
        getSupportActionBar().setTitle(name);
    }

    public final void openWidgets() {
        startActivity(new Intent(this, WidgetActivity.class));
        FirebaseAnalyticsUtils.logEventWithParam(this, "WIDGET_SCREEN_OPENED", "Coming_From", "HAMBURGER");
    }

    /**
     * Leaves the player after offering one ad, tried in this order: a preloaded ad, the cached
     * transition ad behind a progress dialog, a back-fill interstitial, then a full-screen native
     * ad. Each ad path calls exitPlayerScreen after dismissal, and premium users or the no-ad case
     * exit straight away.
     */
    public final void showExitInterstitial() {
        if (ThemeUtils.isPremiumUser(this)) {
            applySystemBars();
            refreshBottomTab();
            FirebaseAnalyticsUtils.logFirstActionClicked(this, "backpress", Boolean.FALSE, "non");
            super.onBackPressed();
            return;
        }
        InterstitialAdPreloadedSnippets preloaded = InterstitialAdPreloadedSnippets.INSTANCE;
        if (preloaded.isPreloadedAdAvailable()) {
            preloaded.pollAndShowAd(this, createExitAdCallback(), false);
            return;
        }
        InterstitialAd transitionAd = MusicTransitionInterstitialSingletone.getInstance().getInterstitial();
        // The transition ad is shown only while the activity is alive and active. Its revenue is
        // logged with the transition unit id.
        if (transitionAd != null && ThemeUtils.isActivityAlive(this) && isActive) {
            transitionAd.setAdEventCallback(new InterstitialAdEventCallback() {
                private Unit runAfterDismiss() {
                    exitPlayerScreen();
                    return null;
                }

                @Override
                public void onAdPaid(AdValue adValue) {
                    InterstitialAdEventCallback.super.onAdPaid(adValue);
                    ThemeUtils.logAdRevenue(BaseActivity.this, adValue, MusicTransitionInterstitialSingletone.getInstance().adUnitId,
                            transitionAd.getResponseInfo(), ThemeUtils.interstitialAdType);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.suppressAppOpenAd = false;
                    UtilsKt.runOnUiThread(() -> runAfterDismiss());
                }
            });
            new AppProgressDialog(this, true).show(new AppProgressDialog.OnShowAd() {
                @Override
                public void onComplete() {
                    try {
                        ThemeUtils.suppressAppOpenAd = true;
                        InterstitialAdAsBackFillContainer.INSTANCE.setCounter(0L);
                        transitionAd.show(BaseActivity.this);
                    } catch (Throwable e) {
                        MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null, null);
                    }
                }
            });
            // The singleton is cleared right after scheduling, so the ad is shown once. The
            // progress dialog's callback keeps its own reference to the ad.
            MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null, null);
            return;
        }
        InterstitialAdAsBackFillContainer backFill = InterstitialAdAsBackFillContainer.INSTANCE;
        if (backFill.hasAdToShow() && !ThemeUtils.isPremiumUser(this)) {
            backFill.showBackFillInterstitialAd(this, new InterstitialAdEventCallback() {
                private Unit runAfterDismiss() {
                    exitPlayerScreen();
                    return null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.suppressAppOpenAd = false;
                    UtilsKt.runOnUiThread(() -> runAfterDismiss());
                }
            });
            return;
        }
        FullScreenNativeAdUtils fullScreenNativeAdUtils = FullScreenNativeAdUtils.INSTANCE;
        if (fullScreenNativeAdUtils.isAdReady() && !ThemeUtils.isPremiumUser(this)) {
            fullScreenNativeAdUtils.showAd(this, new InterstitialAdEventCallback() {
                private Unit runAfterDismiss() {
                    exitPlayerScreen();
                    return null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.suppressAppOpenAd = false;
                    UtilsKt.runOnUiThread(() -> runAfterDismiss());
                }
            });
            return;
        }
        exitPlayerScreen();
    }

    /**
     * The genre id must be a decimal long, or parseLong throws. The genre's tracks open on the
     * back stack under "Genre_fragment".
     */
    @Override
    public void onGenreSelected(String name, String genreId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TrackFragment fragment = TrackFragment.newFolderInstance(QueryType.GENERE_DATA, Long.parseLong(genreId), name, Boolean.FALSE, "Genre");
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "Genre_fragment").addToBackStack("Genre_fragment");
        transaction.commitAllowingStateLoss();
        getSupportActionBar().setTitle(name);
    }

    /**
     * Opens the network stream screen only when online, and shows a no-internet toast otherwise.
     */
    public final void openNetworkStream() {
        if (ThemeUtils.isInternetAvailable()) {
            startActivity(new Intent(this, NetworkStreamActivity.class));
            overridePendingTransition(com.ixrovel.themelibrary.R.anim.zoom_in_activity, com.ixrovel.themelibrary.R.anim.scale_to_center);
            return;
        }
        ThemeUtils.showNoInternetToast(this);
    }

    public final void runStartupTask() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Calls super.onBackPressed directly, skipping this class's override, so the player is popped
     * without running the exit chain again.
     */
    public void exitPlayerScreen() {
        applySystemBars();
        refreshBottomTab();
        FirebaseAnalyticsUtils.logFirstActionClicked(this, "backpress", Boolean.FALSE, "non");
        super.onBackPressed();
    }

    /**
     * The in-app update helper may take the request as a pending action. Otherwise the sheet is
     * created only if no sheet is showing. Dismissing the sheet runs any deferred actions, and
     * "allow" requests the permission and closes the sheet.
     */
    public void showNotificationPermissionSheet(Activity activity) {
        if (ThemeUtils.isActivityAlive(this)) {
            InAppUpdate update = inAppUpdate;
            if (update == null || !update.addPendingAction(() -> requestNotificationPermission(activity))) {
                Dialog dialog = notificationPermissionDialog;
                if (dialog == null || !dialog.isShowing()) {
                    notificationPermissionDialog = new BottomSheetDialog(activity);
                    View view = LayoutInflater.from(activity).inflate(com.ixrovel.themelibrary.R.layout.show_notification_pemission, null);
                    notificationPermissionDialog.setContentView(view);
                    notificationPermissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    notificationPermissionDialog.setOnDismissListener(this::runPendingActions);
                    notificationPermissionDialog.show();
                    ((TextView) view.findViewById(com.ixrovel.themelibrary.R.id.allowPermission)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ThemeUtils.requestNotificationPermission(BaseActivity.this);
                            notificationPermissionDialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the screen for a drawer or bottom-bar code after defaultDelay. Choosing the current
     * code again does nothing, except code 2 when the container is empty or not showing video
     * folders, which lets home rebuild. The player on top keeps the bottom bar hidden; other
     * screens show it along with the banner.
     */
    public final void selectSideMenuItem(int fromBottomNav) {
        if (fromBottomNav == selectedNavItem) {
            if (!(fromBottomNav == 2 && (getCurrentFragment() == null || !(getCurrentFragment() instanceof VideoFolderFragmentNew) && !(getCurrentFragment() instanceof VideoFolderFragment)))) {
                return;
            }
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container);
        if (fragment instanceof SlidePlayerFragment) {
            hideBottomNavigation();
        } else {
            showBottomNav();
            visibleAdOnScreen();
        }
        if (fromBottomNav == 1) {
            new DelayUtils() {
                @Override
                public void onDelayElapsed() {
                    openPlaylists();
                }
            }.runAfterLifecycleDelay(this, defaultDelay);
        } else if (fromBottomNav == 2) {
            // Home clears the back stack and remembers 2 as the selected bottom tab before opening
            // the folders.
            clearBackStack();
            AppPrefrences.putInt(this, "SELECTED_BOTTOM_NAV", 2);
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_video_folders);
            new DelayUtils() {
                @Override
                public void onDelayElapsed() {
                    FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "BTN_Sidemenu_VideoFolders", "BTN_Sidemenu_VideoFolders", "BTN_Sidemenu_VideoFolders");
                    openVideoFoldersDefault();
                }
            }.runAfterLifecycleDelay(this, defaultDelay);
        } else if (fromBottomNav == 3) {
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_video_folders);
            clearBackStack();
            new DelayUtils() {
                @Override
                public void onDelayElapsed() {
                    showBottomNav();
                    FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "BTN_Sidemenu_AllVideos", "BTN_Sidemenu_AllVideos", "BTN_Sidemenu_AllVideos");
                    openAllVideos();
                    showLoadedEntryInterstitial(null, BaseActivity.this, "", false);
                }
            }.runAfterLifecycleDelay(this, defaultDelay);
        } else if (fromBottomNav == 4) {
            // Further taps are ignored until openDownloader clears the flag.
            if (!downloaderOpening) {
                downloaderOpening = true;
                FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Sidemenu_VideoDownloader", "Sidemenu_VideoDownloader", "Sidemenu_VideoDownloader");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openDownloader();
                    }
                }, defaultDelay);
            }
        } else if (fromBottomNav == (6 - menuOffset)) {
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "HAM_VIDEO_HIDER", "VIDEO_HIDER");
            new Handler().postDelayed(this::openVideoHiderFromHam, defaultDelay);
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logScreenView(this, "HIDER_HAMBURGER");
        } else if (fromBottomNav == (11 - menuOffset)) {
            FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Sidemenu_NetworkStream", "Sidemenu_NetworkStream", "Sidemenu_NetworkStream");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNetworkStream();
                }
            }, defaultDelay);
        } else if (fromBottomNav == (8 - menuOffset)) {
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(), "MUSIC_FOLDER", "MUSIC_FOLDER");
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_music);
            clearBackStack();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMusicFolders();
                }
            }, defaultDelay);
            FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Sidemenu_MusicFolder", "Sidemenu_MusicFolder", "Sidemenu_MusicFolder");
        } else if (fromBottomNav == (7 - menuOffset)) {
            AppPrefrences.putInt(this, "SELECTED_BOTTOM_NAV", 7);
            selectBottomNavItem(com.ixrovel.music.videoplayer.R.id.action_music);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMusicWithAd();
                }
            }, defaultDelay);
            FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "Music", "Coming_From", "Home_Music");
        } else if (fromBottomNav == (16 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openLegalPolicy();
                }
            }, defaultDelay);
        } else if (fromBottomNav == (13 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoadedEntryInterstitial(null, BaseActivity.this, "", false);
                    DialogUtils.startNewThemeActivity(BaseActivity.this);
                    FirebaseAnalyticsUtils.logEventWithParam(BaseActivity.this, "BTN_Theme", "Coming_From", "Side_Menu");
                }
            }, defaultDelay);
            com.ixrovel.music.utils.FirebaseAnalyticsUtils.logScreenView(this, "THEME_SCREEN");
        } else if (fromBottomNav == (14 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openLanguageDialog("Side_Menu");
                }
            }, defaultDelay);
        } else if (fromBottomNav == (15 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.shareApp(BaseActivity.this);
                }
            }, defaultDelay);
        } else if (fromBottomNav == (-6 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, defaultDelay);
        } else if (fromBottomNav == (-25 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareApp();
                }
            }, defaultDelay);
        } else if (fromBottomNav == (17 - menuOffset)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openSettings();
                }
            }, defaultDelay);
        }
    }

    /**
     * Reads the queue ad settings off the main thread. It then builds the queue sheet over a fresh
     * now-playing cursor, attaches a drag helper with drag turned off and scrolls to the playing
     * row. An empty queue shows a warning instead. Example: queue position 4 in a queue of 10
     * shows "(5/10)".
     */
    public final void showNowPlayingQueue(Activity activity) {
        try {
            new CoroutineThread() {
                long adType;
                boolean isBlackTheme;
                boolean adEnabled;
                int adPosition;
                String adUnitId;

                @Override
                public void doInBackground() {
                    adType = RemotConfigUtils.getQueueAdType(BaseActivity.this);
                    adEnabled = RemotConfigUtils.isQueueAdEnabled(BaseActivity.this);
                    if (nowPlayingCursor != null) {
                        isBlackTheme = ThemeUtils.isBlackTheme(getApplicationContext());
                    }
                    // The ad unit and position are read only for ad types 5 and 6. For every other
                    // type they stay null and 0.
                    if (adType != 5L && adType != 6L) {
                        return;
                    }
                    adUnitId = RemotConfigUtils.getQueueAdUnitId(BaseActivity.this);
                    adPosition = RemotConfigUtils.getQueueAdPosition(BaseActivity.this);
                }

                @Override
                public void onPostExecute() {
                    View view = activity.getLayoutInflater().inflate(com.ixrovel.music.R.layout.bs_nowplaying_list, null);
                    nowPlayingSheet = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.QBottomSheetDialog);
                    nowPlayingSheet.setContentView(view);
                    nowPlayingSheet.setCanceledOnTouchOutside(true);
                    View closeView = nowPlayingSheet.findViewById(com.ixrovel.music.videoplayer.R.id.closebs);
                    TextView songCount = nowPlayingSheet.findViewById(com.ixrovel.music.R.id.songcount);
                    if (songCount != null && MusicUtils.sService != null) {
                        String count = MusicUtils.sService.getQueuePosition() + 1 + "/" + MusicUtils.sService.getQueue().length;
                        songCount.setText("(" + count + ")");
                    }
                    closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (nowPlayingSheet != null && nowPlayingSheet.isShowing()) {
                                nowPlayingSheet.dismiss();
                                nowPlayingAdapter = null;
                                itemTouchHelper = null;
                            }
                        }
                    });
                    RecyclerView recyclerView = nowPlayingSheet.findViewById(com.ixrovel.music.R.id.rv_nowplayingsongList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setOnCreateContextMenuListener(BaseActivity.this);
                    // Any previous cursor is closed before a new one is created, so reopening the
                    // sheet does not leave an extra cursor open.
                    if (nowPlayingCursor != null) {
                        nowPlayingCursor.close();
                    }
                    nowPlayingCursor = MusicUtils.createNowPlayingCursor(BaseActivity.this);
                    if (nowPlayingCursor != null) {
                        if (isBlackTheme) {
                            recyclerView.setBackgroundColor(getResources().getColor(com.ixrovel.themelibrary.R.color.semi_transparent));
                        }
                        nowPlayingAdapter = new RecyclerListDragSwipeAdapter(BaseActivity.this, nowPlayingCursor, BaseActivity.this,
                                adType, adEnabled, adPosition, adUnitId);
                        nowPlayingAdapter.setDragEnabled(false);
                        recyclerView.setAdapter(nowPlayingAdapter);
                        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(nowPlayingAdapter);
                        recyclerView.setLayoutManager(layoutManager);
                        itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(recyclerView);
                        try {
                            if (nowPlayingAdapter != null && MusicUtils.sService != null) {
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(MusicUtils.sService.getQueuePosition(), 0);
                            }
                        } catch (Exception ignored) {
                        }
                        if (nowPlayingSheet != null) {
                            nowPlayingSheet.show();
                        }
                        return;
                    }
                    Toasty.warning(BaseActivity.this, "Queue is empty. Please play the song first.").show();
                }
            }.executeForActivityLifeCycle(this);
        } catch (WindowManager.BadTokenException e) {
            ExtensionKt.logException(new Throwable("Bad token exception in BT"));
        }
    }

    /**
     * Replaces the container with the storage permission prompt and clears the title. Its allow
     * and settings buttons come back through onShowPermissionAllow and onSettingsRequested.
     */
    public final void showAllowFolderFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AllowFolderFragment fragment = AllowFolderFragment.newInstance(getResources().getString(com.ixrovel.themelibrary.R.string.allow_text), ThemeUtils.getStoragePermissions());
        transaction.replace(com.ixrovel.music.videoplayer.R.id.container, fragment);
        transaction.commitAllowingStateLoss();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * Re-checks which services are running to decide whether the music bar shows, and hides the
     * gradient shadow if the layout has one.
     */
    public final void refreshMusicBar() {
        try {
            checkPlaybackServicesRunning();
            if (findViewById(com.ixrovel.music.videoplayer.R.id.gradientShadow) != null) {
                findViewById(com.ixrovel.music.videoplayer.R.id.gradientShadow).setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }
}
