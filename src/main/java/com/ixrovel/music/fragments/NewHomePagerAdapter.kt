/*
 * Supplies the three pages of the home pager: a home video list, a video folder view and a
 * playlist view. getItem builds the fragment for each position and keeps a reference to it, so the
 * host can reach the live pages through the three getters. Each getter returns null until getItem
 * has built that position.
 */
package com.ixrovel.music.fragments

import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixrovel.music.videoplaylist.PlaylistActivityAdapter
import com.ixrovel.music.videoplaylist.PlaylistFragment
import java.io.File

/**
 * folderCount and homeVideoColumnCount are passed straight into the folder and home list pages,
 * and callBack goes to the playlist page.
 */
class NewHomePagerAdapter(
    fm: FragmentManager,
    var folderCount: Int,
    var homeVideoColumnCount: Int,
    var callBack: PlaylistActivityAdapter.PlaylistActivityClickListener
) :
    FragmentPagerAdapter(fm) {

    /**
     * The storage root path is shared by the home page, the folder page and the fallback page.
     */
    val storageDir: File = Environment.getExternalStorageDirectory()

    private var homeVideoListFragment: VideoListFragment? = null
    private var videoFolderFragment: VideoFolderFragment? = null
    private var playlistFragment: PlaylistFragment? = null

    fun getPlaylistFragment() = playlistFragment

    fun getVideoFolderFragment() = videoFolderFragment

    fun getHomeVideoListFragment() = homeVideoListFragment

    /**
     * Each call builds a new fragment and overwrites the stored reference for that position, so a
     * getter returns the most recently built page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                // Home page fragment
                homeVideoListFragment = VideoListFragment.newInstanceWithHomeTab(
                    homeVideoColumnCount, storageDir.path, "", null,
                    true,
                    "SideMenu",
                    true
                )
                // The cast cannot fail because the field was assigned on the line above.
                homeVideoListFragment as VideoListFragment
            }

            1 -> {
                // Our second fragment
                videoFolderFragment =
                    VideoFolderFragment.newInstance(
                        folderCount, storageDir.path, false,
                        true
                    )
                videoFolderFragment as VideoFolderFragment
            }

            2 -> {
                // Playlist fragment
                playlistFragment = PlaylistFragment.newInstance(
                    true,
                    callBack
                )
                playlistFragment as PlaylistFragment
            }

            else -> VideoListFragment.newInstance(
                1,
                storageDir.path,
                "",
                null, true, "SideMenu"
            )
        }
    }

    /**
     * Stays in step with the three numbered branches, so the else branch is reached only for
     * positions outside 0 to 2.
     */
    override fun getCount(): Int {
        return 3
    }

}
