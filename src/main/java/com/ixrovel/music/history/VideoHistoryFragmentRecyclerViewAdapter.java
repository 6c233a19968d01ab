/*
 * Shows VideoFileInfo entries as rows with title, size, duration, thumbnail and an optional resume
 * bar, and runs every action on them. A long press starts an action mode whose selection is kept
 * in selectedItems, checkedItems and selectedSize, which are always changed together. Options and
 * multi-select sheets lead to remove-from-history or delete flows, each gated by a persisted
 * showRemoveDialog or showDeleteDialog flag and finished by SingleDeleteTask, an AsyncTask or, on
 * Android R and above, a media store delete request. A further sheet adds a video to playlists
 * through the playlist database.
 */
package com.ixrovel.music.history;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.helper.ExoPlayerBookmarkDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.music.videoplaylist.PlaylistBottomSheetAdapter;
import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.ixrovel.music.videoplaylist.VideoPlaylistViewModal;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.MediaScanner;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

public class VideoHistoryFragmentRecyclerViewAdapter extends BaseAdapterWithNativeAd<RecyclerView.ViewHolder> implements PlaylistBottomSheetAdapter.PlaylistClickListener {

    /**
     * Built once in the constructor and shared by every thumbnail load, with cross-fade enabled so
     * the loaded image fades over the placeholder.
     */
    public final DrawableCrossFadeFactory crossFadeFactory;
    public HashMap bookmarks;

    /**
     * Adds one row beyond the videos when the inherited addLoaded flag is set or appInfoData is
     * non-null; for example, 5 videos give 6. A null list gives 0 whatever the other state.
     */
    @Override
    public int getItemCount() {
        if (videos != null) {
            if (!addLoaded) {
                if (appInfoData == null)
                    return videos.size();
                return videos.size() + 1;
            } else {
                return videos.size() + 1;
            }
        } else return 0;
    }

    public Activity activity = null;
    public boolean junkMode = false;
    /**
     * Both flags come from the constructor and are then overwritten by the dialog checkboxes; when
     * a flag is false its action runs without asking.
     */
    public boolean showDeleteDialog = true;
    public boolean showRemoveDialog = true;
    public final VideoHistoryFragment.OnListFragmentInteractionListener listener;
    /**
     * Holds VideoFileInfo objects in a raw List, so every read casts. setVideos replaces the whole
     * list.
     */
    public List videos;
    public boolean showResumeProgress;
    /**
     * Backs the playlist sheet. Index 0 is always the create entry and index 1 the favourite
     * entry, with saved playlists after them, which is why onPlaylistClick treats types 0 and 1
     * specially and reads playlistItems.get(type) for the rest.
     */
    public List playlistItems = new ArrayList();
    public BottomSheetDialog playlistSheet = null;
    /**
     * Removes the two LiveData observers added by the last showPlaylistSheet call, so reopening
     * the sheet does not pile up observers.
     */
    private Runnable removePlaylistObservers = null;
    /**
     * Cover image picked for a new playlist. setPlaylistImage sets it, and it is cleared after a
     * playlist is created; when it is null the video's own path is used as the cover.
     */
    public String playlistImagePath;
    public BottomSheetDialog optionsSheet;
    public BottomSheetDialog createPlaylistSheet = null;

    public LinearLayout uploadPhotoButton;
    public RoundCornerImageView playlistImage;
    /**
     * Sum of getFileInfo().getSize() over selectedItems, kept in step by toggleSelection,
     * select-all and the action-mode reset.
     */
    public long selectedSize = 0;
    public boolean selectionMode = false;
    /**
     * The selected VideoFileInfo objects, while checkedItems holds their data positions.
     * contains() and remove() here depend on how VideoFileInfo defines equality.
     */
    public ArrayList selectedItems = new ArrayList<>();
    /**
     * Assigned in onPrepareActionMode rather than from startSupportActionMode; until then
     * updateSelectionTitle does nothing.
     */
    public ActionMode actionMode;
    public int selectedPosition = -1;

    /**
     * Callbacks to the hosting screen: onListEmptyChanged after a single row is removed, and
     * onEntriesDeleted with the positions processed by a background multi-delete plus whether it
     * was a history removal.
     */
    public interface FragmentInteractionListener {
        void onListEmptyChanged(boolean isEmpty);
        void onEntriesDeleted(ArrayList entries, Boolean isSetDeleted);
    }

    public FragmentInteractionListener fragmentListener;

    public VideoHistoryFragmentRecyclerViewAdapter(Activity activity, List items, VideoHistoryFragment.OnListFragmentInteractionListener listener, FragmentInteractionListener fragmentListener, boolean junkMode, boolean showDeleteDialog, boolean showRemoveDialog, boolean showResumeProgress) {
        super(activity,false);
        this.activity = activity;
        videos = items;
        this.listener = listener;
        this.showResumeProgress = showResumeProgress;
        this.showDeleteDialog = showDeleteDialog;
        this.showRemoveDialog = showRemoveDialog;
        this.fragmentListener = fragmentListener;
        this.crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        bookmarks = ExoPlayerBookmarkDataHolder.getBookmarks();
        // One column; ViewHolder changes the thumbnail height only when the column count is above
        // 1.
        numberOfColumCount = 1;
        // Starts empty. Keys are the data positions of selected rows.
        this.checkedItems = new SparseBooleanArray();
        this.junkMode = junkMode;
    }

    @Override
    public void onBindHolderView(RecyclerView.ViewHolder holder, int position) {
        // Only ViewHolder rows are bound here; any other holder type is left untouched.
        if (holder instanceof ViewHolder) {
            // Maps the adapter position to an index in videos with the inherited getItemPosition.
            // Every read and every listener below uses this index, not position.
            int dataPosition = getItemPosition(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.item = (VideoFileInfo) videos.get(dataPosition);
            final VideoFileInfo info = (VideoFileInfo) videos.get(dataPosition);
            viewHolder.title.setText(viewHolder.item.file_name);

            // Holders are recycled, so the checked colour and check state are set again from
            // selectedItems on every bind instead of being left from a previous row.
            if (selectedItems.contains(info)) {
                viewHolder.root.setBackgroundColor(VideoHistoryFragmentRecyclerViewAdapter.this.checkedcolor);
                viewHolder.checkView.setChecked(true);
            } else {
                viewHolder.root.setBackgroundColor(VideoHistoryFragmentRecyclerViewAdapter.this.uncheckedCOlor);
                viewHolder.checkView.setChecked(false);
            }

            if (selectionMode) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.GONE);
            }

            ExtensionKt.applyBoldFont(viewHolder.title);
            // The duration is shown only when the detail string is non-empty; otherwise the view
            // is hidden so a recycled row does not show an old value.
            if (!TextUtils.isEmpty(viewHolder.item.getFile_duration_inDetail())) {
                viewHolder.duration.setText(viewHolder.item.getFile_duration_inDetail());
                viewHolder.duration.setVisibility(View.VISIBLE);
            } else {
                try {
                    viewHolder.duration.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }

            // The creationTime view shows the file size string, prefixed with "" to make it a
            // String.
            viewHolder.creationTime.setText("" + viewHolder.item.getStringSizeLengthFile());


            if (showResumeProgress) {
                try {
                    // Progress is lastPlayedDuration divided by 1000, for example 90500 gives 90,
                    // set against a max of getFileDuration(). A null or zero value hides the bar,
                    // and so does turning showResumeProgress off.
                    if (viewHolder.item.lastPlayedDuration != null && viewHolder.item.lastPlayedDuration > 0) {
                        if (viewHolder.resumeProgress.getVisibility() == View.GONE) {
                            viewHolder.resumeProgress.setVisibility(View.VISIBLE);
                        }
                        int seconds = (int) (viewHolder.item.lastPlayedDuration / 1000L);
                        viewHolder.resumeProgress.setMax((int) viewHolder.item.getFileDuration());
                        viewHolder.resumeProgress.setProgress(seconds);
                    } else {
                        if (viewHolder.resumeProgress.getVisibility() == View.VISIBLE)
                            viewHolder.resumeProgress.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
            } else {
                if (viewHolder.resumeProgress.getVisibility() == View.VISIBLE) {
                    viewHolder.resumeProgress.setVisibility(View.GONE);
                }
            }

            try {
                if (videos != null && videos.get(dataPosition) != null && (((VideoFileInfo) videos.get(dataPosition)).file_path) != null) {
                    File file = new File(((VideoFileInfo) videos.get(dataPosition)).file_path);

                    Uri vidUri;

                    // With a positive row_ID the thumbnail URI is the external video content URI
                    // with the id appended (id 42 appends "42"); otherwise a file URI is built
                    // from file_path.
                    if (((VideoFileInfo) videos.get(dataPosition)).row_ID > 0) {
                        vidUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.toString(((VideoFileInfo) videos.get(dataPosition)).row_ID));
                    } else {
                        vidUri = Uri.fromFile(file);
                    }
                    // Glide loads a 5% size thumbnail first, shows a transparent placeholder while
                    // loading and the video placeholder on error. It is bound to listener cast to
                    // Activity, so listener must be an Activity.
                    if (vidUri != null)
                        Glide.with((Activity) listener).load(vidUri).thumbnail(0.05f).placeholder(com.ixrovel.themelibrary.R.drawable.transparent_drawable).transition(DrawableTransitionOptions.withCrossFade(this.crossFadeFactory)).error(com.ixrovel.themelibrary.R.drawable.video_placeholder).transition(GenericTransitionOptions.with(animationObject)).into(viewHolder.thumbnail);

                }

            } catch (Exception ignored) {
            }

            final String newTag = ((VideoFileInfo) videos.get(dataPosition)).newTag;
            // Cleared when empty so a recycled row does not keep another row's tag.
            if (!TextUtils.isEmpty(newTag)) {
                viewHolder.newTag.setText(newTag);
            } else {
                viewHolder.newTag.setText("");
            }


            // Click listeners capture info and dataPosition at bind time. In selection mode a tap
            // toggles the row; otherwise the whole list and the index go to
            // listener.onItemRemoved.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectionMode) {
                        toggleSelection(viewHolder, info, dataPosition);
                    } else {
                        if (listener != null) {
                            listener.onItemRemoved(videos, dataPosition);
                        }
                    }
                }
            });

            // A long press finishes any current action mode. Then, if selectionMode is off, it
            // turns the mode on, starts a new action mode and selects this row. selectionMode is
            // set before startSupportActionMode so that a later finish takes the reset branch of
            // onDestroyActionMode. notifyDataSetChanged rebinds every row so all check views
            // appear and menu buttons hide.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }

                    if (!selectionMode) {
                        selectionMode = true;
                        ((AppCompatActivity) activity).startSupportActionMode(actionModeCallback);
                        toggleSelection(viewHolder, info, dataPosition);
                        notifyDataSetChanged();
                        return true;
                    }


                    return false;
                }
            });

            viewHolder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectionMode) {
                        toggleSelection(viewHolder, info, dataPosition);
                    }
                }
            });


            // Replaces the click listener that ViewHolder set on the thumbnail, because a View
            // keeps only one; a thumbnail tap therefore acts like a row tap rather than reaching
            // ViewHolder.onClick.
            viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectionMode) {
                        toggleSelection(viewHolder, info, dataPosition);
                    } else {
                        if (listener != null) {
                            listener.onItemRemoved(videos, dataPosition);
                        }
                    }
                }
            });

            // The per-row menu is hidden while selecting, so the options sheet can only open
            // outside selection mode.
            if (selectionMode) {
                viewHolder.menuButton.setVisibility(View.GONE);
            } else {
                viewHolder.menuButton.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType) {

        View view = null;

        // junkMode chooses the junk layout. Both layouts must provide every id that ViewHolder
        // looks up, since the menu and thumbnail are used without null checks.
        if (junkMode) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_videos, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_videohistoryfragment, parent, false);
        }

        return new ViewHolder(view);
    }

    /**
     * Keeps the selection stores in step and restyles this row directly without a rebind. For
     * example, selecting a 2,000,000-byte file while 500,000 bytes are already selected reports
     * 2,500,000 through listener.onSizeUpdated.
     */
    public final void toggleSelection(ViewHolder holder, VideoFileInfo item, int position) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
            checkedItems.delete(position);
            selectedSize -= item.getFileInfo().getSize();
            holder.root.setBackgroundColor(uncheckedCOlor);
            holder.checkView.setChecked(false);
        } else {
            selectedItems.add(item);
            checkedItems.put(position, true);
            selectedSize += item.getFileInfo().getSize();
            holder.checkView.setChecked(true);
            holder.root.setBackgroundColor(checkedcolor);
        }
        listener.onSizeUpdated(selectedSize);
        updateSelectionTitle();
    }

    /**
     * The title is the selection count, a space and the localized selected word, so three items
     * give "3 " followed by that string.
     */
    public final void updateSelectionTitle() {
        if (actionMode != null) {
            String title = selectedItems.size() + " " + activity.getString(com.ixrovel.themelibrary.R.string.selected);
            actionMode.setTitle(title);
        }

    }


    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflates the multi-select menu and tells the listener the selection starts over.
            mode.getMenuInflater().inflate(R.menu.video_history_multiselect, menu);
            listener.onSelectionReset();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Keeps the mode so updateSelectionTitle and shareSelectedItems can use it. The menu's
            // delete item is always hidden.
            actionMode = mode;
            MenuItem menuItem = menu.findItem(R.id.action_delete);
            menuItem.setVisible(false);

            // In junk mode the title starts as the large-files label until the first selection
            // change replaces it with the count.
            if (junkMode) {
                actionMode.setTitle(activity.getString(com.ixrovel.themelibrary.R.string.large_files));
            }

            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_select_all:
                    // If not everything is selected, all three stores are rebuilt over every index
                    // (4 of 10 selected becomes 10 of 10). If the counts already match, they are
                    // all cleared, so the item toggles.
                    if (selectedItems.size() != videos.size()) {
                        selectedItems.clear();
                        checkedItems.clear();
                        selectedSize = 0;
                        for (int i = 0; i < videos.size(); i++) {
                            VideoFileInfo mVideoFileInfo = (VideoFileInfo) videos.get(i);
                            selectedSize += mVideoFileInfo.getFileInfo().getSize();
                            checkedItems.put(i, true);
                            selectedItems.add(mVideoFileInfo);
                        }
                    } else {
                        selectedSize = 0;
                        selectedItems.clear();
                        checkedItems.clear();
                    }
                    updateSelectionTitle();
                    notifyDataSetChanged();
                    listener.onSizeUpdated(selectedSize);
                    break;
                case R.id.action_share:
                    shareSelectedItems();
                    break;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // In junk mode, ending the mode while selectionMode is already off finishes the
            // activity. Otherwise selection mode ends, listener.onHistoryCleared is called, the
            // selection stores are emptied and every row is rebound to hide its check view.
            if (junkMode && !selectionMode) {
                activity.finish();
            } else {
                selectionMode = false;
                listener.onHistoryCleared();
                selectedItems.clear();
                checkedItems.clear();
                selectedSize = 0;
                notifyDataSetChanged();
            }
        }
    };


    /**
     * Looks up its views once. The menu button and thumbnail route taps to onClick, although
     * binding later replaces the thumbnail's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View root;
        public ImageView menuButton;
        public ImageView thumbnail;
        public TextView duration;
        public TextView title;
        public TextView newTag;
        public TextView fileSize;
        public TextView creationTime;
        public VideoFileInfo item;
        public ProgressBar resumeProgress;
        public CheckView checkView;
        public View selectionView;

        public ViewHolder(View view) {
            super(view);
            root = view;
            menuButton = (ImageView) view.findViewById(R.id.menu);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnailimageView1);
            this.selectionView = view.findViewById(R.id.view);

            // For more than one column the thumbnail height becomes 4/3 of its max width, so 300
            // gives 400. With the single column set in the constructor this branch is skipped.
            if (VideoHistoryFragmentRecyclerViewAdapter.this.numberOfColumCount > 1) {
                this.thumbnail.getLayoutParams().height = (this.thumbnail.getMaxWidth() * 4) / 3;
            }

            duration = (TextView) view.findViewById(R.id.duration);
            title = (TextView) view.findViewById(R.id.title);
            newTag = (TextView) view.findViewById(R.id.newTag);
            fileSize = (TextView) view.findViewById(R.id.byfileSize);
            creationTime = (TextView) view.findViewById(R.id.creationtime);
            resumeProgress = (ProgressBar) view.findViewById(R.id.resumepositionView);
            checkView = view.findViewById(R.id.item_check_view);
            menuButton.setOnClickListener(this);

            this.thumbnail.setOnClickListener(this);

            // Returning true consumes a long press on the thumbnail, so that press starts no
            // selection.
            this.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's current adapter position rather than a value captured at bind
            // time, mapped to a data index. A negative or out-of-range index opens nothing.
            int position = getAdapterPosition();
            position = getItemPosition(position);
            if (position < 0) return;
            if (v.getId() == menuButton.getId() && videos != null && position < videos.size()) {
                showOptionsSheet(position);
            }

        }
    }

    /**
     * In junk mode the selection is deleted straight away; otherwise the multi-action sheet offers
     * remove or delete.
     */
    public void onDeleteClicked() {
        if (junkMode) {
            deleteSelectedItems();
        } else {
            showMultiActionSheet();
        }
    }

    /**
     * On Android R and above the dialog flag is not consulted and the selection goes to
     * deleteSelectedFromMediaStore. Below R, showDeleteDialog chooses between a confirmation
     * dialog, shown only with a non-empty selection and a valid activity, and an immediate
     * background delete.
     */
    public void deleteSelectedItems() {
        if (ThemeUtils.isAndroidROrAbove()) {
            deleteSelectedFromMediaStore();
            return;
        }

        if (showDeleteDialog) {
            if (selectedItems != null && selectedItems.size() > 0) {
                if (ThemeUtils.isActivityValid(activity)) {
                    showMultiDeleteDialogImpl(false);
                }
            }
        } else {
            deleteSelectedAsync(false);
        }
    }

    /**
     * Deletes by media store id when row_ID is positive, otherwise by file path. Exceptions from
     * the id path are printed and dropped. videos and the rows are not changed here. A null item
     * or an invalid activity does nothing.
     */
    public void deleteItem(VideoFileInfo item, int position) {
        if (item != null) {
            long id = item.getRow_ID();
            if (ThemeUtils.isActivityValid(activity)) {
                selectedPosition = position;

                if (id > 0) {
                    try {
                        ThemeUtils.deleteMediaById(activity, id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String filePath = item.file_path;
                    if (filePath != null) {
                        deleteFile(filePath);
                    }
                }
            }
        }
    }

    /**
     * Returns File.delete()'s result, or false for a null path or when an exception was logged.
     */
    public boolean deleteFile(String path) {
        try {
            if (path != null) {
                File file = new File(path);
                boolean deleted = file.delete();
                return deleted;
            }
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Issue in FIle Deletion", e));
        }
        return false;
    }

    /**
     * One dialog serves both actions: removeFromHistory swaps the title, text and button to the
     * remove wording. SingleDeleteCallback handles the positive button. The negative button also
     * writes the preference and flag from dialog.isPromptCheckBoxChecked(), so both change whichever button is pressed.
     */
    public final void buildSingleItemDialog(final FragmentActivity activity, final VideoFileInfo videoFileInfo, final int position, final boolean removeFromHistory) {

        int title = com.ixrovel.themelibrary.R.string.delete_dialog_title;
        int content = com.ixrovel.themelibrary.R.string.delete_dialog_content;
        int buttonText = com.ixrovel.themelibrary.R.string.delete;

        if (removeFromHistory) {
            title = com.ixrovel.themelibrary.R.string.remove_from_history;
            content = com.ixrovel.themelibrary.R.string.delete_dialog_title;
            buttonText = com.ixrovel.themelibrary.R.string.remove;
        }

        // The checkbox starts unchecked, so pressing either button without touching it keeps the
        // dialog for next time.
        new MaterialDialog.Builder(activity)
                .title(title)
                .theme(Theme.LIGHT)
                .content(content)
                .positiveText(buttonText)
                .checkBoxPromptRes(com.ixrovel.themelibrary.R.string.update_not_show, false, null)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new SingleDeleteCallback(this, removeFromHistory, activity, position, videoFileInfo))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (removeFromHistory) {
                            AppPrefrences.putBoolean(activity, "REMOVE_HS_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
                            showRemoveDialog = !dialog.isPromptCheckBoxChecked();
                        } else {
                            AppPrefrences.putBoolean(activity, "DELETE_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
                            showDeleteDialog = !dialog.isPromptCheckBoxChecked();
                        }
                        FirebaseAnalyticsUtils.logEventWithParam(VideoHistoryFragmentRecyclerViewAdapter.this.activity, "Me_History_Threedots", "Remove_From_History", "Cancel");
                    }
                })
                .show();
    }

    /**
     * Runs deleteSelectedEntries on the thread pool and passes the processed positions and
     * isRemove to fragmentListener once it completes. The adapter's list is not changed here.
     */
    public final void deleteSelectedAsync(final Boolean isRemove) {
        new AsyncTask<Void, Void, ArrayList<Integer>>() {

            @Override
            public ArrayList doInBackground(Void... params) {
                return deleteSelectedEntries(isRemove);
            }

            @Override
            public void onPostExecute(ArrayList integers) {
                super.onPostExecute(integers);
                if (fragmentListener != null) {
                    fragmentListener.onEntriesDeleted(integers, isRemove);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The header joins the localized action word, the selection count and the files word, so three
     * selected items give the remove or delete word, "3" and the files word.
     */
    public final void showMultiDeleteDialogImpl(final Boolean isRemove) {
        int content = com.ixrovel.themelibrary.R.string.delete_dialog_content;
        int buttonText = com.ixrovel.themelibrary.R.string.delete;
        String header = activity.getResources().getString(com.ixrovel.themelibrary.R.string.delete) + " " + selectedItems.size() + " " + activity.getResources().getString(com.ixrovel.themelibrary.R.string.files);
        if (isRemove) {
            content = com.ixrovel.themelibrary.R.string.clear_history_item;
            buttonText = com.ixrovel.themelibrary.R.string.remove;
            header = activity.getResources().getString(com.ixrovel.themelibrary.R.string.remove) + " " + selectedItems.size() + " " + activity.getResources().getString(com.ixrovel.themelibrary.R.string.files);
        }

        new MaterialDialog.Builder(activity)
                .title(header)
                .theme(Theme.LIGHT)
                .content(content)
                .positiveText(buttonText)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .checkBoxPromptRes(com.ixrovel.themelibrary.R.string.update_not_show, false, null)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Both buttons save the checkbox choice under the key for the chosen
                        // action. Only the positive button starts the background work; the
                        // negative one calls listener.onSelectionReset.
                        if (isRemove) {
                            AppPrefrences.putBoolean(activity, "REMOVE_HS_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
                            showRemoveDialog = !dialog.isPromptCheckBoxChecked();
                        } else {
                            AppPrefrences.putBoolean(activity, "DELETE_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
                            showDeleteDialog = !dialog.isPromptCheckBoxChecked();
                        }
                        deleteSelectedAsync(isRemove);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (isRemove) {
                            AppPrefrences.putBoolean(activity, "REMOVE_HS_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
                            showRemoveDialog = !dialog.isPromptCheckBoxChecked();
                        } else {
                            AppPrefrences.putBoolean(activity, "DELETE_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
                            showDeleteDialog = !dialog.isPromptCheckBoxChecked();
                        }
                        listener.onSelectionReset();
                    }
                })
                .show();
    }

    /*----------------------------------------------------Options sheet------------------------------------------------------------------------*/

    private void closeOptionsSheet() {
        if (optionsSheet != null && optionsSheet.isShowing()) {
            optionsSheet.dismiss();
        }
    }

    /**
     * Builds a new sheet on each call and keeps it in optionsSheet so closeOptionsSheet can
     * dismiss it. position is the data index from ViewHolder.onClick and is captured by every
     * button.
     */
    public final void showOptionsSheet(final int position) {
        View modelSheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.vd_history_bottom_sheet_layout, null);
        optionsSheet = new BottomSheetDialog(activity);
        optionsSheet.setContentView(modelSheetView);
        optionsSheet.show();
        optionsSheet.setCanceledOnTouchOutside(true);

        View shareButton;
        View detailButton;
        View removeFromHistory;
        View delete;
        TextView songNameTextView;
        LinearLayout addPlaylist;
        View lockLayout, unlockLayout;

        detailButton = optionsSheet.findViewById(R.id.action_detail);
        removeFromHistory = optionsSheet.findViewById(com.ixrovel.themelibrary.R.id.remove_from_history);
        delete = optionsSheet.findViewById(R.id.action_delete);
        shareButton = optionsSheet.findViewById(R.id.action_share);
        songNameTextView = optionsSheet.findViewById(R.id.song_name);
        lockLayout = optionsSheet.findViewById(R.id.lock_layout);
        unlockLayout = optionsSheet.findViewById(R.id.unlock_layout);
        addPlaylist = optionsSheet.findViewById(com.ixrovel.themelibrary.R.id.action_add_plalist);

        // Junk mode has no history entry to remove, so that button is hidden.
        if (junkMode) {
            removeFromHistory.setVisibility(View.GONE);
        }

        songNameTextView.setText(((VideoFileInfo) videos.get(position)).file_name);


        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is cast to AppCompatActivity here and in the handlers below, so it must
                // be one.
                DialogUtils.showFileProperties((AppCompatActivity) listener, (VideoFileInfo) videos.get(position));
                closeOptionsSheet();
            }
        });

        removeFromHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the remove dialog turned off, the task runs at once with a null dialog, and
                // SingleDeleteTask then stores false for the flag again.
                if (showRemoveDialog) {
                    if (position > -1 && videos != null && position < videos.size()) {
                        buildSingleItemDialog((AppCompatActivity) listener, (VideoFileInfo) videos.get(position), position, true);
                    }
                } else {
                    if (position > -1 && videos != null && position < videos.size()) {
                        new SingleDeleteTask(new SingleDeleteCallback(VideoHistoryFragmentRecyclerViewAdapter.this, true, (AppCompatActivity) listener, position, (VideoFileInfo) videos.get(position)), null).executeForActivityLifeCycle((AppCompatActivity) listener);
                    }
                }

                closeOptionsSheet();
            }
        });

        addPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlaylistSheet(position);
                closeOptionsSheet();
            }
        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Android R and above delete skips the dialog and always calls deleteItem.
                // Below R, showDeleteDialog decides, and the direct path shows its own success
                // toast. Each path checks position against the list first.
                if (ThemeUtils.isAndroidROrAbove()) {
                    if (position > -1 && videos != null && position < videos.size()) {
                        VideoHistoryFragmentRecyclerViewAdapter.this.deleteItem((VideoFileInfo) videos.get(position), position);
                    }
                } else {
                    if (showDeleteDialog) {
                        if (position > -1 && videos != null && position < videos.size()) {
                            buildSingleItemDialog((AppCompatActivity) listener, (VideoFileInfo) videos.get(position), position, false);
                        }
                    } else {
                        if (position > -1 && videos != null && position < videos.size()) {
                            VideoHistoryFragmentRecyclerViewAdapter.this.deleteItem((VideoFileInfo) videos.get(position), position);
                            Toast.makeText(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_delete_success), Toast.LENGTH_SHORT).show();
                        }

                    }
                }


                FirebaseAnalyticsUtils.logEventWithParam(VideoHistoryFragmentRecyclerViewAdapter.this.activity, "Me_History_Threedots", "Delete", "Delete");

                closeOptionsSheet();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares only when listener is an AppCompatActivity and the index is still inside
                // the list. The analytics event is logged either way.
                if (listener != null && listener instanceof AppCompatActivity) {
                    if ((videos != null) && videos.size() > position) {
                        Utils.shareVideo((AppCompatActivity) listener, (VideoFileInfo) videos.get(position));
                    }
                }
                FirebaseAnalyticsUtils.logEventWithParam(VideoHistoryFragmentRecyclerViewAdapter.this.activity, "Me_History_Threedots", "Share", "Share");

                closeOptionsSheet();
            }
        });

        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeUtils.isActivityValid(activity);
                closeOptionsSheet();
            }
        });

        unlockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeUtils.isActivityValid(activity);
                closeOptionsSheet();
            }
        });
    }

    /**
     * Reuses the single-item sheet layout for the selection. It hides the detail, share, lock,
     * unlock and playlist buttons and shows the first selected file's name, so only remove and
     * delete remain, and both act on the whole selection.
     */
    public final void showMultiActionSheet() {
        View modelSheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.vd_history_bottom_sheet_layout, null);
        optionsSheet = new BottomSheetDialog(activity);
        optionsSheet.setContentView(modelSheetView);
        optionsSheet.show();
        optionsSheet.setCanceledOnTouchOutside(true);

        View detailButton = optionsSheet.findViewById(R.id.action_detail);
        detailButton.setVisibility(View.GONE);

        View shareButton = optionsSheet.findViewById(R.id.action_share);
        shareButton.setVisibility(View.GONE);

        TextView songNameTextView = optionsSheet.findViewById(R.id.song_name);

        View lockLayout = optionsSheet.findViewById(R.id.lock_layout);
        View unlockLayout = optionsSheet.findViewById(R.id.unlock_layout);
        lockLayout.setVisibility(View.GONE);
        unlockLayout.setVisibility(View.GONE);

        View addPlaylist = optionsSheet.findViewById(com.ixrovel.themelibrary.R.id.action_add_plalist);
        addPlaylist.setVisibility(View.GONE);

        TextView tv = optionsSheet.findViewById(com.ixrovel.themelibrary.R.id.delete_textview);

        if (selectedItems != null && selectedItems.size() > 0) {
            songNameTextView.setText(((VideoFileInfo) selectedItems.get(0)).file_name);
        }

        // Relabels the delete button to delete_permanently in this sheet.
        tv.setText(activity.getString(com.ixrovel.themelibrary.R.string.delete_permanently));
        View removeFromHistory = optionsSheet.findViewById(com.ixrovel.themelibrary.R.id.remove_from_history);
        View delete = optionsSheet.findViewById(R.id.action_delete);


        removeFromHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without the remove dialog, removal goes straight to the background task with
                // isRemove true.
                if (showRemoveDialog) {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        if (ThemeUtils.isActivityValid(activity)) {
                            showMultiDeleteDialogImpl(true);
                        }
                    }
                } else {
                    deleteSelectedAsync(true);
                }

                closeOptionsSheet();
            }
        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelectedItems();

                closeOptionsSheet();
            }
        });
    }
    /*----------------------------------------------------Playlist sheet------------------------------------------------------------------------*/

    private void showPlaylistSheet(int position) {

        // Seeds the list with the two fixed entries so the sheet shows them before the database
        // answers; the observers later refill it through updatePlaylistList.
        playlistItems.clear();

        PlaylistDbModel createPlayItem = new PlaylistDbModel();
        PlaylistDbModel favItem = new PlaylistDbModel();

        createPlayItem.setPlaylistName(activity.getString(com.ixrovel.themelibrary.R.string.create_Playlist));
        favItem.setPlaylistName("My Favourite");

        playlistItems.add(createPlayItem);
        playlistItems.add(favItem);

        PlaylistBottomSheetAdapter mAdapter = new PlaylistBottomSheetAdapter(activity, playlistItems, this, position);

        VideoPlaylistViewModal viewModal = ViewModelProviders.of((FragmentActivity) activity).get(VideoPlaylistViewModal.class);
        // Drops the observers from the previous opening before adding new ones, so each LiveData
        // update reaches only the current sheet's adapter.
        if (removePlaylistObservers != null) {
            removePlaylistObservers.run();
        }
        // Each observeRemovable call returns a Runnable. The two are combined into
        // removePlaylistObservers and run at the next opening.
        Runnable removePlaylists = Utils.observeRemovable(viewModal.fetchPlaylists(), (LifecycleOwner) activity, playlistObs -> updatePlaylistList(createPlayItem, favItem, mAdapter, playlistObs));
        Runnable removeCounts = Utils.observeRemovable(viewModal.getVideoCountLiveData(), (LifecycleOwner) activity, integers -> {
            // Counts are passed on only when the list is non-null and non-empty.
            if (integers != null && integers.size() > 0) {
                mAdapter.setCounts(integers);
            }
        });
        removePlaylistObservers = () -> {
            removePlaylists.run();
            removeCounts.run();
        };

        View bottomSheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.add_playlist_bootom_sheet, null);

        playlistSheet = BottomSheetUtility.createBottomSheetDialog(activity);
        playlistSheet.setContentView(bottomSheetView);

        playlistSheet.show();
        playlistSheet.setCanceledOnTouchOutside(true);

        TextView name = playlistSheet.findViewById(R.id.song_name);
        RecyclerView recyclerView = playlistSheet.findViewById(R.id.playlist_recyclerview);

        name.setText(((VideoFileInfo) videos.get(position)).file_name);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    private void closePlaylistSheet() {
        if (playlistSheet != null && playlistSheet.isShowing()) {
            playlistSheet.dismiss();
        }
    }

    /**
     * Rebuilds playlistItems in place with the create and favourite entries first, keeping the
     * indices that onPlaylistClick relies on. A null result leaves the list unchanged.
     */
    public final void updatePlaylistList(PlaylistDbModel createPlayItem, PlaylistDbModel favItem, PlaylistBottomSheetAdapter mAdapter, List playlistObs) {
        if (playlistObs != null) {
            playlistItems.clear();

            playlistItems.add(createPlayItem);
            playlistItems.add(favItem);
            playlistItems.addAll(playlistObs);

            mAdapter.setPlaylists(playlistItems);
        }
    }

    /**
     * Rebinds every row. selectedItems and checkedItems are not cleared, so stored positions refer
     * to the new list.
     */
    public void setVideos(List videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * type is an index into playlistItems. 0 opens the create sheet; 1 marks the video as
     * favourite, updating an existing row by path or inserting a new one; any other value adds it
     * to the playlist named at that index unless it is already there.
     */
    @Override
    public void onPlaylistClick(int type, int videoPosition) {
        closePlaylistSheet();

        if (type == 0) {
            showCreatePlaylistSheet(videoPosition);
        } else if (type == 1) {

            VideoPlayllistDaoInterface dao = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();

            if (dao.playlistExists(((VideoFileInfo) videos.get(videoPosition)).file_path)) {
                dao.updateIsFav(((VideoFileInfo) videos.get(videoPosition)).file_path, true, System.currentTimeMillis());
            } else {
                dao.insertPlaylists(new PlaylistDbModel((VideoFileInfo) videos.get(videoPosition), true, System.currentTimeMillis(), System.currentTimeMillis(), "", ((VideoFileInfo) videos.get(videoPosition)).file_path));
            }

            FirebaseAnalyticsUtils.logEventWithParam(activity, "Me_History_Threedots", "Add_To_Playlist", "My_Favourites");
            Toasty.success(activity, com.ixrovel.themelibrary.R.string.video_added_successfully, Toast.LENGTH_SHORT).show();
            showOpenPlaylistDialog("My favourite", null, true);
        } else {
            VideoPlayllistDaoInterface dao = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();

            if (!dao.isVideoInPlaylist(((VideoFileInfo) videos.get(videoPosition)).file_path, ((PlaylistDbModel) playlistItems.get(type)).playlistName)) {
                dao.insertPlaylists(new PlaylistDbModel((VideoFileInfo) videos.get(videoPosition), false, System.currentTimeMillis(), System.currentTimeMillis(), ((PlaylistDbModel) playlistItems.get(type)).playlistName, ((VideoFileInfo) videos.get(videoPosition)).file_path));
                Toasty.success(activity, com.ixrovel.themelibrary.R.string.video_added_successfully, Toast.LENGTH_SHORT).show();
            } else {
                Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_already_exists), Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void showCreatePlaylistSheet(int position) {

        FirebaseAnalyticsUtils.logEventWithParam(activity, "Me_History_Threedots", "Add_To_Playlist", "Create_Playlist");

        View modelSheetView = activity.getLayoutInflater().inflate(R.layout.create_playlist_bottom_sheet_layout, null);
        createPlaylistSheet = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.MyBottomSheetStyle);
        createPlaylistSheet.setContentView(modelSheetView);

        createPlaylistSheet.show();
        createPlaylistSheet.setCanceledOnTouchOutside(true);

        uploadPhotoButton = createPlaylistSheet.findViewById(R.id.upload_photo);
        TextView create = createPlaylistSheet.findViewById(R.id.create);
        EditText editText = createPlaylistSheet.findViewById(R.id.play_name_edt);
        playlistImage = createPlaylistSheet.findViewById(R.id.playlist_drawable);
        ExtensionKt.applyBoldFont(editText);
        playlistImage.setVisibility(View.GONE);

        // The create label turns green once the name has any text and returns to the default
        // colour when it is empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() > 0) {
                        create.setTextColor(activity.getResources().getColor(R.color.green));
                    } else {
                        create.setTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
                    }
                } else {
                    create.setTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        uploadPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        playlistImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = editText.getText() + "";

                // An empty name shows an error and saves nothing; the check compares the text
                // against "" only.
                if (text.equals("")) {
                    Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.enter_playlist_name), Toast.LENGTH_SHORT).show();
                } else {

                    String path;
                    // The cover is the picked image when there is one, otherwise the video's own
                    // file path.
                    if (playlistImagePath != null) {
                        path = playlistImagePath;
                    } else {
                        path = ((VideoFileInfo) videos.get(position)).file_path;
                    }

                    VideoPlaylistDatabase dao = VideoPlaylistDatabase.getInstance(activity);
                    VideoPlayllistDaoInterface dbInterface = dao.videoPlaylistDao();

                    // isFavorite(text) decides whether the name is taken. If it is free, two rows
                    // are inserted under the name, one holding the video and one holding an empty
                    // VideoFileInfo, with the same cover path and timestamps.
                    if (!dbInterface.isFavorite(text)) {
                        PlaylistDbModel model = new PlaylistDbModel((VideoFileInfo) videos.get(position), false, System.currentTimeMillis(), System.currentTimeMillis(), text, path);
                        PlaylistDbModel availableModel = new PlaylistDbModel(new VideoFileInfo(), false, System.currentTimeMillis(), System.currentTimeMillis(), text, path);

                        dbInterface.insertPlaylists(model);
                        dbInterface.insertPlaylists(availableModel);

                        // Cleared so the next create sheet does not reuse this cover.
                        playlistImagePath = null;
                        createPlaylistSheet.dismiss();
                        showOpenPlaylistDialog(text, path, false);
                    } else {
                        Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.playlist_already_exists), Toast.LENGTH_SHORT).show();
                    }
                }

                // Logged on every press, including presses that were rejected.
                FirebaseAnalyticsUtils.logEventWithParam(activity, "Playlist_CreateNew", "Create", "Create");
            }
        });
    }

    /**
     * Offers to open the playlist just filled; the positive button starts PlaylistActivity with
     * the name, image and favourite flag as extras. Nothing is shown when the activity is not
     * valid.
     */
    private void showOpenPlaylistDialog(String name, String image, boolean isFav) {
        if (ThemeUtils.isActivityValid(activity)) {

            LayoutInflater inflater = LayoutInflater.from(activity);
            View defaultView = inflater.inflate(R.layout.open_playlist, null);

            TextView positive = defaultView.findViewById(R.id.positive_button);
            TextView negative = defaultView.findViewById(R.id.negative_button);
            TextView title = defaultView.findViewById(R.id.title);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(defaultView);
            builder.setCancelable(true);

            AlertDialog d = builder.show();
            d.getWindow().setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.playlist_dialog_custom_border);

            if (isFav) {
                title.setText(com.ixrovel.themelibrary.R.string.open_favourite_videos);
                positive.setText(com.ixrovel.themelibrary.R.string.open_Favourite);
            }

            ExtensionKt.applyBoldFontToViews(positive, title, negative);

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ThemeUtils.isActivityValid(activity)) {
                        Intent intent = new Intent(activity, PlaylistActivity.class);
                        intent.putExtra("IS_FROM_PLAYLIST_DIALOG", true);
                        intent.putExtra("PLAYLIST_NAME", name);
                        intent.putExtra("PLAYLIST_IMAGE", image);
                        intent.putExtra("IS_FOR_FAV", isFav);
                        activity.startActivity(intent);

                        if (d != null) {
                            d.dismiss();
                        }
                    }
                }
            });

            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (d != null) {
                        d.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Takes effect only while the create sheet's image view exists and the drawable is non-null;
     * the path is then kept as the cover. Android R and above show it through setImageURI, older
     * versions load the path with Glide.
     */
    public void setPlaylistImage(Drawable drawable, String imagePath) {
        if (playlistImage != null) {
            if (drawable != null) {
                this.playlistImagePath = imagePath;
                uploadPhotoButton.setVisibility(View.INVISIBLE);
                playlistImage.setVisibility(View.VISIBLE);
                if (ThemeUtils.isAndroidROrAbove()) {
                    playlistImage.setImageURI(Uri.parse(imagePath));
                } else {
                    Glide.with(activity).load(imagePath).into(playlistImage);
                }
            }
        }
    }

    /**
     * Collects every key of checkedItems and sorts them high to low, so 2, 7, 4 become 7, 4, 2.
     * For each index below the list size it either removes the history row or deletes the file,
     * then rescans the path. videos is left unchanged, and every collected position is returned,
     * including skipped ones.
     */
    public final ArrayList deleteSelectedEntries(Boolean isRemove) {
        ArrayList positions = new ArrayList<>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < checkedItems.size(); i++) {
                positions.add(checkedItems.keyAt(i));
            }

            int size = positions.size();

            // Highest positions first so earlier removals do not shift later ones
            Collections.sort(positions);
            Collections.reverse(positions);
            MediaScanner scanner = new MediaScanner(activity);

            // N is read once before the loop, and positions at or past it are skipped.
            int N = videos.size();
            for (int i = 0; i < size; i++) {
                try {
                    int pos = (int) positions.get(i);

                    if (pos < N) {
                        VideoFileInfo model = (VideoFileInfo) videos.get(pos);
                        if (model != null) {
                            String path = model.file_path;
                            if (isRemove) {
                                VideoHistoryDbUtility.deleteFromDB(model.file_path);
                            } else {
                                deletefilePermanantly(model);
                            }
                            if (!TextUtils.isEmpty(path))
                                scanner.scan(path);

                        }
                    }
                } catch (IndexOutOfBoundsException ignored) {

                }
            }
        }


        return positions;
    }

    /**
     * Deletes by media store id through the application context when row_ID is positive, otherwise
     * removes the file and broadcasts a scan. Failures are logged and swallowed so the loop in
     * deleteSelectedEntries continues.
     */
    private void deletefilePermanantly(VideoFileInfo model) {
        try {
            if (ThemeUtils.isActivityValid(activity)) {
                if (model.row_ID > 0) {
                    ThemeUtils.deleteMediaById(activity.getApplicationContext(), model.row_ID);
                } else {
                    deleteFilePermanently(model.file_path);
                }
            }

        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("deletefilePermanantly failed", e));
        }
    }

    private void pickImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The picked image comes back to the activity's result handler under request code 250.
            activity.startActivityForResult(intent, 250);
        }catch (Exception e)
        {
            ExtensionKt.logException(new Throwable("Pick image from ACTION_PICK",e));
        }
    }

    /**
     * Keys are the data positions of selected rows. Only keys are read; values are always true.
     */
    public SparseBooleanArray checkedItems;

    private void shareSelectedItems() {
        ArrayList mediumList = new ArrayList<>();
        if (selectedItems.size() > 0) {
            VideoFileInfo vi;
            for (Object obj : selectedItems) {
                vi = (VideoFileInfo) obj;
                mediumList.add(vi.file_path);
            }

            MusicUtils.shareFiles(activity, mediumList,
                    "video/*", "Videos shared from Video Player");
        }

        actionMode.finish();
    }

    /**
     * Ignores File.delete()'s result and broadcasts a media scan for the path either way.
     */
    public final void deleteFilePermanently(String path) {
        try {
            if (path != null) {
                File file = new File(path);
                file.delete();
                scanDeletedFile(file);
            }

        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("deletefilePermanantly failed", e));
        }
    }

    public static void requestMediaStoreDelete(Context context, long[] ids) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < ids.length; i++) {
            Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ids[i] + "");
            list.add(uri);
        }

        try {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), list);
            ((Activity) context).startIntentSenderForResult(pendingIntent.getIntentSender(), 20108, null, 0, 0, 0, null);
            context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
        } catch (Exception e) {
            Log.d("exception", e.getMessage());
        }
    }

    /**
     * Gathers ids from the highest position down. Ids are packed at the front of idArray, and rows
     * without an id go to fileArray by path instead.
     */
    private void deleteSelectedFromMediaStore() {
        if (selectedItems != null && selectedItems.size() > 0) {
            int size = 0;
            ArrayList positions = new ArrayList<>();
            for (int i = 0; i < checkedItems.size(); i++) {
                positions.add(checkedItems.keyAt(i));

            }
            size = positions.size();
            Collections.sort(positions);
            Collections.reverse(positions);
            int N = videos.size();
            // Sized for every position, but only the first idCount slots are filled; copyOf trims
            // it, so 5 positions with 3 ids send a 3-element array.
            long[] idArray = new long[size];
            int idCount = 0;
            ArrayList fileArray = new ArrayList(size);

            for (int i = 0; i < size; i++) {
                try {
                    int pos = (int) positions.get(i);
                    if (pos < N) {
                        VideoFileInfo model = (VideoFileInfo) videos.get(pos);
                        if (model != null) {
                            if (model.getRow_ID() > 0)
                                idArray[idCount++] = model.getRow_ID();
                            else
                                fileArray.add(model.file_path);
                        }
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
            if (ThemeUtils.isActivityValid(activity)) {
                if (!fileArray.isEmpty()) {
                    // One request for both kinds, so its result arrives once.
                    for (int k = 0; k < idCount; k++)
                        fileArray.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idArray[k] + ""));
                    ThemeUtils.deleteFiles(activity, fileArray);
                } else if (idCount > 0) {
                    VideoHistoryFragmentRecyclerViewAdapter.requestMediaStoreDelete(activity, Arrays.copyOf(idArray, idCount));
                }
            }
        }
    }

    /**
     * Asks the media scanner, through the application context, to rescan the deleted file's path.
     * A null activity sends nothing.
     */
    private void scanDeletedFile(File file) {
        try {
            if (activity != null) {
                activity.getApplicationContext().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            Log.e("ERROR ON DELETING", e.toString());
        }
    }
}
