/*
 * Binds each row of a suggestion cursor to a TextView under a SearchView: newView picks one of two
 * row layouts by isApiSearch, and bindView fills the row from the "suggestion" column and attaches
 * the tap handler.
 */
package com.ixrovel.music.ytubesearch;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.ixrovel.music.videoplayer.R;

/**
 * Shows the "suggestion" column of a suggestion cursor under a SearchView; a tap submits it.
 */
public class SuggestionCursorAdapter extends CursorAdapter {
    private final SearchView searchView;
    private final boolean isApiSearch;

    public SuggestionCursorAdapter(Context context, Cursor cursor, boolean autoRequery, SearchView searchView, boolean isApiSearch) {
        super(context, cursor, autoRequery);
        this.searchView = searchView;
        this.isApiSearch = isApiSearch;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(isApiSearch ? R.layout.search_api_suggestion_list_item : R.layout.search_suggestion_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The column is looked up by name on every bind, and a cursor without a "suggestion"
        // column throws.
        final String suggestion = cursor.getString(cursor.getColumnIndexOrThrow("suggestion"));
        TextView text = view.findViewById(R.id.suggest);
        text.setText(suggestion);
        view.setOnClickListener(v -> {
            // Passing true submits the query as well as filling it in; with no SearchView, the tap
            // does nothing.
            if (searchView != null) searchView.setQuery(suggestion, true);
        });
    }
}
