package query;

/**
 * Kind of header row of a track list: the sort bar (song lists) or the album/artist detail header.
 */
public enum HeaderType {
    SORT_TYPE,
    ALBUM_DETAIL_TYPE
}
