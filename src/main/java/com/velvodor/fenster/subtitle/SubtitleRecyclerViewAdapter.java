/*
 * Binds each subtitle item's file name to a radio button, keeps a single checked row and reports
 * every tap to OnListItemInteractionListener with the row's position. The item view must be a
 * RadioButton, since ViewHolder casts it directly.
 */
package com.velvodor.fenster.subtitle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodor.fenster.R;
import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem;

import java.util.List;

public class SubtitleRecyclerViewAdapter extends RecyclerView.Adapter<SubtitleRecyclerViewAdapter.ViewHolder> {

    public final List items;
    public final OnListItemInteractionListener listener;
    public int selectedPosition = -1;

    public interface OnListItemInteractionListener {
        void onItemSelected(int position);
    }

    public SubtitleRecyclerViewAdapter(List items, OnListItemInteractionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_subtitleitem, parent, false);
        return new ViewHolder(view);
    }

    /**
     * With no listener, nothing changes. Otherwise, a new position rebinds only the old row to
     * uncheck it, because the click has already checked the tapped radio. The listener is told
     * about every tap.
     */
    public final void onItemClicked(int position, View view) {
        if (listener != null) {
            if (selectedPosition != position) {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
            }
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String subTitleName = ((OpenSubtitleItem) items.get(position)).getSubFileName();
        holder.radioButton.setText(subTitleName);
        holder.radioButton.setChecked(selectedPosition == position);
        // The lambda captures the position at bind time, and each bind sets a new listener in
        // place of the recycled one.
        holder.radioButton.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public ViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view;
        }
    }
}
