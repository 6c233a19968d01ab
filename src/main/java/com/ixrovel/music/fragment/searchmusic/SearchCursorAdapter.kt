/*
 * Binds rows of a media cursor to search result list items, in one of three modes chosen by
 * adapterType: songs, albums or artists. On each bind the cursor is moved to the item's position,
 * the columns for that mode are read into the title and subtitle, and a click handler is set that
 * routes through the companion helpers to the listener. Album art is then loaded with Glide,
 * behind a placeholder picked from the position. The cursor is read at bind time, so it must stay
 * open and in the same row order while the list is shown.
 */
package com.ixrovel.music.fragment.searchmusic

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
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
import com.ixrovel.themelibrary.ui.CheckView
import kotlin.math.abs

/**
 * adapterType values other than the three handled strings bind no text, art or click handler, and
 * only hide the menu and check views.
 */
class SearchCursorAdapter(
     var context: Context?,
     var adapterType: String,
     var cursor: Cursor?,
     var listener: SearchAdapterItemListener
) : RecyclerView.Adapter<SearchCursorAdapter.ViewHolder>() {

    // Picks one of ten placeholder images based on the position.
    private fun positionToIndex(number: Int): Int = abs(number) % 10
    /**
     * playlistNumber is the adapter position, used both as the cursor row and as the placeholder
     * index, e.g. position 13 reads row 13 and uses placeholder 3.
     */
    override fun onBindViewHolder(holder: ViewHolder, playlistNumber: Int) {

        if (adapterType == "ALL_SONGS") {
            cursor?.moveToPosition(playlistNumber)
            var songName: String? = "Song"
            // If the title column is missing, the exception is dropped and the default "Song" is
            // shown.
            try {
                songName = cursor?.getString(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
            } catch (_: Exception) {
            }
            var songArtist = cursor?.getString(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))

            // A null artist or MediaStore's unknown marker is shown as "unknown".
            if (songArtist == null || songArtist == MediaStore.UNKNOWN_STRING)
                songArtist = "unknown"
            holder.titleView.text = songName
            holder.subtitleView.text = songArtist
            // Only the position goes to the listener, so it must resolve songs against the same
            // row order.
            holder.itemView.setOnClickListener { onSongClicked(this, playlistNumber, it) }
            // Art for a song row is keyed by its album id.
            val albumId2 = cursor?.getLong(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
            loadAlbumArt(albumId2, holder, playlistNumber)
        }

        if (adapterType == "ALBUM_SONGS") {
            cursor?.moveToPosition(playlistNumber)

            val albumTitle = cursor?.getString(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
            // Both the click id and the art id come from the _ID column.
            val albumId = cursor?.getLong(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            val albumId2 = cursor?.getLong(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            // The count arrives as a string and is parsed with toInt, which throws on non-numeric
            // text; above 1 uses the plural label, so "1" and "0" both get the singular one.
            val numberOfSongs = cursor?.getString(cursor!!.getColumnIndexOrThrow("numsongs"))
            holder.titleView.text = albumTitle
            // A null count leaves the subtitle unchanged.
            if (numberOfSongs != null) {
                if (numberOfSongs.toInt() > 1) {
                    holder.subtitleView.text = "$numberOfSongs ${context?.resources?.getString(R.string.songs)}"
                } else {
                    holder.subtitleView.text = "$numberOfSongs ${context?.resources?.getString(R.string.song)}"
                }
            }

            holder.itemView.setOnClickListener {
                onAlbumClicked(
                    this,
                    albumId,
                    albumTitle,
                    it
                )
            }
            loadAlbumArt(albumId2, holder, playlistNumber)
        }

        if (adapterType == "ARTIST_SONGS") {
            cursor?.moveToPosition(playlistNumber)

            val artistTitle = cursor?.getString(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
            val artistId = cursor?.getLong(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))

            val numberOfSongs =
                cursor?.getString(cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS))
            if (numberOfSongs != null) {
                if (numberOfSongs.toInt() > 1) {
                    holder.subtitleView.text = "$numberOfSongs ${context?.resources?.getString(R.string.songs)}"
                } else {
                    holder.subtitleView.text = "$numberOfSongs ${context?.resources?.getString(R.string.song)}"
                }
            }
            holder.titleView.text = artistTitle
            holder.itemView.setOnClickListener {
                onArtistClicked(
                    this,
                    artistId,
                    artistTitle, it
                )
            }
            // 0L is not null, so the Glide branch runs, showing the positional placeholder.
            loadAlbumArt(0L, holder, playlistNumber)
        }

        // These are hidden on every bind, whatever the mode.
        holder.menuView.visibility = View.GONE
        holder.checkView.visibility = View.GONE
    }

    companion object {
        /**
         * Each helper forwards to the adapter's listener, passing the ids and title read at bind
         * time.
         */
        fun onSongClicked(adapter: SearchCursorAdapter, position: Int, v: View?) {
            adapter.listener?.playSong(position)
        }

        fun onAlbumClicked(adapter: SearchCursorAdapter, albumId: Long?, title: String?, v: View?) {
            adapter.listener?.openAlbumDetails(albumId, title)
        }

        fun onArtistClicked(adapter: SearchCursorAdapter, artistId: Long?, title: String?, v: View?) {
            adapter.listener?.openArtistDetails(artistId, title)
        }
    }

    override fun getItemCount(): Int {
        // A null cursor yields an empty list.
        return cursor?.count ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(com.ixrovel.music.R.layout.track_list_item_search, viewGroup, false)
        )
    }

    /**
     * Appends albumId to MusicUtils.albumArtBaseUri and loads that URI; a null context skips the
     * load, and a null id clears the image.
     */
    fun loadAlbumArt(albumId: Long?, holder: ViewHolder, index: Int) {
        var albumArtUri = albumId?.let {
            ContentUris.withAppendedId(
                MusicUtils.albumArtBaseUri,
                it
            )
        }
        val artWorkIndex = positionToIndex(index)
        if (albumArtUri != null) {
            context?.let {
                Glide.with(it).load(albumArtUri)
                    .placeholder(Constants.thumbnailPlaceholders[artWorkIndex])
                    .thumbnail(0.1f)
                    .into(holder.imageView)
            }
        } else {
            // Resource id 0 clears any image left from a recycled row.
            holder.imageView.setImageResource(0)
        }
    }

    /**
     * Views are looked up once per holder; the !! makes a layout without these ids fail at
     * creation.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(com.ixrovel.music.R.id.line1)!!
        val subtitleView: TextView = view.findViewById<TextView>(com.ixrovel.music.R.id.line2)!!
        val imageView: ImageView = view.findViewById<ImageView>(com.ixrovel.music.R.id.image)!!
        val menuView: ImageView = view.findViewById<ImageView>(com.ixrovel.music.R.id.menu)!!
        val checkView: CheckView = view.findViewById<CheckView>(com.ixrovel.music.R.id.item_check_view)!!
    }
}
