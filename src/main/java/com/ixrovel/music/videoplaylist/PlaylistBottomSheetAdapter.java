/*
 * Shows the rows of a playlist sheet. Each row gets its name, a count taken from counts one index
 * behind its position, and a cover loaded with Glide. A tap passes the tapped row and the
 * targetPosition fixed at construction to the listener. setPlaylists and setCounts each replace a
 * list and redraw every row, so they can be called in either order.
 */
package com.ixrovel.music.videoplaylist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrovel.music.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the "add to playlist" sheet: the callers put "create playlist" at 0 and the favourites
 * at 1, then the saved playlists. counts holds the favourites count first, then one count per
 * saved playlist. A click reports the row and the item (targetPosition) that is being added.
 */
public class PlaylistBottomSheetAdapter extends RecyclerView.Adapter<PlaylistBottomSheetAdapter.ViewHolder> {

    public interface PlaylistClickListener {
        /**
         * position is the tapped row in this adapter; targetPosition is passed through unchanged
         * from the constructor.
         */
        void onPlaylistClick(int position, int targetPosition);
    }

    private final Activity activity;
    private List<PlaylistDbModel> playlists;
    /**
     * Starts empty, so rows bind with their counts hidden until setCounts supplies values.
     */
    private List<Integer> counts = new ArrayList<>();
    private final PlaylistClickListener listener;
    private final int targetPosition;

    public PlaylistBottomSheetAdapter(Activity activity, List<PlaylistDbModel> playlists, PlaylistClickListener listener, int targetPosition) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null.
        this.playlists = playlists != null ? playlists : new ArrayList<>();
        this.listener = listener;
        this.targetPosition = targetPosition;
    }

    public void setPlaylists(List<PlaylistDbModel> playlists) {
        this.playlists = playlists != null ? playlists : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setCounts(List<Integer> counts) {
        this.counts = counts != null ? counts : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_bottom_sheet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlaylistDbModel item = playlists.get(position);
        holder.name.setText(item.playlistName);
        // Row 0 never shows a count, and row n reads counts[n-1]. For example, row 1 shows
        // counts[0] and row 3 shows counts[2]; a row beyond the end of counts hides its count
        // instead of failing.
        int countIndex = position - 1;
        if (position > 0 && countIndex < counts.size()) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(counts.get(countIndex)));
        } else {
            holder.count.setVisibility(View.GONE);
        }
        // playlistImage takes priority; when it is null or empty the row falls back to
        // thumbnailPath.
        String image = !TextUtils.isEmpty(item.playlistImage) ? item.playlistImage : item.thumbnailPath;
        // Glide is used only while the activity exists and is not finishing; otherwise the row
        // just gets an empty image.
        if (!TextUtils.isEmpty(image) && activity != null && !activity.isFinishing()) {
            Glide.with(activity).load(image).into(holder.image);
        } else {
            if (activity != null && !activity.isFinishing()) {
                // Clearing cancels any earlier load still aimed at this recycled view, so an old
                // cover cannot appear after the drawable is emptied.
                Glide.with(activity).clear(holder.image);
            }
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than at bind time, so a row that moved
                // after binding reports where it is now.
                listener.onPlaylistClick(holder.getBindingAdapterPosition(), targetPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.playlist_name);
            count = itemView.findViewById(R.id.playlist_count);
            image = itemView.findViewById(R.id.playlist_image);
        }
    }
}
