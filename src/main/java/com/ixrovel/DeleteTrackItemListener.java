package com.ixrovel;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Told by the editable playlist screen (NewPlaylistDetailActivity) about changes to its track list:
 * moves, removals, range selection and the end of the selection mode.
 */
public interface DeleteTrackItemListener {
    void onListChanged(int fromPosition, List mDataList);

    void onListUpdated(int pos, List mDataList);

    void onPositionUpdated(int pos);

    void onPositionSet(int pos);

    void onRangeChanged(int min, int max);

    void onHolderUpdated(RecyclerView.ViewHolder viewHolder);

    void finishActionMode();
}
