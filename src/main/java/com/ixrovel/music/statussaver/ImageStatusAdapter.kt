/*
 * Shows status images in a grid RecyclerView and lets the user save, share or delete them. When a
 * native ad or app-promotion data is supplied, an ad slot is placed every adFrequency positions.
 * Single images are handled by buttons on each cell; groups of images are handled through a
 * contextual action mode started by a long press. During multi-select, selectedItems and
 * checkedPositions (keyed by data index, not adapter position) are kept in step by toggleSelection
 * and select-all, and onDestroyActionMode clears both. Bulk save confirms and then hands the
 * selection to CopyImagesFiles on a thread pool; bulk delete confirms, deletes on an AsyncTask and
 * reports the removed indices to fragmentListener.
 */
package com.ixrovel.music.statussaver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.music.MusicUtils
import com.ixrovel.music.savestatuses.ICopyFilesListener
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.bindAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.dbstorage.MediaScanner
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.logMessageToCrashlytics
import com.ixrovel.themelibrary.photolibraryassets.MediaStoreData
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.themelibrary.ui.AppProgressWheel
import com.ixrovel.themelibrary.ui.CheckView
import es.dmoral.toasty.Toasty
import java.io.File

/**
 * The activity must be an AppCompatActivity, because the long-press handler casts it to start the
 * action mode. saveClickListener receives single-image saves and fragmentListener receives deleted
 * indices. copyFilesListener is passed on to CopyImagesFiles. nativeAd, appInfoData and
 * adFrequency decide whether ad slots appear and where.
 */
class ImageStatusAdapter(
    var activity: Activity,
    private var saveClickListener: OnSaveImageClickListener,
    var fragmentListener: FragmentInteractionListener?,
    private var copyFilesListener: ICopyFilesListener?,
    private var nativeAd: NativeAd?,
    private var adFrequency : Int, private var appInfoData: AppDataResponse.AppInfoData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while the contextual action mode is active. It makes item taps toggle selection, shows
     * the check views, and stops a long press from doing anything more.
     */
    private var multiSelectEnabled = false
    /**
     * Set in onPrepareActionMode. updateSelectionTitle reads it, and shareSelectedItems and a new
     * long press finish it.
     */
    var actionMode: ActionMode? = null
    private var progressDialog: AppProgressDialog? = null
    var items: List<MediaStoreData>? = null
    /**
     * Computed once when the adapter is built and not read again afterwards. It only picks the
     * tint of the unsaved icon.
     */
    private var darkTheme : Boolean =  (ThemeUtils.isDarkTheme(activity) || ThemeUtils.isBlackTheme(activity))
    /**
     * Selected images in the order they were picked. It is kept in parallel with checkedPositions,
     * so every add or remove must update both.
     */
    private var selectedItems = ArrayList<MediaStoreData>()
    private var savedMessage = "Status images will be saved in other folder. You can watch these statuses images later."
    /**
     * Data indices (not adapter positions) of images saved through a cell's save icon. bind shows
     * a spinning loader for any index in this list.
     */
    var savedPositions = arrayListOf<Int>()
    /**
     * Selected data indices, each mapped to true. Bulk save marks items as highlighted through
     * these keys, and deleteFiles reports them as the deleted indices.
     */
    private var checkedPositions = SparseBooleanArray()

    /**
     * Receives the data indices of deleted items, largest first, after deleteFiles finishes on the
     * main thread.
     */
    interface FragmentInteractionListener {
        fun onSelectionChanged(posList: ArrayList<Int>?)
    }

    /**
     * Handles the menu of the multi-select action mode. Each action reads selectedItems, so the
     * selection must be current when a menu item is tapped.
     */
    private var actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {

                R.id.action_save -> {
                    // Nothing happens unless ThemeUtils.isShowing reports the activity as showing.
                    // An empty selection only shows a toast.
                    if(ThemeUtils.isShowing(activity))
                    {
                        if (selectedItems.size == 0) Toast.makeText(activity,activity.getString(com.ixrovel.themelibrary.R.string.please_select_atleast_one ), Toast.LENGTH_SHORT).show()
                        else saveImages()
                    }
                }

                R.id.action_delete -> {
                    deleteSelectedItems()
                }

                // Works as a toggle. If every item is already selected, both collections are
                // cleared; otherwise they are rebuilt with all data indices from 0 until
                // items.size. For example, with 5 items and 2 selected, one tap selects all 5 and
                // a second tap clears them.
                R.id.action_select_all -> {
                    if (items != null &&
                        selectedItems.size == items!!.size
                    ) {
                        selectedItems.clear()
                        checkedPositions.clear()
                    } else {
                        selectedItems.clear()
                        checkedPositions.clear()


                        val range = items?.size!!
                        for (i in 0 until range) {
                            checkedPositions.put(i, true)
                            selectedItems.add(items!![i])
                        }
                    }

                    updateSelectionTitle()
                    // A full refresh is used because any number of cells may have changed their
                    // check state.
                    notifyDataSetChanged()
                }
                R.id.action_share -> {

                    shareSelectedItems()
                }
            }

            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.whatsapp_status_multiselect, menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Any call to finish, including the one in shareSelectedItems, ends up here. It clears
            // both selection collections, and the full refresh hides every check view.
            multiSelectEnabled = false
            selectedItems.clear()
            checkedPositions.clear()
            notifyDataSetChanged()
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The lock action from the shared menu resource is hidden here. The mode reference is
            // also captured here rather than in onCreateActionMode.
            menu.findItem(R.id.action_lock).isVisible = false
            actionMode = mode
            return false
        }
    }


    /**
     * Deletes a plain file path, then broadcasts a media-scanner request for that same path. A
     * null path does nothing, and any exception is logged rather than thrown.
     */
    private fun deleteFile(filePath: String?) {
        try {
            if (filePath != null) {
                val file = File(filePath)
                file.delete()
                activity.getApplicationContext().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
            }


        } catch (e: Exception) {
            Throwable("deletefilePermanantly failed", e).logException()
        }
    }

    /**
     * Builds both a string list and a Uri list from the uri of each selected item. With scoped
     * storage, content Uris go through shareImages; otherwise the strings go to
     * MusicUtils.shareFiles. The action mode is finished afterwards even when nothing was
     * selected, which clears the selection.
     */
    private fun shareSelectedItems() {
        val uris = ArrayList<String>(0)

        val uriList =  ArrayList<Uri>(0)

        if (selectedItems.size > 0) {

            for (i in selectedItems) {
                uris.add(i.uri)
                uriList.add(Uri.parse(i.uri))

            }
            if (ThemeUtils.hasScopedStorage())
            {
                shareImages(activity, uriList, "image/*")
            }
            else {
                MusicUtils.shareFiles(activity, uris, "image/*", "Photos shared from Video Player")
            }
        }
        actionMode?.finish()
    }

    private fun showDeleteConfirmation(activity: Activity) {
        // Captured by both dialog lambdas: the checkbox callback sets it and the positive button
        // reads it. So the last checkbox state is what deleteFiles receives.
        var deletePermenantly = false
        val deleteDialogBuilder = MaterialDialog.Builder(activity)
            .title("" + activity.resources.getString(com.ixrovel.themelibrary.R.string.delete) + " " + selectedItems.size + " " + activity.resources.getString(com.ixrovel.themelibrary.R.string.files))
            .theme(Theme.LIGHT)
            .content(com.ixrovel.themelibrary.R.string.delete_dialog_warning)
            .positiveText(com.ixrovel.themelibrary.R.string.delete)
            .negativeText(com.ixrovel.themelibrary.R.string.cancel)

            .onPositive { _: MaterialDialog?, _: DialogAction? ->
                if (selectedItems.size > 0) {
                    deleteFiles(deletePermenantly)
                }
            }.onNegative { _: MaterialDialog?, _: DialogAction? -> }

        // The checkbox for also removing saved copies is offered only without scoped storage. With
        // scoped storage, deleteFiles is always called with false.
        if (!ThemeUtils.hasScopedStorage())
        {
            deleteDialogBuilder.run {
                checkBoxPromptRes(
                    com.ixrovel.themelibrary.R.string.delete_checkbox_message, false
                ) { _, isChecked -> deletePermenantly = isChecked }
            }
        }
        deleteDialogBuilder.show()

    }

    /**
     * The dialog can be cancelled by back or by an outside tap. The reference is kept so
     * dismissProgressDialog can close it after deletion.
     */
    private fun showProgressDialog() {
        if(ThemeUtils.isShowing(activity)) {
            progressDialog = AppProgressDialog(activity)
            progressDialog!!.setCancelable(true)
            progressDialog!!.setCanceledOnTouchOutside(true)
            progressDialog!!.show()
        }
    }

    private fun showSaveConfirmation(activity: Activity) {


        // The dialog appears only when at least one selected item is not yet highlighted. If all
        // are highlighted, a toast says they are already saved and nothing is copied.
        if (selectedItems.size > 0) {
            val hasUnsavedItems = selectedItems.any { !it.highlighted }

            if (hasUnsavedItems) {

                MaterialDialog.Builder(activity)
                    .title("" + activity.resources.getString(com.ixrovel.themelibrary.R.string.save) + " " + selectedItems.size+" image(s)?")
                    .theme(Theme.LIGHT)
                    .content(savedMessage)
                    .positiveText(com.ixrovel.themelibrary.R.string.save)
                    .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                    .onPositive { _: MaterialDialog?, _: DialogAction? ->

                        if (selectedItems.size > 0) {

                            // Marks items as saved before the copy starts, using the checked data
                            // indices. For example, checked keys 0 and 3 set highlighted on
                            // items[0] and items[3].
                            for (i in 0 until checkedPositions.size()) {
                                items?.get(checkedPositions.keyAt(i))?.highlighted = true
                            }
                            val destinationPath = StorageUtils.getStatusesStorageDir(activity).path
                            // The copy runs on AsyncTask's thread pool rather than its serial
                            // executor.
                            CopyImagesFiles(activity,
                                destinationPath,
                                selectedItems,
                                copyFilesListener,
                                true,
                                -1, -1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

                        }
                    }
                    .onNegative { _: MaterialDialog?, _: DialogAction? -> }
                    .show()
            }
            else Toasty.success(activity, "Already saved!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Shows the delete confirmation only while the activity is showing. An empty selection only
     * shows a toast.
     */
    private fun deleteSelectedItems() {
        if (selectedItems.size > 0 ) {
            if(ThemeUtils.isShowing(activity))
                showDeleteConfirmation(activity)

        } else Toast.makeText(activity,activity.getString(com.ixrovel.themelibrary.R.string.please_select_atleast_one ), Toast.LENGTH_SHORT).show()
    }

    /**
     * The title is the selection count; for example, 3 selected items give "3 Selected". Nothing
     * happens when no action mode has been captured.
     */
    private fun updateSelectionTitle() {
        if (actionMode != null) actionMode!!.title = Integer.valueOf(selectedItems.size)
            .toString() + " Selected"
    }

    /**
     * Grid cell for one image, with a thumbnail, a name, a share button and a save icon. The save
     * icon also marks saved items, and a loader replaces it while saving.
     */
    class StatusItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.status_image_item,
                parent,
                false
            )
        ) {
        private val thumbnail: ImageView? = itemView.findViewById(R.id.thumbnailimageView)
        private val shareButton: ImageView? = itemView.findViewById(R.id.share)
        private val savedIcon: ImageView? = itemView.findViewById(R.id.isSavedImage)
        private val videoName: TextView? = itemView.findViewById(R.id.video_name)
        private val selectionView: View? = itemView.findViewById(R.id.view)
        /**
         * Public because the adapter sets the check state and visibility directly.
         */
        val mCheckView: CheckView? = itemView.findViewById(R.id.check_view)
        private val progressWheel: AppProgressWheel? = itemView.findViewById(R.id.loader)

        fun getSelectionView(): View? {
            return selectionView
        }

        fun getShareButton(): ImageView? {
            return shareButton
        }

        fun getSavedIcon(): ImageView? {
            return savedIcon
        }

        /**
         * position is the data index, and it is matched against downloadHashMap, which the adapter
         * passes in as savedPositions.
         */
        fun bind(mediaStoreData: MediaStoreData, context: Activity, darkTheme : Boolean,
                 downloadHashMap : ArrayList<Int>, position : Int) {

            val uri = mediaStoreData.uri

            // Saved items get a green done icon. Unsaved items get a download icon, tinted white
            // on dark or black themes and black on others.
            if (mediaStoreData.highlighted) {
                savedIcon?.setColorFilter(context.resources.getColor(com.ixrovel.themelibrary.R.color.status_green))

                savedIcon?.setImageResource(R.drawable.ic_status_done)
            }
            else{
                if (darkTheme) {
                    savedIcon?.setColorFilter(context.resources.getColor(R.color.white))
                } else {
                    savedIcon?.setColorFilter(context.resources.getColor(R.color.black))
                }
                savedIcon?.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_status_download)
            }

            // Positions currently being saved show the loader instead of the save icon
            if (downloadHashMap.contains(position)) {
                progressWheel?.spin()
                progressWheel?.visibility = View.VISIBLE
                savedIcon?.visibility = View.INVISIBLE
            } else {
                progressWheel?.stopSpinning()
                progressWheel?.visibility = View.GONE
                savedIcon?.visibility = View.VISIBLE
            }

            videoName?.text = mediaStoreData.thumbnailPath

            // Glide first shows a thumbnail at 5% of full size from the same uri. A transparent
            // placeholder shows until then, and the video placeholder shows if loading fails.
            thumbnail?.let { it ->
                Glide.with(context).load(uri)
                    .thumbnail(0.05f)
                    .placeholder(com.ixrovel.music.R.drawable.transparent)
                    .error(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                    .into(it)
            }

        }
    }


    /**
     * Whether selectedItems already contains the image decides the direction. Both collections,
     * the overlay and the check view change together, so onBindViewHolder redraws the same state
     * on rebind.
     */
    private fun toggleSelection(holder: StatusItemViewHolder, image: MediaStoreData, position: Int) {
        if (selectedItems.contains(image)) {
            selectedItems.remove(image)
            checkedPositions.delete(position)
            holder.getSelectionView()?.visibility = View.GONE
            holder.mCheckView?.setChecked(false)

        } else {
            selectedItems.add(image)
            checkedPositions.put(position, true)
            holder.mCheckView?.setChecked(true)
            holder.getSelectionView()?.visibility = View.VISIBLE
        }

        updateSelectionTitle()
    }


    private fun dpToPx(dp: Int): Int {
        val displayMetrics = activity.resources.displayMetrics
        // Scales by the logical density. With density 2, 245 dp gives 490 px.
        return Math.round(dp * displayMetrics.density)
    }

     fun saveImages() {
         if(ThemeUtils.isShowing(activity))
         {
             showSaveConfirmation(activity)
         }
    }

     fun shareImages(activity: Activity, uriList: ArrayList<Uri>?, action: String?) {
         if(ThemeUtils.isShowing(activity)) {
             val share = Intent()
             share.action = "android.intent.action.SEND_MULTIPLE"
             share.putExtra(Intent.EXTRA_SUBJECT, "Photo Shared from Video Player")
             RemotConfigUtils.appendBitlyToShare(share, activity)
             share.type = action
             share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
             share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
             activity.startActivity(Intent.createChooser(share, "Share"))
         }
    }

    /**
     * Does nothing when no dialog was created or it is already closed. Exceptions are sent to
     * Crashlytics as messages.
     */
    fun dismissProgressDialog() {
        try {
            if(ThemeUtils.isShowing(activity)) {
                progressDialog?.let { progress ->
                    if (progress.isShowing) progressDialog?.dismiss()
                }

            }

        } catch (e: Exception) {
            e.toString().logMessageToCrashlytics()
        }
    }

    override fun getItemCount(): Int {
        // Without ads the count is exactly items.size, so items must already be set by this point.
        if (nativeAd == null && appInfoData == null) return items!!.size

        if (items?.size != null) {
            // With ads, each block of adFrequency positions holds one ad slot and adFrequency - 1
            // items. For example, 10 items with adFrequency 4 gives (9 / 3) + 1 = 4 ad slots and 14
            // positions.
            val currentAdCount = (items!!.size - 1) / maxOf(adFrequency - 1, 1)
            val totalAdCount = currentAdCount + 1
            return totalAdCount + items!!.size
        }
        // With ads present but items null, the list shows nothing.
        return 0
    }

    // View types: 78 status item, 2 native ad, 4 home ad
    override fun getItemViewType(position: Int): Int {
        if(appInfoData == null && nativeAd == null)
        {
            return 78
        }
        // With adFrequency 4, positions 0, 4, 8 and 12 are ad slots. Whenever nativeAd is present
        // it takes these slots instead of home ad data.
        return if (position % adFrequency == 0) {
            when {
                nativeAd != null -> {
                    2
                }
                else -> {
                    4
                }
            }
        } else 78
    }

    /**
     * Replaces the list reference and rebinds everything. Selection and savedPositions are left as
     * they were, so their indices now refer to the new list.
     */
    fun updateData(updatedDataList: List<MediaStoreData>?) {
        items = updatedDataList
        notifyDataSetChanged()
    }


    /**
     * Holds a native ad cell. The init block tells NativeAdView which child views show the
     * headline, call to action and icon. The non-null assertions require the inflated layout to
     * contain those views, while the AdChoices view is optional.
     */
    class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: NativeAdView = view.findViewById<NativeAdView>(com.ixrovel.themelibrary.R.id.ad_view_status)!!
        val mediaView: MediaView = view.findViewById<MediaView>(com.ixrovel.themelibrary.R.id.native_ad_media_status)!!
        val titleView: TextView = view.findViewById<TextView>(com.ixrovel.themelibrary.R.id.native_ad_title_status)!!
        val ctaButton: Button = view.findViewById<Button>(com.ixrovel.themelibrary.R.id.native_ad_call_to_action_status)!!
        val appIcon: ImageView = adView.findViewById<ImageView>(com.ixrovel.themelibrary.R.id.ad_app_icon_status)!!
        init {
            adView.headlineView = titleView
            adView.callToActionView = ctaButton
            adView.iconView = appIcon
            val adChoicesView: AdChoicesView? = adView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_choices)
            if (adChoicesView != null) {
                adView.adChoicesView = adChoicesView
            }
        }
    }


    /**
     * Snapshots of the checked indices and selected items are taken before starting. The
     * background loop therefore works on the selection as it was when the delete was confirmed.
     */
    fun deleteFiles(deletePermanently : Boolean){
        if (activity != null) {
            val positions = ArrayList<Int>()
            val mediaScanner = MediaScanner(activity)
            val destinationPath = StorageUtils.getStatusesStorageDir(activity).path
            val checkedSnapshot = checkedPositions.clone()
            val itemsToDelete = ArrayList(selectedItems)


            object : AsyncTask<Void, Void, ArrayList<Int>>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    try {
                        showProgressDialog()
                    } catch (e: Exception) {
                        Log.d("Progress Issue", e.toString())
                    }
                }

                override fun doInBackground(vararg params: Void): ArrayList<Int> {
                    // The collected indices are sorted descending; for example, keys 1, 4, 7
                    // become [7, 4, 1]. Removing list entries in this order leaves the indices
                    // still to be removed unchanged.
                    for (i in 0 until checkedSnapshot.size()) {
                        positions.add(checkedSnapshot.keyAt(i))
                    }
                    positions.sort()
                    positions.reverse()

                    for (item in itemsToDelete) {
                        try {
                            val filePath = item.title
                            // With scoped storage the file is deleted through the item's content
                            // uri. Otherwise title is treated as a file path and deleted directly.
                            if (ThemeUtils.hasScopedStorage())
                            {
                                val file = DocumentFile.fromSingleUri(activity, Uri.parse(item.uri))
                                file?.delete()
                            }
                            else
                            {
                                deleteFile(item.title)
                            }
                            // The title path is scanned afterwards in both cases.
                            if (!TextUtils.isEmpty(filePath)) {
                                mediaScanner.scan(filePath)
                            }
                            // Also remove the copy kept in the saved statuses folder
                            if (deletePermanently)
                            {
                                // The saved copy is looked up by file name in the statuses folder.
                                // A title "/a/b/img.jpg" gives "img.jpg", and so
                                // destinationPath/img.jpg.
                                val deletedItemToStatusSaver = filePath!!.substring(filePath.lastIndexOf("/")+1)
                                val photoPath = "$destinationPath/$deletedItemToStatusSaver"
                                deleteFile(photoPath)
                                if (!TextUtils.isEmpty(photoPath)) {
                                    mediaScanner.scan(photoPath)
                                }
                            }

                        } catch (e: IndexOutOfBoundsException) {
                            // An IndexOutOfBoundsException for one item skips to the next, and the
                            // remaining items are still deleted.
                            continue
                        }

                    }

                    return positions
                }

                // Runs on the main thread. It closes the progress dialog and reports the captured
                // indices, the same list as result, to the fragment listener.
                override fun onPostExecute(result: ArrayList<Int>) {
                    super.onPostExecute(result)
                    dismissProgressDialog()
                    if (positions != null) {
                        fragmentListener?.onSelectionChanged(positions)
                    } else {
                        fragmentListener?.onSelectionChanged(null)
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }


    /**
     * Binds by holder class. Status cells get their data and click handlers, home ad cells are
     * filled by bindAdHolder, and native ad cells are filled from nativeAd.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatusItemViewHolder) {
            // Adapter positions include the ad slots; map back to the data index
            val itemPosition =
                if (appInfoData == null && nativeAd == null) position else position - ((position / adFrequency) + 1)
            // For example, with adFrequency 4, adapter position 5 maps to 5 - (1 + 1) = 3. A null
            // items list leaves the cell unbound.
            val data = items?.get(itemPosition)
            data?.let {

                holder.bind(it, activity,darkTheme, savedPositions, itemPosition)
                if (selectedItems.contains(data)) {
                    holder.getSelectionView()?.visibility = View.VISIBLE
                    holder.mCheckView?.setChecked(true)
                } else {
                    holder.getSelectionView()?.visibility = View.GONE
                    holder.mCheckView?.setChecked(false)
                }

                // The check view shows on cells only during multi-select. The full refresh in the
                // long-press handler applies this to every cell.
                if (multiSelectEnabled) {
                    holder.mCheckView?.visibility = View.VISIBLE
                } else {
                    holder.mCheckView?.visibility = View.GONE
                }

                // Shares a single image: the content uri with scoped storage, otherwise the title
                // path through MusicUtils.shareFiles.
                holder.getShareButton()?.setOnClickListener { _ ->
                    if (ThemeUtils.hasScopedStorage())
                    {
                        val uriList =  ArrayList<Uri>(0)
                        uriList.add(Uri.parse(it.uri))
                        shareImages(activity, uriList, "image/*")
                    }
                    else {
                        ArrayList<String>(0).run {

                            this.add(it.title)
                            MusicUtils.shareFiles(activity, this, "image/*", "Photos shared from Video Player")
                        }
                    }
                }

                holder.itemView.setOnClickListener { _ ->
                    if (multiSelectEnabled) {
                        toggleSelection(holder, it, itemPosition)
                    }
                }

                // Ignored during multi-select, where returning false leaves the event unconsumed.
                // Otherwise the old mode is finished before multiSelectEnabled is set, because
                // onDestroyActionMode resets it to false. The pressed item then becomes the first
                // selection.
                holder.itemView.setOnLongClickListener { _ ->
                    if (multiSelectEnabled) return@setOnLongClickListener false
                    actionMode?.finish()

                    multiSelectEnabled = true
                    (activity as AppCompatActivity).startSupportActionMode(actionModeCallback)

                    toggleSelection(holder, it, itemPosition)
                    notifyDataSetChanged()

                    return@setOnLongClickListener true
                }

                // A first tap passes the item to saveClickListener with both its data index and
                // its adapter position. It then records the index so bind shows the loader, marks
                // the item as highlighted and rebinds only this cell. Later taps only show a
                // toast.
                holder.getSavedIcon()?.setOnClickListener { _ ->
                    if(!items?.get(itemPosition)?.highlighted!!){
                        saveClickListener.onSaveImageClick(it, itemPosition, position)
                        savedPositions.add(itemPosition)
                        items?.get(itemPosition)?.highlighted = true
                        notifyItemChanged(position)
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "No._Of_PhotoStatus_Downloaded", "No._Of_PhotoStatus_Downloaded", "No._Of_PhotoStatus_Downloaded")
                    }
                    else{
                        Toasty.success(activity, "Already saved!").show()
                    }
                }

            }
        } else if (holder !is AdHolder && holder is HomeAdHolder) {
            bindAdHolder(activity, appInfoData, holder, false)
        } else if (holder is AdHolder) {
            // With no native ad, the holder is left as inflated. The icon is hidden when the ad
            // has no icon drawable, and registerNativeAd attaches the ad and its media view to the
            // ad view.
            nativeAd?.let {
                holder.titleView.text = it.headline
                holder.ctaButton.text = it.callToAction
                if (it.icon?.drawable != null) {
                    holder.appIcon.setImageDrawable(it.icon?.drawable)
                    holder.appIcon.visibility = View.VISIBLE
                } else {
                    holder.appIcon.visibility = View.GONE
                }
                holder.adView.registerNativeAd(it, holder.mediaView)
            }
        }
    }

    /**
     * View type 2 inflates the native ad layout, 4 inflates the home ad layout, and any other
     * value builds a status cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val adLayout = LayoutInflater.from(parent.context).inflate(com.ixrovel.themelibrary.R.layout.native_ad_layout_grid_statuses, parent, false)
                AdHolder(adLayout)

            }
            4 -> {
                val adLayout = LayoutInflater.from(parent.context)
                    .inflate(
                        com.ixrovel.themelibrary.R.layout.grid_home_ad_layout,
                        parent,
                        false
                    )
                // This cast requires the RecyclerView to use a GridLayoutManager. The home ad cell
                // is fixed at 245 dp tall.
                val lp = adLayout.layoutParams as GridLayoutManager.LayoutParams
                lp.height = dpToPx(245)
                adLayout.layoutParams = lp
                HomeAdHolder(adLayout)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                StatusItemViewHolder(inflater, parent)
            }
        }
    }
}
