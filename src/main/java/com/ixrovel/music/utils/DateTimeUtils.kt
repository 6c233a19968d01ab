/*
 * Holds an empty DateFormat interface with an empty companion object.
 */
package com.ixrovel.music.utils

object DateTimeUtils {

    interface DateFormat {
        companion object
    }

}
