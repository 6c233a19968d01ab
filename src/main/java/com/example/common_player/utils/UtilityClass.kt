/*
 * Keeps one process-wide mutable set of untyped entries on the companion object.
 */
package com.example.common_player.utils

class UtilityClass {
    companion object {
        val entries: MutableSet<Any> = mutableSetOf()
    }
}
