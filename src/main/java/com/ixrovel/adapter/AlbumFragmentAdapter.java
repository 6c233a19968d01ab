/*
 * RecyclerView adapter that shows albums from a MediaStore album cursor as list rows and offers a
 * bottom-sheet menu for each album. Binding moves the shared cursor to the row returned by
 * getItemPosition, fills the title and loads the art through Glide from MusicUtils.mAlbumArtBase
 * plus the album id. The menu button stores its row in its tag; opening the menu reads that row's
 * id and name, then wires actions for play, shuffle, queue, add to playlist, create playlist and
 * delete. Those actions use MusicUtils and the owning AlbumFragment. Column indices are cached
 * from the cursor and recomputed whenever the cursor is swapped.
 */
package com.ixrovel.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.intrface.RecyclerItemTransitionClickListener;
import com.ixrovel.music.CreatePlaylist;
import com.ixrovel.music.DeleteItems;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.music.fragment.AlbumFragment;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.CheckView;

public class AlbumFragmentAdapter extends CursorRecyclerAdapter<AlbumFragmentAdapter.ViewHolder> {
    /**
     * Localized title shown in place of a null or "<unknown>" album name.
     */
    public final String unknownAlbumName;
    /**
     * Cached column positions for _ID and ALBUM; they keep their previous values if a lookup
     * fails.
     */
    public int albumIdColumnIndex;
    public int albumColumnIndex;
    public AlbumFragment fragment;
    /**
     * The bottom sheet that is currently or was last shown; each menu opening replaces it.
     */
    public BottomSheetDialog bottomSheet = null;
    /**
     * Shared Glide options: genre placeholder, RGB_565 decoding to halve bitmap memory, center
     * crop and automatic disk caching.
     */
    public final RequestOptions requestOptions;

    public AlbumFragmentAdapter(Context context, AlbumFragment mFragment, Cursor mCursor, long adsId, boolean isIncludeAds, int adsOnPosition, String adsCode) {
        // The super call passes the cursor and context to the base class together with ad
        // settings, a "n" tag and true; column indices are read from the same cursor right after.
        super(mCursor, context, "n", adsId, isIncludeAds, true, adsOnPosition, adsCode);
        this.fragment = mFragment;
        unknownAlbumName = context.getString(com.ixrovel.themelibrary.R.string.unknown_album_name);
        initColumnIndices(mCursor);

        RequestOptions requestOption = new RequestOptions();
        requestOption.placeholder(R.drawable.genres_place_holder).format(DecodeFormat.PREFER_RGB_565).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestOptions = requestOption;

        ThemeUtils.initTheme();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_list_item_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindCursorViewHolder(@NonNull final ViewHolder holder, Cursor cursor) {

        final Cursor mCursor = cursor;
        this.cursor = mCursor;
        this.gridMode = false;
        // The holder's adapter position is converted by getItemPosition, and the result is the
        // cursor row used for moving, for the menu tag and for the click listeners.
        int itemPosition = getItemPosition(holder.getAdapterPosition());
        mCursor.moveToPosition(itemPosition);
        String albumName = mCursor.getString(albumColumnIndex);
        // MediaStore reports missing album tags as "<unknown>", so both that value and null show
        // the localized name.
        if (albumName == null || albumName.equals("<unknown>")) {
            albumName = unknownAlbumName;
        }

        holder.titleView.setText(albumName);

        ExtensionKt.applyBoldFont(holder.titleView);
        final long currentalbumId = mCursor.getLong(albumIdColumnIndex);
        // The art URI is the album-art base URI with the album id appended, for example base/42
        // for album id 42.
        Uri uri = ContentUris.withAppendedId(MusicUtils.mAlbumArtBase,
                currentalbumId);

        // A 10% thumbnail is shown first while the full image loads.
        Glide.with(fragment).asBitmap().thumbnail(0.1f).load(uri).apply(requestOptions).into(holder.imageView);
        // The row is kept in the tag so the menu click reads the position current at bind time
        // rather than a captured variable.
        holder.menuButton.setTag(Integer.valueOf(itemPosition));

        if (fragment != null) {
            holder.setClickListeners(itemPosition, fragment);
        }

        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showAlbumOptions(holder.menuButton, mCursor, (Integer) holder.menuButton.getTag());
            }
        });


    }

    /**
     * Caches the row views; the selection check view is hidden because this list does not use it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView imageView;
        public ImageView menuButton;
        public CheckView checkView;
        public View itemRootView;

        public ViewHolder(@NonNull View itemRootView) {
            super(itemRootView);
            this.itemRootView = itemRootView;
            titleView = itemRootView.findViewById(R.id.line1);
            subtitleView = itemRootView.findViewById(R.id.line2);
            menuButton = itemRootView.findViewById(R.id.menu);
            imageView = itemRootView.findViewById(R.id.image);
            checkView = itemRootView.findViewById(R.id.item_check_view);
            checkView.setVisibility(View.GONE);
        }

        /**
         * The image and the whole row both report the same position with the image view, which the
         * listener can use as a shared-element transition.
         */
        public void setClickListeners(final int itemPosition, final RecyclerItemTransitionClickListener transitionClickListener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transitionClickListener.onItemTransitionClick(itemPosition, imageView);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transitionClickListener.onItemTransitionClick(itemPosition, imageView);
                }
            });
        }
    }


    @Override
    public Cursor swapCursor(Cursor cursor) {
        super.swapCursor(cursor);
        initColumnIndices(cursor);
        return cursor;
    }

    /**
     * A null cursor is skipped. Missing columns are logged and leave the earlier indices in place.
     */
    private void initColumnIndices(Cursor cursor) {
        if (cursor != null) {
            try {
                albumIdColumnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID);
                albumColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.ALBUM);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (Resources.NotFoundException e) {
                Log.e("Excep as", e.toString());
            }
        }
    }

    /**
     * Builds the delete confirmation for the album at cursor row p: it collects the album's song
     * ids, formats a description with the album name and starts DeleteItems through the fragment
     * for result code 7894.
     */
    private void showDeleteAlbumDialog(Cursor cu, int p) {
        cu.moveToPosition(p);
        long[] songIds = MusicUtils.getSongListForAlbum(fragment.getActivity(), Long.parseLong(cu.getString(cu.getColumnIndexOrThrow(BaseColumns._ID))));
        // The description text depends on whether external storage is removable.
        String descFormat = Environment.isExternalStorageRemovable() ? fragment.getActivity().getString(com.ixrovel.themelibrary.R.string.delete_album_desc) :
                fragment.getActivity().getString(com.ixrovel.themelibrary.R.string.delete_album_desc_nosdcard);

        String desc = String.format(descFormat, cu.getString(cu.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.ALBUM)));
        final Bundle b = new Bundle();
        b.putString("description", desc);
        b.putLongArray("items", songIds);


        Intent intent = new Intent(fragment.getActivity(), DeleteItems.class);
        intent.putExtras(b);
        fragment.startActivityForResult(intent, 7894);
        dismissBottomSheet();
    }

    /**
     * Dismisses only when a sheet exists and is showing, so repeated calls do nothing.
     */
    private void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Despite its name, this adds every song of the album at the cursor's current row to the play
     * queue; any failure is swallowed and the sheet stays open.
     */
    public final void deleteAlbumItems(Cursor cursor) {
        try {
            long[] songIds = MusicUtils.getSongListForAlbum(fragment.getActivity(),
                    Long.parseLong(cursor.getString(cursor.
                            getColumnIndexOrThrow(BaseColumns._ID))));
            MusicUtils.addToQueue(fragment.getActivity(), songIds);
            dismissBottomSheet();
        } catch (Throwable ex) {

        }
    }

    /**
     * Moves the cursor to position and copies the album id and name into locals, so the actions
     * below keep working on this album even if the cursor is moved later.
     */
    public void showAlbumOptions(final View v, final Cursor mCursor, final int position) {

        mCursor.moveToPosition(position);
        final String albumId = mCursor.getString(mCursor.getColumnIndexOrThrow(BaseColumns._ID));
        final String albumName = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.ALBUM));

        View dialogView = fragment.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.albums_bottom_layout, null);
        // A new dialog is created on each call and stored in the field, so dismissBottomSheet
        // closes this one.
        bottomSheet = new BottomSheetDialog(fragment.getActivity(), com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        bottomSheet.setContentView(dialogView);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);

        LinearLayout plynext = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_addtolist);
        LinearLayout plylst = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_creatplaylist);
        LinearLayout plyque = bottomSheet.findViewById(R.id.action_addtoque);
        LinearLayout plyplay = bottomSheet.findViewById(R.id.action_play);
        TextView albumTitle = bottomSheet.findViewById(R.id.song_name);
        LinearLayout delete = bottomSheet.findViewById(R.id.action_delete);
        LinearLayout shuffle = bottomSheet.findViewById(R.id.action_shuffle);

        albumTitle.setText(albumName);

        plyplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long[] songIds = MusicUtils.getSongListForAlbum(fragment.getActivity(), Long.parseLong(albumId));
                // Plays the album's songs starting at index 0; the shuffle action below passes the
                // same list to shuffleAll.
                MusicUtils.playAll(fragment.getActivity(), songIds, 0);
                dismissBottomSheet();
            }
        });

        shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long[] playList = MusicUtils.getSongListForAlbum(fragment.getActivity(), Long.parseLong(albumId));
                MusicUtils.shuffleAll(fragment.getActivity(), playList, 0);
                dismissBottomSheet();
            }
        });
        plynext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The fragment is told which album is selected before either playlist path runs.
                if (fragment != null) {
                    fragment.setSelectedAlbumId(albumId);
                }
                // With a count of 2 or more the chooser dialog opens; with 1 or 0 a new playlist
                // is created instead.
                if (fragment.getPlaylistCount(position) > 1) {
                    fragment.showAddToPlaylistDialog(position);
                } else {
                    fragment.createNewPlaylist(position);
                }
                dismissBottomSheet();
            }
        });


        plylst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (fragment != null) {
                    fragment.setSelectedAlbumId(albumId);
                }
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), CreatePlaylist.class);
                // Started from the parent fragment, so the result with request code 4 goes to the
                // parent's onActivityResult.
                fragment.getParentFragment().startActivityForResult(intent,
                        4);
                dismissBottomSheet();
            }
        });


        plyque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The row is selected again because other binds may have moved the shared cursor
                // since the sheet opened.
                mCursor.moveToPosition(position);
                deleteAlbumItems(mCursor);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mCursor != null) {
                    showDeleteAlbumDialog(mCursor, position);
                }
            }
        });
    }
}
