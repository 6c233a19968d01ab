/*
 * Calls the given function with the value held in the reference.
 */
package com.example.common_player.viewmodal

import kotlin.jvm.internal.Ref

internal fun ControllerViewModel.BookmarkInitCoroutine(
    function: (data: Any?) -> Unit,
    data: Ref.ObjectRef<Any?>
) {
    function(data.element)
}
