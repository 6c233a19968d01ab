package com.ixrovel.music.videoplaylist

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.ixrovel.music.selected.SelectedVideoActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap

/**
 * Video playlists screen: the list of playlists (PlaylistFragment), and one playlist's videos
 * (PlaylistVideoFragment) when a playlist is picked or when it is opened with
 * IS_FROM_PLAYLIST_DIALOG or FROM_PAGER (the hub's playlist tab) and PLAYLIST_NAME (plus PLAYLIST_IMAGE, IS_FOR_FAV).
 */
class PlaylistActivity : BaseActivityParent(), PlaylistActivityAdapter.PlaylistActivityClickListener,
    PlaylistVideoActivityAdapter.AddMoreVideos, OnExtractColorFromBitmap {

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playlist_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra("IS_FROM_PLAYLIST_DIALOG", false) || intent.getBooleanExtra("FROM_PAGER", false)) {
            supportActionBar?.title = intent.getStringExtra("PLAYLIST_NAME")
            supportFragmentManager.beginTransaction().add(R.id.container,
                PlaylistVideoFragment.newInstance(intent.getStringExtra("PLAYLIST_NAME"),
                    intent.getBooleanExtra("IS_FOR_FAV", false), intent.getStringExtra("PLAYLIST_IMAGE"))).commit()
        } else {
            supportActionBar?.title = getString(com.ixrovel.themelibrary.R.string.playlist)
            supportFragmentManager.beginTransaction().add(R.id.container, PlaylistFragment.newInstance(false, this)).commit()
        }
    }

    // Row 0 of the list is the favourites entry.
    override fun onPlaylistSelected(playlistName: String?, position: Int, playlistImage: String?) {
        supportActionBar?.title = playlistName
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PlaylistVideoFragment.newInstance(playlistName, position == 0, playlistImage))
            .addToBackStack(null).commit()
    }

    // The playlist header's colours tint the toolbar and status bar, as on the music playlist screen.
    override fun onReadyColors(titleColor: Int, subtitleColor: Int, imageView: ImageView?) {
        findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(titleColor)
        window.statusBarColor = titleColor
    }

    override fun onPlaylistsUpdated() {
    }

    override fun onAddMoreClicked(playlistName: String?, isFavourites: Boolean) {
        startActivity(Intent(this, SelectedVideoActivity::class.java)
            .putExtra("IS_FROM_PLAYLIST", true)
            .putExtra("PLAYLIST_NAME", playlistName)
            .putExtra("IS_FROM_FAV", isFavourites))
    }
}
