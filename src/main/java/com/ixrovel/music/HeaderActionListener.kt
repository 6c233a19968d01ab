/*
 * Single-method callback through which a header reports a sort tap.
 */
package com.ixrovel.music

interface HeaderActionListener {
    fun onSortClicked()
}
