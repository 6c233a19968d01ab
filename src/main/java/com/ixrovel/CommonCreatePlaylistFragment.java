/*
 * Shows a checkable track list loaded by a MediaDataLoader for the query type and item id passed
 * to newInstance, and adds the checked tracks' audio ids to a playlist. onCreateView reads the
 * arguments, builds the views through createView, and hands the adapter the checkedItems map;
 * loadTracks then starts the loader, whose cursor arrives in setCursor. Row taps and the
 * select-all box edit checkedItems, which is keyed by cursor position, and updateCount keeps the
 * counter and the box in step. The save action opens MusicUtils' playlist dialog, and the picked
 * playlist receives selectedIds() before this fragment is popped.
 */
package com.ixrovel;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.databinding.FragmentCommonCreatePlaylistBinding;

import java.util.ArrayList;

import query.MediaDataLoader;
import query.QuerySelection;
import query.QueryType;

/**
 * Lists the tracks of one artist (or album, genre...) with checkboxes; the checked tracks are
 * added to a playlist picked from MusicUtils' add-to-playlist dialog.
 */
public class CommonCreatePlaylistFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        RecyclerItemClickListener, PlaylistItemClickListener {
    private static final String ARG_TYPE = "query_type", ARG_ID = "item_id", ARG_FILTER = "filter",
            ARG_FILTER_TYPE = "filter_type", ARG_TITLE = "title";

    public CommonCreatePlaylistAdapter adapter;
    public final SparseBooleanArray checkedItems = new SparseBooleanArray();
    public RecyclerView songList;
    public CheckBox selectAll;
    public TextView countView;
    public QueryType queryType = QueryType.NONE;
    public String title;

    public static CommonCreatePlaylistFragment newInstance(QueryType type, String id, String filter, long filterType, String title) {
        CommonCreatePlaylistFragment fragment = new CommonCreatePlaylistFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putString(ARG_ID, id);
        args.putString(ARG_FILTER, filter);
        args.putLong(ARG_FILTER_TYPE, filterType);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        long filterType = 0;
        if (args != null) {
            // queryType is overwritten only when a type was passed, so it keeps its NONE default
            // instead of becoming null.
            if (args.getSerializable(ARG_TYPE) != null) queryType = (QueryType) args.getSerializable(ARG_TYPE);
            filterType = args.getLong(ARG_FILTER_TYPE);
            title = args.getString(ARG_TITLE);
        }
        // createView must run before the adapter lines because it sets songList, selectAll and
        // countView; subclasses set these from their own layouts.
        View root = createView(inflater, container);
        songList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // The adapter starts without a cursor; the loader's result arrives later through
        // setCursor.
        adapter = new CommonCreatePlaylistAdapter(this, getActivity(), null, null, null, queryType, filterType, false, 0, "");
        adapter.setCheckedItems(checkedItems);
        adapter.setSelectable(true);
        adapter.setSelectionActive(true);
        songList.setAdapter(adapter);
        // The box has already toggled itself when this listener runs, so isChecked gives the newly
        // wanted state.
        selectAll.setOnClickListener(v -> selectAll(selectAll.isChecked()));
        loadTracks();
        return root;
    }

    /** Inflates the layout and sets songList, selectAll and countView; a click on countView saves. */
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        FragmentCommonCreatePlaylistBinding binding = FragmentCommonCreatePlaylistBinding.inflate(inflater, container, false);
        songList = binding.songList;
        selectAll = binding.selectAl;
        countView = binding.selectSongCount;
        binding.selectTex.setText(com.ixrovel.music.R.string.add_to_playlist);
        binding.selectTex.setOnClickListener(v -> openAddToPlaylist());
        return binding.getRoot();
    }

    protected void loadTracks() {
        // Loader id 0 with the fragment's arguments; these arguments become onCreateLoader's args,
        // and initLoader reuses an existing loader with that id instead of starting a new one.
        LoaderManager.getInstance(this).initLoader(0, getArguments(), this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String itemId = args == null ? null : args.getString(ARG_ID);
        String filter = args == null ? null : args.getString(ARG_FILTER);
        // isDigitsOnly returns true for an empty string, so the isEmpty check is also needed: "42"
        // gives 42, while null, "" or "4a" give 0.
        long itemIdValue = TextUtils.isDigitsOnly(itemId == null ? "" : itemId) && !TextUtils.isEmpty(itemId) ? Long.parseLong(itemId) : 0L;
        return new MediaDataLoader(requireActivity(), null, null, queryType, filter, itemIdValue, QuerySelection.titleSortOrder);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        setCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (adapter != null) adapter.swapCursor(null);
    }

    public void setCursor(Cursor cursor) {
        // Checks are cursor positions, so they are dropped on every new cursor; otherwise old
        // positions would mark different tracks.
        checkedItems.clear();
        adapter.swapCursor(cursor);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || adapter.getCursor() == null) return;
        // Checks are keyed by the position getItemPosition returns for this row, which selectAll
        // and selectedIds treat as a cursor row.
        int pos = adapter.getItemPosition(position);
        // Deleting the key instead of storing false keeps size() equal to the number of checked
        // rows, which updateCount and openAddToPlaylist rely on.
        if (checkedItems.get(pos)) checkedItems.delete(pos); else checkedItems.put(pos, true);
        adapter.notifyItemChanged(position);
        updateCount();
    }

    public void selectAll(boolean select) {
        checkedItems.clear();
        Cursor cursor = adapter.getCursor();
        if (select && cursor != null) {
            // Keys 0 to count-1, one for each cursor row; select false or a missing cursor leaves
            // nothing checked.
            for (int i = 0; i < cursor.getCount(); i++) checkedItems.put(i, true);
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }

    public void updateCount() {
        Cursor cursor = adapter.getCursor();
        int total = cursor == null ? 0 : cursor.getCount();
        // The box is checked only when the list is non-empty and every row is checked: 3 of 5
        // shows "3/5" with the box clear, and an empty list shows "0/0" with the box clear.
        selectAll.setChecked(total > 0 && checkedItems.size() == total);
        countView.setText(checkedItems.size() + "/" + total);
    }

    /** Audio ids of the checked rows, in list order. */
    public long[] selectedIds() {
        Cursor cursor = adapter.getCursor();
        ArrayList<Long> ids = new ArrayList<>();
        if (cursor != null) {
            for (int i = 0; i < checkedItems.size(); i++) {
                // SparseBooleanArray keys come out in ascending order, so the ids follow cursor
                // order; a key past the cursor's end fails moveToPosition and is skipped.
                if (checkedItems.valueAt(i) && cursor.moveToPosition(checkedItems.keyAt(i))) {
                    ids.add(cursor.getLong(adapter.audioIdColumn));
                }
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }

    public void openAddToPlaylist() {
        // With nothing checked, no dialog opens.
        if (checkedItems.size() == 0) return;
        MusicUtils.showAddToPlaylistDialog(getActivity(), this, 0);
    }

    @Override
    public void onPlaylistItemClick(String playlistName, int position) {
        if (getActivity() == null) return;
        MusicUtils.addToPlaylist(getActivity(), selectedIds(), playlistName);
        // Once the ids are added, the top back-stack entry is popped to close this screen.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
