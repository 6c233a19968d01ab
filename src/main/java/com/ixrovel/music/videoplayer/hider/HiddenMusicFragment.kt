/*
 * Shows hidden music files in a RecyclerView, read either from a storage-access folder tree or
 * from a plain folder path passed as an argument. newInstance stores the path and a flag in the
 * arguments, onCreate reads them back, and onCreateView builds the adapter and calls fetchData.
 * fetchData shows the loader, builds the list on the IO dispatcher, and then switches to Main to
 * show either the list or the empty layout. The adapter reports play requests through
 * onPlayRequested, which forwards them to the host's PlayerListener; that listener is captured in
 * onAttach and cleared in onDetach. onFilesMoved, onActivityResult and the refresh menu item all
 * reload the list through fetchData.
 */
package com.ixrovel.music.videoplayer.hider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvodor.fenster.model.RootHelper
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.privatefolder.MusicModel
import com.ixrovel.privatefolder.PlayerListener
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.HiderPagerListener
import com.ixrovel.themelibrary.IMovedFilelistener
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.ui.AppProgressWheel
import java.io.File
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the adapter's MusicPlayerListener for play requests and as the IMovedFilelistener that
 * reloads after files are moved.
 */
class HiddenMusicFragment : Fragment(), IMovedFilelistener, HiddenMusicRecyclerAdapter.MusicPlayerListener {

    /**
     * Passed to the adapter when onCreateView runs, so it must be set before the view is created
     * to reach the adapter.
     */
    var pagerListener: HiderPagerListener? = null
    var recyclerView: RecyclerView? = null
    var emptyLayout: LinearLayout? = null
    var progressWheel: AppProgressWheel? = null
    var adapter: HiddenMusicRecyclerAdapter? = null
    /**
     * Holds the last list fetchData produced, including an empty one; select-all acts only when it
     * is non-null and has items.
     */
    var musicList:List<MusicModel>? = null
    private var playerListener: PlayerListener? = null

    private var fromHider = false

    /**
     * Folder read by loadPrivateMusic; onCreate replaces it with the "PATH" argument.
     */
    var path = ""

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Any error while inflating the menu or finding the premium item is swallowed, so
        // super.onCreateOptionsMenu still runs.
        try {
            inflater.inflate(com.ixrovel.themelibrary.R.menu.hidden_menu_refresh, menu)
            val premiumItem = menu.findItem(com.ixrovel.themelibrary.R.id.premium)
            if (premiumItem != null) {
                // The premium item is hidden only when ThemeUtils.N0(activity) returns true.
                if (ThemeUtils.N0(activity)) {
                    premiumItem.isVisible = false
                }
            }
        } catch (_: Throwable) {
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.ixrovel.themelibrary.R.id.premium) {
            // When ThemeUtils.G0() is true, an activity is started from an implicit action string;
            // otherwise ThemeUtils.v1 handles the click. In both cases the event is logged and the
            // click is consumed.
            if (ThemeUtils.G0()) {
                val intent = Intent("com.ixrovel.music.PremiumPackScreenNotPlayX")
                activity?.startActivity(intent)
            } else {
                ThemeUtils.v1(activity)
            }
            FirebaseAnalyticsUtils.logEventForActivity(activity, "toolbar_premium")
            return true
        }
        if (item.itemId == com.ixrovel.themelibrary.R.id.action_refresh) {
            // The reload is asynchronous, so the toast appears before the new list does.
            fetchData(activity,path)
            Toast.makeText(activity, getString(com.ixrovel.themelibrary.R.string.refreshed),Toast.LENGTH_LONG).show()
        }
        if (item.itemId == com.ixrovel.themelibrary.R.id.action_selectall) {
            // Turns on multi-select and then toggles every row. The action mode starts only when
            // the host is a PrivateVideoActivity. This branch has no return, so it falls through
            // to super.
            if(musicList != null && musicList!!.isNotEmpty())
            {
                adapter?.multiSelect = true
                adapter?.actionModeCallbacks?.let {
                    (activity as? PrivateVideoActivity)?.startSupportActionMode(it)
                }
                adapter?.toggleSelectAll()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.hidden_music_fragment, container, false)

        // Failing to set the empty-state image is ignored and does not stop the view from being
        // built.
        try {

            val imageView = rootView?.findViewById<ImageView>(R.id.zrp_image)
            imageView?.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp)

        } catch (ignored: Exception) {
        }

        recyclerView = rootView?.findViewById(R.id.recyclerView)
        progressWheel = rootView?.findViewById(R.id.loader)

        emptyLayout = rootView?.findViewById(R.id.zrp)

        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter starts with a null list; fetchData fills it later through updateAndNoitfy.
        val adapter = HiddenMusicRecyclerAdapter(activity,null,this,this,pagerListener)

        recyclerView?.adapter = adapter
        this.adapter = adapter
        // Every new view triggers a fresh load from the current path.
        fetchData(activity, path)
        return rootView
    }

    /**
     * Hides the spinner and shows the list. The empty layout is left as it was, so fetchData sets
     * it afterwards.
     */
    private fun dismissDialog() {
        progressWheel?.stopSpinning()
        progressWheel?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    private fun showDialog() {
        try {
            // Calls dismissDialog first, so the spinner restarts from a stopped state before the
            // list is hidden.
            dismissDialog()
            progressWheel?.spin()
            progressWheel?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
        catch (_: Exception)
        {

        }
    }

       override fun onPlayRequested(list: ArrayList<MusicModel>?, position: Int) {

        // A null or empty list is ignored. If no PlayerListener is attached, nothing plays.
        if (list != null && list.size > 0) {

            val idList = LongArray(list.size)
            for (index in 0 until list.size) {
                idList[index] = list[index].id
            }

            playerListener?.onTrackSelected(list, position)
        }
    }

    /**
     * Shows the loader, then builds the list on the IO dispatcher and updates views on Main. When
     * ThemeUtils.isActivityAlive(w) is false nothing is loaded and the loader stays visible.
     */
    fun fetchData(w: Activity?, v: String?) {

        showDialog()

        if (ThemeUtils.isActivityAlive(w)) {

            // Runs in the fragment's lifecycleScope, so the load is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) {

                    val hiddenSongs: MutableList<MusicModel> = if (ThemeUtils.isScopedStorage(w)) {
                        // The storage-access loader is used when ThemeUtils.isScopedStorage holds; otherwise
                        // the files are read directly from the folder at v.
                        w?.let { loadSafMusic(it) }!!
                    } else {
                        loadPrivateMusic(v)
                    }

                    // Reverses the directly read list in place before display; the storage-access
                    // list keeps its newest-first order.
                    if (!ThemeUtils.isScopedStorage(w)) {
                        Collections.reverse(hiddenSongs)
                    }
                    // View changes must happen on the main thread, so the result is handed back to
                    // Main.
                    withContext(Dispatchers.Main) {
                        this@HiddenMusicFragment.dismissDialog()
                        if (hiddenSongs.isNotEmpty()) {
                            recyclerView?.visibility = View.VISIBLE
                            emptyLayout?.visibility = View.GONE
                            musicList = hiddenSongs
                            // The cast holds because both loaders build and return an ArrayList.
                            this@HiddenMusicFragment.adapter?.updateAndNoitfy(hiddenSongs as java.util.ArrayList<MusicModel>)
                        }
                        else
                        {
                            // The empty result is still stored, so select-all sees an empty list
                            // rather than stale rows.
                            musicList = hiddenSongs
                        recyclerView?.visibility = View.GONE
                          emptyLayout?.visibility = View.VISIBLE
                        }
                    }

            }
        }
    }

   /**
    * Ends any active selection mode, reloads the list from path, and tells the player to stop
    * playback.
    */
   override  fun onFilesMoved(posList: ArrayList<String>?) {

        if(adapter != null)
        {
            adapter?.actionMode?.finish()
        }

        showDialog()
        fetchData(activity, path)
        playerListener?.onPlaybackStopped()
    }

    /**
     * Any activity result reloads the list, whatever its request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fetchData(activity,path)
    }


    /**
     * Reads the tree URI saved under "HIDER_URI" and finds its child "Music Folder". For each
     * non-directory entry it builds a model with id 0, the entry's name, a path resolved by
     * RootHelper, and the entry's URI, then decodes the name with newDecode. If any exception
     * occurs, it is logged and whatever was collected so far is returned; an exception inside the
     * loop leaves that partial list unsorted.
     */
    fun loadSafMusic(context: Context): MutableList<MusicModel> {
        val privateMusicFolderList = ArrayList<MusicModel>()
        try {
            val documentFile = DocumentFile.fromTreeUri(context, Uri.parse(AppThemePrefrences.getStringPrefOrDefault(context, "HIDER_URI", null)))
            val dir = documentFile?.findFile("Music Folder")
            if(dir != null)
            {
                if (dir.exists()) {
                    val files = dir.listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file != null && !file.isDirectory) {
                                val musicModel = MusicModel(0,file.name,
                                    RootHelper.getPathFromUri(context, file.uri),file.uri)
                                musicModel.fileLocation = "Private Video"
                                musicModel.lastModified = file.lastModified()
                                musicModel.fileName = StorageUtils.newDecode(musicModel.fileName)
                                privateMusicFolderList.add(musicModel)
                            }
                        }
                        // Sort by last modified descending (latest on top)
                        Collections.sort(
                            privateMusicFolderList
                        ) { o1, o2 -> if (o2 != null && o1 != null) o2.lastModified.compareTo(o1.lastModified) else 0 }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Exception", e.toString())
            e.logException()
        }
        return privateMusicFolderList
    }

    /**
     * Includes every entry, file or folder, whose name has no ".". For example, "abc" is kept and
     * "a.mp3" is skipped. The result keeps listFiles order, and fetchData reverses it. If the
     * folder is missing or cannot be listed, an empty list is returned.
     */
    fun loadPrivateMusic(path: String?): MutableList<MusicModel> {
        val privateFolder = File(path)
        val privateMusicFolderList = ArrayList<MusicModel>()
        try {
            if (privateFolder.exists()) {
                val files = privateFolder.listFiles()
                if (files != null) {
                    // The storage mode is checked once, using the fragment's context, before
                    // looping over the files.
                    val isSEF = ThemeUtils.isScopedStorage(context)
                    for (file in files) {
                        if (file != null && !file.name.contains(".")) {
                            val musicModel = MusicModel(0, file.name, file.path, Uri.parse(file.path))
                            // The name is decoded with newDecode when ThemeUtils.isScopedStorage holds, and
                            // otherwise with decode and the key 17.
                            if(isSEF)
                            {
                                musicModel.fileName = StorageUtils.newDecode(musicModel.fileName)
                            }
                            else
                            {
                                musicModel.fileName = StorageUtils.decode(
                                    musicModel.fileName,
                                    17
                                )
                            }
                            musicModel.fileLocation = "Private Music"
                            privateMusicFolderList.add(musicModel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Exception", e.toString())
            e.logException()
        }
        return privateMusicFolderList
    }

    /**
     * Dropping the listener means play and stop callbacks are not sent to an activity that has
     * already detached.
     */
    override fun onDetach() {
        super.onDetach()
        playerListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is captured only when the host implements PlayerListener; otherwise play
        // requests are ignored.
        if (context is PlayerListener) {
            playerListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path =  arguments?.getString("PATH","")!!
        fromHider = arguments?.getBoolean("from_hider", false)!!
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)
    }
    companion object {
        /**
         * Puts the path and flag in the arguments under the same keys that onCreate reads.
         * Fragment arguments are restored when the fragment is recreated, so the values survive.
         */
        fun newInstance(path: String, fromHider: Boolean) = HiddenMusicFragment().apply {
            val args = Bundle()
            args.putString("PATH", path)
            args.putBoolean("from_hider", fromHider)
            arguments = args
        }

    }
}
