/*
 * Loads every item of one playlist and lists them. onCreateView starts a FetchItemsTask, whose
 * background step walks all pages through YoutubeAPIMethods.getPlaylistItems and whose main-thread
 * step either calls onItemsFetched or shows an error toast. The items go to
 * YTubeplaylistItemRecyclerViewAdapter together with the host listener taken in onAttach. The
 * binding is null once the view is destroyed, and both result paths check it before touching
 * views.
 */
package com.ixrovel.music.ytube.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.databinding.YtubePlaylistItemListBinding;
import com.ixrovel.music.ytube.YoutubeAPIMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one YouTube playlist, all pages of it; taps go to the host.
 */
public class YtubePlaylistItemFragment extends Fragment {
    private static final String ARG_PLAYLIST_ID = "ARG_PLAYLIST_ID";
    private static final String ARG_COLUMN_COUNT = "column-count";
    private String playlistId;
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private YtubePlaylistItemListBinding binding;

    public interface OnListFragmentInteractionListener {
        void onYTubePlayListItemFragmentInteraction(PlaylistItem item);
    }

    public static YtubePlaylistItemFragment newInstance(String playlistId, int columnCount) {
        YtubePlaylistItemFragment fragment = new YtubePlaylistItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLAYLIST_ID, playlistId);
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener leaves mListener null, and that null is
        // handed to the adapter as is.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playlistId = getArguments().getString(ARG_PLAYLIST_ID);
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = YtubePlaylistItemListBinding.inflate(inflater, container, false);
        // The empty-state view starts hidden and is shown only when the fetch succeeds with no
        // items.
        binding.zeropage.setVisibility(View.GONE);
        binding.list.setLayoutManager(mColumnCount <= 1 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), mColumnCount));
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        new FetchItemsTask(this, playlistId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return binding.getRoot();
    }

    void onItemsFetched(List<PlaylistItem> items) {
        Activity activity = getActivity();
        if (binding == null || activity == null) return;
        // Shows the empty-state view and leaves the list without an adapter.
        if (items == null || items.isEmpty()) {
            binding.zeropage.setVisibility(View.VISIBLE);
            return;
        }
        binding.list.setAdapter(new YTubeplaylistItemRecyclerViewAdapter(activity, items, mListener));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private static class FetchItemsTask extends AsyncTask<Void, Void, List<PlaylistItem>> {
        private final YtubePlaylistItemFragment fragment;
        private final Context context;
        private final String playlistId;
        private Exception error;

        FetchItemsTask(YtubePlaylistItemFragment fragment, String playlistId) {
            this.fragment = fragment;
            // The application context is captured here, while the fragment is still attached,
            // because requireContext would throw once it is detached.
            this.context = fragment.requireContext().getApplicationContext();
            this.playlistId = playlistId;
        }

        @Override
        protected List<PlaylistItem> doInBackground(Void... voids) {
            List<PlaylistItem> items = new ArrayList<>();
            // A null token asks for the first page, and each response's next token chains the next
            // request. For example, a three-page playlist takes a request with null, then the
            // first page's token, then the second's, and the third page's missing token ends the
            // loop.
            String pageToken = null;
            try {
                do {
                    PlaylistItemListResponse page = YoutubeAPIMethods.getPlaylistItems(context, YoutubeAPIMethods.buildYouTube(), playlistId, pageToken);
                    if (page.getItems() != null) items.addAll(page.getItems());
                    pageToken = page.getNextPageToken();
                } while (pageToken != null);
                return items;
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<PlaylistItem> items) {
            // On error only a toast is shown, and only while the view still exists; the list is
            // left as it was.
            if (error != null) {
                if (fragment.binding != null) Toast.makeText(context, R.string.failed_to_fetch_data_please_try_again_later, Toast.LENGTH_LONG).show();
                return;
            }
            fragment.onItemsFetched(items);
        }
    }
}
