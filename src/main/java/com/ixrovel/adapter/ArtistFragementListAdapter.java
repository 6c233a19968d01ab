/*
 * Lists artists from a MediaStore cursor in a RecyclerView, showing each artist's name and track
 * count, and opens a bottom-sheet menu whose actions are handed to the owning ArtistFragment.
 * Column indexes are resolved once per cursor, in the constructor and in swapCursor, before any
 * row is bound. bindCursorViewHolder records the cursor it binds in boundCursor, which getCursor
 * returns and showBottomSheet reads. Each row's menu icon carries its cursor row as a tag, and
 * tapping it opens the sheet for that row; tapping the row itself goes to the fragment through
 * RecyclerItemTransitionClickListener.
 */
package com.ixrovel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.intrface.RecyclerItemTransitionClickListener;
import com.ixrovel.music.R;
import com.ixrovel.music.fragment.ArtistFragment;
import com.ixrovel.themelibrary.ExtensionKt;

public class ArtistFragementListAdapter extends CursorRecyclerAdapter<ArtistFragementListAdapter.ViewHolder> {

    /**
     * Receives every menu and item action; each menu handler checks it for null before calling it.
     */
    public ArtistFragment fragment;
    /**
     * Set on every bind, so it stays null until the first row is bound; getCursor returns it.
     */
    public Cursor boundCursor;
    /**
     * Shown when the artist column is null or MediaStore.UNKNOWN_STRING; replaced by the localized
     * string when the constructor gets a non-null context.
     */
    public String unknownArtistName = "Unknown";
    /**
     * Indexes into the current cursor, valid only after bindColumns has run for that cursor.
     */
    public int artistColumn;
    public int trackCountColumn;

    /**
     * Holds the most recently opened sheet; each showBottomSheet call replaces it.
     */
    public BottomSheetDialog bottomSheet = null;

    /**
     * Does nothing when no sheet has been opened yet or the sheet is already closed, so every
     * action handler can call it without checks.
     */
    private void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * getColumnIndexOrThrow throws when the cursor lacks either column; a null cursor leaves the
     * previous indexes untouched.
     */
    private void bindColumns(Cursor cursor) {
        if (cursor != null) {
            artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST);
            trackCountColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS);
        }
    }
    /**
     * Builds a fresh sheet for one cursor row, titles it with that row's artist, and wires each
     * action to the matching fragment call with the same row number.
     */
    public void showBottomSheet(final int position) {

        // Inflated without a parent because setContentView on the dialog supplies it.
        @SuppressLint("InflateParams")
        View view = fragment.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.artists_bottom_sheet_layout, null);
        bottomSheet = new BottomSheetDialog(fragment.getActivity(), com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
        bottomSheet.setContentView(view);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);
        LinearLayout open = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_open);
        LinearLayout addtolist = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_addtolist);
        LinearLayout shuffle_all = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_shuffle_all);
        LinearLayout play_all = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_play_all);
        LinearLayout add_queue = bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_add_queue);
        TextView title = bottomSheet.findViewById(R.id.song_name);
        LinearLayout create_playlist = bottomSheet.findViewById(R.id.create_playlist);
        // Moves the cursor to the tapped row so the title lookup below reads that artist.
        if (boundCursor != null)
            boundCursor.moveToPosition(position);
        title.setText(boundCursor.getString(boundCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null)
                fragment.openArtistDetails(position);
                dismissBottomSheet();
            }
        });
        create_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // An artist with more than one track goes to showCreatePlaylist; with one track or fewer,
        // for example 1, it goes to preparePlaylistItem instead.
        addtolist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    if (fragment.getTrackCount(position) > 1)
                    fragment.showCreatePlaylist(position);
                    else
                        fragment.preparePlaylistItem(position);
                }
                dismissBottomSheet();
            }
        });
        // The shuffle row calls appendArtistTracks; like the other actions it closes the sheet
        // afterwards.
        shuffle_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null)
                    fragment.appendArtistTracks(position);

                dismissBottomSheet();

            }
        });
        add_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null)
                    fragment.enqueueArtistTracks(position);
                dismissBottomSheet();
            }
        });
        play_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null)
                    fragment.playArtistTracks(position);
                dismissBottomSheet();
            }
        });

    }

    /**
     * Column indexes are resolved here so the first bind can read the cursor directly.
     */
    public ArtistFragementListAdapter(Context context, ArtistFragment currentFragment, Cursor cursor, long currentAlbumId,
                                      boolean isLandscape, int adLoadOffset, String currentArtistId) {
        super(cursor, context, currentAlbumId, isLandscape, true, true, adLoadOffset, currentArtistId);
        fragment = currentFragment;
        bindColumns(cursor);
        if (context != null) {
            unknownArtistName = context.getString(com.ixrovel.themelibrary.R.string.unknown_artist_name);
        }
    }

    /**
     * The tag is read when the click happens, not when the listener is set, so a recycled row
     * opens the sheet for whichever row it currently shows; the tag must be an Integer.
     */
    public final void attachMenuListener(View anchor) {
        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet((Integer) anchor.getTag());
            }
        });
    }

    @Override
    public void bindCursorViewHolder(ViewHolder vh, Cursor cursor) {
        boundCursor = cursor;
        // The cursor row comes from getItemPosition applied to the holder's adapter position, not
        // from the adapter position itself.
        int actualPosition = getItemPosition(vh.getAdapterPosition());
        cursor.moveToPosition(actualPosition);

        String artistName = cursor.getString(artistColumn);
        if (artistName == null || artistName.equals(MediaStore.UNKNOWN_STRING)) {
            artistName = unknownArtistName;
        }
        vh.titleView.setText(artistName);

        ExtensionKt.applyBoldFont(vh.titleView);

        int trackCount = cursor.getInt(trackCountColumn);

        // A count of 2 gives "2 " followed by the plural string; a count of 1 or 0 uses the
        // singular string.
        if (trackCount > 1) {
            vh.subtitleView.setText(trackCount + " " + context.getString(com.ixrovel.themelibrary.R.string.songs));
        } else {
            vh.subtitleView.setText(trackCount + " " + context.getString(com.ixrovel.themelibrary.R.string.song));
        }
        vh.subtitleView.setVisibility(View.VISIBLE);

        if (fragment != null) {
            vh.bindItemActions(actualPosition, fragment);
        }

        // Stores the cursor row that attachMenuListener's click handler reads back.
        vh.menuView.setTag(actualPosition);
        attachMenuListener(vh.menuView);
    }

    /**
     * Returns the last bound cursor, which can still be the old one after swapCursor until a row
     * is rebound.
     */
    @Override
    public Cursor getCursor() {
        return boundCursor;
    }

    /**
     * Resolves the column indexes for the new cursor and returns that new cursor, discarding
     * whatever the base class returned.
     */
    @Override
    public Cursor swapCursor(Cursor cursor) {
        super.swapCursor(cursor);
        bindColumns(cursor);
        return cursor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup viewGroup, int viewType) {
        Log.d("artist_tag", "onCreateHolderView: ");

        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.track_list_item_artist, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView durationView;
        public ImageView playIndicator;
        public ImageView menuView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.line1);
            subtitleView = itemView.findViewById(R.id.line2);
            durationView = itemView.findViewById(R.id.duration);
            playIndicator = itemView.findViewById(R.id.play_indicator);
            menuView = itemView.findViewById(R.id.menu_artist);
        }

        /**
         * Replaces the row's click listener on each bind, passes the play indicator along with the
         * row to the transition callback, and sets the artist icon.
         */
        public void bindItemActions(int actualPosition, final RecyclerItemTransitionClickListener fragment) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.onItemTransitionClick(actualPosition, playIndicator);
                }
            });

            playIndicator.setImageResource(R.drawable.music_artist_ic);
        }
    }
}
