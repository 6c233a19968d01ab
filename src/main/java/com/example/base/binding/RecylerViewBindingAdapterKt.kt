/*
 * Attaches an ItemTouchHelper bound through "onItemTouch" to the RecyclerView, so drag and swipe
 * gestures go to it. A null helper does nothing and leaves any helper already attached in place.
 */
@file:JvmName("RecylerViewBindingAdapterKt")

package com.example.base.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("onItemTouch")
fun setItemTouchHelper(recyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper?) {
    itemTouchHelper?.attachToRecyclerView(recyclerView)
}
