/*
 * Shows the items of one YouTube playlist. The intent's "ID" extra picks the playlist that
 * YtubePlaylistItemFragment loads, and the "NAME" extra becomes the toolbar title. Both back and
 * the toolbar's up arrow pop the fragment back stack before leaving the screen.
 */
package com.ixrovel.music.ytube;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.api.services.youtube.model.PlaylistItem;
import com.ixrovel.music.ytube.homepage.topplaylist.GetVideoDetailsFromVideoIdAsyncTask;
import com.ixrovel.music.ytube.playlist.YtubePlaylistItemFragment;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;

public class YtubePlaylistItemScreen extends BaseActivityParent implements YtubePlaylistItemFragment.OnListFragmentInteractionListener, GetVideoDetailsFromVideoIdAsyncTask.VideoDetailsListener {

    public static String FRAGMENT = "FRAGMENT";

    private Toolbar toolbar;

    // Parses an ISO-8601 duration such as "PT1H8M15S" into milliseconds
    public long getDuration(String duration) {
        // For example, "PT4M5S" has no H, then gives 4 × 60000 = 240000 and 5 × 1000 = 5000, for
        // 245000. Null or text that doesn't parse is logged and returns 0.
        try {
            duration = duration.substring(2);
            long min = 0;
            String[] timeLabels = {"H", "M", "S"};

            int[] timeChunks = {60 * 60, 60, 1};

            for (int i = 0; i < timeChunks.length; i++) {
                int index = duration.indexOf(timeLabels[i]);
                if (index != -1) {
                    String timeVal = duration.substring(0, index);
                    min += Integer.parseInt(timeVal) * timeChunks[i] * 1000 /*Convert in mili*/;
                    duration = duration.substring(timeVal.length() + 1);
                }
            }
            return min;
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("get Duration issue",e));
        }
        return 0;
    }

    @Override
    public void onYTubePlayListItemFragmentInteraction(PlaylistItem item) {

    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops an added fragment first; only an empty back stack closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_ytube_region_screen);
        toolbar = findViewById(com.ixrovel.music.videoplayer.R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setToolbarFont();

        String id =getIntent().getStringExtra("ID");
        String name =getIntent().getStringExtra("NAME");

        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        YtubePlaylistItemFragment fragment = YtubePlaylistItemFragment.newInstance(id,1);
        fragmentTransaction
                .replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "playlistitefragment");
        // commitAllowingStateLoss does not throw when the state is already saved, but the
        // transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        getSupportActionBar().setTitle(name);
        loadAds(37);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the same back handling as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
