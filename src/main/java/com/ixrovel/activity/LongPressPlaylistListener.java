/*
 * Callback contract for long-press toggles, playlist presses and item presses in lists.
 */
package com.ixrovel.activity;

import android.view.View;

public interface LongPressPlaylistListener {
    void onLongPressToggle(boolean checked, int position, long id);
    void onLongPressPlaylist(long id, int position);
    void onLongPressItem(View view, int position, long id);
}
