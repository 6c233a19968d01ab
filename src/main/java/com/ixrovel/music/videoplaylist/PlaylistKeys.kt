/*
 * Declares PlaylistKeys, a singleton object with no members.
 */
package com.ixrovel.music.videoplaylist

object PlaylistKeys
