/*
 * Runs text searches against the device's MediaStore for albums, tracks and artists, and returns a
 * Cursor or null. Each method adds the search text as a "filter" query parameter to the external
 * content URI and lets the media provider do the matching. If the text is empty, the method
 * returns null without querying. Exceptions are caught and also turn into null, so callers must
 * handle null as well as any cursor they receive.
 */
package com.ixrovel.music.fragment.searchmusic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixrovel.themelibrary.ExtensionKt;

import query.QueryProjection;

public class DataHelper {
    public static Cursor queryAlbums(String charSeq, Context context) {
        try {
            Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            // TextUtils.isEmpty is true for both null and "", so either value skips the query and
            // reaches the final return null.
            if (!TextUtils.isEmpty(charSeq)) {

                String[] projection = {
                        MediaStore.Audio.Albums._ID,
                        MediaStore.Audio.Albums.ARTIST,
                        MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ALBUM_ART,
                        MediaStore.Audio.Albums.NUMBER_OF_SONGS
                };

                // The search text is passed only through the filter parameter, and the results are
                // sorted by ALBUM_KEY.
                Uri filteruri = uri.buildUpon().appendQueryParameter("filter", Uri.encode(charSeq)).build();
                // ContentResolver.query can itself return null, so a null result here does not
                // always mean an exception was caught.
                return context.getContentResolver().query(filteruri, projection, null, null, MediaStore.Audio.Albums.ALBUM_KEY);

            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    public static Cursor queryTracks(String charSeq, Context context, String selection) {
        try {

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            if (!TextUtils.isEmpty(charSeq)) {

                Uri filteruri = uri.buildUpon().appendQueryParameter("filter", Uri.encode(charSeq)).build();
                // The caller's selection is passed through unchanged with no selection arguments,
                // and results are ordered by title ascending.
                return context.getContentResolver().query(filteruri, QueryProjection.songProjection, selection, null,
                        "title ASC");

            }

        } catch (SQLiteException e) {
            // SQLite failures log only their message, while any other exception is logged in full;
            // both paths return null.
            ExtensionKt.logMessageToCrashlytics("ERROR getAllTrack"+e.getMessage());
            return null;
        } catch (Exception e) {
            ExtensionKt.logException(e);
            return null;
        }
        return null;

    }

    public static Cursor queryArtists(String charSeq, Context context) {

        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        if (!TextUtils.isEmpty(charSeq)) {

            Uri filteruri = uri.buildUpon().appendQueryParameter("filter", Uri.encode(charSeq)).build();
            // Only the query sits inside this try, so URI building happens outside it.
            try {
                return context.getContentResolver().query(filteruri, QueryProjection.artistProjection, null, null, MediaStore.Audio.Artists.ARTIST_KEY);
            } catch (Exception e) {
                return null;
            }
        }

        return null;

    }


}
