/*
 * Callback for a track chosen from a list by position, and for playback stopping.
 */
package com.ixrovel.privatefolder

interface PlayerListener {
    fun onTrackSelected(list: ArrayList<*>, position: Int)
    fun onPlaybackStopped()

}
