/*
 * String resource ids for the pager's page titles, in page order.
 */
package com.ixrovel.music.videoplayer.hider

val titles = arrayOf(
    com.ixrovel.themelibrary.R.string.videos_title,
    com.ixrovel.themelibrary.R.string.music_app,
    com.ixrovel.themelibrary.R.string.title_home
)
