/*
 * Column lists handed to ContentResolver queries over MediaStore audio and image tables; the order
 * of each array fixes the column indexes a cursor reader must use.
 */
package query;

import android.provider.BaseColumns;
import android.provider.MediaStore;

public class QueryProjection {

    /**
     * Holds the same two columns as nameIdProjection in reverse order, so index 0 is _id here and
     * the name there.
     */
    public static String[] idNameProjection  = new String[]{
            BaseColumns._ID,
            MediaStore.Audio.Genres.NAME,
    };

    public  static String[] nameIdProjection  = new String[]{
            MediaStore.Audio.Genres.NAME,
            BaseColumns._ID,
    };

    /**
     * DATA gives each song's file path and DURATION its length in milliseconds.
     */
    public static String[] songProjection  = new String[]{
            BaseColumns._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DURATION,
    };

    public static String[] artistProjection  = new String[]{
            BaseColumns._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
    };


    /**
     * Used by queryPlaylistMembers; AUDIO_ID carries the track's own id and PLAY_ORDER its
     * position within the playlist.
     */
    public static String[] playlistMemberProjection = {
            BaseColumns._ID,
            MediaStore.Audio.Playlists.Members._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Playlists.Members.PLAY_ORDER,
            MediaStore.Audio.Playlists.Members.AUDIO_ID,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.ALBUM_ID,
    };

    public static final String[] imageProjection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION,
    };
    /**
     * Replaces the orientation column with the SQL expression "0 AS orientation", so every row
     * reports 0 under the same name; there is no DATA column.
     */
    public static final String[] imageProjectionWithOrientation =
            new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.MIME_TYPE,
                    "0 AS " + MediaStore.Images.Media.ORIENTATION,
            };

}
