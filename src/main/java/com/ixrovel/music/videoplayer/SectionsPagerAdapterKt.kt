/*
 * Keeps the tab title string resource ids and exposes them to the pager through the tabTitles
 * getter.
 */
@file:JvmName("SectionsPagerAdapterKt")

package com.ixrovel.music.videoplayer

import com.ixrovel.themelibrary.R

private val TAB_TITLES = arrayOf(
    R.string.videos_title,
    R.string.status_Video,
    R.string.string_photos,
    R.string.status_photo
)

val tabTitles: Array<Int>
    get() = TAB_TITLES
