/*
 * Holds one filter card's filter, label, image, height and free flag.
 */
package com.example.common_player

import com.velvodor.fenster.VideoFilter

data class FilterDataClass(
    val filter: VideoFilter,
    val title: String,
    val img: Int,
    var isSelected: Boolean,
    var isFree: Boolean,
    val itemHeight: Int
)
