package com.ixrovel.music;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Test double for the platform's media provider (authority "media"), which Robolectric lacks: audio
 * rows in SQLite, albums and artists grouped from them, and MediaStore's "filter" parameter matched
 * against title, artist and album.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider for the current test. */
    public static void install() {
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
    }

    /** Writes a real (silent, 1 s) WAV file and inserts its MediaStore.Audio row; returns the audio id. */
    public static long addSong(Context context, String title, String artist, String album, long albumId) throws IOException {
        File file = new File(context.getExternalFilesDir("Music"), title + ".wav");
        int samples = 8000; // 1 s of 8-bit mono silence at 8 kHz
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) wav.put((byte) 128);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media.TITLE, title);
        v.put(MediaStore.Audio.Media.ARTIST, artist);
        v.put(MediaStore.Audio.Media.ARTIST_ID, artist.hashCode() & 0xffff);
        v.put(MediaStore.Audio.Media.ALBUM, album);
        v.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        v.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Audio.Media.DURATION, 1000);
        v.put(MediaStore.Audio.Media.SIZE, file.length());
        v.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        return ContentUris.parseId(uri);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER,"
                + " album TEXT, album_id INTEGER, _data TEXT, duration INTEGER, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, year INTEGER, track INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1,"
                + " mime_type TEXT DEFAULT 'audio/x-wav', _display_name TEXT, bucket_display_name TEXT,"
                + " title_key TEXT, artist_key TEXT, album_key TEXT, composer TEXT)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist, NULL AS album_art,"
                + " COUNT(*) AS numsongs, album_key FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
                + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        String table = segments.contains("albums") ? "albums" : segments.contains("artists") ? "artists" : "audio";
        StringBuilder where = new StringBuilder(selection == null ? "1" : "(" + selection + ")");
        List<String> args = new ArrayList<>();
        if (selectionArgs != null) for (String a : selectionArgs) args.add(a);
        String last = uri.getLastPathSegment();
        if (table.equals("audio") && last != null && last.matches("\\d+")) {
            where.append(" AND _id=?");
            args.add(last);
        }
        String filter = uri.getQueryParameter("filter");
        if (filter != null) {
            String col = table.equals("artists") ? "artist" : table.equals("albums") ? "album||' '||artist"
                    : "title||' '||artist||' '||album";
            where.append(" AND ").append(col).append(" LIKE ?");
            args.add("%" + filter + "%");
        }
        return db.query(table, projection, where.toString(), args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("title_key", values.getAsString("title").toLowerCase());
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? db.delete("audio", "_id=?", new String[]{last})
                : db.delete("audio", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("audio", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "audio/x-wav";
    }
}
