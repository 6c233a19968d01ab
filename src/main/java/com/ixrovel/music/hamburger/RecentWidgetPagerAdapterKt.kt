/*
 * Page title string resources, indexed by pager position.
 */
@file:JvmName("RecentWidgetPagerAdapterKt")

package com.ixrovel.music.hamburger

import com.ixrovel.themelibrary.R

val titleResIds = arrayOf(R.string.videos_title, R.string.title_home)
