/*
 * Shows one video playlist, or the favourites list, as a RecyclerView: a header with name, count
 * and image, then a play-all row, then one row per video. Tapping a row or play-all hands the
 * whole list to ExoPlayerDataHolder and the shared ExoPlayerDataViewModel, then starts playback
 * for a result. A long press opens an ActionMode in which selectedVideos and selectedPositions
 * track the choice for batch removal. Each row's menu opens bottom sheets that share, remove, show
 * details, queue into the background play service, or add the video to another playlist through
 * the VideoPlaylistDatabase DAO. Adding can lead on to a create-playlist sheet and then to a
 * dialog that opens the new playlist.
 */
package com.ixrovel.music.videoplaylist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.common_player.backgroundservice.CommonBackgroundPlayConstantKt;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.exoplayer.ExoPlayerDataViewModel;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.services.ItemType;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import lockscreenwidget.Plate;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

/**
 * Also serves as the click listener for the add-to-playlist sheet, so the sheet's row index
 * arrives back in onPlaylistClick.
 */
public class PlaylistVideoActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PlaylistBottomSheetAdapter.PlaylistClickListener {

    /**
     * Raw list whose elements are cast to VideoFileInfo throughout. The constructor and setVideos
     * store the caller's list reference itself, so removals made here also change the caller's
     * list.
     */
    private List videos;
    /**
     * These two views belong to the create-playlist sheet, not to the rows. They stay null until
     * showCreatePlaylistSheet runs, and setPlaylistImage does nothing while playlistImageView is
     * null.
     */
    LinearLayout uploadPhotoLayout;
    RoundCornerImageView playlistImageView;
    VideoPlaylistViewModal playlistViewModel;
    String playlistName;
    boolean isFavourites;
    Activity activity;
    AddMoreVideos addMoreListener;
    OnExtractColorFromBitmap colorListener;
    ExoPlayerDataViewModel playerViewModel;
    PlaylistVideoFragment fragment;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Row 0 is the
     * header and row 1 is play-all.
     */
    private int headerViewType = 0, playAllViewType = 1, itemViewType = 2;
    /**
     * Number of rows placed before the first video. Adapter positions are shifted by this to index
     * videos: adapter position 2 maps to videos.get(0).
     */
    int headerCount = 2;
    /**
     * Kept in fields so the dismiss helpers and later callbacks can close the sheet that is
     * currently open.
     */
    private BottomSheetDialog songOptionsDialog = null;
    private BottomSheetDialog addToPlaylistDialog = null;
    /**
     * Rows of the add-to-playlist sheet. Entries 0 and 1 are always the fixed "Create Playlist"
     * and "My favourite" items, and onPlaylistClick branches on that order.
     */
    private List playlistSheetItems = new ArrayList();
    /**
     * Unregister actions for the LiveData observers added by showAddToPlaylist. They run and are
     * cleared on the next call, so observers do not pile up each time the sheet opens.
     */
    private final List<Runnable> playlistSheetObserverRemovals = new ArrayList<>();
    private BottomSheetDialog createPlaylistDialog = null;
    /**
     * playlistImagePath is the header image of the playlist shown. playlistImageUrl holds an image
     * picked for a playlist being created, and it is cleared once that playlist is written.
     */
    String playlistImagePath, playlistImageUrl;
    RequestOptions requestOptions;
    /**
     * Controls whether row 1 is the play-all row. getItemCount always adds headerCount rows
     * whatever this flag holds.
     */
    boolean showPlayAll = true;
    /**
     * Set in onPrepareActionMode and used to update the title and to end the mode after a batch
     * removal.
     */
    ActionMode actionMode;
    boolean selectionMode = false;
    /**
     * Selected videos and their list indices, kept in step by toggleSelection and select-all.
     * Removal works from selectedVideos; the positions only supply the count shown in the toast.
     */
    private ArrayList selectedVideos = new ArrayList<>();
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private
    void updateActionModeTitle() {
        if (actionMode != null && selectedVideos != null) {
            String title = selectedVideos.size() + " Selected";
            actionMode.setTitle(title);
        }
    }


    /**
     * Drives multi-select. Ending the mode, whether by the user or by actionMode.finish(), clears
     * both selection collections and turns selectionMode off.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            // Select-all works as a toggle. If fewer than all items are selected it selects every
            // one; if all are selected already it clears the selection. For example, 2 of 5
            // selected becomes 5 of 5, and pressing again gives 0.
            if (itemId == R.id.action_select_all) {
                if (selectedVideos.size() != videos.size()) {
                    selectedVideos.clear();
                    // Both collections are rebuilt from scratch so the indices and the videos
                    // match one for one.
                    selectedPositions.clear();
                    for (int i = 0; i < videos.size(); i++) {
                        selectedPositions.put(i, true);
                        selectedVideos.add((VideoFileInfo) videos.get(i));
                    }
                } else {
                    selectedVideos.clear();
                    selectedPositions.clear();
                }
                updateActionModeTitle();
                // A full refresh is needed because check marks on every visible row may have
                // changed.
                notifyDataSetChanged();
            } else if (itemId == R.id.action_delete) {
                showRemoveSelectedDialog();
            }
            return false;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.video_history_multiselect, menu);
            return true;
        }

        public void onDestroyActionMode(ActionMode mode) {
            // Resetting here is what brings back each row's menu button on the rebind that
            // follows.
            selectionMode = false;
            selectedVideos.clear();
            selectedPositions.clear();
            notifyDataSetChanged();
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The mode is captured here, not in onCreateActionMode, so actionMode is only set once
            // the framework prepares the menu.
            actionMode = mode;
            return false;
        }
    };

    public PlaylistVideoActivityAdapter(Activity activity, List videos, String playlistName, boolean isFavourites, String image,
                                 AddMoreVideos addMoreListener, OnExtractColorFromBitmap colorListener, PlaylistVideoFragment fragment) {
        // The activity must be a FragmentActivity for the ViewModelProviders cast below. The
        // long-press handler further requires an AppCompatActivity.
        this.activity = activity;
        this.videos = videos;
        this.playlistName = playlistName;
        this.isFavourites = isFavourites;
        this.playlistImagePath = image;
        // One placeholder option set is shared by the header image load and by the palette helper
        // in onBindViewHolder.
        requestOptions = new RequestOptions().placeholder(com.ixrovel.music.R.drawable.place_holder_sq);
        this.addMoreListener = addMoreListener;
        this.colorListener = colorListener;
        // The player view model is scoped to the activity, so the list set here is the one the
        // player screen and the queue helpers read.
        playerViewModel = ViewModelProviders.of((FragmentActivity) activity).get(ExoPlayerDataViewModel.class);
        this.fragment = fragment;
    }

    public void setVideos(List videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }


    /**
     * Takes a picked image for the create-playlist sheet. It swaps the upload prompt for a preview
     * and stores the path in playlistImageUrl for the create step. Empty paths are ignored, and so
     * are calls made before the sheet has been shown.
     */
    public void setPlaylistImage(String imgPath) {
        if (playlistImageView != null && !TextUtils.isEmpty(imgPath)) {
            playlistImageUrl = imgPath;
            if (uploadPhotoLayout != null) {
                // INVISIBLE rather than GONE keeps the space in the sheet's layout for the
                // preview.
                uploadPhotoLayout.setVisibility(View.INVISIBLE);
            }
            playlistImageView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(imgPath).into(playlistImageView);
        }
    }

    @Override
    public int getItemCount() {
        // The video count plus the two leading rows. An empty playlist still shows the header and
        // play-all rows.
        return videos.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always the header. Position 1 is play-all only while showPlayAll is true,
        // and every other position is a video row.
        if (position == 0) {
            return headerViewType;
        } else if (showPlayAll) {
            if (position == 1) {
                return playAllViewType;
            } else {
                return itemViewType;
            }
        } else {
            return itemViewType;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_video_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (showPlayAll && viewType == playAllViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_all_item_view, parent, false);
            return new PlayAllViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_video_item_view, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Glide.with rejects an activity that is destroyed, so clearing is skipped once the
        // activity is going away. Clearing cancels any pending thumbnail load into the recycled
        // view.
        if (!activity.isDestroyed() && !activity.isFinishing())
            if (holder instanceof ViewHolder) {
                if (((ViewHolder) holder).thumbnail != null) {
                    Glide.with(activity).clear(((ViewHolder) holder).thumbnail);
                }
            }
    }


    /**
     * Returns a Bitmap representation of the specified Drawable
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own backing bitmap, not a copy. Any other drawable is
        // rendered onto a new ARGB_8888 bitmap of its intrinsic size, which must be positive
        // because createBitmap rejects zero or negative sizes.
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the full canvas so the drawable fills the bitmap instead of
        // drawing at its previous bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Builds the create-playlist sheet for the video at index i. The name and image are collected
     * here, and the playlist is only written when the create button is pressed.
     */
    public void showCreatePlaylistSheet(final int i) {
        View view = activity.getLayoutInflater().inflate(R.layout.create_playlist_bottom_sheet_layout, null);
        createPlaylistDialog = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.MyBottomSheetStyle);
        createPlaylistDialog.setContentView(view);
        createPlaylistDialog.show();
        createPlaylistDialog.setCanceledOnTouchOutside(true);
        // These views are stored in fields so setPlaylistImage can later show a picked image
        // inside this sheet.
        uploadPhotoLayout = createPlaylistDialog.findViewById(R.id.upload_photo);
        final TextView createButton = createPlaylistDialog.findViewById(R.id.create);
        final EditText text = createPlaylistDialog.findViewById(R.id.play_name_edt);
        playlistImageView = createPlaylistDialog.findViewById(R.id.playlist_drawable);
        ExtensionKt.applyBoldFont(text);

        // The preview starts hidden until setPlaylistImage has an image to show.
        playlistImageView.setVisibility(View.GONE);

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The button turns green as soon as any text is present, and returns to the
                // theme's create colour when the field is emptied.
                if (charSequence != null && charSequence.length() > 0) {
                    createButton.setTextColor(activity.getResources().getColor(R.color.green));
                } else
                    createButton.setTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        uploadPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        playlistImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending an empty string turns the Editable into a String. An empty name shows
                // an error toast and stops.
                final String s = text.getText() + "";
                if (s.equals("")) {
                    Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.enter_playlist_name), Toast.LENGTH_SHORT).show();
                } else {
                    new CoroutineThread() {
                        private VideoPlayllistDaoInterface dao;
                        private boolean exists = false;
                        private String imagePath = null;
                        @Override
                        public void doInBackground() {
                            // A picked image wins. Without one, the playlist image falls back to
                            // the chosen video's file path.
                            if (playlistImageUrl != null) {
                                imagePath = playlistImageUrl;
                            } else {
                                imagePath = ((VideoFileInfo) videos.get(i)).file_path;
                            }
                            dao = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
                            // isFavorite, called with the entered name, decides whether the name
                            // is taken. When it is taken, nothing is written and the post step
                            // shows the already-exists toast.
                            exists = dao.isFavorite(s);
                            if (!exists) {
                                // Two rows are written under the new name: one holding the chosen
                                // video and one holding an empty VideoFileInfo. Both carry the
                                // same timestamps and image path.
                                PlaylistDbModel playlist = new PlaylistDbModel((VideoFileInfo) videos.get(i), false, System.currentTimeMillis(), System.currentTimeMillis(), s, imagePath);
                                PlaylistDbModel playlist2 = new PlaylistDbModel(new VideoFileInfo(), false, System.currentTimeMillis(), System.currentTimeMillis(), s, imagePath);
                                dao.insertPlaylists(playlist);
                                dao.insertPlaylists(playlist2);
                                playlistImageUrl = null;
                            }
                        }

                        @Override
                        public void onPostExecute() {
                            if (!exists) {
                                // The picked image is cleared again on the main thread so the next
                                // new playlist does not inherit it. After that, the user is
                                // offered to open the playlist just made.
                                playlistImageUrl = null;
                                createPlaylistDialog.dismiss();
                                showOpenPlaylistDialog(s, imagePath, false);
                            } else {
                                Toasty.error(activity, activity.getString(com.ixrovel.themelibrary.R.string.playlist_already_exists), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }
                // This event is logged on every press of create, including presses rejected for an
                // empty or existing name.
                FirebaseAnalyticsUtils.logEventWithParam(activity, "Playlist_CreateNew", "Create", "Create");
            }
        });
    }

    private void pickImage() {

        try {
            // Opens the system picker for images with request code 250. The result is delivered to
            // the activity's onActivityResult, not to this adapter.
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            activity.startActivityForResult(i, 250);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Pick image from ACTION_PICK", e));
        }
    }

    /**
     * Appends the video at index i to the end of a copy of the player's current list. It then
     * restarts the background service at the same track index and last position. Nothing happens
     * when the view model has no list.
     */
    private void playInBackground(int i) {
        long lastSeekTime = CommonBackgroundPlayService.Companion.getLastPositionMs();
        int index = CommonBackgroundPlayService.Companion.getPlaylistIndex();

        if (playerViewModel.getVideos() != null) {
            List<VideoFileInfo> tempVideos = new ArrayList<>(playerViewModel.getVideos());
            // The list is copied first so the view model's existing list object is not changed in
            // place.
            tempVideos.add((VideoFileInfo) videos.get(i));
            ExoPlayerDataHolder.setVideoList(tempVideos);
            playerViewModel.setVideos(tempVideos);

            Intent intent = new Intent(activity, CommonBackgroundPlayService.class);
            intent.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
            intent.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
            // The current index and position in milliseconds are passed so playback continues
            // where it was, with the new video waiting at the end.
            intent.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), index);
            intent.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), lastSeekTime);
            ThemeUtils.startBackgroundService(intent, activity);
        }
    }

    /**
     * Opens the per-video menu for list index i. Each action closes the sheet after handing the
     * index to its helper.
     */
    private void showVideoOptions(final int i) {

        View view = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.video_playlist_bottom_sheet_layout, null);
        songOptionsDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        songOptionsDialog.setContentView(view);
        songOptionsDialog.show();
        songOptionsDialog.setCanceledOnTouchOutside(true);

        LinearLayout backgroundPlayLayout = songOptionsDialog.findViewById(com.ixrovel.themelibrary.R.id.background_play);
        // This row uses the action_delete id but is held as the play row; it is hidden together
        // with background play and rename.
        LinearLayout playLayout = songOptionsDialog.findViewById(R.id.action_delete);
        LinearLayout playNextLayout = songOptionsDialog.findViewById(com.ixrovel.themelibrary.R.id.play_next);
        LinearLayout addToPlaylistLayout = songOptionsDialog.findViewById(R.id.add_to_playlist);
        LinearLayout addToQueueLayout = songOptionsDialog.findViewById(com.ixrovel.themelibrary.R.id.add_to_queue);
        LinearLayout renameLayout = songOptionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_rename);
        TextView videoNameText = songOptionsDialog.findViewById(R.id.song_name);
        LinearLayout shareLayout = songOptionsDialog.findViewById(R.id.action_share);
        LinearLayout removeLayout = songOptionsDialog.findViewById(com.ixrovel.themelibrary.R.id.action_remove);
        LinearLayout detailLayout = songOptionsDialog.findViewById(R.id.action_detail);

        backgroundPlayLayout.setVisibility(View.GONE);
        playLayout.setVisibility(View.GONE);
        renameLayout.setVisibility(View.GONE);

        // Guards against an index that is no longer in range, for example after the list shrank
        // since the row was bound.
        if (videoNameText != null && videos != null && i < videos.size()) {
            videoNameText.setText(((VideoFileInfo) videos.get(i)).file_name);
        }

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videos != null && videos.size() > i) {
                    Utils.shareVideo(activity, (VideoFileInfo) videos.get(i));
                }
                dismissVideoOptions();
            }
        });
        removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog is shown first, then the options sheet is closed. The
                // dialog's positive button also calls dismissVideoOptions, which does nothing once
                // the sheet is closed.
                showRemoveVideoDialog(i);
                dismissVideoOptions();
            }
        });

        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddToPlaylist(i);
                dismissVideoOptions();
            }
        });

        playNextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videos != null && i < videos.size())
                    queueNext(i);
                dismissVideoOptions();
            }
        });

        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showFileProperties(activity, (VideoFileInfo) videos.get(i));
                dismissVideoOptions();
            }
        });

        addToQueueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playInBackground(i);
                dismissVideoOptions();
            }
        });

    }

    private void dismissVideoOptions() {
        if (songOptionsDialog != null && songOptionsDialog.isShowing()) {
            songOptionsDialog.dismiss();
        }
    }

    /**
     * Inserts the video at the given list position into the player's queue right after the track
     * now playing. The service is only restarted if the queue could be built.
     */
    private void queueNext(int position) {
        new CoroutineThread() {
            private boolean success = false;
            private long lastSeekTime = 0;
            private int index = 0;

            @Override
            public void doInBackground() {
                lastSeekTime = CommonBackgroundPlayService.Companion.getLastPositionMs();
                index = CommonBackgroundPlayService.Companion.getPlaylistIndex();

                List<VideoFileInfo> tempVideos = new ArrayList<>();

                // Only runs when the player has a non-empty list and the playing index lies inside
                // it. Otherwise success stays false and the service is left alone.
                if (playerViewModel.getVideos() != null && playerViewModel.getVideos().size() > 0 && index < playerViewModel.getVideos().size()) {

                    List<VideoFileInfo> dataVideos = playerViewModel.getVideos();

                    // insert the chosen video right after the one currently playing
                    for (int i = 0; i < dataVideos.size() + 1; i++) {
                        // The new list is one item longer than the old one. Example: old [A,B,C],
                        // index 1, chosen X. Steps i=0 and i=1 copy A and B, i=2 inserts X, and
                        // i=3 copies old item 2 (C), giving [A,B,X,C].
                        if (i <= index) {
                            tempVideos.add(dataVideos.get(i));
                        } else if (i == index + 1) {
                            tempVideos.add((VideoFileInfo) videos.get(position));
                        } else {
                            tempVideos.add(dataVideos.get(i - 1));
                        }
                    }
                    ExoPlayerDataHolder.setVideoList(tempVideos);
                    playerViewModel.setVideos(tempVideos);
                    success = true;
                }
            }

            @Override
            public void onPostExecute() {
                if (success) {
                    // The index and seek time sent are those read before the insert, so the
                    // current track keeps playing and the new item follows it.
                    Intent intent = new Intent(activity, CommonBackgroundPlayService.class);
                    intent.setAction(CommonBackgroundPlayConstantKt.getActionPlay());
                    intent.putExtra(CommonBackgroundPlayConstantKt.getYoutubeType(), ItemType.YOUTUBE_MEDIA_TYPE_PLAYLIST);
                    intent.putExtra(CommonBackgroundPlayConstantKt.getCurrentPosition(), index);
                    intent.putExtra(CommonBackgroundPlayConstantKt.getCurrentDuration(), lastSeekTime);
                    activity.startService(intent);
                }
            }
        }.execute();
    }

    /**
     * Opens the add-to-playlist sheet for the video at index i. The two fixed entries are shown at
     * once, and the user's playlists and their video counts fill in as the LiveData deliver them.
     */
    private void showAddToPlaylist(final int i) {

        // Observers from the previous opening are removed before new ones are added, so each data
        // change updates only the newest sheet's adapter.
        for (Runnable removal : playlistSheetObserverRemovals) {
            removal.run();
        }
        playlistSheetObserverRemovals.clear();

        playlistSheetItems.clear();

        PlaylistDbModel createPlaylist = new PlaylistDbModel();
        PlaylistDbModel myFav = new PlaylistDbModel();
        createPlaylist.setPlaylistName("Create Playlist");
        myFav.setPlaylistName("My favourite");
        playlistSheetItems.add(createPlaylist);
        playlistSheetItems.add(myFav);
        // The sheet adapter gets this class as its listener and the video index i, which come back
        // as onPlaylistClick's pos.
        PlaylistBottomSheetAdapter playlistSheetAdapter = new PlaylistBottomSheetAdapter(activity, playlistSheetItems, this, i);

        playlistViewModel = ViewModelProviders.of((FragmentActivity) activity).get(VideoPlaylistViewModal.class);
        // Each call registers new observers with the activity as lifecycle owner, replacing those
        // of the previous call. Each time the list arrives, the two fixed entries are put back
        // ahead of it.
        playlistSheetObserverRemovals.add(Utils.observeRemovable(playlistViewModel.fetchPlaylists(), (FragmentActivity) activity, list -> {
            if (list != null) {
                playlistSheetItems.clear();
                playlistSheetItems.add(createPlaylist);
                playlistSheetItems.add(myFav);
                playlistSheetItems.addAll(list);
                playlistSheetAdapter.setPlaylists(playlistSheetItems);
            }
        }));
        playlistSheetObserverRemovals.add(Utils.observeRemovable(playlistViewModel.getVideoCountLiveData(), (FragmentActivity) activity, list -> {
            // Counts are only passed on when the list is non-empty. An empty result leaves the
            // adapter's earlier counts as they were.
            if (list != null && list.size() > 0) {
                playlistSheetAdapter.setCounts(list);
            }
        }));

        View view = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.add_playlist_bootom_sheet, null);
        addToPlaylistDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        addToPlaylistDialog.setContentView(view);
        addToPlaylistDialog.show();
        addToPlaylistDialog.setCanceledOnTouchOutside(true);

        TextView videoNameText = addToPlaylistDialog.findViewById(R.id.song_name);
        RecyclerView recyclerView = addToPlaylistDialog.findViewById(R.id.playlist_recyclerview);

        // The sheet's title shows the name of the video being added.
        videoNameText.setText(((VideoFileInfo) videos.get(i)).file_name);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(playlistSheetAdapter);

    }

    private void dismissAddToPlaylist() {
        if (addToPlaylistDialog != null && addToPlaylistDialog.isShowing()) {
            addToPlaylistDialog.dismiss();
        }
    }

    @Override
    public void onPlaylistClick(int index, int pos) {

        dismissAddToPlaylist();

        if (index == 0) {//for creating new Playlist
            showCreatePlaylistSheet(pos);
        } else if (index == 1) {//for creating favourites
            // In the favourites branch the DAO calls run on the calling thread, unlike the other
            // branch, which uses CoroutineThread.
            VideoPlayllistDaoInterface dao = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();

            // playlistExists, with the video path, decides between updating an existing row and
            // inserting a new favourite. Inside the existing case, isPlaylistEmpty picks between
            // the already-exists toast and setting the favourite flag with a fresh timestamp.
            boolean exists = dao.playlistExists(((VideoFileInfo) videos.get(pos)).file_path);
            if (exists) {

                if (dao.isPlaylistEmpty(((VideoFileInfo) videos.get(pos)).file_path)) {
                    Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_already_exists), Toast.LENGTH_SHORT).show();
                } else {
                    dao.updateIsFav(((VideoFileInfo) videos.get(pos)).file_path, true, System.currentTimeMillis());
                    Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_added_successfully), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A new favourite row has an empty playlist name and no image, with the favourite
                // flag set to true.
                dao.insertPlaylists(new PlaylistDbModel((VideoFileInfo) videos.get(pos),
                        true, System.currentTimeMillis(), System.currentTimeMillis(), "", null));
                Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_added_successfully), Toast.LENGTH_SHORT).show();
            }

        } else {

            new CoroutineThread() {
                private boolean exists = false;
                private VideoPlayllistDaoInterface dao;

                @Override
                public void doInBackground() {
                    dao = VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao();
                    // A video already in the chosen playlist is not inserted a second time. The
                    // post step reports whether it was added or was already there.
                    exists = dao.isVideoInPlaylist(((VideoFileInfo) videos.get(pos)).file_path, ((PlaylistDbModel) playlistSheetItems.get(index)).playlistName);
                    if (!exists) {
                        // The row stores the video's own file path as its image path.
                        dao.insertPlaylists(new PlaylistDbModel((VideoFileInfo) videos.get(pos), false, System.currentTimeMillis(),
                                System.currentTimeMillis(), ((PlaylistDbModel) playlistSheetItems.get(index)).playlistName, ((VideoFileInfo) videos.get(pos)).file_path));
                    }
                }

                @Override
                public void onPostExecute() {
                    if (exists) {
                        Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_already_exists), Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.video_added_successfully), Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        }
    }

    /**
     * Asks whether to open a playlist. On yes, PlaylistActivity starts with the name, image and
     * favourites flag as extras, and the dialog closes. Nothing is shown if the activity is no
     * longer alive.
     */
    private void showOpenPlaylistDialog(String playlistName, String playlistImage, boolean isFavourites) {

        if (!ThemeUtils.isActivityAlive(activity)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(R.layout.open_playlist, null);
        TextView positiveButton = dialogView.findViewById(R.id.positive_button);
        TextView negativeButton = dialogView.findViewById(R.id.negative_button);
        TextView titleText = dialogView.findViewById(R.id.title);

        ExtensionKt.applyBoldFontToViews(new TextView[]{positiveButton, titleText, negativeButton});

        // For favourites the title and positive label change; otherwise the layout's own texts
        // stay.
        if (isFavourites) {
            titleText.setText(com.ixrovel.themelibrary.R.string.open_favourite_videos);
            positiveButton.setText(com.ixrovel.themelibrary.R.string.open_Favourite);
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(true);
        final AlertDialog dlg = alertDialog.show();
        dlg.getWindow().setBackgroundDrawableResource(com.ixrovel.themelibrary.R.drawable.playlist_dialog_custom_border);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked again on click because the activity may have gone away while the dialog
                // was open.
                if (ThemeUtils.isActivityAlive(activity)) {
                    Intent intent = new Intent(activity, PlaylistActivity.class);
                    intent.putExtra("IS_FROM_PLAYLIST_DIALOG", true);
                    intent.putExtra("PLAYLIST_NAME", playlistName);
                    intent.putExtra("PLAYLIST_IMAGE", playlistImage);
                    intent.putExtra("IS_FOR_FAV", isFavourites);
                    activity.startActivity(intent);
                    if (dlg != null) {
                        dlg.dismiss();
                    }
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dlg != null) {
                    dlg.dismiss();
                }
            }
        });
    }

    /**
     * Confirms a batch removal of the current selection. It returns without a dialog when nothing
     * is selected or the activity is not alive.
     */
    private void showRemoveSelectedDialog() {

        if (selectedVideos == null || selectedVideos.size() <= 0) {
            return;
        }

        if (!ThemeUtils.isActivityAlive(activity)) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(activity.getResources().getString(com.ixrovel.themelibrary.R.string.remove) + " " + selectedVideos.size() + " " + activity.getResources().getString(com.ixrovel.themelibrary.R.string.files))
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.remove_dialog_content)
                .positiveText(com.ixrovel.themelibrary.R.string.remove)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The selection is checked again on confirm, since it may have been
                        // cleared after the dialog opened.
                        if (selectedPositions == null || selectedPositions.size() <= 0) {
                            return;
                        }
                        deleteSelectedVideos();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //cancel
                    }
                })
                .show();
    }

    /**
     * Removes every selected video from this playlist in the background, then updates the list and
     * the UI on the main thread. The indices and the removed videos are gathered into local lists
     * because finishing the action mode afterwards clears both selection collections.
     */
    private void  deleteSelectedVideos() {

        final ArrayList<Integer> positions = new ArrayList<>();
        final ArrayList<VideoFileInfo> removedFromList = new ArrayList<>();

        new AsyncTask<Void, Void, ArrayList<Integer>>() {

            @Override
            protected ArrayList<Integer> doInBackground(Void... voids) {

                // Copies the selected keys before the loop below. The size of this
                // list is what the toast later reports.
                for (int i = 0; i < selectedPositions.size(); i++) {
                    positions.add(selectedPositions.keyAt(i));
                }

                // For favourites the favourite flag is cleared with a fresh timestamp. For a named
                // playlist, the DAO's insertVideo is called with the path and playlist name. Only
                // videos that were processed without an IndexOutOfBoundsException are collected
                // for removal from the list.
                for (int i = 0; i < selectedVideos.size(); i++) {

                    try {
                        VideoFileInfo videoFileInfo = (VideoFileInfo) selectedVideos.get(i);
                        String path = videoFileInfo.file_path;

                        if (isFavourites) {
                            VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao().updateIsFav(path, false, System.currentTimeMillis());
                        } else {
                            VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao().insertVideo(path, playlistName);
                        }
                        removedFromList.add(videoFileInfo);
                    } catch (IndexOutOfBoundsException ignored) {

                    }
                }

                return positions;
            }

            @Override
            protected void onPostExecute(ArrayList removedVideos) {
                super.onPostExecute(removedVideos);

                // Videos are removed by object equality, not by index, so indices shifting during
                // the loop do not matter.
                for (VideoFileInfo video : removedFromList) {
                    videos.remove(video);
                }

                // Ending the mode resets selectionMode and clears the selection through
                // onDestroyActionMode.
                if (actionMode != null) {
                    actionMode.finish();
                }

                // The fragment switches to its empty-state image once the last video is gone, and
                // hides it otherwise.
                if (fragment != null) {
                    if (videos.size() == 0) {
                        fragment.showZrpImage();
                    } else {
                        fragment.hideZrpImage();
                    }
                }

                // The count in the toast is the number of selected indices copied at the start,
                // not the number of videos actually removed.
                if (removedVideos != null && activity != null) {
                    Toasty.success(activity, (removedVideos.size() + " " + activity.getResources().getString(com.ixrovel.themelibrary.R.string.remove_video)), Toast.LENGTH_SHORT, true).show();
                }
                notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Holds the views of one video row. selectionOverlay and checkView show the selected state,
     * and menuButton opens the options sheet outside selection mode.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, menuButton;
        TextView nameView, dateView;
        CheckView checkView;
        View selectionOverlay;


        public ViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.song_image);
            nameView = view.findViewById(R.id.song_name);
            dateView = view.findViewById(R.id.song_date);
            menuButton = view.findViewById(R.id.three_dot);
            checkView = view.findViewById(R.id.check_view);
            selectionOverlay = view.findViewById(R.id.view);

        }
    }

    /**
     * Holds the header views: playlist name, image, video count, the add-more button and the
     * layout that takes the colour gradient.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView, countView;
        RelativeLayout addMoreLayout, backgroundLayout;

        public HeaderViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.playlist_name);
            imageView = view.findViewById(R.id.playlist_image);
            countView = view.findViewById(R.id.video_count);
            addMoreLayout = view.findViewById(R.id.add_more);
            backgroundLayout = view.findViewById(R.id.backgorund);
        }
    }

    /**
     * Confirms removal of the single video at list index position. On confirm, it updates the
     * database the same way as the batch removal, then removes the item from the list and
     * refreshes.
     */
    private void showRemoveVideoDialog(final int position) {

        new MaterialDialog.Builder(activity)
                .title(com.ixrovel.themelibrary.R.string.remove_dialog_title)
                .theme(Theme.LIGHT)
                .content(com.ixrovel.themelibrary.R.string.remove_dialog_content)
                .positiveText(com.ixrovel.themelibrary.R.string.remove)
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (isFavourites) {
                            VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao().updateIsFav(((VideoFileInfo) videos.get(position)).file_path,
                                    false, System.currentTimeMillis());
                        } else {
                            VideoPlaylistDatabase.getInstance(activity).videoPlaylistDao().insertVideo(((VideoFileInfo) videos.get(position)).file_path, playlistName);
                        }
                        Toasty.success(activity, activity.getString(com.ixrovel.themelibrary.R.string.removed_successful), Toast.LENGTH_SHORT).show();
                        // Removal here is by index: position is an int, so the remove(int)
                        // overload is chosen instead of removal by object.
                        videos.remove(position);
                        if (fragment != null) {
                            if (videos.size() == 0) {
                                fragment.showZrpImage();
                            } else {
                                fragment.hideZrpImage();
                            }
                        }
                        dismissVideoOptions();
                        notifyDataSetChanged();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //cancel
                    }
                })
                .show();
    }

    /**
     * The play-all row has no views of its own; the click listener is attached to the whole item
     * in onBindViewHolder.
     */
    public static class PlayAllViewHolder extends RecyclerView.ViewHolder {

        public PlayAllViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        // Converts the adapter position to a video index. It is only meaningful for video rows;
        // for the header and play-all rows it is negative and unused.
        int position = adapterPosition - headerCount;
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).nameView.setText(playlistName);
            ExtensionKt.applyBoldFont(((HeaderViewHolder) holder).nameView);
            ((HeaderViewHolder) holder).countView.setText(activity.getString(com.ixrovel.themelibrary.R.string.playlist) + " " + videos.size() + " " + activity.getString(com.ixrovel.themelibrary.R.string.songs));
            // Favourites use a fixed red heart icon. Its palette supplies the two gradient
            // colours, falling back to Color.BLUE and the semi-transparent white if extraction
            // throws.
            if (isFavourites) {
                ((HeaderViewHolder) holder).imageView.setPadding(12, 14, 12, 14);
                ((HeaderViewHolder) holder).imageView.setImageResource(R.drawable.fav_icon_red);

                // bmOptions is created but not passed to anything.
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                Bitmap bitmap = drawableToBitmap(activity.getDrawable(R.drawable.fav_icon_red));

                Palette palette = null;
                if (bitmap != null) {
                    palette = Palette.from(bitmap).generate();
                }

                int defaultColor = activity.getResources().getColor(com.ixrovel.themelibrary.R.color.semi_white_transparent);
                int statusBarColor = Color.BLUE;

                try {
                    // Passing true gives the status-bar colour and passing false gives the lower
                    // colour. Both go to the top-to-bottom gradient and to colorListener.
                    statusBarColor = Plate.Companion.extractColor(palette, true);
                    defaultColor = Plate.Companion.extractColor(palette, false);
                } catch (Exception ignored) {

                }

                GradientDrawable gradient1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{statusBarColor, defaultColor});
                ((HeaderViewHolder) holder).backgroundLayout.setBackground(gradient1);
                if (colorListener != null) {
                    colorListener.onReadyColors(statusBarColor, defaultColor, null);
                }

            } else {
                // A normal playlist loads its stored image with the placeholder. The theme
                // library's Palette object is built with the same image view, background layout
                // and path, and it is not kept in a field.
                Glide.with(activity).load(playlistImagePath).apply(requestOptions).into(((HeaderViewHolder) holder).imageView);
                new com.ixrovel.themelibrary.palette.Palette(activity, ((HeaderViewHolder) holder).imageView, null, requestOptions, colorListener, null, ((HeaderViewHolder) holder).backgroundLayout, playlistImagePath);
            }

            ((HeaderViewHolder) holder).addMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addMoreListener != null) {
                        addMoreListener.onAddMoreClicked(playlistName, isFavourites);
                    }
                }
            });
        } else if (holder instanceof PlayAllViewHolder) {

            ((PlayAllViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Play-all starts at index 0, resuming the first video from its
                    // lastPlayedDuration. Request code 1234 matches the one used for single-row
                    // playback.
                    if (videos != null && videos.size() > 0) {
                        ExoPlayerDataHolder.setVideoList(videos);
                        playerViewModel.setVideos(videos);
                        PlayVideoUtilsKt.playVideoForResult(activity, ((VideoFileInfo) videos.get(0)).lastPlayedDuration, 0, 1234);
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "Playlist_PlayAll", "Playlist_PlayAll", "Playlist_PlayAll");
                    } else {
                        Toast.makeText(activity, "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Listeners below capture this position and videoInfo at bind time. Each removal in
            // this class is followed by notifyDataSetChanged, which rebinds rows with fresh
            // positions.
            VideoFileInfo videoInfo = (VideoFileInfo) videos.get(position);
            ((ViewHolder) holder).nameView.setText(((VideoFileInfo) videos.get(position)).file_name);
            ((ViewHolder) holder).dateView.setText(((VideoFileInfo) videos.get(position)).recentTag);

            // The selected look comes from selectedVideos, which compares by equals, so a rebind
            // restores the look without relying on the holder's old state.
            if (selectedVideos.contains(videoInfo)) {
                ((ViewHolder) holder).selectionOverlay.setBackgroundColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.semi_transparent_25));
                ((ViewHolder) holder).checkView.setChecked(true);
            } else {
                ((ViewHolder) holder).selectionOverlay.setBackgroundColor(activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.transparent));
                ((ViewHolder) holder).checkView.setChecked(false);
            }

            // In selection mode the check box replaces the menu button, so rows can only be
            // toggled, not opened from the menu.
            if (selectionMode) {
                ((ViewHolder) holder).checkView.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).menuButton.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).checkView.setVisibility(View.GONE);
                ((ViewHolder) holder).menuButton.setVisibility(View.VISIBLE);
            }

            Glide.with(activity).load(((VideoFileInfo) videos.get(position)).file_path).into(((ViewHolder) holder).thumbnail);

            ((ViewHolder) holder).menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVideoOptions(position);
                }
            });

            ((ViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Any earlier action mode is finished first; its onDestroyActionMode callback
                    // clears the selection and resets selectionMode.
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    // Returning true consumes the long press, so a click is not also delivered.
                    // When selection mode is already on, false lets the event through.
                    if (!selectionMode) {
                        selectionMode = true;
                        ((AppCompatActivity) activity).startSupportActionMode(actionModeCallback);
                        toggleSelection((ViewHolder) holder, videoInfo, position);
                        notifyDataSetChanged();
                        return true;
                    }
                    return false;
                }
            });

            ((ViewHolder) holder).itemView.setOnClickListener((view) -> onVideoClicked((ViewHolder) holder, videoInfo, position, view));
            ((ViewHolder) holder).checkView.setOnClickListener((view) -> onPlayButtonClicked((ViewHolder) holder, videoInfo, position, view));
        }
    }

    /**
     * Flips one video's selection. Both collections change together, and the row's overlay and
     * check box update in place without a rebind, followed by the title count.
     */
    private void toggleSelection(@NonNull ViewHolder holder, VideoFileInfo videoInfo, int index) {

        if (selectedVideos.contains(videoInfo)) {
            selectedVideos.remove(videoInfo);
            selectedPositions.delete(index);
            holder.selectionOverlay.setBackgroundColor(activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.transparent));
            holder.checkView.setChecked(false);
        } else {
            selectedVideos.add(videoInfo);
            selectedPositions.put(index, true);
            holder.checkView.setChecked(true);
            holder.selectionOverlay.setBackgroundColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.semi_transparent_25));
        }
        updateActionModeTitle();
    }

    /**
     * In selection mode a tap only toggles the row. Otherwise it plays the whole list starting at
     * index, resuming that video from its lastPlayedDuration.
     */
    private void onVideoClicked(@NonNull ViewHolder holder, VideoFileInfo videoInfo, int index, View view) {

        if (selectionMode) {
            toggleSelection(holder, videoInfo, index);
            return;
        }

        // An index past the end, for example a stale row after removals, shows the empty-list
        // toast instead of playing.
        if (videos != null && videos.size() > 0 && index < videos.size()) {
            ExoPlayerDataHolder.setVideoList(videos);
            playerViewModel.setVideos(videos);
            PlayVideoUtilsKt.playVideoForResult(activity, ((VideoFileInfo) videos.get(index)).lastPlayedDuration, index, 1234);
        } else {
            Toast.makeText(activity, "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound to the check box. It behaves like a row tap, but without the upper-bound check on
     * index before playing.
     */
    private void onPlayButtonClicked(@NonNull ViewHolder holder, VideoFileInfo videoInfo, int index, View view) {
        if (selectionMode) {
            toggleSelection(holder, videoInfo, index);
            return;
        }

        if (videos != null && videos.size() > 0) {
            ExoPlayerDataHolder.setVideoList(videos);
            playerViewModel.setVideos(videos);
            PlayVideoUtilsKt.playVideoForResult(activity, ((VideoFileInfo) videos.get(index)).lastPlayedDuration, index, 1234);
        } else {
            Toast.makeText(activity, "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the host to react to the header's add-more button. It receives the playlist
     * name and whether the list is favourites.
     */
    public interface AddMoreVideos {
        void onAddMoreClicked(String playlistName, boolean isFavourites);
    }
}
