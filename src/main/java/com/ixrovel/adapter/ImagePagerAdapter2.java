/*
 * ViewPager2 counterpart that creates one ScreenSlidePageFragment per queue entry, passing it the
 * activity, its position and the colour listener. The page count follows a queue snapshot taken at
 * construction and replaced by refreshTrackIds or reloadTrackIds, which both re-read the queue and
 * notify.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;

public class ImagePagerAdapter2 extends FragmentStateAdapter {
    public Activity activity;
    public long[] trackIds;
    public LayoutInflater inflater;
    public OnExtractColorFromBitmap colorListener;

    public ImagePagerAdapter2(FragmentActivity fragmentActivity, OnExtractColorFromBitmap paletteListener) {
        super(fragmentActivity);

        this.colorListener = paletteListener;
        this.activity = fragmentActivity;
        this.inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // MusicUtils.sService is read without a null check, so it must be set before this adapter
        // is constructed.
        trackIds = MusicUtils.sService.getQueue();
    }

    @Override
    public ScreenSlidePageFragment createFragment(int position) {
        // The fragment gets only its queue position, not a track id.
        return new ScreenSlidePageFragment(activity, position, colorListener);
    }

    @Override
    public int getItemCount() {
        // A null queue gives zero pages.
        if (trackIds != null)
            return trackIds.length;
        else return 0;
    }

    /**
     * update the track list from the playback queue
     */
    public void refreshTrackIds() {
        // With no service the old snapshot and page count are kept.
        if (MusicUtils.sService != null) {
            trackIds = MusicUtils.sService.getQueue();
            notifyDataSetChanged();
        }
    }

    /**
     * reload all tracks
     */
    public void reloadTrackIds() {
        if (MusicUtils.sService != null) {
            trackIds = MusicUtils.sService.getQueue();
            notifyDataSetChanged();
        }
    }
}
