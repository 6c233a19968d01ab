/*
 * Adapter for a grid of status videos that can put one ad cell first: a native ad if one is held,
 * otherwise a cross-promotion card. updateList swaps in the data, and onBindViewHolder turns
 * adapter positions into list indices, shifting by one when an ad cell exists. A long press starts
 * a contextual action mode; after that, taps toggle items, and the selection is kept twice, as
 * VideoFileInfo objects in selectedItems and as list indices in selectionArray. The save, delete,
 * share, select-all and lock menu actions read both. The slow file work runs on AsyncTasks, whose
 * results go back through the listener interfaces passed to the constructor.
 */
package com.ixrovel.music.statussaver

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.bumptech.glide.Glide
import com.example.common_player.playvideo.playVideoForResult
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.FileSpecUtils
import com.velvodor.fenster.model.RootHelper
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.music.MusicUtils
import com.ixrovel.music.privatefiles.MoveFileAsyntask
import com.ixrovel.music.savestatuses.CopyMultipleFiles
import com.ixrovel.music.savestatuses.HideStatusAsync
import com.ixrovel.music.savestatuses.ICopyFilesListener
import com.ixrovel.music.utils.FirebaseAnalyticsUtils
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.IMovedFilelistener
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils
import com.ixrovel.themelibrary.crosspromotion.bindAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.dbstorage.MediaScanner
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.logMessageToCrashlytics
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.themelibrary.ui.AppProgressWheel
import com.ixrovel.themelibrary.ui.CheckView

import es.dmoral.toasty.Toasty

import java.io.File

/**
 * The constructor arguments are copied into the mutable fields below in init, so the host can
 * later replace the action mode, the native ad and the other public vars without rebuilding the
 * adapter.
 */
class VideoStatusAdapter(
    context: Activity,
    onSaveClickListener: OnSaveClickListener,
    iMovedFileListener: IMovedFilelistener?,
    iCopyFilesListener: ICopyFilesListener?,
    mListener: FragmentInteractionListener?,
    mUnifiedNativeAd: NativeAd?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null is treated as an empty list by getItemCount, and onBindViewHolder then binds nothing.
     */
    var fileList: List<VideoFileInfo>? = null
        private set
    var activity: Activity? = null
        private set
    private var saveClickListener: OnSaveClickListener? = null
    /**
     * Assigned in onPrepareActionMode, not at creation, so updateActionModeTitle has no effect
     * until the framework has prepared the mode.
     */
    var actionMode: ActionMode? = null
    private var movedFileListener: IMovedFilelistener? = null
    private var copyFilesListener: ICopyFilesListener? = null
    var fragmentListener: FragmentInteractionListener? = null
        private set
    var nativeAd: NativeAd? = null
    /**
     * Decides what a tap on an item does (play or toggle) and whether the check boxes are visible.
     * It is set by a long press and cleared in onDestroyActionMode.
     */
    private var isSelectionMode = false
    /**
     * Selection by identity of the data objects; contains and remove depend on how VideoFileInfo
     * compares, and both onBindViewHolder and toggleSelection rely on this to draw the overlay.
     */
    private var selectedItems = ArrayList<VideoFileInfo>()
    private var progressDialog: AppProgressDialog? = null
    /**
     * These three defaults are replaced in init with localized resource strings.
     */
    private var lockLabel="Lock "
    private var privateMessage= "Videos will be moved in private folder. Only you can watch them."
    private var statusPrivateMessage= "Status videos will be saved in other folder. You can watch these statuses videos later."

    /*adding lock items*/
    private val lockItems = ArrayList<VideoFileInfo>()
    /**
     * Filled in descending order in showLockDialog, then passed with lockItems to the hide task or
     * the private-video screen.
     */
    private val selectedPositions = ArrayList<Int>()


    /**
     * List indices whose single-item save was started from the download icon. bind shows a spinner
     * instead of the icon for every index listed here.
     */
    var savedPositions=ArrayList<Int>()
        private set
    /**
     * Keys are list indices (already shifted past the ad cell), each mapped to true. Save, lock
     * and delete turn these keys back into positions.
     */
    private var selectionArray: SparseBooleanArray? = null

    private var isDarkTheme: Boolean = false
    /**
     * When this or nativeAd is non-null, adapter position 0 is taken by an ad cell and every video
     * moves down by one.
     */
    var appInfoData: AppDataResponse.AppInfoData? = null
        private set


    init {
        activity = context
        this.saveClickListener=onSaveClickListener
        this.movedFileListener=iMovedFileListener
        this.copyFilesListener=iCopyFilesListener
        this.fragmentListener = mListener
        this.nativeAd = mUnifiedNativeAd

        // The !! cannot fail here, because activity was assigned from the non-null context just
        // above.
        privateMessage = activity?.resources!!.getString(R.string.msg_private)
        statusPrivateMessage = activity?.resources!!.getString(R.string.status_private)
        lockLabel = activity?.resources!!.getString(R.string.lock)
        selectionArray = SparseBooleanArray()
        // Dark theme or night mode both switch the download icon tint in bind to white.
        isDarkTheme = ThemeUtils.isDarkTheme(activity) || ThemeUtils.isNightMode(activity)

        // The cross-promotion record is fetched only when the user is not ad-free and remote
        // config enables the home ad; otherwise appInfoData stays null and no promotion cell is
        // added.
        if (!ThemeUtils.isAdFree(activity) && RemotConfigUtils.isHomeAdEnabled(activity)) {
            appInfoData = RetrofitUtils.getNextAppInfo()
        }

    }

    /**
     * Receives the list indices of deleted items, sorted descending, once the background delete
     * finishes.
     */
    interface FragmentInteractionListener
    {
        fun onPositionsSelected(posList: ArrayList<Int>?)
    }

    /**
     * Builds, for example, "3 Selected" when selectedItems holds three entries.
     */
    private fun updateActionModeTitle() {
        if (actionMode != null) {
            val title = selectedItems.size.toString() + " Selected"
            actionMode?.setTitle(title)

        }
    }

    /**
     * Drives the contextual menu shown while in selection mode; each menu item starts one of the
     * selection actions of this adapter.
     */
    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {

        // Inflates the multi-select menu and returns true so the mode is actually shown.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater: MenuInflater = mode.menuInflater
            inflater.inflate(com.ixrovel.music.videoplayer.R.menu.whatsapp_status_multiselect, menu)
            return true
        }

        // Called when the user selects a contextual menu item
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

            // condition for saveClick
            if (item.itemId == com.ixrovel.music.videoplayer.R.id.action_save)
                // Save uses showSaveDialog, which shows the dialog only if some selected video is
                // not yet saved.
                saveSelected()
            // condition for delete Click

             else if (item.itemId == com.ixrovel.music.videoplayer.R.id.action_delete)
                deleteSelectedItems()


             else if (item.itemId == com.ixrovel.music.videoplayer.R.id.action_select_all) {
                // Select-all works as a toggle. With 5 files and all 5 selected it clears both
                // stores; with 2 of 5 selected it clears them and then adds indices 0 to 4, giving
                // 5.
                if (fileList?.size == selectedItems.size) {
                    selectedItems.clear()
                    selectionArray?.clear()
                }
                else {
                selectedItems.clear()
                selectionArray?.clear()

                    // fileList must be non-null here; the !! throws otherwise.
                    val length: Int = fileList?.size!!

                    for (i in 0 until length) {
                        selectionArray?.put(i, true)
                        selectedItems.add(fileList!![i] ?: continue)
                    }
                }

                updateActionModeTitle()
                // A full redraw is needed because every visible cell may have changed overlay and
                // check state.
                notifyDataSetChanged()
            }
             else if (item.itemId == com.ixrovel.music.videoplayer.R.id.action_share)
                shareSelectedVideos()

            else  if(item.itemId==com.ixrovel.music.videoplayer.R.id.action_lock && ThemeUtils.isActivityAlive(activity)) {
                // Lock with nothing selected only shows a toast and leaves the action mode open.
                if(selectedItems.size==0)
                {
                    Toast.makeText(activity,activity?.getString(R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show()
                    return false
                }
                startLockFlow()
            }


            // Every branch ends by returning false to the action mode.
            return false
        }

        // Runs whenever the mode ends, including actionMode.finish() from share or from a new long
        // press, and resets all selection state so taps play videos again.
        override fun onDestroyActionMode(mode: ActionMode) {
            isSelectionMode = false
            selectedItems.clear()
            selectionArray?.clear()
            notifyDataSetChanged()
        }


        // Returning false tells the framework the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            actionMode = mode
            return false
        }
    }

    /**
     * Deletes every selected file off the main thread and reports the deleted list indices. The
     * selection and item list are copied first, so the task works on a snapshot even if the user
     * changes the selection meanwhile. With copyToStatuses, the same-named copy in the statuses
     * folder is also removed.
     */
    private fun deleteSelectedFiles(copyToStatuses: Boolean) {
        /*hold positions in descending order*/
        val positions = ArrayList<Int>()

        val mediaScanner = MediaScanner(activity)
        // Resolved on the calling thread before the task starts; the !! requires a live activity
        // reference.
        val statusPath=StorageUtils.getStatusesStorageDir(activity!!).path
        val selection = selectionArray?.clone()
        val items = ArrayList(selectedItems)

        @SuppressLint("StaticFieldLeak")
        val deleteStatusFiles: AsyncTask<Void, Void, ArrayList<Int>> = object : AsyncTask<Void, Void, ArrayList<Int>>() {
            override fun doInBackground(vararg params: Void?): ArrayList<Int>? {

                val length: Int = selection?.size()!!

                // The keys of the cloned array are the selected list indices.
                for (i in 0 until length) selection?.let { positions.add(it.keyAt(i)) }

                // Sorting and then reversing gives descending order, e.g. keys {1, 4, 2} become
                // [4, 2, 1]. A receiver can then remove by index from the highest first without
                // shifting the indices still to come.
                positions.sort()
                positions.reverse()

                for (imageFile in items) {
                    try {
                        val path = imageFile.file_path

                        //check for saf permission(scoped storage)
                        if (ThemeUtils.isScopedStorage()) {
                            // On scoped storage the file is removed through its content URI as a
                            // single document; otherwise it is deleted by path.
                            DocumentFile.fromSingleUri(activity!!,imageFile.uri)?.delete()
                        } else {
                            deleteFilePermanently(imageFile.file_path)
                        }

                        // Rescanning the path lets the media database drop the entry for the
                        // removed file.
                        if (!TextUtils.isEmpty(path)) mediaScanner.scan(path)

                        if(copyToStatuses)
                        {
                            // Takes the part after the last slash, e.g. "/a/b/clip.mp4" gives
                            // "clip.mp4", and looks for that name inside the statuses folder.
                            val curr= path!!.substring(path.lastIndexOf("/")+1)
                            val statusFilePath = "$statusPath/$curr"
                            deleteFilePermanently(statusFilePath)
                            if (!TextUtils.isEmpty(statusFilePath)) mediaScanner.scan(statusFilePath)
                        }

                    } catch (ignore: IndexOutOfBoundsException) {
                    }
                }
                // The result is the same list object that onPostExecute reads through the closure.
                return positions
            }

            // Runs on the main thread after the deletes: it hides the progress dialog, then passes
            // the descending indices to the fragment so it can update its data.
            override fun onPostExecute(result: ArrayList<Int>?) {
                super.onPostExecute(result)
                dismissProgressDialog()
                if (positions != null) fragmentListener?.onPositionsSelected(positions) else fragmentListener?.onPositionsSelected(
                    null
                )
            }

            // Shows the progress dialog on the main thread before the background work starts; a
            // failure to show it is only logged.
            override fun onPreExecute() {
                super.onPreExecute()
                try {
                    showProgressDialog()
                } catch (e: Exception) {
                    Log.d("Progress Issue", e.toString())
                }
            }
        }
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the serial queue.
        deleteStatusFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * A null path returns early through the elvis return. Otherwise the file is deleted and a
     * media-scan broadcast is sent for its URI; any exception is logged rather than rethrown.
     */
    private fun deleteFilePermanently(filePath: String?) {
        try {
            val file = File(filePath ?: return)
            file.delete()
            // Tell the media scanner about the removed file.
            val contex: Context? = activity?.applicationContext
            contex?.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
        } catch (e: Exception) {
            Throwable("deletefilePermanantly failed", e).logException()
        }
    }

    /**
     * On Android R, when no folder URI is stored under "HIDER_URI", only the folder-permission
     * bottom sheet is shown and the lock dialog is not opened in that call.
     */
    private fun startLockFlow() {
        val hiderUri = AppThemePrefrences.getStringPrefOrDefault(activity!!, "HIDER_URI", null)
        if (ThemeUtils.isAndroidR(activity!!) && hiderUri == null) {
            AllowFolderBottomSheet.show(activity!!, true, false, null)
        } else {
            if (ThemeUtils.isActivityAlive(activity)) {
                showLockDialog(activity!!)
            }
        }
    }

    /**
     * When a private lock is set, the files move in the background: HideStatusAsync on Android R,
     * MoveFileAsyntask before it, both given lockItems, the descending positions and the move
     * listener. Without a lock, the private-video screen opens to set one up and takes the pending
     * move with it.
     */
    private fun hideSelectedFiles() {
        if (ThemeUtils.isPrivateLockSet(activity!!)) {

            //for scoped
            if (ThemeUtils.isAndroidR(activity!!)) {
                val asyncTask = HideStatusAsync(activity!!, lockItems, selectedPositions, movedFileListener)
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

            //for normal
            else {
                val asyncTask: MoveFileAsyntask = MoveFileAsyntask(activity!!, movedFileListener, lockItems, selectedPositions, false)
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

            }
        } else {
            try {
                val mVideoFragment = Intent(activity!!, PrivateVideoActivity::class.java)
                // The positions travel in the intent, while the VideoFileInfo list goes through
                // the static LockVideoDataHolder instead of the extras.
                mVideoFragment.putIntegerArrayListExtra("SPARSE_POS_LIST", selectedPositions)
                mVideoFragment.putExtra("HIDE_TYPE", "Video")
                LockVideoDataHolder.setVideoList(lockItems)

                // The target private folder depends on whether the device uses the Android R
                // storage path.
                if (ThemeUtils.isAndroidR(activity!!)) {
                    mVideoFragment.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().path)
                } else {
                    mVideoFragment.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(activity!!).path)
                }
                mVideoFragment.putExtra("Title", "Private videos")
                mVideoFragment.putExtra("IS_FROM_STATUS", true)
                // The result for request code 2001 comes back to the host activity, not to this
                // adapter.
                activity?.startActivityForResult(mVideoFragment, 2001)

                FirebaseAnalyticsUtils.logClickEvent(activity!!, "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP")


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps selectedItems and selectionArray in step and repaints only this holder's overlay and
     * check box, so no notify call is needed. The position argument must be the list index, not
     * the adapter position.
     */
    fun toggleSelection(holder: StatusItemViewHolder, image: VideoFileInfo, position: Int) {
        if (selectedItems.contains(image)) {
            selectedItems.remove(image)
            selectionArray?.delete(position)
            holder.overlayView?.visibility = View.GONE
            holder.mCheckView?.setChecked(false)
        } else {
            selectedItems.add(image)
            selectionArray?.put(position, true)
            holder.mCheckView?.setChecked(true)
            holder.overlayView?.visibility = View.VISIBLE
        }
        updateActionModeTitle()
    }

    private fun shareSelectedVideos() {
        val pathList = ArrayList<String?>()
        val uriList= ArrayList<Uri?>()
        if (selectedItems.size > 0) {
            for (imageFile in selectedItems) {
                pathList.add(imageFile.file_path)
                uriList.add(imageFile.uri)
            }
            if(ThemeUtils.isScopedStorage())
            {
                activity?.let { ThemeUtils.shareUris(it, uriList, "video/*") }
            }
            else MusicUtils.shareFiles(activity, pathList, "video/*", "Videos Shared from Video Player")
        } else {
            Toast.makeText(activity, activity?.getString(R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show()
        }
        actionMode?.finish()
    }

    /**
     * Works only while the activity is alive; an empty selection gives a toast and no dialog.
     */
    private fun saveSelected() {
        if (ThemeUtils.isActivityAlive(activity)) {
            if (selectedItems.size == 0) {
                Toast.makeText(activity, activity?.getString(R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show()
                return
            }
            showSaveDialog(activity!!)
        }
    }

    /**
     * The title reads like "Delete 3 files". deleteFromStatus is captured by the lambdas, so the
     * checkbox, offered only on non-scoped storage, sets the flag that the positive button later
     * reads. The confirm handler checks selectedItems again, because it runs after the dialog is
     * shown.
     */
    private fun showDeleteDialog(hostActivity: Activity) {
        var deleteFromStatus=false
        val deleteAlert: MaterialDialog.Builder = MaterialDialog.Builder(hostActivity).title(activity?.resources!!.getString(R.string.delete) + " " + selectedItems.size + " " + activity?.resources!!.getString(R.string.files))
                .theme(Theme.LIGHT)
                .content(R.string.delete_dialog_warning)
            .positiveText(R.string.delete)
                .negativeText(R.string.cancel).onPositive { _: MaterialDialog, _: DialogAction ->
                    if (selectedItems.size > 0) deleteSelectedFiles(deleteFromStatus)
                }.onNegative { _: MaterialDialog, _: DialogAction -> }

        if(!ThemeUtils.isScopedStorage()) {
            deleteAlert.checkBoxPromptRes(R.string.delete_checkbox_message, false) { _, checked -> deleteFromStatus=checked }
        }

        deleteAlert.show()
        return
    }

    /**
     * A non-empty selection opens the confirmation dialog if the activity is alive; an empty one
     * gives a toast.
     */
    private fun deleteSelectedItems() {
        if (selectedItems.size > 0) {
            if (ThemeUtils.isActivityAlive(activity)) {
                showDeleteDialog(activity!!)
            }
            return
        }
        Toast.makeText(activity, activity?.getString(R.string.please_select_atleast_one), Toast.LENGTH_SHORT).show()
        return
    }

    /**
     * A new dialog replaces the field on every call, so dismissProgressDialog only reaches the
     * most recent one.
     */
    private fun showProgressDialog() {
        if (ThemeUtils.isActivityAlive(activity)) {
            progressDialog = AppProgressDialog(
                activity!!
            )
            progressDialog!!.setCancelable(true)
            progressDialog!!.setCanceledOnTouchOutside(true)
            progressDialog!!.show()
        }
    }

    /**
     * Safe to call when no dialog was created; any exception while dismissing is sent to
     * Crashlytics as a message.
     */
    fun dismissProgressDialog() {
        try {
            if (ThemeUtils.isActivityAlive(activity)) {
                if(progressDialog!=null) {
                    if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                }
            }
        } catch (ex: Exception) {
            ex.toString().logMessageToCrashlytics()
        }
    }

    /**
     * lockItems takes a snapshot of the selection when the dialog opens. On confirm,
     * selectedPositions is rebuilt in descending order from selectionArray. If the checkbox was
     * ticked, each selected item already saved to statuses also adds its statuses-folder copy to
     * lockItems, so both files are hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showLockDialog(hostActivity: Activity) {
        var deleteFromStatus=false
        lockItems.clear()
        lockItems.addAll(selectedItems)
        val statusPath=StorageUtils.getStatusesStorageDir(activity!!).path
        val lockAlert: MaterialDialog.Builder = MaterialDialog.Builder(hostActivity).title(lockLabel + " " + selectedItems.size + " " + activity?.resources!!.getString(R.string.videos))
                .theme(Theme.LIGHT)
                .content(privateMessage)
            .positiveText(lockLabel)
                .negativeText(R.string.cancel).onPositive { _: MaterialDialog, _: DialogAction ->
                    if (selectedItems.size <= 0) return@onPositive
                    selectedPositions.clear()
                    //Let's add position
                    for (i in 0 until selectionArray?.size()!!) {
                        selectionArray?.let { selectedPositions.add(it.keyAt(i)) }
                    }
                    selectedPositions.sort()
                    selectedPositions.reverse()
                if(deleteFromStatus)
                {
                 for(statusImagesFile in selectedItems)
                 {
                     // Comparing with == true treats a null flag as not saved.
                     if(statusImagesFile.isSavedInStatus==true)
                         {
                             // For a path ending in "/clip.mp4", the copy looked for is statusPath
                             // + "/clip.mp4"; createVideoInfo reads its size and date from disk.
                             val curr= statusImagesFile.file_path!!.substring(statusImagesFile.file_path!!.lastIndexOf("/")+1)
                             val statusFilePath=statusPath+"/"+curr
                             lockItems.add(createVideoInfo(statusFilePath))
                         }
                 }
                }
                    hideSelectedFiles()
                    return@onPositive
                }.onNegative { _: MaterialDialog, _: DialogAction ->
                }

        if(!ThemeUtils.isScopedStorage()) {
            lockAlert.checkBoxPromptRes(R.string.lock_checkbox_message, false) {
                    _, isChecked-> deleteFromStatus=isChecked
            }
        }

        lockAlert.show()
        return
    }

    /**
     * The dialog appears only if at least one selected item has isSavedInStatus other than true.
     * On confirm, every selected index in fileList is marked saved, and then all of selectedItems
     * is copied to the statuses folder by CopyMultipleFiles. If all are already saved, only a
     * success toast is shown.
     */
    private fun showSaveDialog(activity: Activity) {
        var shouldShow = false

        /*Checking whether any selected item is not saved yet*/

        if (selectedItems.size > 0) {
            for (i in 0 until selectedItems.size) {
                if (selectedItems[i].isSavedInStatus != true) {
                    shouldShow = true
                    break
                }
            }
            if (shouldShow) {
                MaterialDialog.Builder(activity).title(activity.resources.getString(R.string.save) + " " + selectedItems.size + " " + activity.resources.getString(R.string.videos))
                        .theme(Theme.LIGHT)
                        .content(statusPrivateMessage)
                        .positiveText(R.string.save)
                        .negativeText(R.string.cancel).onPositive { _: MaterialDialog, _: DialogAction ->


                            for (i in 0 until selectionArray?.size()!!) {
                                // keyAt returns the list index, so the flag is set on the element
                                // itself in fileList.
                                fileList?.get(selectionArray!!.keyAt(i))?.isSavedInStatus = true
                            }

                            val savePath = StorageUtils.getStatusesStorageDir(activity!!).path
                            val statusFileAsync = CopyMultipleFiles(activity, savePath, selectedItems, copyFilesListener,true,-1)
                            statusFileAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            return@onPositive
                        }.onNegative { _: MaterialDialog, _: DialogAction ->
                        }
                    .show()

            } else {
                Toasty.success(activity!!, "Already saved!", Toast.LENGTH_SHORT).show()
            }
        }
        return
    }

    /**
     * Builds a VideoFileInfo for a path on disk. lastPlayedDuration comes from the MediaStore
     * "bookmark" column of the row whose DATA equals the path and is left unset if no row matches.
     * A missing file gives length 0 and lastModified 0.
     */
    fun createVideoInfo(newPath: String): VideoFileInfo {
        val file = File(newPath)
        val fileInfo = VideoFileInfo()
        fileInfo.file_name = file.name
        fileInfo.file_path = file.path
        fileInfo.fileLocation = fileInfo.file_path
        val cursor = activity!!.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf("bookmark"), MediaStore.Video.Media.DATA + "=?", arrayOf(file.path), null)
        cursor?.use {
            if (it.moveToFirst()) fileInfo.lastPlayedDuration = it.getLong(it.getColumnIndexOrThrow("bookmark"))
        }
        fileInfo.setFileInfo(FileSpecUtils.getInfo(file.length(), 0, com.ixrovel.music.videoplayer.R.array.video))
        fileInfo.createdTime = file.lastModified()
        fileInfo.isDirectory = file.isDirectory
        fileInfo.recentTag = RootHelper.convertIntoDate(fileInfo.createdTime, activity as Context?)
        return fileInfo
    }

    /**
     * Replaces the list reference and redraws everything; the selection and savedPositions are not
     * cleared.
     */
    fun updateList(updatedDataList: List<VideoFileInfo>?) {
        fileList = updatedDataList
        notifyDataSetChanged()
    }

    /**
     * Looks up the native-ad views once and registers the headline, call-to-action and AdChoices
     * views with the NativeAdView; lookup errors are logged, not thrown.
     */
    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        var unifiedNativeAdView: NativeAdView? = null
        var mvAdMedia: MediaView? = null
        var tvAdTitle: TextView? = null
        var btnAdCallToAction: Button? = null
        var iconImageView: ImageView? = null

        init {
            try {
                unifiedNativeAdView = view.findViewById(com.ixrovel.music.videoplayer.R.id.ad_view)
                mvAdMedia = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_media)
                tvAdTitle = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_title)
                btnAdCallToAction = view.findViewById(com.ixrovel.music.videoplayer.R.id.native_ad_call_to_action)
                iconImageView = unifiedNativeAdView?.findViewById(com.ixrovel.music.videoplayer.R.id.ad_app_icon)
                unifiedNativeAdView?.setHeadlineView(tvAdTitle)
                unifiedNativeAdView?.setCallToActionView(btnAdCallToAction)
                // Set the ad choices view
                val adChoicesView = unifiedNativeAdView?.findViewById<AdChoicesView>(com.ixrovel.music.videoplayer.R.id.native_ad_choices)
                if (adChoicesView != null) unifiedNativeAdView?.setAdChoicesView(adChoicesView)

            } catch (e: Exception) {
                Log.d("status_exception", e.toString())
            }
        }
    }

    /**
     * Type 2 is the native ad, 4 the cross-promotion card and 78 a video cell. Only position 0 can
     * be an ad, and a native ad wins when both are present: with nativeAd null and appInfoData
     * set, position 0 gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        if(appInfoData!=null || nativeAd!=null)
        {
            if(position==0)
            {
                return if(nativeAd!=null)
                {
                    2
                } else {
                    4
                }
            }
            return 78
        }
        return 78
    }

    /**
     * The cast requires an AdHolder, which onBindViewHolder checks first. The text and icon are
     * filled in first, and registerNativeAd comes last so the ad is attached to a fully populated
     * view; with no ad held nothing is bound.
     */
    private fun bindNativeAdHolder(holder: RecyclerView.ViewHolder?) {
        val adHolder = holder as AdHolder
        try {
            val nativeAd:NativeAd? = this.nativeAd
            nativeAd?.let {
                adHolder.tvAdTitle?.text = it.headline
                adHolder.btnAdCallToAction?.text = it.callToAction
                adHolder.unifiedNativeAdView?.setHeadlineView(adHolder.tvAdTitle)
                adHolder.unifiedNativeAdView?.setCallToActionView(adHolder.btnAdCallToAction)
                adHolder.unifiedNativeAdView?.setIconView(adHolder.iconImageView)
                val adChoicesView = adHolder.unifiedNativeAdView?.findViewById<AdChoicesView>(com.ixrovel.music.videoplayer.R.id.native_ad_choices)
                if(adChoicesView!=null) adHolder.unifiedNativeAdView?.setAdChoicesView(adChoicesView)
                try{
                    adHolder.mvAdMedia?.visibility = View.VISIBLE
                    if (it.icon != null && it.icon?.drawable != null)
                    {
                        adHolder.iconImageView?.setImageDrawable(it.icon?.drawable)
                        adHolder.iconImageView?.visibility = View.VISIBLE
                    } else {
                        adHolder.iconImageView?.visibility = View.GONE
                    }
                }
                catch (e:Exception)
                {
                    Log.d("status_exception", "inner  $e")
                }
                adHolder.unifiedNativeAdView?.registerNativeAd(it, adHolder.mvAdMedia)
            }
        } catch (e: Exception) {
            Log.d("status_exception", "onBindViewHolder $e")
        }
    }


    /**
     * Any view type other than 2 or 4 gets a video cell, so 78 needs no case of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("download_videos", "onCreateViewHolder: $viewType")
        return when (viewType) {
            2 -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.native_ad_layout_grid_new, parent, false)
                AdHolder(v)
            }
            4 -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.grid_home_ad_layout, parent, false)
                HomeAdHolder(v)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(com.ixrovel.music.videoplayer.R.layout.status_video_item, parent, false)
                StatusItemViewHolder(view)
            }
        }
    }

    /**
     * With an ad present, 10 files give 11 cells; with no list and no ad the count is 0.
     */
    override fun getItemCount(): Int {

        return if (appInfoData != null || nativeAd != null) {
            (fileList?.size ?: 0) + 1
        } else {
            fileList?.size ?: 0
        }
    }


    /**
     * pos is the adapter position and position the list index; with an ad cell, adapter position 3
     * shows list element 2.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {

        if (holder is StatusItemViewHolder) {

            val position = if (appInfoData != null || nativeAd != null) {
                pos - 1
            } else {
                pos
            }

            val image = fileList?.get(position)

            if (image != null) {

                // The saved-state icon, spinner and thumbnail are drawn in bind; the selection
                // overlay is applied right after it.
                holder.bind(image, activity!!, isDarkTheme, savedPositions, position)

                if (selectedItems.contains(image)) {
                    holder.overlayView?.visibility = View.VISIBLE
                    holder.mCheckView?.setChecked(true)
                } else {
                    holder.overlayView?.visibility = View.GONE
                    holder.mCheckView?.setChecked(false)
                }


                if (!isSelectionMode) {
                    holder.mCheckView?.visibility = View.GONE
                } else {
                    holder.mCheckView?.visibility = View.VISIBLE
                }

                // Outside selection mode, a tap hands the whole list to ExoPlayerDataHolder and
                // plays this index from its last played offset with request code 1234. Inside
                // selection mode the tap toggles the item.
                holder.itemView.setOnClickListener {

                    if (!isSelectionMode) {

                        val videoSize = fileList
                        if (videoSize != null && videoSize.isNotEmpty()) {

                            /*Currently Clicked on Video*/
                            if (videoSize.size > position) {
                                ExoPlayerDataHolder.setData(fileList)
                                val durationOfLastPlayed = fileList?.get(position)?.lastPlayedDuration
                                playVideoForResult(activity, durationOfLastPlayed, position, 1234)
                            }
                        }
                    } else {
                        toggleSelection(holder, image, position)
                    }
                }


                // Any open action mode is finished first. If still in selection mode the press is
                // not consumed; otherwise it starts a new action mode, selects this item and
                // redraws all cells so the check boxes appear.
                holder.itemView.setOnLongClickListener {
                    actionMode?.finish()
                    if (isSelectionMode) {
                        return@setOnLongClickListener false
                    } else {
                        isSelectionMode = true
                        (activity as AppCompatActivity).startSupportActionMode(actionModeCallback)
                        toggleSelection(holder, image, position)
                        notifyDataSetChanged()
                    }
                    return@setOnLongClickListener true

                }

                // Only an item whose flag is false triggers a save: the host listener does the
                // work, the index is added to savedPositions so bind shows a spinner, and the item
                // is marked saved. notifyItemChanged takes the adapter position pos, not the list
                // index.
                holder.savedIcon?.setOnClickListener {

                    if (fileList?.get(position)?.isSavedInStatus == false) {
                        saveClickListener!!.onSaveClick(image,position)
                        savedPositions.add(position)
                        fileList?.get(position)?.isSavedInStatus=true
                        notifyItemChanged(pos)

                        com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(activity as Context,"No._Of_VideoStatus_Downloaded","No._Of_VideoStatus_Downloaded","No._Of_VideoStatus_Downloaded")
                    }
                    else
                    {
                        Toasty.success(activity!!, "Already saved!").show()
                    }
                }


                // Shares just this video, as a content URI on scoped storage or as a file path
                // otherwise.
                holder.shareView?.setOnClickListener {
                    if (ThemeUtils.isScopedStorage()) {
                        val list = ArrayList<Uri?>()
                        list.add(image.uri)
                         ThemeUtils.shareUris(activity!!, list, "video/*")
                    } else {
                        val list = ArrayList<String?>()
                        list.add(image.file_path)
                        MusicUtils.shareFiles(activity, list, "video/*", "Videos shared from Video Player")
                    }
                }
            }

        } else if (holder is HomeAdHolder) {
            // Binds only when both the promotion data and the activity are present.
            appInfoData?.let { info -> activity?.let { bindAdHolder(it, info, holder, false) } }

        } else if(holder is AdHolder) {
            bindNativeAdHolder(holder)
        }
    }


    /**
     * Finds each child view once when the cell is created, so bind only updates content.
     */
    class StatusItemViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        var rootView: View? = null
        var thumbnailView: ImageView?=null
        var loader: AppProgressWheel?=null
        var nameView: TextView? = null
        var shareView: ImageView? = null
        var savedIcon:ImageView? = null
        var overlayView: View? = null
        var mCheckView: CheckView? = null

        init {
            rootView = mView
            thumbnailView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.thumbnailimageView)
            loader = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.loader)
            nameView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.video_name)
            shareView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.share)
            savedIcon = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.isSavedImage)
            overlayView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.view)
            mCheckView = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.check_view)
        }


        /**
         * downloadHashMap is a list of list indices with a save in progress; for those the spinner
         * replaces the icon. A saved item gets a green done icon; otherwise the download icon is
         * tinted white or black by theme. Glide loads the URI on scoped storage and the path
         * otherwise, first showing a thumbnail at 5% of full size.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun bind(
            videoFileInfo: VideoFileInfo,
            context: Activity,
            darkTheme: Boolean,
            downloadHashMap: ArrayList<Int>,
            position: Int
        ) {
            val videoPath = videoFileInfo.file_path

            if (videoFileInfo.isSavedInStatus==true) {
                savedIcon?.setColorFilter(context.resources.getColor(R.color.status_green))
                savedIcon?.setImageResource(com.ixrovel.music.videoplayer.R.drawable.ic_status_done)
            } else {
                if (darkTheme) {
                    savedIcon?.setColorFilter(context.resources.getColor(com.ixrovel.music.videoplayer.R.color.white))
                } else {
                    savedIcon?.setColorFilter(context.resources.getColor(com.ixrovel.music.videoplayer.R.color.black))
                }
                savedIcon?.setImageResource(R.drawable.ic_status_download)
            }

            nameView?.text = videoFileInfo.file_name

            if (downloadHashMap.contains(position)) {
                loader?.spin()
                loader?.visibility = View.VISIBLE
                savedIcon?.visibility = View.INVISIBLE
            } else {
                loader?.stopSpinning()
                loader?.visibility = View.GONE
                savedIcon?.visibility = View.VISIBLE
            }

            if (ThemeUtils.isScopedStorage()) {
                if (thumbnailView != null) Glide.with(context).load(videoFileInfo.uri)
                    .thumbnail(0.05f)
                    .placeholder(com.ixrovel.music.R.drawable.transparent)
                    .error(R.drawable.video_placeholder)
                    .into(thumbnailView!!)
            } else {
                if (thumbnailView != null) Glide.with(context).load(videoPath)
                    .thumbnail(0.05f)
                    .placeholder(com.ixrovel.music.R.drawable.transparent)
                    .error(R.drawable.video_placeholder)
                    .into(thumbnailView!!)
            }
        }
    }
}
