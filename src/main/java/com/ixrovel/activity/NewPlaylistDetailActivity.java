/*
 * Shows one saved playlist's songs and lets the user play, reorder, search, multi-select, share,
 * delete or hide them. The rows come from the PlaylistViewModel LiveData observed in onCreate.
 * showTracks builds the adapter on the first emission and refreshes it on later ones, while
 * updateTrackIds keeps trackIds as the id array given to the playback service. The selection is
 * held in selectedItems, a map from row position to song id, and maxIndex bounds every scan over
 * it. Screens this one launches (system delete prompt, add songs, folder picker, write settings,
 * create playlist) report back through onActivityResult by request code, which reads fields set
 * before the launch: deleteIds, pendingModel, pendingTracks, pendingId and pendingPosition.
 */
package com.ixrovel.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.DeleteTrackItemListener;
import com.ixrovel.PlaylistDetailAdapter;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.helper.EditItemTouchHelperCallback;
import com.ixrovel.helper.ItemTouchInvokeListener;
import com.ixrovel.helper.OnStartDragListener;
import com.ixrovel.intrface.PlaylistItemClickListener;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.callbacklisteners.PlayTrackListener;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.IMovedFilelistener;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.mediaplaylist.MediaStorePlaylistDatabase;
import com.ixrovel.themelibrary.mediaplaylist.PlaylistViewModel;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.utils.AppUtils;
import com.ixrovel.utils.MusicModuleUtills;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

public class NewPlaylistDetailActivity extends BaseActivityParent implements
        PlayTrackListener, EasyPermissions.PermissionCallbacks,
        RecyclerItemMenuListener, SearchView.OnQueryTextListener, RecyclerItemClickListener, LongPressPlaylistListener,
        ActionMode.Callback, DeleteTrackItemListener, TrackAdapter.NotifyPlaylistData, TrackAdapter.AddMoreClickListener,
        OnExtractColorFromBitmap, PlaylistItemClickListener, MusicUtils.UpdatePlaylistListener, RecyclerItemListener,
        OnStartDragListener, ItemTouchInvokeListener, TrackAdapter.HiderListener, IMovedFilelistener {
    /**
     * Playlist key taken from the "playListName" extra; it is also the name passed to every view
     * model reload and removal call.
     */
    public String playlistName;
    /**
     * Taken from the "playlist_thumbnail" extra and shown as the list header's subtitle.
     */
    public String playlistThumbnail;
    public RecyclerView recyclerView;
    /**
     * Empty-state container; onCreate makes a tap on it open the add-songs screen.
     */
    public View containerView;
    public View noDataView;
    public View noDataTextView;
    public PlaylistDetailAdapter adapter;
    public ActionMode actionMode;
    /**
     * Raw map from adapter position (Integer) to song id (Long); values are cast back to long when
     * ids are collected. Positions index into visibleTracks(), so a selection refers to the list
     * the user sees, filtered or not.
     */
    public final HashMap selectedItems=new HashMap<>();
    /**
     * Starts at -1, meaning no row is current.
     */
    public int currentPosition=-1;
    public NativeAd nativeAd;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Songs waiting to be moved to the private folder; removeSong sets this before the
     * confirmation, permission and move steps run.
     */
    public ArrayList<MusicModel> pendingTracks;
    public CommonMyMediaHeader mediaHeader;
    /**
     * playlistTracks holds the full list from the last showTracks call; selectedModels holds
     * copies of the selected rows for the add-to-playlist dialog under request code 20.
     */
    public ArrayList<MediaPlaylistDbModel> playlistTracks,selectedModels=new ArrayList<>();

    public AppProgressDialog progressDialog;
    public MediaView adMediaView;
    public TextView adTitleView;
    public TextView adBodyView;
    public TextView adStoreView;
    public TextView adAdvertiserView;
    public Button adCallToActionView;
    public NativeAdView adView;
    public ImageView adIconView;
    /**
     * Song ids in the order of the visible rows, so a row position is also an index into this
     * array; playAll and the queue calls use it.
     */
    public long[] trackIds;
    /**
     * Rows matching the current search text; this list is reused and cleared on each query.
     */
    public ArrayList<MediaPlaylistDbModel> filteredTracks=new ArrayList<>();
    /**
     * True once a search has replaced the adapter's rows with filteredTracks; showTracks sets it
     * back to false when a fresh list arrives.
     */
    private boolean filterActive = false;
    public final String[] projection = new String[]{
            "_id", "artist", "title", "_data","_display_name", "duration", "album_id"};
    public Toolbar toolbar;
    /**
     * Highest row position ever selected, or the visible row count after selectAll. Each
     * id-collecting loop scans positions 0..maxIndex, so a key above this bound would be skipped.
     * It is raised on selection and never lowered here.
     */
    public int maxIndex=-1;

    /**
     * Used for delete on Android R and above; the ids are kept in deleteIds so the DELETE_CODE
     * result can remove the same songs from the playlist.
     */
    private void deleteSelectedTracks() {
        if (selectedItems != null && selectedItems.size() > 0) {
            long[] ids = new long[selectedItems.size()];
            int lastIndex = -1;
            // Collects ids in ascending position order. For example, selections {1→40, 4→77} with
            // maxIndex 4 give ids [40, 77].
            for (int position = 0; position < maxIndex + 1; position++) {
                if (selectedItems.get(position) != null) {
                    ids[++lastIndex] = (long) selectedItems.get(position);
                }
            }
            if (ids.length > 0) {
                deleteIds = ids;
                requestMediaDelete(this, ids);
            }
        }
    }

    /**
     * Builds one audio content Uri per id and asks the platform to confirm deleting all of them at
     * once. Context must be an Activity, because the prompt is launched for a result.
     */
    public static void requestMediaDelete(Context context, long[] ids) {
        ArrayList<Uri> uris = new ArrayList<>();

        for (int i = 0; i < ids.length; i++) {
            // Appends the numeric id to the external audio collection Uri; id 40 becomes
            // ".../audio/media/40".
            uris.add(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + ids[i]));
        }

        try {
            // The system asks the user to confirm; the result comes back with request code DELETE_CODE
            PendingIntent pi = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
            ((Activity)context).startIntentSenderForResult(pi.getIntentSender(), DELETE_CODE, null, 0, 0, 0,null);

            // Notifies observers of the media root Uri. This runs as soon as the prompt is
            // launched, before the user has answered it.
            context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
        } catch (Exception e) {
            // Any failure is only logged, for example MediaStore.createDeleteRequest being missing
            // below API 30 or the cast to Activity failing. No prompt is shown in that case, so no
            // DELETE_CODE result follows.
            Log.d("exception", e.getMessage());
        }
    }

    /**
     * Fills the ad view from a loaded native ad, or hides the view when the ad is null.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        if (nativeAd != null) {
            adView.setVisibility(View.VISIBLE);

            // Set the native ad's headline.
            adTitleView.setText(nativeAd.getHeadline());

            // Set the native ad's call to action text.
            adCallToActionView.setText(nativeAd.getCallToAction());

            adView.setCallToActionView(adCallToActionView);
            adView.setStoreView(adStoreView);

            // The optional assets are set inside a try block so that a failure on body, media or
            // icon still reaches registerNativeAd below.
            try {
                adView.setIconView(adIconView);
                if (adBodyView != null) {
                    if (!TextUtils.isEmpty(nativeAd.getBody())) {
                        adBodyView.setText(nativeAd.getBody());
                    }
                }

                adMediaView.setVisibility(View.VISIBLE);

                // Set the icon drawable if the native ad has one.
                if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                } else {
                    // Without an icon drawable the icon view is hidden instead of showing an empty
                    // slot.
                    adIconView.setVisibility(View.GONE);
                }

             } catch (Exception e) {}
            // Registering hands the view and media view to the ads SDK; the ad stays inert until
            // this call.
            adView.registerNativeAd(nativeAd, adMediaView);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses only while the activity is still running, so a late callback does not touch a
     * finished window.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing() && ThemeUtils.isActivityRunning(this))
            progressDialog.dismiss();
    }

    /**
     * Filled from remote config on a background thread in onCreate; loadAdsWhenReady keeps polling
     * while it is null.
     */
    private String mBannerAdmobUnitId;

    /**
     * Creates the progress dialog once and reuses it afterwards; nothing happens if the activity
     * is no longer running.
     */
    private void showDialog() {
        if (ThemeUtils.isActivityRunning(this)) {
            if (progressDialog == null) {
                progressDialog = new AppProgressDialog(this);
            }
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }
    /**
     * Renders a new playlist list. It closes the loading dialog, stores the list as playlistTracks
     * and rebuilds the header with the title, subtitle and track count. A fresh list drops any
     * active search, because positions now refer to the full list.
     */
    private void showTracks(ArrayList<MediaPlaylistDbModel> trackList) {
        dismissDialog();
        playlistTracks = trackList;
        filterActive = false;
        CommonMyMediaHeader header = new CommonMyMediaHeader();
        mediaHeader = header;
        header.title = playlistName;
        header.subtitle = playlistThumbnail;
        header.count = trackList.size();
        // First emission: the adapter is created asynchronously, after remote config is read off
        // the main thread. Until onPostExecute runs, adapter stays null, so the bottom-container
        // updates below are skipped on that pass.
        if (adapter == null) {

            new CoroutineThread() {
                boolean adsEnabled = false;
                long adCacheTime;
                int adRefreshCount;

                @Override
                public void doInBackground() {
                    // The flag, design type and frequency are read in the background because the
                    // remote config lookups may block.
                    adsEnabled = RemotConfigUtils.isMusicNativeAdsEnabled(NewPlaylistDetailActivity.this);
                    adCacheTime = RemotConfigUtils.getMpNativeAdDesignType(NewPlaylistDetailActivity.this);
                    adRefreshCount = RemotConfigUtils.getMusicNativeAdsFrequency(NewPlaylistDetailActivity.this);
                }

                @Override
                public void onPostExecute() {
                    // The activity is passed as every listener the adapter takes, together with
                    // the list, the playlist name, the header and the two remote config numbers.
                    adapter = new PlaylistDetailAdapter(
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            trackList,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            playlistName,
                            mediaHeader,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            NewPlaylistDetailActivity.this,
                            true, adCacheTime, adRefreshCount
                    );

                    adapter.playlistItemClickListener = NewPlaylistDetailActivity.this;
                    adapter.addMoreListener = NewPlaylistDetailActivity.this;

                    // ItemTouchHelper setup
                    ItemTouchHelper.Callback callback = new EditItemTouchHelperCallback(adapter);
                    itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                    recyclerView.setAdapter(adapter);
                }

            }.executeForActivityLifeCycle(NewPlaylistDetailActivity.this);
        } else {
            // Later emissions reuse the adapter. An open selection is cleared without a refresh
            // and the action mode ends, because the old positions no longer match the new rows.
            if (actionMode != null) {
                clearSelectionQuietly();
                actionMode.finish();
            }
            // Replaces the adapter rows and header in one call; header row 0 is refreshed
            // separately below.
            adapter.setTracks(trackList,mediaHeader);
        }

        // With tracks present, header row 0 shows its bottom container and the empty-state views
        // are hidden.
        if (trackList.size() > 0) {
            if(adapter!=null)
            {
                adapter.showBottomContainer=true;
                adapter.notifyItemChanged(0);
            }

            containerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.GONE);
        } else {
            // An empty playlist ends selection, hides the header's bottom container, shows the
            // tappable empty state and hides the native ad.
            if (actionMode != null) {
                actionMode.finish();
            }
            if(adapter!=null)
            {
                adapter.showBottomContainer=false;
                adapter.notifyItemChanged(0);
            }
            containerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);
            hideAd();
        }
    }

    /**
     * Copies the Long list into the primitive array that playback expects. A null list leaves the
     * previous trackIds in place.
     */
    private void updateTrackIds(ArrayList<Long> trackIds) {
        if(trackIds!=null)
        {
            this.trackIds = new long[trackIds.size()];
            for (int i = 0; i < trackIds.size(); i++) {
                this.trackIds[i] = trackIds.get(i);
            }
        }
    }
    private void onAddClick(View v) {
        openAddSongs();
    }
    public PlaylistViewModel viewModel;
    /**
     * Called once playback starts from this screen; it closes the screen through the same path as
     * Back.
     */
    @Override
    public void onTrackStart() {
        onBackPressed();
    }
    @Override
    public void onPlaybackStopped() {
    }


    /**
     * Reorders the playback service queue and then reloads trackIds from the service, so later
     * position-based plays follow the new order. If no service is bound yet, it binds first and
     * performs the move when the connection arrives.
     */
    @Override
    public void moveItem(final int from, final int to) {
        if (MusicUtils.sService == null) {
            MusicUtils.bindToService(this, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    MusicUtils.sService = ((MediaPlaybackService.MyBinder) service).getService();
                    MusicUtils.sService.moveQueueItem(from, to);
                    trackIds = MusicUtils.sService.getQueue();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
        } else {
            MusicUtils.sService.moveQueueItem(from, to);
            trackIds = MusicUtils.sService.getQueue();
            FirebaseAnalyticsUtils.logEventWithParam(this,"Music_Playing", "From", "Playlist");
        }
    }
    /**
     * Records position → song id, updates the action mode title to the selection count (for
     * example "3"), and redraws every row so the check states match.
     */
    private void selectItem(int index,long id) {
        if (selectedItems != null) {
            selectedItems.put(index,id);
        }
        int count = getSelectedCount();

        String cabTitle = "" + count;
        if(actionMode!=null)
        {
            actionMode.setTitle(cabTitle);
        }
        if (adapter != null) {
            adapter.setSelectedPositions(selectedItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies each selected visible row into a new MediaPlaylistDbModel for adding to another
     * playlist. Keys are visited in HashMap order, not sorted, and a position past the end of the
     * visible list is skipped.
     */
    private void addSelectedToPlaylist() {
        if (selectedModels != null) {
            selectedModels.clear();
        }else
        {
            selectedModels=new ArrayList<>();
        }
        // With nothing selected, selectedModels stays empty and no dialog opens.
        if (selectedItems != null && playlistTracks != null && selectedItems.size() > 0) {
            Set<Integer> set = selectedItems.keySet();
            for (Integer position : set) {
                if (position < visibleTracks().size()) {
                    selectedModels.add(new MediaPlaylistDbModel(visibleTracks().get(position)));
                }
            }
        }
        if (selectedModels.size() > 0) {
            // Request code 20 routes the chosen name to the matching branch in onPlaylistItemClick.
            MusicUtils.showAddToPlaylistDialog(this, this, 20);

        }



    }
    /**
     * Keeps rows whose track name starts with the query, ignoring case. "lo" matches "Love Song"
     * but not "Hello". An empty query matches every row, so clearing the search shows the whole
     * list again, now as a copy in filteredTracks.
     */
    private void filterTracks(String query) {
        final String upperCaseQuery = query.toUpperCase();
        // Before the first list arrives there is nothing to filter.
        if (playlistTracks == null) {
            return;
        }
        ArrayList<Long> ids=new ArrayList<>();
        filteredTracks.clear();
        for (int i = 0; i < playlistTracks.size(); i++) {
            if(playlistTracks.get(i).trackName.toUpperCase().startsWith(upperCaseQuery))
            {
                filteredTracks.add(playlistTracks.get(i));
                ids.add(playlistTracks.get(i).songId);
            }
        }
        // Update track IDs
        trackIds = null;
        // trackIds is rebuilt to match the filtered rows, so a position from onItemClick or
        // onTrackSelected plays the row the user sees.
        trackIds=new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            trackIds[i] = ids.get(i);
        }

        // Update adapter's dataset and refresh UI
        if (adapter != null) {
            // Swaps the adapter to the filtered rows. filterActive is set only when an adapter
            // exists, so visibleTracks() switches lists only after the adapter shows them.
            adapter.setTracks(filteredTracks);
            filterActive = true;
        }
    }

    /**
     * The list that selection positions index into: the filtered rows while a search is active,
     * otherwise the full playlist.
     */
    private ArrayList<MediaPlaylistDbModel> visibleTracks() {
        return filterActive ? filteredTracks : playlistTracks;
    }
    /**
     * Sends the selected ids to the playback queue in position order. actionId 2 plays them next,
     * and any other value (3 from the menu) appends them. The action mode then closes.
     */
    private void queueSelected(int actionId) {
        if (selectedItems != null && selectedItems.size() > 0) {
            long[] ids = new long[selectedItems.size()];
            int lastIndex = -1;
            for (int position = 0; position < maxIndex + 1; position++) {
                if (selectedItems.containsKey(position)&&selectedItems.get(position)!=null) {
                    ids[++lastIndex] = (long) selectedItems.get(position);
                }
            }
            if (actionId == 2) {
                MusicUtils.playNext(this, ids);
            } else {
                MusicUtils.addToQueue(this, ids);
            }
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }
    /**
     * Empties the selection and redraws all rows.
     */
    public void clearSelection() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (adapter != null) {
            adapter.setSelectedPositions(selectedItems);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Empties the selection without redrawing. It is used in showTracks, where the following
     * actionMode.finish and setTracks calls redraw the list anyway.
     */
    public void clearSelectionQuietly() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (adapter != null) {
            adapter.setSelectedPositions(selectedItems);
            // Do NOT call adapter.notifyDataSetChanged() here
        }
    }


    /**
     * Drags start only after the adapter exists, because itemTouchHelper is created alongside it.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Start dragging
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }


    /**
     * Delete path below Android R, reached from the confirmDelete dialog. The ids are collected
     * like the other batch actions and passed to MusicUtils.deleteTracks. The action mode ends and
     * the playlist is requested again.
     */
    private void deleteSelectedFromPlaylist() {
        if (selectedItems != null && selectedItems.size() > 0) {
            if (selectedItems != null && selectedItems.size() > 0) {
                long[] ids = new long[selectedItems.size()];
                int lastIndex = -1;
                for (int position = 0; position < maxIndex + 1; position++) {
                    if (selectedItems.get(position) != null) {
                        ids[++lastIndex] = (long) selectedItems.get(position);
                    }
                }
                MusicUtils.deleteTracks(this, ids);
                if (actionMode != null) {
                    actionMode.finish();
                }
                viewModel.getPlaylistData(playlistName);
            }
        }
    }

    @Override
    public void onListChanged(int fromPosition, List mDataList) {

    }

    @Override
    public void onListUpdated(int pos,List mDataList) {

    }

    /**
     * Counts selected rows; a null map counts as 0.
     */
    public int getSelectedCount() {
        if (selectedItems != null) {
            return selectedItems.size();
        }

        return 0;
    }

    /**
     * Runs when the action mode is destroyed. actionMode is set to null first so later checks
     * treat selection as over. The adapter leaves check mode, the header is restored, and the
     * selection is cleared with a redraw. Clearing the recycled view pool keeps cached holders
     * bound for selection mode from being reused.
     */
    private void resetActionMode() {
        selectedModels.clear();
        actionMode = null;
        adapter.setSelectionMode(false);
        adapter.setCheckEnabled(false);
        adapter.updateHeaderVisibility();
        clearSelection();
        recyclerView.getRecycledViewPool().clear();
    }
    /**
     * Returning false tells the framework the menu was not changed.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Receives the playlist the user picked. Despite its name, trackName holds a playlist name.
     * Choosing the "create playlist" entry saves requestCode in pendingPosition and opens playlist
     * creation; case 4 of onActivityResult later replays this call with the new name.
     */
    @Override
    public void onPlaylistItemClick(String trackName, int requestCode) {
        if (trackName.equalsIgnoreCase(getString(com.ixrovel.themelibrary.R.string.create_playlist))) {
            pendingPosition = requestCode;
            MusicUtils.openCreatePlaylist(this);
            return;
        }
        // Code 1 adds the single song stored by addSong to the chosen playlist.
        if (requestCode == 1) {
            pendingModel.playlistName = trackName;
            if (!TextUtils.isEmpty(trackName)) {
                MusicUtils.addToPlaylist(this,pendingModel);
            } else {
                Toasty.error(this, "Something went wrong").show();
            }
        }

        // Code 20 adds the batch prepared by addSelectedToPlaylist, and this activity is passed in
        // for the completion callback.
        if (requestCode == 20) {

            if (!TextUtils.isEmpty(trackName)) {
                MusicUtils.addSongsToPlaylist(this, trackName, selectedModels, this);

            } else {
                Toasty.error(this, "Something went wrong").show();
            }
        }

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filterTracks(newText);
        return true;
    }

    /**
     * Single song waiting for a playlist choice (code 1) or for the result under request code
     * 20108.
     */
    public MediaPlaylistDbModel pendingModel;
    @Override
    public void onLongPressToggle(boolean isSelected, int position, long rowId) {
        if (maxIndex < position) {
            maxIndex = position;
        }
        if (selectedItems.containsKey(position)) {
            deselectItem(position);
        } else {
            selectItem(position,rowId);
        }
    }

    /**
     * Toggles a row only while the action mode is open.
     */
    @Override
    public void onLongPressPlaylist(long rowId, int position) {
        if (maxIndex < position) {
            maxIndex = position;
        }
        // Outside selection mode a long press here does nothing; onLongPressItem starts the mode.
        if (actionMode != null) {
            if (selectedItems != null) {
                if (selectedItems.containsKey(position)) {
                    deselectItem(position);
                } else {
                    selectItem(position,rowId);
                }
            }
        }
    }

    /**
     * Starts selection mode on the first long press and selects that row. While the mode is
     * already open, the press is ignored and toggling goes through the other callbacks.
     */
    @Override
    public void onLongPressItem(View view, int position, long rowId) {
        if (maxIndex < position) {
            maxIndex = position;
        }
        if (actionMode != null) {
            return;
        }
        actionMode = startSupportActionMode(this);
        adapter.setSelectionMode(true);
        adapter.setCheckEnabled(true);
        selectItem(position, rowId);
    }

    /**
     * Plays the visible list's ids from the tapped position without shuffle, then closes the
     * screen. When no service is bound, both steps wait until the bind completes.
     */
    @Override
    public void onItemClick(final int pos) {
        if (MusicUtils.sService == null) {
            MusicUtils.bindToService(this, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    MusicUtils.sService = ((MediaPlaybackService.MyBinder) service).getService();
                    MusicUtils.playAll(NewPlaylistDetailActivity.this.getApplicationContext(), trackIds, pos, false);
                    finish();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
        } else {

            MusicUtils.playAll(this.getApplicationContext(), trackIds, pos, false);
            FirebaseAnalyticsUtils.logEventWithParam(this,"Music_Playing", "From", "Playlist");
            finish();

        }
    }


    /**
     * Starts trackIds at the given position with the requested shuffle flag. Unlike onItemClick it
     * leaves the screen open and only applies a fade transition.
     */
    @Override
    public void onTrackSelected(final Cursor trackCursor, final int position, final boolean isShuffle) {
        if (MusicUtils.sService == null) {
            MusicUtils.bindToService(this, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    MusicUtils.sService = ((MediaPlaybackService.MyBinder) service).getService();
                    MusicUtils.playAll(getApplicationContext(), trackIds, position, isShuffle);
                    overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
        } else {

            MusicUtils.playAll(this.getApplicationContext(), trackIds, position, isShuffle);
            overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);

        }
    }


    /**
     * Removes a position if present, then updates the title and the rows the same way selectItem
     * does. The adapter must already exist.
     */
    public void deselectItem(int index) {
        if (selectedItems.containsKey(index)) {
            selectedItems.remove(index);
        }
        int count = getSelectedCount();

        String cabTitle = "" + count;
        if(actionMode!=null)
        {
            actionMode.setTitle(cabTitle);
        }

        adapter.setSelectedPositions(selectedItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * After songs move to the private folder, a success toast is shown and the playlist is
     * reloaded, provided the activity is running and a playlist name is known.
     */
    @Override
    public void onFilesMoved(ArrayList movedMediaModelList) {
        if (ThemeUtils.isActivityRunning(this)) {
            Toasty.success(this, getResources().getString(com.ixrovel.themelibrary.R.string.music_msg_private), Toast.LENGTH_SHORT, true).show();
            if (playlistName != null && !TextUtils.isEmpty(playlistName)) {
                viewModel.getPlaylistData(this.playlistName);
            }
        }

    }

    @Override
    public void hideSong(Cursor trackCursor) {

    }

    /**
     * Only records the song; the dialog result under code 1 or request code 20108 acts on it
     * later.
     */
    @Override
    public void addSong(MediaPlaylistDbModel item) {
        this.pendingModel = item;
    }

    /**
     * Despite its name, this starts moving one song to the private folder. The song is wrapped as
     * a one-item MusicModel list in pendingTracks, which the later steps read.
     */
    @Override
    public void removeSong(MediaPlaylistDbModel item) {
        try {
            MusicModel musicModel = new MusicModel(item.songId, item.trackName, item.path, null, null, 0L);
            pendingTracks = new ArrayList<>();
            pendingTracks.add(musicModel);

            // On scoped storage the move needs a folder granted earlier and saved under
            // "HIDER_URI". Without one, the folder bottom sheet is shown and the flow stops; the
            // REQUEST_CODE_FILE_HIDER_PERMISSION result resumes it.
            String allowedFolder = AppThemePrefrences.getStringPrefOrDefault(this, "HIDER_URI", null);
            if (ThemeUtils.useScopedStorage(this)) {
                if (allowedFolder == null) {
                    AllowFolderBottomSheet.Companion.show(this, true, false, null);
                    return;
                }
            }
            confirmMoveToPrivate(this, pendingTracks);

        } catch (Throwable th) {
        }
    }

    @Override
    public void onPositionUpdated(int pos) {

    }

    @Override
    public void onPositionSet(int pos) {

    }

    @Override
    public void onRangeChanged(int min, int max) {

    }

    /**
     * Removes the given entry through the view model's removePlaylistFromDatabase.
     */
    @Override
    public void onSongAdded(MediaPlaylistDbModel info) {
        viewModel.removePlaylistFromDatabase(info);
    }

    @Override
    public void onAddClick() {
        openAddSongs();
    }

    /**
     * Removes the selected ids from this playlist through the view model. The progress dialog
     * shown here is dismissed by the next showTracks call. An empty selection only shows an error
     * toast.
     */
    @Override
    public void onPlaylistChanged() {
        ArrayList<Long> ids = new ArrayList<>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < maxIndex + 1; i++) {
                if (selectedItems.get(i) != null) {
                    ids.add((Long) selectedItems.get(i));
                }
            }
            if (ids.size() > 0) {
                showDialog();
                viewModel.removeMultipleItems(this.playlistName, ids);
            }
            if (actionMode != null) {
                actionMode.finish();
            }
        } else {
            Toasty.error(this, "No songs selected").show();
        }
    }

    /**
     * Any holder update triggers a full redraw.
     */
    @Override
    public void onHolderUpdated(RecyclerView.ViewHolder viewHolder) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }




    /**
     * Request codes matched in onActivityResult; the numeric cases there (4, 16, 20, 129, 1200,
     * 1312, 2001, 20108) share the same request-code space.
     */
    private static final int CREATED_PL_REQ_CODE = 11;
    public static final int RINGTONE_PERMISSION = 543;
    public static final int REQUEST_CODE_FILE_HIDER_PERMISSION = 111111;
    public static final int REQUEST_CODE_ADD_SONGS = 135;
    /**
     * Result code of the system delete prompt; the handler then removes deleteIds from the
     * playlist.
     */
    public static final int DELETE_CODE = 910;

    /**
     * Returning true keeps the action mode open with the multi-select menu.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(com.ixrovel.themelibrary.R.menu.action_music_multiselect, menu);
        return true;
    }


    /**
     * Routes each multi-select menu item to its batch action. It always returns false.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == com.ixrovel.music.R.id.action_delete) {
            // Android R and above use the system delete prompt; older versions show this app's
            // confirmation dialog.
            if (ThemeUtils.isRAndAbove()) {
                deleteSelectedTracks();
            } else {
                confirmDelete(this);
            }

        } else if (itemId == com.ixrovel.music.R.id.action_play) {
            playSelected();
        } else if (itemId == com.ixrovel.themelibrary.R.id.selectall) {
            selectAll();
        } else if (itemId == com.ixrovel.themelibrary.R.id.addtoqueue) {
            queueSelected(3);
        } else if (itemId == com.ixrovel.themelibrary.R.id.action_mode_playnext) {
            queueSelected(2);
        } else if (itemId == com.ixrovel.themelibrary.R.id.addtoplaylist) {
            addSelectedToPlaylist();
        }  else if (itemId == com.ixrovel.themelibrary.R.id.action_share) {
            showDialog();
            // Share gathers file paths in the background, turns them into content Uris, then opens
            // the chooser on the main thread.
            new AsyncTask<Void, Void, ArrayList<Uri>>() {
                ArrayList<Uri> paths;

                @Override
                protected ArrayList<Uri> doInBackground(Void... params) {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        ArrayList<String> paths_ = new ArrayList<>();
                        // Scans positions 0..maxIndex. Rows past the visible list and rows with a
                        // null path are skipped, so the shared count can be lower than the
                        // selection count.
                        for (int i = 0; i <= maxIndex; i++) {
                            if (visibleTracks() != null && i < visibleTracks().size()) {
                                if (selectedItems.containsKey(i)) {
                                    String path = visibleTracks().get(i).path;
                                    if (path != null) {
                                        paths_.add(path);
                                    }
                                }
                            }
                        }
                        // With no selection, paths stays null and no chooser is shown.
                        paths = AppUtils.getUrisFromPaths(NewPlaylistDetailActivity.this, paths_);
                    }
                    return paths;
                }

                @Override
                protected void onPostExecute(ArrayList<Uri> uris) {
                    super.onPostExecute(uris);
                    dismissDialog();
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    // Both paths and uris refer to the list built in doInBackground.
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content Uris.
                    if (paths != null && paths.size() > 0) {
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("audio/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        RemotConfigUtils.applyShareIntentConfig(intent, NewPlaylistDetailActivity.this);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "Dedicating Song using"));
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return false;
    }
    /**
     * Plays the selected songs from the first one, in position order, then ends the action mode.
     */
    private void playSelected() {
        if (selectedItems != null && selectedItems.size() > 0) {
            long[] ids = new long[selectedItems.size()];
            int lastIndex = -1;
            for (int position = 0; position < maxIndex + 1; position++) {
                if (selectedItems.get(position) != null) {
                    ids[++lastIndex] = (long) selectedItems.get(position);
                }
            }
            if (ids.length > 0) {
                MusicUtils.playAll(this, ids, 0);
            }
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }
    /**
     * Selects every visible row. maxIndex is set to the row count, so with 3 rows the keys become
     * 0, 1 and 2 and the scans cover positions 0..3.
     */
    private void selectAll() {

        if (visibleTracks() != null && selectedItems != null) {
            maxIndex = visibleTracks().size();
            for (int i = 0; i < maxIndex; i++) {
                selectedItems.put(i, visibleTracks().get(i).songId);
            }
            String cabTitle = "" + getSelectedCount();
            if(actionMode!=null)
            {
                actionMode.setTitle(cabTitle);
            }
            if (adapter != null) {
                adapter.setSelectedPositions(selectedItems);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Asks before deleting below Android R. The title is built as "<delete> N <files>" from the
     * selection size, and only the positive button acts.
     */
    private void confirmDelete(Activity mActivity) {

        new MaterialDialog.Builder(mActivity)
                .title(getResources().getString(com.ixrovel.themelibrary.R.string.delete) + " " + selectedItems.size() + " " +
                        getResources().getString(com.ixrovel.themelibrary.R.string.files))
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.delete_dialog_warning)
                .positiveText(com.ixrovel.themelibrary.R.string.delete)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteSelectedFromPlaylist();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Confirms locking the pending song. The title count is fixed at 1 because removeSong queues
     * one song.
     */
    private void confirmMoveToPrivate(Activity mActivity, ArrayList<MusicModel> deleteList) {
        if (ThemeUtils.isActivityRunning(mActivity)) {
            new MaterialDialog.Builder(mActivity)
                    .title("Lock  " + 1 + " " + getResources().getString(com.ixrovel.themelibrary.R.string.string_music_library))
                    .theme(Theme.LIGHT)
                    .content("Videos will be moved in private folder. Only you can watch them.")
                    .positiveText("Lock ")
                    .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (deleteList != null && !deleteList.isEmpty()) {

                                // Scoped storage first asks for write access to the first song's
                                // id; other versions move the file right away.
                                if (ThemeUtils.useScopedStorage(NewPlaylistDetailActivity.this)) {
                                    long[] audioIDs = new long[1];
                                    audioIDs[0] = deleteList.get(0).getId();
                                    MusicUtils.requestWriteAccess(NewPlaylistDetailActivity.this, audioIDs);

                                } else {
                                    moveToPrivateFolder();
                                }

                             }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Lets the adapter end selection mode; onDestroyActionMode then performs the reset.
     */
    @Override
    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }


    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Once permission is granted, the playlist is loaded.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        viewModel.getPlaylistData(playlistName);
    }

    /**
     * A permanent denial can only be reversed in system settings, so the settings dialog is
     * offered.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this).build().show();
    }


    /**
     * The theme must be set before super.onCreate and setContentView so the layout inflates with
     * it. The loading dialog opens here and stays until the first list is rendered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            if (!ThemeUtils.isDarkTheme(this)) {
                setTheme(com.ixrovel.themelibrary.R.style.AppTheme0);
            } else {
                setTheme(com.ixrovel.themelibrary.R.style.DarkModeWithGradient);
            }
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.R.layout.common_detail_screen);
        showDialog();
        recyclerView = findViewById(com.ixrovel.music.R.id.tracklistView2);
        containerView = findViewById(com.ixrovel.music.R.id.zrp_container);
        noDataView = findViewById(com.ixrovel.music.R.id.zrp_no_data);
        noDataTextView = findViewById(com.ixrovel.music.R.id.zrp_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adView = (NativeAdView) findViewById(com.ixrovel.themelibrary.R.id.ad_view);
        adMediaView = (MediaView) findViewById(com.ixrovel.themelibrary.R.id.native_ad_media);

        // Set other ad assets.
        adTitleView = (TextView) findViewById(com.ixrovel.themelibrary.R.id.native_ad_title);
        adBodyView = (TextView) findViewById(com.ixrovel.themelibrary.R.id.native_ad_body);
        adCallToActionView = (Button) findViewById(com.ixrovel.themelibrary.R.id.native_ad_call_to_action);
        // The icon view is looked up inside the ad view, while the other ad assets are looked up
        // from the activity layout.
        adIconView = adView.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon);
        adView.setHeadlineView(adTitleView);
        adView.setCallToActionView(adCallToActionView);
        adView.setBodyView(adBodyView);
        adView.setAdvertiserView(adAdvertiserView);
        adView.setIconView(adIconView);
        AdChoicesView adsIcon = adView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_choices);
        if (adsIcon != null) {
            adView.setAdChoicesView(adsIcon);
        }
        // The ad stays hidden until bindNativeAd receives a loaded ad.
        adView.setVisibility(View.GONE);

        toolbar = (Toolbar) findViewById(com.ixrovel.music.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            playlistName = extras.getString("playListName");
            playlistThumbnail = extras.getString("playlist_thumbnail");

        }
        viewModel = ViewModelProviders.of(this).get(PlaylistViewModel.class);

        // The first load is requested only when the launching intent supplied a playlist name.
        if(playlistName!=null)
        {
            viewModel.getPlaylistData(playlistName);
            toolbar.setTitle(playlistName);
        }
        // Every playlist emission goes through showTracks, and every id emission refreshes
        // trackIds.
        viewModel.getPlaylists().observe(this, trackShows -> showTracks((ArrayList<MediaPlaylistDbModel>) trackShows));
        viewModel.getPlaylistIds().observe(this, this::updateTrackIds);
        containerView.setOnClickListener(this::onAddClick);
        try {
            ((ImageView) findViewById(com.ixrovel.music.R.id.zrp_image))
                    .setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp);
        } catch (Exception e) {}

        // The banner unit id is fetched off the main thread; native ad loading waits for it,
        // polling every 3 seconds.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(NewPlaylistDetailActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAdsWhenReady(3);
            }

        }.executeForActivityLifeCycle(this);

        // Premium users skip the entry interstitial.
        if (!ThemeUtils.isPremiumUser(this) ) {
            showLoadedEntryInterstitial(null, this, "", false);
        }

    }
    /**
     * Waits until mBannerAdmobUnitId is set, checking again every delay seconds on the main looper
     * (3 → 3000 ms). Then it sets the adapter's add-more position and loads the native ad, which
     * is kept in nativeAd, stored in the shared singleton and bound to the view.
     */
    private void loadAdsWhenReady( int delay) {

        if (mBannerAdmobUnitId == null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                loadAdsWhenReady( delay);
            }, delay * 1000);
            return;
        }
        if(adapter!=null)
        {
            adapter.setAddMorePosition();
        }
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                 String adId= RemotConfigUtils.getInSessionNativeAdId(NewPlaylistDetailActivity.this);
                new NativeAdLoadUtils().loadNativeAd(adId,new NativeAdLoaderCallback() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd=ad;
                        NativeAdSingleton.replaceNativeAd(ad);
                        bindNativeAd(ad);

                    }
                });
            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(this);


    }


    /**
     * Wires the search box to this activity's query listener and styles its text white at 15sp.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.ixrovel.music.R.menu.menu_search_newplaylist, menu);
        SearchView search = (SearchView) menu.findItem(com.ixrovel.music.R.id.action_search).getActionView();
        MusicModuleUtills.setSearchHint(search, getResources().getString(com.ixrovel.themelibrary.R.string.search));
        search.setOnQueryTextListener(this);
        TextView searchText = search.findViewById(com.google.android.material.R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(android.R.color.white));
        searchText.setHintTextColor(getResources().getColor(android.R.color.white));
        searchText.setTextSize(15f);
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        search.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                return false;
            }
        });

        return true;
    }

    /**
     * Before destruction, the adapter's current rows are written back through the playlist DAO's
     * updateAll on the IO dispatcher.
     */
    @Override
    public void onDestroy() {
        UtilsKt.runOnIODispatcher(this::clearCachedTracks);
        super.onDestroy();
    }

    /**
     * Returns null as the Unit result required by the Kotlin function type passed to
     * runOnIODispatcher.
     */
    private Unit clearCachedTracks() {
        if (adapter != null && adapter.tracks != null) {
            MediaStorePlaylistDatabase.getInstance(getApplicationContext()).mediaStoreDao().updateAll(adapter.tracks);
        }
        return null;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        resetActionMode();
    }

    /**
     * Stores the song id when the item at position 2 is picked; the RINGTONE_PERMISSION result
     * uses it as the ringtone.
     */
    @Override
    public void onMenuItemClickListener(long id,int position) {
        if (position == 2) {
            pendingId = id;
        }

    }


    public long pendingId = 0L;


    /**
     * Moves pendingTracks into the private folder when a folder lock exists, using the
     * scoped-storage task variant when it applies. Without a lock, the private video screen opens
     * with the songs, a "Music" type and the storage path for the current storage mode.
     */
    public void moveToPrivateFolder() {
            if (ThemeUtils.hasPrivateFolderLock(this)) {

                if (ThemeUtils.useScopedStorage(this)) {
                    new MoveMusicAsyncTaskForR(this, this, pendingTracks, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }else
                {
                    new MoveMusicAsyntask(this, this, pendingTracks, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            } else {
                try {
                    Intent i = new Intent(this, PrivateVideoActivity.class);
                    i.putExtra("DATA_LIST", pendingTracks);
                    i.putExtra("HIDE_TYPE", "Music");
                    if (ThemeUtils.useScopedStorage(this)) {
                        File f = StorageUtils.getPrivateVideoStorageDirR();
                        i.putExtra("Path", f.getPath());
                    } else {
                        File f = StorageUtils.getPrivateVideoStorageDir(this);
                        i.putExtra("Path", f.getPath());
                    }

                    i.putExtra("Title", this.getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));
                    startActivityForResult(i, 2001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation uses the same transition as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Shuffle plays every song from MusicUtils.getAllSongs, not only this playlist, and then
        // closes the screen.
        if (item.getItemId() == com.ixrovel.music.R.id.action_shuffle) {
            MusicUtils.shuffleAll(this,MusicUtils.getAllSongs(null),0);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Dispatches results by request code; most branches either reload the playlist or resume a
     * flow that was started earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        switch (requestCode) {

            // A name returned by playlist creation completes the add started in
            // onPlaylistItemClick. pendingPosition -1 means no add was waiting.
            case 4:
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    String resultText = resultData.getStringExtra("mp3_playListName");
                    if (!TextUtils.isEmpty(resultText)) {
                        if (pendingPosition != -1) {
                            onPlaylistItemClick(resultText, pendingPosition);
                        }
                    }
                }
                break;
            // Sets the ringtone only if the user actually granted write-settings access.
            case RINGTONE_PERMISSION: {
                if (requestCode == RINGTONE_PERMISSION) {
                    if (Settings.System.canWrite(getApplicationContext())) {
                        MusicUtils.setRingtone(this,pendingId);
                    }
                }
                break;
            }
            case CREATED_PL_REQ_CODE:
                // A cancelled result closes this screen.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
            // The returned Uri's last segment is parsed as an integer id for
            // MusicUtils.addToPlaylist, so ".../42" gives 42.
            case 16:
                if (resultCode == RESULT_OK) {
                    Uri uri = resultData.getData();
                    if (uri != null) {
                        MusicUtils.addToPlaylist(this, MusicUtils.getAllSongs(null), Integer.parseInt(uri.getLastPathSegment()));
                    }
                }
                break;

            // Shows the lock confirmation again for the same pendingTracks.
            case 129:
                confirmMoveToPrivate(this, pendingTracks);
                break;
            // Saves adapterType 4, passes RESULT_OK to the caller and closes.
            case 1200:
                if (resultCode == Activity.RESULT_OK) {

                    AppThemePrefrences.putInt(this, "adapterType", 4);
                    setResult(Activity.RESULT_OK);
                    finish();

                }
                break;
            case REQUEST_CODE_ADD_SONGS:
                if (resultCode == Activity.RESULT_OK) {
                    if (playlistName != null && !TextUtils.isEmpty(playlistName)) {
                        viewModel.getPlaylistData(this.playlistName);
                     }
                }
                break;
            // The user confirmed the system delete prompt, so the same deleteIds are also removed
            // from this playlist.
            case DELETE_CODE:
                if (resultCode == Activity.RESULT_OK && deleteIds!=null && playlistName!=null) {
                    showDialog();
                    viewModel.removeMultipleItems(this.playlistName, deleteIds);
                }
                break;
            // Removes pendingModel when the result is OK, then continues into 1312 so the playlist
            // reloads in both cases.
            case 20108:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.removePlaylistFromDatabase(pendingModel);
                }
                // falls through to reload the playlist
            case 1312:
                viewModel.getPlaylistData(playlistName);
                break;

            // Keeps the picked folder only when it is valid on Android R or above. takeFlags keeps
            // just the read and write grant bits returned, persists them, saves the tree Uri under
            // "HIDER_URI" and resumes the lock confirmation. Any other outcome shows the
            // wrong-folder message.
            case REQUEST_CODE_FILE_HIDER_PERMISSION:
                if (resultCode == RESULT_OK && resultData != null && resultData.getData() != null
                        && ThemeUtils.isRAndAbove() && ThemeUtils.isValidFolderUri(resultData.getData(), this)) {

                    Uri treeUri = resultData.getData();
                    int takeFlags = resultData.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    if (treeUri != null) {
                        if (ThemeUtils.isActivityRunning(this)) {
                            getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                            AppThemePrefrences.putString(this, "HIDER_URI", treeUri.toString());
                        }
                    }
                    confirmMoveToPrivate(this, pendingTracks);
                } else {
                    ThemeUtils.showWrongFolderMessage(this, true);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, resultData);

    }


    /**
     * Opens song picking for this playlist; a RESULT_OK return reloads it.
     */
    private void openAddSongs() {
        Intent i = new Intent(this, AddSongPlaylistActivity.class);
        i.putExtra("playlistName",playlistName);
        startActivityForResult(i, REQUEST_CODE_ADD_SONGS);
    }



    /**
     * Ids sent to the system delete prompt, kept until DELETE_CODE returns.
     */
    public long[] deleteIds;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Request code saved for the add that waits on a new playlist; -1 means none is waiting.
     */
    public int pendingPosition = -1;

    /**
     * Tints the toolbar and status bar with the extracted title color.
     */
    @Override
    public void onReadyColors(int titleColor, int subtitleColor, ImageView imageView) {
        toolbar.setBackgroundColor(titleColor);
        getWindow().setStatusBarColor(titleColor);
    }

    /**
     * Finishes after any shared element transition, then applies the scale and push-down exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
        overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
     }
    /**
     * When run, it finishes the activity with a fade transition.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            finish();
            overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);

        }
    };

}
