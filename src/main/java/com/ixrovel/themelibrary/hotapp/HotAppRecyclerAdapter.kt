/*
 * Renders promoted entries as grid cells followed by one bottom card, and handles taps on both.
 * getItemCount adds one to the list size, getItemViewType marks that last position as an app or
 * game bottom card depending on isForApp, and onCreateViewHolder inflates the matching layout.
 * Tapping an entry first tries to launch its installed package. If that throws and the device is
 * online, it opens a web view for games flagged playInWebView, or otherwise opens the entry's URL
 * and logs an analytics event. updateAndNoitfy replaces the list and redraws every row.
 */
package com.ixrovel.themelibrary.hotapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.music.GameWebViewActivity
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.crosspromotion.HotAppDataResponse

class HotAppRecyclerAdapter(
    val activity: Activity?,
    var items: List<HotAppDataResponse.AppInfoData>?,
    private val isForApp: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These view-type ids only need to differ from one another.
     */
    private val normalViewType = 0
    private val appBottomViewType = 1
    private val gameBottomViewType = 2

    override fun getItemCount(): Int {
        // With 5 items there are 6 rows, the last being the bottom card; a null list gives no rows
        // at all.
        return if (items != null) items!!.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position one past the last item is a bottom card.
        if (items != null && position == items!!.size) {
            return if (isForApp) {
                appBottomViewType
            } else {
                gameBottomViewType
            }
        } else {
            return normalViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The views are looked up on every bind, before the getters below are used.
            holder.bindItems()
            if (items != null) {
                if (!items.isNullOrEmpty()) {
                    // Here position is always below the list size, because the bottom-card
                    // position gets a different holder type.
                    val data = items!![position]
                    holder.getAppName()?.text = data.appName
                    if (activity != null && holder.getAppIcon() != null) {
                        Glide.with(activity).load(data.iconUrl)
                            .placeholder(R.drawable.ic_app_placeholder).into(holder.getAppIcon()!!)
                    }
                    holder.itemView.setOnClickListener {
                        try {
                            val leaunchIntent =
                                activity?.packageManager?.getLaunchIntentForPackage(data.packageName!!)
                            activity?.startActivity(leaunchIntent)
                        } catch (e: Exception) {
                            // App is not installed (or could not be launched): open its link instead
                            if (ThemeUtils.isDeviceOnline()) {
                                // Apps always open their link. Games use the web view only when
                                // playInWebView is true, and a null flag counts as false.
                                if (isForApp) {
                                    openLinkAndTrack(data)
                                } else if (data.playInWebView == true) {
                                    try {
                                        val intent = Intent(
                                            activity,
                                            GameWebViewActivity::class.java
                                        )
                                        intent.putExtra("toolbar", "Game")
                                        intent.putExtra("url", data.gameUrl)
                                        activity?.startActivity(intent)
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    openLinkAndTrack(data)
                                }
                            } else {
                                ThemeUtils.showNoInternetMessage(activity)
                            }

                        }
                    }

                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Any view type other than the two bottom cards gets the regular item holder.
        return if (viewType == gameBottomViewType) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.game_bottom_card, parent, false)
            GameViewHolder(view)
        } else if (viewType == appBottomViewType) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.app_bottom_card, parent, false)
            AppBottomcardViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.hot_app_item_view, parent, false)
            ViewHolder(view)
        }
    }

    /**
     * Holder for a regular app item.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * These stay null until bindItems runs.
         */
        private var appName: TextView? = null
        private var appIcon: ImageView? = null

        fun getAppName(): TextView? {
            return appName
        }

        fun getAppIcon(): ImageView? {
            return appIcon
        }

        fun bindItems() {
            appIcon = itemView.findViewById(R.id.app_icon)
            appName = itemView.findViewById(R.id.app_name)
        }


    }



    inner class GameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The listener is set once at creation because the card carries no per-item data.
         */
        init {
            itemView.setOnClickListener {
                openGameLink()
            }
        }
    }

    inner class AppBottomcardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener {
                openAppLink()
            }
        }

    }

    fun updateAndNoitfy(items: List<HotAppDataResponse.AppInfoData>?) {
        // The given list is stored as-is rather than copied, and notifyDataSetChanged redraws
        // every row because no diff is computed.
        this.items = items
        notifyDataSetChanged()
    }

    fun openLinkAndTrack(appInfoData: HotAppDataResponse.AppInfoData) {
        try {
            // The analytics event is logged only if startActivity returns normally; any exception
            // is dropped without logging.
            activity?.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(appInfoData.appUrl))
            )
            FirebaseAnalyticsUtils.logSelectItem(
                activity,
                appInfoData.appName,
                "HOME_AD_CLICK"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the store URL from ThemeUtils, and any failure to start the activity is ignored.
     */
    private fun openAppLink() {
        try {
            activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(ThemeUtils.getAppPlayStoreUrl(activity))
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the game store URL from remote config, and any failure to start the activity is
     * ignored.
     */
    private fun openGameLink() {
        try {
            activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(RemotConfigUtils.getGamePlayStoreUrl(activity))
                )
            )
        } catch (e: Exception) {
        }
    }
}
