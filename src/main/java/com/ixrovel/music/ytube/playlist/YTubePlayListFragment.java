/*
 * Shows the user's YouTube playlists in a list or grid. onCreateView inflates the binding, picks
 * the layout manager and starts a YTubePlaylistModel fetch with this fragment as listener;
 * onDataFetched then installs a PlaylistAdapter over the response items. The binding is the shared
 * state: it is null after onDestroyView, so results that arrive late are dropped. Tapping a row
 * opens YtubePlaylistItemScreen for that playlist.
 */
package com.ixrovel.music.ytube.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.youtube.model.Playlist;
import com.google.api.services.youtube.model.PlaylistListResponse;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.databinding.YtubePlaylistItemBinding;
import com.ixrovel.music.ytube.YoutubeAPIMethods;
import com.ixrovel.music.ytube.YtubePlaylistItemScreen;

import java.util.List;

/**
 * "My playlist": the user's YouTube playlists; a tap opens the playlist's videos.
 */
public class YTubePlayListFragment extends Fragment implements YTubePlaylistDataListener {
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private YtubePlaylistItemBinding binding;

    public interface OnListFragmentInteractionListener {
    }

    /**
     * The column count travels in the arguments Bundle so it survives the fragment being
     * recreated; onCreate reads it back.
     */
    public static YTubePlayListFragment newInstance(int columnCount) {
        YTubePlayListFragment fragment = new YTubePlayListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mColumnCount stays 1, which gives a single-column list.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = YtubePlaylistItemBinding.inflate(inflater, container, false);
        // A count of 1 or less gives a vertical list; for example, 2 gives a two-column grid.
        binding.list.setLayoutManager(mColumnCount <= 1 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), mColumnCount));
        // A new fetch starts each time the view is created, and only the application context is
        // passed to the model.
        new YTubePlaylistModel(requireContext().getApplicationContext(), YoutubeAPIMethods.buildYouTube(), this).fetchYTubePlaylistData();
        return binding.getRoot();
    }

    @Override
    public void onDataFetched(PlaylistListResponse response) {
        // Drops the result when the view is gone, the fetch failed (null response) or no item list
        // came back.
        if (binding == null || response == null || response.getItems() == null) return;
        binding.list.setAdapter(new PlaylistAdapter(response.getItems()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.Holder> {
        private final List<Playlist> playlists;

        PlaylistAdapter(List<Playlist> playlists) {
            this.playlists = playlists;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.you_tube_playlist_item_home, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Playlist playlist = playlists.get(position);
            // A playlist without a snippet shows an empty title; the next screen gets that same
            // title as NAME and the playlist id as ID.
            String title = playlist.getSnippet() != null ? playlist.getSnippet().getTitle() : "";
            holder.title.setText(title);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), YtubePlaylistItemScreen.class);
                intent.putExtra("ID", playlist.getId());
                intent.putExtra("NAME", title);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return playlists.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(View view) {
                super(view);
                // The title view is found once per holder and reused on every bind.
                title = view.findViewById(R.id.playlist_title);
            }
        }
    }
}
