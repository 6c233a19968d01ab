/*
 * Shows the recent-added videos in one VideoListFragment and acts as that fragment's listener.
 * Play requests go to the video player with request code 1234. Any RESULT_OK result, or a
 * videos-changed callback, sets resultOk. onBackPressed uses the launch source that onCreate reads
 * from the COMING_FROM extra: a notification launch restarts Splash, a widget launch opens
 * BaseActivity, and any other launch returns resultOk to the caller as RESULT_OK or
 * RESULT_CANCELED. The activity also hands the current audio track to a cast session, fetches a
 * banner ad id before loading banners, and refreshes placed recent widgets after a widget launch.
 */
package com.ixrovel.music.hamburger;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.gms.cast.framework.CastSession;
import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.Splash;
import com.ixrovel.music.widget.BigRecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.MediumRecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.RecentMediaAppWidgetProvider;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.BaseActivityParentCastListener;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import java.io.File;
import java.util.List;

public class RecentAddActivity extends BaseActivityParent implements VideoListFragment.OnListFragmentInteractionListener,
        BannerAdListener, BaseActivityParentCastListener {
    /**
     * Set by onVideosChanged and by any RESULT_OK in onActivityResult, and never cleared here, so
     * one change during the session makes the default back path report RESULT_OK.
     */
    public boolean resultOk = false;
    public ViewStub loaderStub;
    /**
     * Holds the raw COMING_FROM extra and becomes null in onCreate when the launching intent lacks
     * it, which is why both checks there use TextUtils.isEmpty first.
     */
    public String comingFrom = "";
    /**
     * fromNotification and fromWidget are both derived from comingFrom and compare it against
     * different strings, so at most one is true; onBackPressed tests fromNotification first.
     */
    public boolean fromNotification = false;
    public boolean fromWidget = false;


    /**
     * MusicUtils.handleCastSession receives a click listener along with the new session, so what
     * happens is decided when the listener fires, not when the session starts.
     */
    @Override
    public void onCastSessionStarted(final CastSession session)
    {
        MusicUtils.handleCastSession(this, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The sService null check runs before isPlaying, so the call never goes to a
                // missing service; when nothing is playing, the click does nothing.
                if(MusicUtils.sService != null && MusicUtils.sService.isPlaying())
                {
                    // The query selects external audio whose _ID equals the service's current
                    // track id, so the cursor holds at most that one row, and casting starts at
                    // index 0. Local playback is paused only after the cast request.
                    ChromeCastUtils.playSongsOnCast(0, RecentAddActivity.this, session, MusicUtils.query(RecentAddActivity.this, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, android.provider.MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(MusicUtils.sService.getCurrentTrack())}, null));
                    MusicUtils.pauseLocalPlayback(RecentAddActivity.this);
                }
            }
        },session,null);
    }


    /**
     * Only records that the list changed; the flag reaches the caller only through the default
     * back path.
     */
    @Override
    public void onVideosChanged() {
        resultOk = true;
    }


    @Override
    public void onPlayVideos(List<VideoFileInfo> localVideoinfo, final int position) {
        // A null list and an empty list both show the toast; a non-empty list is stored in
        // ExoPlayerDataHolder before the position is checked.
        if (localVideoinfo != null && localVideoinfo.size() > 0) {
            ExoPlayerDataHolder.setVideoList(localVideoinfo);
            // Only the upper bound is checked. With 3 videos and position 3, the list is stored
            // but nothing plays and no toast appears.
            if (position < localVideoinfo.size()) {
                // Playback resumes from the item's lastPlayedDuration; the result comes back
                // through onActivityResult, where RESULT_OK sets resultOk.
                PlayVideoUtilsKt.playVideoForResult(this, localVideoinfo.get(position).lastPlayedDuration, position,  1234);
            }
        } else {
            Toast.makeText(this, "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A visible banner reported by the listener hides this activity's ad, and a hidden one resumes
     * and shows it.
     */
    @Override
    public void onBannerVisibilityChanged(boolean isVisible) {
        if (isVisible)
            hideAd();
        else {
            resumeAndShowAd();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("tester", "onActivityResult:recet "+requestCode+" "+resultCode);
            // The current fragment receives every result first, whatever the request code, before
            // this activity updates its own state.
            Fragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        if (resultCode == RESULT_OK) {
            resultOk = true;
        }

        // A feedback result is acted on only with RESULT_OK; other result codes for that request
        // get only the forwarding above.
        if (requestCode == ThemeUtils.FEEDBACK_REQUEST_CODE && resultCode  == RESULT_OK) {
            ThemeUtils.handleRequestResult(this);
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Every path ends in finish and the same exit animation, but only the default path sets a
     * result. A notification or widget launch therefore never reports resultOk.
     */
    @Override
    public void onBackPressed() {
        if (fromNotification) {
            // NEW_TASK together with CLEAR_TASK clears the current task before Splash starts, and
            // Splash receives FROM_NOTIFICATION set to true.
            Intent i = new Intent(this, Splash.class);
            i.putExtra("FROM_NOTIFICATION", true);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (fromWidget) {
            // A widget launch starts BaseActivity with no flags and then finishes this activity.
            Intent startMain = new Intent(this, BaseActivity.class);
            startActivity(startMain);

        } else {
            // The result intent carries no extras; the caller learns only the result code.
            Intent result = new Intent();
            if (resultOk) {
                setResult(RESULT_OK, result);
            } else {
                setResult(RESULT_CANCELED, result);
            }
        }

        finish();
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the theme is in place when the layout
        // inflates.
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_add);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recent added");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loaderStub = findViewById(R.id.view_stub_loader_recent_add);
        setToolbarFont();
        Utils.isEnabled = true;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The fragment is added before the intent extras are read, so every launch source gets the
        // same list.
        showVideoListFragment();

        comingFrom = getIntent().getStringExtra("COMING_FROM");
        // getStringExtra returns null when the extra is missing; the isEmpty guard keeps
        // equalsIgnoreCase from running on null, and a plain launch keeps the default back
        // behaviour.
        if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_NOTIFICATION")) {
            FirebaseAnalyticsUtils.logSelectItemWithValue(getApplicationContext(), "RECENT_OPEN","RECENT_FROM", "NOTIFICATION");
            fromNotification =true;
        }

        if (!TextUtils.isEmpty(comingFrom) && comingFrom.equalsIgnoreCase("COMING_FROM_WIDGET")) {
            FirebaseAnalyticsUtils.logSelectItemWithValue(getApplicationContext(), "RECENT_OPEN","RECENT_FROM", "WIDGET");
            fromWidget =true;
            // Only widget launches refresh the placed widgets.
            updateRecentWidgets();
        }

        // The banner unit id is read from remote config in doInBackground, and loadAds runs in
        // onPostExecute. This starts before the early return below, so premium users and
        // notification launches still go through the banner load.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(RecentAddActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(21);
            }
        }.executeForActivityLifeCycle(this);

        // Notification launches and premium users skip only the entry interstitial.
        if (fromNotification || ThemeUtils.isPremiumUser(this)) {
            return;
        }

        showLoadedEntryInterstitial(null,this,"",false);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        // The cast flag is re-evaluated each time the options menu is created.
        checkChromeCastState();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item calls onBackPressed, which finishes the activity, and the event still
        // falls through to super.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    /**
     * The fragment always points at the external storage root. replace under the tag "video"
     * removes any fragment already in the container. commitAllowingStateLoss lets the commit
     * proceed after state is saved, but then the commit is not kept if the activity is restored.
     */
    public final void showVideoListFragment() {
        File file = Environment.getExternalStorageDirectory();


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        VideoListFragment videoListFragment = VideoListFragment.newInstance(1, file.getPath(), null, true, false, "COMING_FROM_RECENT", "RecentAdded",false,false);
        fragmentTransaction.replace(R.id.container, videoListFragment, "video");
        fragmentTransaction.commitAllowingStateLoss();
        // Logs the click event each time the list is shown.
        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(this,"RECENT_VIDEO","RECENT_VIDEO");

    }


    /**
     * Sets the inherited showChromeCastIfAval to the opposite of
     * checkTransparentToolbarForChromecast: a true result stores false, and a false result stores
     * true.
     */
    public void checkChromeCastState()
    {
        {

             new CoroutineThread() {
                @Override
                public void doInBackground() {

                    if (checkTransparentToolbarForChromecast())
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
    }



    // Refreshes every placed recent-media widget after opening from a widget
    public final void updateRecentWidgets()
    {
        // All three checks use RecentMediaAppWidgetProvider's static hasWidgetInstances with a
        // different provider class. The answers are kept in the anonymous object's fields so
        // onPostExecute can read them.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                hasRecentWidget = RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(),RecentMediaAppWidgetProvider.class);
                hasMediumWidget = RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(),MediumRecentMediaAppWidgetProvider.class);
                hasBigWidget = RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(),BigRecentMediaAppWidgetProvider.class);
            }

            @Override
            public void onPostExecute() {
                // Each block sends an explicit broadcast to one provider class with
                // ACTION_APPWIDGET_UPDATE, that provider's ids and CREATE_SERVICE set to false. A
                // size with no placed widget gets no broadcast.
                if (hasRecentWidget)
                {
                    Intent intent = new Intent(RecentAddActivity.this.getApplicationContext(), RecentMediaAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    // The ids are looked up at send time rather than in doInBackground, so the
                    // broadcast carries the widgets present when it is sent.
                    int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), RecentMediaAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    intent.putExtra("CREATE_SERVICE", false);
                    sendBroadcast(intent);
                }

                if (hasMediumWidget)
                {
                    Intent intent = new Intent(RecentAddActivity.this.getApplicationContext(), MediumRecentMediaAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), MediumRecentMediaAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    intent.putExtra("CREATE_SERVICE", false);
                    sendBroadcast(intent);
                }

                if (hasBigWidget)
                {
                    Intent intent = new Intent(RecentAddActivity.this.getApplicationContext(), BigRecentMediaAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), BigRecentMediaAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    intent.putExtra("CREATE_SERVICE", false);
                    sendBroadcast(intent);
                }
            }

            // These are instance fields of the anonymous class even though they are declared after
            // its methods; each starts as false.
            public boolean hasRecentWidget;
            public boolean hasMediumWidget;
            public boolean hasBigWidget;

        }.execute();
    }


}
