/*
 * Shows a list of video files in one of two modes and lets the user delete or remove entries from
 * it. In history mode it reads watched-video records from a database on a background task, swaps
 * between the list and an empty page, and offers a menu item that clears all history. In clean
 * mode it asks a view model to scan external storage for files above a size threshold, sorts the
 * results off the main thread and opens selection action mode at once. A
 * VideoHistoryFragmentRecyclerViewAdapter holds the selection state (selectedItems, selectedSize,
 * actionMode, selectedPosition) and calls back here through FragmentInteractionListener to report
 * deletions and empty-list changes. The host activity must implement
 * OnListFragmentInteractionListener and may implement BannerAdListener, which is told to show its
 * banner whenever the empty page appears.
 */
package com.ixrovel.music.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.ixrovel.customview.WrapContentLinearLayoutManager;
import com.ixrovel.music.fragments.VideolistViewModel;
import com.ixrovel.music.utils.FileSizeComparator;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.LongKt;
import com.ixrovel.themelibrary.MemorySizeUtils;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.WrappableGridLayoutManager;
import com.ixrovel.themelibrary.listener.FileSizeSelectorListener;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class VideoHistoryFragment extends Fragment implements VideoHistoryFragmentRecyclerViewAdapter.FragmentInteractionListener {

    /**
     * Bundle key for the column count; newInstance writes it and onCreate reads it back into
     * columnCount.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    public RelativeLayout fileSelectorLayout;
    public TextView selectedSizeText;
    /**
     * Running total of bytes deleted in clean mode; onEntriesDeleted and both onActivityResult
     * branches add to it.
     */
    public long selectedSize;
    /**
     * Running count of files deleted in clean mode, grown alongside selectedSize.
     */
    public int selectedCount;
    public RecyclerView recyclerView;
    public OnListFragmentInteractionListener listener;
    public View zeroPage;
    public FrameLayout removeInfoLayout;
    /**
     * Set only by newInstance directly on the instance, not through the arguments bundle, so a
     * fragment built with the empty constructor starts in history mode.
     */
    public boolean isCleanMode;
    /**
     * Values of 1 or less give a linear list; larger values give a grid with that many columns.
     */
    public int columnCount = 1;
    public TextView emptyText;
    /**
     * Shared list of VideoFileInfo entries; loadHistory and sortAndDisplay replace it, and the
     * same reference is handed to each new adapter, so removals here change what the adapter
     * shows.
     */
    public List videos = new ArrayList();
    public VideoHistoryFragmentRecyclerViewAdapter adapter;
    public BannerAdListener bannerAdListener;
    public LinearLayout cleanLayout;
    public TextView sizeText;
    public RelativeLayout parentLayout;
    public AppProgressDialog progressDialog;
    /**
     * True from a clean-bar tap until showLongClickHint runs or a result comes back unsuccessful;
     * while true, the long-click snackbar is suppressed.
     */
    public boolean cleanPending;
    public VideolistViewModel viewModel;
    /**
     * Minimum size threshold passed to the view model scan; showFileSizeSelector replaces it and
     * rescans.
     */
    public long fileSizeFilter = RemotConfigUtils.maxFileSizeBytes;
    /**
     * These three flags are read from preferences on a background task in onCreate and passed to
     * every adapter constructor; until that read completes they hold Java's default false.
     */
    public boolean deleteDialogHidden;
    public boolean removeDialogHidden;
    public boolean resumeStatus;
    /**
     * Set after successful deletions, except when onEntriesDeleted reports a removal-only message.
     */
    public boolean needsRefresh;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public VideoHistoryFragment() {
    }

    /**
     * The column count travels in the arguments bundle, while clean mode is assigned straight to
     * the new instance's field.
     */
    public static VideoHistoryFragment newInstance(int columnCount, boolean isCleanMode) {
        VideoHistoryFragment fragment = new VideoHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.isCleanMode = isCleanMode;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only touches the dialog while the host activity is alive, and only if it exists and is
     * showing.
     */
    private void dismissDialog() {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Observer callback for the clean-mode scan. A null or empty list shows the empty page, hides
     * the clean bar and tells the banner listener; otherwise a new plain thread runs
     * sortAndDisplay, because that method sorts synchronously before posting view work to the UI
     * thread.
     */
    public final void onVideosLoaded(List videoFileInfos) {
        dismissDialog();
        if (videoFileInfos == null || videoFileInfos.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            zeroPage.setVisibility(View.VISIBLE);
            if (bannerAdListener != null) bannerAdListener.onBannerVisibilityChanged(true);
            cleanLayout.setVisibility(View.GONE);
            return;
        }
        try {
            if (ThemeUtils.isActivityAlive(getActivity()))
                new Thread(() -> sortAndDisplay(videoFileInfos)).start();
        } catch (Error | Exception e) {
        }
    }

    /**
     * The chosen size replaces fileSizeFilter, updates the label and reruns the scan with the new
     * threshold.
     */
    public final void showFileSizeSelector(View v) {
        ThemeUtils.showFileSizeSelectorDialog(getActivity(), new FileSizeSelectorListener() {
            @Override
            public void onSizeSelected(long size) {
                fileSizeFilter = size;
                selectedSizeText.setText(LongKt.formatByteSize(size));
                observeVideos();
            }
        });
    }

    /**
     * Acts only when the adapter has at least one selected item. It hides the clean bar in clean
     * mode and sets cleanPending before asking the adapter to delete, so the long-click hint is
     * not shown when the selection ends; with no selection it shows a hint toast instead.
     */
    public final void onCleanClick(View view) {
        if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
            if (isCleanMode) cleanLayout.setVisibility(View.GONE);
            cleanPending = true;
            adapter.onDeleteClicked();
        } else {
            Toasty.success(getActivity(), getString(R.string.select_some_videos), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the bar label from the adapter's current selectedSize, prefixed with the clean-up
     * text in clean mode and the remove text otherwise, then shows the bar; any exception, such as
     * views not yet bound, is swallowed.
     */
    public void updateSelectionText() {
        try {
            if (isCleanMode)
                sizeText.setText(getString(R.string.clean_Up) + " \t" + MemorySizeUtils.formatFileSize(adapter.selectedSize));
            else
                sizeText.setText(getString(R.string.remove) + " \t" + MemorySizeUtils.formatFileSize(adapter.selectedSize));
            cleanLayout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Labels the bar with the given byte count and picks its background: any positive size, say
     * 2048, gives the green drawable, while 0 gives the light one.
     */
    public void updateSizeText(long selectedSize) {
        if (isCleanMode)
            sizeText.setText(getString(R.string.clean_Up) + " \t" + LongKt.formatByteSize(selectedSize));
        else
            sizeText.setText(getString(R.string.remove) + " \t" + LongKt.formatByteSize(selectedSize));

        if (selectedSize > 0) {
            cleanLayout.setBackgroundResource(R.drawable.my_button_green);
        } else {
            cleanLayout.setBackgroundResource(R.drawable.my_button_light);
        }
    }

    /**
     * Confirmation dialog for wiping all history. The positive button deletes the database rows on
     * a background CoroutineThread but empties the in-memory list and shows the empty page right
     * away, without waiting for the delete to finish.
     */
    public final void showClearHistoryDialog(Activity activity) {
        new MaterialDialog.Builder(activity).title(R.string.clear_history).positiveText(R.string.confirm).theme(Theme.LIGHT).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                // With nothing loaded, the else branch only shows a toast and logs an exception
                // instead of touching the database.
                if (videos != null && videos.size() > 0) {
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            VideoHistoryDbUtility.deleteAllHistoryFromDB();
                        }

                        @Override
                        public void onPostExecute() {
                        }
                    }.execute();
                    videos.clear();
                    adapter.setVideos(videos);
                    recyclerView.setVisibility(View.GONE);
                    zeroPage.setVisibility(View.VISIBLE);
                    if (bannerAdListener != null) bannerAdListener.onBannerVisibilityChanged(true);
                } else {
                    // listener is the host activity assigned in onAttach, which is why it can be
                    // cast to Context here.
                    Toasty.normal((Context) listener, getString(R.string.No_video_found)).show();
                    ExtensionKt.logException(new Throwable("Error in remove history"));
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }

    /**
     * Adapter callback after entries are deleted or removed. In clean mode the adapter's selected
     * size and count are added to the running totals before action mode is finished.
     */
    @Override
    public void onEntriesDeleted(ArrayList selectedArray, Boolean showRemoveMessage) {
        if (ThemeUtils.isActivityAlive(getActivity())) {
            if (isCleanMode) {
                selectedSize = selectedSize + adapter.selectedSize;
                if (adapter.selectedItems != null) {
                    selectedCount = selectedCount + adapter.selectedItems.size();
                }
            }
            if (adapter != null && adapter.actionMode != null) adapter.actionMode.finish();
            // Each non-null position is removed from videos in the order given, and positions at
            // or beyond the current size are skipped: with 5 videos and positions [1, 7], only
            // index 1 is removed.
            if (selectedArray != null && selectedArray.size() > 0) {
                for (int i = 0; i < selectedArray.size(); i++) {
                    if (selectedArray.get(i) != null) {
                        int position = (int) selectedArray.get(i);
                        if (videos != null && position < videos.size()) videos.remove(position);
                    }
                }
                // The toast starts with the number of positions received, e.g. 3 gives "3 "
                // followed by the delete-success text, or the remove text when showRemoveMessage
                // is true.
                String deleteMsg = selectedArray.size() + " " + getResources().getString(R.string.video_delete_success);
                if (showRemoveMessage)
                    deleteMsg = selectedArray.size() + " " + getResources().getString(R.string.remove_video);
                else needsRefresh = true;
                // The adapter's selected size is zeroed before it is given the shortened list, and
                // the list or empty page is then shown to match the new size.
                adapter.selectedSize = 0;
                adapter.setVideos(videos);
                if (videos != null && videos.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    zeroPage.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    zeroPage.setVisibility(View.VISIBLE);
                    if (bannerAdListener != null) bannerAdListener.onBannerVisibilityChanged(true);
                }
                Toasty.success(getActivity(), deleteMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches between list and empty page; only the empty case notifies the banner listener.
     */
    @Override
    public void onListEmptyChanged(boolean empty) {
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            zeroPage.setVisibility(View.VISIBLE);
            if (bannerAdListener != null) {
                bannerAdListener.onBannerVisibilityChanged(true);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            zeroPage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the clean bar and zeroes the adapter's selected size. The green long-click snackbar
     * appears only in clean mode, when no clean is pending and the adapter is not in selection
     * mode, and cleanPending is cleared afterwards so a later call can show it again.
     */
    public void showLongClickHint() {
        try {
            cleanLayout.setVisibility(View.GONE);
            adapter.selectedSize = 0;
            if (isCleanMode && !cleanPending && !adapter.selectionMode) {
                try {
                    Snackbar snackbar = Snackbar.make(parentLayout, getString(R.string.long_click_any_item_to_clean), Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(getActivity(), com.ixrovel.music.videoplayer.R.color.green));
                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(com.velvodor.fenster.R.color.white));
                    snackbar.show();
                } catch (Exception ignored) {
                }
            }
            cleanPending = false;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK this sets needsRefresh, adds the current selection to the clean-mode totals
        // and closes action mode. History mode then reloads from the database. Clean mode hands
        // off to the host through onCleanMasterBack. Any other result clears cleanPending and shows
        // the clean bar again so the user can retry.
        if (requestCode == 20108) {
            if (resultCode == Activity.RESULT_OK) {
                needsRefresh = true;
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    if (isCleanMode) {
                        selectedSize = selectedSize + adapter.selectedSize;
                        if (adapter.selectedItems != null) {
                            selectedCount = selectedCount + adapter.selectedItems.size();
                        }
                    }
                    if (adapter.actionMode != null) adapter.actionMode.finish();
                    try {
                        if (!isCleanMode) {
                            loadHistory();
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (isCleanMode) listener.onCleanMasterBack();
            } else {
                cleanPending = false;
                Toast.makeText(getContext(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
                cleanLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 20103) {
            if (adapter != null && adapter.actionMode != null) adapter.actionMode.finish();
            if (resultCode == Activity.RESULT_OK && adapter != null && adapter.selectedPosition >= 0) {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    Toasty.success(getContext(), getContext().getResources().getString(R.string.video_delete_success), Toast.LENGTH_SHORT).show();
                    if (isCleanMode) {
                        // The entry's file size is read by index before the entry is removed, so
                        // it must come first.
                        selectedSize += ((VideoFileInfo) videos.get(adapter.selectedPosition)).getFileInfo().getSize();
                        selectedCount++;
                    }
                    videos.remove(adapter.selectedPosition);
                    onListEmptyChanged(videos.size() == 0);
                    // After removing, for example, position 2 from 5 items, the adapter is told
                    // about the removal and about a range of 4 items starting at position 2.
                    adapter.notifyItemRemoved(adapter.selectedPosition);
                    adapter.notifyItemRangeChanged(adapter.selectedPosition, videos.size());
                }
                needsRefresh = true;
            } else {
                cleanPending = false;
                Toast.makeText(getContext(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The host must implement OnListFragmentInteractionListener or attaching fails with a
     * RuntimeException; the banner listener is optional and stays null when absent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
        if (context instanceof BannerAdListener) {
            bannerAdListener = (BannerAdListener) context;
        }
    }

    /**
     * Restores the column count from arguments, then loads the dialog and resume preferences on a
     * CoroutineThread tied to the activity's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                deleteDialogHidden = AppPrefrences.getBoolean(getActivity(), "DELETE_DIALOG_NOT_SHOW");
                removeDialogHidden = AppPrefrences.getBoolean(getActivity(), "REMOVE_HS_DIALOG_NOT_SHOW");
                resumeStatus = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "RESUME_STATUS", true);
            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(getActivity());

    }

    /**
     * This menu appears only in history mode, because setHasOptionsMenu(true) is called only in
     * that branch of onViewCreated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_clearall, menu);
    }

    /**
     * Binds the views and chooses the layout manager. History mode starts its database load here,
     * while clean mode starts its scan later in onViewCreated, where it observes with the view
     * lifecycle owner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.fragment_videohistoryfragment_list, container, false);

        // Setting the empty-page image is guarded so a missing view does not stop the rest of the
        // setup.
        try {
            ImageView imageView = view.findViewById(com.ixrovel.music.videoplayer.R.id.imageEmpty);
            imageView.setImageResource(R.drawable.empty_song_zrp);
        } catch (Exception e) {
        }

        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(com.ixrovel.music.videoplayer.R.id.list);
        zeroPage = view.findViewById(com.ixrovel.music.videoplayer.R.id.zeropage);
        emptyText = (TextView) view.findViewById(com.ixrovel.music.videoplayer.R.id.textEmpty);
        removeInfoLayout = (FrameLayout) view.findViewById(com.ixrovel.music.videoplayer.R.id.remove_info);
        cleanLayout = (LinearLayout) view.findViewById(R.id.ll_clean);
        parentLayout = (RelativeLayout) view.findViewById(com.ixrovel.music.videoplayer.R.id.rl_parent);
        sizeText = view.findViewById(R.id.tv_size);
        fileSelectorLayout = view.findViewById(R.id.rl_file_selector);
        selectedSizeText = view.findViewById(R.id.tv_selected_file_size_actual);
        if (emptyText != null) emptyText.setText(getString(R.string.no_video));
        // For example, a columnCount of 3 gives a three-column grid, while 0 or 1 gives a linear
        // list.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new WrappableGridLayoutManager(context, columnCount));
        }
        try {
            if (!isCleanMode) {
                loadHistory();
            }
        } catch (Exception ignored) {
        }
        return view;
    }

    /**
     * Drops both host callbacks so the fragment keeps no references to a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        bannerAdListener = null;
    }

    /**
     * Only the clear-history item is handled, and only while the activity is alive; the call still
     * goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clearhistory) {
            if (ThemeUtils.isActivityAlive(getActivity())) {
                showClearHistoryDialog(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * In clean mode this shows the size selector labelled with the current threshold, wires the
     * clean bar, gets the view model and starts the scan. In history mode it enables the options
     * menu and shows a removal info banner until the user closes it.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (isCleanMode) {
            fileSelectorLayout.setVisibility(View.VISIBLE);
            fileSelectorLayout.setOnClickListener(this::showFileSizeSelector);
            selectedSizeText.setText(LongKt.formatByteSize(fileSizeFilter));
        }
        cleanLayout.setOnClickListener(this::onCleanClick);
        if (isCleanMode) {
            viewModel = ViewModelProviders.of(this).get(VideolistViewModel.class);
            observeVideos();
        } else {
            setHasOptionsMenu(true);
            try {
                new CoroutineThread() {
                    // Defaults to false and is filled in on the background step before
                    // onPostExecute reads it.
                    boolean infoShown = false;

                    @Override
                    public void doInBackground() {
                        infoShown = AppThemePrefrences.getBooleanPrefOrDefault(getContext(), "SHOWN_REMOVE_HISTORY_INFO", false);
                    }

                    @Override
                    public void onPostExecute() {
                        if (!infoShown && removeInfoLayout != null) {
                            // The info layout is inflated into removeInfoLayout first, so its
                            // close button can then be found through rootView.
                            final View infoView = getActivity().getLayoutInflater().inflate(R.layout.history_info, null);
                            if (infoView != null)
                                removeInfoLayout.addView(infoView);
                            removeInfoLayout.setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.img_close_remove_info).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (removeInfoLayout != null) {
                                        removeInfoLayout.setVisibility(View.GONE);
                                        // The shown flag is saved only when the close button is
                                        // tapped, so the banner comes back on every view creation
                                        // until the user dismisses it.
                                        AppThemePrefrences.putBoolean(getContext(), "SHOWN_REMOVE_HISTORY_INFO", true);
                                    }
                                }
                            });
                        }
                    }
                }.executeForActivityLifeCycle(getActivity());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the history from the database on the AsyncTask thread pool, then on the main thread
     * replaces videos, shows the list or the empty page, builds a fresh adapter with the current
     * preference flags and applies the fall-down layout animation. Any exception in the UI step is
     * swallowed, leaving the previous adapter in place.
     */
    public final void loadHistory() {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, List<VideoFileInfo>> videoHistoryTask = new AsyncTask<Void, Void, List<VideoFileInfo>>() {
            @Override
            protected List<VideoFileInfo> doInBackground(Void... voids) {
                return VideoHistoryDbUtility.getVideoHistoryFromDB();
            }

            @Override
            protected void onPostExecute(List<VideoFileInfo> videoFileInfo) {
                super.onPostExecute(videoFileInfo);
                try {

                    videos = videoFileInfo;
                    if (videos != null && videos.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        zeroPage.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        zeroPage.setVisibility(View.VISIBLE);
                        if (bannerAdListener != null) bannerAdListener.onBannerVisibilityChanged(true);
                    }
                    adapter = new VideoHistoryFragmentRecyclerViewAdapter(getActivity(), videos, listener, VideoHistoryFragment.this, isCleanMode, deleteDialogHidden, removeDialogHidden, resumeStatus);
                    recyclerView.setAdapter(adapter);
                    int resId = R.anim.layout_animation_fall_down_1;
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), resId);
                    recyclerView.setLayoutAnimation(controller);
                } catch (Exception ignored) {
                }
            }
        };
        videoHistoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
    }

    /**
     * Each call starts a scan rooted at the external storage directory using the current
     * fileSizeFilter, and observes the returned LiveData with the view lifecycle owner so updates
     * stop when the view is destroyed. Any Throwable, including a missing view lifecycle owner, is
     * swallowed.
     */
    public void observeVideos() {
        Observer<List<VideoFileInfo>> onData = this::onVideosLoaded;
        try {
            if (getViewLifecycleOwner() != null) {
                viewModel.loadVideos(null, Environment.getExternalStorageDirectory().getPath(), true, "clean_master", true, true, fileSizeFilter, getActivity()).observe(getViewLifecycleOwner(), onData);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * This runs on the thread started in onVideosLoaded. The received list is sorted off the main
     * thread and the field is replaced on the UI thread. If the sort fails, the list stays in the
     * order received. All view work is posted to the UI thread.
     */
    public final void sortAndDisplay(List videoFileInfos) {
        try {
            Collections.sort(videoFileInfos, new FileSizeComparator());
        } catch (Exception ex) {
        }
        if (ThemeUtils.isActivityAlive(getActivity())) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videos = videoFileInfos;
                    cleanLayout.setBackgroundResource(R.drawable.my_button_light);
                    recyclerView.setVisibility(View.VISIBLE);
                    zeroPage.setVisibility(View.GONE);
                    adapter = new VideoHistoryFragmentRecyclerViewAdapter(getActivity(), videos, listener, VideoHistoryFragment.this, isCleanMode, deleteDialogHidden, removeDialogHidden, resumeStatus);
                    // The clean list is created already in selection mode and action mode is
                    // started on the host, cast to AppCompatActivity, with the adapter's callback,
                    // so the user can pick files straight away.
                    adapter.selectionMode = true;
                    recyclerView.setAdapter(adapter);
                    int resId = R.anim.layout_animation_fall_down_1;
                    if (getActivity() != null) {
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), resId);
                        recyclerView.setLayoutAnimation(controller);
                    }
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    activity.startSupportActionMode(adapter.actionModeCallback);

                }
            });
        }
    }

    /**
     * Callbacks the host activity provides; the same listener is also passed into each adapter,
     * and this fragment itself calls only onCleanMasterBack.
     */
    public interface OnListFragmentInteractionListener {
        void onItemRemoved(List videoFileInfos, int pos);

        void onCleanMasterBack();

        void onSizeUpdated(long size);

        void onSelectionReset();

        void onEmptyToggled(boolean visible);

        void onHistoryCleared();
    }

}
