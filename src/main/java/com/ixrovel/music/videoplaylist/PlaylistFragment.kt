/*
 * Shows a searchable list of playlists, with a fixed "My favourite" entry first and a video count
 * for each entry. onAttach reads the extra-space flag and picks up listeners from the host.
 * onActivityCreated builds the adapter, gets the activity-scoped view model, shows a progress
 * dialog and calls observePlaylists; each LiveData observer dismisses that dialog when data
 * arrives. Search text goes through onQueryTextChange to filterPlaylists, which matches names
 * case-insensitively and gives the adapter the counts from allItems at the same positions. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.ixrovel.music.videoplaylist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.customview.WrapContentLinearLayoutManager
import com.ixrovel.music.R
import com.ixrovel.music.videoplayer.databinding.PlaylistFragmentBinding
import com.ixrovel.themelibrary.BannerAdListener
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.utils.MusicModuleUtills
import java.util.Locale

class PlaylistFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * Holds the favourite entry followed by the latest observed playlists, and is the source list
     * for every search.
     */
    private var playlists = ArrayList<PlaylistDbModel>()
    private var viewModel: VideoPlaylistViewModal? = null
    private var adapter: PlaylistActivityAdapter? = null
    private var clickListener: PlaylistActivityAdapter.PlaylistActivityClickListener? = null
    private var bannerAdListener: BannerAdListener? = null

    private var colorExtractListener: OnExtractColorFromBitmap? = null
    private  var extraSpaceEnabled : Boolean = false

    /**
     * Latest video counts from videoCountLiveData, read by position to match entries in playlists
     * during filtering.
     */
    private var allItems = ArrayList<Int>()
    private var progressDialog : AppProgressDialog? = null
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
    private var emptyView : TextView ?= null

    /**
     * Dismisses only while the activity is alive and the dialog is actually showing.
     */
    private fun dismissDialog()
    {
        if (ThemeUtils.isActivityAlive(activity)) {
            if (progressDialog != null && progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Creates a new dialog on every call, and the user can cancel it before any data arrives.
     */
    private fun showDialog()
    {
        try{
            if (ThemeUtils.isActivityAlive(activity)) {
                progressDialog = AppProgressDialog(requireActivity())
                progressDialog?.setCancelable(true)
                progressDialog?.setCanceledOnTouchOutside(true)
                progressDialog?.show()
            }
        }catch (ignored : Exception)
        {

        }
    }

    private var binding: PlaylistFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val getBinding get() = binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter starts with an empty list and is filled later by the observers in
        // observePlaylists.
        adapter =  PlaylistActivityAdapter(activity, ArrayList<PlaylistDbModel>(), clickListener,extraSpaceEnabled)
        getBinding.playlistRecyclerview.adapter = adapter
        // The view model is scoped to the host activity, so it outlives this fragment's view.
        viewModel = ViewModelProviders.of(activity!!).get(VideoPlaylistViewModal::class.java)
        showDialog ()
        observePlaylists()
        // Tells the host that the banner is not visible while this list is shown.
        bannerAdListener?.onBannerVisibilityChanged(false)

       if(extraSpaceEnabled){
           getBinding.extraSpace.visibility = View.VISIBLE
       }else {
           getBinding.extraSpace.visibility = View.GONE
       }

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            var arg = arguments
            // The key must match the one written by newInstance.
            extraSpaceEnabled = arg?.getBoolean("is_boolean", false) ?: false
            // The click listener is taken from the host only when the host is a PlaylistActivity;
            // otherwise the one passed to setClickListener stays in place.
            if (context is PlaylistActivity) {
                clickListener = activity as PlaylistActivityAdapter.PlaylistActivityClickListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnAllDataListener")
        }

        if (context is BannerAdListener) {
            bannerAdListener = context
        }
    }
    companion object {

        /**
         * The flag goes into arguments, so it survives recreation, but the callback is only set on
         * the field and is not kept in the bundle.
         */
        fun newInstance(isBoolean: Boolean, callBack : PlaylistActivityAdapter.PlaylistActivityClickListener) : PlaylistFragment{
            var data = PlaylistFragment()
            var bundle = Bundle()
            bundle.putBoolean("is_boolean",isBoolean)
            data.arguments = bundle
            data.setClickListener(callBack)
            return data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // The search menu is inflated only when extra space is off; otherwise action_search must
        // already be in the menu.
        if(!extraSpaceEnabled){
            inflater.inflate(R.menu.menu_search_only, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)


        val item = menu.findItem(com.ixrovel.music.videoplayer.R.id.action_search)
        val searchView = MenuItemCompat.getActionView(item) as SearchView?
        searchView?.setOnQueryTextListener(this)

        // Shows the search field expanded right away instead of as an icon.
        searchView?.setIconifiedByDefault(false)
        searchView?.isIconified = false
        searchView?.queryHint = getString(com.ixrovel.themelibrary.R.string.search_playlist)
        val queryTextView = searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        queryTextView?.setTextColor(resources.getColor(android.R.color.white))
        queryTextView?.setHintTextColor(resources.getColor(android.R.color.white))
        queryTextView?.textSize = 15f


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaylistFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        clickListener = null
        bannerAdListener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the search item click, so the action view handles it.
        if (item.itemId == com.ixrovel.music.videoplayer.R.id.action_search)
            return true
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        val filteredList = filterPlaylists(playlists, newText)
        if (filteredList != null) {
            // A query that matches every name, such as empty text (contains("") is true), restores
            // a copy of the full list with the flag false. For example, with 5 playlists, a query
            // matching 2 sends those 2 with the flag true and hides the empty view; a query
            // matching none shows it.
            if (filteredList.size == playlists.size) {
                emptyView?.visibility = View.GONE
                val list = ArrayList<PlaylistDbModel>()
                list.addAll(playlists)
                adapter?.updatePlaylists(list, false)

            } else {
                adapter?.updatePlaylists(filteredList, true)
                if (filteredList.size > 0)
                    emptyView?.visibility = View.GONE
                else
                    emptyView?.visibility = View.VISIBLE
            }
        }

        // Logs one analytics event on every text change, not once per search.
        FirebaseAnalyticsUtils.logEventWithParam(
            context,
            "Playlist_Search",
            "Playlist_Search",
            "Playlist_Search"
        )
        // Returning false leaves the SearchView's default handling in place.
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        getBinding.playlistRecyclerview.setHasFixedSize(true)
        getBinding.playlistRecyclerview.layoutManager =
            WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        emptyView = getBinding.emptyData
    }


    override fun onResume() {
        super.onResume()
        // Hides the empty view and observes again each time the fragment resumes.
        emptyView?.visibility = View.GONE
        observePlaylists()
    }

    /**
     * Using the keyword argument get the list of playlists that is matching
     * the search value
     */
    fun filterPlaylists(playlists: ArrayList<PlaylistDbModel>?, keyword: String?): ArrayList<PlaylistDbModel>? {
        // Returns null only when both the list and the keyword are null.
        if (playlists == null && keyword == null && MusicModuleUtills.isEmpty(keyword)) {
            return null
        }

        val temp = ArrayList<PlaylistDbModel>()
        val tempAll=ArrayList<Int>()

        if (playlists != null) {
            for (i in 0 until playlists.size) {
                if (playlists[i].playlistName?.lowercase(Locale.ROOT)?.contains(keyword?.lowercase(Locale.ROOT)!!) == true) {
                    temp.add(playlists[i])
                    // Copies the count at the same index i, and skips indexes beyond the end of
                    // allItems.
                    allItems.getOrNull(i)?.let { tempAll.add(it) }
                }
            }
        }
        // Replaces the adapter's counts with the filtered subset before the caller updates the
        // list.
        adapter?.setFolderCounts(tempAll )
        return temp
    }

    /**
     * Rebuilds playlists with "My favourite" at index 0 and pushes video counts. Both observers
     * are bound to the fragment view's lifecycle and replaced on each call.
     */
    fun observePlaylists()
    {
        // Sends two semi-transparent theme colors to the listener, which must be set before this
        // call to receive them.
        colorExtractListener?.onReadyColors(
            resources.getColor(
                com.ixrovel.themelibrary.R.color.semi_transparent_90
            ),
            resources.getColor(
                com.ixrovel.themelibrary.R.color.semi_transparent_80
            ), null
        )

        // The favourite entry is a new local model with only a name, built on each call.
        val favourite = PlaylistDbModel().apply {
            setPlaylistName("My favourite")
        }

        val playlistData = viewModel?.fetchPlaylists()
        // Removing the old observers first stops them from stacking, since both onActivityCreated
        // and onResume call this method.
        playlistData?.removeObservers(viewLifecycleOwner)
        playlistData?.observe(viewLifecycleOwner, Observer { list ->
            dismissDialog()
            if (list != null) {
                // Rebuilds the list in order: favourite at index 0, then the fetched playlists;
                // the adapter gets a separate copy.
                playlists.clear()
                playlists.add(favourite)
                playlists.addAll(list)
                val list = ArrayList<PlaylistDbModel>()
                list.addAll(playlists)
                adapter?.updatePlaylists(list, false)
            }

        })

        viewModel?.videoCountLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.videoCountLiveData?.observe(viewLifecycleOwner, Observer { videoItems ->
            dismissDialog()
            // A null or empty count list is ignored, so the previous counts stay.
            if (videoItems != null && videoItems.isNotEmpty()) {
                allItems = ArrayList(videoItems)
                adapter?.setFolderCounts(videoItems)
            }
        })
    }

    /**
     * Returns null until onActivityCreated has run.
     */
    fun getAdapter(): PlaylistActivityAdapter? {
        return adapter
    }



    public fun setClickListener(clickListener: PlaylistActivityAdapter.PlaylistActivityClickListener?) {
        this.clickListener = clickListener
    }

    public fun setColorExtractListener(onExtractColorFromBitmap: OnExtractColorFromBitmap) {
        this.colorExtractListener = onExtractColorFromBitmap
    }
}
