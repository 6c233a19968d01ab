/*
 * Pairs an image key string with an Int drawable id.
 */
package com.ixrovel.music.myactivity

data class DefaultProfileData(
    val imgKey: String,
    val imgDrawableId: Int
)
