/*
 * Asks a list to redraw; a video change refreshes it by default.
 */
package com.velvodor.fenster.commonplayerlistener

interface IRecyclerViewUpdateListener {
    fun refreshRecyclerView()

    fun onVideoChanged() = refreshRecyclerView()
}
