/*
 * Builds MediaStore audio queries from the projection, selection, filter, item id and sort order
 * given to the constructor, and runs them through the androidx loader lifecycle. The framework
 * calls onStartLoading, which hands back cachedCursor, forces a background load when one is needed
 * and registers the content observer. loadInBackground then dispatches on queryType to one query
 * method, which builds a content URI, optionally appends the filter parameter and calls
 * ContentResolver.query. Each finished cursor passes through deliverResult or onCanceled, which
 * close any cursor that is neither delivered nor already cached, and onReset closes the cache and
 * detaches the observer.
 */
package query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.utils.ConstantStrings;

/**
 * Loads one MediaStore cursor in the background, chosen by queryType, and keeps the last delivered
 * cursor so a restart can show it before re-querying. Audio track, playlist or genre MediaStore
 * changes force a reload.
 */
public class MediaDataLoader extends AsyncTaskLoader<Cursor> {
    /**
     * The album-track, common-artist and playlist-member queries ignore this and pass their own
     * fixed projections.
     */
    public String[] projection;
    /**
     * The album, artist-track and common-artist queries ignore this and build their own where
     * clause from itemId.
     */
    public String selection;
    public QueryType queryType;
    /**
     * When non-empty it is URI-encoded and sent as a "filter" query parameter on the content URI,
     * not added to the SQL selection.
     */
    public String filter;
    /**
     * Holds the last cursor delivered while started; onStartLoading redelivers it and onReset
     * closes it.
     */
    public Cursor cachedCursor;
    /**
     * Guards against registering contentObserver twice, since onStartLoading calls
     * registerObservers on every start.
     */
    public boolean observerRegistered = false;
    /**
     * Fallback selection for the second genre query attempt; being static, it is shared by every
     * loader.
     */
    public static String defaultSelection="_id !=0";
    /**
     * Only queryAllTracks reads this; the five-argument constructor leaves it at title order.
     */
    public String sortOrder = QuerySelection.titleSortOrder;
    /**
     * Id of the album, artist, genre or playlist whose tracks are queried; with the default 0 the
     * artist queries add no artist clause.
     */
    public long itemId = 0;

    /**
     * Calls onContentChanged on this loader, which reloads at once while started and otherwise
     * marks the content as changed for the next onStartLoading.
     */
    public final Loader.ForceLoadContentObserver contentObserver = new Loader.ForceLoadContentObserver();

    public MediaDataLoader(Context context, String[] projection, String selection,
                           QueryType type, String filter) {
        super(context);
        this.projection = projection;
        this.selection = selection;
        this.queryType = type;
        this.filter = filter;
    }

    public MediaDataLoader(Context context, String[] projection, String selection,
                           QueryType type, String filter, long id, String sort) {
        super(context);
        this.projection = projection;
        this.selection = selection;
        this.queryType = type;
        this.filter = filter;
        this.itemId = id;
        this.sortOrder = sort;
    }

    private void registerObservers(){
        if (!observerRegistered) {
            Context context = getContext();
            ContentResolver contentResolver = context.getContentResolver();
            // Passing false for notifyForDescendants means a change notified only on a child item
            // URI does not trigger a reload.
            contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, contentObserver);
            contentResolver.registerContentObserver(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, false, contentObserver);
            contentResolver.registerContentObserver(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, false, contentObserver);
            observerRegistered = true;
        }
    }

    /**
     * The flag is cleared first so a repeated call does nothing. One unregister call detaches the
     * observer from all URIs.
     */
    private void unregisterObservers(){
        if (observerRegistered) {
            observerRegistered = false;

            Context context = getContext();
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.unregisterContentObserver(contentObserver);
        }
    }

    /**
     * Ignores the selection, projection and sortOrder fields, matching itemId as album_id and
     * ordering by the track column then title_key; for itemId 7 the clause is "title != '' AND
     * album_id=7". Any query exception is logged and gives null.
     */
    public final Cursor queryAlbumTracks(){
        final StringBuilder where = new StringBuilder();
        where.append("title != ''");
        where.append(" AND album_id="+itemId);
        String sort= "track, title_key";

        final Uri contentUri;
        Uri uri;
        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        if (!TextUtils.isEmpty(filter)) {
            uri = contentUri
                    .buildUpon()
                    .appendQueryParameter("filter", android.net.Uri.encode(filter))
                    .build();
        } else {
            uri = contentUri;
        }

        try {
            return getContext().getContentResolver().query(uri, ConstantStrings.AUDIO_PROJECTION, where.toString(), null, sort);
        }
       catch (Exception e) {
           Log.e("Error ",e.toString());
       }
        return null;
    }


    /**
     * Only an SQLiteException becomes null; other exceptions propagate out of loadInBackground.
     */
    public final Cursor queryArtists(){
        final Uri contentUri;
        Uri uri;
        contentUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;

        if (!TextUtils.isEmpty(filter)) {
            uri = contentUri
                    .buildUpon()
                    .appendQueryParameter("filter", android.net.Uri.encode(filter))
                    .build();
        } else {
            uri = contentUri;
        }
        try {

            return getContext().getContentResolver().query(uri, projection, selection, null, MediaStore.Audio.Artists.ARTIST_KEY);

        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Makes up to three attempts with the same URI and name order: first the caller's selection,
     * then defaultSelection, then queryGenresWithoutFilter. Only the second failure is passed to
     * logMessageToCrashlytics; the first exception is dropped.
     */
    public final Cursor queryGenres(){
        try {
            final Uri contentUri ;
            Uri uri;
            contentUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;

            if (!TextUtils.isEmpty(filter)) {
                uri = contentUri
                        .buildUpon()
                        .appendQueryParameter("filter", android.net.Uri.encode(filter))
                        .build();
            } else {
                uri = contentUri;
            }
            return getContext().getContentResolver().query(uri, projection, selection, null, QuerySelection.nameSortOrder);
        } catch (Exception e) {
            // Retry with the default selection, then without any selection
            try {
                final Uri contentUri ;
                Uri uri;
                contentUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;

                if (!TextUtils.isEmpty(filter)) {
                    uri = contentUri
                            .buildUpon()
                            .appendQueryParameter("filter", android.net.Uri.encode(filter))
                            .build();
                } else {
                    uri = contentUri;
                }

                return getContext().getContentResolver().query(uri, projection, defaultSelection, null, QuerySelection.nameSortOrder);
            }
            catch (Exception e2)
            {
                ExtensionKt.logMessageToCrashlytics("getAllGenreList"+e2.getMessage());
                return queryGenresWithoutFilter();
            }
        }
    }

    /**
     * Passes a null selection, so nothing narrows the genre rows except the filter parameter when
     * set; a failure here is logged and gives null.
     */
    public final Cursor queryGenresWithoutFilter(){
        try {
            final Uri contentUri;
            Uri uri;
            contentUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;

            if (!TextUtils.isEmpty(filter)) {
                uri = contentUri
                        .buildUpon()
                        .appendQueryParameter("filter", android.net.Uri.encode(filter))
                        .build();
            } else {
                uri = contentUri;
            }
            return getContext().getContentResolver().query(uri, projection, null, null, QuerySelection.nameSortOrder);
        }
        catch (Exception e)
        {
            ExtensionKt.logMessageToCrashlytics("getAllGenreListWithNoFilter "+e.getMessage());
            return null;
        }
    }

    /**
     * Ordered by playlist name; there is no try block, so a query exception propagates out of
     * loadInBackground.
     */
    public final Cursor queryPlaylists(){
        final Uri contentUri ;
        Uri uri;
        contentUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

        if (!TextUtils.isEmpty(filter)) {
            uri = contentUri
                    .buildUpon()
                    .appendQueryParameter("filter", android.net.Uri.encode(filter))
                    .build();
        } else {
            uri = contentUri;
        }
        return getContext().getContentResolver().query(uri, projection, selection, null, MediaStore.Audio.Playlists.NAME);
    }

    /**
     * SQLite errors and other exceptions are logged through separate helpers, and both give null.
     */
    public final Cursor queryAllTracks(){
        final Uri contentUri;
        Uri uri;
        try {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            if (!TextUtils.isEmpty(filter)) {
                uri = contentUri
                        .buildUpon()
                        .appendQueryParameter("filter", android.net.Uri.encode(filter))
                        .build();
            } else {
                uri = contentUri;
            }
            return getContext().getContentResolver().query(uri, projection, selection, null, sortOrder);
        }
        catch (SQLiteException ex)
        {
            ExtensionKt.logMessageToCrashlytics("ERROR getAllTrack"+ex.getMessage());
        }
        catch (Exception e)
        {
            ExtensionKt.logException(e);
        }
        return null;
    }

    /**
     * Adds the artist clause only for a positive itemId: 42 gives "title != '' AND artist_id=42",
     * while 0 gives every track with a non-empty title, in title order.
     */
    public final Cursor queryArtistTracks(){
        final StringBuilder where = new StringBuilder();
        where.append("title != ''");
        if (itemId > 0)
            where.append(" AND artist_id="+ itemId);

        final Uri contentUri;
        Uri uri;

        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        if (!TextUtils.isEmpty(filter)) {
            uri = contentUri
                    .buildUpon()
                    .appendQueryParameter("filter", android.net.Uri.encode(filter))
                    .build();
        } else {
            uri = contentUri;
        }
        return getContext().getContentResolver().query(uri, projection, where.toString(), null, QuerySelection.titleSortOrder);
    }

    /**
     * Uses the same artist clause as queryArtistTracks plus is_music=1, but with the shared audio
     * projection and title_key order; for itemId 0 the clause is "title != '' AND is_music=1".
     */
    public final Cursor queryCommonArtistTracks(){
        final StringBuilder where = new StringBuilder();
        where.append("title != ''");
        if (itemId > 0)
            where.append(" AND artist_id="+ itemId);
        where.append(" AND is_music=1");

        final Uri contentUri;
        Uri uri;

        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        if (!TextUtils.isEmpty(filter)) {
            uri = contentUri
                    .buildUpon()
                    .appendQueryParameter("filter", android.net.Uri.encode(filter))
                    .build();
        } else {
            uri = contentUri;
        }
        return getContext().getContentResolver().query(uri, ConstantStrings.AUDIO_PROJECTION, where.toString(), null, "title_key");
    }


    /**
     * itemId is the genre id in the external volume; any exception gives null.
     */
    public final Cursor queryGenreMembers(){
        try {
            final Uri contentUri = MediaStore.Audio.Genres.Members.getContentUri("external", itemId);
            final Uri uri;

            if (!TextUtils.isEmpty(filter)) {
                uri = contentUri
                        .buildUpon()
                        .appendQueryParameter("filter", android.net.Uri.encode(filter))
                        .build();
            } else {
                uri = contentUri;
            }
            return getContext().getContentResolver().query(uri, projection, selection, null, QuerySelection.titleSortOrder);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Always uses playlistMemberProjection and the provider's default member order; unlike the
     * genre version it has no try block.
     */
    public final Cursor queryPlaylistMembers(){
        final Uri contentUri = MediaStore.Audio.Playlists.Members.getContentUri("external", itemId);
        final Uri uri;

        if (!TextUtils.isEmpty(filter)) {
            uri = contentUri
                    .buildUpon()
                    .appendQueryParameter("filter", android.net.Uri.encode(filter))
                    .build();
        } else {
            uri = contentUri;
        }
        return getContext().getContentResolver().query(uri, QueryProjection.playlistMemberProjection, selection, null, MediaStore.Audio.Playlists.Members.DEFAULT_SORT_ORDER);
    }

    /**
     * Stops observing once results will no longer be used, but leaves cachedCursor open until
     * onReset.
     */
    @Override
    public void onAbandon() {
        super.onAbandon();
        unregisterObservers();
    }

    @Override
    public void onReset() {
        super.onReset();
        // Cancelling first means a load still in progress ends through onCanceled instead of being
        // delivered after the cache is closed.
        onStopLoading();
        if (cachedCursor != null && !cachedCursor.isClosed()) {
            cachedCursor.close();
        }
        cachedCursor = null;
        unregisterObservers();
    }


    @Override
    public void onStartLoading() {
        if (cachedCursor != null) {
            deliverResult(cachedCursor);
        }
        // takeContentChanged also clears the flag, so a change seen while stopped causes one
        // reload, not one per start.
        if (takeContentChanged() || cachedCursor == null) {
            forceLoad();
        }
        registerObservers();
    }

    @Override
    public void onStopLoading() {
        // Only the running load is cancelled; cachedCursor stays open so the next start can
        // redeliver it.
        cancelLoad();
    }

    /**
     * After a reset, the new cursor is closed unless it is the cache. While started, it becomes
     * the cache and goes to the client. While stopped, it is closed without being delivered.
     */
    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            if (data != null && data != cachedCursor && !data.isClosed()) {
                data.close();
            }
            return;
        }

        if (isStarted()) {
            cachedCursor = data;
            super.deliverResult(data);
        } else if (data != null && data != cachedCursor && !data.isClosed()) {
            data.close();
        }

    }

    /**
     * A load cancelled by a stop or reset ends here, not in deliverResult; its cursor is closed.
     */
    @Override
    public void onCanceled(Cursor data) {
        if (data != null && data != cachedCursor && !data.isClosed()) {
            data.close();
        }
    }

    /**
     * Runs on a worker thread. Nine of the eighteen query types map to a query method. ALBUMS,
     * RECENTLY_PLATED, FOLDERS, VIDEO_FOLDERS, IMAGE, IMAGE_ALBUMS, PODCASTS, NONE and
     * MP3CONVERTER, which has no case, all fall through to null, as does a null queryType.
     */
    @Override
    public Cursor loadInBackground() {
        if (queryType==null)
            return null;
        switch (queryType) {
            case ALl_TRACK:
                return queryAllTracks();
            case ARTISTS:
                return queryArtists();
            case ARTISTS_DATA:
                return queryArtistTracks();
            case GENERE:
                return queryGenres();
            case PLAYLIST:
                return queryPlaylists();
            case GENERE_DATA:
                return queryGenreMembers();
            case PLAYLIST_DATA:
                return queryPlaylistMembers();
            case ALBUMS_DATA:
                return queryAlbumTracks();
            case COMMON_ARTISTS_DATA:
                return queryCommonArtistTracks();
            case ALBUMS:
                break;
            case RECENTLY_PLATED:
                break;
            case FOLDERS:
                break;
            case VIDEO_FOLDERS:
                break;
            case IMAGE:
                break;
            case IMAGE_ALBUMS:
                break;
            case PODCASTS:
                break;
            case NONE:
                break;
        }
        return null;
    }
}
