package com.ixrovel.themelibrary;

/** Progress of a file copy or move. */
public interface ProgressUpdateListener {
    void onProgressUpdate(int progress, int total);
}
