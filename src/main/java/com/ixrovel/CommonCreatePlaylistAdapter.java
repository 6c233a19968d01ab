/*
 * Binds rows of a song cursor to a RecyclerView list, showing title, artist, formatted duration,
 * album art and a check box. Column indexes are read from the cursor by loadColumnIndices, both at
 * construction and whenever swapCursor installs a new cursor, and bindCursorViewHolder reads each
 * row through them. Selection state lives outside the adapter, in a SparseBooleanArray passed to
 * setCheckedItems and keyed by cursor position. Taps on a row and taps on its check box both go to
 * the same click listener.
 */
package com.ixrovel;

import android.app.Activity;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrovel.adapter.CursorRecyclerAdapter;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.intrface.RecyclerItemMenuListener;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.Constants;
import com.ixrovel.themelibrary.LongPressListener;

import query.QueryType;

public class CommonCreatePlaylistAdapter extends CursorRecyclerAdapter<CommonCreatePlaylistAdapter.ViewHolder> {
    public RecyclerItemClickListener clickListener;
    public final StringBuilder artistBuilder;
    public Activity activity;
    public RecyclerItemMenuListener menuListener;
    public Cursor currentCursor;
    /**
     * Keyed by cursor row position, not adapter position. While it is null, binding applies no
     * check box state.
     */
    public SparseBooleanArray checkedItems;
    public boolean selectionActive;
    public boolean selectable;
    /**
     * Indexes into the current cursor. They match that cursor only after loadColumnIndices has run
     * on it.
     */
    public int titleColumn,artistColumn,durationColumn,audioIdColumn;
    public LongPressListener longPressListener;
    public QueryType queryType;

    public CommonCreatePlaylistAdapter(RecyclerItemClickListener recyclerItemClickListener, Activity activity,
                                       Cursor cursor, RecyclerItemMenuListener recyclerItemMenuListener,
                                       LongPressListener onLongPressListener,
                                       QueryType queryType, long filter_type, boolean isnotification, int ad_pos, String adid) {
        super(cursor, activity, filter_type, isnotification, true, false,ad_pos,adid);
        artistBuilder = new StringBuilder();
        selectionActive = false;
        selectable = false;
        clickListener = recyclerItemClickListener;
        menuListener = recyclerItemMenuListener;
        this.activity = activity;
        this.queryType = queryType;
        loadColumnIndices(cursor);
        this.longPressListener = onLongPressListener;
    }

    /**
     * Load column indices from the cursor.
     */
    public final void loadColumnIndices(Cursor cursor) {
        // A null cursor leaves the previous indexes in place. Title, artist and duration must
        // exist, or getColumnIndexOrThrow throws. A cursor without an audio_id column falls back
        // to _id, so either kind of cursor yields an id column.
        if (cursor != null) {
            titleColumn = cursor.getColumnIndexOrThrow("title");
            artistColumn = cursor.getColumnIndexOrThrow("artist");
            durationColumn = cursor.getColumnIndexOrThrow("duration");
            try {
                audioIdColumn = cursor.getColumnIndexOrThrow("audio_id");
            } catch (IllegalArgumentException ex) {
                audioIdColumn = cursor.getColumnIndexOrThrow("_id");
            }
        }
    }


    @Override
    public void bindCursorViewHolder(ViewHolder viewHolder, Cursor cursor) {
        currentCursor = cursor;
        // The value from getItemPosition positions the cursor and also keys checkedItems below, so
        // the data and the selection state come from the same row.
        int pos = getItemPosition(viewHolder.getAdapterPosition());
        cursor.moveToPosition(pos);
        String song_name = cursor.getString(titleColumn);
        viewHolder.titleView.setText(song_name);
        // Duration is stored in milliseconds and truncated to whole seconds. For example, 185400
        // becomes 185 and is formatted by makeTimeString, while anything under 1000 gives 0 and
        // leaves the field blank.
        int secs = cursor.getInt(durationColumn) / 1000;
        if (secs == 0) {
            viewHolder.durationView.setText("");
        } else {
            viewHolder.durationView.setText(MusicUtils.makeTimeString(activity, secs));
        }
        // One builder is shared by all rows and is cleared and refilled on each bind. Its text is
        // copied into the holder's own char array before setText, so later binds do not change
        // what this row shows.
        StringBuilder builder = artistBuilder;
        builder.delete(0, builder.length());
        String name = cursor.getString(artistColumn);
        // A null artist and the literal "<unknown>" both display as "Unknown".
        if (name == null || name.equals("<unknown>")) {
            builder.append("Unknown");
        } else {
            builder.append(name);
        }
        int len = builder.length();
        // The holder's array starts at 200 chars and is replaced only when a name is longer, so
        // most binds reuse it without allocating.
        if (viewHolder.charArray.length < len) {
            viewHolder.charArray = new char[len];
        }
        builder.getChars(0, len, viewHolder.charArray, 0);
        viewHolder.artistView.setVisibility(View.VISIBLE);
        viewHolder.artistView.setText(viewHolder.charArray, 0, len);

        // Passes the id from audioIdColumn, which loadAlbumArt places inside a media content uri
        // ending in "/albumart".
        loadAlbumArt(cursor.getInt(audioIdColumn), viewHolder);
        // Listeners are set again on every bind, replacing the ones attached for the row's earlier
        // data.
        viewHolder.setClickListeners();



        // When checkedItems is set, every bound row gets an explicit checked or unchecked state,
        // so a recycled holder does not keep the box state of its earlier row.
        if (checkedItems != null) {
            boolean isSelected = checkedItems.get(pos);
            setCheckedState(isSelected, viewHolder.checkBox);
        }
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;
        public TextView durationView;

        public ImageView playIndicator;
        public ImageView albumArtView;

        public CharArrayBuffer charBuffer;
        public char[] charArray;

        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(com.ixrovel.music.R.id.line1);
            artistView = view.findViewById(com.ixrovel.music.R.id.line2);
            durationView = view.findViewById(com.ixrovel.music.R.id.duration);
            playIndicator = view.findViewById(com.ixrovel.music.R.id.play_indicator);
            albumArtView = view.findViewById(com.ixrovel.music.R.id.image);

            checkBox = view.findViewById(com.ixrovel.music.R.id.item_check_view);

            charBuffer = new CharArrayBuffer(100);
            charArray = new char[200];

        }

        public void setClickListeners() {
            // Both listeners report getAdapterPosition at tap time. That is the adapter position,
            // not the cursor position used when binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecyclerItemClickListener listener = getOuter().clickListener;
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });


            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecyclerItemClickListener listener = getOuter().clickListener;
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }

        final CommonCreatePlaylistAdapter getOuter() {
            return CommonCreatePlaylistAdapter.this;
        }
    }

    /**
     * Loads the album art for the given track.
     */
    public final void loadAlbumArt(int albumId, ViewHolder holder) {
        // Glide shows the placeholder from Constants while loading, then a thumbnail at 10% size,
        // then the full art in the holder's image view.
        final Uri uri = Uri.parse("content://media/external/audio/media/"+albumId+"/albumart");
        if (uri != null) {
            Glide.with(activity).load(uri).placeholder( Constants.placeholderImageRes).thumbnail(0.1f).into(holder.albumArtView);
        } else {
            holder.albumArtView.setImageResource(0);
        }
    }
    public final void setCheckedState(boolean checked, CheckBox checkBox) {
        if (checked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void setCheckedItems(SparseBooleanArray sparseBooleanArray) {
        checkedItems = sparseBooleanArray;
    }
    public void setSelectionActive(boolean active) {
        selectionActive = active;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(com.ixrovel.music.R.layout.common_create_playlist, viewGroup, false));
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // After the superclass swap, the column indexes are reloaded for the new cursor, and that
        // new cursor is what gets returned.
        super.swapCursor(cursor);
        loadColumnIndices(cursor);
        return cursor;
    }
}
