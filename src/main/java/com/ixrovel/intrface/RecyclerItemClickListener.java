package com.ixrovel.intrface;

/**
 * Told which row of a list was tapped (the position given by the adapter).
 */
public interface RecyclerItemClickListener {
    void onItemClick(int position);
}
