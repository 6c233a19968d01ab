/*
 * Shows one folder's video list in a fragment chosen from the intent extras, under a toolbar, with
 * banner and entry ads for non-premium users and Cast mini-controller handling. The fragment calls
 * back through onVideosChanged and onPlayVideos. Playing stores the list in ExoPlayerDataHolder
 * and starts the player with request code 1293, and that result makes the fragment reload watched
 * status. dataChanged is set by that callback or by an OK result for request 2001, and
 * setActivityResult turns it into RESULT_OK or RESULT_CANCELED on back and on destroy.
 */
package com.ixrovel.music.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.BaseActivityParentCastListener;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.List;

public class VideoActivity extends BaseActivityParent implements VideoListFragment.OnListFragmentInteractionListener, BannerAdListener, BaseActivityParentCastListener {
    public Toolbar toolbar;

    public String path;
    /**
     * Overwritten in onCreate by the Title extra and null when that extra is missing, in which
     * case the toolbar shows Videos.
     */
    public String title = "Video(s)";
    /**
     * Set by onVideosChanged or by an OK result for request 2001 and never cleared; it decides the
     * result code in setActivityResult.
     */
    public boolean dataChanged = false;
    public String comingFrom="";
    public String bucketId;
    public boolean fetchAllVideos = false;
    public final static int defaultIndex = 0;


    public VideoListFragment videoListFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate so it is in place when the layout is
        // inflated.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);
        toolbar = findViewById(R.id.toolbar);
        title=getIntent().getStringExtra("Title");
        path=getIntent().getStringExtra("Path");
        bucketId=getIntent().getStringExtra("bucket_id");
        comingFrom=getIntent().getStringExtra("coming_from");
        fetchAllVideos=getIntent().getBooleanExtra("IsFetchAllVideos",false);
        loadVideoListFragment();

        if(null!=title)
            toolbar.setTitle(title);
        else
            toolbar.setTitle("Videos");

        setToolbarFont();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(!ThemeUtils.isPremiumUser(this))
        {
            // The banner unit id is read on a background thread, and ads are loaded only in
            // onPostExecute, after the id is set.
            new CoroutineThread()
            {
                @Override
                public void doInBackground() {
                    mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(VideoActivity.this);
                }

                @Override
                public void onPostExecute() {
                    loadAds(33);

                }
            }.executeForActivityLifeCycle(this);

            showLoadedEntryInterstitial(null,this,"", false);
        }

    }

    private void loadVideoListFragment()
    {
        // A non-empty coming_from extra selects the longer newInstance overload, which receives
        // comingFrom twice; otherwise the shorter overload gets empty strings.
        if (!TextUtils.isEmpty(comingFrom)) {
            videoListFragment = VideoListFragment.newInstance(1,path, bucketId, fetchAllVideos,
                    false, comingFrom, comingFrom, false, false);
        }
        else {
            videoListFragment = VideoListFragment.newInstance(1, path, "", bucketId, fetchAllVideos,"");
        }
        if(videoListFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(com.ixrovel.music.videoplayer.R.id.container, videoListFragment);
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved, at the cost of the change being lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {

            // Hides the mini controller for photo casts first; any exception in this block is
            // ignored so start-up continues.
            hideCastMiniController();

            ViewStub stub;
            // The mini-controller stub is inflated only while the inherited Cast context and
            // session fields are both set.
            if (mCastContext != null && mCastSession != null) {
                stub = findViewById(com.ixrovel.music.videoplayer.R.id.cast_minicontroller);
                if (stub != null) {
                    stub.inflate();
                }
            }

        } catch (Exception ignored) {

        }

    }

    /**
     * Finds the current Cast session through the shared CastContext. When the item being cast is a
     * photo, the mini-controller fragment's view is hidden. Each step is null-checked and
     * exceptions are swallowed, so nothing changes when there is no session.
     */
    private void hideCastMiniController()
    {

        CastSession castSession = null;
        try {
            CastContext castContext = CastContext.getSharedInstance(getApplicationContext());
            if(castContext != null)
                castSession = castContext.getSessionManager().getCurrentCastSession();
        }
        catch (Exception e)
        {

        }
        if(castSession != null)
        {
            try {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                if (remoteMediaClient != null && remoteMediaClient.getCurrentItem() != null &&
                        remoteMediaClient.getCurrentItem().getMedia() != null
                        && remoteMediaClient.getCurrentItem().getMedia().getMetadata() != null
                        && remoteMediaClient.getCurrentItem().getMedia().getMetadata().getMediaType() == MediaMetadata.MEDIA_TYPE_PHOTO) {

                    Fragment fragment = getSupportFragmentManager().findFragmentById(com.velvodor.fenster.R.id.castMiniController);
                    if (fragment != null && fragment.getView() != null) {
                        fragment.getView().setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Static wrapper around the instance check, used by updateChromecastToolbar.
     */
    public static boolean isTransparentToolbarForChromecast(VideoActivity context)
    {
        return context.checkTransparentToolbarForChromecast();

    }

    @Override
    public void onDestroy() {
        try {
            if (mAdView != null) {
                mAdView.destroy();
            }
            setActivityResult();
        }
        catch (Exception ignored)
        {

        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed()
    {
            // The result is set before super.onBackPressed finishes the activity, so it is the one
            // the caller receives.
            setActivityResult();
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onVideosChanged()
    {
        dataChanged = true;
    }

    @Override
    public void onPlayVideos(List<VideoFileInfo> videoFiles, int position) {

        // Playback needs a non-empty list and a position below its size. The chosen item's
        // lastPlayedDuration is passed with the position, and 1293 ties the player's result to
        // onActivityResult.
        if (videoFiles != null && videoFiles.size() > 0 && position < videoFiles.size()) {
            ExoPlayerDataHolder.setVideoList(videoFiles);
            PlayVideoUtilsKt.playVideoForResult(this, videoFiles.get(position).lastPlayedDuration, position, 1293);
        } else {
            Toast.makeText(this, "Sorry! Seems That Video(s) list is empty", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }





    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("FestiveIntro","onActivityResult:va " + requestCode + " " + resultCode);

        // On return from the player started in onPlayVideos, the fragment reloads watched status.
        if (requestCode == 1293) {
            if (videoListFragment != null) {
                videoListFragment.loadWatchedStatus();
            }
        }

        if(requestCode == 5454 && resultCode == RESULT_OK)
        {
            ThemeUtils.handleScopePermissionGranted(this);
        }

        // Every result, including those handled above, is also passed to the current fragment.
        Fragment fragment = ThemeUtils.getCurrentFragment(this);
        if(fragment!=null)
        {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
        if(requestCode == 2001 && resultCode == RESULT_OK)
        {
            dataChanged = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Maps dataChanged to RESULT_OK or RESULT_CANCELED with an empty intent; it is called from
     * both onBackPressed and onDestroy.
     */
    public final void setActivityResult()
    {
        try {
            Intent intent = new Intent();
            if (dataChanged) {
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED, intent);
            }
        }
        catch (Exception ignored)
        {

        }
    }


    @Override
    public void onCastSessionStarted(@Nullable CastSession castSession)
    {
        MusicUtils.handleCastSession(this, null, castSession, dialogInterface -> {
        });
    }



    /**
     * Runs the transparent-toolbar check on a background thread and sets the inherited
     * showChromeCastIfAval to its inverse; nothing follows in onPostExecute.
     */
    public void updateChromecastToolbar()
    {
            new CoroutineThread()
            {
                @Override
                public void doInBackground()
                {
                    if (VideoActivity.isTransparentToolbarForChromecast(VideoActivity.this))
                    {
                        showChromeCastIfAval = false;
                    }
                    else {
                        showChromeCastIfAval = true;
                          }
                }
                @Override
                public void onPostExecute() {

                }
            }.executeForActivityLifeCycle(this);

    }

    /**
     * When the banner becomes visible, this activity's ad is hidden; otherwise the ad is resumed
     * and shown.
     */
    @Override
    public void onBannerVisibilityChanged(boolean isVisible)
    {
        if(isVisible)
        {
            hideAd();
        }
        else{
            resumeAndShowAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Refreshes the Cast toolbar flag each time the options menu is created.
        updateChromecastToolbar();
        return super.onCreateOptionsMenu(menu);
    }
}
