/*
 * Shows stored notifications in a RecyclerView, with an optional extra row counted from base-class
 * state, and lets the user open or bulk-delete them. Tapping a row normally opens its landing
 * content and, the first time, marks it seen in the database and lowers the unread count through
 * the listener. While multiSelect is true, taps toggle selection instead, tracked both as models
 * in selectedItems and as list indexes in sparseBooleanArray. The action-mode callbacks handle
 * select-all and reset everything on exit. Deletion runs on a background executor, then asks the
 * listener to refresh and finishes the action mode.
 */
package com.ixrovel.music.notification

import android.annotation.SuppressLint
import android.app.Activity
import android.os.AsyncTask
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.music.history.BaseAdapterWithNativeAd
import com.ixrovel.music.notification.database.NotificationDB
import com.ixrovel.music.notification.database.NotificationDbModel
import com.ixrovel.music.utils.Utils
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.showView
import com.ixrovel.themelibrary.ui.CheckView

/**
 * The activity is dereferenced with !! when binding, opening and deleting, so it must be non-null
 * by then; mListener receives selection counts, unread-count changes and refresh requests.
 */
class NotificationAdapter(
    val activity: Activity?,
    var mNotificationList: ArrayList<NotificationDbModel>,
    val mListener: OnFragmentInteractionListener?,
    val mComingFrom: String?) : BaseAdapterWithNativeAd<NotificationAdapter.ViewHolder>(activity,false){

    /**
     * Read on every bind and click: true shows the check view and routes taps to selectItem, false
     * shows the arrow and opens the landing.
     */
    var multiSelect = false
    /**
     * Holds list indexes of selected rows, kept in step with selectedItems so deletion can collect
     * positions without scanning the list.
     */
    private var sparseBooleanArray: SparseBooleanArray? = SparseBooleanArray()
    /**
     * Membership is tested with contains and remove, so NotificationDbModel equality decides
     * whether a row counts as selected.
     */
    private var selectedItems = ArrayList<NotificationDbModel>()
    /**
     * Captured in onPrepareActionMode so deleteFiles can finish the mode once deletion completes.
     */
    var actionMode : ActionMode? = null
    private var deletedItems = false



    override fun onCreateHolderView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false)
        return ViewHolder(view)
    }

    interface OnFragmentInteractionListener {

        fun hideBottomDeleteView(isShow : Boolean)

        fun setSelectedCount(size : Int)

        fun refreshNotifications()

        fun decreaseUnreadCount()

        fun showInterstial()
    }

   inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCheckView : CheckView?=null
        var mView: View? = null
        var subTitle: TextView? = null

        var image:ImageView?=null
        var playIcon:ImageView?=null
        var mTitle:TextView?=null
        var mArrow : ImageView ? = null
        var mSeen: TextView? = null
        var newTag : TextView ? = null

        @SuppressLint("SetTextI18n")
        fun bindItems() {
            mView = itemView
            mCheckView  = itemView.findViewById(R.id.check_view)
            image = itemView.findViewById(R.id.big_image)
            mTitle = itemView.findViewById(R.id.title)
            subTitle = itemView.findViewById(R.id.sub_title)
            playIcon = itemView.findViewById(R.id.play_icon)
            mArrow=itemView.findViewById(R.id.arrow)
            mSeen=itemView.findViewById(R.id.seen)
            newTag = itemView.findViewById(R.id.new_tag)

            mTitle?.applyBoldFont()
        }
    }

    override fun onBindHolderView(holder: RecyclerView.ViewHolder?, positionItem: Int) {
        if(holder !is ViewHolder)
            return

        holder.bindItems()
        // The base class maps the adapter position to a list index; positions at or beyond the
        // list size are skipped by the check below and left unbound here.
        val itemPosition = getItemPosition(positionItem)

        if (mNotificationList.size > 0 && itemPosition < mNotificationList.size) {
            val image = mNotificationList[itemPosition]
            if (multiSelect) {
                holder.mCheckView?.visibility = View.VISIBLE
                holder.mArrow?.visibility = View.GONE
            } else {
                holder.mCheckView?.visibility = View.GONE
                holder.mArrow?.visibility = View.VISIBLE
            }

            if(image.isShow)
                holder.newTag.hideView()
            else
                holder.newTag.showView()

            // Background and check state are reset on every bind from selectedItems, so recycled
            // views never keep a stale highlight.
            if (selectedItems.contains(image)) {
                holder.mView?.setBackgroundColor(checkedcolor)
                holder.mCheckView?.setChecked(true)
            } else {
                holder.mView?.setBackgroundColor(uncheckedCOlor)
                holder.mCheckView?.setChecked(false)
            }

            // The listener captures the model and index from this bind, so a later
            // notifyDataSetChanged rebinds them.
            holder.itemView.setOnClickListener {
                if (multiSelect) selectItem(holder, image, itemPosition) else {
                    // When landings cannot open, only a notice is shown and the notification keeps
                    // its unseen state.
                    if (ThemeUtils.canOpenLanding()) {
                        mListener?.showInterstial()
                        if(image.landingType == NotificationUtils.LANDING_TYPE_TRENDING_PLAYLIST || image.landingType == NotificationUtils.LANDING_TYPE_C_TRENDING_PLAYLIST) {

                        } else if (image.landingType == NotificationUtils.LANDING_TYPE_TRENDING_VIDEO || image.landingType == NotificationUtils.LANDING_TYPE_C_TRENDING_VIDEO) {
                            // Only the two trending-video landing types open content here.
                            ThemeUtils.openTrendingVideo(activity, image.landingValue)
                        }

                        // The unread count and stored shown flag change only on the first open of
                        // an unseen notification; the database row is matched by its landing
                        // value, and the row is redrawn as seen.
                        if(!image.isShow){
                            mListener?.decreaseUnreadCount()
                            NotificationDB.getDatabase(activity!!).notificationDaoInterface().updateShow(true,image.landingValue)
                            image.isShow = true
                            notifyItemChanged(holder.adapterPosition)
                        }

                    } else {
                        ThemeUtils.showLandingUnavailable(activity)
                    }
                }
            }

            // Uses the same placeholder while loading and on error; it throws if activity is null.
            Glide.with(activity!!).load(image.bigImage).placeholder(com.ixrovel.themelibrary.R.drawable.placeholder_thumbanail3).error(com.ixrovel.themelibrary.R.drawable.placeholder_thumbanail3).into(holder.image!!)
            // Only LANDING_TYPE_TRENDING_VIDEO gets the play icon; its C_ variant and every other
            // type get the playlist icon.
            if(image.landingType == NotificationUtils.LANDING_TYPE_TRENDING_VIDEO)
                holder.playIcon?.setImageResource(com.ixrovel.themelibrary.R.drawable.ic_play_home)
            else
                holder.playIcon?.setImageResource(com.ixrovel.music.R.drawable.ic_player_playlist)
            holder.mTitle?.text = image.title
            // A non-positive timestamp hides the date line instead of showing a label for zero.
            if(image.timeStamp > 0){
                holder.subTitle?.visibility = View.VISIBLE
                holder.subTitle?.text = Utils.getDateLabel(image.timeStamp)
            }
            else
                holder.subTitle?.visibility = View.GONE
            if(image.isShow)
                holder.mSeen?.text = "Seen"
            else
                holder.mSeen?.text = "New"
        }
    }

    /**
     * Adds one row when addLoaded is set or appInfoData is non-null; for example, 5 notifications
     * with an ad loaded report 6.
     */
    override fun getItemCount(): Int {
        if (addLoaded) return mNotificationList.size + 1
        return if (appInfoData == null) mNotificationList.size
        else mNotificationList.size + 1
    }

    var actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.video_history_multiselect, menu)
            return true
        }

        // The delete action is hidden from the bar, so deletion must come through
        // deleteSelectedItems.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            actionMode = mode
            menu.findItem(R.id.action_delete).isVisible = false
            return false
        }

        // Select-all acts as a toggle: with 5 notifications and 5 selected it clears all, but with
        // 3 of 5 selected it rebuilds both structures to hold indexes 0 to 4.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == R.id.action_select_all) {
                if (selectedItems.size == mNotificationList.size) {
                    selectedItems.clear()
                    sparseBooleanArray?.clear()
                } else {
                    selectedItems.clear()
                    sparseBooleanArray?.clear()
                    for (i in 0 until mNotificationList.size) {
                        sparseBooleanArray?.put(i, true)
                        selectedItems.add(mNotificationList[i])
                    }
                }

                mListener?.setSelectedCount(selectedItems.size)
                notifyDataSetChanged()
            }
            return false
        }

        // Runs when the mode ends, including the finish call after deletion, and clears the
        // selection and redraws rows without checkboxes.
        override fun onDestroyActionMode(mode: ActionMode) {
            multiSelect = false
            mListener?.hideBottomDeleteView(false)
            selectedItems.clear()
            sparseBooleanArray?.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Updates only the tapped holder instead of notifying the adapter, then reports the new count
     * so the host can show it.
     */
    private fun selectItem(holder: ViewHolder, image: NotificationDbModel, position: Int) {
        if (selectedItems.contains(image)) {
            selectedItems.remove(image)
            sparseBooleanArray?.delete(position)
            holder.mView?.setBackgroundColor(uncheckedCOlor)
            holder.mCheckView?.setChecked(false)

        } else {
            selectedItems.add(image)
            sparseBooleanArray?.put(position, true)
            holder.mCheckView?.setChecked(true)
            holder.mView?.setBackgroundColor(checkedcolor)
        }

        mListener?.setSelectedCount(selectedItems.size)
    }

    /**
     * The collected positions are the keys of sparseBooleanArray. For example, keys 4, 1 and 2
     * become 1, 2, 4 after sorting and 4, 2, 1 after reversing.
     */
    private fun deleteFiles() {
        val positionList = ArrayList<Int>()
        object : AsyncTask<Void, Void, ArrayList<Int>>() {

            override fun onPreExecute() {
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void): ArrayList<Int> {
                for (i in 0 until sparseBooleanArray!!.size()) {
                    sparseBooleanArray?.let {
                        positionList.add(it.keyAt(i))
                    }
                }

                // selected positions in descending order
                positionList.sort()
                positionList.reverse()

                // Each unseen item lowers the unread count before its row is deleted. An
                // IndexOutOfBoundsException from one delete is swallowed, so the remaining items
                // are still processed.
                for (image in selectedItems) {
                    if(!image.isShow)
                        mListener?.decreaseUnreadCount()
                    try {
                        NotificationDB.getDatabase(activity!!).notificationDaoInterface().deleteNotification(image)
                    } catch (ex: IndexOutOfBoundsException) {
                    }
                }
                return positionList
            }

            // Back on the main thread, the listener reloads the list, and finishing the action
            // mode also triggers onDestroyActionMode.
            override fun onPostExecute(result: ArrayList<Int>) {
                super.onPostExecute(result)
                mListener?.refreshNotifications()
                actionMode?.finish()
                selectedItems.clear()
                sparseBooleanArray?.clear()
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Does nothing when the activity is not running; with an empty selection it only shows a toast
     * and starts no background work.
     */
    fun deleteSelectedItems() {
        if (ThemeUtils.isActivityRunning(activity))
            if (selectedItems.size > 0) {
                deleteFiles()
                deletedItems = true
            } else Toast.makeText(activity, "Please select atleast 1 notification.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws every row. Any existing
     * selection stays in place, matched by model equality.
     */
    fun updateAndNoitfy(mPlaylistVideos: ArrayList<NotificationDbModel>) {
        mNotificationList = mPlaylistVideos
        notifyDataSetChanged()
    }
}
