/*
 * Callback contract with a cancel hook and a hook that receives song ids together with a type
 * code.
 */
package com.ixrovel.intrface

interface RenamePlaylistListener {
    fun onCancel()
    fun addSongs(songdId: LongArray?, type: Int)
}
