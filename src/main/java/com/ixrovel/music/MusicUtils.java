/*
 * Static helpers that connect the music screens to MediaPlaybackService and MediaStore.
 * bindToService starts and binds the service and stores it in the shared sService. It keeps each
 * connection in connectionMap under its wrapper context, which is how unbindFromService finds it
 * again. The play and queue helpers call sService directly when it is set; otherwise they bind
 * first and repeat the call from the connection callback. Song-list helpers read MediaStore audio
 * ids through query, which can fall back to the application context saved at the last bind.
 * Playlist helpers go through the MediaPlaylistDao keyed by playlist name, and numeric playlist
 * ids are 1-based positions in the name list.
 */
package com.ixrovel.music;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.CastSession;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.model.NowPlayingQueueModel;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDao;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.mediaplaylist.MediaStorePlaylistDatabase;
import com.ixrovel.utils.NowPlayingCursor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers of the music side: binding to MediaPlaybackService (kept in sService while bound),
 * queueing and playing MediaStore audio ids, the song lists of albums/artists/genres, playlists
 * (stored in MediaStorePlaylistDatabase), ringtone, delete/write requests, sharing and time text.
 */
public class MusicUtils {

    /** Marker of the music screens' menu handlers. */
    public interface Defs {
    }

    /** Told when the playlists changed so the playlist tab reloads. */
    public interface UpdatePlaylistListener {
        /**
         * Empty default, so an implementer with nothing to reload need not override it.
         */
        default void refreshPlaylists() {
        }
    }

    /** Returned by bindToService; handed back to unbindFromService. */
    public static class ServiceToken {
        /**
         * The wrapper that was bound and also the key of its connection in connectionMap, so
         * unbindFromService must get back this same token.
         */
        public final ContextWrapper wrappedContext;

        public ServiceToken(ContextWrapper context) {
            wrappedContext = context;
        }
    }

    /**
     * Request codes for the delete consent, write consent and write-settings screens; the
     * receiving activity tells the replies apart by them.
     */
    public static final int REQUEST_DELETE = 20108;
    public static final int REQUEST_WRITE = 20118;
    public static final int REQUEST_WRITE_SETTINGS = 543;

    /**
     * All five Uri constants are this one album-art Uri; setAlbumArt appends an album id to it,
     * e.g. album 12 gives ".../albumart/12".
     */
    public static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    public static final Uri albumArtBaseUri = albumArtUri;
    public static final Uri artworkUri = albumArtUri;
    public static final Uri mAlbumArtBase = albumArtUri;
    public static final Uri BEST_ARTWORK_URI = albumArtUri;

    /**
     * Shared by every bound context: set in onServiceConnected, cleared on disconnect or when the
     * last token is unbound. Every play and queue helper checks it for null first.
     */
    public static MediaPlaybackService sService = null;
    /**
     * Kept from the last bindToService call; query uses it when it is handed a null context.
     */
    private static Context appContext;
    /**
     * One entry per successful bind, keyed by the fresh ContextWrapper made for that bind.
     */
    private static final HashMap<Context, ServiceConnection> connectionMap = new HashMap<>();

    // ---- binding ----

    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        return bindToService(context, callback, false);
    }

    /** Starts and binds the playback service; callback hears about it after sService is set. */
    public static ServiceToken bindToService(Context context, final ServiceConnection callback, boolean autoCreate) {
        if (context == null) return null;
        // A child activity embedded in a parent binds through the topmost parent instead of
        // itself.
        Activity realActivity = context instanceof Activity ? ((Activity) context) : null;
        if (realActivity != null && realActivity.getParent() != null) realActivity = realActivity.getParent();
        ContextWrapper cw = new ContextWrapper(realActivity != null ? realActivity : context);
        // Saved before binding so query has a context even when a later caller passes null.
        appContext = context.getApplicationContext();
        // Started as well as bound, so the service is not tied only to its bound clients and can
        // keep running after they unbind.
        cw.startService(new Intent(cw, MediaPlaybackService.class));
        ServiceConnection sb = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // sService is set before the caller's callback runs, so a retry such as playAll's
                // sees it non-null and goes straight to the service instead of binding again.
                sService = ((MediaPlaybackService.MyBinder) service).getService();
                if (callback != null) callback.onServiceConnected(name, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The callback is told while sService is still set; it is cleared only afterwards.
                if (callback != null) callback.onServiceDisconnected(name);
                sService = null;
            }
        };
        // The connection is recorded and a token returned only when the bind succeeds; on failure
        // null comes back, and unbindFromService(null) does nothing.
        if (cw.bindService(new Intent(cw, MediaPlaybackService.class), sb, Context.BIND_AUTO_CREATE)) {
            connectionMap.put(cw, sb);
            return new ServiceToken(cw);
        }
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        if (token == null) return;
        // A token that was already unbound finds no entry and is ignored, so a double unbind is
        // harmless.
        ServiceConnection sb = connectionMap.remove(token.wrappedContext);
        if (sb == null) return;
        token.wrappedContext.unbindService(sb);
        // sService is cleared only when no other context is still bound.
        if (connectionMap.isEmpty()) sService = null;
    }

    // ---- playing ----

    public static void playAll(Context context, Cursor cursor, int position) {
        // Ids come from the cursor's audio_id or _id column; see getSongListForCursor.
        playAll(context, getSongListForCursor(cursor), position, false);
    }

    public static void playAll(Context context, long[] list, int position) {
        playAll(context, list, position, false);
    }

    /** Plays list from position; with forceShuffle the shuffle mode is switched on first. */
    public static void playAll(Context context, long[] list, int position, boolean forceShuffle) {
        // An empty or null list only shows a toast, and only when a context is given.
        if (list == null || list.length == 0) {
            if (context != null) Toast.makeText(context, "No songs found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Not bound yet: bind, then run this same call again from onServiceConnected. By then
        // sService is set, so the second pass plays. Its null context is fine because that pass
        // shows no toast.
        if (sService == null) {
            final long[] ids = list;
            final int pos = position;
            bindToService(context, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    playAll(null, ids, pos, forceShuffle);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
            return;
        }
        if (forceShuffle) sService.setShuffleMode(MediaPlaybackService.SHUFFLE_NORMAL);
        long curId = sService.getAudioId();
        int curPos = sService.getQueuePosition();
        // Resumes instead of reopening when the asked song is already playing at that place in an
        // identical queue. Example: queue [5,9,7] playing index 1 (id 9), playAll([5,9,7], 1) just
        // calls play(). Position -1 skips the test before list[-1] is read.
        if (position != -1 && curPos == position && curId == list[position] && Arrays.equals(list, sService.getQueue())) {
            sService.play();
            return;
        }
        // With forceShuffle the service is handed -1; otherwise a negative position is raised to
        // 0.
        sService.open(list, forceShuffle ? -1 : Math.max(position, 0));
    }

    public static void shuffleAll(Context context, long[] list, int position) {
        // Always passes -1 with shuffle forced on, so the list is opened with no chosen start
        // song.
        playAll(context, list, -1, true);
    }

    public static void playNext(Context context, long[] list) {
        // NEXT places the songs after the current one; addToQueue below uses LAST to append them.
        enqueue(context, list, MediaPlaybackService.NEXT);
    }

    public static void addToQueue(Context context, long[] list) {
        enqueue(context, list, MediaPlaybackService.LAST);
    }

    /** Adds list to the queue; with play it replaces the queue and starts it. */
    public static void enqueue(Context context, long[] list, int position, boolean play) {
        // play replaces the queue through playAll with the position clamped at 0; otherwise the
        // songs are appended at the end.
        if (play) playAll(context, list, Math.max(position, 0));
        else addToQueue(context, list);
    }

    private static void enqueue(Context context, long[] list, int action) {
        if (list == null || list.length == 0) return;
        // Same bind-then-retry path as playAll; inside the callback sService has already been set
        // by bindToService's own connection.
        if (sService == null) {
            bindToService(context, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    sService.enqueue(list, action);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
        } else {
            sService.enqueue(list, action);
        }
        // The toast shows at once, even when the songs reach the queue only after the bind
        // finishes. Example: 1 id gives "1 song added to queue", 3 give "3 songs added to queue".
        if (context != null) {
            Toast.makeText(context, list.length + (list.length == 1 ? " song" : " songs") + " added to queue", Toast.LENGTH_SHORT).show();
        }
    }

    /** Options item 8 (party shuffle in the music menus): turns shuffle of the queue on or off. */
    public static void handleOptionsMenuAction() {
        if (sService != null) {
            // SHUFFLE_NONE becomes SHUFFLE_NORMAL; any other mode becomes SHUFFLE_NONE.
            sService.setShuffleMode(sService.getShuffleMode() == MediaPlaybackService.SHUFFLE_NONE
                    ? MediaPlaybackService.SHUFFLE_NORMAL : MediaPlaybackService.SHUFFLE_NONE);
        }
    }

    public static void clearQueue() {
        if (sService != null) sService.clearQueue();
    }

    /** Stops the local player, e.g. when the queue is handed to a Cast device. */
    public static void stopLocalPlayback(Context context) {
        if (sService != null) sService.stop();
    }

    public static void pauseLocalPlayback(Context context) {
        if (sService != null) sService.pause();
    }

    /** With no queue left, the now-playing screen closes. */
    public static void handleEmptyQueue(Activity activity) {
        // Skipped while the activity is already finishing.
        if (activity != null && !activity.isFinishing()) activity.onBackPressed();
    }

    /** Asks whether the current song goes to the Cast device; onCast runs on yes. */
    public static void handleCastSession(Activity activity, View.OnClickListener onCast, CastSession session,
                                         DialogInterface.OnDismissListener onDismiss) {
        // No dialog without a Cast session or when nothing plays locally.
        if (activity == null || activity.isFinishing() || session == null) return;
        if (sService == null || !sService.isPlaying()) return;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Play the current song on " + (session.getCastDevice() != null ? session.getCastDevice().getFriendlyName() : "the Cast device") + "?")
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // onCast is called with a null view, so it must not rely on its argument.
                    if (onCast != null) onCast.onClick(null);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Runs however the dialog closes: either button, back or an outside tap.
        if (onDismiss != null) dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    // ---- song lists ----

    public static long[] getSongListForCursor(Cursor cursor) {
        // A null cursor yields an empty array.
        if (cursor == null) return new long[0];
        int len = cursor.getCount();
        long[] list = new long[len];
        // The cursor is rewound before reading, and it is left past its last row afterwards; a
        // caller reusing it must move it again.
        cursor.moveToFirst();
        int colidx;
        // Playlist-member cursors carry audio_id, plain media cursors only _id. If neither column
        // exists, the second lookup throws IllegalArgumentException to the caller.
        try {
            colidx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID);
        } catch (IllegalArgumentException ex) {
            colidx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
        }
        for (int i = 0; i < len; i++) {
            list[i] = cursor.getLong(colidx);
            cursor.moveToNext();
        }
        return list;
    }

    private static long[] songIds(Context context, Uri uri, String selection, String[] args, String sort) {
        // Only _id is fetched. The cursor is closed in finally even when reading throws, and a
        // null cursor gives an empty array.
        Cursor c = query(context, uri, new String[]{MediaStore.Audio.Media._ID}, selection, args, sort);
        if (c == null) return new long[0];
        try {
            return getSongListForCursor(c);
        } finally {
            c.close();
        }
    }

    public static long[] getAllSongs(Context context) {
        // IS_MUSIC=1 leaves out audio MediaStore does not mark as music, such as ringtones and
        // notification sounds.
        return songIds(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.IS_MUSIC + "=1", null,
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    public static long[] getSongListForAlbum(Context context, long id) {
        // The album id is a bound argument, and the songs come in track order.
        return songIds(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.ALBUM_ID + "=? AND " + MediaStore.Audio.Media.IS_MUSIC + "=1",
                new String[]{String.valueOf(id)}, MediaStore.Audio.Media.TRACK);
    }

    public static long[] getSongListForArtist(Context context, long id) {
        // Ordered by album key, then track, so each album's songs stay together and in order.
        return getSongListForCursorAndClose(getArtistSongsCursor(context, id));
    }

    public static Cursor getArtistSongsCursor(Context context, long id) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.ARTIST_ID + "=? AND " + MediaStore.Audio.Media.IS_MUSIC + "=1",
                new String[]{String.valueOf(id)}, MediaStore.Audio.Media.ALBUM_KEY + "," + MediaStore.Audio.Media.TRACK);
    }

    public static long[] getGenreSongList(Context context, long genreId) {
        // Member Uri of that genre on the "external" volume; MediaStore gives no order since the
        // sort is null.
        return songIds(context, MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                MediaStore.Audio.Media.IS_MUSIC + "=1", null, null);
    }

    public static void playAllGenreSongs(Context context, long genreId) {
        playAll(context, getGenreSongList(context, genreId), 0);
    }

    public static void shuffleAllGenreSongs(Context context, long genreId) {
        shuffleAll(context, getGenreSongList(context, genreId), 0);
    }

    private static long[] getSongListForCursorAndClose(Cursor c) {
        if (c == null) return new long[0];
        try {
            return getSongListForCursor(c);
        } finally {
            c.close();
        }
    }

    public static Cursor query(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null context falls back to appContext; with neither, null is returned.
        Context c = context != null ? context : appContext;
        if (c == null) return null;
        try {
            ContentResolver resolver = c.getContentResolver();
            return resolver == null ? null : resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (UnsupportedOperationException | SecurityException ex) {
            return null;
        }
    }

    /** A cursor over the playing queue, in queue order. */
    public static NowPlayingCursor createNowPlayingCursor(Context context) {
        // Null while unbound; the cursor reads the live queue from the service.
        if (sService == null) return null;
        return new NowPlayingCursor(context, sService);
    }

    // ---- saved queue ----

    static long[] parseQueue(String q) {
        // Comma-separated decimal ids: "12,7,30" gives [12,7,30], and an empty or null string
        // gives an empty array. Any piece that is not a number throws NumberFormatException.
        if (TextUtils.isEmpty(q)) return new long[0];
        String[] parts = q.split(",");
        long[] list = new long[parts.length];
        for (int i = 0; i < parts.length; i++) list[i] = Long.parseLong(parts[i]);
        return list;
    }

    /** The queue saved by the service at its last change, or null when nothing was saved. */
    public static NowPlayingQueueModel getSavedNowPlayingModel(Context context) {
        // The same preferences file the service writes to, named by its PREFS constant.
        SharedPreferences p = context.getSharedPreferences(MediaPlaybackService.PREFS, Context.MODE_PRIVATE);
        long[] queue = parseQueue(p.getString("queue", ""));
        if (queue.length == 0) return null;
        NowPlayingQueueModel model = new NowPlayingQueueModel();
        model.songList = queue;
        // A saved position past the end is pulled back to the last index, e.g. curpos 5 with 3 ids
        // gives 2.
        model.position = Math.min(p.getInt("curpos", 0), queue.length - 1);
        model.seekPosition = p.getLong("seekpos", 0);
        model.songName = p.getString("trackname", null);
        // The id of the song at the restored position.
        model.id = queue[(int) model.position];
        model.albumId = p.getLong("albumid", -1);
        model.repeatMode = p.getInt("repeatmode", 0);
        model.shuffleMode = p.getInt("shufflemode", 0);
        return model;
    }

    // ---- playlists ----

    public static MediaPlaylistDao playlists(Context context) {
        // The database instance is obtained with the application context rather than the caller's
        // context.
        return MediaStorePlaylistDatabase.getInstance(context.getApplicationContext()).mediaStoreDao();
    }

    public static List<String> getPlaylistNames(Context context) {
        return playlists(context).getPlaylistNames();
    }

    /** Opens the name/cover sheet; the chosen name comes back to onActivityResult(4) as "mp3_playListName". */
    public static void openCreatePlaylist(Activity activity) {
        // Request code 4 is the value the caller's onActivityResult must match.
        if (activity != null) activity.startActivityForResult(new Intent(activity, CreatePlaylist.class), 4);
    }

    /** Stores the playlist's header row (songId 0, carrying its name and cover). */
    public static void createPlaylist(Context context, MediaPlaylistDbModel model) {
        model.timeStamp = System.currentTimeMillis();
        playlists(context).insertAll(model);
    }

    public static void createPlaylist(Context context, String name, List<?> songs, UpdatePlaylistListener listener) {
        // Header row: song id 0 and empty text fields, with the name as the last argument. The
        // songs are then added under that same name.
        createPlaylist(context, new MediaPlaylistDbModel(0, 0, "", "", "", null, name));
        addSongsToPlaylist(context, name, songs, listener);
    }

    public static void addToPlaylist(Context context, MediaPlaylistDbModel model) {
        MediaPlaylistDao dao = playlists(context);
        // A song already in the playlist is not inserted again; only a toast is shown.
        if (dao.containsSong(model.playlistName, model.songId)) {
            Toast.makeText(context, "Already in " + model.playlistName, Toast.LENGTH_SHORT).show();
            return;
        }
        model.timeStamp = System.currentTimeMillis();
        dao.insertAll(model);
        Toast.makeText(context, "Added to " + model.playlistName, Toast.LENGTH_SHORT).show();
    }

    public static void addSongToPlaylist(Context context, MediaPlaylistDbModel model, UpdatePlaylistListener listener) {
        addToPlaylist(context, model);
        // The listener is called even when the song was a duplicate and nothing was inserted.
        if (listener != null) listener.refreshPlaylists();
    }

    /** Adds each song (a MediaPlaylistDbModel or an audio id) to the named playlist; returns how many were new. */
    public static int addSongsToPlaylist(Context context, String name, Collection<?> songs, UpdatePlaylistListener listener) {
        MediaPlaylistDao dao = playlists(context);
        int added = 0;
        long time = System.currentTimeMillis();
        if (songs != null) {
            for (Object o : songs) {
                // Models are used as given; anything else must be a Number id and is looked up
                // through songModel. Any other type throws ClassCastException.
                MediaPlaylistDbModel m = o instanceof MediaPlaylistDbModel ? (MediaPlaylistDbModel) o : songModel(context, ((Number) o).longValue());
                // Songs no longer in MediaStore (null) and songs already in the playlist are
                // skipped and not counted.
                if (m == null || dao.containsSong(name, m.songId)) continue;
                // The model's own playlist name is overwritten with the target name.
                m.playlistName = name;
                // Each inserted row gets the next millisecond, so rows in one batch have distinct,
                // rising times in input order. Example: three new songs at 1000 get 1000, 1001 and
                // 1002.
                m.timeStamp = time++;
                dao.insertAll(m);
                added++;
            }
        }
        if (listener != null) listener.refreshPlaylists();
        return added;
    }

    public static int addToPlaylist(Context context, long[] ids, String playlistName) {
        ArrayList<Long> list = new ArrayList<>();
        for (long id : ids) list.add(id);
        int added = addSongsToPlaylist(context, playlistName, list, null);
        // The count in the toast is only the songs that were newly added.
        Toast.makeText(context, added + " songs added to " + playlistName, Toast.LENGTH_SHORT).show();
        return added;
    }

    /** By playlist id as the playlists tab numbers them (see removeFromPlaylist(Context, long, long[])). */
    public static int addToPlaylist(Context context, long[] ids, long playlistId) {
        List<String> names = getPlaylistNames(context);
        // Playlist ids are 1-based positions in the name list. With names [Gym, Road], id 2 means
        // Road, while 0 or 3 returns 0 without touching anything.
        if (playlistId < 1 || playlistId > names.size()) return 0;
        return addToPlaylist(context, ids, names.get((int) playlistId - 1));
    }

    public static int removeFromPlaylist(Context context, String playlistName, long[] songIds) {
        ArrayList<Long> list = new ArrayList<>();
        for (long id : songIds) list.add(id);
        playlists(context).deleteSongsFromPlaylist(playlistName, list);
        // Returns how many ids were asked for, not how many rows the DAO removed.
        return list.size();
    }

    public static int removeFromPlaylist(Context context, String playlistName, long songId) {
        return removeFromPlaylist(context, playlistName, new long[]{songId});
    }

    /**
     * By playlist id as the playlists tab numbers them (PlaylistLoader: position in the saved
     * playlist names, from 1).
     */
    public static int removeFromPlaylist(Context context, long playlistId, long[] songIds) {
        List<String> names = getPlaylistNames(context);
        // Same 1-based mapping as addToPlaylist by id; an id out of range returns 0.
        if (playlistId < 1 || playlistId > names.size()) return 0;
        return removeFromPlaylist(context, names.get((int) playlistId - 1), songIds);
    }

    public static int removeFromPlaylist(Context context, long playlistId, long songId) {
        return removeFromPlaylist(context, playlistId, new long[]{songId});
    }

    public static void renamePlaylist(Context context, String oldName, String newName, UpdatePlaylistListener listener) {
        playlists(context).renamePlaylist(oldName, newName);
        if (listener != null) listener.refreshPlaylists();
    }

    /** A playlist row for one MediaStore song, or null when the song is gone. */
    public static MediaPlaylistDbModel songModel(Context context, long id) {
        // Column order fixes the indexes read below: 0 ARTIST, 1 DATA, 2 ALBUM_ID, 3 TITLE.
        Cursor c = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.TITLE}, MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(id)}, null);
        if (c == null) return null;
        try {
            // An id with no MediaStore row gives null.
            if (!c.moveToFirst()) return null;
            // Values are passed as id, ALBUM_ID, ARTIST, TITLE, DATA, null and an empty playlist
            // name, which addSongsToPlaylist fills in.
            return new MediaPlaylistDbModel(id, c.getLong(2), c.getString(0), c.getString(3), c.getString(1), null, "");
        } finally {
            c.close();
        }
    }

    /** Shows the playlist names plus "create new"; the pick goes to listener with requestCode as position for "create". */
    public static void showAddToPlaylistDialog(Activity activity, PlaylistItemClickListener listener, int requestCode) {
        if (activity == null || listener == null) return;
        // A copy, so the extra first entry can be put in without changing the list the DAO
        // returned.
        List<String> names = new ArrayList<>(getPlaylistNames(activity));
        names.add(0, "Create new playlist");
        new AlertDialog.Builder(activity)
                .setTitle("Add to playlist")
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    // Entry 0 is the create item. Since the names shifted by one, names.get(which)
                    // for which ≥ 1 is the chosen playlist's real name.
                    if (which == 0) openCreatePlaylist(activity);
                    else listener.onPlaylistItemClick(names.get(which), requestCode);
                })
                .show();
    }

    // ---- files ----

    /** Sets the song as phone ringtone; asks for the write-settings permission first when needed. */
    public static void setRingtone(Context context, long id) {
        // From Android 6, writing system settings needs the user's grant. The user is sent to that
        // screen and the method returns without setting anything, so it must be called again after
        // the grant. A context that is not an Activity gets no screen at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
            return;
        }
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        try {
            ContentValues values = new ContentValues(2);
            // Marks the song as ringtone and alarm in MediaStore.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, "1");
            values.put(MediaStore.Audio.Media.IS_ALARM, "1");
            context.getContentResolver().update(uri, values, null, null);
        } catch (Exception ignored) {
            // The flags are a hint only; the ringtone is set below either way.
        }
        try {
            // The default ringtone becomes the song's MediaStore content Uri, not a file path.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "Ringtone could not be set", Toast.LENGTH_SHORT).show();
        }
    }

    /** Deletes the songs' files and rows, drops them from the queue and the playlists. */
    public static void deleteTracks(Context context, long[] list) {
        if (list == null) return;
        int deleted = 0;
        for (long id : list) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            // The file path is read before the row is deleted, because once the row is gone it can
            // no longer be looked up.
            Cursor c = query(context, uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
            String path = null;
            if (c != null) {
                if (c.moveToFirst()) path = c.getString(0);
                c.close();
            }
            try {
                context.getContentResolver().delete(uri, null, null);
            } catch (SecurityException e) {
                continue;
            } catch (Exception ignored) {
            }
            if (sService != null) sService.removeTrack(id);
            // The result of the file delete is not checked.
            if (path != null) new File(path).delete();
            try {
                playlists(context).deleteBySongId(id);
            } catch (Exception ignored) {
            }
            deleted++;
        }
        // Counts every song not skipped by a SecurityException.
        Toast.makeText(context, deleted + (deleted == 1 ? " song" : " songs") + " deleted", Toast.LENGTH_SHORT).show();
    }

    /** From Android R on asks the user to confirm the delete (result to REQUEST_DELETE); before it deletes at once. */
    public static void requestDeleteTracks(Context context, long[] list) {
        // The consent request needs an Activity to start from. On Android R or later a
        // non-Activity context takes the direct delete path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context instanceof Activity) {
            startMediaRequest((Activity) context, MediaStore.createDeleteRequest(context.getContentResolver(), uris(list)), REQUEST_DELETE);
        } else {
            deleteTracks(context, list);
        }
    }

    /** From Android R on asks for write access to the songs (result to REQUEST_WRITE), e.g. before hiding them. */
    public static void requestWriteAccess(Activity activity, long[] list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Below Android R nothing happens and no result arrives.
            startMediaRequest(activity, MediaStore.createWriteRequest(activity.getContentResolver(), uris(list)), REQUEST_WRITE);
        }
    }

    private static List<Uri> uris(long[] list) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (long id : list) uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
        return uris;
    }

    private static void startMediaRequest(Activity activity, PendingIntent pi, int requestCode) {
        try {
            // Opens the system consent dialog; its outcome returns to onActivityResult with
            // requestCode. If it cannot start, the exception message is shown as a toast.
            activity.startIntentSenderForResult(pi.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares files given as paths (String/File) or content Uris. */
    public static void shareFiles(Activity activity, List<?> items, String mimeType, String title) {
        if (activity == null || items == null || items.isEmpty()) return;
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object o : items) {
            // Uris are passed as they are and null items are skipped. Other items become Files and
            // go through the FileProvider with authority package name plus ".provider".
            if (o instanceof Uri) uris.add((Uri) o);
            else if (o != null) {
                File f = o instanceof File ? (File) o : new File(o.toString());
                try {
                    uris.add(androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", f));
                } catch (Exception e) {
                    // When the provider rejects the file, e.g. a path outside its configured
                    // roots, a plain file Uri is used instead.
                    uris.add(Uri.fromFile(f));
                }
            }
        }
        // One Uri uses ACTION_SEND with a single stream extra; any other count, including zero,
        // uses ACTION_SEND_MULTIPLE with the list.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType(mimeType);
        // Lets the receiving app read the content Uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void setAlbumArt(Activity activity, ImageView view, long albumId) {
        // Skipped for a finishing activity, since Glide rejects loads for an activity that is
        // being destroyed.
        if (activity == null || activity.isFinishing() || view == null) return;
        // Shows the empty_music drawable when the album has no art or the load fails.
        Glide.with(activity).load(ContentUris.withAppendedId(albumArtUri, albumId))
                .error(com.ixrovel.themelibrary.R.drawable.empty_music).into(view);
    }

    // ---- text ----

    /** "m:ss", or "h:mm:ss" from one hour on. */
    public static String makeTimeString(Context context, long secs) {
        // Example: 3725 s gives h 1, m 2, s 5, so "1:02:05"; 125 s gives "2:05". Under an hour the
        // minutes are not padded. Locale.US keeps the digits ASCII.
        long h = secs / 3600, m = (secs / 60) % 60, s = secs % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", secs / 60, s);
    }

    public static String formatDate(Calendar calendar) {
        // Day, abbreviated month and four-digit year, with the month name in the device's locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }
}
