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
