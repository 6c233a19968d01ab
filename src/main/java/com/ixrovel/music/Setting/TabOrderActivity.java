/*
 * Lets the user reorder the music tabs by dragging rows of a list, then saves the new order.
 * onCreate builds a TabOrderAdapter and attaches an ItemTouchHelper driven by
 * SimpleItemTouchHelperCallback. The adapter's drag handles call back into onStartDrag and
 * onDragReleased here, which start the helper's drag and refresh the rows. The save button stores
 * the adapter's current list under "MUSIC_TAB_ORDER", clears the "TAB_ORDER" flag, sets
 * Constants.openMusicOnResume and closes the screen. A banner ad unit id is read in the background
 * and the banner is loaded once it is set.
 */
package com.ixrovel.music.Setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.helper.OnStartDragListener;
import com.ixrovel.helper.SimpleItemTouchHelperCallback;
import com.ixrovel.music.constant.Constants;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.utils.AppUtils;

import java.util.ArrayList;

/**
 * Reorder playable fragment tabs
 */
public class TabOrderActivity extends BaseActivityParent implements OnStartDragListener, View.OnClickListener {

    /**
     * Owns the list that gets saved: onClick reads adapter.getTabs(), so the saved order is
     * whatever order the drags have left in it.
     */
    private TabOrderAdapter adapter;
    /**
     * Assigned in onCreate; onStartDrag relies on it being set, which holds because handle touches
     * can only arrive after onCreate has attached it.
     */
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Drags are started by hand here because the adapter turns long-press dragging off, so
        // only a touch on a row's handle begins a drag.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onClick(View v) {
        // The save button is the only view given this listener.
        if (v.getId() == R.id.tab_order_save) {
            AppThemePrefrences.putBoolean(getApplication().getApplicationContext(), "TAB_ORDER", false);
            AppPrefrences.saveList(getApplicationContext(), "MUSIC_TAB_ORDER", adapter.getTabs());
            // Set before finish(), so the flag is already true when the previous screen resumes.
            Constants.openMusicOnResume = true;
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so that the views inflated below use the
        // chosen theme.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(com.ixrovel.themelibrary.R.string.tab_order_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setToolbarFont();

        recyclerView = findViewById(R.id.tab_order_rv);
        ArrayList tabs =  AppUtils.getTabList(this);
        adapter = new TabOrderAdapter(this, this, tabs);
        recyclerView.setAdapter(adapter);
        // The callback wraps the adapter, so moves made by the helper reach the adapter's
        // onItemMove and onItemDismiss.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        Button save = findViewById(R.id.tab_order_save);
        save.setOnClickListener(this);

        // doInBackground fetches the ad unit id off the main thread; onPostExecute runs
        // afterwards, so loadAds sees the id that was just set.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(TabOrderActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(14);
            }
        }.executeForActivityLifeCycle(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back; the super result is still returned for every item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDragReleased(RecyclerView.ViewHolder viewHolder) {
        // Rebinds every row after a drag is released, so all rows redraw from the reordered list.
        adapter.notifyDataSetChanged();
    }
}
