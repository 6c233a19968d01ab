/*
 * Shows the image statuses found in a status folder as a two-column grid and lets the user save
 * items, open the saved list, open private videos or launch the com.whatsapp app. The load path
 * runs from onActivityCreated or onResume to loadStatuses. A background task builds the list, and
 * onDataFetched receives it on the main thread. A coroutine then marks already-saved items and
 * creates or refreshes the adapter. mediaList, statusCount, remoteConfigValue and appInfoData are
 * shared between background and main threads. fragmentBinding is usable only between onCreateView
 * and onDestroyView.
 */
package com.ixrovel.music.statussaver

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.velvodor.fenster.model.RootHelper
import com.ixrovel.music.savestatuses.ICopyFilesListener
import com.ixrovel.music.utils.FirebaseAnalyticsUtils
import com.ixrovel.music.utils.Utils
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.FragmentStatusSaverPhotoFragementBinding
import com.ixrovel.themelibrary.AllowFolderBottomSheet
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ImageFileFilter
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.WrappableGridLayoutManager
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.photolibraryassets.MediaStoreData
import com.ixrovel.themelibrary.ui.RoundCornerImageView

import es.dmoral.toasty.Toasty

import java.io.File
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The host activity must implement OnStatusSaverVideoFragmentInteractionListener, or onAttach
 * throws. Copy results arrive through onCopyResult, deletions through onSelectionChanged and
 * loaded lists through onDataFetched.
 */
class StatusSaverImageFragement : Fragment(), ICopyFilesListener, OnSaveImageClickListener,
    ImageStatusAdapter.FragmentInteractionListener, DataFetchListener {
    /**
     * Hides the loading animation that showDialog and onCreateView make visible; it doubles as the
     * loader that onDataFetched clears.
     */
    private fun dismissDialog() {
        fragmentBinding.lotteAnimation?.visibility = View.GONE
    }
    private fun showDialog() {
        fragmentBinding.lotteAnimation?.visibility = View.VISIBLE
    }
    /**
     * Below Android R the private folder is resolved from the activity; from R on it comes from a
     * fixed location. Either path is passed as the "Path" extra with a localized title.
     */
    private fun openPrivateVideos() {
        val i = Intent(context, PrivateVideoActivity::class.java)
        if(ThemeUtils.isAndroidROrAbove()) {
            i.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().path)
        }else{
            i.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(activity).path)
        }
        i.putExtra("Title", activity?.resources?.getString(com.ixrovel.themelibrary.R.string.private_videos))
        activity?.startActivity(i)
        FirebaseAnalyticsUtils.logClickEvent(context, "PRIVATE_VIDEO_LOCK", "PRIVATE_VIDEO_LOCK_TAP")
    }

    private fun initPlaceholder() {
    }

    private var appInfoData: AppDataResponse.AppInfoData? = null
    private var statusCount: Int = 0
    private var cartBadge: TextView? = null
    private var binding: FragmentStatusSaverPhotoFragementBinding? =
        null

    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can arrive
     * later check binding first or run inside a try.
     */
    private val fragmentBinding
        get() = binding!!

    /**
     * The list currently shown. It is replaced on every load and edited in place by
     * onSelectionChanged and markSavedStatuses.
     */
    private var mediaList: ArrayList<MediaStoreData>? = ArrayList()
    /**
     * Created once, on the first non-empty load; later loads only call updateData on it.
     */
    private var adapter: ImageStatusAdapter? = null

    private var listener: OnStatusSaverVideoFragmentInteractionListener? = null
    /**
     * Set just before launching the external app so that onResume knows to reload when the user
     * comes back.
     */
    private var openedWhatsApp = false
    /**
     * How often ads are placed in the grid; read in the background and handed to the adapter when
     * it is created.
     */
    private var remoteConfigValue = 0
    private var nativeAd: NativeAd? = null


    private var nativeAdMedia: MediaView? = null
    private var nativeAdTitle: TextView? = null
    private var nativeAdCallToAction: Button? = null
    private var adView: NativeAdView? = null
    private var adAppIcon: RoundCornerImageView? = null


    /**
     * Runs on the shared thread pool. Any exception in the background returns null, which
     * onDataFetched treats as an empty list. The result is dropped if the fragment is detached or
     * the activity is gone by then.
     */
    fun loadStatuses(dataListener: DataFetchListener?) {
        object : AsyncTask<Void, Void, ArrayList<MediaStoreData>>() {
            override fun doInBackground(vararg params: Void): ArrayList<MediaStoreData>? {
                val statuses: ArrayList<MediaStoreData>
                try {
                    // With scoped storage the folder is read through the document tree the user
                    // granted; otherwise the status directory is listed as plain files.
                    statuses = if (ThemeUtils.isScopedStorageEnabled()) {
                        listStatusesFromDocuments(context) as java.util.ArrayList<MediaStoreData>
                    } else {
                        listStatusFiles(StorageUtils.STATUS_PATH, false) as java.util.ArrayList<MediaStoreData>
                    }

                    // Written on the background thread and read on Main when the adapter is
                    // created in onDataFetched.
                    remoteConfigValue = RemotConfigUtils.getImageStatusAdFrequency(activity)

                    // Ad-free users get no cross-promotion data, so appInfoData stays at its
                    // previous value, null on the first load.
                    if (!ThemeUtils.isAdFreeUser(context)) {
                        appInfoData = RetrofitUtils.getNextAppInfo()
                    }

                } catch (ex: Exception) {
                    return null
                }

                return statuses
            }

            override fun onPostExecute(matrix: ArrayList<MediaStoreData>?) {
                super.onPostExecute(matrix)
                // Guards against delivering a list to a fragment whose activity has already
                // finished.
                if (isAdded && ThemeUtils.isActivityAlive(activity)) {
                    if (dataListener != null) {
                        dataListener.onDataFetched(matrix)
                    }
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * A null or empty list shows the empty-state view and refreshes the badge. A non-empty list
     * goes to markSavedStatuses on IO, and the grid is then updated on Main.
     */
    override fun onDataFetched(matrix: ArrayList<*>?) {
        dismissDialog()

    try {
        // Replaces the shared list before the IO work starts, since markSavedStatuses reads
        // mediaList rather than the matrix parameter.
        mediaList = matrix as ArrayList<MediaStoreData>?
        if (matrix != null && matrix.size > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                markSavedStatuses()
                CoroutineScope(Dispatchers.Main).launch {
                    // Perform UI-related work in the main thread context
                    if (binding == null) return@launch

                    fragmentBinding.zrp?.visibility = View.GONE
                    fragmentBinding.statusList?.visibility = View.VISIBLE

                    if (adapter != null) {
                        adapter?.updateData(mediaList)
                    } else {
                        // The adapter needs a live activity, so a list that arrives after the
                        // fragment is detached is kept in mediaList without being shown.
                        if (isAdded && ThemeUtils.isActivityAlive(activity)) {
                            adapter =
                                ImageStatusAdapter(activity!!, this@StatusSaverImageFragement, this@StatusSaverImageFragement, this@StatusSaverImageFragement, nativeAd, remoteConfigValue, appInfoData)
                            fragmentBinding.statusList?.adapter = adapter
                            adapter?.updateData(mediaList)
                        }
                    }
                }
            }
        } else {
            updateCartItemCount()
            fragmentBinding.zrp?.visibility = View.VISIBLE
            fragmentBinding.statusList?.visibility = View.GONE
        }
    }catch (e:Exception){

    }
    }

    /**
     * Runs on an IO coroutine. It counts the files already in the saved-statuses folder and
     * updates the badge. Each loaded item is highlighted when some saved file has the same
     * thumbnailPath. For example, a loaded "a.jpg" with a saved "a.jpg" is highlighted, and
     * "b.jpg" is not.
     */
    private fun markSavedStatuses() {
        if (!ThemeUtils.isActivityAlive(activity)) return

        val destFile = StorageUtils.getStatusesStorageDir(activity)?.path ?: return

        val statusList = listStatusFiles(destFile, false)
        statusCount = statusList.size
        setupBadge()
        mediaList!!.forEach { media ->
            statusList.forEach { status ->
                if (status.thumbnailPath == media.thumbnailPath) {
                    media.highlighted = true
                    // This label refers to the inner forEach, so it ends only the current
                    // comparison, and the scan of statusList goes on.
                    return@forEach
                }
            }
        }
    }

    /**
     * With isForHider false, only files that ImageFileFilter accepts are listed. With true, every
     * file is listed and its name goes through StorageUtils.newDecode. Names starting with "." and
     * hidden files are skipped. On an exception the items gathered so far are returned.
     */
    fun listStatusFiles(pathStatuses: String, isForHider: Boolean): List<MediaStoreData> {
        val root = File(pathStatuses)
        val outPutList: MutableList<MediaStoreData> = ArrayList()
        try {
            if (root.exists()) {
                val files = if(isForHider) root.listFiles() else root.listFiles(ImageFileFilter())
                if (files != null) {
                    for (singleFile in files) {
                        if (!singleFile.name.startsWith(".") && singleFile.exists()) {
                            val nameOftheFile = if (isForHider){

                                val newFileNameDecoded = StorageUtils.newDecode(singleFile.name)
                                newFileNameDecoded
                            }else{
                                singleFile.name
                            }

                            // The same lastModified value fills both timestamp arguments and the
                            // date label.
                            val mediaStoreData = MediaStoreData(0 , singleFile.path, singleFile.length(), null, singleFile.lastModified(), singleFile.lastModified(), 0,
                                Utils.getDateLabel(singleFile.lastModified()),"", nameOftheFile, singleFile.absolutePath)

                            mediaStoreData.selected = false
                            if (!singleFile.isHidden) {
                                outPutList.add(mediaStoreData)
                            }
                        }
                    }
                }
                val destFile = StorageUtils.getPublicDownloadedVideoStorageDir().absolutePath
                // Matches by substring: any folder whose path contains the public download
                // directory, including its subfolders, is returned in reverse of listFiles order.
                if (pathStatuses.contains(destFile)) {
                    Collections.reverse(outPutList)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            ex.logException()
        }
        return outPutList
    }

    // SAF Changes in Status Saver.
    fun listStatusesFromDocuments(context: Context?) : List<MediaStoreData> {
        val arrayListOfImages: MutableList<MediaStoreData> = ArrayList()
        try {
            val stringUri = AppThemePrefrences.getStringPrefOrDefault(context, "WHATS_APP_URI", null)
            val df = DocumentFile.fromTreeUri(context!!, Uri.parse(stringUri))
            var statusesDir: DocumentFile? = null
            if (df != null && df.exists()) {
                statusesDir = df.findFile(".Statuses")
            }
            var files: Array<DocumentFile>? = null
            if (statusesDir != null && statusesDir.exists()) {
                files = statusesDir.listFiles()
            }
            if (files != null && files.size > 0) {
                for (singleDocFile in files) {
                    // A document without a MIME type makes this throw, and the catch then ends the
                    // loop.
                    val mimeType = singleDocFile.type!!
                    if (mimeType.contains("image")) {
                        val mediaStoreData = MediaStoreData(0, singleDocFile.uri.toString(),singleDocFile.length(),null,
                            singleDocFile.lastModified(), singleDocFile.lastModified(), 0, Utils.getDateLabel(singleDocFile.lastModified())
                        ,"", singleDocFile.name, RootHelper.getPathFromUri(context, singleDocFile.uri)
                        )
                        // The display name becomes thumbnailPath, which markSavedStatuses compares
                        // against the saved files.
                        mediaStoreData.thumbnailPath = singleDocFile.name
                        mediaStoreData.selected = false
                        arrayListOfImages.add(mediaStoreData)
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            ex.logException()
        }

        return arrayListOfImages
    }

    /**
     * Failure to start the screen is only logged, so the tap does nothing visible.
     */
    private fun openSavedStatuses() {
        try {
            SavedStatusTabActivity.start(activity)
        } catch (ex: ActivityNotFoundException) {
            Throwable("Issue in opening Video Activity", ex).logException()
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which leads to the
     * error toast. The flag is set first, so onResume also reloads after a failed attempt.
     */
    private fun openWhatsApp() {
        try {
            openedWhatsApp = true
            val pm = requireContext().packageManager
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val launchIntent = pm.getLaunchIntentForPackage("com.whatsapp")
            if (launchIntent != null) {
                // Request code 34 has no branch in onActivityResult. The reload on return is
                // driven by openedWhatsApp in onResume instead.
                startActivityForResult(launchIntent, 34)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Toasty.error(requireContext(), "WhatsApp app is not installed in your phone", Toast.LENGTH_SHORT)
                .show()
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            Toasty.error(requireContext(), "WhatsApp app is not installed in your phone", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Posted to Main because markSavedStatuses and updateCartItemCount call it from IO coroutines.
     * A count of 0 hides the badge, and 3 shows "3". It does nothing until onCreateOptionsMenu has
     * found the badge view.
     */
    fun setupBadge() {
        CoroutineScope(Dispatchers.Main).launch {
            if (cartBadge != null) {
                if (statusCount == 0) {
                    if (cartBadge?.visibility != View.GONE) cartBadge?.visibility = View.GONE
                } else {
                    cartBadge?.text = statusCount.toString() + ""
                    if (cartBadge?.visibility != View.VISIBLE) cartBadge?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Recounts the saved-statuses folder off the main thread. A missing folder gives a count of 0.
     */
    private fun updateCartItemCount() {
        CoroutineScope(Dispatchers.IO).launch {
            if (!ThemeUtils.isActivityAlive(activity)) return@launch

            val destFile = StorageUtils.getStatusesStorageDir(activity)?.path
            val statusList = if (destFile != null) listStatusFiles(destFile, false) else null
            statusCount = statusList?.size ?: 0
            setupBadge()
        }
    }

    /**
     * Receives the positions that were removed. It drops them from mediaList, refreshes the
     * adapter, shows a count toast and recounts saved files. The empty-state view is then chosen
     * from what remains.
     */
    override fun onSelectionChanged(positionsList: ArrayList<Int>?) {
        adapter?.actionMode?.finish()
        try {
            if (positionsList != null && positionsList.size > 0) {
                for (i in positionsList.indices) {
                    // Each index is applied to the list as it stands after the earlier removals.
                    mediaList?.removeAt(positionsList[i] as Int)
                }
                adapter?.updateData(mediaList)
                if (context != null) {
                    val toast = Toasty.success(context!!,
                        positionsList.size.toString() + " " + context?.resources?.getString(com.ixrovel.themelibrary.R.string.video_delete_success), Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 150)
                    toast.show()
                }
                updateCartItemCount()
            }

            if (mediaList == null || mediaList!!.size <= 0) {
                fragmentBinding.zrp?.visibility = View.VISIBLE
                fragmentBinding.statusList?.visibility = View.GONE
            } else {
                fragmentBinding.zrp?.visibility = View.GONE
                fragmentBinding.statusList?.visibility = View.VISIBLE
            }

        }catch (ex: Exception){
            Throwable("On Delete file Error",ex).logException()
        }

    }

    /**
     * A position of -1 or a negative adapter position means the whole grid is refreshed. Otherwise
     * the item leaves savedPositions and only its row is redrawn, if position is within items. The
     * toast, the recount and the menu rebuild happen in both cases.
     */
    override fun onCopyResult(
        noOfFiles: Int,
        position: Int,
        positionAtAdapter: Int
    ) {
        adapter?.actionMode?.finish()

        if (!(position == -1 || positionAtAdapter < 0)) {
            adapter?.savedPositions?.remove(position)
            if (adapter?.items != null) {
                if (position < adapter?.items!!.size) adapter?.notifyItemChanged(positionAtAdapter)
            }
        } else {
            adapter?.notifyDataSetChanged()
        }

        if (context != null) Toasty.success(context!!, "$noOfFiles  File(s) Saved in local storage")
            .show()
        updateCartItemCount()
        // Rebuilding the menu runs onCreateOptionsMenu again, which rebinds cartBadge and redraws
        // it with the new count.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Copies one item into the saved-statuses folder on the thread pool. The result comes back
     * through onCopyResult with the same localPosition and posAtAdapter. Nothing happens when the
     * activity is gone or the folder is unavailable.
     */
    override fun onSaveImageClick(imageFileInfo: MediaStoreData,localPosition:Int,posAtAdapter:Int) {
        if (!ThemeUtils.isActivityAlive(activity)) return

        val destinationPath = StorageUtils.getStatusesStorageDir(activity)?.path ?: return

        val arrayListOfImages: ArrayList<MediaStoreData> = ArrayList()
        arrayListOfImages.add(imageFileInfo)
        CopyImagesFiles(requireActivity(), destinationPath, arrayListOfImages, this, false,localPosition, posAtAdapter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * The loader is shown before loading starts; onDataFetched hides it. The adapter may still be
     * null here and is set once data arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Two columns. The adapter assigned next is still null on a first start and is set later
        // by onDataFetched.
        fragmentBinding.statusList?.layoutManager = WrappableGridLayoutManager(context, 2)
        setHasOptionsMenu(true)
        fragmentBinding.statusList?.adapter = adapter
        showDialog()
        // The badge count is refreshed independently of the list load, so it appears even when no
        // statuses are found.
        updateCartItemCount()
        loadStatuses(this)
        fragmentBinding.whatsappbutton?.let { whatsAppButton ->
            whatsAppButton?.applyBoldFont()
        }
        fragmentBinding.whatsappbutton?.setOnClickListener {
            openWhatsApp()
        }
    }

    /**
     * For URI_PERMISSION, a valid folder grant is persisted with only the read and write flags the
     * result actually carries. It is stored as "HIDER_URI", and private videos open. Any other
     * outcome goes to the denied handler. Request 890 with RESULT_OK triggers a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == URI_PERMISSION) {
            if (resultCode == Activity.RESULT_OK && intent != null && intent.data != null && ThemeUtils.isScopedStorageEnabled()
                && ThemeUtils.isValidFolderUri(intent.data, activity)) {
                val treeUri = intent.data
                if (treeUri != null) {
                    val takeFlags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    activity?.contentResolver?.takePersistableUriPermission(treeUri, takeFlags)
                    AppThemePrefrences.putString(activity, "HIDER_URI", treeUri.toString())
                    openPrivateVideos()
                }
            } else {
                ThemeUtils.onFolderAccessDenied(activity,true)
            }
        }

        if(requestCode == 890 && resultCode == Activity.RESULT_OK){
            loadStatuses(this)
        }
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement the listener interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnStatusSaverVideoFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openedWhatsApp = false
        // This condition guards only the initPlaceholder call on the next line.
        if (!ThemeUtils.isAdFreeUser(activity))
        initPlaceholder()
    }



    /**
     * Inflates the menu and grabs the badge inside the saved-items action view. A custom action
     * view receives its own clicks, so its click is forwarded to onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.whats_saver_menu, menu)
        val item = menu.findItem(R.id.action_savedVideos)
        val itemView = item.actionView
        cartBadge = itemView?.findViewById<View>(com.ixrovel.themelibrary.R.id.cart_badge) as TextView

        setupBadge()
        itemView?.setOnClickListener { onOptionsItemSelected(item) }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives until onDestroyView. Everything reaching the view through
        // fragmentBinding depends on this assignment.
        binding =
                FragmentStatusSaverPhotoFragementBinding.inflate(inflater, container, false)
        val rootView =fragmentBinding.root

        adView = rootView.findViewById(R.id.ad_view)
        nativeAdMedia = rootView.findViewById(R.id.native_ad_media)
        nativeAdTitle = rootView.findViewById(R.id.native_ad_title)
        nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action)
        adAppIcon = rootView.findViewById(R.id.ad_app_icon)

        // The native ad container starts hidden, and its call-to-action button is registered with
        // the ad view.
        adView?.setCallToActionView(nativeAdCallToAction)
        adView?.visibility = View.GONE
        fragmentBinding.lotteAnimation?.setAnimation(com.ixrovel.themelibrary.R.raw.lotte)
        fragmentBinding.lotteAnimation?.playAnimation()
        return rootView
    }

    /**
     * Clearing the binding makes later fragmentBinding reads throw. The Main coroutine in
     * onDataFetched checks binding for this reason.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding= null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Below Android R, or once a "HIDER_URI" grant is stored, the lock item opens private videos
     * directly. Otherwise it asks for folder access, and the result comes back as URI_PERMISSION.
     * The analytics event is logged in both cases, and the call always ends in the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_savedVideos) openSavedStatuses() else if (item.itemId == R.id.action_lock) {
            val data = AppThemePrefrences.getStringPrefOrDefault(activity, "HIDER_URI", null)
            if ((!ThemeUtils.isAndroidROrAbove() || data != null)) openPrivateVideos() else {
                if (activity != null && ThemeUtils.isActivityAlive(activity)) {
                    AllowFolderBottomSheet.show(activity!!, true, resultLauncher = null)
                }
            }
            com.ixrovel.themelibrary.FirebaseAnalyticsUtils.logEventWithParam(context, "BTN_PrivateVideos", "Coming_From", "WhatsappPhotoSaver")
        } else if (item.itemId == android.R.id.home) {
            requireActivity().finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After returning from the external app, the grid is shown and the list is reloaded so that
     * statuses viewed there appear. The flag is cleared first, so this reload runs once per
     * launch.
     */
    override fun onResume() {
        super.onResume()

        if (openedWhatsApp) {
            openedWhatsApp = false
            fragmentBinding.zrp?.visibility = View.GONE
            fragmentBinding.statusList?.visibility = View.VISIBLE
            showDialog()
            loadStatuses(this)
        }
    }

    companion object {
        // Request code of the folder access permission request
        const val URI_PERMISSION = 111111
    }


    /**
     * Has no members; onAttach uses it only as a type check on the host activity.
     */
    interface OnStatusSaverVideoFragmentInteractionListener



}
