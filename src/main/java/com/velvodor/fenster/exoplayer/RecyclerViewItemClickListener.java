/*
 * Lets a list report a tap on a row and a tap on its remove control, each by adapter position.
 */
package com.velvodor.fenster.exoplayer;

public interface RecyclerViewItemClickListener {
    void onRemove(int position);

    void onItemClick(int position);
}
