/*
 * Binds a list of YouTube API Video objects to rows that show the title and a favourite icon. The
 * favourite state comes from a map keyed by video id that updateFavListInAdapter replaces as a
 * whole, redrawing every row. A tap reports the row's current position together with the video
 * bound to it.
 */
package com.ixrovel.music.ytubesearch.apisearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.youtube.model.Video;
import com.ixrovel.music.videoplayer.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of YouTube search results; a tap goes to the listener, favourites are marked by video id.
 */
public class SearchApiResultAdapter extends RecyclerView.Adapter<SearchApiResultAdapter.ViewHolder> {
    public interface OnSearchVideoClickListener {
        void onSearchVideoClick(int position, Video item);
    }

    private final List<Video> videos;
    private final OnSearchVideoClickListener listener;
    /**
     * A video id that is absent or maps to false counts as not a favourite; the caller's map is
     * kept as given, not copied.
     */
    private HashMap<String, Boolean> favIds = new HashMap<>();

    public SearchApiResultAdapter(List<Video> videos, OnSearchVideoClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    public void updateFavListInAdapter(HashMap<String, Boolean> favIds) {
        this.favIds = favIds;
        // A full refresh is used because any visible row's icon may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ytube_search_api_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video video = videos.get(position);
        // A video without a snippet shows an empty title instead of failing.
        holder.title.setText(video.getSnippet() != null ? video.getSnippet().getTitle() : "");
        // Boolean.TRUE.equals treats a missing key (null) the same as false.
        holder.favIcon.setSelected(Boolean.TRUE.equals(favIds.get(video.getId())));
        // The position is read when the tap happens rather than when the row is bound, so it
        // follows later moves of the row.
        holder.itemView.setOnClickListener(v -> listener.onSearchVideoClick(holder.getAdapterPosition(), video));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return videos == null ? 0 : videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView favIcon;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            favIcon = view.findViewById(R.id.fav_icon);
        }
    }
}
