/*
 * Callback that receives the now-playing queue once a background load produces a non-null model.
 */
package com.ixrovel.asynctask;

import com.ixrovel.model.NowPlayingQueueModel;

public interface FetchSavedNowPlayingModel {
    void onModelFetched(NowPlayingQueueModel model);
}
