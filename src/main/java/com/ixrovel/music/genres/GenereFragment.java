/*
 * Shows the device's audio genres in a RecyclerView and offers play, shuffle and enqueue actions
 * for each genre. Once the activity exists, ad settings are read on a background thread. Back on
 * the main thread the GenereAdapter is built, and only then is the loader started, so the loaded
 * cursor is swapped into an adapter that already exists. Row taps go through onItemClick to the
 * host activity, which must implement OnGenreListFragmentInteractionListener, while a row's
 * overflow button opens a bottom sheet whose buttons call MusicUtils and then close the sheet.
 */
package com.ixrovel.music.genres;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import query.MediaDataLoader;
import query.QueryProjection;
import query.QuerySelection;
import query.QueryType;

/**
 * A fragment representing a list of genres.
 */
public class GenereFragment extends BridgeBaseFragment implements RecyclerItemClickListener,
        View.OnCreateContextMenuListener, MusicUtils.Defs, LoaderManager.LoaderCallbacks<Cursor> {

    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Passed to MediaDataLoader as its extra filter argument; null by default.
     */
    public String selection = null;

    public OnGenreListFragmentInteractionListener listener;
    public GenereAdapter adapter;
    /**
     * Latest cursor delivered by the loader; the context menu header and DeleteGenreClickListener
     * read it.
     */
    public Cursor cursor;
    /**
     * Most recently opened options sheet, kept so dismissDialog can close it later.
     */
    public BottomSheetDialog bottomSheet = null;

    public static GenereFragment newInstance() {
        GenereFragment fragment = new GenereFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment
     * (e.g. upon screen orientation changes).
     */
    public GenereFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context fails here at attach
        // time rather than at the first row tap.
        if (context instanceof OnGenreListFragmentInteractionListener) {
            listener = (OnGenreListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playlistfragment, container, false);
        recyclerView = view.findViewById(R.id.play_listView);
        emptyView = view.findViewById(R.id.zrp_image);
        recyclerView.setOnCreateContextMenuListener(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        // Remote config is read in doInBackground, and the results reach onPostExecute through
        // these fields.
        new CoroutineThread() {

            boolean musicNativeAdsEnabled;
            long lastNetworkSetTime;
            String  bannerListAdId;
            int frequency;

            @Override
            public void doInBackground() {
                musicNativeAdsEnabled = RemotConfigUtils.isMusicNativeAdEnabled(getActivity());
                lastNetworkSetTime = RemotConfigUtils.getLastNetworkSetTime(getActivity());
                // The banner id and frequency are fetched only for these two values; otherwise
                // they stay null and 0 when handed to the adapter.
                if(lastNetworkSetTime == 5L || lastNetworkSetTime == 6L) {
                    bannerListAdId = RemotConfigUtils.getBannerListAdId(getActivity());
                    frequency = RemotConfigUtils.getNativeAdFrequency(getActivity());
                }
            }

            @Override
            public void onPostExecute() {

                // Nothing is built if the activity has stopped running by the time the background
                // work ends.
                if(ThemeUtils.isActivityRunning(getActivity())){
                    if(recyclerView != null) {
                        // On first creation cursor is still null here, so the adapter starts empty
                        // until onLoadFinished swaps data in.
                        adapter = new GenereAdapter(GenereFragment.this,cursor,getActivity(),lastNetworkSetTime, musicNativeAdsEnabled,frequency,bannerListAdId);
                        recyclerView.setAdapter(adapter);
                    }
                    // Started only after the adapter is assigned, since onLoadFinished and
                    // onLoaderReset call into it.
                    getLoaderManager().initLoader(0, null, GenereFragment.this);
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return new MediaDataLoader(getActivity(),QueryProjection.nameIdProjection, QuerySelection.genreMusicSelection,QueryType.GENERE,selection);
    }


    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        cursor = data;
        adapter.swapCursor(cursor);
        adapter.notifyDataSetChanged();

        // A null or empty result hides the list and shows the empty-state image. For example, a
        // device with no genres gives a count of 0 and lands on the empty view.
        if (cursor != null && cursor.getCount() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Detaches the old cursor from the adapter; the cursor field keeps its last value.
        adapter.swapCursor(null);
    }

    @Override
    public void onItemClick(int position) {
        // Reads from the adapter's cursor rather than the field, positioned at the row index the
        // holder captured when it was bound.
        Cursor cursor = adapter.getCursor();

        if (cursor == null)
            return;

        cursor.moveToPosition(position);

        String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID));
        String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME));

        // An empty id shows a warning toast instead of notifying the host activity.
        if (!TextUtils.isEmpty(id)) {
            listener.onGenreSelected(title, id);
        } else {
            Toasty.warning(getContext(), "No track found in genre").show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        listener = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item id 8 gets extra handling; every item still goes on to the superclass.
        switch (item.getItemId()) {
            case 8: {
                MusicUtils.handleOptionsMenuAction();
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (mi == null) {
            return;
        }

        menu.add(0, 5, 0, R.string.play_selection);
        // Which entries appear depends on mi.id: a non-negative id adds delete and rename, -1 adds
        // only edit, and play selection is always present. For example, id 3 gives play, delete
        // and rename.
        if (mi.id >= 0) {
            menu.add(0, 15, 0, com.ixrovel.themelibrary.R.string.delete_playlist_menu);
        }
        if (mi.id == -1) {
            menu.add(0, 16, 0, com.ixrovel.themelibrary.R.string.edit_playlist_menu);
        }
        if (mi.id >= 0) {
            menu.add(0, 17, 0, com.ixrovel.themelibrary.R.string.rename_playlist_menu);
        }

        // The header is the genre name at the long-pressed row, read from the loader's cursor
        // field.
        cursor.moveToPosition(mi.position);
        menu.setHeaderTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME)));
    }



    /**
     * Each call inflates a new sheet and replaces the bottomSheet field. The song_name view shows
     * the genre name, and every action button dismisses the sheet after its MusicUtils call.
     */
    public void showGenreOptions(View view,long id,String name) {
        View sheetView = this.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.genere_bottom_sheet_layout, null);
        bottomSheet = new BottomSheetDialog(getActivity(), com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);
        LinearLayout shuffle = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_shuffle_all);
        LinearLayout addtoque = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_add_queue);
        LinearLayout play = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_play_all);
        TextView textNameASong= bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.song_name);

        textNameASong.setText(name);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playGenre(id);
                dismissBottomSheet(GenereFragment.this);

            }
        });
        shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               shuffleGenre(id);
                dismissBottomSheet(GenereFragment.this);

            }
        });
        addtoque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enqueueGenre(GenereFragment.this,id);
                dismissBottomSheet(GenereFragment.this);

            }
        });
    }

    public void playGenre( long genereId) {
        MusicUtils.playAllGenreSongs(getActivity(), genereId);
    }

    /**
     * Fetches the genre's song id array through MusicUtils and hands the whole array to
     * addToQueue.
     */
    public final void enqueueGenreTracks(long genereId) {
        long[] list = MusicUtils.getGenreSongList(getActivity(), genereId);
        MusicUtils.addToQueue(getActivity(), list);
    }

    public static void enqueueGenre(GenereFragment genereFragment, long id) {
        genereFragment.enqueueGenreTracks(id);
    }

    public void shuffleGenre( long id) {
        MusicUtils.shuffleAllGenreSongs(getActivity(), id);
    }


    /**
     * Static bridge that lets the anonymous click listeners close the sheet through the fragment's
     * private dismissDialog.
     */
    public static void dismissBottomSheet(GenereFragment genereFragment) {
        genereFragment.dismissDialog();
    }

    private void dismissDialog() {
        // Skipped when no sheet has been opened yet or it is already hidden, so repeated calls do
        // no harm.
        if(bottomSheet != null && bottomSheet.isShowing()){
            bottomSheet.dismiss();
        }
    }

    /**
     * Builds an ACTION_PICK intent typed as a track directory and passes the genre id as a decimal
     * string. For example, id 12 is sent as "12" under GENRE, with the name under title.
     */
    public void showGenreTracks( int id,String name) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(Uri.EMPTY, "vnd.android.cursor.dir/track");
        Log.d("PLAY LIST ID ",""+id);
        intent.putExtra("GENRE", Long.valueOf(id).toString());
        intent.putExtra("title",name);
        startActivity(intent);
    }

    /**
     * Implemented by the host activity; receives the genre name and its id as text from
     * onItemClick.
     */
    public interface OnGenreListFragmentInteractionListener {
        void onGenreSelected(String title, String genreId);

    }

    /**
     * Deletes the genre row at the MediaStore genres URI with this id appended, shows a toast and
     * closes the dialog. The dialog field must be assigned before the click, since onClick
     * dismisses it.
     */
    static class DeleteGenreClickListener implements View.OnClickListener {
        DeleteGenreClickListener(GenereFragment genereFragment, int id)
        {
            this.fragment = genereFragment;
            this.genreId = id;
        }

        public GenereFragment fragment;
        public int genreId;

        public AlertDialog dialog;


        @Override
        public void onClick(View v) {
            Uri uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genreId);
            fragment.getActivity().getContentResolver().delete(uri, null, null);
            Toast.makeText(fragment.getActivity(), com.ixrovel.themelibrary.R.string.playlist_deleted_message, Toast.LENGTH_SHORT).show();
            fragment.cursor.getCount();
            dialog.dismiss();

        }
    }

    /**
     * Only closes its dialog, which must be assigned before the click.
     */
    static class DismissDialogClickListener implements View.OnClickListener {

        public AlertDialog dialog;


        @Override
        public void onClick(View v) {

        dialog.dismiss();


        }
    }

    /**
     * Maps popup menu ids onto the fragment's play, enqueue, shuffle and view actions for one
     * genre.
     */
    static class GenreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        GenreMenuItemClickListener(GenereFragment genereFragment, int id, String title) {
            this.fragment = genereFragment;
            this.genreId = id;
            this.title = title;
        }

        public GenereFragment fragment;
        public int genreId;
        public String title;

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {

            int itemId = menuItem.getItemId();

            if (itemId == R.id.action_play) {
                fragment. playGenre(this.genreId);


            } else if (itemId == R.id.action_addtoque) {
                GenereFragment.enqueueGenre(fragment, this.genreId);

            } else if (itemId == R.id.action_shuffle) {
                fragment.shuffleGenre(this.genreId);


            } else if (itemId == R.id.action_view) {
                fragment.showGenreTracks(this.genreId, this.title);
            }

            // Returns true for every item, including ids that match none of the branches, so the
            // click always counts as handled.
            return true;

        }
    }
}
