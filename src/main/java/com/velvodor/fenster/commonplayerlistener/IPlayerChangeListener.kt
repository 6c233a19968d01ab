package com.velvodor.fenster.commonplayerlistener

import com.velvodor.fenster.view.IjkVideoView

/**
 * Positions are nullable, so implementers must handle a null position.
 */
interface IPlayerChangeListener {

  fun onPositionChanged(currentPosition: Long?)

  fun onPositionSaved(currentPosition: Long?)
  fun onVideoViewChanged(textureView: IjkVideoView?)


  fun onPlayerStopped()

  /** Hands playback over to the other player (ExoPlayer to ijkplayer) at the given position. */
  fun switchPlayer(position: Long?)

  fun onVideoChanged() {}

}
