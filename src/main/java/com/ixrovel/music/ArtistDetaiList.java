/*
 * Shows the songs of one artist or album in a list, plays them on tap, and lets the user hide a
 * song in a private folder or attach lyrics to it. Songs come from a cursor loader. onCreate
 * starts it once storage permission is held, and each result is swapped into the TrackAdapter and
 * also fills the list header. Hiding runs through hideSong, an optional folder pick, the lock
 * dialog, an optional write-access request and then moveToPrivateFolder, with onActivityResult
 * linking the steps. Lyrics arrive through the ResultLauncher and are shown in a bottom sheet. Its
 * save button calls onLyricSeek, which may require an ad or the premium screen before saveLyrics
 * writes to the database.
 */
package com.ixrovel.music;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * Acts as the listener for its own adapter, search view, loader, permission requests, file mover
 * and lyrics sheet. Most methods below are therefore callbacks run by those objects, and they
 * share state through the public fields rather than through parameters.
 */
public class ArtistDetaiList extends BaseActivityParent implements EasyPermissions.PermissionCallbacks, RecyclerItemMenuListener, SearchView.OnQueryTextListener,
        RecyclerItemClickListener, LoaderManager.LoaderCallbacks<Cursor>, TrackAdapter.NotifyPlaylistData, PlaylistItemClickListener, TrackAdapter.HiderListener, IMovedFilelistener, LyricsListener {

    /**
     * Built once in initTrackAdapter after remote config has been read, and null until then.
     * Callbacks that arrive earlier, such as onLoadFinished, only store their cursor.
     */
    public TrackAdapter trackAdapter;

    public RecyclerView trackListView;
    /**
     * Read from the launching intent in onCreate and copied into MusicModuleUtills in
     * initTrackAdapter. updateMediaHeader uses artistKey as the header title and headerSubtitle as
     * its album line.
     */
    public String artistName,artistKey,headerSubtitle;
    /**
     * Set by addSong and given a name in onPlaylistItemClick. It must be set before a playlist is
     * chosen by name, because that branch writes to it without a null check.
     */
    public MediaPlaylistDbModel playlistModel;
    /**
     * Latest cursor from the loader. It is shared by the adapter, the header, local playback and
     * the cast queue, so moving its position affects all of them.
     */
    public Cursor trackCursor;
    /**
     * Null means no filter. onQueryTextChange sets it and restarts the loader, and onCreateLoader
     * reads it.
     */
    public String searchQuery;
    /**
     * Row stored when the create-playlist entry is picked, and read again when the playlist
     * creator returns under code 4.
     */
    public int position = -1;
    /**
     * Cursor handed to hideSong. It must be non-null, together with lockState, before the
     * folder-pick result reopens the lock dialog.
     */
    public Cursor myCursor;
    public ImageView backBtn;
    /**
     * Raw list of MusicModel entries to hide. hideSong always replaces it with a one-item list,
     * and the lock dialog, the write request and both move tasks read it.
     */
    public ArrayList lockedList;
    /**
     * Becomes "LOCK" once hideSong has run. This lets the folder-pick result resume the hide flow
     * instead of stopping after the folder is saved.
     */
    public String lockState = "";
    public String lockPrefix = "Lock ";
    public String lockInfo = "Videos will be moved in private folder. Only you can watch them.";
    /**
     * Replaced by each showDialog call, so dismissDialog closes only the most recently shown
     * progress dialog.
     */
    public AppProgressDialog progressDialog;
    /**
     * Song id, title and list row last reported through onLyricLine. The lyrics result uses them,
     * and saveLyrics uses the row when it redraws.
     */
    public long songId = 0;
    public int selectedItemPosition=0;
    public String songName = "";
    // Song id picked from the item menu, used when write-settings permission comes back
    public long menuSongId = 0;

    /**
     * Receives the lyrics screen's result and shows the returned text for the recorded song. Any
     * exception, for example from a null result intent, is swallowed and nothing is shown.
     */
    public ResultLauncher viewModel = new ResultLauncher(null,this) {
        @Override
        public void onResultReceived(Intent result) {
            try {
                String lyrics = result.getStringExtra("LYRICS");
                // songId 0 means no song was picked through onLyricLine, so returned
                // lyrics are dropped.
                if (songId != 0) {
                    showLyricsIfPresent(songId, lyrics, songName);
                }

            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Asks the user to confirm hiding. With scoped storage, confirming passes only the first
     * entry's id for write access, and the move waits for REQUEST_WRITE to return OK in
     * onActivityResult. On older storage the move starts at once. A null or empty list makes
     * confirm do nothing.
     */
    private void showLockDialog(Activity context, ArrayList lockedTracks) {
        if (ThemeUtils.isActivityAlive(context)) {
            new MaterialDialog.Builder(context)
                    .title(lockPrefix + " 1 " + getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                    .theme(Theme.LIGHT)
                    .content(lockInfo).positiveText(lockPrefix)
                    .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                    .onPositive((dialog1, which) -> {
                        if (lockedTracks!=null && lockedTracks.size()>0) {
                            if (ThemeUtils.useScopedStorage(getApplicationContext())) {
                                long[] mSDCard = new long[]{((MusicModel) lockedTracks.get(0)).getId()};
                                MusicUtils.requestWriteAccess(ArtistDetaiList.this, mSDCard);
                            } else {
                                moveToPrivateFolder();
                            }
                        }
                    })
                    .onNegative((dialog14, which) -> {
                    }).show();
        }
    }

    /**
     * Does nothing if there is no dialog, it is already hidden, or the activity is no longer
     * alive.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (ThemeUtils.isActivityAlive(this)) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Creates a new cancelable progress dialog, shown while an ad for saving lyrics loads. It is
     * skipped when the activity is not alive.
     */
    private void showDialog() {
        if (ThemeUtils.isActivityAlive(this)) {
            progressDialog = new AppProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    /**
     * Reads ad settings from remote config off the main thread. It then builds the adapter on the
     * main thread, stores the current artist, key and album id in MusicModuleUtills, and reloads
     * the songs.
     */
    private void initTrackAdapter() {
        new CoroutineThread() {
            long ad_type;
            int ad_int;
            boolean homeAdsEnabled;
            String unitId;

            @Override
            public void doInBackground() {
                ad_type = RemotConfigUtils.getMpNativeAdDesignType(ArtistDetaiList.this);
                homeAdsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(ArtistDetaiList.this);
                // Only design types 5 and 6 fetch a banner unit id and an integer design value.
                // For every other type the adapter receives a null unitId and an ad_int of 0.
                if (ad_type == 5L || ad_type == 6L) {
                    unitId = RemotConfigUtils.getBannerListAdId(ArtistDetaiList.this);
                    ad_int = RemotConfigUtils.getMpNativeAdDesignTypeInt(ArtistDetaiList.this);
                }            }

            @Override
            public void onPostExecute() {
                MusicModuleUtills.artistName = artistName;
                MusicModuleUtills.artistKey = artistKey;
                // Opened from an album, the extras name the album instead of an artist.
                MusicModuleUtills.albumId = getIntent().getStringExtra(ConstantStrings.ALBUM_ID);
                // The null check makes later calls reuse the existing adapter instead of attaching
                // a second one to the list.
                if (trackAdapter == null) {
                    trackAdapter = new TrackAdapter(ArtistDetaiList.this, ArtistDetaiList.this, null, ArtistDetaiList.this,
                            ArtistDetaiList.this, ArtistDetaiList.this, true, viewModel, ad_type,homeAdsEnabled,false,
                            ad_int,unitId);
                    trackAdapter.setLyricsListener(ArtistDetaiList.this);
                    trackAdapter.hiderListener = ArtistDetaiList.this;
                    trackListView.setAdapter(trackAdapter);
                }
                // The songs are loaded again now that the adapter and the names above are set.
                if (ThemeUtils.hasStoragePermission(ArtistDetaiList.this)) {
                    getSupportLoaderManager().restartLoader(0, null, ArtistDetaiList.this);
                }
            }
        }.executeForActivityLifeCycle(this);

    }



    /**
     * Called by the adapter with a cursor positioned on the chosen song. It copies that row's
     * path, title and id into a one-item lockedList. With scoped storage and no saved HIDER_URI,
     * the folder picker sheet appears first and the lock dialog follows from onActivityResult.
     * Otherwise the lock dialog opens directly. A null or closed cursor is only logged.
     */
    @Override
    public void hideSong(Cursor cursor) {
        try {
            if (cursor == null || cursor.isClosed()) {
                ExtensionKt.logException(new Throwable("Cursor has closes"));
                return;
            }
            myCursor  = cursor;
            lockState = "LOCK";
            // getColumnIndexOrThrow throws for a missing column, and the catch below then drops
            // the request without any message.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            long pickedId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

            MusicModel model = new MusicModel(pickedId, name, path, null, null, 0L);
            lockedList = new ArrayList();
            lockedList.add(model);
            Context context = ArtistDetaiList.this;
            String pathUri = AppThemePrefrences.getStringPrefOrDefault(context, "HIDER_URI", null);
            if(ThemeUtils.useScopedStorage(context) && pathUri==null){
                AllowFolderBottomSheet.Companion.show(this,true,false,null);
            }else{
                showLockDialog(this, lockedList);

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Left empty, like onExportPlayList, removeSong and onSongAdded. This screen takes no action
     * on these adapter events.
     */
    public void onPlaylistDataChanged() {

    }

    public void onExportPlayList(MediaPlaylistDbModel models) {

    }

    @Override
    public void removeSong(MediaPlaylistDbModel model) {
    }

    /**
     * Records which song and row the next lyrics result belongs to. viewModel reads songId and
     * songName, and saveLyrics reads selectedItemPosition.
     */
    @Override
    public void onLyricLine(long songid, String title, int position) {
        songId = songid;
        songName = title;
        selectedItemPosition = position;
    }

    /**
     * Uses this activity as the listener, so the sheet's save button leads into onLyricSeek. Null
     * or empty lyrics only show a toast.
     */
    public final void showLyricsIfPresent(long songId, String lyrics, String songName) {
        if (!TextUtils.isEmpty(lyrics)) {
           showLyricsBottomSheet(ArtistDetaiList.this, songId,lyrics, songName, ArtistDetaiList.this);
        } else {
            Toast.makeText(ArtistDetaiList.this, "Please select lyrics.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback for backfill and full-screen native ads. Lyrics are saved only when the ad is
     * dismissed. If the ad fails to show, the premium screen opens on the UI thread and nothing is
     * saved.
     */
    public final InterstitialAdEventCallback createInterstitialCallbackForSave(long songId, String lyric) {
        return new InterstitialAdEventCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.isFullScreenAdShowing = false;
                saveLyrics(songId, lyric);
            }

            // Declared to return Unit and returns null, so it can be passed to the Kotlin
            // runOnUiThread helper as a method reference.
            private Unit openPremiumScreenFromAd() {
                openPremiumScreen();
                return null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError p0) {
                InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(p0);

                com.ixrovel.themelibrary.UtilsKt.runOnUiThread(this::openPremiumScreenFromAd);

            }
        };
    }


    /**
     * The shared flag is set before showing, and the dismissal callbacks clear it. Nothing happens
     * while the activity is not alive or isActive is false.
     */
    public final void showInterstitial(InterstitialAd interstitialAd) {
        if (ThemeUtils.isActivityAlive(this) && isActive) {
            ThemeUtils.isFullScreenAdShowing = true;
            interstitialAd.show(ArtistDetaiList.this);
        }
    }

    /**
     * Only a permanent denial leads to the app settings dialog. A plain denial leaves the loader
     * unstarted.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Same guard as showInterstitial, plus a null check on the ad. The reward listener passed in
     * decides whether the lyrics get saved.
     */
    public final void showRewarded(RewardedAd ad, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        if (ThemeUtils.isActivityAlive(this) && isActive && ad != null) {
            ThemeUtils.isFullScreenAdShowing = true;
            ad.show(ArtistDetaiList.this, onUserEarnedRewardListener);
        }
    }

    /**
     * Reads the interstitial unit id in the background, then shows the progress dialog and loads
     * the ad. On success, showInterstitialAd takes over. On failure, the fallbacks are tried in
     * order: a backfill interstitial, then a full-screen native ad, each saving on dismissal. With
     * neither available, the dialog closes and the lyrics are saved at once, so a failed load does
     * not block the save.
     */
    public void loadInterstitial(long songId, String lyric) {
        try {
            new CoroutineThread() {
                String adUnitId;

                @Override
                public void doInBackground() {
                    adUnitId = RemotConfigUtils.getInSessionInterstitialAdId();
                }

                @Override
                public void onPostExecute() {
                    showDialog();
                    InterstitialAdUtils.INSTANCE.loadAd(adUnitId, ArtistDetaiList.this, new InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError p0) {
                            super.onAdFailedToLoad(p0);
                            if (InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow()) {
                                InterstitialAdAsBackFillContainer.INSTANCE
                                        .showBackFillInterstitialAd(ArtistDetaiList.this, createInterstitialCallbackForSave(songId, lyric));

                            } else if (FullScreenNativeAdUtils.INSTANCE.isAdReady()) {
                                FullScreenNativeAdUtils.INSTANCE.showAd(ArtistDetaiList.this, createInterstitialCallbackForSave(songId, lyric));

                            } else {
                                dismissDialog();
                                saveLyrics(songId, lyric);
                            }
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            showInterstitialAd(songId, lyric, interstitialAd, adUnitId);
                        }
                    }, true);
                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Rewarded-ad route for saving lyrics. When ads are turned off or the load fails, the dialog
     * closes and the lyrics are saved directly. A loaded ad is handed to showRewardedAd on the UI
     * thread.
     */
    public void loadRewardedAd(long songId, String lyric) {
        try {
            new CoroutineThread() {
                String adId;

                @Override
                public void doInBackground() {
                    adId = RemotConfigUtils.getInSessionRewardedAdId(ArtistDetaiList.this);
                }

                @Override
                public void onPostExecute() {
                    showDialog();
                    if (ThemeUtils.isAdsEnabled) {
                        RewardedAd.load(new AdRequest.Builder(adId).build(),
                                new AdLoadCallback<RewardedAd>() {

                                    private Unit showRewardedAfterLoad(RewardedAd rewardedAd) {
                                        showRewardedAd(rewardedAd, songId, lyric, adId);
                                        return null;
                                    }

                                    @Override
                                    public void onAdLoaded(RewardedAd rewardedAd) {
                                        AdLoadCallback.super.onAdLoaded(rewardedAd);
                                        com.ixrovel.themelibrary.UtilsKt.runOnUiThread(() -> showRewardedAfterLoad(rewardedAd));
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        AdLoadCallback.super.onAdFailedToLoad(loadAdError);
                                        dismissDialog();
                                        saveLyrics(songId, lyric);
                                    }
                                });
                    } else {
                        dismissDialog();
                        saveLyrics(songId, lyric);
                    }

                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * With a private folder configured, moves lockedList on the thread pool. The scoped-storage
     * task is used on newer storage and the path-based task otherwise. Without a configured
     * folder, it opens PrivateVideoActivity with the list, the type "Music", the storage path for
     * the current storage mode and a title, under request code 2001.
     */
    public void moveToPrivateFolder() {
        if (ThemeUtils.isPrivateFolderConfigured(this)) {
            if (ThemeUtils.useScopedStorage(this)) {
                new MoveMusicAsyncTaskForR(this, this, lockedList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new MoveMusicAsyntask(this, this, lockedList, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else {
            try {
                Intent intent = new Intent(this, PrivateVideoActivity.class);
                intent.putExtra("DATA_LIST", lockedList);
                intent.putExtra("HIDE_TYPE", "Music");
                if (ThemeUtils.useScopedStorage(this)) {
                    intent.putExtra("Path",
                            StorageUtils.getPrivateVideoStorageDirR().getPath());
                } else {
                    intent.putExtra("Path",
                            StorageUtils.getPrivateVideoStorageDir(this).getPath());
                }
                intent.putExtra("Title", getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                startActivityForResult(intent, 2001);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the progress dialog, attaches revenue logging and a save-on-dismiss callback, and
     * then shows the ad behind a short progress dialog. When handed null, it tries a backfill ad
     * and then a full-screen native ad. If neither is available, nothing is saved.
     */
    public void showInterstitialAd(long songId, String lyric, InterstitialAd interstitialAd, String adId) {
        dismissDialog();
        if (interstitialAd != null) {
            interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {

                @Override
                public void onAdPaid(AdValue adValue) {
                    InterstitialAdEventCallback.super.onAdPaid(adValue);
                    ThemeUtils.logAdRevenue(ArtistDetaiList.this, adValue, adId, interstitialAd.getResponseInfo(),
                            ThemeUtils.interstitialAdType);
                }

                private Unit openPremiumScreenFromAd() {
                    openPremiumScreen();
                    return null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    InterstitialAdEventCallback.super.onAdDismissedFullScreenContent();
                    ThemeUtils.isFullScreenAdShowing = false;
                    saveLyrics(songId, lyric);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(FullScreenContentError p0) {
                    InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(p0);

                    com.ixrovel.themelibrary.UtilsKt.runOnUiThread(this::openPremiumScreenFromAd);
                }
            });

            // The ad is shown only while the activity is alive and active. Otherwise the loaded ad
            // is never shown, so the dismissal that would save the lyrics never comes.
            if (ThemeUtils.isActivityAlive(this) && isActive) {
                new AppProgressDialog(this, true).showAndRun(
                        () ->  {
                            showInterstitial(interstitialAd);
                        }
                );
            }

        } else {
            if (InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow()) {
                InterstitialAdAsBackFillContainer.INSTANCE
                        .showBackFillInterstitialAd(this, createInterstitialCallbackForSave(songId, lyric));

            } else if (FullScreenNativeAdUtils.INSTANCE.isAdReady()) {
                FullScreenNativeAdUtils.INSTANCE.showAd(this, createInterstitialCallbackForSave(songId, lyric));

            }

        }
    }

    /**
     * Unlike the interstitial route, saving is tied to the earned-reward event and not to
     * dismissal, so closing the ad early saves nothing. A null ad only closes the progress dialog.
     */
    public void showRewardedAd(RewardedAd ad, long songId, String lyric, String adUnitId) {
        dismissDialog();
        if (ad != null) {
            OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(RewardItem p0) {
                    saveLyrics(songId, lyric);
                }
            };

            ad.setAdEventCallback(new RewardedAdEventCallback() {

                @Override
                public void onAdPaid(AdValue adValue) {
                    RewardedAdEventCallback.super.onAdPaid(adValue);
                    ThemeUtils.logAdRevenue(ArtistDetaiList.this, adValue, adUnitId, ad.getResponseInfo(),
                            "RewardedAd");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    RewardedAdEventCallback.super.onAdDismissedFullScreenContent();
                    ThemeUtils.isFullScreenAdShowing = false;
                }
            });

            if (ThemeUtils.isActivityAlive(this) && isActive) {
                new AppProgressDialog(this, true).showAndRun(
                        () -> {
                            showRewarded(ad, onUserEarnedRewardListener);
                        }
                );
            }
        }

    }

    /**
     * Inflates and shows the lyrics sheet, then binds its views. The save button appears only when
     * a listener is given, and it passes the lyrics to that listener's onLyricSeek with a seek of
     * 0 before closing the sheet.
     */
    public void showLyricsBottomSheet(Context context, long songId, String lyrics, String songName, LyricsListener lyricsListener) {
        View sheetView = LayoutInflater.from(context).inflate(com.ixrovel.themelibrary.R.layout.lyrics_bottomsheet, null, false);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        ImageView crownIcon = sheetView.findViewById(com.ixrovel.themelibrary.R.id.crown_icon);
        if (crownIcon!= null) {
            // The crown shows once the stored click count reaches the remote threshold, and also
            // for premium users below it. Example: with threshold 3 and count 1, a non-premium
            // user sees no crown. At count 3 everyone sees it.
            long clickCount = AppThemePrefrences.getLongPrefOrDefault(context, "LYRICS_CLICK_COUNT", 0L);
            long thresholdValue = RemotConfigUtils.getPremiumLyricsThreshold(context);
            if (clickCount < thresholdValue) {
                if (!ThemeUtils.isPremiumUser(context)) {
                    crownIcon.setVisibility(View.GONE);
                } else {
                    crownIcon.setVisibility(View.VISIBLE);
                }
            } else {
                crownIcon.setVisibility(View.VISIBLE);
            }
        }

        // song_name and bs_cancel are used below without null checks, so the sheet layout must
        // contain both views.
        TextView songNameView = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.song_name);
        RelativeLayout saveBtn = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.save_btn);
        if (saveBtn != null) {
            if (lyricsListener != null) {
                saveBtn.setVisibility(View.VISIBLE);
            } else {
                saveBtn.setVisibility(View.GONE);
            }
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheetDialog != null) {
                        if (lyricsListener != null) {
                            lyricsListener.onLyricSeek(songId, lyrics, 0);
                        }
                    }
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                }
            });

        }
        songNameView.setText(songName);
        ImageView cancel = bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.bs_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        TextView textView = sheetView.findViewById(com.ixrovel.themelibrary.R.id.lyricsCopied);
        if (textView != null) {
            textView.setText(lyrics);
        }
    }


    /**
     * Keeps the cursor even when the adapter is not built yet. initTrackAdapter restarts the
     * loader once the adapter exists, so the data reaches it on that next load. A null cursor is
     * stored but not swapped in.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        this.trackCursor=data;
        if(trackAdapter!=null && data != null) {
            this.trackAdapter.swapCursor(data);
            trackAdapter.notifyDataSetChanged();
            updateMediaHeader();

        }
    }

    /**
     * Inserts a LyricsModal in the background. Back on the main thread, it confirms with a toast,
     * records the text in the map held by LyricsDbHolder and redraws the one recorded row.
     */
    public final void saveLyrics(long songId, String lyrics) {
        try {
            new CoroutineThread() {
                LyricsModal lyricsModal;

                @Override
                public void doInBackground() {
                    lyricsModal = new LyricsModal(songId, lyrics, null, null);
                    LyricsDB.getInstance(ArtistDetaiList.this).getLyricsDao().insert(lyricsModal);
                }

                @Override
                public void onPostExecute() {
                    ThemeUtils.showSuccessToast(ArtistDetaiList.this,getString(com.ixrovel.themelibrary.R.string.changes_have_been_Saved));
                    HashMap<Integer, String> lyrcisDb = LyricsDbHolder.getLyricsMap();
                    // The map key is the song id narrowed to int.
                    lyrcisDb.put((int) songId, lyrics);
                    LyricsDbHolder.setLyricsMap(lyrcisDb);
                    // Refreshes only the row recorded by onLyricLine. This is skipped
                    // when that position is past the current item count, for example after the
                    // list shrank.
                    if(trackAdapter!=null &&  trackAdapter.getItemCount()>0 && trackAdapter.getItemCount()>selectedItemPosition){
                        trackAdapter.notifyItemChanged(selectedItemPosition);
                    }
                }
            }.executeForActivityLifeCycle(this);

        } catch (Exception ignored) {
        }

    }

    /**
     * Fills the header from the first row. The album art URI comes from that row's album id,
     * artistKey is the title, headerSubtitle the album, and the row count is stored as text in
     * path, so 12 songs give "12". An empty cursor makes getLong throw, which is caught, and the
     * header stays unchanged.
     */
    public final void updateMediaHeader() {
        if (ThemeUtils.isActivityAlive(this)) {
            try {
                if (trackCursor != null) {
                    // Moves the shared cursor, which the adapter and playback also read, back to
                    // its first row.
                    trackCursor.moveToFirst();
                    final long albumID = trackCursor.getLong(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                    Uri albumArtUri = ContentUris.withAppendedId(MusicUtils.albumArtBaseUri, albumID);
                    MediaHeaderData mediaHeaderData = new MediaHeaderData();
                    mediaHeaderData.album = headerSubtitle;
                    mediaHeaderData.title = artistKey;
                    mediaHeaderData.uri =albumArtUri;
                    if(trackCursor!=null) mediaHeaderData.path ="" + trackCursor.getCount();
                    if (trackAdapter != null)
                        trackAdapter.setHeaderData(mediaHeaderData);

                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onSongAdded(MediaPlaylistDbModel models) {

    }

    /**
     * Offers an ad or premium before lyrics are saved. Watching while online loads an interstitial
     * when ad_type is "I" and a rewarded ad otherwise. Without network only a toast appears.
     * Either way, the dialog closes after the watch button is pressed.
     */
    public final void showRewardedUnlockDialog(long songId, String lyrics, String ad_type) {
        Dialog dialog = null;
        dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        View rewardAdDialog = LayoutInflater.from(ArtistDetaiList.this).inflate(com.ixrovel.themelibrary.R.layout.rewarded_ad_dialog, null);
        SpannableString spannableString = new SpannableString("Go Premium");
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        ((TextView) rewardAdDialog.findViewById(com.ixrovel.themelibrary.R.id.unlock_all)).setText(spannableString);
        ((TextView) rewardAdDialog.findViewById(com.ixrovel.themelibrary.R.id.text5)).setText("Watch a short video to access this Feature");
        ExtensionKt.applyBoldFont((TextView) rewardAdDialog.findViewById(R.id.title));
        ((TextView) rewardAdDialog.findViewById(R.id.title)).setText(getString(com.ixrovel.themelibrary.R.string.lyrics));
        rewardAdDialog.findViewById(com.ixrovel.themelibrary.R.id.unlock_all).setOnClickListener(v -> {
            openPremiumScreen();
        });
        // Copied into an effectively final local, because dialog is assigned twice and a lambda
        // can only capture effectively final variables.
        Dialog finalDialog = dialog;
        finalDialog.setContentView(rewardAdDialog);
        finalDialog.show();
        rewardAdDialog.findViewById(R.id.cancel).setOnClickListener(c -> {
            finalDialog.dismiss();
        });
        rewardAdDialog.findViewById(com.ixrovel.themelibrary.R.id.watch_ad).setOnClickListener(w -> {
            if (ThemeUtils.isNetworkAvailable()) {
                if (ad_type.equals("I")) {
                    loadInterstitial(songId, lyrics);
                } else {
                    loadRewardedAd(songId, lyrics);
                }
            } else {
                ThemeUtils.showNoNetworkToast(this);
            }
            finalDialog.dismiss();
        });
    }


    /**
     * initLoader reuses an existing loader with id 0 if there is one, and otherwise creates it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getSupportLoaderManager().initLoader(0, null, this);

    }

    /**
     * Plays from the tapped row and then closes this screen. The cast queue cursor is set first in
     * both cases. With a cast session the queue goes to the cast device and any running local
     * service stops. Without one, the whole cursor plays locally from that row.
     */
    @Override
    public void onItemClick(int position) {

        FirebaseAnalyticsUtils.logEventWithParam(this, "Music_Playing", "From", "Album");

        CastSession castSession = null;
        // getSharedInstance throws where the cast framework is unavailable. The session then stays
        // null and playback stays local.
        try {
            CastContext castContext = CastContext.getSharedInstance(getApplicationContext());
            castSession = castContext.getSessionManager().getCurrentCastSession();
        } catch (Exception ignored) {
        }

        CastQueueHolder.setQueueCursor(trackCursor);
        if (castSession != null) {
            ChromeCastUtils.Companion.loadQueue(position, this, castSession, trackCursor);
            if (MusicUtils.sService != null) {
                MusicUtils.stopLocalPlayback(this);
            }
        } else {
            MusicUtils.playAll(this, trackCursor, position);
        }
        finish();
    }

    /**
     * Runs after a move task reports moved files. While the activity is alive, it confirms the
     * move and reloads the song list.
     */
    @Override
    public void onFilesMoved(ArrayList newPathList) {
        if (ThemeUtils.isActivityAlive(this)) {
            Toasty.success(this, getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private), Toast.LENGTH_SHORT, true).show();
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Resumes flows that left this screen: the folder pick and write access for hiding, delete
     * confirmations, playlist creation, ringtone write settings, and code 129, which reopens the
     * lock dialog with the current lockedList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ThemeUtils.HIDER_FOLDER_REQUEST_CODE:
                // Folder picked for hidden files on scoped storage
                if (resultCode == RESULT_OK && data != null && data.getData() != null && ThemeUtils.isAndroidROrAbove()
                        && ThemeUtils.isCorrectHiderFolder(data.getData(), this)) {
                    Uri treeUri = data.getData();
                    // Keeps only the read and write grant bits from the result flags, and
                    // takePersistableUriPermission is called with them to keep folder access
                    // across restarts.
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    if (treeUri != null) {
                        if (ThemeUtils.isActivityAlive(this)) {
                            getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                            AppThemePrefrences.putString(this, "HIDER_URI", treeUri.toString());
                        }
                    }
                    // Reopens the lock dialog only if hideSong started this pick. Otherwise the
                    // folder is just saved.
                    if (lockState.equals("LOCK") && myCursor!=null) {
                        showLockDialog(this, lockedList);
                    }
                } else {
                    // A cancelled pick, a missing URI, an older Android version or a folder that
                    // fails the check all end here.
                    ThemeUtils.showWrongFolderDialog(this, true);
                }
                break;
            case MusicUtils.REQUEST_WRITE:
                if (resultCode == RESULT_OK) {
                    moveToPrivateFolder();
                } else {
                    Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
                break;
            case ThemeUtils.DELETE_SINGLE_REQUEST_CODE:
            case ThemeUtils.DELETE_MULTIPLE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    getSupportLoaderManager().restartLoader(0, null, this);
                } else {
                    Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
                 break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    String playlistName = data.getStringExtra("mp3_playListName");
                    if (!TextUtils.isEmpty(playlistName)) {
                        // -1 means no playlist request is pending. onPlaylistItemClick stores
                        // the row when "create playlist" is chosen.
                        if (position!= -1) {
                            // With the stored row, re-enters the playlist handler using the new
                            // name, so the same add path runs as for an existing playlist.
                            onPlaylistItemClick(playlistName, position);
                        }
                    }
                }
                break;
            case MusicUtils.REQUEST_WRITE_SETTINGS:
                if (requestCode == MusicUtils.REQUEST_WRITE_SETTINGS) {
                    if (Settings.System.canWrite(getApplicationContext())) {
                        MusicUtils.setRingtone(this, menuSongId);
                    }
                }
                break;
            case 129:
                showLockDialog(this, lockedList);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        try {

            supportFinishAfterTransition();
        } catch (Exception ignored) {
        }
    }

    /**
     * Locale and theme are applied before super.onCreate and setContentView, so the inflated
     * layout uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLocale(getApplicationContext());
        ThemeUtils.applyAppTheme(this);
        super.onCreate(savedInstanceState);
        Log.d("artist_tag", "onCreate: ");
        setContentView(R.layout.album_detail_screen);
        trackListView = findViewById(R.id.tracklistView2);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        trackListView.setLayoutManager(layoutManager);
        trackListView.setNestedScrollingEnabled(false);
        // The extras are read before initTrackAdapter is called, because its main-thread step
        // copies them into MusicModuleUtills.
        artistName = getIntent().getStringExtra(ConstantStrings.ARTIST_NAME);
        artistKey = getIntent().getStringExtra(ConstantStrings.ARTIST_KEY);
        headerSubtitle = getIntent().getStringExtra(ConstantStrings.HEADER_SUBTITLE);
        setToolbarFont();
        initTrackAdapter();
        // Without permission, the loader starts in onPermissionsGranted after the request result
        // goes through EasyPermissions.
        if (ThemeUtils.hasStoragePermission(this)) {
            getSupportLoaderManager().initLoader(0, null, this);
        } else {
            ThemeUtils.requestStoragePermission(this);
        }
        // Reads the banner unit id in the background into the inherited field before loadAds runs.
        new CoroutineThread(){
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(ArtistDetaiList.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(5);
            }
        }.executeForActivityLifeCycle(this);

    }


    /**
     * Builds the song loader with the current searchQuery, or with null when there is none.
     */
    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        return searchQuery != null
                ? MusicModuleUtills.getArtistSongsLoader(this, searchQuery)
                : MusicModuleUtills.getArtistSongsLoader(this, null);
    }

    /**
     * Adds a search box to the toolbar, and every text change goes to onQueryTextChange.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_view, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        MusicModuleUtills.setSearchHint(searchView, getApplicationContext().getResources().getString(com.ixrovel.themelibrary.R.string.Search_songs));
        searchView.setOnQueryTextListener(this);
        return true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the adapter's cursor so it stops reading one the loader is releasing.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        trackAdapter.swapCursor(null);
    }

    /**
     * Only menu entry 2 stores its id here. Other entries need nothing from this screen.
     */
    @Override
    public void onMenuItemClickListener(long id, int menuPosition) {
        if(menuPosition==2){
            menuSongId = id;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Restarts the loader on every change. Empty text clears the filter, so the full list returns.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            searchQuery = null;
        } else {
            searchQuery = newText;
        }
        getSupportLoaderManager().restartLoader(0, null, this);
        return true;
    }

    /**
     * Returns true and does nothing else, because filtering already follows each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void addSong(MediaPlaylistDbModel model) {
        this.playlistModel = model;
    }

    /**
     * Picking the create-playlist entry stores the row and opens the creator. Its result, under
     * code 4, calls back here with the new name and that row. A named playlist is added only when
     * position is 1, using playlistModel from addSong, and any other position does nothing. An
     * empty name shows an error toast.
     */
    @Override
    public void onPlaylistItemClick(String playlistName, int position) {
        if (playlistName.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            this.position = position;
            MusicUtils.openCreatePlaylist(ArtistDetaiList.this);
        } else if (position == 1) {
            playlistModel.playlistName = playlistName;
            if (!TextUtils.isEmpty(playlistName)) {
                MusicUtils.addToPlaylist(this, playlistModel);
            } else {
                Toasty.error(this, "Something went wrong").show();
            }
        }
    }


    // Saves lyrics for premium users or below the free threshold; otherwise gates it behind an ad or premium
    @Override
    public void onLyricSeek(long songId1, String lyrics, long seekToSeconds) {
        try {
            if (ThemeUtils.isPremiumUser(this)) {
                saveLyrics(songId1, lyrics);
            } else {
                PremiumThresholdModal premiumThresholdModal = RemotConfigUtils.getPremiumThresholdData(this);
                if (premiumThresholdModal != null && premiumThresholdModal.getLyrics() != null) {
                    long lyricsTreshold = RemotConfigUtils.getPremiumLyricsThreshold(this);
                    long clickCount = AppThemePrefrences.getLongPrefOrDefault(this, "LYRICS_CLICK_COUNT", 0L);
                    if (lyricsTreshold == 0) {
                        openPremiumScreen();
                    } else if (clickCount < lyricsTreshold) {
                        saveLyrics(songId1, lyrics);
                    } else {
                        long premiumOptOption = RemotConfigUtils.getPremiumOptOption(this);
                        if (premiumOptOption == 1L) {
                            if (ThemeUtils.isNetworkAvailable()) {
                                // An empty ad type leaves no ad to load, so the premium screen is
                                // the only route.
                                if (!TextUtils.isEmpty(premiumThresholdModal.getLyrics().getAd_type())) {
                                    if (premiumThresholdModal.getLyrics().getAd_type().equals("I")) {
                                        loadInterstitial(songId1, lyrics);
                                    } else {
                                        loadRewardedAd(songId1, lyrics);
                                    }
                                } else {
                                    openPremiumScreen();
                                }

                            } else {
                                ThemeUtils.showNoNetworkToast(this);
                            }
                        } else if (premiumOptOption == 2L) {
                            showRewardedUnlockDialog(songId1, lyrics, premiumThresholdModal.getLyrics().getAd_type());
                        } else {
                            openPremiumScreen();
                        }

                    }
                } else {
                    openPremiumScreen();
                }
            }
            // The count grows on every call, whatever branch ran, unless an exception skipped this
            // step. With threshold 3, calls at counts 0, 1 and 2 save freely, and the fourth call
            // reaches the gate.
            long clickCount = AppThemePrefrences.getLongPrefOrDefault(this, "LYRICS_CLICK_COUNT", 0L) + 1;
            AppThemePrefrences.putLong(this, "LYRICS_CLICK_COUNT", clickCount);

        } catch (Exception ignored) {
        }
    }
}
