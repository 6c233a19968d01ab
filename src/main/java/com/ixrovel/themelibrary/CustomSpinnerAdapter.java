/*
 * Builds spinner rows from the spinner_row layout and puts the string at each position of items
 * into the row's tvCategory text view. The closed spinner and its dropdown use the same row
 * builder.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * The row count comes from ArrayAdapter's own list, not from this field, so both must hold the
     * same entries.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;
    /**
     * Passes the given context and layout id 0 to ArrayAdapter; items and inflater must be set
     * before any row is built.
     */
    protected CustomSpinnerAdapter(Context context) {
        super(context, 0);
    }
    public View createRowView(final int position, View existingView, ViewGroup parentView) {
        // A fresh row is inflated on every call; existingView is not reused.
        View view = inflater.inflate(R.layout.spinner_row, parentView, false);
        TextView title = view.findViewById(R.id.tvCategory);
        title.setText(items.get(position).toString());
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        return createRowView(position, convertView, parent);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRowView(position, convertView, parent);
    }
}
