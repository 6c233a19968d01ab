/*
 * Shows a bottom-sheet dialog where the user picks one of four sort categories (date, name, size,
 * duration) and a direction within it, stores the choice in preferences, and reports it to the
 * hosting fragment's callback as one sort code from 0 to 7. showSortDialog builds the sheet and
 * reads the saved direction for each category. It then re-selects the stored category by posting a
 * click. A category click shows that category's two direction rows and copies the saved direction
 * into a working field, while a direction click changes only that working field. Pressing OK
 * stores the current category's working direction, maps category and direction to a sort code, and
 * on the main thread passes the list, the code, a message id and an ascending flag to the callback
 * before dismissing. This class never reorders the list; that is left to the callback.
 */
package com.ixrovel.music.utils

import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdType
import com.ixrovel.themelibrary.ad.showNativeAdInContainer
import com.velvodor.fenster.model.VideoFileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds two kinds of state: the saved fields, loaded from preferences each time the dialog opens,
 * and the working fields, changed by clicks. In every order field 0 means newest, A to Z, largest
 * or longest, and 1 means the reverse.
 */
class VideoSorter(private val activity: FragmentActivity?, fragment: Fragment) {
    /**
     * Passed unchanged to the callback on OK; it stays null unless the secondary constructor gets
     * a non-null list.
     */
    private var videoList: ArrayList<VideoFileInfo>? = null
    private var nameOrder = 0
    private var sizeOrder = 0
    private var dateOrder = 0
    private var durationOrder = 0
    private var savedNameOrder = 0
    private var savedSizeOrder = 0
    private var savedDateOrder = 0
    private var savedDurationOrder = 0
    /**
     * Category picked in the open dialog: 1 name, 2 size, 3 date, 4 duration. It is 0 until a
     * category row is clicked, and in that case OK stores nothing.
     */
    private var sortCategory = 0
    /**
     * Sort code sent to the callback: 0 newest, 1 oldest, 2 A to Z, 3 Z to A, 4 largest size, 5
     * smallest size, 6 longest, 7 shortest. It keeps its last value between OK presses.
     */
    private var sortType = 0 // 0-7
    /**
     * Stored sort code that decides which category is re-selected when the dialog opens; each pair
     * of codes shares a category, so 0 and 1 both restore date.
     */
    private var savedSortBy = 0

    private var callback: VideoSorterCallback? = null

    /**
     * Assigned in showSortDialog before any listener that dismisses it is attached, so those
     * dismiss calls always find it initialized.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    init {
        try {
            // The exception thrown for a fragment without the interface is caught just below, so
            // construction still succeeds and callback stays null; OK then still stores
            // preferences and dismisses the sheet, but no callback runs.
            if (fragment !is VideoSorterCallback) {
                throw RuntimeException("$fragment must implement VideoSorterCallback")
            }
            callback = fragment
        } catch (e: Exception) {
        }
    }

    /**
     * Marks a row as chosen by giving its label the theme library's startcolor and checking its
     * box. Any exception is swallowed, so one failing row does not stop the rest of a click
     * handler's updates.
     */
    private fun selectOption(v: TextView, cb: CheckBox) {
        try {
            v.setTextColor(v.context.getColor(com.ixrovel.themelibrary.R.color.startcolor))
            cb.isChecked = true
        } catch (_: Exception) {

        }

    }

    /**
     * Undoes selectOption by restoring the theme's editTextColor on the label and unchecking the
     * box; failures are swallowed in the same way.
     */
    private fun deselectOption(v: TextView, cb: CheckBox) {
        try {
            applyTextColorAttr(v, android.R.attr.editTextColor)
            cb.isChecked = false
        } catch (_: Exception) {

        }

    }

    /**
     * Turns a theme attribute into a text color in one of three ways: a referenced color resource
     * is loaded through ContextCompat, an inline color held in data is applied directly, and an
     * attribute the theme does not define falls back to black.
     */
    private fun applyTextColorAttr(textView: TextView, attr: Int) {
        val tv = TypedValue()
        // Passing true follows references, so an attribute that points at a color resource ends
        // with that resource's id in resourceId.
        if (textView.context.theme.resolveAttribute(attr, tv, true)) {
            val colorResId = tv.resourceId
            if (colorResId != 0) {
                textView.setTextColor(ContextCompat.getColor(textView.context, colorResId))
            } else {
                // In case it was not resourceId but real color
                textView.setTextColor(tv.data)
            }
        } else {
            // fallback to default
            textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.black))
        }
    }

    /**
     * Shows the chosen category's two direction rows and sets every other row to GONE, so hidden
     * rows take no space in the sheet. Callers pass the six other direction rows.
     */
    private fun setOptionVisibility(visibleLayout1: View, visibleLayout2: View, vararg hiddenLayouts: View) {
        visibleLayout1.visibility = View.VISIBLE
        visibleLayout2.visibility = View.VISIBLE

        for (layout in hiddenLayouts) {
            layout.visibility = View.GONE
        }
    }

    /**
     * Delegates to the primary constructor, so the callback check runs first, and then keeps the
     * list to forward on OK. A null list leaves videoList null, so the callback receives null.
     */
    constructor(
        activity: FragmentActivity?,
        fragment: Fragment,
        videoFileInfoList: ArrayList<VideoFileInfo>?
    ) :
            this(activity, fragment) {
        if (videoFileInfoList != null) {
            this.videoList = videoFileInfoList
        }
    }


     /**
      * Builds and shows a new sheet on every call, reloads saved directions from preferences,
      * wires all row and button listeners and restores the stored category. Nothing is stored or
      * reported until OK is pressed.
      */
     fun showSortDialog() {
        // When the activity check fails, no dialog is built and the activity!! below is never
        // reached.
        if (!ThemeUtils.isActivityAlive(activity)) {
            return
        }
        // Inflate the custom layout for the BottomSheetDialog
        val inflater = activity!!.layoutInflater
        val bottomSheetView = inflater.inflate(R.layout.short_videos_bottom, null)

        // Create the BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme ).apply {
            setContentView(bottomSheetView)
            setCanceledOnTouchOutside(true)
            show()
        }


        // Initialize UI elements
        val checkboxDate = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_date)
        val checkboxDateSort = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_date_sort)
        val checkboxDurationSort = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_duration_sort)
        val checkboxDateOldest = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_dateoldest)
        val checkboxName = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_name)
        val checkboxNameSort = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_name_sort)
        val checkboxNameZtoA = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_name_z_to_a)
        val checkboxFileSize = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_fileSize)
        val checkboxSizeSort = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_Size_sort)
        val checkboxFileSizeSmall = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_fileSizeSmall)
        val checkboxDurationSmall = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_durationSmall)
        val checkboxDurationLarge = bottomSheetView.findViewById<CheckBox>(R.id.checkbox_durationLarge)

        val llDate = bottomSheetView.findViewById<View>(R.id.date)
        val llName = bottomSheetView.findViewById<View>(R.id.name)
        val llDuration = bottomSheetView.findViewById<View>(R.id.duration)
        val llSize = bottomSheetView.findViewById<View>(R.id.fileSize)
        val llNewest = bottomSheetView.findViewById<View>(R.id.bydate)
        val llOldest = bottomSheetView.findViewById<View>(R.id.rev_bydate)
        val llAToZ = bottomSheetView.findViewById<View>(R.id.byname)
        val llZToA = bottomSheetView.findViewById<View>(R.id.rev_byname)
        val llLargest = bottomSheetView.findViewById<View>(R.id.byfileSize)
        val llSmallest = bottomSheetView.findViewById<View>(R.id.rev_byfileSize)
        val llDurationLarge = bottomSheetView.findViewById<View>(R.id.byDurationLarge)
        val llDurationSmallest = bottomSheetView.findViewById<View>(R.id.byDurationSmall)

        val okButton = bottomSheetView.findViewById<TextView>(R.id.ok_Button)
        val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_Button)
        val nativeAdContainer = bottomSheetView.findViewById<FrameLayout>(R.id.native_ad_container)
        // An ad is requested only when the inflated layout contains the container; without it this
        // step is skipped.
        nativeAdContainer?.let { activity?.showNativeAdInContainer(it, null, NativeAdType.NATIVE_AD_SMALL) }


        // If any preference read throws, the remaining saved fields keep their previous values (0
        // on first use) and no category is restored, so no row is preselected.
        try {
            savedSortBy = AppThemePrefrences.getIntPref(activity, "VIDEO_SORT_BY")
            savedNameOrder = AppThemePrefrences.getIntPref(activity, "VIDEO_SORT_BY_NAME")
            savedDateOrder = AppThemePrefrences.getIntPref(activity, "VIDEO_SORT_BY_DATE")
            savedSizeOrder = AppThemePrefrences.getIntPref(activity, "VIDEO_SORT_BY_SIZE")
            savedDurationOrder = AppThemePrefrences.getIntPref(activity, "VIDEO_SORT_BY_DURATION")


            // Codes above 7 fall back to 0, which restores the date category. Negative codes match
            // no branch below, so nothing is preselected.
            if (savedSortBy > 7) {
                savedSortBy = 0
            }

            // Restore the previously selected sort category
            when (savedSortBy) {
                // The click is posted instead of run now because the row listeners are attached
                // further down in this method. The posted runnable runs only after this method
                // returns, when the listener exists, and it sets sortCategory and the working
                // direction just as a user click would. Example: stored code 5 restores size, and
                // the size handler then applies savedSizeOrder.
                0, 1 -> llDate?.post { llDate?.performClick() }
                2, 3 -> llName?.post { llName?.performClick() }
                4, 5 -> llSize?.post { llSize?.performClick() }
                6, 7 -> llDuration?.post { llDuration?.performClick() }
            }


        } catch (_: Exception) {


        }


        // Set OnClick Listeners

        val selectDate = View.OnClickListener {
            // Each category handler copies the saved direction into the working field. Saved
            // values are loaded only when the dialog opens, so re-clicking a category drops a
            // direction chosen for it earlier in the same dialog. Example: pick name, tap Z to A,
            // tap date, tap name again, and nameOrder returns to savedNameOrder.
            sortCategory = 3
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.date_text)!!,
                checkboxDateSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.name_text)!!,
                checkboxNameSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.sizeText)!!,
                checkboxSizeSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.duration_text)!!,
                checkboxDurationSort!!
            )
            // Only the newest and oldest rows stay visible; the other six direction rows are
            // collapsed.
            setOptionVisibility(llNewest!!, llOldest!!, llAToZ!!, llZToA!!, llLargest!!, llDurationSmallest!!, llDurationLarge!!, llSmallest!!)
            // A saved value other than 0 or 1 still becomes dateOrder but leaves both rows
            // unchecked. OK treats any non-zero dateOrder as oldest, so a stored 2 gives code 1.
            when (savedDateOrder.also { dateOrder = it }) {
                0 -> {
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.newestFirst)!!,
                        checkboxDate!!
                    )
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.oldestFirst)!!,
                        checkboxDateOldest!!
                    )
                }
                1 -> {
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.oldestFirst)!!,
                        checkboxDateOldest!!
                    )
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.newestFirst)!!,
                        checkboxDate!!
                    )
                }
            }
        }

        llDate?.setOnClickListener(selectDate)

        val selectDuration = View.OnClickListener{
            // Duration is category 4, which OK maps to code 6 (longest) or 7 (shortest).
            sortCategory = 4
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.date_text)!!,
                checkboxDateSort!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.duration_text)!!,
                checkboxDurationSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.name_text)!!,
                checkboxNameSort!!
            )

            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.sizeText)!!,
                checkboxSizeSort!!
            )

            setOptionVisibility(llDurationLarge!!, llDurationSmallest!!, llNewest!!, llOldest!!, llAToZ!!, llZToA!!, llLargest!!, llSmallest!!)
            // As with date, the saved direction becomes the working one: 0 highlights the longest
            // row, 1 the shortest, and any other value leaves both unchecked.
            when (savedDurationOrder.also { durationOrder = it }) {
                0 -> { // Longest
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.largest_dur_text)!!,
                        checkboxDurationLarge!!
                    )
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.smallest_dur_text)!!,
                        checkboxDurationSmall!!
                    )

                }
                1 -> { // Shortest
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.largest_dur_text)!!,
                        checkboxDurationLarge!!
                    )
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.smallest_dur_text)!!,
                        checkboxDurationSmall!!
                    )
                }
            }
        }

        llDuration?.setOnClickListener(selectDuration)

        val selectName = View.OnClickListener {
            // Name is category 1, which OK maps to code 2 (A to Z) or 3 (Z to A).
            sortCategory = 1
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.date_text)!!,
                checkboxDateSort!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.name_text)!!,
                checkboxNameSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.sizeText)!!,
                checkboxSizeSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.duration_text)!!,
                checkboxDurationSort!!
            )
            setOptionVisibility(llAToZ!!, llZToA!!, llNewest!!, llOldest!!, llLargest!!, llSmallest!!, llDurationLarge!!, llDurationSmallest!!)
            // The saved name direction becomes nameOrder; only 0 and 1 change the highlight.
            when (savedNameOrder.also { nameOrder = it }) {
                0 -> {
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.atoz)!!,
                        checkboxName!!
                    )
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.ztoa)!!,
                        checkboxNameZtoA!!
                    )
                }
                1 -> {
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.atoz)!!,
                        checkboxName!!
                    )
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.ztoa)!!,
                        checkboxNameZtoA!!
                    )
                }
            }
        }

        llName?.setOnClickListener(selectName)

        val selectSize = View.OnClickListener {
            // Size is category 2, which OK maps to code 4 (largest) or 5 (smallest).
            sortCategory = 2
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.date_text)!!,
                checkboxDateSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.name_text)!!,
                checkboxNameSort!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.sizeText)!!,
                checkboxSizeSort!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.duration_text)!!,
                checkboxDurationSort!!
            )
            setOptionVisibility(llLargest!!, llSmallest!!, llNewest!!, llOldest!!, llAToZ!!, llZToA!!, llDurationLarge!!, llDurationSmallest!!)
            when (savedSizeOrder.also { sizeOrder = it }) {
                0 -> {
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.largest)!!,
                        checkboxFileSize!!
                    )
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.smallest)!!,
                        checkboxFileSizeSmall!!
                    )
                }
                1 -> {
                    deselectOption(
                        bottomSheetView.findViewById<TextView>(R.id.largest)!!,
                        checkboxFileSize!!
                    )
                    selectOption(
                        bottomSheetView.findViewById<TextView>(R.id.smallest)!!,
                        checkboxFileSizeSmall!!
                    )
                }
            }
        }

        llSize?.setOnClickListener(selectSize)

        val selectLongest = View.OnClickListener {
            // Direction handlers change only the working order and the two rows' highlight.
            // Preferences and the saved field stay as they were until OK.
            durationOrder = 0
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.largest_dur_text)!!,
                checkboxDurationLarge!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.smallest_dur_text)!!,
                checkboxDurationSmall!!
            )
        }

        llDurationLarge?.setOnClickListener(selectLongest)

        val selectShortest = View.OnClickListener {
            // Stored as VIDEO_SORT_BY_DURATION on OK only while duration is the current category.
            durationOrder = 1
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.largest_dur_text)!!,
                checkboxDurationLarge!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.smallest_dur_text)!!,
                checkboxDurationSmall!!
            )
        }

        llDurationSmallest?.setOnClickListener(selectShortest)

        val selectNewest = View.OnClickListener {
            // Gives code 0 on OK when date is the current category; with another category current,
            // this value is ignored.
            dateOrder = 0
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.newestFirst)!!,
                checkboxDate!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.oldestFirst)!!,
                checkboxDateOldest!!
            )
        }

        llNewest?.setOnClickListener(selectNewest)

        val selectOldest = View.OnClickListener {
            dateOrder = 1
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.newestFirst)!!,
                checkboxDate!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.oldestFirst)!!,
                checkboxDateOldest!!
            )
        }

        llOldest?.setOnClickListener(selectOldest)

        val selectAToZ = View.OnClickListener {
            // Together with category 1, gives code 2 on OK.
            nameOrder = 0
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.atoz)!!,
                checkboxName!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.ztoa)!!,
                checkboxNameZtoA!!
            )
        }

        llAToZ?.setOnClickListener(selectAToZ)

        val selectZToA = View.OnClickListener {
            // Together with category 1, gives code 3 on OK.
            nameOrder = 1
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.atoz)!!,
                checkboxName!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.ztoa)!!,
                checkboxNameZtoA!!
            )
        }

        llZToA?.setOnClickListener(selectZToA)

        val selectLargestSize = View.OnClickListener {
            // Together with category 2, gives code 4 on OK.
            sizeOrder = 0
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.largest)!!,
                checkboxFileSize!!
            )
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.smallest)!!,
                checkboxFileSizeSmall!!
            )
        }

        llLargest?.setOnClickListener(selectLargestSize)

        val selectSmallestSize = View.OnClickListener {
            // Together with category 2, gives code 5 on OK.
            sizeOrder = 1
            deselectOption(
                bottomSheetView.findViewById<TextView>(R.id.largest)!!,
                checkboxFileSize!!
            )
            selectOption(
                bottomSheetView.findViewById<TextView>(R.id.smallest)!!,
                checkboxFileSizeSmall!!
            )
        }

        llSmallest?.setOnClickListener(selectSmallestSize)

        val onButtonClicked = View.OnClickListener {
            // Preferences are written on the IO dispatcher. The callback and dismiss then run on
            // Main because they touch the UI. A new scope is created for each click and is not
            // tied to the dialog or the activity.
            CoroutineScope(Dispatchers.IO).launch {
                // Only the current category's direction is stored. The code is the category's base
                // when the direction is 0 and base plus one otherwise; for example, size (base 4)
                // with sizeOrder 1 gives 5. With sortCategory 0 nothing is stored and sortType
                // keeps its previous value, which is 0 (newest) on first use.
                if (sortCategory == 1) {
                    AppThemePrefrences.putInt(activity, "VIDEO_SORT_BY_NAME", nameOrder)
                    sortType = if (nameOrder == 0) 2 else 3
                } else if (sortCategory == 2) {
                    AppThemePrefrences.putInt(activity, "VIDEO_SORT_BY_SIZE", sizeOrder)
                    sortType = if (sizeOrder == 0) 4 else 5
                } else if (sortCategory == 3) {
                    AppThemePrefrences.putInt(activity, "VIDEO_SORT_BY_DATE", dateOrder)
                    sortType = if (dateOrder == 0) 0 else 1
                } else if (sortCategory == 4) {
                    AppThemePrefrences.putInt(activity, "VIDEO_SORT_BY_DURATION", durationOrder)
                    sortType = if (durationOrder == 0) 6 else 7
                }

                withContext(Dispatchers.Main) {

                    // Notify the callback with the chosen sort type
                    when (sortType) {
                        0 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 0, com.ixrovel.themelibrary.R.string.sorted_by_newest, false)
                            bottomSheetDialog.dismiss()
                        }

                        1 -> {
                            // Oldest first is reported with ascending true, unlike newest first.
                            val stringID = com.ixrovel.themelibrary.R.string.sorted_by_oldest
                            this@VideoSorter.callback?.onVideosSorted(
                                videoList,
                                1,
                                stringID,
                                true
                            )
                            bottomSheetDialog.dismiss()
                        }

                        2 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 2, com.ixrovel.themelibrary.R.string.Sorted_A_to_Z, true)
                            bottomSheetDialog.dismiss()
                        }

                        3 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 3, com.ixrovel.themelibrary.R.string.Sorted_Z_to_A, false)
                            bottomSheetDialog.dismiss()
                        }

                        4 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 4, com.ixrovel.themelibrary.R.string.Sorted_by_largest_file_size, false)
                            bottomSheetDialog.dismiss()
                        }

                        5 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 5, com.ixrovel.themelibrary.R.string.Sorted_by_smallest_file_size, true)
                            bottomSheetDialog.dismiss()
                        }

                        6 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 6, com.ixrovel.themelibrary.R.string.sorted_by_largest_duration, false)
                            bottomSheetDialog.dismiss()
                        }

                        7 -> {
                            this@VideoSorter.callback?.onVideosSorted(videoList, 7, com.ixrovel.themelibrary.R.string.sorted_by_smallest_duration, false)
                            bottomSheetDialog.dismiss()
                        }
                    }
                }
            }
        }

        // OK does nothing visible until the coroutine reaches Main, so the sheet closes only after
        // the preference write.
        okButton?.setOnClickListener(onButtonClicked)

        // Cancel button action
        val cancelBUttonClicked = View.OnClickListener {
            // Cancel dismisses without storing anything or calling the callback, so choices made
            // in the open sheet are lost.
            bottomSheetDialog.dismiss()
        }
        cancelButton?.setOnClickListener(cancelBUttonClicked)
    }


    // Interface for callback
    interface VideoSorterCallback {
        /**
         * Receives the list given at construction (possibly null), the sort code 0 to 7, a string
         * resource id for a confirmation message and the branch's ascending flag. It is called on
         * the main thread after OK, just before the sheet is dismissed.
         */
        fun onVideosSorted(
            videoList: ArrayList<VideoFileInfo>?,
            sortType: Int,
            sortedMessage:  Int,
            ascending: Boolean
        )
    }
}
