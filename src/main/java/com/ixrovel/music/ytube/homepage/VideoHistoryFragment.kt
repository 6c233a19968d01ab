/*
 * Shows a vertical list of stored videos, either favourites or recently played, picked by a type
 * string that newInstance puts in the arguments bundle. onCreate reads that type, onCreateView
 * inflates the list and empty-state views, onActivityCreated opens a progress dialog and gets the
 * view model, and onResume observes the matching LiveData. Each non-empty emission builds a fresh
 * adapter, while an empty or null one shows the empty-state message. A map of favourite video ids
 * is filled from the favourites stream and handed to each adapter, and favourite taps on a row
 * come back through updateFavItem, which writes them to the database.
 */
package com.ixrovel.music.ytube.homepage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.ixrovel.music.ytube.homepage.topplaylist.FavoriteVideoClickListener
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.listener.OnOnlineVideoZRpListener
import com.ixrovel.themelibrary.ui.AppProgressDialog

class VideoHistoryFragment : Fragment(), FavoriteVideoClickListener {

    private var mViewModel: YoutubeHomeViewModal? = null
    private var recyclerView: RecyclerView? = null

    private var mColumnCount = 1
    private var type: String = ""

    private var mProgressDialog: AppProgressDialog? = null

    var mOnOnlineVideoZRpListener: OnOnlineVideoZRpListener? = null

    var videoHistoryRecylerViewAdapter: VideoHistoryRecylerViewAdapter? = null

    var mZrpText: TextView? = null
    var mZrpImage: LinearLayout? = null

    /**
     * Keys are videoIds from the favourites list, each mapped to true. This class only adds
     * entries, and each adapter gets this same map object.
     */
    var hashmapFavVideo: HashMap<String, Boolean> = HashMap()

    /**
     * Works even if no dialog was ever shown, and does nothing once the activity is no longer
     * alive.
     */
    private fun dismissDialog() {
        if (ThemeUtils.isActivityAlive(activity)) {
            mProgressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

        }
    }
    private fun hideZrpImage() {
        recyclerView?.visibility = View.VISIBLE
        mZrpImage?.visibility = View.GONE
    }
    /**
     * Makes a new dialog on each call, which the user can close with back or an outside touch. Any
     * exception while building or showing it is caught and ignored.
     */
    private fun showDialog() {
        try {
            if (ThemeUtils.isActivityAlive(activity)) {
                mProgressDialog = AppProgressDialog(activity!!)
                mProgressDialog?.setCancelable(true)
                mProgressDialog?.setCanceledOnTouchOutside(true)
                mProgressDialog?.show()
            }

        } catch (e: Exception) {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog opens before any observer is registered, and the first emission from any of
        // them closes it through dismissDialog.
        showDialog()
        mViewModel = ViewModelProviders.of(this).get(YoutubeHomeViewModal::class.java)

        // Fills the favourite-id map for every fragment type. If onResume has not built an adapter
        // yet, only the map is filled, and the adapter built later gets it through its
        // constructor.
        mViewModel?.favoriteVideos?.observe(viewLifecycleOwner, Observer {
            dismissDialog()
            if (it != null) {
                if (it.isNotEmpty()) {

                    // For example, favourites with ids "a" and "b" give the map {a=true, b=true}.
                    for (index in it.indices) {
                        hashmapFavVideo[it[index].videoId] = true
                    }
                    videoHistoryRecylerViewAdapter?.updateFavListInAdapter(hashmapFavVideo)
                }
            }
        })
    }




    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is kept only when the host activity implements it. Otherwise it stays null
        // and showZrpImage skips the callback.
        if(context is OnOnlineVideoZRpListener){
           mOnOnlineVideoZRpListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mColumnCount = it.getInt(ARG_COLUMN_COUNT)
            // A bundle without a type string makes !! throw here, so newInstance needs a non-null
            // type. With no arguments at all, type stays "" and onResume takes its last branch.
            type = it.getString(ARG_FRAGMENT_TYPE)!!
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout and ids come from the videoplayer R class, while the imported R is used only
        // for the empty-state strings.
        val view = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.video_history_fragment, container, false)
        recyclerView = view?.findViewById(com.ixrovel.music.videoplayer.R.id.list)
        mZrpImage = view?.findViewById(com.ixrovel.music.videoplayer.R.id.ZRPImage)
        mZrpText = view?.findViewById(com.ixrovel.music.videoplayer.R.id.zrp_text)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        return view
    }

    /**
     * Registers an observer on each resume. The type match is exact and case-sensitive
     * ("FAVOURITE" or "History"). Each non-empty emission replaces the whole adapter instead of
     * updating the old one.
     */
    override fun onResume() {
        super.onResume()
        if (type == "FAVOURITE") {
            mViewModel?.favoriteVideos?.observe(viewLifecycleOwner, Observer {
                dismissDialog()
                if (it != null) {
                    if (it.isNotEmpty()) {
                        hideZrpImage()
                        // The LiveData list is cast to ArrayList, so the emitted list must be that
                        // class.
                        val adapter = VideoHistoryRecylerViewAdapter(activity, it as ArrayList<YTVideoDbModel>, this, hashmapFavVideo, isHistory = false, favoriteVideoClickListener = this)
                        recyclerView?.adapter = adapter
                        videoHistoryRecylerViewAdapter = adapter
                    } else {
                        showZrpImage(activity?.resources?.getString(R.string.yt_favorite_zrp_text))
                    }
                } else {
                    showZrpImage(activity?.resources?.getString(R.string.yt_favorite_zrp_text))
                }
            })
        } else if (type == "History") {
            mViewModel?.recentPlayedVideos?.observe(viewLifecycleOwner, Observer {
                dismissDialog()
                if (it != null) {
                    if (it.isNotEmpty()) {
                        hideZrpImage()
                        val adapter = VideoHistoryRecylerViewAdapter(activity, it as ArrayList<YTVideoDbModel>, this, hashmapFavVideo, isHistory = true, favoriteVideoClickListener = this)
                        recyclerView?.adapter = adapter
                        videoHistoryRecylerViewAdapter = adapter
                    } else {
                        showZrpImage(activity?.resources?.getString(R.string.yt_history_zrp_text))
                    }
                } else {
                    showZrpImage(activity?.resources?.getString(R.string.yt_history_zrp_text))
                }
            })
        }
        else{
            mViewModel?.favoriteVideos?.observe(viewLifecycleOwner, Observer {
                dismissDialog()
                if (it != null) {
                    if (it.isNotEmpty()) {
                        val adapter = VideoHistoryRecylerViewAdapter(activity, it as ArrayList<YTVideoDbModel>, this, hashmapFavVideo, isHistory = false, favoriteVideoClickListener = this)
                        recyclerView?.adapter = adapter
                        videoHistoryRecylerViewAdapter = adapter
                    }
                }
            })
        }

    }

    /**
     * Hides the list, shows the empty-state layout with the given text, and tells the host
     * activity that it is now showing.
     */
    fun showZrpImage(text: String?) {
        mZrpText?.text = text
        recyclerView?.visibility = View.GONE
        mZrpImage?.visibility = View.VISIBLE
        mOnOnlineVideoZRpListener?.onOnlineVideoEvent()

    }

    companion object {

        private const val ARG_COLUMN_COUNT = "ARG_COLUMN_COUNT"
        private const val ARG_FRAGMENT_TYPE = "ARG_FRAGMENT_TYPE"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment VideoHistoryFragment.
         */
        fun newInstance(columnCount: Int, type: String?) =
            VideoHistoryFragment().apply {
                // Keys match the ones onCreate reads back.
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                    putString(ARG_FRAGMENT_TYPE, type)
                }
            }
    }

    /**
     * Upserts by videoId. A row that already exists gets only its favourite flag and timestamp
     * changed, while a new id inserts the whole model.
     */
    override fun updateFavItem(youtubePlaylistViewModel: YTVideoDbModel, position: Int) {
        if (YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().containsVideoId(youtubePlaylistViewModel.videoId)) {
            YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().updateIsFav(youtubePlaylistViewModel.videoId, youtubePlaylistViewModel.isFavorite, youtubePlaylistViewModel.favTimeStamp)
        } else {
            YouTubeDatabase.getDatabase(activity).ytVideoDaoInterface().insert(youtubePlaylistViewModel)
        }
    }
}
