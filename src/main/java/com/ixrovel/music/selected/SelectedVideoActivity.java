/*
 * Hosts one content fragment in a single container: a video selection list when the MEDIA_TYPE
 * extra is 0, otherwise a list of all music tracks. Each page first checks its own permission,
 * storage for video and audio for tracks, and if it is missing shows AllowFolderFragment in the
 * same container instead. Permission grants rerun the same choice so the real page replaces the
 * prompt, whether AllowFolderFragment reports them through onPermissionsGranted or the system
 * reports them in onRequestPermissionsResult. The playlist and favorites flags read from the
 * intent in onCreate are passed on to the video fragment.
 */
package com.ixrovel.music.selected;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.themelibrary.AllowFolderFragment;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.List;

import query.HeaderType;
import query.QueryType;

public class SelectedVideoActivity extends BaseActivityParent implements SelectVideoFragment.OnFragmentInteractionListener, AllowFolderFragment.OnAllowPermissionFragmentInteractionListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * These fields hold intent-derived state, set in onCreate before any page is shown; mediaType
     * 0 selects the video page.
     */
    public boolean fromPlaylist = false;
    public String playlistName;
    public boolean fromFavorites = false;
    public int mediaType = 0;

    /**
     * The storage path is read in CoroutineThread's background step, and the fragment is committed
     * in onPostExecute only if the activity is still running.
     */
    private void showVideoPage() {
        boolean  writePermission=  ThemeUtils.hasStoragePermission(getApplicationContext());
        if(writePermission){
            new CoroutineThread() {
                public String storagePath;
                @Override
                public void doInBackground() {
                    storagePath=  Environment.getExternalStorageDirectory().getPath();
                }
                @Override
                public void onPostExecute()
                {
                    if (ThemeUtils.isActivityRunning(SelectedVideoActivity.this)) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SelectVideoFragment videoFragment = SelectVideoFragment.newInstance(getIntent().getExtras(), storagePath,true, fromPlaylist, isFromFavorites(SelectedVideoActivity.this),getPlaylistName(SelectedVideoActivity.this));
                        ft.replace(com.ixrovel.music.videoplayer.R.id.container, videoFragment, "video1");
                        // commitAllowingStateLoss lets the commit proceed even if it lands after
                        // the activity has saved its state, which can happen when the background
                        // step finishes late.
                        ft.commitAllowingStateLoss();
                    }
                }
            }.executeForActivityLifeCycle(this);
        }else {
            // Without storage permission, the prompt fragment takes the container and receives the
            // storage permission list to request.
            FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
            AllowFolderFragment fragment = AllowFolderFragment.newInstance(getResources().getString(com.ixrovel.themelibrary.R.string.allow_text), ThemeUtils.getStoragePermissions());
            ft2.replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "allowedPermission");
            ft2.commitAllowingStateLoss();
        }
    }

    /**
     * These static accessors let the anonymous CoroutineThread read the intent-derived fields.
     */
    public static boolean isFromFavorites(SelectedVideoActivity instance) {
        return instance.fromFavorites;
    }

    public static String getPlaylistName(SelectedVideoActivity instance) {
        return instance.playlistName;
    }

    /**
     * Tapping a video triggers no action in this activity.
     */
    @Override
    public void onVideoItemClicked(List exoPlayVideoFileInfo, int video_play_position) {
    }

    /**
     * Called after a grant from the prompt fragment; it reruns the page choice so the content
     * replaces the prompt.
     */
    @Override
    public void onPermissionsGranted(String[] result) {
        if (mediaType == 0) {
            showVideoPage();
        } else {
            showTrackPage();
        }
    }

    /**
     * Forwards every result to the currently shown fragment, if there is one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Fragment f = getCurrentFragment();
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the superclass handling, so Back always closes the activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_selected_video);
        Log.d("ksjdbcjhbsdc", "onClick: 4");
        // Missing extras fall back to defaults: not from a playlist, not from favorites, a null
        // playlist name and video mode.
        if (getIntent() != null) {
            fromPlaylist = getIntent().getBooleanExtra("IS_FROM_PLAYLIST", false);
            playlistName = getIntent().getStringExtra("PLAYLIST_NAME");
            fromFavorites = getIntent().getBooleanExtra("IS_FROM_FAV", false);
            mediaType = getIntent().getIntExtra("MEDIA_TYPE", 0);

        }
        if (mediaType == 0) {
            showVideoPage();
        } else {
            showTrackPage();
        }

        loadAds(28);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and an empty array, as with a cancelled request,
        // counts as denied. On denial, the result is passed on only when AllowFolderFragment is
        // the fragment in the container.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mediaType == 0) {
                showVideoPage();
            } else {
                showTrackPage();
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.container);
            if (fragment instanceof AllowFolderFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Mirrors showVideoPage for audio, but commits directly without a background step; RESULT_OK
     * is set whether the track list or the permission prompt is shown.
     */
    public final void showTrackPage() {
        boolean writePermission = ThemeUtils.hasAudioPermission(getApplicationContext());
        if (writePermission) {
            TrackFragment trackFragment = TrackFragment.newInstance(QueryType.ALl_TRACK, 0, null, HeaderType.SORT_TYPE, true);
            // lockMode is set on the new fragment before it is committed to the container.
            trackFragment.lockMode = true;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(com.ixrovel.music.videoplayer.R.id.container, trackFragment, "Music");
            ft.commitAllowingStateLoss();
            setResult(RESULT_OK);
        } else {
            FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
            AllowFolderFragment fragment = AllowFolderFragment.newInstance(getResources().getString(com.ixrovel.themelibrary.R.string.allow_audio_text), ThemeUtils.getAudioPermissions());
            ft2.replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "allowedPermission");
            ft2.commitAllowingStateLoss();
            setResult(RESULT_OK);
        }
    }
}
