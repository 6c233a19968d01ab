/*
 * Names the kinds of media list a MediaDataLoader can be asked for; its loadInBackground switch
 * maps only some of them to queries and returns null for the rest.
 */
package query;

public enum QueryType {
    ALl_TRACK,
    PLAYLIST,
    PLAYLIST_DATA,
    ALBUMS,
    ALBUMS_DATA,
    ARTISTS,
    ARTISTS_DATA,
    RECENTLY_PLATED,
    GENERE,
    GENERE_DATA,
    FOLDERS,
    VIDEO_FOLDERS,
    IMAGE,
    IMAGE_ALBUMS,
    PODCASTS,
    MP3CONVERTER,
    NONE, COMMON_ARTISTS_DATA;

    /**
     * Returns a new array on each call, in declaration order, with the same contents that values()
     * gives.
     */
    public static QueryType[] allValues(){
        return new QueryType[]{ALl_TRACK,
                PLAYLIST,
                PLAYLIST_DATA,
                ALBUMS,
                ALBUMS_DATA,
                ARTISTS,
                ARTISTS_DATA,
                RECENTLY_PLATED,
                GENERE,
                GENERE_DATA,
                FOLDERS,
                VIDEO_FOLDERS,
                IMAGE,
                IMAGE_ALBUMS,
                PODCASTS,
                MP3CONVERTER,
                NONE,
                COMMON_ARTISTS_DATA};
    }

}
