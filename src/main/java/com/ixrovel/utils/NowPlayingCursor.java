/*
 * Presents the playback service's queue as a cursor. refresh reads the queued ids and queries
 * MediaStore for all of them in one IN clause; onMove then maps each queue position to the
 * matching row of that inner cursor. Every column getter reads the inner cursor wherever onMove
 * last left it. removeItem, moveItem and requery change or re-read the service's queue, then
 * rebuild or re-point the inner cursor.
 */
package com.ixrovel.utils;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;

import java.util.Arrays;

/**
 * Cursor over the playback queue in queue order: one row per queued audio id with its MediaStore
 * columns. Rows can be removed from and moved within the queue through it.
 */
public class NowPlayingCursor extends AbstractCursor {
    private final Context context;
    private final String[] projection;
    private final MediaPlaybackService service;
    private Cursor cursor;
    /**
     * Holds the queued song ids in queue order. cursorIds holds the inner cursor's _ID values in
     * row order, which is ascending.
     */
    private long[] ids = new long[0];
    private long[] cursorIds = new long[0];
    private int count;

    public NowPlayingCursor(Context context, MediaPlaybackService service) {
        this(context, service, ConstantStrings.CURSOR_COLUMNS);
    }

    public NowPlayingCursor(Context context, MediaPlaybackService service, String[] projection) {
        this.context = context;
        this.service = service;
        this.projection = projection;
        refresh();
        // Points the inner cursor at the song at queue position 0.
        onMove(-1, 0);
    }

    private void refresh() {
        if (cursor != null) cursor.close();
        cursor = null;
        ids = service != null ? service.getQueue() : new long[0];
        count = ids.length;
        if (count == 0) return;
        StringBuilder where = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
        for (int i = 0; i < count; i++) {
            where.append(ids[i]);
            if (i < count - 1) where.append(",");
        }
        where.append(")");
        // Rows come back sorted by _ID, so cursorIds is ascending; the binary searches below and
        // in onMove depend on that order.
        cursor = MusicUtils.query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where.toString(), null,
                MediaStore.Audio.Media._ID);
        if (cursor == null) {
            count = 0;
            return;
        }
        int size = cursor.getCount();
        cursorIds = new long[size];
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
        cursor.moveToFirst();
        for (int i = 0; i < size; i++) {
            cursorIds[i] = cursor.getLong(idx);
            cursor.moveToNext();
        }
        // Queue entries whose song is gone from MediaStore are dropped from the queue.
        int removed = 0;
        for (int i = ids.length - 1; i >= 0; i--) {
            // Any queued id with no MediaStore row is removed from the service queue. If anything
            // was removed, the queue is read again so that ids and count match it.
            if (Arrays.binarySearch(cursorIds, ids[i]) < 0) removed += service.removeTrack(ids[i]);
        }
        if (removed > 0) {
            ids = service.getQueue();
            count = ids.length;
        }
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        if (oldPosition == newPosition) return true;
        if (ids == null || cursorIds == null || newPosition < 0 || newPosition >= ids.length) return false;
        // For example, queue [9, 3, 7] gives rows 3, 7, 9, so position 0 finds id 9 at row 2. A
        // song queued twice maps both of its positions to the same row, since count comes from the
        // queue length.
        int pos = Arrays.binarySearch(cursorIds, ids[newPosition]);
        if (pos < 0) return false;
        cursor.moveToPosition(pos);
        return true;
    }

    /** Removes the queue entry at position; true when it was removed. */
    public boolean removeItem(int position) {
        // Removes the one-entry range from position to position. A result of zero means nothing
        // changed, and the cursor is left as it is.
        if (service == null || service.removeTracks(position, position) == 0) return false;
        refresh();
        // After the rebuild, the inner cursor is re-pointed at the current position because rows
        // may have shifted.
        onMove(-1, getPosition());
        return true;
    }

    public void moveItem(int from, int to) {
        if (service == null) return;
        service.moveQueueItem(from, to);
        // A move keeps the same songs, so only the order is re-read and no new query is made;
        // count stays the same.
        ids = service.getQueue();
        onMove(-1, getPosition());
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String[] getColumnNames() {
        return projection;
    }

    @Override
    public String getString(int column) {
        return cursor.getString(column);
    }

    @Override
    public short getShort(int column) {
        return cursor.getShort(column);
    }

    @Override
    public int getInt(int column) {
        return cursor.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    @Override
    public float getFloat(int column) {
        return cursor.getFloat(column);
    }

    @Override
    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    @Override
    public int getType(int column) {
        return cursor.getType(column);
    }

    @Override
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    @Override
    public void deactivate() {
        if (cursor != null) cursor.deactivate();
    }

    @Override
    public boolean requery() {
        refresh();
        return true;
    }

    @Override
    public void close() {
        if (cursor != null) cursor.close();
        super.close();
    }
}
