package com.ixrovel.helper;

/**
 * Row side of a drag/swipe list: highlighted while dragged, cleared when dropped.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
