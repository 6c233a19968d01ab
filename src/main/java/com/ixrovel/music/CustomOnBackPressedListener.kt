/*
 * Contract for a custom back-press hook.
 */
package com.ixrovel.music

interface CustomOnBackPressedListener {
    fun onBackPressed()
}
