/*
 * Shows a header row, a create-playlist button with a small native ad, followed by one row per
 * stored playlist, so adapter position p maps to playlists index p-1. The first entry of playlists
 * is handled as the favourites list: it loads through fetchFavoriteVideos, gets a heart icon until
 * a cover is shown, and cannot be renamed or deleted. Tapping a row reports it to the listener.
 * The three-dot sheet either starts background playback or opens dialogs that rename, delete,
 * create or copy playlists. Database writes mostly run through CoroutineThread. Video lists arrive
 * through LiveData observers on the activity, and the shared playInBackgroundPending flag lets
 * only one emission start playback per menu tap.
 */
package com.ixrovel.music.videoplaylist;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.common_player.backgroundservice.CommonBackgroundPlayConstantKt;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.exoplayer.ExoPlayerDataViewModel;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.services.ItemType;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdType;
import com.ixrovel.themelibrary.ad.NativeAdUtilsKt;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

/**
 * Also acts as the click listener for the add-to-playlist sheet's adapter, so a pick in that sheet
 * comes back through onPlaylistClick.
 */
public class PlaylistActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlaylistBottomSheetAdapter.PlaylistClickListener {

    /**
     * Receives row selections and the onPlaylistsUpdated notice after a create, copy, rename or
     * delete, so the host can reload and call updatePlaylists.
     */
    public PlaylistActivityClickListener clickListener;

    private Activity activity;

    /**
     * Data rows in display order, with index 0 treated as favourites everywhere in this adapter.
     * Row positions are one higher because of the header.
     */
    private List<PlaylistDbModel> playlists;

    /**
     * Holds the create dialog most recently shown; onPostExecute of the save task dismisses
     * whichever dialog this field holds then.
     */
    private BottomSheetDialog createPlaylistDialog=null;
    /**
     * Rows of the add-to-playlist sheet: [0] is the create row, [1] is "My favourite", and the
     * stored playlists follow from [2]. The copy methods read the target playlist name from this
     * list by the position the sheet reported.
     */
    private List<PlaylistDbModel> sheetPlaylists =new ArrayList<>();
    /**
     * Cover path chosen for the playlist being created, filled by setSelectedImage. It is used by
     * the next save and then reset to null.
     */
    private String selectedImagePath;
    private RequestOptions requestOptions;
    private View createPlaylistView;
    /**
     * Folder counts aligned index for index with playlists, replaced wholesale by setFolderCounts.
     */
    private List<Integer> folderCounts=new ArrayList<>();
    /**
     * Views of the open create dialog, kept so setSelectedImage can swap the upload prompt for the
     * chosen image.
     */
    private RoundCornerImageView playlistDrawableView;
    private LinearLayout uploadPhotoLayout;
    private String renamedPlaylistName;
    /**
     * View type ids returned by getItemViewType: 0 for the header, 1 for playlist rows.
     */
    int headerViewType = 0;
    int itemViewType = 1;
    private BottomSheetDialog fileOptionsBottomSheet = null;
    /**
     * When false, the first playlist row shows the red heart resource instead of loading an image.
     */
    private boolean favoriteCoverShown = false;
    private VideoPlaylistViewModal playlistViewModel;
    private ExoPlayerDataViewModel exoPlayerViewModel;
    private int selectedPosition = -1;
    /**
     * Set true by each playback menu action before its list is requested. The callback that
     * consumes it clears it, so later emissions of the same still-observed LiveData are ignored.
     */
    private boolean playInBackgroundPending = false;

    public interface PlaylistActivityClickListener{
        void onPlaylistSelected(String playlistName, int position,String playlistImage);
        void onPlaylistsUpdated();

    }

    /**
     * The activity must be a FragmentActivity, because it is cast to one here and in every observe
     * call. Both ViewModels are scoped to that activity, so the player queue is shared with
     * anything else using the same activity.
     */
    public PlaylistActivityAdapter(Activity activity, List<PlaylistDbModel> playlists, PlaylistActivityClickListener mediaItemClickListener,boolean favoriteCoverShown) {
        this.clickListener = mediaItemClickListener;
        this.activity = activity;
        this.playlists = playlists;
        this.exoPlayerViewModel= ViewModelProviders.of((FragmentActivity) activity).get(ExoPlayerDataViewModel.class);
        this.playlistViewModel = ViewModelProviders.of((FragmentActivity) activity).get(VideoPlaylistViewModal.class);
        // The placeholder shows while a thumbnail loads, and also shows for a null path.
        this.requestOptions = new RequestOptions()
                .placeholder(com.ixrovel.music.R.drawable.place_holder_sq);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // Only position 0 returns headerViewType, so exactly one header is inflated; every other
        // position gets a playlist row.
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_playlist_item_view, parent, false);

            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_bottom_sheet_item, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Not static, because bindAd needs the adapter's activity.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView createNewView;
        FrameLayout adContainer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            createNewView = itemView.findViewById(R.id.create_new);
            adContainer = itemView.findViewById(R.id.native_ad_container_playlist);
        }

        /**
         * Skipped when the layout has no ad container or the user is ad-free. Otherwise it asks
         * for a small native ad on each bind of the header.
         */
        public void bindAd() {
            if (adContainer == null) return;
            if (activity instanceof FragmentActivity && !ThemeUtils.isAdFreeUser(activity)) {
                NativeAdUtilsKt.showNativeAdInContainer(
                        (FragmentActivity) activity,
                        adContainer,
                        null,
                        NativeAdType.NATIVE_AD_SMALL
                );
            }
        }
    }

    /**
     * Views of a playlist row, looked up once per inflated row and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView playlistImage;
        TextView playlistName;
        TextView playlistCount;
        ImageView moreOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            playlistImage = itemView.findViewById(R.id.playlist_image);
            playlistName = itemView.findViewById(R.id.playlist_name);
            playlistCount=itemView.findViewById(R.id.playlist_count);
            moreOptions = itemView.findViewById(R.id.three_dot);
        }
    }

    /**
     * The header always takes position 0, and everything after it is a playlist row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Converts the adapter position into a playlists index; it is -1 for the header, which
        // does not use it.
        final int index = position-1;

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bindAd();
            headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThemeUtils.isActivityRunning(activity)) {
                        showCreatePlaylistDialog(0, true);
                    }
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.playlistName.setText(playlists.get(index).playlistName);
            String playlistImagePath = playlists.get(index).playlistImage;
            // An unset or empty custom cover falls back to the playlist's thumbnailPath.
            if (playlistImagePath == null || playlistImagePath.equals("")) {
                playlistImagePath = playlists.get(index).thumbnailPath;
            }

            // folderCounts has to line up with playlists index for index. A row past its end shows
            // no count, as do all rows until setFolderCounts is called.
            if (folderCounts.size() > index) {
                viewHolder.playlistCount.setText(folderCounts.get(index) + " " + activity.getString(com.ixrovel.themelibrary.R.string.string_video_folders));
            }


            // setPadding takes pixels, so the heart icon gets a fixed inset that does not scale
            // with density.
            if (index == 0 && !favoriteCoverShown) {
                viewHolder.playlistImage.setPadding(12, 14, 12, 14);
                viewHolder.playlistImage.setImageResource(R.drawable.fav_icon_red);
            } else {
                // Padding is reset because a recycled holder may still carry the heart row's
                // inset.
                viewHolder.playlistImage.setPadding(0, 0, 0, 0);
                Glide.with(activity).load(playlistImagePath).apply(requestOptions).into(viewHolder.playlistImage);
            }

            // Listeners are reattached on every bind so they capture the current index. A stale
            // index would open the wrong playlist after the data changes.
            viewHolder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPlaylistOptionsSheet(index);
                }
            });

            holder.itemView.setOnClickListener(view -> {
                onPlaylistItemClicked(index, view);
            });
        }
    }

    /**
     * Builds a new sheet on every call and replaces the fileOptionsBottomSheet reference. Nothing
     * opens unless the activity is still running.
     */
    private void showPlaylistOptionsSheet(int index) {
        if (ThemeUtils.isActivityRunning(activity)) {
            View sheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.video_playlist_bottom_sheet_layout, null);
            fileOptionsBottomSheet = BottomSheetUtility.createBottomSheetDialog(activity);
            fileOptionsBottomSheet.setContentView(sheetView);
            fileOptionsBottomSheet.show();
            fileOptionsBottomSheet.setCanceledOnTouchOutside(true);

            LinearLayout backgroundPlay = fileOptionsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.background_play);
            LinearLayout action_delete = fileOptionsBottomSheet.findViewById(R.id.action_delete);
            LinearLayout playNext = fileOptionsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.play_next);
            LinearLayout addToPlaylist = fileOptionsBottomSheet.findViewById(R.id.add_to_playlist);
            LinearLayout addToQueue = fileOptionsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.add_to_queue);
            LinearLayout action_rename = fileOptionsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_rename);
            TextView song_name = fileOptionsBottomSheet.findViewById(R.id.song_name);
            LinearLayout action_share = fileOptionsBottomSheet.findViewById(R.id.action_share);
            LinearLayout action_remove = fileOptionsBottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_remove);
            LinearLayout action_detail = fileOptionsBottomSheet.findViewById(R.id.action_detail);
            // Remove, share and details are hidden for every playlist. For favourites (index 0),
            // rename and delete are also hidden.
            action_remove.setVisibility(View.GONE);
            action_share.setVisibility(View.GONE);
            action_detail.setVisibility(View.GONE);
            if (index == 0) {
                action_rename.setVisibility(View.GONE);
                action_delete.setVisibility(View.GONE);
            }
            song_name.setText(playlists.get(index).playlistName);
            // There are three playback choices, and each one sets the pending flag before
            // requesting data. Background play replaces the queue, play next inserts after the
            // current item, and add to queue appends to the end.
            backgroundPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playInBackgroundPending = true;
                    playInBackgroundFromMenu(index);
                    dismissOptionsSheet();
                }
            });

            action_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDeletePlaylist(index);
                    dismissOptionsSheet();
                }
            });

            addToPlaylist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddToPlaylistSheet(index);
                    dismissOptionsSheet();
                }
            });

            playNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playInBackgroundPending = true;
                    queueCurrentWithPlaylistInBackground(index);
                    dismissOptionsSheet();
                }
            });

            action_rename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRenameDialog(index);
                    dismissOptionsSheet();
                }
            });

            addToQueue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playInBackgroundPending = true;
                    playPlaylistInBackground(index);
                    dismissOptionsSheet();
                }
            });
        }
    }

    /**
     * Dismisses the options sheet only when it exists and is still showing, so calling it twice is
     * harmless.
     */
    private void dismissOptionsSheet() {
        if (fileOptionsBottomSheet != null && fileOptionsBottomSheet.isShowing()) {
            fileOptionsBottomSheet.dismiss();
        }
    }
    private void pickImage() { // the picked image is returned to the activity with request code 250
        // If no picker can handle the intent, the exception is printed and nothing else happens.
        try {
            Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
            pickImageIntent.setType("image/*");
            activity.startActivityForResult(pickImageIntent, 250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The add-to-playlist sheet currently open, dismissed by onPlaylistClick before it acts on the
     * pick.
     */
    private BottomSheetDialog addToPlaylistDialog = null;

    /**
     * currentPlaylistPos is the source index into playlists. onPlaylistClick reads
     * playlists.get(currentPlayPosition), so the value the sheet reports back must be this same
     * index.
     */
    private void showAddToPlaylistSheet(int currentPlaylistPos) {
        // The two fixed rows are shown right away, before the first stored-playlist emission
        // arrives.
        sheetPlaylists.clear();
        PlaylistDbModel createPlaylistItem = new PlaylistDbModel();
        PlaylistDbModel favouriteItem = new PlaylistDbModel();
        createPlaylistItem.setPlaylistName("Create Playlist");
        favouriteItem.setPlaylistName("My favourite");
        sheetPlaylists.add(createPlaylistItem);
        sheetPlaylists.add(favouriteItem);

        PlaylistBottomSheetAdapter playlistAddAdapter = new PlaylistBottomSheetAdapter(activity, sheetPlaylists, this, currentPlaylistPos);
        // Each call registers observers on the activity that are removed when the sheet is
        // dismissed. refreshSheetPlaylists keeps the two fixed rows at the front on each update.
        Runnable removePlaylistsObserver = Utils.observeRemovable(playlistViewModel.fetchPlaylists(), (FragmentActivity) activity, storedPlaylists -> refreshSheetPlaylists(createPlaylistItem, favouriteItem, playlistAddAdapter, storedPlaylists));
        Runnable removeCountsObserver = Utils.observeRemovable(playlistViewModel.getVideoCountLiveData(), (FragmentActivity) activity, counts -> {
            // An empty or null count list is ignored, so the sheet keeps the counts it already
            // has.
            if (counts != null && counts.size() > 0) {
                playlistAddAdapter.setCounts(counts);
            }
        });
        View sheetView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.add_playlist_bootom_sheet, null);
        addToPlaylistDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        // The dismiss listener removes both observers, whether the sheet closes by a pick, a back
        // press or an outside tap.
        addToPlaylistDialog.setOnDismissListener(d -> {
            removePlaylistsObserver.run();
            removeCountsObserver.run();
        });
        addToPlaylistDialog.setContentView(sheetView);
        addToPlaylistDialog.show();
        addToPlaylistDialog.setCanceledOnTouchOutside(true);

        TextView song_name = addToPlaylistDialog.findViewById(R.id.song_name);
        RecyclerView playlist_recyclerview = addToPlaylistDialog.findViewById(R.id.playlist_recyclerview);
        song_name.setText(activity.getString(com.ixrovel.themelibrary.R.string.add_to_playlist));
        playlist_recyclerview.setHasFixedSize(true);
        playlist_recyclerview.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        playlist_recyclerview.setAdapter(playlistAddAdapter);
    }

    /**
     * playlistPosition indexes sheetPlaylists: 0 opens the create dialog, 1 marks the source
     * videos as favourites, and 2 or more copies them into that stored playlist. For example, with
     * the source at playlists[3] named "Road", picking sheet row 2 copies Road's videos into
     * sheetPlaylists[2].
     */
    @Override
    public void onPlaylistClick(int playlistPosition, int currentPlayPosition) {
        // The sheet closes first, so the create dialog or toast appears alone.
        dismissAddSheet();
        String playlistName = playlists.get(currentPlayPosition).playlistName;
        VideoPlayllistDaoInterface videoPlayllistDao = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
        if (playlistPosition == 0) { //for creating new playlist
            if (ThemeUtils.isActivityRunning(activity)) {
                showCreatePlaylistDialog(currentPlayPosition, false);
            }
        } else if (playlistPosition == 1) { //adding to favourite
            playlistViewModel.fetchPlaylistVideoList(playlistName).observe((FragmentActivity) activity, videoFileInfos -> markVideosAsFavorite(videoPlayllistDao, videoFileInfos));
            // The toast and onPlaylistsUpdated run right away, before the background inserts have
            // finished.
            Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_added_successfully), Toast.LENGTH_SHORT).show();
            clickListener.onPlaylistsUpdated();
        } else {
            // A source named "My favourite" reads the favourites query instead of a named-playlist
            // query.
            if (playlistName != null && playlistName.equals("My favourite")) {
                playlistViewModel.fetchFavoriteVideos().observe((FragmentActivity) activity, videoFileInfos -> addVideosFromFavoritesToPlaylist(videoPlayllistDao, playlistPosition, videoFileInfos));
            } else {
                playlistViewModel.fetchPlaylistVideoList(playlistName).observe((FragmentActivity) activity, videoFileInfos -> addVideosFromPlaylistToPlaylist(videoPlayllistDao, playlistPosition, videoFileInfos));
            }
            Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_added_successfully), Toast.LENGTH_SHORT).show();
            clickListener.onPlaylistsUpdated();
        }
    }

    /**
     * For each video, an existing row with the same file_path gets its favourite flag and
     * timestamp updated. Otherwise a new row is inserted with an empty playlist name and the
     * favourite flag set. The loop runs in doInBackground, away from the main thread.
     */
    private void markVideosAsFavorite(VideoPlayllistDaoInterface videoPlayllistDao, List<VideoFileInfo> videoFileInfos) {
        if (videoFileInfos == null) {
            return;
        }
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                for (int i = 0; i < videoFileInfos.size(); i++) {
                    if (videoPlayllistDao.playlistExists(videoFileInfos.get(i).file_path)) {

                        videoPlayllistDao.updateIsFav(videoFileInfos.get(i).file_path, true, System.currentTimeMillis());
                    } else {
                        videoPlayllistDao.insertPlaylists(new PlaylistDbModel(videoFileInfos.get(i), true, System.currentTimeMillis(), System.currentTimeMillis(), "", null));
                    }
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }

    /**
     * Inserts only the favourites not already in the target. Because of that check, a repeated
     * LiveData emission does not add duplicate rows. Each new row uses the video's own file_path
     * as its image path.
     */
    private void addVideosFromFavoritesToPlaylist(VideoPlayllistDaoInterface videoPlayllistDao, int playlistPosition, List<VideoFileInfo> videoFileInfos) {
        if (videoFileInfos == null)
            return;
        new CoroutineThread() {
            @Override
            public void doInBackground() {

                for (int i = 0; i < videoFileInfos.size(); i++) {
                    if (!videoPlayllistDao.isVideoInPlaylist(videoFileInfos.get(i).file_path, sheetPlaylists.get(playlistPosition).playlistName)) {
                        videoPlayllistDao.insertPlaylists(new PlaylistDbModel(videoFileInfos.get(i), false, System.currentTimeMillis(), System.currentTimeMillis(), sheetPlaylists.get(playlistPosition).playlistName, videoFileInfos.get(i).file_path));
                    }
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }

    /**
     * Same copy as from favourites, but the source is a named playlist; the target name is read
     * from sheetPlaylists inside the background loop.
     */
    private void addVideosFromPlaylistToPlaylist(VideoPlayllistDaoInterface videoPlayllistDao, int playlistPosition, List<VideoFileInfo> videoFileInfos) {
        if (videoFileInfos == null)
            return;
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                for (int i = 0; i < videoFileInfos.size(); i++) {
                    if (!videoPlayllistDao.isVideoInPlaylist(videoFileInfos.get(i).file_path, sheetPlaylists.get(playlistPosition).playlistName)) {
                        videoPlayllistDao.insertPlaylists(new PlaylistDbModel(videoFileInfos.get(i), false, System.currentTimeMillis(), System.currentTimeMillis(), sheetPlaylists.get(playlistPosition).playlistName, videoFileInfos.get(i).file_path));
                    }
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }

    private void dismissAddSheet() {
        if (addToPlaylistDialog != null && addToPlaylistDialog.isShowing()) {
            addToPlaylistDialog.dismiss();
        }
    }

    /**
     * Index 0 loads favourites, and any other index loads by playlist name. The result goes to
     * playVideosInBackground, which replaces the whole queue.
     */
    private void playInBackgroundFromMenu(int index) {
        if (index == 0) {
            playlistViewModel.fetchFavoriteVideos().observe((FragmentActivity) activity, videoFileInfos -> onFavoritesLoadedForBackground(videoFileInfos));
        } else {
            playlistViewModel.fetchPlaylistVideoList(playlists.get(index).playlistName).observe((FragmentActivity) activity, videoFileInfos -> onPlaylistLoadedForBackground(videoFileInfos));
        }
    }

    private void onFavoritesLoadedForBackground(List<VideoFileInfo> videoFileInfos) {
        playVideosInBackground(videoFileInfos);
    }

    private void onPlaylistLoadedForBackground(List<VideoFileInfo> videoFileInfos) {
        playVideosInBackground(videoFileInfos);
    }

    /**
     * The pending flag is cleared on the first non-null list, even an empty one. An empty list
     * then shows the empty-playlist toast instead of starting the service. Playback starts at item
     * 0 with position 0.
     */
    private void playVideosInBackground(List<VideoFileInfo> videoList) {
        if (videoList != null && playInBackgroundPending) {
            playInBackgroundPending = false;
            ExoPlayerDataHolder.setVideoList(videoList);
            exoPlayerViewModel.setVideos(videoList);
            if (exoPlayerViewModel.getVideos() != null && exoPlayerViewModel.getVideos().size() > 0) {
                Intent i = new Intent(activity, CommonBackgroundPlayService.class);
                i.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
                i.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
                i.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), 0);
                i.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), 0);
                ThemeUtils.startBackgroundService(i, activity);
                Toasty.success(activity, com.ixrovel.themelibrary.R.string.playing_in_background).show();
            } else {
                Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.empty_playlist)).show();
            }
        }
    }

    /**
     * The service's saved position and item index are captured at tap time. They are reused when
     * the list arrives, so playback resumes where it was after the videos are appended.
     */
    private void playPlaylistInBackground(int index) {
        CommonBackgroundPlayService.Companion companion = CommonBackgroundPlayService.Companion;
        long lastPositionMs = companion.getLastPositionMs();
        int playlistIndex = companion.getPlaylistIndex();
        // Requires an existing queue, which may be empty; startPlaybackInBackground copies it
        // before appending.
        if (exoPlayerViewModel.getVideos() != null) {
            if (index == 0) {
                playlistViewModel.fetchFavoriteVideos().observe((FragmentActivity) activity, favourites -> startFavoritesInBackground(lastPositionMs, playlistIndex, favourites));
            } else {
                playlistViewModel.fetchPlaylistVideoList(playlists.get(index).playlistName).observe((FragmentActivity) activity, videoFileInfoList -> startPlaylistInBackground(lastPositionMs, playlistIndex, videoFileInfoList));
            }
        }
    }

    /**
     * Needs a non-empty queue because the new videos are placed relative to the current item. The
     * queue reference is taken now, before the playlist loads.
     */
    private void queueCurrentWithPlaylistInBackground(int index) {
        CommonBackgroundPlayService.Companion companion = CommonBackgroundPlayService.Companion;
        long lastPositionMs = companion.getLastPositionMs();
        int playlistIndex = companion.getPlaylistIndex();
        if (exoPlayerViewModel.getVideos() != null && exoPlayerViewModel.getVideos().size() > 0) {
            List<VideoFileInfo> queue = exoPlayerViewModel.getVideos();
            if (index == 0) {
                playlistViewModel.fetchFavoriteVideos().observe((FragmentActivity) activity, favourites -> insertFavoritesIntoQueue(lastPositionMs, playlistIndex, queue, favourites));
            } else {
                playlistViewModel.fetchPlaylistVideoList(playlists.get(index).playlistName).observe((FragmentActivity) activity, videoFileInfoList -> insertPlaylistIntoQueue(lastPositionMs, playlistIndex, queue, videoFileInfoList));
            }
        }
    }

    private void startFavoritesInBackground(long timestamp, int index, List<VideoFileInfo> favourites) {
        startPlaybackInBackground(timestamp, index, favourites);
    }

    private void startPlaylistInBackground(long timestamp, int index, List<VideoFileInfo> playlistVideos) {
        startPlaybackInBackground(timestamp, index, playlistVideos);
    }

    /**
     * Appends the loaded videos to a copy of the current queue and restarts the service at the
     * same item and position. For example, with [A,B,C] playing index 1 and [X,Y] loaded, the
     * queue becomes [A,B,C,X,Y] and playback stays on B. An empty emission leaves the pending flag
     * set.
     */
    private void startPlaybackInBackground(long timestamp, int index, List<VideoFileInfo> newList) {
        List<VideoFileInfo> modifieList = new ArrayList<>(exoPlayerViewModel.getVideos());
        if (newList != null && newList.size() > 0 && playInBackgroundPending) {
            playInBackgroundPending = false;
            modifieList.addAll(newList);
            ExoPlayerDataHolder.setVideoList(modifieList);
            exoPlayerViewModel.setVideos(modifieList);
            Intent i = new Intent(activity, CommonBackgroundPlayService.class);
            i.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
            i.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
            i.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), index);
            i.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), timestamp);
            ThemeUtils.startBackgroundService(i, activity);
        }
    }

    private void insertFavoritesIntoQueue(long timestamp, int index, List<VideoFileInfo> queue, List<VideoFileInfo> favourites) {
        insertIntoQueue(timestamp, index, queue, favourites);
    }

    private void insertPlaylistIntoQueue(long timestamp, int index, List<VideoFileInfo> queue, List<VideoFileInfo> playlistVideos) {
        insertIntoQueue(timestamp, index, queue, playlistVideos);
    }

    /**
     * Builds a new list one longer than the queue in slots. Slots up to index copy the queue as
     * is, slot index+1 takes all new items, and later slots take queue[i-1]. Trace: queue [A,B,C],
     * index 1, new [X,Y] gives A, B, then X,Y, then C, which is [A,B,X,Y,C]. With index -1, slot 0
     * takes the new items first.
     */
    private void insertIntoQueue(long timestamp, int index, List<VideoFileInfo> queue, List<VideoFileInfo> newItems) {
        List<VideoFileInfo> list = new ArrayList<>();
        if (newItems != null && newItems.size() > 0 && playInBackgroundPending) {
            try {
                // the new items go right after the currently playing position
                for (int i = 0; i < queue.size() + 1; i++) {
                    if (i <= index) {
                        list.add(queue.get(i));
                    } else if (i == index + 1) {
                        list.addAll(newItems);
                    } else {
                        list.add(queue.get(i - 1));
                    }
                }
                queue = list;
            } catch (IndexOutOfBoundsException ex) {
                ExtensionKt.logException(new Throwable("Play in background error from playlist", ex));
            }
            // This runs whether or not the insert succeeded, so the service restarts with either
            // the merged queue or the unchanged one.
            playInBackgroundPending = false;
            ExoPlayerDataHolder.setVideoList(queue);
            exoPlayerViewModel.setVideos(queue);
            Intent i = new Intent(activity, CommonBackgroundPlayService.class);
            i.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
            i.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
            i.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), index);
            i.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), timestamp);
            ThemeUtils.startBackgroundService(i, activity);
        }
    }

    /**
     * Passes the data index, not the adapter position, with the same cover fallback used in
     * binding.
     */
    private void onPlaylistItemClicked(int index, View view) {
        String playlistImagePath = playlists.get(index).playlistImage;
        if (playlistImagePath == null || playlistImagePath.equals("")) {
            playlistImagePath = playlists.get(index).thumbnailPath;
        }
        clickListener.onPlaylistSelected(playlists.get(index).playlistName, index,playlistImagePath);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Glide.with refuses a destroyed activity, so clearing is skipped once the activity is
        // finishing or destroyed.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            ImageView thumbnailIv = vh.playlistImage;
            // Clearing cancels any pending load, so a late thumbnail cannot land in the reused
            // row.
            if (thumbnailIv != null) {
                Glide.with(activity)
                        .clear(thumbnailIv);
            }
        }
    }

    /**
     * One extra slot for the header, so an empty playlists list still shows the create row.
     */
    @Override
    public int getItemCount() {
        return playlists.size() + 1;
    }

    /**
     * The header calls this with isCreateNewPlaylist true and position 0. The add sheet's create
     * row passes false and the source playlist index, and the new playlist then receives that
     * source's videos once it is saved.
     */
    public void showCreatePlaylistDialog(int currentPlaylistPos, boolean isCreateNewPlaylist) {
        final View view = activity.getLayoutInflater().inflate(R.layout.create_playlist_bottom_sheet_layout, null);
        createPlaylistView = view;
        createPlaylistDialog = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.MyBottomSheetStyle);
        createPlaylistDialog.setContentView(view);
        createPlaylistDialog.show();
        createPlaylistDialog.setCanceledOnTouchOutside(true);

        this.uploadPhotoLayout = createPlaylistDialog.findViewById(R.id.upload_photo);
        TextView createButton = createPlaylistDialog.findViewById(R.id.create);
        final EditText playlistNameEdt = createPlaylistDialog.findViewById(R.id.play_name_edt);
        this.playlistDrawableView = createPlaylistDialog.findViewById(R.id.playlist_drawable);
        ExtensionKt.applyBoldFont(playlistNameEdt);

        // The image view stays hidden until setSelectedImage shows it and hides the upload prompt.
        playlistDrawableView.setVisibility(View.GONE);

        playlistNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the button colour changes as text is typed; the button stays clickable, so
                // the empty check on click is still needed.
                if (charSequence != null && charSequence.length() > 0) {
                    createButton.setTextColor(activity.getResources().getColor(R.color.green));
                } else {
                    createButton.setTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //on upload image
        uploadPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        playlistDrawableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });


        // Only a fully empty name is rejected; a name made only of spaces passes.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String playlistName = playlistNameEdt.getText() + "";
                    if (playlistName.equals("")) {
                        Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.enter_playlist_name), Toast.LENGTH_SHORT).show();
                    } else {
                        new CoroutineThread() {
                            String targetPlaylist;
                            String imagePath;
                            boolean alreadyExists;
                            VideoPlayllistDaoInterface dao;

                            @Override
                            public void doInBackground() {
                                dao =  VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
                                // The DAO's isFavorite query on the typed name decides whether the
                                // name counts as taken; when it does, nothing is inserted.
                                alreadyExists = dao.isFavorite(playlistName);
                                if (!alreadyExists) {
                                    // targetPlaylist stays null for a plain create, and
                                    // onPostExecute uses that to choose between copying and
                                    // notifying.
                                    if (!isCreateNewPlaylist) {
                                        targetPlaylist = playlists.get(currentPlaylistPos).playlistName;
                                    }
                                    // Without a chosen image, the cover falls back to the
                                    // thumbnail of playlists[currentPlaylistPos], which is the
                                    // first playlist when called from the header.
                                    if (selectedImagePath != null) {
                                        imagePath = selectedImagePath;
                                    } else {
                                        imagePath = playlists.get(currentPlaylistPos).thumbnailPath;
                                    }
                                    // Creates the playlist by inserting a row that holds an empty
                                    // VideoFileInfo, the new name and the cover path.
                                    dao.insertPlaylists(new PlaylistDbModel(new VideoFileInfo(), false, System.currentTimeMillis(), System.currentTimeMillis(), playlistName, imagePath));
                                }
                            }

                            // Runs after the background work and branches three ways: a duplicate
                            // shows an error, a copy loads the source's videos, and a plain create
                            // notifies the listener. The chosen image is reset and the dialog
                            // closes in every case, including the duplicate case.
                            @Override
                            public void onPostExecute() {
                                if (alreadyExists) {
                                    Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.playlist_already_exists), Toast.LENGTH_SHORT).show();
                                } else if (!TextUtils.isEmpty(targetPlaylist)) {
                                    // A "My favourite" source loads favourites; any other name
                                    // loads that playlist's videos.
                                    if (targetPlaylist.equals("My favourite")) {
                                        playlistViewModel.fetchFavoriteVideos().observe(((FragmentActivity) activity), videoFileInfos -> addVideosToFavorites(playlistName,videoFileInfos));
                                    } else {
                                        playlistViewModel.fetchPlaylistVideoList(targetPlaylist).observe(((FragmentActivity) activity), videoFileInfos -> addVideosToNamedPlaylist(playlistName, videoFileInfos));
                                    }
                                } else {
                                    Log.d("insert_tag", "onPostExecute: " + playlistName);
                                    clickListener.onPlaylistsUpdated();
                                }
                                selectedImagePath = null;
                                createPlaylistDialog.dismiss();
                            }

                            // Hands the loaded videos to addVideosToPlaylist with this task's DAO
                            // and cover path, so every copied row carries the new playlist's
                            // cover.
                            private  void  addVideosToNamedPlaylist(String playlistName, List<VideoFileInfo> videoFileInfos) {
                                addVideosToPlaylist(playlistName,dao,imagePath,videoFileInfos);

                            }

                            private void  addVideosToFavorites(String playlistName, List<VideoFileInfo> videoFileInfos) {
                                addVideosToPlaylist(playlistName,dao,imagePath,videoFileInfos);

                            }
                        }.execute();
                    }

                    // Sent on every tap of the create button, including taps rejected for an empty
                    // name.
                    FirebaseAnalyticsUtils.sendEvent(activity, "Playlist_CreateNew","Create","Create");


                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A null list is ignored, and a video already in the named playlist is skipped. Rows go in off
     * the main thread with the given image path.
     */
    private void addVideosToPlaylist(String playlistName, VideoPlayllistDaoInterface dao, String imagePath, List<VideoFileInfo> videoFileInfos) {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (videoFileInfos != null) {
                    for (int i = 0; i < videoFileInfos.size(); i++) {
                        if (!dao.isVideoInPlaylist(videoFileInfos.get(i).file_path, playlistName)) {
                            dao.insertPlaylists(new PlaylistDbModel(videoFileInfos.get(i), false, System.currentTimeMillis(), System.currentTimeMillis(), playlistName, imagePath));
                        }
                    }
                }
            }

            @Override
            public void onPostExecute() {
            }
        }.execute();
    }

    /**
     * The delete runs by playlist name directly in the dialog callback, not through
     * CoroutineThread like the inserts. The listener is notified right after so the host can
     * reload.
     */
    private void confirmDeletePlaylist(int index) {
        new MaterialDialog.Builder(activity).title(com.ixrovel.themelibrary.R.string.delete_playlist_from_device)
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.playlist_deleted_text)
                .positiveText(com.ixrovel.themelibrary.R.string.delete).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                VideoPlaylistDatabase appDatabase = VideoPlaylistDatabase.getInstance(activity);
                appDatabase.videoPlaylistDao().deletePlaylist(playlists.get(index).playlistName);
                Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.delete_Successfully), Toast.LENGTH_SHORT).show();
                dismissOptionsSheet();
                clickListener.onPlaylistsUpdated();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }

    /**
     * The input is prefilled with the current name, and its third argument false makes
     * material-dialogs disable the positive button while the field is empty.
     */
    private void showRenameDialog(int index) {
        new MaterialDialog.Builder(activity).title(com.ixrovel.themelibrary.R.string.rename).theme(Theme.LIGHT)
                .positiveText(com.ixrovel.themelibrary.R.string.rename_playlist_menu).negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .input("new_playlist_name", playlists.get(index).playlistName, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        renamedPlaylistName = dialog.getInputEditText().getText().toString();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                EditText editText = dialog.getInputEditText();
                // The text is read again here, so the saved name does not depend on onInput having
                // run first.
                renamedPlaylistName = editText.getText().toString();
                VideoPlaylistDatabase appDatabase = VideoPlaylistDatabase.getInstance(activity);
                // The DAO renames by matching the old name, so every row stored under that name
                // takes the new one.
                appDatabase.videoPlaylistDao().renamePlaylist(playlists.get(index).playlistName, renamedPlaylistName);
                Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.rename_successful), Toast.LENGTH_SHORT).show();
                clickListener.onPlaylistsUpdated();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }).show();
    }


    /**
     * Replaces the list reference and redraws every row; coverWritten decides whether the first
     * row keeps the heart icon.
     */
    public void updatePlaylists(List<PlaylistDbModel> playlists, boolean coverWritten) {
        this.playlists = playlists;
        this.favoriteCoverShown = coverWritten;
        notifyDataSetChanged();
    }

    /**
     * Ignored for a null path or before any create dialog has been shown. Otherwise it stores the
     * path for the next save and previews it in place of the upload prompt.
     */
    public void setSelectedImage(String imagePath) {
        if (playlistDrawableView != null && imagePath != null && createPlaylistView != null) {
            selectedImagePath = imagePath;
            if (uploadPhotoLayout != null) {
                this.uploadPhotoLayout.setVisibility(View.INVISIBLE);
            }

            this.playlistDrawableView.setVisibility(View.VISIBLE);
            Glide.with(createPlaylistView).load(imagePath).apply(requestOptions).into(playlistDrawableView);
        }
    }

    /**
     * The new list must line up with playlists. Rows without a matching entry show no count.
     */
    public void setFolderCounts(List<Integer> folders) {
        this.folderCounts = folders;
        notifyDataSetChanged();
    }

    /**
     * A null emission is ignored. Otherwise the same list object is refilled in place with the two
     * fixed rows kept at positions 0 and 1, which keeps onPlaylistClick's position rules valid.
     */
    private void refreshSheetPlaylists(PlaylistDbModel createPlaylistItem, PlaylistDbModel favouriteItem, PlaylistBottomSheetAdapter playlistAddAdapter, List<PlaylistDbModel> storedPlaylists) {
        if (storedPlaylists != null) {
            sheetPlaylists.clear();
            sheetPlaylists.add(createPlaylistItem);
            sheetPlaylists.add(favouriteItem);
            sheetPlaylists.addAll(storedPlaylists);
            playlistAddAdapter.setPlaylists(sheetPlaylists);
        }
    }

}
