/*
 * Binds a list of Playlist rows into cards and sends each user action back to
 * PlaylistBrowseFragment, identified by playlist id and adapter position. The list is held by
 * reference. updatePlaylists replaces it wholesale, so the adapter never diffs rows. Each bind
 * chooses what to show from the row's id sign. Zero or negative ids get a reduced row. Positive
 * ids get the song count and the full menu. Row taps and menu choices are read at click time and
 * passed to fragment methods, which do the actual work.
 */
package com.ixrovel.music.playlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ixrovel.music.R;
import com.ixrovel.music.fragment.PlaylistBrowseFragment;

import java.util.List;

/**
 * Rows of the playlists tab (PlaylistBrowseFragment): "create playlist" first, then the smart and
 * saved playlists. A tap goes to the fragment's onItemClick; the menu plays, shuffles, renames or
 * deletes a playlist.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    /**
     * These item ids double as the menu order values, and the switch in showMenu dispatches on
     * them.
     */
    private static final int MENU_PLAY = 0, MENU_SHUFFLE = 1, MENU_RENAME = 2, MENU_DELETE = 3;

    private final PlaylistBrowseFragment fragment;
    private List<Playlist> playlists;
    private final String colorMode;
    private NativeAd nativeAd;

    public PlaylistAdapter(PlaylistBrowseFragment fragment, List<Playlist> playlists, String colorMode) {
        this.fragment = fragment;
        this.playlists = playlists;
        this.colorMode = colorMode;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Redraws every row because there is no per-item change notification. A null list shows as
     * empty, since getItemCount counts it as zero.
     */
    public void updatePlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_list_item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Playlist playlist = playlists.get(position);
        holder.title.setText(playlist.name);
        // Only saved playlists (positive id) show a song count. The create entry (0) and the smart
        // playlists (negative) are built with songCount 0 in PlaylistLoader.
        holder.subtitle.setVisibility(playlist.id > 0 ? View.VISIBLE : View.GONE);
        // Uses the singular string only when the count is exactly 1. For example, 1 gives "1 "
        // plus song, while 0 and 2 use songs.
        holder.subtitle.setText(playlist.songCount + " " + holder.itemView.getContext().getString(
                playlist.songCount == 1 ? com.ixrovel.themelibrary.R.string.song : com.ixrovel.themelibrary.R.string.songs));
        // A cover loads only when the row has a path and the fragment still has an activity.
        // Glide.with(fragment) ties the load to the fragment's lifecycle.
        if (!TextUtils.isEmpty(playlist.data) && fragment.getActivity() != null) {
            Glide.with(fragment).load(playlist.data).into(holder.cover);
        } else {
            // Clearing keeps a recycled holder from showing a cover left over from the row it
            // bound before.
            Glide.with(holder.cover).clear(holder.cover);
        }
        // Position 0 is taken to be the create entry that PlaylistLoader always puts first, so
        // that row gets no menu.
        holder.menu.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The position is read when the click happens rather than at bind time. It can be -1 once
        // the row is gone. showMenu rejects that value, but onItemClick receives it unchanged.
        holder.itemView.setOnClickListener(v -> fragment.onItemClick(holder.getBindingAdapterPosition()));
        holder.menu.setOnClickListener(v -> showMenu(v, holder.getBindingAdapterPosition()));
    }

    private void showMenu(View anchor, int position) {
        // Guards against -1 and against a position beyond a list that has since shrunk.
        if (position < 0 || position >= playlists.size()) return;
        Playlist playlist = playlists.get(position);
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.getMenu().add(Menu.NONE, MENU_PLAY, 0, com.ixrovel.themelibrary.R.string.play);
        popup.getMenu().add(Menu.NONE, MENU_SHUFFLE, 1, "Shuffle");
        // Smart playlists offer only play and shuffle; rename and delete need a saved playlist.
        if (playlist.id > 0) {
            popup.getMenu().add(Menu.NONE, MENU_RENAME, 2, com.ixrovel.themelibrary.R.string.rename);
            popup.getMenu().add(Menu.NONE, MENU_DELETE, 3, com.ixrovel.themelibrary.R.string.delete);
        }
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case MENU_PLAY:
                    // The last argument selects the mode: 0 plays in order and 1 (below) shuffles.
                    fragment.onPlaylistMenuAction(playlist.id, position, 0);
                    return true;
                case MENU_SHUFFLE:
                    fragment.onPlaylistMenuAction(playlist.id, position, 1);
                    return true;
                case MENU_RENAME:
                    fragment.renamePlaylist(playlist.id, position);
                    return true;
                case MENU_DELETE:
                    fragment.showDeleteConfirm(playlist.id, position);
                    return true;
                default:
                    return false;
            }
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return playlists == null ? 0 : playlists.size();
    }

    /**
     * Looks up the four views of track_list_item_playlist once per holder, so binds avoid
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final ImageView cover;
        final ImageView menu;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.line1);
            subtitle = itemView.findViewById(R.id.line2);
            cover = itemView.findViewById(R.id.playlist_cover);
            menu = itemView.findViewById(R.id.menu);
        }
    }
}
