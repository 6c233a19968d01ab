package com.ixrovel.intrface;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.helper.OnStartDragListener;

/**
 * Listener of the now-playing queue list: taps, checks, drags, moves and removals.
 */
public interface RecyclerItemListener extends OnStartDragListener {
    default void onItemClick(int position) {
    }

    void moveItem(int fromPosition, int toPosition);

    default void removeItem(int position) {
    }

    default void onItemCheckChanged(int position) {
    }

    default void onItemSelected(int position) {
    }

    default void onItemCountChanged(int count) {
    }
}
