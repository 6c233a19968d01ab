/*
 * Callbacks for the current lyric line and for seeking to a line.
 */
package com.ixrovel.themelibrary;

public interface LyricsListener {
     void onLyricLine(long lineId, String line, int index);
     void onLyricSeek(long position, String line, long lineId);
}
