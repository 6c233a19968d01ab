/*
 * Empty singleton object that declares no members and holds no state.
 */
package com.example.common_player.pip

object PipActions
