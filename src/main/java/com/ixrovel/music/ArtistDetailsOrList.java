/*
 * Lists one artist's songs under a collapsing header and lets the user play, cast, search, hide
 * songs into a private folder, add them to playlists and attach lyrics. Loader 0 fetches the
 * songs, filtered by the current search text, and onLoadFinished hands each cursor to the
 * TrackAdapter and redraws the header from it. Lyrics come back through resultLauncher and are
 * shown in a bottom sheet. Saving goes through onLyricSeek, which either writes them at once or
 * first routes the user to a premium screen, an interstitial or a rewarded ad, with saveLyrics as
 * the common end point. Hiding a song keeps the row in pendingCursor and selectedTracks, may first
 * ask for a folder grant or write access, and resumes in onActivityResult before
 * moveToPrivateFolder runs.
 */
package com.ixrovel.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.cromecast.CastQueueHolder;
import com.ixrovel.ResultLauncher;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.model.MediaHeaderData;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LyricsListener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.lyricsdb.LyricsDB;
import com.ixrovel.themelibrary.lyricsdb.LyricsModal;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.model.PremiumThresholdModal;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.utils.AppUtils;
import com.ixrovel.utils.ConstantStrings;
import com.ixrovel.utils.LyricsDbHolder;
import com.ixrovel.utils.MusicModuleUtills;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own listener for permissions, search, item clicks, loader callbacks,
 * playlist and lyrics events and file moves, so most of its state is read and written from these
 * callbacks rather than passed between them.
 */
public class ArtistDetailsOrList extends BaseActivityParent implements EasyPermissions.PermissionCallbacks, RecyclerItemMenuListener
        ,SearchView.OnQueryTextListener, RecyclerItemClickListener, LoaderManager.LoaderCallbacks<Cursor>, TrackAdapter.NotifyPlaylistData
        , PlaylistItemClickListener, TrackAdapter.HiderListener, IMovedFilelistener, LyricsListener {

    public RecyclerView trackList;

    /**
     * Shared by showDialog and dismissDialog; only the most recently created dialog is tracked.
     */
    public AppProgressDialog progressDialog;

    /**
     * Decoded once in onCreate and used only to pick the header scrim colour; stays null if
     * decoding runs out of memory twice.
     */
    public Bitmap placeholderBitmap;
    /**
     * 0 means no swatch was found, and the header scrim colours are then left as the layout set
     * them.
     */
    public int paletteColor;
    /**
     * Row last handed to hideSong; onActivityResult checks only that it is non-null before
     * resuming the lock dialog after a folder grant.
     */
    public Cursor pendingCursor;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingLayout;
    public AppBarLayout appBarLayout;
    /**
     * Latest cursor from the loader; the header, play, shuffle and cast paths all read this same
     * instance.
     */
    public Cursor songCursor;
    public TextView albumNameView;
    public TextView songCountView;
    public TextView shuffleButton;
    public TextView playAllButton;

    /**
     * artistKey, artistName and albumName come from the launching intent in onCreate and may be
     * null if the extras are absent.
     */
    public String artistName;
    public String albumName;
    public String artistKey;

    public TrackAdapter trackAdapter;

    /**
     * Filled from string resources in onCreate; until then the lock dialog would show empty text.
     */
    public String lockTitle = "", lockMessage = "";
    public MediaPlaylistDbModel playlistModel;
    /**
     * Raw list of MusicModel; hideSong replaces it with a one-element list, and the move tasks and
     * the private folder intent both receive it.
     */
    public ArrayList selectedTracks;
    /**
     * -1 means no playlist creation is pending; request 4 in onActivityResult only acts when this
     * holds a real choice.
     */
    public int pendingPlaylistPosition = -1;
    /**
     * null means no filter; onQueryTextChange turns empty text into null.
     */
    public String searchQuery;
    /**
     * Set to LOCK by hideSong; the folder grant branch of onActivityResult reopens the lock dialog
     * only when it holds that value.
     */
    public String lastAction = "";
    public MediaPlaybackService serv = null;

    /**
     * Filled by onLyricLine; an id of 0 means no song was chosen, and a lyrics result is then
     * dropped. The position is the adapter row refreshed after saving.
     */
    public long selectedItemId = 0;
    public int selectedItemPosition = 0;
    public String selectedItemTitle = "";

    /**
     * Handed to the TrackAdapter; when the launched screen returns, its LYRICS extra is shown for
     * the song last recorded by onLyricLine.
     */
    public ResultLauncher resultLauncher = new ResultLauncher(null, this) {
        @Override
        public void onResultReceived(Intent mData) {
            // A null result intent would throw here, and the exception is swallowed, so nothing is
            // shown.
            try {
                String lyrics = mData.getStringExtra("LYRICS");
                if (selectedItemId != 0 ) {
                    showLyricsSheet(selectedItemId, lyrics, selectedItemTitle);
                }
            } catch (Exception ignore) {}
        }
    };

    /**
     * Null or empty lyrics give a toast instead of the sheet, so the sheet never opens blank.
     */
    private void showLyricsSheet(long id, final String lyrics, String selectedItemTitle){
        if (!TextUtils.isEmpty(lyrics))
        {
            showLyricsBottomSheet(ArtistDetailsOrList.this,id,lyrics,selectedItemTitle,ArtistDetailsOrList.this);
        }
        else
        {
            Toast.makeText(ArtistDetailsOrList.this,"Please select lyrics.",Toast.LENGTH_SHORT).show();
        }
    }



    public void onCancelled() {

    }
    /**
     * Records which song the lyrics belong to; resultLauncher uses the id and title, and
     * saveLyrics uses the position to redraw that row.
     */
    @Override
    public void onLyricLine(long id, String title, int position) {

        this.selectedItemId = id;
        this.selectedItemTitle = title;
        this.selectedItemPosition = position;
    }

    /**
     * Expects the cursor already positioned on the row to hide; a null or closed cursor is only
     * logged.
     */
    @Override
    public void hideSong(final Cursor cursor)
    {
        if(cursor== null  || cursor.isClosed()) {
            ExtensionKt.logException(new Throwable("Cursor has closes"));
            return;
        }
        try
        {
            // Stored before reading the columns so that, if a folder grant is needed first,
            // onActivityResult still sees a pending lock.
            pendingCursor = cursor;
            lastAction = "LOCK";
            String mSongUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
            String mTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
            long mId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));

            // Only id, title and file path are known here, so the remaining MusicModel fields are
            // left null or 0.
            MusicModel object = new MusicModel(mId, mTitle, mSongUri, null, null, 0L);

            selectedTracks = new ArrayList();
            selectedTracks.add(object);

            // HIDER_URI holds the folder tree grant persisted in onActivityResult; null means none
            // has been granted yet.
            String hiderUri = AppThemePrefrences.getStringPrefOrDefault(this, "HIDER_URI", null);

            // On scoped storage without a grant the folder picker is shown instead, and the lock
            // dialog follows later from onActivityResult once a valid folder is returned.
            if (ThemeUtils.isScopedStorage(this) && hiderUri == null)
            {
                AllowFolderBottomSheet.Companion.show(this, true, false, null);
                return;
            }

            // A missing column throws above, and the empty catch then leaves the screen unchanged.
            showLockDialog(this,selectedTracks);

        }
        catch (Exception e)
        {
        }
    }

    /**
     * The title always names a count of 1, matching the single track hideSong puts in the list.
     */
    private void showLockDialog(Activity context,ArrayList<MusicModel> tracks) {

        if (ThemeUtils.isActivityAlive(context))
        {
            new MaterialDialog.Builder(context).title
                    (lockTitle + " 1 " + getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                    .theme(Theme.LIGHT).content(lockMessage).positiveText
                            (lockTitle).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    // On scoped storage, write access to the MediaStore item is requested first,
                    // and the REQUEST_WRITE result in onActivityResult performs the move;
                    // otherwise the move starts at once.
                    if (tracks != null && tracks.size() > 0) {
                        if (ThemeUtils.isScopedStorage(getApplicationContext())) {
                            long[] ids = {tracks.get(0).getId()};
                            MusicUtils.requestWriteAccess(ArtistDetailsOrList.this, ids);
                        } else {
                            moveToPrivateFolder();
                        }
                    }
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                }
            }).show();


        }

    }
    /**
     * Remote config values are read on a background thread, then the adapter is built on the main
     * thread with them.
     */
    @SuppressLint("StaticFieldLeak")
    private void initTrackAdapter() {
        new CoroutineThread() {
            long adDesignType = 0;
            boolean musicNativeAdsEnabled = false;
            String bannerListAdId;
            int adDesignTypeInt;

            @Override
            public void doInBackground() {
                adDesignType = RemotConfigUtils.getMpNativeAdDesignType(ArtistDetailsOrList.this);
                musicNativeAdsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(ArtistDetailsOrList.this);

                // Only design types 5 and 6 use the banner id and integer design type; for any
                // other type they reach the adapter as null and 0.
                if (adDesignType == 5 || adDesignType == 6) {
                    bannerListAdId = RemotConfigUtils.getBannerListAdId(ArtistDetailsOrList.this);
                    adDesignTypeInt = RemotConfigUtils.getMpNativeAdDesignTypeInt(ArtistDetailsOrList.this);
                }
            }

            @Override
            public void onPostExecute() {
                // These static fields are shared, so each run overwrites them with this artist and
                // clears any album id left by another screen.
                MusicModuleUtills.artistKey = artistKey;
                MusicModuleUtills.artistName = artistName;
                MusicModuleUtills.albumId = null;
                // The adapter is created only once; a later run keeps the existing one and only
                // restarts the loader.
                if (trackAdapter == null) {
                    trackAdapter = new TrackAdapter(ArtistDetailsOrList.this, ArtistDetailsOrList.this, null,
                            ArtistDetailsOrList.this, ArtistDetailsOrList.this, ArtistDetailsOrList.this,
                            true, resultLauncher, adDesignType, musicNativeAdsEnabled,
                            true,adDesignTypeInt,bannerListAdId);

                    trackAdapter.playlistItemClickListener = ArtistDetailsOrList.this;
                    trackAdapter.setLyricsListener(ArtistDetailsOrList.this);
                    trackList.setAdapter(trackAdapter);
                }
                // The songs are loaded again now that the adapter and the names above are set.
                if (ThemeUtils.hasStoragePermission(ArtistDetailsOrList.this)) {
                    // onCreate may start loader 0 before the adapter exists, and onLoadFinished
                    // skips the adapter while it is null, so this restart is what brings the first
                    // rows onto the list.
                    getSupportLoaderManager().restartLoader(0, null, ArtistDetailsOrList.this);
                }


            }
        }.executeForActivityLifeCycle(ArtistDetailsOrList.this);
    }

    /**
     * Finishes with the shared element return transition instead of a plain finish.
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Locale and theme are applied before super.onCreate and setContentView so the inflated views
     * pick them up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLocale(getApplicationContext());
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        lockTitle = getString(com.ixrovel.themelibrary.R.string.lock);
        lockMessage = getString(com.ixrovel.themelibrary.R.string.msg_private);
        final int currentApiVersion = Build.VERSION.SDK_INT;

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.album_detail_screen_2);

        // On API 30 and above the status bar icons are switched to the dark style for a light
        // background; any failure is ignored.
        if (currentApiVersion >= Build.VERSION_CODES.R) {
            try {
                getWindow().getInsetsController().setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } catch (Exception ignored) {
            }
        }

        // On OutOfMemoryError a collection is requested and the decode tried once more; if that
        // fails too, the first error is logged and the bitmap stays null, which skips the palette
        // step below.
        try {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), com.ixrovel.themelibrary.R.drawable.place_holder_artist);
        } catch (OutOfMemoryError ex) {
            try {
                System.gc();
                placeholderBitmap=BitmapFactory.decodeResource(getResources(), com.ixrovel.themelibrary.R.drawable.place_holder_artist);
            } catch (OutOfMemoryError exc) {
                ExtensionKt.logException(ex);
            }
        }

        toolbar = findViewById(R.id.toolbar);

        collapsingLayout = findViewById(R.id.collapsingLayout);
        appBarLayout = findViewById(R.id.appbar);

        trackList = findViewById(R.id.tracklistView2);
        RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(ArtistDetailsOrList.this);
        trackList.setLayoutManager(mlayoutManager);

        albumNameView = findViewById(R.id.album_item_name);
        songCountView = findViewById(R.id.album_item_song_count);

        playAllButton= findViewById(R.id.playallbutton);
        shuffleButton= findViewById(R.id.shuffle);
        toolbar.setNavigationIcon(com.ixrovel.themelibrary.R.drawable.round_arrow_back_white_24dp);

        playAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackAdapter != null) {
                    trackAdapter.playAllFromCursor();
                }
            }
        });
        shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackAdapter != null) {
                    trackAdapter.playAll();
                }
            }
        });
        ExtensionKt.setTitleTypeface(albumNameView);


        // The artist key is read from the ALBUM_SONG extra, not from an artist specific key.
        artistKey = getIntent().getStringExtra(ConstantStrings.ALBUM_SONG);
        artistName = getIntent().getStringExtra(ConstantStrings.ARTIST_NAME);
        albumName= getIntent().getStringExtra(ConstantStrings.ALBUM_NAME);

        // Looks up the same toolbar view as the field above and makes it the action bar, so the
        // home button below acts as up navigation.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The adapter is built asynchronously, while the loader starts right away when permission
        // is held; without permission, onPermissionsGranted starts it later.
        initTrackAdapter();
        if (ThemeUtils.hasStoragePermission(this))
            getSupportLoaderManager().initLoader(0, null, this);
        else
            ThemeUtils.requestStoragePermission(this);

        if (placeholderBitmap != null) {
            Palette palette = Palette.from(placeholderBitmap).generate();
            Integer swatchRgb = com.ixrovel.themelibrary.palette.Palette.Companion.pickSwatchRgb(palette, false);
            // pickSwatchRgb may return null; it then becomes 0, and the scrim colours are not set.
            paletteColor = swatchRgb == null ? 0 : swatchRgb;
            if (paletteColor != 0) {
                collapsingLayout.setContentScrimColor(paletteColor);
                collapsingLayout.setStatusBarScrimColor(paletteColor);
            }
        }
        // The banner ad unit id is fetched off the main thread into the inherited field, and the
        // ads load only after it is set.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(ArtistDetailsOrList.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(4);
            }
        }.executeForActivityLifeCycle(ArtistDetailsOrList.this);
    }

    /**
     * Fetches the ad unit id in the background, shows a progress dialog, then tries an
     * interstitial. On load failure it falls back to a backfill interstitial, then a full screen
     * native ad, and saves the lyrics directly when neither is ready.
     */
    public void loadInterstitialAd(final long id, final String path) {
        try {
            new CoroutineThread() {
                String adUnitId = null;

                @Override
                public void doInBackground() {
                    adUnitId = RemotConfigUtils.getInSessionInterstitialAdId();
                }

                @Override
                public void onPostExecute() {
                    // The dialog covers the load; each callback path dismisses it before showing
                    // an ad or saving.
                    showDialog();
                    InterstitialAdUtils.INSTANCE.loadAd(adUnitId, ArtistDetailsOrList.this, new InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            InterstitialAdAsBackFillContainer interstitialInstance = InterstitialAdAsBackFillContainer.INSTANCE;
                            dismissDialog();
                            if (interstitialInstance.hasAdToShow()) {
                                // Both fallback ads get the same callback, which saves the lyrics
                                // on dismissal and opens the premium screen if showing fails.
                                interstitialInstance.showBackFillInterstitialAd(
                                        ArtistDetailsOrList.this,
                                        createInterstitialCallback(id, path)
                                );
                                return;
                            }
                            FullScreenNativeAdUtils fullScreenInstance = FullScreenNativeAdUtils.INSTANCE;
                            if (fullScreenInstance.isAdReady()) {
                                fullScreenInstance.showAd(
                                        ArtistDetailsOrList.this,
                                        createInterstitialCallback(id, path)
                                );
                                return;
                            }
                            dismissDialog();
                            saveLyrics(id, path);
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            showInterstitialAdThenSave(id, path, ad);
                        }
                    }, true);
                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception ignore) {
        }
    }

    /**
     * A show failure opens the premium screen on the main thread instead of saving; a dismissal
     * clears the full screen flag and saves. With a null ad the backfill and native ads are tried
     * in turn, and if neither is ready the method returns without showing or saving.
     */
    public void showInterstitialAdThenSave(
            long id, String path, @Nullable InterstitialAd mInterstitialAd
    ) {
        dismissDialog();
        InterstitialAdEventCallback callback = new InterstitialAdEventCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError adError) {
                InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(adError);
                com.ixrovel.themelibrary.UtilsKt.runOnMainThread(this::openPremium);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.fullScreenAdShowing = false;
                saveLyrics(id, path);
            }

            private Unit openPremium() {
                openPremiumScreen();
                return null;
            }
        };
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdEventCallback(callback);
            if (ThemeUtils.isActivityAlive(ArtistDetailsOrList.this) && isActive) {
                // The ad is shown only while the activity is alive and active, after a brief
                // progress dialog.
                new AppProgressDialog(this, true).showAndRun(() -> showInterstitialAd(mInterstitialAd));
            }
        } else {
            InterstitialAdAsBackFillContainer backFillInstance =
                    InterstitialAdAsBackFillContainer.INSTANCE;
            if (backFillInstance.hasAdToShow()) {
                backFillInstance.showBackFillInterstitialAd(this, callback);
                return;
            }
            FullScreenNativeAdUtils fullScreenInstance =
                    FullScreenNativeAdUtils.INSTANCE;
            if (fullScreenInstance.isAdReady()) {
                fullScreenInstance.showAd(this, callback);
            }
        }
    }

    /**
     * Sets the shared full screen flag, which the dismissal callbacks reset to false.
     */
    public final void showInterstitialAd(InterstitialAd interstitialAd) {
        if (isActive && ThemeUtils.isActivityAlive(this)) {
            ThemeUtils.fullScreenAdShowing = true;
            interstitialAd.show(this);
        }
    }


    /**
     * Same shape as loadInterstitialAd, but for a rewarded ad; if the ads SDK has not been
     * initialised, the progress dialog is closed and the lyrics are saved without an ad.
     */
    public void loadRewardedAd(final long id, final String path) {
        try {
            new CoroutineThread() {
                String adUnitId = null;

                @Override
                public void doInBackground() {
                    adUnitId = RemotConfigUtils.getInSessionRewardedAdId(ArtistDetailsOrList.this);
                }

                @Override
                public void onPostExecute() {
                    showDialog();
                    if (ThemeUtils.adsInitialized) {
                        RewardedAd.load(
                                new AdRequest.Builder(adUnitId).build(),
                                new AdLoadCallback<RewardedAd>() {
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        dismissDialog();
                                        saveLyrics(id, path);
                                    }

                                    @Override
                                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                        // The loaded ad is shown through runOnMainThread, so the
                                        // display work runs on the main thread.
                                        com.ixrovel.themelibrary.UtilsKt.runOnMainThread(
                                                () -> showRewardedAfterLoad(
                                                        rewardedAd, id, path
                                                )
                                        );
                                    }

                                    private Unit showRewardedAfterLoad(
                                            RewardedAd rewardedAd, long id, String path
                                    ) {
                                        // The ad unit id is passed as adType and ends up only in
                                        // the revenue log.
                                        showRewardedAdThenSave(rewardedAd, id, path, adUnitId);
                                        return null;
                                    }
                                }
                        );
                    } else {
                        dismissDialog();
                        saveLyrics(id, path);
                    }
                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception ignore) {

        }
    }
    /**
     * Lyrics are saved only when the user earns the reward, so closing the ad early leaves them
     * unsaved; a null ad just closes the progress dialog.
     */
    public void showRewardedAdThenSave(@Nullable RewardedAd mRewardedAd, long id,
                                        String path, String adType
    ) {
        dismissDialog();
        if (mRewardedAd != null) {
            final OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    saveLyrics(id, path);
                }
            };
            mRewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
                @Override
                public void onAdPaid(AdValue value) {
                    RewardedAdEventCallback.super.onAdPaid(value);
                    try {
                        // Revenue logging failures are swallowed so they cannot interrupt the ad.
                        ThemeUtils.logAdRevenue(ArtistDetailsOrList.this, value, adType, mRewardedAd.getResponseInfo(), "Rewarded");
                    } catch (Throwable ignore) {
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ThemeUtils.fullScreenAdShowing = false;
                }
            });
            if (ThemeUtils.isActivityAlive(ArtistDetailsOrList.this) && isActive) {
                new AppProgressDialog(this, true).showAndRun(
                        () -> showRewardedAd(mRewardedAd, onUserEarnedRewardListener));
            }
        }
    }

    /**
     * Skipped when the activity is no longer active or alive, so a late load never shows over
     * another screen.
     */
    public final void showRewardedAd(RewardedAd rewardedAd, OnUserEarnedRewardListener listener) {
        if (isActive && ThemeUtils.isActivityAlive(this)) {
            rewardedAd.show(this, listener);
        }
    }


    /**
     * Inserts the lyrics row in the background, then on the main thread shows a toast, updates the
     * shared lyrics map and redraws the affected row.
     */
    private void saveLyrics(final long id, final String lyrics) {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                try {
                    LyricsModal lyricsModal = new LyricsModal(id, lyrics, null, null);
                    // Database errors are ignored here, and the main thread step below still runs.
                    LyricsDB.getInstance(ArtistDetailsOrList.this).getLyricsDao().insert(lyricsModal);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onPostExecute() {
                try {
                    ThemeUtils.showToast(ArtistDetailsOrList.this, getString(com.ixrovel.themelibrary.R.string.changes_have_been_Saved));
                    HashMap<Integer, String> lyricsMap = LyricsDbHolder.getLyricsMap();
                    // The map is keyed by int, so the id's upper 32 bits are dropped; for example
                    // id 4294967297 is stored under key 1.
                    lyricsMap.put((int)id,lyrics);
                    LyricsDbHolder.setLyricsMap(lyricsMap);
                    // Guards the stored position against the current row count; with 10 rows a
                    // position of 10 is skipped.
                    if (trackAdapter !=null && trackAdapter.getItemCount() > 0 &&
                            trackAdapter.getItemCount() > selectedItemPosition) {
                        trackAdapter.notifyItemChanged(selectedItemPosition);
                    }

                } catch (Exception ignore) {
                }
            }
        }.executeForActivityLifeCycle(ArtistDetailsOrList.this);
    }

    /**
     * Rewinds the shared cursor to its first row to read the album id, which is 0 when the cursor
     * is empty. The album art uri, count and names go into a MediaHeaderData, but only the count
     * and the album name reach the views.
     */
    private void updateHeader() {

        if (ThemeUtils.isActivityAlive(ArtistDetailsOrList.this)) {
            try {
                if (songCursor != null) {
                    boolean hasRows = songCursor.moveToFirst();
                    MediaHeaderData data = new MediaHeaderData();

                    long albumId = hasRows ? songCursor.getLong(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) : 0;


                    Uri trackUri = ContentUris.withAppendedId(MusicUtils.albumArtUri, albumId);
                    data.album = albumName;
                    data.title = artistName;
                    data.uri = trackUri;


                    if (songCursor != null) {
                        long songCount = songCursor.getCount();
                        data.path = songCount + "";
                        // Only counts above 1 use the plural string, so 0 shows as "0 song" and 1
                        // as "1 song".
                        if (songCursor.getCount() > 1) {
                            songCountView.setText(songCursor.getCount() + " " + getString(com.ixrovel.themelibrary.R.string.songs));
                        } else {
                            songCountView.setText(songCursor.getCount() + " " + getString(com.ixrovel.themelibrary.R.string.song));
                        }
                    }
                    // With no album name from the intent the title view keeps whatever text the
                    // layout gave it.
                    if(!TextUtils.isEmpty(data.album)) {
                        albumNameView.setText(data.album);
                    }

                }

            }
            catch (Exception e)
            {

            }

        }
    }

    /**
     * Offers a premium screen or an ad to unlock the lyrics; the adType code "I" picks an
     * interstitial and any other value a rewarded ad.
     */
    private void showRewardedAdDialog(final long id, final String path, final String adType) {
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogLayout = inflater.inflate(com.ixrovel.themelibrary.R.layout.rewarded_ad_dialog, null);
        String titleUnderline = "Go Premium";
        SpannableString content = new SpannableString(titleUnderline);
        // The underline covers the whole label, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        TextView go = dialogLayout.findViewById(com.ixrovel.themelibrary.R.id.unlock_all);
        go.setText(content);
        TextView watch= dialogLayout.findViewById(com.ixrovel.themelibrary.R.id.text5);
        watch.setText("Watch a short video to access this Feature");

        ExtensionKt.setTitleTypeface((TextView)dialogLayout.findViewById(R.id.title));
        TextView titleTv = dialogLayout.findViewById(R.id.title);
        titleTv.setText(getString(com.ixrovel.themelibrary.R.string.lyrics));

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the premium screen but leaves this dialog open behind it.
                openPremiumScreen();
            }
        });
        dialog.setContentView(dialogLayout);
        dialog.show();

        dialogLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogLayout.findViewById(com.ixrovel.themelibrary.R.id.watch_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without internet only a message is shown; in both cases the dialog then closes.
                if (ThemeUtils.isInternetAvailable()) {
                    if("I".equals(adType)){
                        loadInterstitialAd(id, path);
                    }else{
                        loadRewardedAd(id, path);
                    }

                } else {
                    ThemeUtils.showNoInternetMessage(ArtistDetailsOrList.this);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the lyrics text with the song name; the save button appears only when a listener is
     * given and passes the lyrics to onLyricSeek with a duration of 0.
     */
    public void showLyricsBottomSheet(Context context, long id, String lyrics, String songName, LyricsListener listener) {
        View sheetView = LayoutInflater.from(context).inflate(com.ixrovel.themelibrary.R.layout.lyrics_bottomsheet, null, false);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        ImageView crownIcon = sheetView.findViewById(com.ixrovel.themelibrary.R.id.crown_icon);
        if (crownIcon != null) {
            // Below the free lyrics threshold the crown depends on premium state, above it is always shown
            if (AppThemePrefrences.getLongPrefOrDefault(context, "LYRICS_CLICK_COUNT", 0L) < RemotConfigUtils.getPremiumLyricsThreshold(context)) {
                if (ThemeUtils.isPremiumUser(context)) {
                    crownIcon.setVisibility(View.VISIBLE);
                } else {
                    crownIcon.setVisibility(View.GONE);
                }
            } else {
                crownIcon.setVisibility(View.VISIBLE);
            }
        }

        TextView songNameView = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.song_name);
        RelativeLayout saveButton = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.save_btn);
        if (saveButton != null) {
            if (listener != null) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLyricSeek(id, lyrics, 0L);
                    }
                    bottomSheetDialog.dismiss();
                }
            });
        }
        songNameView.setText(songName);

        ((ImageView) bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.bs_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        TextView lyricsView = sheetView.findViewById(com.ixrovel.themelibrary.R.id.lyricsCopied);
        if (lyricsView != null) {
            lyricsView.setText(lyrics);
        }
    }

    /**
     * Tints the search close button white and hides the shuffle item; search text changes go to
     * onQueryTextChange.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_view_dark, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem menuItemShuffle=menu.findItem(R.id.action_shuffle);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        ImageView closeBtn= searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeBtn.setColorFilter(ContextCompat.getColor(this,R.color.white),PorterDuff.Mode.MULTIPLY);

        MusicModuleUtills.setSearchHint(searchView,getApplicationContext().getResources().getString(com.ixrovel.themelibrary.R.string.Search_songs));
        searchView.setOnQueryTextListener(this);
        if(menuItemShuffle!=null)
            menuItemShuffle.setVisible(false);
        return true;
    }
    /**
     * Submitting does nothing extra, since filtering already happens on every text change.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }
    /**
     * Each keystroke restarts loader 0, and onCreateLoader reads the updated searchQuery.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        searchQuery = TextUtils.isEmpty(query) ? null : query;
        getSupportLoaderManager().restartLoader(0, null, this);
        return true;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Only type 2 is recorded; the id is used as the ringtone target after the write settings
     * screen returns.
     */
    @Override
    public void onMenuItemClickListener(long id, int type) {
        if (type == 2) {
            selectedMenuId = id;
        }
    }

    public long selectedMenuId = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_shuffle) {
            // Shuffles every song in the current cursor starting at index 0, then closes this
            // screen.
            MusicUtils.shuffleAll(ArtistDetailsOrList.this, MusicUtils.getSongListForCursor(songCursor), 0);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // initLoader reuses loader 0 if it already exists and creates it otherwise.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings, so that dialog is offered; a
        // plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).build().show();
    }


    /**
     * searchQuery is null when the search box is empty, so the loader gets either the typed text
     * or no filter.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (searchQuery != null) {
            return MusicModuleUtills.getArtistSongsLoader(this, searchQuery);
        } else {
            return MusicModuleUtills.getArtistSongsLoader(this, null);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The cursor is kept even when the adapter is not built yet, so play and header code can
        // still read it.
        songCursor = data;
        if (trackAdapter != null && data != null) {
            trackAdapter.swapCursor(data);
            trackAdapter.notifyDataSetChanged();
            updateHeader();
        }
    }

    /**
     * Drops the adapter's reference so it stops reading a cursor the loader no longer provides.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (trackAdapter != null) {
            trackAdapter.swapCursor(null);
        }
    }

    /**
     * Logs the play event, then plays from the tapped row either on an active Cast session or
     * locally.
     */
    @Override
    public void onItemClick(int mPosition) {

        FirebaseAnalyticsUtils.logEventWithParam(ArtistDetailsOrList.this, "Music_Playing", "From", "Artists");

        CastSession castSession = null;

        try {
            // Any failure getting the Cast context counts as no session, and playback stays local.
            castSession = CastContext.getSharedInstance(getApplicationContext()).getSessionManager().getCurrentCastSession();
        }catch (Exception e)
        {
        }
        // The cast queue gets the cursor in both branches, before the choice is made.
        CastQueueHolder.setCursor(songCursor);

        if (castSession != null)
        {
            // Casting keeps this screen open and stops local playback if the service is running;
            // local playback closes the screen.
            ChromeCastUtils.Companion.playSongsOnCast(mPosition, ArtistDetailsOrList.this, castSession,  songCursor);
            if(MusicUtils.sService !=null)
                MusicUtils.stopLocalPlayback(ArtistDetailsOrList.this);
        }else{
            MusicUtils.playAll(ArtistDetailsOrList.this, songCursor, mPosition);
            finish();
        }
    }

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (ThemeUtils.isActivityAlive(this))
                progressDialog.dismiss();
        }
    }

    /**
     * Each call makes a new dialog and replaces the reference, so dismissDialog only closes the
     * latest one.
     */
    private void showDialog() {
        if (ThemeUtils.isActivityAlive(this)) {
            progressDialog = new AppProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

    }

    /**
     * Keeps the song to add until the user picks a playlist in onPlaylistItemClick.
     */
    @Override
    public void addSong(MediaPlaylistDbModel playlistModel) {
        this.playlistModel=playlistModel ;
    }

    @Override
    public void removeSong(MediaPlaylistDbModel playlistModel) {

    }
    @Override
    public void onSongAdded(MediaPlaylistDbModel info) {

    }
    /**
     * Choosing the create entry remembers which and opens the create screen, whose result
     * re-enters here with the new name. Only which equal to 1 adds the stored song, and it needs
     * addSong to have set playlistModel first.
     */
    @Override
    public void onPlaylistItemClick(String value, int which) {
        if (value.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            pendingPlaylistPosition = which;
            MusicUtils.openCreatePlaylist(ArtistDetailsOrList.this);
        } else if (which == 1) {
            playlistModel.playlistName = value;
            if (!TextUtils.isEmpty(value)) {
                MusicUtils.addToPlaylist(ArtistDetailsOrList.this, playlistModel);

            } else {
                Toasty.error(ArtistDetailsOrList.this, "Something went wrong").show();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 4 carries a newly created playlist name and replays the pending choice with it.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String result = data.getStringExtra("mp3_playListName");
                if (!TextUtils.isEmpty(result) && pendingPlaylistPosition != -1) {
                    onPlaylistItemClick(result, pendingPlaylistPosition);
                }
            }
        }
        else if(requestCode == MusicUtils.REQUEST_WRITE_SETTINGS)
        {
            // The ringtone is set only if the user actually granted write settings access.
            if(requestCode == MusicUtils.REQUEST_WRITE_SETTINGS && Settings.System.canWrite(getApplicationContext())){
                MusicUtils.setRingtone(ArtistDetailsOrList.this,selectedMenuId);
            }
        }
        else if(requestCode==ThemeUtils.HIDER_FOLDER_REQUEST_CODE) {
            // The tree uri is kept only on Android 11 and above and only when it passes
            // isValidFolderUri; anything else shows a folder selection error.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    && ThemeUtils.isAtLeastR() && ThemeUtils.isValidFolderUri(data.getData(), this)) {
                Uri treeUri = data.getData();
                int takeFlags = data.getFlags();
                // Only the read and write grant bits of the returned flags are kept, since
                // persisting the permission needs those two.
                takeFlags &= (
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (treeUri != null && ThemeUtils.isActivityAlive(this)) {

                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    // Saving the uri lets hideSong skip the folder prompt next time.
                    AppThemePrefrences.putString(this, "HIDER_URI", treeUri.toString());
                }
                // Reopens the lock dialog for the song whose hide request was waiting on this
                // grant.
                if (lastAction.equals("LOCK") && pendingCursor != null) {
                    showLockDialog(ArtistDetailsOrList.this, selectedTracks);
                }

            } else {
                ThemeUtils.showFolderSelectionError(this, true);
            }

        }
        else if(requestCode==129)
        {
            moveToPrivateFolder();
        }
        else if(requestCode==MusicUtils.REQUEST_WRITE)
        {
            // Write access for the MediaStore item requested in showLockDialog; the move starts
            // only if it was granted.
            if(resultCode== Activity.RESULT_OK)
            {
                moveToPrivateFolder();
            }else{
                Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.permission_required) , Toast.LENGTH_SHORT).show();
            }
        }
        else if(requestCode==ThemeUtils.DELETE_SINGLE_REQUEST_CODE || requestCode==ThemeUtils.DELETE_MULTIPLE_REQUEST_CODE)
        {
                    // After a delete the list is reloaded so removed songs no longer show.
                    getSupportLoaderManager().restartLoader(0, null, this);
        }


        // The superclass sees every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * With a private password set, an async task chosen by storage model moves selectedTracks and
     * reports back through onFilesMoved. Without one, PrivateVideoActivity opens with the tracks,
     * the type Music, the storage path for this storage model and a title.
     */
    public void moveToPrivateFolder()
    {
        if (ThemeUtils.hasPrivatePassword(ArtistDetailsOrList.this)) {

                if (ThemeUtils.isScopedStorage(this)) {
                    new MoveMusicAsyncTaskForR(ArtistDetailsOrList.this, this, selectedTracks, false)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new MoveMusicAsyntask(ArtistDetailsOrList.this, this, selectedTracks, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

        } else {
            try {
                Intent videoIntent = new Intent(this, PrivateVideoActivity.class);
                videoIntent.putExtra("DATA_LIST", selectedTracks);
                videoIntent.putExtra("HIDE_TYPE", "Music");

                if(ThemeUtils.isScopedStorage(this)) {
                    videoIntent.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().getPath());
                }
                else
                {
                    videoIntent.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(ArtistDetailsOrList.this).getPath());
                }


                videoIntent.putExtra("Title", getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                startActivityForResult(videoIntent, 2001);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * failedFiles is not read; a success toast is shown and loader 0 reloads the list.
     */
    @Override
    public void onFilesMoved(ArrayList<String> failedFiles) {
        if(ThemeUtils.isActivityAlive(this)){
            Toasty.success(ArtistDetailsOrList.this, getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private), Toast.LENGTH_SHORT,true).show();
            getSupportLoaderManager().restartLoader(0, null, this);
        }

    }


    /**
     * Same behaviour as the callback in showInterstitialAdThenSave, built for the backfill and
     * native ads used when an interstitial fails to load.
     */
    private InterstitialAdEventCallback createInterstitialCallback(
            final long id, final String path
    ) {
        return new InterstitialAdEventCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(
                    @NonNull FullScreenContentError adError
            ) {
                InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(adError);
                com.ixrovel.themelibrary.UtilsKt.runOnMainThread(this::openPremium);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.fullScreenAdShowing = false;
                saveLyrics(id, path);
            }

            private Unit openPremium() {
                openPremiumScreen();
                return null;
            }
        };
    }


    /**
     * Premium users save at once; other users save free until the saved click count reaches the
     * remote threshold, after which the remote option picks an ad, the ad dialog or the premium
     * screen. For example, with a threshold of 3, a saved count of 2 saves directly and a count of
     * 3 takes the option path; a threshold of 0 always opens the premium screen.
     */
    @Override
    public void onLyricSeek(long id, String path, long duration) {

        try {
            if (ThemeUtils.isPremiumUser(this)) {
                saveLyrics(id, path);
            } else {
                PremiumThresholdModal modal = RemotConfigUtils.getPremiumThresholdData(this);
                if (modal != null && modal.getLyrics() != null) {
                    long clickCount = RemotConfigUtils.getPremiumLyricsThreshold(this);
                    long clickCountSaved = AppThemePrefrences.getLongPrefOrDefault(this, "LYRICS_CLICK_COUNT", 0L);
                    if (clickCount == 0) {
                        openPremiumScreen();
                    } else if (clickCountSaved < clickCount) {
                        saveLyrics(id, path);
                    } else {
                        long premiumOption = RemotConfigUtils.getPremiumOptOption(this);

                        // Option 1 loads an ad at once, an interstitial for type "I" and a
                        // rewarded ad otherwise; an empty type opens the premium screen. Option 2
                        // asks first through showRewardedAdDialog, and any other value opens the
                        // premium screen.
                        if (premiumOption == 1L) {
                            if (ThemeUtils.isInternetAvailable()) {
                                if(!TextUtils.isEmpty(modal.getLyrics().getAd_type())){
                                    if(modal.getLyrics().getAd_type().equals("I")){
                                        loadInterstitialAd(id, path);
                                    }else{
                                        loadRewardedAd(id, path);
                                    }
                                }else
                                {
                                    openPremiumScreen();
                                }
                            } else
                                ThemeUtils.showNoInternetMessage(this);

                        } else if (premiumOption == 2L) {
                            showRewardedAdDialog(id, path, modal.getLyrics().getAd_type());
                        } else {
                            openPremiumScreen();
                        }
                    }
                } else {
                    openPremiumScreen();
                }
            }
            // The counter grows by one on every call that reaches here, premium users and premium
            // screen paths included; any exception skips it.
            AppThemePrefrences.putLong(this, "LYRICS_CLICK_COUNT", AppThemePrefrences.getLongPrefOrDefault(this, "LYRICS_CLICK_COUNT", 0L) + 1);
        }
        catch (Exception e)
        {

        }


    }

}
