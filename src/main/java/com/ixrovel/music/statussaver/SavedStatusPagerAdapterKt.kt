/*
 * Tab title resources indexed by page position: videos, then photos.
 */
package com.ixrovel.music.statussaver

import com.ixrovel.themelibrary.R

val tabTitleResIds = arrayOf(R.string.videos_title, R.string.string_photos)
