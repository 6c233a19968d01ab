/*
 * Scans MediaStore for audio rows flagged as music, ordered by file path, and folds them into one
 * FolderItem per parent directory. Each folder counts its songs and keeps the id of the first song
 * met. Every start reloads the list, since onStartLoading always forces a load. The folders come
 * back sorted by name, ignoring case.
 */
package com.ixrovel.music.folder;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.loader.content.AsyncTaskLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the folders that contain music (MediaStore audio marked as music), grouped by the parent
 * folder of each file and sorted by folder name.
 */
public class AudioFolderLoader extends AsyncTaskLoader<ArrayList<FolderItem>> {

    public AudioFolderLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public ArrayList<FolderItem> loadInBackground() {
        // Keyed by the parent's full path, so same-named folders in different places stay
        // separate. For example, /a/x.mp3 and /a/y.mp3 give one entry for /a with count 2 and the
        // id of x.mp3.
        Map<String, FolderItem> folders = new LinkedHashMap<>();
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATA)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String data = cursor.getString(1);
                    if (data == null) continue;
                    File parent = new File(data).getParentFile();
                    if (parent == null) continue;
                    FolderItem item = folders.get(parent.getPath());
                    if (item == null) {
                        folders.put(parent.getPath(), new FolderItem(parent.getName(), parent.getPath(), 1, cursor.getLong(0)));
                    } else {
                        item.songCount++;
                    }
                }
            }
        }
        ArrayList<FolderItem> items = new ArrayList<>(folders.values());
        items.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        return items;
    }
}
