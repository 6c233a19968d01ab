/*
 * Callback for a single-video move, given the direction flag the task ran with.
 */
package com.ixrovel.music.privatefiles;

public interface IMovedSingleVideoFilelistener {
    void onFileMoved(boolean toPublic);
}
