package com.ixrovel.helper;

/**
 * Adapter side of a drag/swipe list: told when a row is moved or swiped away.
 */
public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /** Whether a long press starts a drag; adapters that drag from a handle return false. */
    default boolean isLongPressDragEnabled() {
        return true;
    }
}
