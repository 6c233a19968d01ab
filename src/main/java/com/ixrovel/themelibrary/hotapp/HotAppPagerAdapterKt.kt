/*
 * Tab titles for the pager, where index 0 is apps and 1 is games.
 */
package com.ixrovel.themelibrary.hotapp

val pageTitles = arrayOf("APP", "GAME")
