package com.ixrovel.utils;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers of the music screens: the artist and album detail screens set artistName/artistKey
 * (and albumId) before their song loader is built.
 */
public class MusicModuleUtills {
    public static String artistName;
    public static String artistKey;
    public static String albumId;

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static void setSearchHint(SearchView searchView, String hint) {
        if (searchView != null) {
            searchView.setQueryHint(hint);
        }
    }

    /**
     * Songs of artistName and of albumId (all music when neither is set), filtered by title when
     * query is given.
     */
    public static Loader<android.database.Cursor> getArtistSongsLoader(Context context, String query) {
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media.IS_MUSIC + " != 0");
        List<String> args = new ArrayList<>();
        if (!TextUtils.isEmpty(artistName)) {
            selection.append(" AND ").append(MediaStore.Audio.Media.ARTIST).append(" = ?");
            args.add(artistName);
        }
        if (!TextUtils.isEmpty(albumId)) {
            selection.append(" AND ").append(MediaStore.Audio.Media.ALBUM_ID).append(" = ?");
            args.add(albumId);
        }
        if (!TextUtils.isEmpty(query)) {
            selection.append(" AND ").append(MediaStore.Audio.Media.TITLE).append(" LIKE ?");
            args.add("%" + query + "%");
        }
        return new CursorLoader(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ConstantStrings.AUDIO_PROJECTION,
                selection.toString(), args.toArray(new String[0]), MediaStore.Audio.Media.TITLE);
    }
}
