/*
 * Callback contract for playback updates, index changes, playlist end and loaded items.
 */
package com.example.common_player.listener

interface IPlayerVMListener {
    fun onPlaybackUpdated()
    fun onPlayerIndexChanged(index:Int, fromApplyEffects:Boolean)
    fun onPlaylistEnded()
    fun onItemsLoaded(items: List<*>)
}
