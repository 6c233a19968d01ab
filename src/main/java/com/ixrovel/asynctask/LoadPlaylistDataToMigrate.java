/*
 * Runs the playlist data migration in PlaylistLoader on a background thread. When it reports that
 * data was found, it records the IS_PLAYLIST_DATA_RECOVER preference as true.
 */
package com.ixrovel.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ixrovel.music.playlist.PlaylistLoader;
import com.ixrovel.themelibrary.AppThemePrefrences;

import java.lang.ref.WeakReference;

public class LoadPlaylistDataToMigrate extends AsyncTask<Void, Void, Boolean> {

    /**
     * Must be assigned before the task runs, because doInBackground calls get() on it twice
     * without any null checks.
     */
    public WeakReference<Context> contextRef;

    @Override
    public Boolean doInBackground(Void... voids) {
         boolean isData = PlaylistLoader.migratePlaylistData(contextRef.get());
        if(isData)
        {
            AppThemePrefrences.putBoolean(contextRef.get(),"IS_PLAYLIST_DATA_RECOVER",true);
        }
        return isData;
    }

    @Override
    public void onPostExecute(Boolean playlistArrayList) {
        super.onPostExecute(playlistArrayList);
    }
}
