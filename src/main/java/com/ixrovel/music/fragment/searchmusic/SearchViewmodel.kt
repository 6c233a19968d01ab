/*
 * Runs media-store searches for a filter string and publishes the results as LiveData for a search
 * screen. Each load method runs a DataHelper query on the IO dispatcher and posts what it finds.
 * loadSongData posts track ids plus the raw cursor, loadAlbumData and loadArtistData post raw
 * cursors, and loadAllFilterData builds one flat list of sectioned SearchItem rows. Coroutines
 * started with a bare launch run in scope, which onCleared cancels. loadAllFilterData runs in its
 * own IO scope instead.
 */
package com.ixrovel.music.fragment.searchmusic

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing CoroutineScope through coroutineContext makes every bare launch below a child of
 * scope.
 */
class SearchViewmodel(application: Application) : AndroidViewModel(application), CoroutineScope {

    /**
     * Its jobs run on the main dispatcher unless switched, and onCleared cancels them.
     */
    private val scope = MainScope()

    /**
     * Track ids in cursor order, limited to rows with duration>0. Both loadSongData and
     * loadAllFilterData write it, so the last one to post wins.
     */
    var songs = MutableLiveData<ArrayList<Long>>()
    /**
     * This cursor is posted after the loop has moved it past its last row, and this class never
     * closes it. A reader must reposition it before reading.
     */
    var songCursor = MutableLiveData<Cursor>()
    var albumData = MutableLiveData<Cursor>()
    var artistData = MutableLiveData<Cursor>()

    /**
     * A header row comes first for each section that is present, in the order songs, albums,
     * artists. A section with no rows gets no header.
     */
    var searchResults = MutableLiveData<ArrayList<SearchItem>>()

    fun loadSongData(filter: String?) {
        // The list is created on the caller's thread, filled on the IO thread, and posted only
        // once the filling is done.
        val tempSong = ArrayList<Long>()
        launch {
            async(Dispatchers.IO) {
                val cursor: Cursor? = DataHelper.queryTracks(filter,getApplication(), "duration>0")
                if (cursor != null) {
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        tempSong.add(id)
                    }
                }
                // postValue may be called from any thread. The switch to Main only decides which
                // thread performs the post.
                withContext(Dispatchers.Main) {
                    songs.postValue(tempSong)
                    songCursor.postValue(cursor)
                }
            }
        }

    }

    fun loadAlbumData(filter: String?) {
        launch {
            async(Dispatchers.IO) {
                val cursor: Cursor? = DataHelper.queryAlbums(filter,getApplication())
                withContext(Dispatchers.Main) {
                    albumData.postValue(cursor)
                }
            }
        }
    }

    fun loadArtistData(filter: String?) {
        launch {
            async(Dispatchers.IO) {
                val cursor: Cursor? = DataHelper.queryArtists(filter,getApplication())
                // Unlike the other loaders, this one posts straight from the IO thread.
                artistData.postValue(cursor)
            }
        }
    }

    fun loadAllFilterData(filter: String?) {

        val tempSong = ArrayList<Long>()
        val songList = ArrayList<SearchItem>()
        val albumList = ArrayList<SearchItem>()
        val artistList = ArrayList<SearchItem>()
        val searchResultList = ArrayList<SearchItem>()
        // A fresh scope is used here rather than scope, so cancelling scope in onCleared does not
        // stop this work.
        CoroutineScope(Dispatchers.IO).launch {
            val songCursor: Cursor? = DataHelper.queryTracks(filter,getApplication(), "duration>0")
            if (songCursor != null) {
                while (songCursor.moveToNext()) {
                    val n = songCursor.getString(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    // A null artist becomes "unknown". The next check maps the media store's
                    // "<unknown>" placeholder to the same label.
                    val s = songCursor.getString(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "unknown"
                    val st = if (s != "<unknown>") {
                        s
                    } else {
                        "unknown"
                    }
                    val i = songCursor.getLong(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val il = songCursor.getLong(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                    tempSong.add(i)
                    // The final false marks a data row. The headers inserted below pass true there
                    // and null for the id fields.
                    songList.add(SearchItem("ALL_SONGS", n, i, null, st, il, false))
                }
                songCursor.close()
            }
            // Section header goes first when the section has results
            if (songList.size > 0) {
                // Inserting at index 0 puts the header before the rows. For example, 3 matching
                // songs give 4 entries.
                songList.add(0, SearchItem("ALL_SONGS", "Songs", null, null, null, null, true))
            }
            val albumCursor: Cursor? = DataHelper.queryAlbums(filter,getApplication())

            if (albumCursor != null) {
                while (albumCursor.moveToNext()) {
                    val n = albumCursor.getString(albumCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                    val s = albumCursor.getString(albumCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "unknown"
                    val st = if (s != "<unknown>") {
                        s
                    } else {
                        "unknown"
                    }
                    val i = albumCursor.getLong(albumCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    // For albums, the album's own _ID is passed both as the id and as the album
                    // id.
                    val il = albumCursor.getLong(albumCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    // The track count is read as a string from the numsongs column.
                    val numofSonga = albumCursor.getString(albumCursor.getColumnIndexOrThrow("numsongs"))
                    albumList.add(SearchItem("ALBUM_SONGS", n, i, numofSonga, st, il, false))
                }
                albumCursor.close()
            }
            if (albumList.size > 0) {
                albumList.add(0, SearchItem("ALBUM_SONGS", "Album", null, null, null, null, true))
            }
            val artistCursor: Cursor? = DataHelper.queryArtists(filter,getApplication())
            if (artistCursor != null) {
                while (artistCursor.moveToNext()) {
                    val n = artistCursor.getString(artistCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    val s = artistCursor.getString(artistCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "unknown"
                    val st = if (s != "<unknown>") {
                        s
                    } else {
                        "unknown"
                    }
                    val i = artistCursor.getLong(artistCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    // Artist rows have no album, so 0 is passed as the album id.
                    val il = 0L
                    val numOfSong = artistCursor.getString(artistCursor.getColumnIndexOrThrow("number_of_tracks"))
                    artistList.add(SearchItem("ARTIST_SONGS", n, i, numOfSong, st, il, false))
                }
                artistCursor.close()
            }
            if (artistList.size > 0) {
                artistList.add(0, SearchItem("ARTIST_SONGS", "Artists ", null, null, null, null, true))
            }

            // The order of these addAll calls sets the section order in searchResults.
            searchResultList.addAll(songList)
            searchResultList.addAll(albumList)
            searchResultList.addAll(artistList)

            // Both values are posted only after all three queries have finished.
            withContext(Dispatchers.Main) {
                songs.postValue(tempSong)
                searchResults.postValue(searchResultList)
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // This cancels unfinished jobs started by loadSongData, loadAlbumData and loadArtistData.
        scope.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
