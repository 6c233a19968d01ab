/*
 * Enum singleton that shares a Cast media queue array and a Cursor across the app. The two cursor
 * getters read the same field, and the two cursor setters write it, so each pair is
 * interchangeable. Setting a value only replaces the reference.
 */
package com.velvodor.fenster.cromecast;

import android.database.Cursor;

import com.google.android.gms.cast.MediaQueueItem;

public enum CastQueueHolder {
    INSTANCE;

    public MediaQueueItem[] queueItems;
    public Cursor cursor;


    public static Cursor getCursor() {
        return INSTANCE.cursor;
    }

    public static MediaQueueItem[] getQueueItems() {
        return INSTANCE.queueItems;
    }

    public static void setQueueItems(MediaQueueItem[] queueItems) {
        INSTANCE.queueItems = queueItems;
    }

    public static void setCursor(Cursor cursor) {
        INSTANCE.cursor = cursor;
    }

    public static Cursor getQueueCursor() {
        return INSTANCE.cursor;
    }

    public static void setQueueCursor(Cursor cursor) {
        INSTANCE.cursor = cursor;
    }
}
