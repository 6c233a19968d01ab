package com.ixrovel.music.videoplayer.hider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixrovel.music.videoplayer.databinding.HiderFragmentBinding
import com.ixrovel.themelibrary.HiderPagerListener
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.dbstorage.StorageUtils

/**
 * Home of the private folder: tabs of hidden videos and hidden music (HiderPagerAdapter), read
 * from the folders the move tasks write to. mediaType tells the add button which picker to open.
 */
class HiderFragment : Fragment(), HiderPagerListener {

    companion object {
        /** 0 while the video tab is shown, 1 on the music tab. */
        @JvmField
        var mediaType = 0
    }

    private var binding: HiderFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = HiderFragmentBinding.inflate(inflater, container, false)
        binding = b
        mediaType = 0
        val ctx = requireContext()
        // Same choice of folders as PrivateVideoActivity's move tasks.
        val scoped = ThemeUtils.isScopedStorage(ctx)
        val videoPath = (if (scoped) StorageUtils.getPrivateVideoStorageDirR() else StorageUtils.getPrivateVideoStorageDir(ctx)).path
        val photoPath = (if (scoped) StorageUtils.getPrivatePhotoStorageDirR() else StorageUtils.getPrivatePhotoStorageDir(ctx)).path
        val musicPath = (if (scoped) StorageUtils.getPrivateMusicStorageDirR() else StorageUtils.getPrivateMusicStorageDir(ctx)).path
        b.viewPager.adapter = HiderPagerAdapter(ctx, childFragmentManager, videoPath, photoPath, musicPath, this)
        b.tabs.setupWithViewPager(b.viewPager)
        b.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mediaType = position
            }
        })
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** While items are being selected the tabs are hidden and paging is off. */
    private fun setTabsEnabled(enabled: Boolean) {
        binding?.tabs?.visibility = if (enabled) View.VISIBLE else View.GONE
        binding?.viewPager?.pagingEnabled = enabled
    }

    override fun onActionModeStarted() = setTabsEnabled(false)

    override fun onActionModeFinished() = setTabsEnabled(true)

    override fun onHidden() = setTabsEnabled(false)

    override fun onShown() = setTabsEnabled(true)
}
