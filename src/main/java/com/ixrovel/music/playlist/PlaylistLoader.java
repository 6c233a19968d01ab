/*
 * Assembles the rows PlaylistAdapter shows, in a fixed order. The create entry comes first, then
 * every PlaylistType when requested, then one row per saved playlist name. Each saved playlist is
 * queried for its songs, which gives the cover and the count. Its id is its 1-based index in the
 * name list, not a database key. migratePlaylistData walks MediaStore playlists and their members
 * in play order and hands the song ids to MusicUtils.addToPlaylist under the same name.
 */
package com.ixrovel.music.playlist;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the playlists tab: the "create playlist" entry, the smart playlists (when
 * includeSmartPlaylists) and the playlists saved in the app's playlist database.
 */
public class PlaylistLoader {

    public static List<Playlist> getPlaylists(Context context, boolean includeSmartPlaylists) {
        List<Playlist> playlists = new ArrayList<>();
        // Id 0 with no cover; the adapter hides the menu of position 0.
        playlists.add(new Playlist(0, context.getString(com.ixrovel.themelibrary.R.string.create_playlist), 0, null));
        if (includeSmartPlaylists) {
            for (PlaylistUtils.PlaylistType type : PlaylistUtils.PlaylistType.values()) {
                playlists.add(new Playlist(type.id, type.title, 0, null));
            }
        }
        List<String> names = MusicUtils.getPlaylistNames(context);
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            // Runs one database query per saved playlist.
            List<MediaPlaylistDbModel> songs = MusicUtils.playlists(context).getSongsByPlaylist(name);
            // The cover comes from the first stored row, even when that row is the header.
            String cover = songs.isEmpty() ? null : songs.get(0).playlistThumbnail;
            int count = 0;
            for (MediaPlaylistDbModel song : songs) {
                if (song.songId != 0) count++; // the header row (songId 0) is no song
            }
            // For example, the third name gets id 3. Ids shift whenever the name list changes
            // order or loses an entry.
            playlists.add(new Playlist(i + 1, name, count, cover));
        }
        return playlists;
    }

    /**
     * Copies the device's MediaStore playlists into the app's playlist database. True when at
     * least one song was copied.
     */
    public static boolean migratePlaylistData(Context context) {
        if (context == null) return false;
        boolean copied = false;
        try (Cursor lists = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null, null)) {
            // A null cursor ends the loop at once, so nothing is copied.
            while (lists != null && lists.moveToNext()) {
                long playlistId = lists.getLong(0);
                String name = lists.getString(1);
                try (Cursor members = context.getContentResolver().query(
                        MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                        new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null,
                        MediaStore.Audio.Playlists.Members.PLAY_ORDER)) {
                    ArrayList<Long> ids = new ArrayList<>();
                    while (members != null && members.moveToNext()) ids.add(members.getLong(0));
                    // A playlist with no members is skipped and never created.
                    if (!ids.isEmpty()) {
                        long[] list = new long[ids.size()];
                        for (int i = 0; i < list.length; i++) list[i] = ids.get(i);
                        // With |=, one successful add makes the result true. For example, adds of
                        // 0 and then 3 songs return true.
                        copied |= MusicUtils.addToPlaylist(context, list, name) > 0;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // An exception stops the remaining playlists. Anything added before it stays added, and
        // the result still reports it.
        return copied;
    }
}
