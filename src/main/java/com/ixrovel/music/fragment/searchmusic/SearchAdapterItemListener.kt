/*
 * Callbacks that search adapters use to open artist or album details or play songs.
 */
package com.ixrovel.music.fragment.searchmusic

interface SearchAdapterItemListener {
    fun openArtistDetails(audioId: Long?, title : String?)
    fun playSong(position: Int)
    fun openAlbumDetails(audioId: Long?, title : String?)
}
