/*
 * Lets the user pick videos from a loaded list and then move them into private storage or add them
 * to favorites or a named playlist, depending on the launch arguments. The arguments read in
 * onCreate choose the mode. onActivityCreated checks storage permission, shows a progress dialog
 * and observes the view model's video list, while onViewCreated builds the adapter after reading
 * night mode and bookmarks in the background. The selection is kept in a SparseBooleanArray keyed
 * by list position, together with a map from file path to selection time; every select, deselect
 * and select-all refreshes the "n/total" counter. Locking and adding collect the selected
 * positions in descending order on a worker thread and then hand the videos to move tasks, a
 * private-video activity or the playlist database, and the host activity is then finished.
 */
package com.ixrovel.music.selected;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.velvodor.fenster.helper.ExoPlayerBookmarkDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.videodata.VideoUtils;
import com.ixrovel.music.fragments.VideolistViewModel;
import com.ixrovel.music.privatefiles.MoveFileAsyncTaskForR;
import com.ixrovel.music.privatefiles.MoveFileAsyntask;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.LongPressListener;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.utils.MusicModuleUtills;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectVideoFragment extends BridgeBaseFragment implements IMovedFilelistener, LongPressListener, EasyPermissions.PermissionCallbacks, SearchView.OnQueryTextListener, ItemPositionListener
{
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Replaced in onCreate by the "PATH" argument, which can be null if the bundle lacks that key,
     * and passed unchanged to the view model's loadVideos.
     */
    public String path = "";
    public boolean allVideos;
    public boolean fromPlaylist = false;
    public boolean fromFavorites = false;
    public String playlistName;
    public OnFragmentInteractionListener listener;

    public TextView selectedCountView;
    /**
     * Stays -1 until a lock run copies the number of selected positions into it. The counter shown
     * on screen uses getSelectedCount instead.
     */
    public int selectedCount = -1;
    /**
     * Created in onActivityCreated, so it is null before then. Keys are positions in
     * viewModel.getVideos() and only true values are kept, because deselectItem deletes entries;
     * size() is therefore the selected count.
     */
    public SparseBooleanArray selectedItems;
    public CheckBox selectAllCheckBox;

    public TextView actionView;
    public TextView cancelView;

    public AppProgressDialog progressDialog;
    public VideolistViewModel viewModel;
    public View lockLayout;
    public View lockClickView;
    public View emptyView;
    /**
     * Built only after the background read in onViewCreated finishes, so callbacks that can run
     * earlier check it for null.
     */
    public SelectVideoAdapter adapter;

    //Store selected item timestamps locally keyed by file path
    public final Map<String, Long> pathTimestamps = new HashMap<>();

    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Analytics are logged only in lock mode; playlist mode cancels without an event.
            if (!fromPlaylist)
            {
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "PrivateVideos_Add", "Action", "Cancel");
            }

            // finish is requested first, and the selection and recycled row views are cleared
            // afterwards while the fragment still holds its views.
            getActivity().finish();
            clearSelection();
        }
    };

    public View.OnClickListener lockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // selectedItems holds only selected positions, so a size of zero means nothing is
            // ticked and the confirm dialog is not shown.
            if (selectedItems.size()>0)
            {
                showLockDialog();
                adapter.notifyDataSetChanged();
            }
            else {
                Toast.makeText(getContext(),"No video selected from list",Toast.LENGTH_SHORT).show();
            }

            // Logged whether or not anything was selected.
            FirebaseAnalyticsUtils.logEventWithParam(getContext(),"PrivateVideos_Add", "Action", "Lock");

        }
    };

    public View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Same emptiness test as the lock button, but it leads to the add-to-playlist dialog
            // used in playlist and favorites mode.
            if(selectedItems.size()>0)
            {
                showAddDialog();
            }
            else
            {
                Toast.makeText(getContext(),getString(com.ixrovel.themelibrary.R.string.no_video_selected_from_list),Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onPermissionsDenied(int n, List files) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the loaded list and the filter source list
        // stay together with it.
        viewModel = ViewModelProviders.of(this).get(VideolistViewModel.class);

        // Without arguments every field keeps its default: path "", both source flags false and no
        // playlist name.
        if (getArguments() != null) {

            path = getArguments().getString("PATH");
            allVideos = getArguments().getBoolean("ARG_ALL_VIDEOS");
            fromPlaylist = getArguments().getBoolean("ARG_FROM_PLAYLIST");
            fromFavorites=getArguments().getBoolean("ARG_FROM_FAV");
            playlistName = getArguments().getString("ARG_PLAYLIST_NAME");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.fragment_select_vide, container, false);
        recyclerView = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.list);
        emptyView = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.zeropage);
        selectedCountView = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.selectItem);
        selectAllCheckBox = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.select_all);
        lockLayout = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.lock_layout);
        cancelView = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.cancel);
        actionView = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.text);
        lockClickView = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.lock_click);

        // fromPlaylist decides which of the two listeners the single action button gets, and its
        // label, for the life of this view.
        if (fromPlaylist) {
            actionView.setText(getString(com.ixrovel.themelibrary.R.string.add));
            lockClickView.setOnClickListener(addClickListener);
        }
        else {
            actionView.setText(getString(com.ixrovel.themelibrary.R.string.lock));
            lockClickView.setOnClickListener(lockClickListener);
        }
        cancelView.setOnClickListener(cancelClickListener);
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox has already flipped when the click arrives, so checked means the
                // user just ticked it.
                if(selectAllCheckBox.isChecked()) {
                    selectAllVideos();
                }
                else {
                    // Unticking clears both the selection and the timestamps; the counter is reset
                    // to plain "0" rather than the "n/total" form used elsewhere.
                    clearSelectionState();
                    selectedCountView.setText("0");
                }
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // A fresh, empty selection is made each time the activity is created.
        selectedItems = new SparseBooleanArray();
        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logScreenView(getActivity(), "VIDEO_LIST_SCREEN");

        // Without storage permission nothing is loaded here; loading starts from
        // onPermissionsGranted once EasyPermissions reports the grant.
        if(!ThemeUtils.hasPermission(getContext())) {
            if (getContext()!=null) {
                Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.check_permission)).show();
                ThemeUtils.requestPermission(getActivity());
            }
        }
        else {
            // The progress dialog shown here is dismissed by onVideosLoaded.
            showDialog();
            loadVideos();
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Read the theme flag and bookmarks off the main thread, then build the list
        new CoroutineThread() {

            boolean nightMode  = false;
            HashMap bookmarks;

            @Override
            public void doInBackground() {

                nightMode = ThemeUtils.isNightMode(getActivity());
                bookmarks = ExoPlayerBookmarkDataHolder.getBookmarks();
            }

            @Override
            public void onPostExecute() {

                // The background part may finish after the activity is gone, and then no views are
                // touched.
                if (!ThemeUtils.isActivityRunning(getActivity())) return;

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setHasFixedSize(true);
                // The fragment is passed twice, once for each callback role the adapter takes,
                // along with the night-mode flag and bookmark map read off the main thread.
                adapter = new SelectVideoAdapter(SelectVideoFragment.this,getActivity(), listener, SelectVideoFragment.this, nightMode, bookmarks);
                showEmptyView();
                recyclerView.setAdapter(adapter);
            }

        }.executeForActivityLifeCycle(getActivity());
    }

    private void loadVideos() {

        // Each emission from the view model reruns onVideosLoaded, which replaces the list and
        // switches between the list and the empty page.
        Observer<List<VideoFileInfo>> observer = videos -> onVideosLoaded(videos);
        // Only path and allVideos vary; the other arguments are fixed and must match the identical
        // call in onPermissionsGranted.
        viewModel.loadVideos("",
                        path,
                        allVideos,
                        "",
                        false,
                        false,
                        0,
                        getActivity())
                .observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Dismisses the progress dialog, then shows either the list with its controls or the empty
     * page.
     */
    private void onVideosLoaded(List<VideoFileInfo> videos) {

        dismissDialog();

        if (videos != null && videos.size() > 0)
        {
            try {

                if (adapter != null) {
                    // The casts require the observed list to be an ArrayList; any exception in
                    // this block is swallowed and leaves the views as they were.
                    adapter.updateAndNoitfy((ArrayList<VideoFileInfo>) videos);
                }

                // setVideos stores the list shown and searched; the filtered-videos value set next
                // keeps the full loaded list that onQueryTextChange filters from, so both are set
                // on every load.
                viewModel.setVideos((ArrayList<VideoFileInfo>) videos);

                //========== Search Video =================
                viewModel.setFilteredVideos(viewModel.getVideos());
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lockLayout.setVisibility(View.VISIBLE);
                selectedCountView.setVisibility(View.VISIBLE);
                selectAllCheckBox.setVisibility(View.VISIBLE);

            } catch (Exception ignored) {}

        }
        else if (videos == null || videos.size() == 0)
        {
            try {
                // A null or empty result hides the list, action bar, counter and select-all box,
                // and shows the empty page.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lockLayout.setVisibility(View.GONE);
                selectedCountView.setVisibility(View.GONE);
                selectAllCheckBox.setVisibility(View.GONE);

            } catch (Exception e) {}
        }

        dismissDialog();
    }

    private void clearSelection() {
        clearSelectionState();
        // Clearing the recycled view pool drops cached row views, so rows are rebuilt and rebound
        // instead of reused.
        recyclerView.getRecycledViewPool().clear();
    }

    private void dismissDialog() {
        // Nothing is dismissed once the activity is no longer running.
        if (ThemeUtils.isActivityRunning(getActivity())) {
            if(progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void startPrivateLock() {

        // Nothing runs when no position is selected.
        if (selectedItems != null && selectedItems.size() > 0) {

            new CoroutineThread() {

                ArrayList<Integer> positions;
                String path;
                List<VideoFileInfo> videos;
                boolean useScopedStorage = false, useDocumentApi = false;

                @Override
                public void doInBackground() {

                    positions = new ArrayList<>();
                    // keyAt walks the sparse array's keys, which are exactly the selected
                    // positions.
                    for (int i=0; i< selectedItems.size();i++) {
                        positions.add(selectedItems.keyAt(i));
                    }
                    selectedCount = positions.size();
                    // Sorting and then reversing gives descending order; for example, selected {4,
                    // 1, 2} becomes [4, 2, 1]. This list goes with the videos to whichever mover
                    // runs next.
                    Collections.sort(positions);
                    Collections.reverse(positions);

                    // Positions are resolved against the currently shown list, which may be
                    // narrowed by a search.
                    videos = VideoUtils.getVideosAtPositions(positions,viewModel.getVideos());
                    useScopedStorage = ThemeUtils.isScopedStorageEnabled(getContext());
                    useDocumentApi = ThemeUtils.useDocumentApi(getActivity());

                    // This path field belongs to the anonymous task and shadows the fragment's own
                    // path, so the load path is untouched.
                    if (useScopedStorage) {
                        path = StorageUtils.getPrivateVideoStorageDirR().getPath();
                    }
                    else {
                        path = StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath();
                    }
                }

                @Override
                public void onPostExecute() {

                    // With scoped storage, a move task receives this fragment as its listener, and
                    // the document-API flag chooses between the two task types. Otherwise,
                    // PrivateVideoActivity is started with request code 2001 and the positions,
                    // videos, type and destination as extras.
                    if (useScopedStorage) {

                        if (useDocumentApi) {
                            new MoveFileAsyncTaskForR(getActivity(), SelectVideoFragment.this, videos, positions, false)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        else {
                            new MoveFileAsyntask(getActivity(), SelectVideoFragment.this, videos, positions, false)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                    else {
                        Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
                        intent.putIntegerArrayListExtra("SPARSE_POS_LIST", positions);
                        intent.putExtra("DATA_LIST", (Serializable) videos);
                        intent.putExtra("HIDE_TYPE", "Video");
                        intent.putExtra("Path", path);
                        intent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                        startActivityForResult(intent, 2001);
                        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(getContext(), "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP");
                    }

                }
            }.executeForActivityLifeCycle(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20118 is handled here. RESULT_OK continues with startPrivateLock; any
        // other result shows a toast asking for the permission.
        if (requestCode == 20118) {

            if (resultCode == Activity.RESULT_OK) {

                startPrivateLock();

            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Case-insensitive substring match on file_name that keeps the source order; for example, "ab"
     * keeps "Cabin.mp4" and drops "clip.mp4".
     */
    private ArrayList<VideoFileInfo> filterVideos(ArrayList<VideoFileInfo> videoList, String charText) {

        if (videoList == null && MusicModuleUtills.isEmpty(charText)) return null;

        ArrayList<VideoFileInfo> list = new ArrayList<>();
        for (VideoFileInfo vd : videoList)
        {
            if (vd.file_name.toLowerCase().contains(charText.toLowerCase())) {
                list.add(vd);
            }
        }
        return list;
    }

    /**
     * Reuses the caller's bundle when one is given, so the five keys written below overwrite
     * same-named entries in it; onCreate reads them back.
     */
    public static SelectVideoFragment newInstance(Bundle extra, String vidlistPath, boolean showAllVideos, boolean fromPlaylist, boolean isFromFavorites, String playlistName) {

        SelectVideoFragment fragment = new SelectVideoFragment();
        Bundle args = extra;
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean("ARG_ALL_VIDEOS", showAllVideos); //show all videos
        args.putBoolean("ARG_FROM_PLAYLIST", fromPlaylist);
        args.putBoolean("ARG_FROM_FAV", isFromFavorites);
        args.putString("ARG_PLAYLIST_NAME", playlistName);
        args.putString("PATH", vidlistPath);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets the empty page's text and image; its visibility is switched in onVideosLoaded.
     * Errors are logged, not thrown.
     */
    private void showEmptyView() {
        try {
            if (rootView != null) {

                TextView emptyText = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.textEmpty);
                if (emptyText != null) {
                    emptyText.setText(getResources().getString(com.ixrovel.themelibrary.R.string.no_video_find));
                }

                ImageView imageEmpty = rootView.findViewById(com.ixrovel.music.videoplayer.R.id.imageEmpty);
                if (imageEmpty != null)
                {
                    imageEmpty.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
                }
            }
        }
        catch (Exception e) {
            ExtensionKt.logException(new Throwable("Issue in set ZRP Video", e));
        }
    }

    /**
     * Add to playlist
     */
    public final void showAddToPlaylistDialog(Activity context) {
        // The count in the title is the size of selectedItems when the dialog opens.
        new MaterialDialog.Builder(context)
                .title(getString(com.ixrovel.themelibrary.R.string.add)+" "+ selectedItems.size() +" "+getContext().getResources().getString(com.ixrovel.themelibrary.R.string.videos))
                .theme(Theme.LIGHT)
                .content(getString(com.ixrovel.themelibrary.R.string.videos_will_be_added_in_your_selected_playlist))
                .positiveText(getString(com.ixrovel.themelibrary.R.string.add))
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // The selection is checked again on confirm because it may have been
                        // cleared while the dialog was open.
                        if (selectedItems != null && selectedItems.size() > 0) {
                            addSelectedVideos();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancel only logs an event, and only in favorites mode; the selection is
                        // kept.
                        if (fromFavorites) {
                            FirebaseAnalyticsUtils.logEventWithParam(getActivity(), "Playlist_MyFavourite", "Add_More", "Cancel");
                        }
                    }
                })
                .show();
    }

    public final void showAddDialog() {

        // No dialog is built for an activity that is not running.
        if(ThemeUtils.isActivityRunning(getActivity())) {
            showAddToPlaylistDialog(getActivity());
        }
    }

    public final void lockSelectedVideos() {

        new CoroutineThread() {

            ArrayList<String> selectedPaths;
            boolean permissionGranted = false;

            @Override
            public void doInBackground() {
                // The assignment inside the condition stores the document-API flag in
                // permissionGranted, which also picks the branch in onPostExecute.
                if(permissionGranted = ThemeUtils.useDocumentApi(getActivity())) {

                    if (selectedItems!=null && selectedItems.size()>0) {
                        ArrayList<Integer> positions = new ArrayList<>();

                        for (int i=0; i< selectedItems.size(); i++) {
                            positions.add(selectedItems.keyAt(i));
                        }
                        selectedCount = positions.size();
                        Collections.sort(positions);
                        Collections.reverse(positions);

                        // Paths are read from the shown list, the same one that
                        // startPrivateLock uses.
                        List<VideoFileInfo> videoList = viewModel.getVideos();
                        // Positions at or past the list size are skipped and a failure on one
                        // entry is ignored, so selectedPaths can be shorter than selectedCount;
                        // for example, positions [7, 3] with 5 videos give one path.
                        int listSize = videoList.size();

                        selectedPaths = new ArrayList<>(selectedCount);
                        for (int i = 0; i < selectedCount; i++) {

                            try {
                                int selectedId = positions.get(i);
                                if (selectedId >= listSize) continue;

                                VideoFileInfo fileInfo = viewModel.getVideos().get(selectedId);
                                if (fileInfo != null)
                                {
                                    selectedPaths.add(fileInfo.file_path);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }

            }

            @Override
            public void onPostExecute() {
                // With the document API, access to the collected paths is requested and nothing is
                // moved here. Otherwise, the move starts at once through startPrivateLock.
                if(permissionGranted) {
                    if (selectedItems!=null) {
                        if (selectedItems.size() > 0) {
                            ThemeUtils.requestFilesAccess(getActivity(),selectedPaths);
                        }
                    }
                }
                else {
                    startPrivateLock();
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    public final void showLockDialog() {

        if(ThemeUtils.isActivityRunning(getActivity())) {
            showLockToPrivateDialog(getActivity());
        }
    }

    private void showLockToPrivateDialog(Activity context) {

        // Confirming starts lockSelectedVideos; cancel does nothing and keeps the selection.
        new MaterialDialog.Builder(context)
                .title(getString(com.ixrovel.themelibrary.R.string.lock)+" "+ selectedItems.size() +" "+getContext().getResources().getString(com.ixrovel.themelibrary.R.string.videos))
                .theme(Theme.LIGHT)
                .content(getString(com.ixrovel.themelibrary.R.string.msg_private))
                .positiveText(getString(com.ixrovel.themelibrary.R.string.lock))
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        lockSelectedVideos();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // RESULT_OK is set on every destroy, including after cancel. onFilesMoved sets its own
        // result with an extra before it finishes.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onSelectionRange(int pos, int videoListPosition) {
        if(selectedItems!=null) {
            if (selectedItems.get(pos)) {
                deselectItem(pos);
            } else {
                selectItem(pos);
            }
        }
        if (adapter != null) {
            adapter.notifyItemChanged(videoListPosition);
        }
    }

    /**
     * A long press does nothing on this screen.
     */
    @Override
    public void onItemLongPress(View view, int pos, int videoListPosition) {

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the host activity is not referenced after detach.
        listener = null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // An empty or one-character query restores the full list, and filtering starts at two
        // characters. Each query filters the full loaded list, not the previous result, so
        // deleting characters widens the result again.
        if (newText != null && newText.length() > 1) {

            try {
                viewModel.setVideos(filterVideos(viewModel.getFilteredVideos(), newText));
            } catch (Exception e) {
                // On a filtering error the full list is restored and the error is logged.
                viewModel.setVideos(viewModel.getFilteredVideos());
                ExtensionKt.logException(new Throwable("On Query text  ", e)) ;
            }
        } else {
            viewModel.setVideos(viewModel.getFilteredVideos());
        }

        // The adapter gets a copy, so its list is a separate object from the view model's.
        adapter.updateAndNoitfy(getVideoListCopy());
        return false;
    }

    public final void addSelectedVideos() {

        new CoroutineThread() {

            ArrayList<Integer> selectedIds;

            @Override
            public void doInBackground() {
                selectedIds = new ArrayList<>();

                // Same descending position list as startPrivateLock, resolved against the
                // currently shown list.
                for (int i=0; i< selectedItems.size();i++) {
                    selectedIds.add(selectedItems.keyAt(i));
                }
                Collections.sort(selectedIds);
                Collections.reverse(selectedIds);

                List<VideoFileInfo> videos = VideoUtils.getVideosAtPositions(selectedIds, viewModel.getVideos());
                // The database writes run here on the worker thread.
                saveVideosToPlaylist(videos);
            }

            @Override
            public void onPostExecute() {
                if (!ThemeUtils.isActivityRunning(getActivity())) {
                    return;
                }
                // The selection UI is reset, RESULT_OK is set and the activity finishes before the
                // toast is shown.
                selectAllCheckBox.setChecked(false);
                selectedCountView.setText("0");
                clearSelection();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                try
                {
                    // The toast reports the number of selected positions, not rows actually
                    // inserted; for example, 3 selected with 1 already in the playlist still
                    // reports 3.
                    Toast toast = Toasty.success(getContext(),selectedIds.size() +" "+ getContext().getResources().getString(com.ixrovel.themelibrary.R.string.add_video), Toast.LENGTH_SHORT, true);
                    toast.setGravity(Gravity.CENTER_VERTICAL,0,150);
                    toast.show();
                }
                catch (Exception e) {
                    // If the styled toast fails, a plain Toast is shown as long as a context
                    // remains.
                    if (getContext() != null)
                    {
                        Toast.makeText(getContext(), selectedIds.size() +" "+ getContext().getResources().getString(com.ixrovel.themelibrary.R.string.add_video), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    public final void saveVideosToPlaylist(List<VideoFileInfo> videos) {
        // Runs on the caller's thread; addSelectedVideos calls it from doInBackground.
        VideoPlaylistDatabase db = VideoPlaylistDatabase.getInstance(getActivity());
        VideoPlayllistDaoInterface vpdi = db.videoPlaylistDao();
        for (VideoFileInfo video : videos) {
            // Each video defaults to the current time. When pathTimestamps has entries and the
            // path is non-empty, the time recorded at selection is used, and a missing or zero
            // entry falls back to now; for example, a video ticked at time T is saved with T as
            // both timestamps.
            long selectedTimestamp = System.currentTimeMillis();

            if (pathTimestamps.size() > 0 && !TextUtils.isEmpty(video.file_path)) {
                Long cached = null;
                try {
                    cached = pathTimestamps.get(video.file_path);
                } catch (Exception ignored) {}

                long ts = (cached != null) ? cached : 0L;
                if (ts != 0L) {
                    selectedTimestamp = ts;
                } else {
                    selectedTimestamp = System.currentTimeMillis();
                }
            }
            // Favorites mode flags an existing row or inserts a new one with an empty playlist
            // name. A named playlist gets an insert only if the path is not already in it, so
            // duplicates are skipped. With neither mode, nothing is written.
            if (fromFavorites)
            {
                boolean bool = vpdi.playlistExists(video.file_path);
                if (bool) {
                    vpdi.updateIsFav(video.file_path, true, selectedTimestamp);
                }
                else {
                    vpdi.insertPlaylists(new PlaylistDbModel(video, true, selectedTimestamp,selectedTimestamp, "", null));
                }
                // One analytics event is logged per video.
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(), "Playlist_MyFavourite", "Add_More", "Add");
            }
            else if (playlistName != null)
            {
                boolean isVideoInPlaylist = vpdi.isVideoInPlaylist(video.file_path, playlistName);
                if (!isVideoInPlaylist)
                {
                    PlaylistDbModel playlistDbModel = new PlaylistDbModel(video, false, selectedTimestamp,selectedTimestamp, playlistName, video.file_path);
                    vpdi.insertPlaylists(playlistDbModel);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            // Bookmark data first read in onViewCreated is refreshed each time the screen resumes.
            adapter.refreshBookmarks();
        }
    }

    @Override
    public void onPermissionsGranted(int n, List files) {

        // Same load as loadVideos, run once permission is granted; the two argument lists must
        // stay identical.
        showDialog();
        viewModel.loadVideos("",
                path,
                allVideos, //show all videos
                "",
                false,
                false,
                0,
                getActivity())
                .observe(getViewLifecycleOwner(), (Observer<List<VideoFileInfo>>) videos -> onVideosLoaded(videos));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host fails at
        // attach with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Only logs the new orientation before normal handling.
        Log.d("Configuration changes",""+newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    private void showDialog() {

        try {

            // Any previous dialog is dismissed first so only one is shown; the new one can be
            // cancelled with back or an outside touch.
            dismissDialog();

            if (ThemeUtils.isActivityRunning(getActivity())) {
                progressDialog = new AppProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }
        } catch (Exception ignored)
        {

        }
    }

    /**
     * Returns a new ArrayList, so changes to it do not touch the view model's list; returns null
     * when nothing has been loaded.
     */
    public ArrayList<VideoFileInfo> getVideoListCopy() {

        if (viewModel.getVideos() != null) {
            return new ArrayList<>(viewModel.getVideos());
        }
        return null;
    }

    @Override
    public void onFilesMoved(ArrayList videoFileInfos) {
        try {

            // For null, empty or detached input there are no UI changes and the activity stays
            // open.
            if (videoFileInfos == null || videoFileInfos.size() <= 0 || getContext() == null) {
                return;
            }

            selectAllCheckBox.setChecked(false);
            selectedCountView.setText("0");
            clearSelection();
            Toast toast = Toasty.success(getContext(), videoFileInfos.size() + " " + getContext().getResources().getString(com.ixrovel.themelibrary.R.string.move_video), Toast.LENGTH_SHORT, true);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 150);
            toast.show();
            Intent intent = new Intent();
            // The result carries isShowRewardDialog=true, unlike the plain RESULT_OK set in
            // onDestroy.
            intent.putExtra("isShowRewardDialog", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
        catch (Exception e) {
            ExtensionKt.logException(new Throwable("On Moved file Error", e));
        }
    }

    @Override
    public void onSelectionToggled(boolean isCheckedAll, int pos, int videoListPosition) {

        // isCheckedAll is not read; the toggle depends only on whether pos is currently selected.
        if (selectedItems.get(pos)) {

            deselectItem(pos);

        } else {
            selectItem(pos);
        }
        if (adapter != null) {
            adapter.notifyItemChanged(videoListPosition);
        }
    }

    private void selectAllVideos() {
        selectAllItems();
    }

    /**
     * Marks position as selected, shows the "selected/total" counter (for example "3/5"), passes
     * the array to the adapter and ticks select-all only when every row is selected.
     */
    public void selectItem(int position) {

        if (selectedItems != null) {
            selectedItems.put(position, true);
        }

        List<VideoFileInfo> videoList = viewModel.getVideos();
        String count = getSelectedCount() + "/" + viewModel.getVideos().size();
        selectedCountView.setText(count);
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
        }

        // Equal sizes mean all rows are selected because only true entries are stored and keys are
        // positions within the list.
        if(viewModel.getVideos().size()==selectedItems.size()) {
            selectAllCheckBox.setChecked(true);
        }
        else {
            selectAllCheckBox.setChecked(false);
        }

        //Store timestamp for selected video
        if (position >= 0 && videoList.size() > position) {
            // The selection time stored under the file path later becomes the playlist timestamp
            // in saveVideosToPlaylist; positions outside the current list store nothing.
            pathTimestamps.put(videoList.get(position).file_path, System.currentTimeMillis());
        }
    }

    public void deselectItem(int position) {

        // Deleting instead of writing false keeps size() equal to the selected count; the path's
        // timestamp is left in pathTimestamps.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        }

        String count = getSelectedCount() + "/" + viewModel.getVideos().size();
        selectedCountView.setText(count);

        adapter.setSelectedItems(selectedItems);
        if(viewModel.getVideos().size()==selectedItems.size()) {
            selectAllCheckBox.setChecked(true);
        }
        else {
            selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Host activities must implement this, as onAttach enforces; the reference is handed to the
     * adapter.
     */
    public interface OnFragmentInteractionListener {

        void onVideoItemClicked(List<?> videoList, int position);
    }

    /**
     * Marks positions 0 to size-1 as selected, stamps every path with the current time and redraws
     * all rows. The select-all box is not touched because its own click calls this. With a missing
     * or empty list, nothing changes.
     */
    public void selectAllItems() {

        if (viewModel.getVideos() == null || viewModel.getVideos().size() <= 0) {
            return;
        }

        List<VideoFileInfo> vd = viewModel.getVideos();
        for (int i = 0; i < viewModel.getVideos().size(); i++) {

            if (selectedItems != null) {
                selectedItems.put(i, true);
            }

            if (vd.size() > i) {
                pathTimestamps.put(vd.get(i).file_path, System.currentTimeMillis());
            }
        }
        String count = getSelectedCount() + "/" + viewModel.getVideos().size();
        selectedCountView.setText(count);
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the selection and every stored timestamp and redraws the rows; the counter and
     * select-all box are left to the caller.
     */
    public void clearSelectionState() {

        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (adapter != null) {
            adapter.setSelectedItems(selectedItems);
            adapter.notifyDataSetChanged();
        }
        pathTimestamps.clear();
    }

    /**
     * Returns 0 before onActivityCreated creates the array.
     */
    public int getSelectedCount() {

        if (selectedItems != null) {
            return selectedItems.size();
        }
        return 0;
    }
}
