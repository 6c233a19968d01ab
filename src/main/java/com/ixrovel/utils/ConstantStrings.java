/*
 * Shared keys and column lists: the strings name intent extras, and the two arrays are MediaStore
 * audio projections.
 */
package com.ixrovel.utils;

import android.provider.MediaStore;

/**
 * Intent extra keys of the album/artist detail screens and the audio columns the music lists read.
 */
public class ConstantStrings {
    public static final String ARTIST_ID = "artist_id";
    public static final String ARTIST_NAME = "artist_name";
    public static final String ARTIST_KEY = "artist_key";
    public static final String ALBUM_ID = "album_id";
    public static final String ALBUM_NAME = "album_name";
    public static final String ALBUM_SONG = "album_song";
    public static final String TITLE = "title";
    public static final String HEADER_SUBTITLE = "header_subtitle";

    /**
     * Starts with the same eight columns as CURSOR_COLUMNS, in the same order, then adds
     * DATE_ADDED and SIZE at positions 8 and 9. So for the first eight columns, an index means the
     * same column in either list.
     */
    public static final String[] AUDIO_PROJECTION = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.SIZE};

    /**
     * This is NowPlayingCursor's default projection, and its getColumnNames returns this array as
     * it is.
     */
    public static final String[] CURSOR_COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID};
}
