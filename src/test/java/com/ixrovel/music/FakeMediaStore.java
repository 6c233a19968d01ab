/*
 * Serves the platform's "media" authority from an in-memory SQLite database, so code that queries
 * MediaStore in tests gets real rows. The static helpers write a real file, then insert its row
 * through the content resolver, and return the new id. query picks a table or view from the URI's
 * path segments, narrows it by a trailing numeric id, a genre's "members" segment or the "filter"
 * parameter, and keeps the caller's selection. delete and update pick their table the same way.
 * call answers only delete requests, recording the requested URIs in a static list.
 */
package com.ixrovel.music;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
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
 * and video rows in SQLite, albums, artists and genres grouped from them, and MediaStore's "filter" parameter
 * matched against title, artist and album. Deleting a video row deletes its file, as the platform does.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Created in onCreate; each install builds a new provider and so a new empty database.
     */
    private SQLiteDatabase db;

    /** Registers the provider for the current test. */
    public static void install() {
        // Registered under MediaStore.AUTHORITY, so content resolver calls on MediaStore URIs
        // reach this provider.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
    }

    /** Writes a real (silent, 31 s) WAV file and inserts its MediaStore.Audio row; returns the audio id. */
    public static long addSong(Context context, String title, String artist, String album, long albumId) throws IOException {
        // The file name comes from the title, so two songs with one title share a file.
        File file = new File(context.getExternalFilesDir("Music"), title + ".wav");
        int samples = 8000 * 31; // 31 s of 8-bit mono silence at 8 kHz (the songs list skips shorter ones)
        // A 44-byte header plus one byte per sample: 248,000 samples give 248,044 bytes.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is the file length minus 8. The fmt chunk is 16 bytes: PCM format 1, one
        // channel, 8000 Hz, 8000 bytes per second, block align 1, 8 bits per sample. The data
        // chunk's length follows.
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(samples);
        // In unsigned 8-bit PCM, 128 is the zero level, so every sample is silent.
        for (int i = 0; i < samples; i++) wav.put((byte) 128);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media.TITLE, title);
        v.put(MediaStore.Audio.Media.ARTIST, artist);
        // Equal artist names give equal ids, which the artists view groups on; the value stays
        // within 0 to 65535.
        v.put(MediaStore.Audio.Media.ARTIST_ID, artist.hashCode() & 0xffff);
        v.put(MediaStore.Audio.Media.ALBUM, album);
        v.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        v.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Audio.Media.DURATION, 31_000);
        // All songs written here share one parent folder and so one bucket id.
        v.put(MediaStore.Audio.Media.BUCKET_ID, file.getParent().hashCode());
        v.put(MediaStore.Audio.Media.SIZE, file.length());
        v.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // Goes through the resolver to insert, which returns the audio URI with the new row id
        // appended.
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        return ContentUris.parseId(uri);
    }

    /** Writes a video file of the given size into dir and inserts its MediaStore.Video row; returns the video id. */
    public static long addVideo(Context context, File dir, String name, int size, long modifiedSeconds) throws IOException {
        File file = new File(dir, name);
        // Fails rather than writing into a folder that cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.TITLE, name);
        v.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        v.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Video.Media.SIZE, size);
        v.put(MediaStore.Video.Media.DURATION, 1000);
        v.put(MediaStore.Video.Media.DATE_MODIFIED, modifiedSeconds);
        v.put(MediaStore.Video.Media.DATE_ADDED, modifiedSeconds);
        // datetaken is in milliseconds, while the other dates are in seconds.
        v.put(MediaStore.Video.Media.DATE_TAKEN, modifiedSeconds * 1000);
        // Lower-casing the path before hashing gives paths that differ only in case the same
        // bucket id.
        v.put(MediaStore.Video.Media.BUCKET_ID, String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        v.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, dir.getName());
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        return ContentUris.parseId(uri);
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, lost with the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER,"
                + " album TEXT, album_id INTEGER, _data TEXT, duration INTEGER, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, year INTEGER, track INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1,"
                + " mime_type TEXT DEFAULT 'audio/x-wav', _display_name TEXT, bucket_display_name TEXT,"
                + " title_key TEXT, artist_key TEXT, album_key TEXT, composer TEXT, bucket_id INTEGER, genre TEXT)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _data TEXT,"
                + " _size INTEGER, duration INTEGER, date_modified INTEGER, date_added INTEGER, datetaken INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, resolution TEXT, bookmark INTEGER DEFAULT 0,"
                + " mime_type TEXT DEFAULT 'video/mp4', width INTEGER DEFAULT 0, height INTEGER DEFAULT 0)");
        // One album row per album_id, with numsongs counting its audio rows and no album art.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist, NULL AS album_art,"
                + " COUNT(*) AS numsongs, album_key FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
                + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        // A genre's id is the lowest audio row id carrying it; the members query below maps that
        // id back to the name.
        db.execSQL("CREATE VIEW genres AS SELECT MIN(_id) AS _id, genre AS name FROM audio WHERE genre IS NOT NULL GROUP BY genre");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        boolean members = segments.contains("members"); // a genre's songs
        // Checked in this order, so a genre URI ending in "members" reads audio rows rather than
        // the genres view.
        String table = segments.contains("albums") ? "albums" : segments.contains("artists") ? "artists"
                : segments.contains("video") ? "video" : segments.contains("genres") && !members ? "genres" : "audio";
        // Parentheses keep an OR in the caller's selection from swallowing the ANDs added below;
        // with no selection, "1" matches every row.
        StringBuilder where = new StringBuilder(selection == null ? "1" : "(" + selection + ")");
        List<String> args = new ArrayList<>();
        if (selectionArgs != null) for (String a : selectionArgs) args.add(a);
        String last = uri.getLastPathSegment();
        // A URI ending in a number, such as .../audio/media/7, narrows audio or video to _id 7.
        if ((table.equals("audio") || table.equals("video")) && last != null && last.matches("\\d+")) {
            where.append(" AND _id=?");
            args.add(last);
        }
        if (members) {
            where.append(" AND genre=(SELECT name FROM genres WHERE _id=?)");
            // The segment just before "members" is the genre id.
            args.add(segments.get(segments.indexOf("members") - 1));
        }
        String filter = uri.getQueryParameter("filter");
        if (filter != null) {
            // For audio, a filter of "ro" matches "Blue Road Ann Roads" through LIKE '%ro%', which
            // SQLite compares without case for ASCII letters.
            String col = table.equals("artists") ? "artist" : table.equals("genres") ? "name" : table.equals("albums") ? "album||' '||artist"
                    : "title||' '||artist||' '||album";
            where.append(" AND ").append(col).append(" LIKE ?");
            args.add("%" + filter + "%");
        }
        return db.query(table, projection, where.toString(), args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A video row's URI extends the given URI; an audio row's always extends the external
        // audio URI.
        if (uri.getPathSegments().contains("video")) return ContentUris.withAppendedId(uri, db.insert("video", null, values));
        // Audio inserts need a title, whose lower-case form is stored as title_key.
        values.put("title_key", values.getAsString("title").toLowerCase());
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String last = uri.getLastPathSegment();
        // A trailing id replaces any selection the caller passed.
        if (last != null && last.matches("\\d+")) {
            selection = "_id=?";
            selectionArgs = new String[]{last};
        }
        List<String> segments = uri.getPathSegments();
        int deleted = 0;
        if (segments.contains("video") || segments.contains("file")) {
            // The paths must be read before the rows are deleted, since the rows hold them.
            try (Cursor c = db.query("video", new String[]{"_data"}, selection, selectionArgs, null, null, null)) {
                while (c.moveToNext()) new File(c.getString(0)).delete();
            }
            deleted = db.delete("video", selection, selectionArgs);
        }
        // A "file" URI clears matches from both tables and returns their summed count; a video URI
        // touches only video.
        return segments.contains("video") ? deleted : deleted + db.delete("audio", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(uri.getPathSegments().contains("video") ? "video" : "audio", values, selection, selectionArgs);
    }

    /** The songs of the last delete request, which the platform shows the user to confirm. */
    public static List<Uri> deleteRequest = new ArrayList<>();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method gets null.
        if (!"create_delete_request".equals(method)) return null;
        deleteRequest = new ArrayList<>();
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; i < clip.getItemCount(); i++) deleteRequest.add(clip.getItemAt(i).getUri());
        Bundle result = new Bundle();
        // The caller gets an immutable PendingIntent for the confirm-delete action under "result";
        // nothing is deleted here.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.CONFIRM_DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the WAV type, videos included.
        return "audio/x-wav";
    }
}
