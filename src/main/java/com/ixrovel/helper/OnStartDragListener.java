package com.ixrovel.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row's drag handle is pressed (and released), so the host starts the ItemTouchHelper drag.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    default void onDragReleased(RecyclerView.ViewHolder viewHolder) {
    }
}
