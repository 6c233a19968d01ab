package com.ixrovel.music.listener;

/**
 * Listener interface to pass a fetched new video count back to the host.
 */
public interface OnNewVideoCountFetchListener {
    /**
     * The status value is passed through unchanged. lastVisitTimeInMillis is in milliseconds.
     */
    void onNewVideoCountFetched(int newVideoCount, long lastVisitTimeInMillis, int status);
}
