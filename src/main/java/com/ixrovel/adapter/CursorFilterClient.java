package com.ixrovel.adapter;

import android.database.Cursor;

/**
 * What CursorFilter needs from the adapter it filters (CursorRecyclerAdapter).
 */
public interface CursorFilterClient {
    CharSequence convertToString(Cursor cursor);

    Cursor runQueryOnBackgroundThread(CharSequence constraint);

    Cursor getCursor();

    void changeCursor(Cursor cursor);
}
