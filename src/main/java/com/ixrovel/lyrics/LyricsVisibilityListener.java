/*
 * Callback for being told that lyrics visibility has changed.
 */
package com.ixrovel.lyrics;

public interface LyricsVisibilityListener {
    void onVisibilityChanged();
}
