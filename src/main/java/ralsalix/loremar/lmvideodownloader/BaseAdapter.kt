/*
 * A ListAdapter that forwards RecyclerView's create and bind calls to the abstract onCreateHolder
 * and onBindHolder, with items diffed by the callback it is given. BaseHolder wraps any view
 * binding's root; DownloadApiHolder keeps the typed binding for the API item row.
 */
package ralsalix.loremar.lmvideodownloader

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ralsalix.loremar.lmvideodownloader.databinding.VideoModelItemApiBinding

/**
 * A ListAdapter whose subclasses create and bind BaseHolders.
 */
abstract class BaseAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>) : ListAdapter<T, BaseHolder>(diff) {
    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseHolder
    abstract fun onBindHolder(holder: BaseHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = onCreateHolder(parent, viewType)
    /**
     * Pure delegation; subclasses read the item with getItem(position).
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) = onBindHolder(holder, position)
}

open class BaseHolder(root: ViewBinding) : RecyclerView.ViewHolder(root.root) {
    /**
     * Read from itemView each time, so it is the context the row was inflated with.
     */
    val context: Context get() = itemView.context
}

class DownloadApiHolder(val binding: VideoModelItemApiBinding) : BaseHolder(binding)
