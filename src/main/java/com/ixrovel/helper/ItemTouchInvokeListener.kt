/*
 * Callback contract for reporting that an item moved from one position to another.
 */
package com.ixrovel.helper

interface ItemTouchInvokeListener {
    fun moveItem(fromPosition: Int, toPosition: Int)
}
