package com.example.common_player.listener

/** Told by the sleep timer to show or hide the mini player tuple (View.VISIBLE / View.GONE). */
interface VideoTupleVisibilityListener {
    fun onVisibilityChange(visibility: Int)
}
