/*
 * Declares an empty class whose companion object has no members.
 */
package com.ixrovel.music.utils

class WelcomeBottomSheet {

    companion object
}
