/*
 * Renders search results in a RecyclerView where each SearchItem is either a section header (title
 * true) or a song, album or artist row, and routes taps to SearchAdapterItemListener.
 * onBindViewHolder branches on each item's own adapterType string, switches the holder between its
 * main view and title container, and passes artwork to loadAlbumArt. loadAlbumArt loads the image
 * with Glide and picks a placeholder from the row position. Click lambdas capture the bound
 * position and read dataList again when tapped.
 */
package com.ixrovel.music.fragment.searchmusic

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.music.MusicUtils
import com.ixrovel.themelibrary.Constants
import com.ixrovel.themelibrary.R

class SearchListAdapter(var context: Context?, var adapterType:String?, var dataList:ArrayList<SearchItem>,var mListener: SearchAdapterItemListener) : RecyclerView.Adapter<SearchListAdapter.ViewHolder>() {



    /**
     * Every view is looked up once per inflated row; the !! makes construction throw if
     * search_list_item lacks any of these ids.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val line1: TextView = view.findViewById<TextView>(com.ixrovel.music.R.id.line1)!!
        val line2: TextView = view.findViewById<TextView>(com.ixrovel.music.R.id.line2)!!
        val imageView: ImageView = view.findViewById<ImageView>(com.ixrovel.music.R.id.image)!!
        val menuView: ImageView = view.findViewById<ImageView>(com.ixrovel.music.R.id.menu)!!
        val mainView: View = view.findViewById<View>(com.ixrovel.music.R.id.mainView)!!
        val titleContainer: View = view.findViewById<View>(com.ixrovel.music.R.id.title_container)!!
        val titleText: TextView = view.findViewById<TextView>(com.ixrovel.music.R.id.title_text)!!
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(com.ixrovel.music.R.layout.search_list_item,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.line1.text = dataList?.get(position)?.songName
        val adapterMode: String? = dataList?.get(position)?.adapterType
        // The branch follows the item's adapterType, not the constructor's. The three checks are
        // independent, so an item with any other type only gets line1 set and the menu hidden.
        if(adapterMode == "ALL_SONGS"){
            holder.line2.text = dataList?.get(position)?.artistName
            holder.itemView.setOnClickListener {
                // The index passed is one less than the row position, so a tap on row 3 calls
                // playSong(2).
                mListener?.playSong(position-1)
            }
            // title!! throws if title is null. Header rows keep line2 and the image from whatever
            // the recycled holder last showed, because only the title container is visible.
            if(dataList?.get(position)?.title!!){
                showTitleContainer(holder)
                holder.titleText.text = context?.getString(R.string.songs)
            }
            else{
                loadAlbumArt(dataList?.get(position)?.albumId, holder, position)
                showMainView(holder)
            }
        }
        if(dataList?.get(position)?.adapterType == "ALBUM_SONGS"){
            holder.itemView.setOnClickListener {
                // The title check runs at tap time, so taps on header rows do nothing. Content
                // rows pass their songId and songName.
                if(!(dataList?.get(position))?.title!!){
                    mListener?.openAlbumDetails(dataList?.get(position)?.songId,dataList?.get(position)?.songName)
                }
            }
                if (!(dataList?.get(position))?.title!!) {
                    showMainView(holder)
                    // songCount is a string and goes through toInt, so a non-numeric count throws.
                    // For example, "5" gives "5 " plus the plural string, while "1" or "0" gives
                    // the singular one.
                    dataList?.get(position)?.songCount?.let { songCount ->
                        if (songCount.toInt() > 1) holder.line2.text =
                            songCount + " " + context?.resources?.getString(R.string.songs)
                        else holder.line2.text =
                            songCount + " " + context?.resources?.getString(R.string.song)
                    }
                    holder.line1.text = dataList?.get(position)?.songName
                    loadAlbumArt(dataList?.get(position)?.albumId, holder, position)
                }
                else
                {
                    holder.titleText.text = context?.getString(R.string.albums)
                    showTitleContainer(holder)
                }
        }

        // This mirrors the album branch but opens artist details.
        if(dataList?.get(position)?.adapterType == "ARTIST_SONGS"){
            holder.itemView.setOnClickListener {
                if(!(dataList?.get(position))?.title!!){
                    mListener?.openArtistDetails(dataList?.get(position)?.songId,dataList?.get(position)?.songName)
                }
            }

            if (!(dataList?.get(position))?.title!!) {
                showMainView(holder)
                dataList?.get(position)?.songCount?.let { songCount ->
                    if (songCount.toInt() > 1) holder.line2.text =
                        songCount + " " + context?.resources?.getString(R.string.songs)
                    else holder.line2.text =
                        songCount + " " + context?.resources?.getString(R.string.song)
                }
                holder.line1.text = dataList?.get(position)?.songName
                loadAlbumArt(dataList?.get(position)?.albumId, holder, position)
            }
            else
            {
                holder.titleText.text = "Artists"
                showTitleContainer(holder)
            }


        }
        // The menu icon is hidden for every row, whatever its type.
        holder.menuView.visibility = View.GONE




    }

    // Index into the ten placeholder drawables
    fun colorIndex(number: Int): Int {
        // abs then modulo keeps the result in 0..9, so row 23 uses placeholder 3.
        return Math.abs(number) % 10
    }


    /**
     * Glide loads only when albumId is non-null, otherwise the image is cleared; the placeholder stays tied to the row position.
     */
    fun loadAlbumArt(albumId: Long?, holder: ViewHolder, position: Int) {
        val albumArtUri: Uri? = albumId?.let {
            ContentUris.withAppendedId(
                MusicUtils.BEST_ARTWORK_URI, it
            )
        }
        val catchArtIndex = colorIndex(position)
        if (albumArtUri != null) {

            context?.let {
                // thumbnail(0.1f) first shows a tenth-size version of the art. If context is null,
                // nothing is loaded or cleared, so the view keeps its old image.
                Glide.with(it).load(albumArtUri)
                    .placeholder(Constants.thumbnailPlaceholders[catchArtIndex]).thumbnail(0.1f).into(holder.imageView)
            }
        } else {
            // Clearing stops a recycled holder from showing the previous row's art when this row
            // has no album id.
            context?.let { Glide.with(it).clear(holder.imageView) }
        }

    }

    /**
     * This and showTitleContainer always set both views, and every bind path for the three known
     * types calls one of them. That resets recycled holders.
     */
    fun showMainView(holder: ViewHolder){
        holder.mainView.visibility = View.VISIBLE
        holder.titleContainer.visibility = View.GONE
    }

    fun showTitleContainer(holder: ViewHolder){
        holder.mainView.visibility = View.GONE
        holder.titleContainer.visibility = View.VISIBLE
    }

}
