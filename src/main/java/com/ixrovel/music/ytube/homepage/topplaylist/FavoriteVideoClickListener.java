package com.ixrovel.music.ytube.homepage.topplaylist;

import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel;

/**
 * Told when a video's favourite state is toggled, so the host can store it.
 */
public interface FavoriteVideoClickListener {
    void updateFavItem(YTVideoDbModel video, int position);
}
