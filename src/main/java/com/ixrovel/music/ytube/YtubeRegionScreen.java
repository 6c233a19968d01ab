/*
 * Serves two screens from one activity. If the "FRAGMENT" extra contains "playlist", it shows the
 * user's playlists; otherwise it shows a country chooser. Either fragment goes into the same
 * container, with a matching toolbar title.
 */
package com.ixrovel.music.ytube;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixrovel.music.ytube.playlist.YTubePlayListFragment;
import com.ixrovel.music.ytube.region.YTubeRegionItemFragment;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ThemeUtils;

public class YtubeRegionScreen extends BaseActivityParent implements YTubeRegionItemFragment.OnListFragmentInteractionListener, YTubePlayListFragment.OnListFragmentInteractionListener {
    public static String FRAGMENT = "FRAGMENT";
    private Toolbar toolbar;


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops a fragment if any is on the back stack; otherwise the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set first so the layout inflated below uses it.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_ytube_region_screen);
        toolbar = findViewById(com.ixrovel.music.videoplayer.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setToolbarFont();
        String titleData = getIntent().getStringExtra(FRAGMENT);
        // A missing extra falls through to the country chooser.
        if (titleData != null && titleData.contains("playlist")) {
            toolbar.setTitle("My playlist");
            openYTubePlaylistFragment();
        } else {
            toolbar.setTitle("Choose country");
            openYTubeRegionFragment();
        }
        loadAds(38);
    }

    private void openYTubeRegionFragment() {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        YTubeRegionItemFragment fragment = YTubeRegionItemFragment.newInstance(1);
        fragmentTransaction
                .replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "datafragment");
        // Replaces whatever is in the container; allowing state loss avoids an exception after the
        // state is saved, at the risk of losing the change on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openYTubePlaylistFragment() {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        YTubePlayListFragment fragment = YTubePlayListFragment.newInstance(1);
        fragmentTransaction
                .replace(com.ixrovel.music.videoplayer.R.id.container, fragment, "playlist");
        // Same replace-and-commit as the region chooser, under the tag "playlist".
        fragmentTransaction.commitAllowingStateLoss();
    }

}
