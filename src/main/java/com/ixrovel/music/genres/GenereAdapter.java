/*
 * Binds genre rows from a MediaStore genre cursor into a RecyclerView list, on top of a cursor
 * adapter whose constructor also takes ad settings. Name and id column indexes are looked up once
 * per cursor: in the constructor and again on every swap. Each bind uses those indexes after
 * moving the cursor to the row for the holder's position. Row taps and the overflow button go back
 * to the owning fragment when it is a GenereFragment or a RecyclerItemClickListener.
 */
package com.ixrovel.music.genres;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.adapter.CursorRecyclerAdapter;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ExtensionKt;

public class GenereAdapter extends CursorRecyclerAdapter<GenereAdapter.ViewHolder> {

    /**
     * Cached column positions for the genre name and id. They stay at 0 until a non-null cursor is
     * seen, and keep their old values if a null cursor is swapped in.
     */
    public int nameColumn;
    public int idColumn;
    public Fragment fragment;

    public GenereAdapter(Fragment fragment, Cursor cursor, Context context, long lastNetworkSetTime, boolean enabledNativeAd, int frequency, String bannerListAdId) {
        super(cursor, context, lastNetworkSetTime, enabledNativeAd, true, false, frequency, bannerListAdId);
        this.fragment = fragment;
        initColumnIndexes(cursor);
    }

    private void initColumnIndexes(Cursor cursor) {
        if (cursor != null) {
            nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
            idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_list_item_genere, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindCursorViewHolder(final ViewHolder holder, Cursor cursor) {

        // The adapter position is mapped through getItemPosition before the cursor moves, and this
        // same mapped value is what a row tap later reports to the fragment.
        int itemPosition = getItemPosition(holder.getAdapterPosition());

        cursor.moveToPosition(itemPosition);

        final String name = cursor.getString(nameColumn);
        final long id = cursor.getLong(idColumn);

        holder.titleView.setText(name);
        ExtensionKt.applyBoldFont(holder.titleView);


        holder.subtitleView.setVisibility(View.GONE);


        // A new listener is made on each bind, capturing this row's id and name, so the options
        // sheet opens for the genre that was bound even after the shared cursor has moved to
        // another row.
        holder.menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (fragment instanceof GenereFragment) {
                    ((GenereFragment) fragment).showGenreOptions(holder.menuButton, id, name);
                }

            }
        });
        // Row taps are only wired when the fragment implements the listener; otherwise tapping a
        // row does nothing.
        if (fragment instanceof RecyclerItemClickListener) {
            holder.bindClickListener(itemPosition, (RecyclerItemClickListener) fragment);
        }
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        super.swapCursor(cursor);
        // Column indexes are looked up again because the new cursor may lay out its columns
        // differently from the previous one.
        initColumnIndexes(cursor);
        return cursor;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView menuButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.line1);
            subtitleView = itemView.findViewById(R.id.line2);
            menuButton = itemView.findViewById(R.id.menu);

        }

        public void bindClickListener(final int position, final RecyclerItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);

                }

            });
        }

    }

}
