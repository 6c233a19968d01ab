/*
 * Runs a filter query through a CursorFilterClient on Filter's worker thread, then hands the
 * resulting cursor back to the client when results are published.
 */
package com.ixrovel.adapter;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filters constrained patterns on a {@link CursorFilterClient}.
 */
class CursorFilter extends Filter {
    public CursorFilterClient filterClient;

    public CursorFilter(CursorFilterClient client) {
        filterClient = client;
    }

    @Override public CharSequence convertResultToString(Object resultValue) {
        return filterClient.convertToString((Cursor) resultValue);
    }

    @Override public Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = filterClient.runQueryOnBackgroundThread(constraint);
        Filter.FilterResults results = new Filter.FilterResults();
        // A null cursor gives a count of 0 and no values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = filterClient.getCursor();

        // Leaves the client alone when the query gave no cursor or gave back the one it already
        // holds.
        if (results.values != null && results.values != oldCursor) {
            filterClient.changeCursor((Cursor) results.values);
        }
    }
}
