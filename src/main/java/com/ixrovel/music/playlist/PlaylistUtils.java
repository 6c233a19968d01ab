package com.ixrovel.music.playlist;

/**
 * The smart playlists shown before the saved ones, with their (negative) ids.
 */
public class PlaylistUtils {
    public enum PlaylistType {
        LastAdded(-1, "Last added"),
        RecentlyPlayed(-2, "Recently played"),
        TopTracks(-3, "Top tracks");

        public final long id;
        public final String title;

        PlaylistType(long id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
