/*
 * Shows the recent-added videos inside fragmentLayout once storage permission is available, then
 * sends update broadcasts to each placed recent-media widget size. When ThemeUtils reports
 * permission, onCreate does this setup directly. Otherwise it requests permission;
 * onRequestPermissionsResult passes the answer to EasyPermissions, and onPermissionsGranted
 * repeats the same adapter, fragment and widget steps. Playback goes out with request code 1234,
 * and results come back through onActivityResult, which sets resultOk on RESULT_OK. Back, from the
 * toolbar or the home item, starts BaseActivity and finishes.
 */
package com.ixrovel.music.hamburger;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.material.tabs.TabLayout;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.widget.BigRecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.MediumRecentMediaAppWidgetProvider;
import com.ixrovel.music.widget.RecentMediaAppWidgetProvider;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RecentWidgetActivity extends BaseActivityParent implements VideoListFragment.OnListFragmentInteractionListener,
        BannerAdListener, EasyPermissions.PermissionCallbacks {
    public Toolbar toolbar;
    public static boolean isFirstLaunch = true;
    /**
     * Set by onVideosChanged and by any RESULT_OK result; never reset in this class.
     */
    public boolean resultOk = false;
    /**
     * Created only alongside the list fragment, so it stays null until storage permission is
     * present; onActivityResult reads its first two fragments.
     */
    public RecentWidgetPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public void onVideosChanged() {
        resultOk = true;
    }



    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPlayVideos(List<VideoFileInfo> localvideos, int position) {
        // A null or empty list shows a toast. Otherwise the whole list goes to
        // ExoPlayerDataHolder, and playback starts at position from that item's
        // lastPlayedDuration.
        if (localvideos != null && localvideos.size() > 0) {
            ExoPlayerDataHolder.setVideoList(localvideos);
            PlayVideoUtilsKt.playVideoForResult(this, localvideos.get(position).lastPlayedDuration, position,  1234);
        } else {
            Toast.makeText(this, "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
        }
    }


    // Loads the recent list once the requested permission is granted
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats the permission-present branch of onCreate, so when permission was missing at
        // creation, the list and widget refresh appear only after the grant.
        pagerAdapter = new RecentWidgetPagerAdapter(this, getSupportFragmentManager());
        File file = Environment.getExternalStorageDirectory();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        VideoListFragment videoListFragment = VideoListFragment.newInstance(1, file.getPath(), null, true, false, "COMING_FROM_RECENT", "RecentAdded",false,false);
        // replace with no tag removes whatever fragment is in fragmentLayout.
        // commitAllowingStateLoss does not throw if the grant arrives after state was saved.
        fragmentTransaction.replace(R.id.fragmentLayout, videoListFragment);
        fragmentTransaction.commitAllowingStateLoss();
        updateWidgetProviders();
    }


    @Override
    public void onBannerVisibilityChanged(boolean isVisible) {
        // A visible banner hides this activity's ad, and a hidden one resumes and shows it.
        if (isVisible)
            hideAd();
        else {
            resumeAndShowAd();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // Results go to the adapter's first and second fragments. A null pagerAdapter, as
            // before permission is granted, or a list shorter than two throws inside the try and
            // is swallowed, so the code below still runs. If the first call throws, the second is
            // skipped.
            pagerAdapter.getFragments().get(0).onActivityResult(requestCode, resultCode, intent);
            pagerAdapter.getFragments().get(1).onActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {

        }

        // resultOk follows RESULT_OK for any request code.
        if (resultCode == RESULT_OK) {
            resultOk = true;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void onBackPressed() {
        // Every back press starts BaseActivity with no flags, sets no result, then finishes with
        // the shared exit animation.
        Intent startMain = new Intent(this, BaseActivity.class);
        startActivity(startMain);
        finish();
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the theme is in place when the layout
        // inflates.
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_recent_add);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recent added");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarFont();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout = findViewById(R.id.tabs);


        // With permission the list is built at once; without it, nothing is shown until
        // onPermissionsGranted runs.
        if (ThemeUtils.hasStoragePermission(this)) {
            pagerAdapter = new RecentWidgetPagerAdapter(this, getSupportFragmentManager());
            File file = Environment.getExternalStorageDirectory();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            VideoListFragment videoListFragment = VideoListFragment.newInstance(1, file.getPath(), null, true, false, "COMING_FROM_RECENT", "RecentAdded", false,false);
            fragmentTransaction.replace(R.id.fragmentLayout, videoListFragment);
            fragmentTransaction.commitAllowingStateLoss();
            updateWidgetProviders();
        }
        else
        {
            ThemeUtils.requestStoragePermission(this);
        }


        // Set whether or not permission was granted, and before the premium check, so every user
        // gets it.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Premium users return before both the banner id fetch and the entry interstitial, while
        // the recent-added activity skips only the interstitial for them.
        if (ThemeUtils.isPremiumUser(this)) {
            return;
        }

        // The banner unit id is read from remote config in doInBackground, and loadAds runs in
        // onPostExecute.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(RecentWidgetActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(22);
            }
        }.executeForActivityLifeCycle(this);

        showLoadedEntryInterstitial(null,this,"",false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item calls onBackPressed, which finishes the activity, and the event still
        // falls through to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs on the calling thread and checks each provider class through
     * RecentMediaAppWidgetProvider's static hasWidgetInstances. For each class with placed
     * widgets, it sends an explicit ACTION_APPWIDGET_UPDATE broadcast with that provider's current
     * ids and CREATE_SERVICE set to false.
     */
    private void updateWidgetProviders() {
        // The three checks are independent, so any mix of sizes is updated, and a size with no
        // placed widget gets nothing.
        if (RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(), RecentMediaAppWidgetProvider.class)) {
            Intent intent = new Intent(getApplicationContext(), RecentMediaAppWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), RecentMediaAppWidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            intent.putExtra("CREATE_SERVICE", false);
            sendBroadcast(intent);
        }
        if (RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(), MediumRecentMediaAppWidgetProvider.class)) {
            Intent intent = new Intent(getApplicationContext(), MediumRecentMediaAppWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), MediumRecentMediaAppWidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            intent.putExtra("CREATE_SERVICE", false);
            sendBroadcast(intent);
        }
        if (RecentMediaAppWidgetProvider.hasWidgetInstances(getApplicationContext(), BigRecentMediaAppWidgetProvider.class)) {
            Intent intent = new Intent(getApplicationContext(), BigRecentMediaAppWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), BigRecentMediaAppWidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            intent.putExtra("CREATE_SERVICE", false);
            sendBroadcast(intent);
        }


    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity,
        // and only a grant loads the list.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
