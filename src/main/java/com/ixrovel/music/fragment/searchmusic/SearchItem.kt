/*
 * Immutable record for one search result row, selected by adapterType.
 */
package com.ixrovel.music.fragment.searchmusic

data class SearchItem(
    val adapterType:String,
    val songName:String?,
    val songId:Long?,
    val songCount:String?,
    val artistName:String?,
    val albumId:Long?, val title:Boolean,
)
