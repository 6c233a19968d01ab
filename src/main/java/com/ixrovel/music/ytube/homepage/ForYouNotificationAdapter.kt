/*
 * RecyclerView adapter for stored notification records; tapping a row acts on the record's landing
 * type when playback is allowed. Video landing types play the YouTube video named by landingValue,
 * while the two trending-playlist types do nothing more. Every allowed tap marks the record shown
 * in the notification database. When playback is not allowed, a not-allowed message appears and
 * nothing is written.
 */
package com.ixrovel.music.ytube.homepage

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.music.notification.NotificationUtils
import com.ixrovel.music.notification.database.NotificationDB
import com.ixrovel.music.notification.database.NotificationDbModel
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.ThemeUtils

class ForYouNotificationAdapter(
    val activity: Activity?,
    var items: List<NotificationDbModel>?
) :
    RecyclerView.Adapter<ForYouNotificationAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows.
        items?.let {
            if (it.isNotEmpty())
                return it.size
        }
        return 0
    }

    fun updateAndNoitfy(item: List<NotificationDbModel>?) {
        // The cast accepts null, but throws if a non-null list is not an ArrayList.
        items = item as ArrayList<NotificationDbModel>?
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.let {
            holder.bindItems(it[position])
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.for_you_notification_itemview, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(item: NotificationDbModel?) {
            itemView.setOnClickListener {
                item?.let {
                    if (ThemeUtils.isPlaybackAllowed()) {
                        // Branches are tested in order. An unmatched landing type takes no action
                        // here but is still marked shown below.
                        when {
                            it.landingType == NotificationUtils.LANDING_TYPE_TRENDING_PLAYLIST -> {

                            }
                            it.landingType == NotificationUtils.LANDING_TYPE_C_TRENDING_PLAYLIST -> {

                            }
                            (it.landingType == NotificationUtils.LANDING_TYPE_TRENDING_VIDEO || it.landingType == NotificationUtils.LANDING_TYPE_C_TRENDING_VIDEO) -> {
                                ThemeUtils.playYoutubeVideo(activity, it.landingValue)
                            }
                        }
                        // activity must be non-null here or !! throws. The update runs on the
                        // click thread and is keyed by landingValue.
                        NotificationDB.getDatabase(activity!!).notificationDaoInterface()
                            .updateShow(true, it.landingValue)
                        // Returning early skips the not-allowed message below.
                        return@setOnClickListener
                    }
                    ThemeUtils.showPlaybackNotAllowed(activity)
                }
            }

        }
    }
}
