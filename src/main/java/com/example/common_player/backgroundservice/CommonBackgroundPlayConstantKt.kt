@file:JvmName("CommonBackgroundPlayConstantKt")

package com.example.common_player.backgroundservice

val ACTION_PLAY = "action_play"
val PLAY_IN_BACKGROUND = "Play In Background"

/**
 * Extra keys are matched by exact string, spelling included, so senders and readers must use these
 * constants.
 */
val CURRENT_POSITION_EXTRA = "CURRENTPOSTION"
val CURRENT_DURATION_EXTRA = "CURRENTDURATION"
val IS_PRIVATE_EXTRA = "ISPRIVATE"
val YOUTUBE_TYPE_EXTRA = "YOUTUBE_TYPE"
val COMING_FROM_EXTRA = "COMMING_FROM"
val REQUEST_CODE = 980

// The same action and extras under the names ExoPlayerImplement sends them with.
val ACTION_CHOOSE_SONG_CLOSE = ACTION_PLAY
val ITEM_TYPE = YOUTUBE_TYPE_EXTRA
val PLAYLIST_SONG_INDEX = CURRENT_POSITION_EXTRA
val PLAYLIST_SEEK_TO = CURRENT_DURATION_EXTRA
val IS_LOCAL_PLAYlIST = IS_PRIVATE_EXTRA

// Accessors as the Java callers and the service name them.
fun getActionPlay() = ACTION_PLAY
fun getPlayInBackground() = PLAY_IN_BACKGROUND
fun getCurrentPosition() = CURRENT_POSITION_EXTRA
fun getCurrentVideoPosition() = CURRENT_POSITION_EXTRA
fun getCurrentDuration() = CURRENT_DURATION_EXTRA
fun getIsPrivateExtra() = IS_PRIVATE_EXTRA
fun getYoutubeType() = YOUTUBE_TYPE_EXTRA
