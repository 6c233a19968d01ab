/*
 * Lists status videos on the IO dispatcher and posts the result to the main thread. There it
 * toggles the empty view and feeds the adapter. The binding and adapter live only between
 * onCreateView and onDestroyView. A load that finishes after the view is gone is dropped, and the
 * next view builds a fresh adapter. Saving copies the chosen file into the statuses folder. The
 * copy, selection and move callbacks each reload the whole list.
 */
package com.ixrovel.music.statussaver

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.velvodor.fenster.model.RootHelper
import com.velvodor.fenster.videodata.VideoFileFilter
import com.ixrovel.music.savestatuses.ICopyFilesListener
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.FragmentStatusSaverVideoFragementBinding
import com.ixrovel.themelibrary.IMovedFilelistener
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.velvodor.fenster.model.VideoFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * WhatsApp video statuses of the status saver (StatusSaverScreen): lists the videos of the
 * WhatsApp statuses folder and saves a status into the app's statuses folder.
 */
class StatusSaverVideoFragement : Fragment(), OnSaveClickListener, ICopyFilesListener,
    VideoStatusAdapter.FragmentInteractionListener, IMovedFilelistener {

    private var binding: FragmentStatusSaverVideoFragementBinding? = null
    private var adapter: VideoStatusAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The interface declares no methods, so this check only enforces that the host has the
        // type; a host without it fails on attach.
        if (context !is OnStatusSaverVideoFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnStatusSaverVideoFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStatusSaverVideoFragementBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Statuses show in a two-column grid.
        binding?.statusList?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.whatsappbutton?.setOnClickListener { openWhatsApp() }
        setHasOptionsMenu(true)
        // Runs on every view creation, including after returning from the back stack.
        loadStatuses()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling both makes pending loads bail out and makes the next load create a new adapter
        // for the new RecyclerView.
        binding = null
        adapter = null
    }

    fun loadStatuses() {
        // The context is taken before launching, so the IO work keeps using it even if the
        // fragment detaches while it runs.
        val ctx = requireContext()
        val savedFolder = StorageUtils.getStatusesStorageDir(ctx)
        // lifecycleScope follows the fragment, not its view, which is why the result is checked
        // against a live binding below.
        lifecycleScope.launch(Dispatchers.IO) {
            // Under scoped storage the statuses come from the folder granted as "WHATS_APP_URI".
            val videos = if (ThemeUtils.isScopedStorageEnabled()) RootHelper.getWhatsAppStatusUsingDocument(ctx,
                R.array.video, false, false, false, 0).onEach { it.isSavedInStatus = File(savedFolder, it.file_name).exists() }
            else listStatusVideos(File(StorageUtils.STATUS_PATH), savedFolder)
            withContext(Dispatchers.Main) {
                // Drops the result if the view was destroyed while loading.
                val b = binding ?: return@withContext
                b.zrp.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
                b.statusList.visibility = if (videos.isEmpty()) View.GONE else View.VISIBLE
                // The adapter is created once per view; later reloads only call updateList.
                if (adapter == null) {
                    adapter = VideoStatusAdapter(requireActivity(), this@StatusSaverVideoFragement, this@StatusSaverVideoFragement,
                        this@StatusSaverVideoFragement, this@StatusSaverVideoFragement, null)
                    b.statusList.adapter = adapter
                }
                adapter?.updateList(videos)
            }
        }
    }

    /**
     * Video files of the statuses folder, newest first; dot-files are skipped. A status whose name
     * is already in the saved folder is marked saved.
     */
    fun listStatusVideos(folder: File, savedFolder: File): List<VideoFileInfo> {
        // listFiles returns null when the folder is missing or unreadable, which yields an empty
        // list.
        val files = folder.listFiles(VideoFileFilter()) ?: return emptyList()
        return files.filter { !it.name.startsWith(".") && it.isFile }
            .sortedByDescending { it.lastModified() }
            .map { file ->
                VideoFileInfo().apply {
                    file_path = file.path
                    file_name = file.name
                    createdTime = file.lastModified()
                    // The saved flag compares file names only, so any file with the same name in
                    // the saved folder counts as saved.
                    isSavedInStatus = File(savedFolder, file.name).exists()
                }
            }
    }

    override fun onSaveClick(videoFileInfo: VideoFileInfo, position: Int) {
        // A status without a path is ignored.
        val source = File(videoFileInfo.file_path ?: return)
        lifecycleScope.launch(Dispatchers.IO) {
            val saved = try {
                val folder = StorageUtils.getStatusesStorageDir(requireContext())
                // The mkdirs result is not checked. If the folder cannot be created, copyTo
                // throws, and the catch reports failure.
                folder.mkdirs()
                // overwrite = true replaces an earlier saved copy with the same name.
                source.copyTo(File(folder, source.name), overwrite = true)
                true
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                // The toast is skipped when the fragment is no longer attached. The list is not
                // reloaded here, so the saved mark updates only on a later reload.
                context?.let {
                    Toast.makeText(it, if (saved) "Status saved" else "Status not saved", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * All three callbacks ignore their arguments and reload the full list.
     */
    override fun onCopyResult(fileCount: Int, requestCode: Int, resultCode: Int) {
        loadStatuses()
    }

    override fun onPositionsSelected(posList: ArrayList<Int>?) {
        loadStatuses()
    }

    override fun onFilesMoved(listOfMovedFiles: ArrayList<String>?) {
        loadStatuses()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.whats_saver_menu, menu)
        // The shared menu resource is reused, minus its lock item.
        menu.removeItem(R.id.action_lock)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns the superclass result, so the item is not marked as consumed here.
        if (item.itemId == R.id.action_savedVideos) SavedStatusTabActivity.start(activity)
        return super.onOptionsItemSelected(item)
    }

    private fun openWhatsApp() {
        try {
            val pm = requireContext().packageManager
            // Throws NameNotFoundException when WhatsApp is absent, which leads to the toast. If
            // it is installed but has no launch intent, nothing happens.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            pm.getLaunchIntentForPackage("com.whatsapp")?.let { startActivity(it) }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "WhatsApp app is not installed in your phone", Toast.LENGTH_SHORT).show()
        }
    }

    /** The host (StatusSaverScreen) implements this. */
    interface OnStatusSaverVideoFragmentInteractionListener

    companion object {
        @JvmStatic
        fun newInstance() = StatusSaverVideoFragement()
    }
}
