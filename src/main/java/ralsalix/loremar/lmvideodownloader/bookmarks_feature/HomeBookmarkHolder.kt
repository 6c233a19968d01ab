/*
 * A RecyclerView.ViewHolder that declares only a protected constructor and an empty companion.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature

import androidx.recyclerview.widget.RecyclerView

class HomeBookmarkHolder protected constructor() : RecyclerView.ViewHolder(null) {
    companion object
}
