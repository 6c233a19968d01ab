/*
 * Lists hidden music tracks in a RecyclerView, playing a track on tap and letting the user move
 * tracks back to public storage, either several at once or one at a time. A long press turns on
 * `multiSelect` and, when the host is `PrivateVideoActivity`, starts an action mode whose
 * callbacks drive the rest of the selection. Row binding, the click handlers and those callbacks
 * all share `multiSelect`, `selectedItems` and `actionMode`. Each unlock first asks for
 * confirmation in a `MaterialDialog`, then runs `MoveMusicAsyncTaskForR` or `MoveMusicAsyntask` on
 * the thread pool, and `movedFileListener` goes to the task. Each row's menu opens a bottom sheet
 * offering a single-item unlock or a properties dialog built off the main thread.
 */
package com.ixrovel.music.videoplayer.hider

import android.app.Activity
import android.os.AsyncTask
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.bumptech.glide.Glide
import com.ixrovel.music.MusicUtils
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR
import com.ixrovel.privatefolder.MoveMusicAsyntask
import com.ixrovel.privatefolder.MusicModel
import com.ixrovel.themelibrary.HiderPagerListener
import com.ixrovel.themelibrary.IMovedFilelistener
import com.ixrovel.themelibrary.KeyValueModel
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adapter.KeyValueAdapter
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.ui.CheckView
import com.ixrovel.utils.AppUtils
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralsalix.loremar.lmvideodownloader.BottomSheetUtility

/**
 * Adapter over a nullable `musicList`; a null list reports zero items, and the list can be swapped
 * later through `updateAndNoitfy`.
 */
class HiddenMusicRecyclerAdapter(
    val activity: Activity?, private var musicList:
    ArrayList<MusicModel>?, val movedFileListener: IMovedFilelistener?,
    private val playerListener: MusicPlayerListener?,
    val pagerListener: HiderPagerListener?
) :
    RecyclerView.Adapter<HiddenMusicRecyclerAdapter.ViewHolder>() {
    /**
     * Stays true from a long press until `onDestroyActionMode`. While true, a row click toggles
     * selection instead of playing, and check views are shown.
     */
    var multiSelect = false
    /**
     * Membership is tested with `contains`/`remove`, so `MusicModel` equality decides which rows
     * count as selected. This same list is handed to the move tasks on unlock.
     */
    private var selectedItems = ArrayList<MusicModel>()
    private var selectedPositions: SparseBooleanArray? = null

    /**
     * Assigned in `onPrepareActionMode`, not in `onCreateActionMode`; until then `updateTitle`
     * does nothing.
     */
    var actionMode: ActionMode? = null

    /**
     * Keeps 0 unless night mode is on, and `unselectedColor` is never assigned, so rows without a
     * selection are painted with color 0.
     */
    private var selectedColor: Int = 0
    private var unselectedColor: Int = 0

    init {
        initColors()
    }

    /**
     * Writes the count followed by the localized "selected" string, e.g. 3 chosen rows give "3 "
     * plus that string.
     */
    private fun updateTitle() {
        if (actionMode != null) {
            val count = selectedItems.size
            actionMode?.title = count.toString() + " " + activity?.getString(R.string.selected)
        }
    }

    /**
     * Picks the highlight for night mode only: a semi-transparent color for Material You or OLED
     * themes, gray 200 for other explicit themes, and a dedicated night color when the theme
     * follows the system.
     */
    private fun initColors() {
        if (ThemeUtils.isNightModeEnable(activity)) {
            selectedColor = if (!ThemeUtils.isSystemDefault(activity)) {
                if(ThemeUtils.isMaterialYouTheme(activity) || ThemeUtils.isOLEDTheme(activity)){
                    activity!!.resources.getColor(R.color.semi_transparent_c)
                }
                else{
                    activity!!.resources.getColor(R.color.material_gray_200)
                }
            } else {
                activity!!.resources.getColor(R.color.night_mode_bg_checkednav)
            }

        }
    }

    /**
     * Flips between none and all: when the selection size equals the list size it clears
     * everything, otherwise it rebuilds from scratch. For example, 2 of 5 selected becomes all 5.
     */
    fun toggleSelectAll() {
        if (musicList != null) {
            if (selectedItems.size == musicList?.size) {
                selectedItems.clear()
                selectedPositions?.clear()
            } else {
                // Clearing first keeps rows that were already selected from being added a second
                // time.
                selectedItems.clear()
                selectedPositions?.clear()
                val sizeCount = musicList?.size!!
                for (i in 0 until sizeCount) {
                    selectedPositions?.put(i, true)
                    val model = musicList!![i]
                    selectedItems.add(model)
                }
            }
            updateTitle()
            // A full rebind is needed because every visible row's background and check state may
            // have changed.
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return musicList?.size ?: 0
    }

    /**
     * Rebinds selection state on every call, since recycled holders may still show another row's
     * highlight.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (musicList == null) {
            return
        }
        if (musicList!!.size <= 0) {
            return
        }

        val model = musicList!![position]
        // `bind` hides the check view, so the visibility set just below has to come after it.
        holder.bind(model)

        if (multiSelect) {
            holder.mCheckView?.visibility = View.VISIBLE
            holder.menuButton?.visibility = View.GONE
        } else {
            holder.mCheckView?.visibility = View.GONE
            holder.menuButton?.visibility = View.VISIBLE
        }

        if (selectedItems.contains(model)) {
            holder.mView?.setBackgroundColor(selectedColor)
            holder.mCheckView?.setChecked(true)
        } else {
            holder.mView?.setBackgroundColor(unselectedColor)
            holder.mCheckView?.setChecked(false)
        }

        // Finishing a running action mode goes through `onDestroyActionMode`, which resets
        // `multiSelect` and the selection before the new one starts with this row.
        holder.mView?.setOnLongClickListener { view ->

            if (actionMode != null) {
                actionMode?.finish()
            }

            if (!multiSelect) {
                multiSelect = true
                // Only `PrivateVideoActivity` can host the action mode. With any other host,
                // `multiSelect` still switches on, but no title or menu appears.
                if (activity is PrivateVideoActivity) {
                    activity.startSupportActionMode(actionModeCallbacks)
                }
                toggleSelection(holder, model, position)
                // Rebinds all rows so every row shows its check view now that `multiSelect` is
                // set.
                notifyDataSetChanged()
                true
            } else {
                false
            }
        }

        // Whether a tap selects or plays depends on the shared `multiSelect` flag at the moment of
        // the click.
        holder.mView?.setOnClickListener { view ->
            if (multiSelect) {
                toggleSelection(holder, model, position)
            } else {
                // Hands over the whole list plus the tapped index, so the listener can play onward
                // from this track.
                playerListener?.onPlayRequested(musicList, position)
            }
        }
    }

    /**
     * Every row uses the same layout; `viewType` is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.track_list_item_search, parent, false)
        return ViewHolder(view)
    }

    /**
     * Updates only this holder's views instead of notifying the adapter, then refreshes the action
     * mode title with the new count.
     */
    fun toggleSelection(holder: ViewHolder, model: MusicModel, position: Int) {
        if (selectedItems.contains(model)) {
            selectedItems.remove(model)
            selectedPositions?.delete(position)
            holder.mView?.setBackgroundColor(unselectedColor)
            holder.mCheckView?.setChecked(false)
        } else {
            selectedItems.add(model)
            selectedPositions?.put(position, true)
            holder.mCheckView?.setChecked(true)
            holder.mView?.setBackgroundColor(selectedColor)
        }
        updateTitle()

    }

    /**
     * Holds the action mode lifecycle: hiding pager content on create, handling select-all and
     * unlock, and undoing all selection state on destroy.
     */
    val actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Paired with `onShown` in `onDestroyActionMode`, so the pager listener sees one hide
            // and one show per action mode.
            pagerListener?.onHidden()

            mode.menuInflater.inflate(R.menu.video_history_multiselect, menu)

            return true

        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Captured here so that `updateTitle` can reach the mode from outside the callback.
            actionMode = mode



            // The menu resource is shared, so unlock is shown here and delete is hidden for hidden
            // music.
            menu.findItem(R.id.action_unlock).isVisible = true
            menu.findItem(R.id.action_delete).isVisible = false
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val itemId = item.itemId
            // Select-all toggles, so pressing it again when everything is selected clears the
            // selection.
            if (itemId == R.id.action_select_all) {
                toggleSelectAll()

            } else if (itemId == R.id.action_unlock) {

                    var moveString = ""

                    // An empty selection only shows a toast, and no dialog or move task starts.
                    if(selectedItems != null && selectedItems.size > 0){
                        moveString = activity!!.resources.getString(R.string.unlocked)
                        val moveTo = activity!!.resources.getString(R.string.music_move_public)


                        // The title joins the unlocked string, the number of selected tracks and
                        // the music library string.
                        MaterialDialog.Builder(activity)
                            .title("$moveString ${selectedItems.size} " + activity!!.resources.getString(R.string.string_music_library))
                            .theme(Theme.LIGHT)
                            .content(moveTo)
                            .positiveText(moveString)
                            .negativeText(R.string.cancel)
                            .onPositive { dialog, which ->
                                if (ThemeUtils.isAndroidR(activity)) {
                                    MoveMusicAsyncTaskForR(
                                        activity,
                                        movedFileListener, selectedItems, true
                                    )
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                } else {
                                    MoveMusicAsyntask(
                                        activity,
                                        movedFileListener, selectedItems, true
                                    )
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }
                                dialog.dismiss()
                            }
                            .onNegative { dialog, which ->
                                //ignore
                            }
                            .show()
                    }
                    else{
                        Toast.makeText(activity,activity?.getString(R.string.please_select_atleast_one),Toast.LENGTH_SHORT).show()
                    }


            }
            // Returns false for every item, including the ones handled above.
            return false
        }

        // Restores normal mode: play-on-tap, hidden check views and an empty selection, then a
        // full rebind.
        override fun onDestroyActionMode(mode: ActionMode) {
            pagerListener?.onShown()
            multiSelect = false
            selectedItems.clear()
            selectedPositions?.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the backing list without touching `selectedItems`, so a selection can outlive the
     * swap when the models are equal.
     */
    fun updateAndNoitfy(list: ArrayList<MusicModel>?){
        musicList = list
        notifyDataSetChanged()
    }

    /**
     * Inner class, so it reads the adapter's `activity` and `movedFileListener` directly.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var thumbnail: ImageView? = null
        private var titleView: TextView? = null
        private var subtitleView: TextView? = null
        var menuButton: ImageView? = null
        var mView: View? = null

        var mCheckView: CheckView? = null


        /**
         * Looks up the row's views again on every bind and keeps them in fields, which
         * `onBindViewHolder` and `toggleSelection` then use.
         */
        fun bind(item: MusicModel) {

            mView = itemView
            thumbnail = itemView.findViewById<ImageView>(R.id.image)
            titleView = itemView.findViewById<TextView>(R.id.line1)
            subtitleView = itemView.findViewById<TextView>(R.id.line2)
            menuButton = itemView.findViewById<ImageView>(R.id.menu)
            mCheckView = itemView.findViewById<CheckView>(R.id.item_check_view)

            // The click listener captures this bind's `item`, so a recycled row always opens the
            // sheet for its current track.
            menuButton?.setOnClickListener { view ->
                showBottomSheet(item)
            }

            titleView?.text = item.fileName
            applyBoldFont(titleView)
            subtitleView?.visibility = View.GONE
            // Loads the thumbnail from the track's uri through Glide, showing a small placeholder
            // while it loads; a null `activity` throws here.
            Glide.with(activity!!).load(item.uri).placeholder(R.drawable.ic_placeholder_small)
                .into(thumbnail!!)
            // Hidden by default; `onBindViewHolder` shows it again when `multiSelect` is on.
            mCheckView?.visibility = View.GONE

        }

        /**
         * Does nothing when `activity` is null. The sheet is shown first and its views are looked
         * up afterwards, so any of them may be null.
         */
        fun showBottomSheet(item: MusicModel) {
            if (activity != null) {
                val inflater = activity!!.layoutInflater
                val sheetView = inflater.inflate(R.layout.hidden_music_bottomsheet, null)
                val bottomSheetDialog = BottomSheetUtility.createBottomSheetDialog(activity)
                bottomSheetDialog.setContentView(sheetView)
                bottomSheetDialog.show()
                bottomSheetDialog.setCanceledOnTouchOutside(true)

                val fileName = bottomSheetDialog.findViewById<TextView>(R.id.song_name)
                val unlock = bottomSheetDialog.findViewById<LinearLayout>(R.id.unlock_layout)
                val details = bottomSheetDialog.findViewById<LinearLayout>(R.id.action_detail)

                fileName?.text = item?.fileName

                // Wraps the single track in a list so the same move tasks used for multi-select
                // can handle it.
                val list = ArrayList<MusicModel>()
                list.add(item)

                details?.setOnClickListener {
                    showProperties(item)
                    bottomSheetDialog.dismiss()
                }

                // Dismisses the sheet before asking for confirmation. Apart from the fixed count
                // of "1", the dialog matches the multi-select unlock.
                unlock?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    val moveString = activity.resources.getString(R.string.unlocked)
                    val moveTo = activity.resources.getString(R.string.music_move_public)


                    MaterialDialog.Builder(activity)
                        .title(moveString + " " + "1" + " " + activity!!.resources.getString(R.string.string_music_library))
                        .theme(Theme.LIGHT)
                        .content(moveTo)
                        .positiveText(moveString)
                        .negativeText(R.string.cancel)
                        .onPositive { dialog, which ->
                            if (ThemeUtils.isAndroidR(activity)) {
                                MoveMusicAsyncTaskForR(
                                    activity,
                                    movedFileListener, list, true
                                )
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            } else {
                                MoveMusicAsyntask(
                                    activity,
                                    movedFileListener, list, true
                                )
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }
                            dialog.dismiss()
                        }
                        .onNegative { dialog, which ->
                            //ignore
                        }
                        .show()
                }


            }

        }

        fun showProperties(item: MusicModel) {
            // File access and date formatting run on the IO dispatcher; the dialog is shown only
            // after switching to Main.
            CoroutineScope(Dispatchers.IO).launch {
                val file = File(item.filePath)
                // `File.length` gives 0 for a missing file. The value goes through a string to a
                // `Double` for `formatFileSize` with 2 decimals.
                val fileSize = file.length().toString().toDouble()
                val cal = Calendar.getInstance()
                // A missing file has `lastModified` 0, so the shown date would be the epoch.
                cal.time = Date(file.lastModified())

                // Rows are added in display order: name, size, location, date.
                val keyValues = ArrayList<KeyValueModel>()
                keyValues.add(
                    KeyValueModel(
                        activity?.resources?.getString(R.string.File_name),
                        item.fileName
                    )
                )
                keyValues.add(
                    KeyValueModel(
                        activity?.resources?.getString(R.string.file_size),
                        "${AppUtils.formatFileSize(fileSize, 2)}"
                    )
                )
                keyValues.add(
                    KeyValueModel(
                        activity?.resources?.getString(R.string.location),
                        item.fileLocation
                    )
                )
                keyValues.add(
                    KeyValueModel(
                        activity?.resources?.getString(R.string.Date),
                        MusicUtils.formatDate(cal)
                    )
                )


                // Dialogs must be built on the main thread; the non-null assertion throws if
                // `activity` is null at this point.
                withContext(Dispatchers.Main) {
                    MaterialDialog.Builder(activity!!)
                        .title(R.string.properties)
                        .theme(Theme.LIGHT)
                        .positiveText(R.string.ok).onPositive { dialog, action ->
                            //ignore
                        }
                        .adapter(KeyValueAdapter(keyValues, false, false), null).build()
                        .show()
                }
            }
        }

    }

    /**
     * Implemented by the host to play `items` starting at `position`.
     */
    interface MusicPlayerListener {
        fun onPlayRequested(items: ArrayList<MusicModel>?, position: Int)
    }
}
