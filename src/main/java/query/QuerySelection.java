/*
 * SQL where clauses and ORDER BY strings passed as plain text to MediaStore queries;
 * MediaDataLoader reads titleSortOrder and nameSortOrder.
 */
package query;

import android.net.Uri;
import android.provider.MediaStore;

public class QuerySelection {
    public static Uri audioContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    public static String nonEmptyNameSelection = "name != ''";
    public static String genreMusicSelection = " _id in (select genre_id from audio_genres_map where audio_id in (select _id from audio_meta where is_music != 0))";
    /**
     * MediaStore durations are in milliseconds, so this keeps titled tracks longer than 30
     * seconds.
     */
    public static String songDurationSelection = "title != '' AND duration > 30000";
    public static String titleSortOrder = "title ASC";
    public static String nameSortOrder = "name COLLATE NOCASE ASC";
    public static String titleKeySortOrder = "title_key COLLATE NOCASE ASC";

}
