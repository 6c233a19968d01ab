/*
 * Pager adapter that builds a library tab fragment for each TabModel in the tabs list, choosing
 * the fragment by the tab's string id. It keeps references to the most recently created track and
 * playlist fragments, and it passes the playlist update listener into the track fragment. On save
 * it drops the saved fragment states, and on restore it ignores any error thrown by the base
 * class.
 */
package com.ixrovel.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrovel.model.TabModel;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.fragment.PlaylistBrowseFragment;
import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.music.genres.GenereFragment;
import com.ixrovel.themelibrary.BannerAdListener;

import java.util.ArrayList;

import query.HeaderType;
import query.QueryType;

public class AppSectionsPagerAdapter extends FragmentStatePagerAdapter {

    public TrackFragment trackFragment;
    public ArrayList tabs;

    public PlaylistBrowseFragment playlistFragment;

    //To input playlist to fragment
    public MusicUtils.UpdatePlaylistListener playlistListener;
    public BannerAdListener adListener;


    public AppSectionsPagerAdapter(FragmentManager fm, ArrayList tabs, MusicUtils.UpdatePlaylistListener playlistListener, BannerAdListener adListener, FragmentActivity activity) {
        super(fm);
        this.tabs = tabs;
        this.playlistListener = playlistListener;
        this.adListener = adListener;

    }

    @Override
    public int getCount() {
        // A null tab list yields an empty pager.
        return tabs == null ? 0 : tabs.size() ;
    }

    @Override
    public Fragment getItem(int i) {

        // Ids "0" to "5" map to tracks, artists, albums, genres, playlists and folders. Any other
        // id gets a plain TrackFragment with no listener set.
        switch (((TabModel) tabs.get(i)).getTabId()) {

            case "0":
                // The all-tracks list uses sort headers; the listener is set on the instance right
                // after creation.
                trackFragment = TrackFragment.newInstance(QueryType.ALl_TRACK, 0, null, HeaderType.SORT_TYPE, true);
                trackFragment.playlistListener = this.playlistListener;
                return trackFragment;
            case "1":
                return new com.ixrovel.music.fragment.ArtistFragment();
            case "2":
                return new com.ixrovel.music.fragment.AlbumFragment();
            case "3":
                return GenereFragment.newInstance();
            case "4":
                playlistFragment = PlaylistBrowseFragment.newInstance();
                return playlistFragment;
            case "5":
                return com.ixrovel.music.folder.AudioFolderFragment.newInstance();
            default:
                return new TrackFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list gives an empty title instead of failing.
        if (tabs != null) {
            return ((TabModel) tabs.get(position)).getTitle();
        } else {
            return "";
        }
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Throwable e) {
        }
    }

    @Override
    public Parcelable saveState() {
        Bundle state = (Bundle) super.saveState();
        if (state != null) {
            // Never maintain any states from the base class, just null it out
            state.putParcelableArray("states", null);
        }
        return state;
    }

}
