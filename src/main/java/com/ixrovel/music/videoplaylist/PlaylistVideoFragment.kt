/*
 * Shows the videos of one playlist, or of the favourites, in a vertical list with a search box
 * that filters them by file name. newInstance packs the name, favourite flag and image into the
 * arguments, and onCreate reads them back. onCreateView inflates the binding, and onViewCreated
 * builds the adapter over videoList and calls loadVideos. loadVideos shows a progress dialog and
 * observes the activity-scoped view model's result with the view lifecycle. A non-empty result
 * replaces videoList and the adapter data, while an empty one switches to the zero-result layout,
 * which may also show a native ad. The host activity supplies the click, add-more, banner and
 * colour listeners in onAttach.
 */
package com.ixrovel.music.videoplaylist

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.customview.WrapContentLinearLayoutManager
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.PlaylistFragmentBinding
import com.ixrovel.music.videoplaylist.PlaylistActivityAdapter.PlaylistActivityClickListener
import com.ixrovel.music.videoplaylist.PlaylistVideoActivityAdapter.AddMoreVideos
import com.ixrovel.themelibrary.BannerAdListener
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdType
import com.ixrovel.themelibrary.ad.showNativeAdInContainer
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.utils.MusicModuleUtills
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistVideoFragment : Fragment(), SearchView.OnQueryTextListener {
    private var binding: PlaylistFragmentBinding? = null
    private var adapter: PlaylistVideoActivityAdapter? = null
    private var clickListener: PlaylistActivityClickListener? = null
    private var viewModel: VideoPlaylistViewModal? = null
    /**
     * Search always filters from whatever this field holds. loadVideos first clears it in place,
     * then replaces the field with the fetched list.
     */
    private var videoList: ArrayList<VideoFileInfo> = ArrayList()
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so callbacks that
     * run after the view is destroyed must not reach it.
     */
    private fun requireBinding() = binding!!

    private var playlistName: String? = null
    /**
     * Nullable because it is read through arguments?.getBoolean. Without arguments it is null, and
     * the fromFav!! in onViewCreated then throws.
     */
    private var fromFav: Boolean? = false
    private var playlistImage: String? = null
    private var addMoreVideosListener: AddMoreVideos? = null
    private var colorExtractListener: OnExtractColorFromBitmap? = null
    private var progressDialog: AppProgressDialog? = null
    private var zrpImageLayout: LinearLayout? = null
    private var zrpTextView: TextView? = null
    private var bannerAdListener: BannerAdListener? = null
    /**
     * The click and add-more listeners are taken only when the host is a PlaylistActivity. If that
     * activity lacks either interface, the cast fails and is rethrown as a ClassCastException with
     * a message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            if (context is PlaylistActivity) {
                clickListener = activity as PlaylistActivityClickListener
                addMoreVideosListener = activity as AddMoreVideos
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnAllDataListener")
        }
        if (context is BannerAdListener) bannerAdListener = context
        // The playlist header's colours go to the host, as the banner events do.
        if (context is OnExtractColorFromBitmap) colorExtractListener = context
    }

    /**
     * Drops the host-held listeners so the fragment keeps no reference to a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        clickListener = null
        addMoreVideosListener = null
        bannerAdListener = null
    }

    /**
     * setHasOptionsMenu is needed for onCreateOptionsMenu to run. The keys read here are the ones
     * newInstance writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        playlistName = arguments?.getString(playlistNameKey)
        fromFav = arguments?.getBoolean(fromFavKey)
        playlistImage = arguments?.getString(playlistImageKey)

    }

    /**
     * The search view starts expanded, because it is not iconified by default and not iconified
     * now. It has white text and hint at 15sp, and every query change goes to onQueryTextChange.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.ixrovel.themelibrary.R.menu.menu_search_only, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val item = menu.findItem(R.id.action_search)
        val actionSearch = MenuItemCompat.getActionView(item)
        val searchView: SearchView? = actionSearch as SearchView?

        searchView?.setOnQueryTextListener(this)
        searchView?.setIconifiedByDefault(false)
        searchView?.isIconified = false
        searchView?.queryHint = getString(com.ixrovel.themelibrary.R.string.search_video)
        val searchTitle: TextView? = searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchTitle?.setTextColor(this.resources.getColor(android.R.color.white))
        searchTitle?.setHintTextColor(this.resources.getColor(android.R.color.white))
        searchTitle?.textSize = 15f
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The item is consumed here because the action view itself handles searching.
            R.id.action_search -> {
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistFragmentBinding.inflate(inflater, container, false)

        zrpImageLayout = binding!!.ZRPImage
        zrpTextView = binding!!.zrpText
        // Fixed size lets the list skip re-measuring itself when the adapter's contents change.
        requireBinding().playlistRecyclerview.setHasFixedSize(true)
        requireBinding().playlistRecyclerview.layoutManager =
            WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme is checked off the main thread, and the background is set on Main only while
        // the activity is alive. Any failure leaves the default background.
        lifecycleScope.launch(Dispatchers.Default) {
            val isDark = ThemeUtils.isDarkTheme(activity)
            withContext(Dispatchers.Main) {
                if (ThemeUtils.isActivityAlive(activity)) {
                    try {
                        requireBinding().fragBg.background =
                            if (!isDark) activity?.getDrawable(R.color.white) else activity?.getDrawable(
                                com.ixrovel.themelibrary.R.drawable.dark_theme_grid
                            )
                    } catch (e: Exception) {
                        // background is optional, ignore failures
                    }
                }
            }
        }

        // Scoped to the activity, so the same view model instance is shared with the host.
        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(VideoPlaylistViewModal::class.java)
        adapter = PlaylistVideoActivityAdapter(
            activity,
            videoList,
            playlistName,
            fromFav!!,
            playlistImage,
            addMoreVideosListener,
            colorExtractListener,
            this
        )
        requireBinding().playlistRecyclerview.adapter = adapter
        // Runs after the adapter is set, so the clear and setVideos in loadVideos reach this
        // adapter.
        loadVideos()

    }

    /**
     * Returning false leaves submit to SearchView's default handling, because filtering already
     * happens on every change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false

    }

    /**
     * Returns false so SearchView keeps its default behaviour. The adapter is given the filtered
     * list, which may be empty.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val list = filterVideos(videoList, newText)

        if (list != null) {
            adapter?.setVideos(list)
            Log.d("sjkd", "mmm")
        } else {
            Log.d("sjkd", "jjj")
            adapter?.setVideos(videoList)
        }

        return false
    }

    /**
     * A case-insensitive substring match using Locale.ROOT. It returns a new list in the source
     * order, and videos whose file_name is null are dropped. Example: the keyword "Trip" keeps
     * "trip1.mp4" and drops "Road.mp4". An empty keyword keeps every named video.
     */
    private fun filterVideos(zrpfavoriteList: ArrayList<VideoFileInfo>?, keyword: String?): ArrayList<VideoFileInfo> {
        val filterList = ArrayList<VideoFileInfo>()
        if (zrpfavoriteList != null || keyword != null || !MusicModuleUtills.isEmpty(keyword)) {
            if (zrpfavoriteList != null) {
                for (video in zrpfavoriteList) {
                    if (video.file_name?.lowercase(Locale.ROOT)?.contains(keyword!!.lowercase(Locale.ROOT)) == true) {
                        filterList.add(video)
                    }
                }
            }
        }
        return filterList
    }

    /**
     * Shows the dialog and empties the list before fetching, so stale rows vanish while loading.
     * The observer is registered only while the activity is alive and a view exists, because
     * viewLifecycleOwner throws without a view.
     */
    fun loadVideos() {
        showDialog()
        videoList.clear()
        adapter?.setVideos(videoList)
        // An exact string comparison decides whether the favourites are fetched instead of a named
        // playlist.
        if (playlistName == "My favourite") {
            if (ThemeUtils.isActivityAlive(activity) && view != null) {
                viewModel?.fetchFavoriteVideos()?.observe(viewLifecycleOwner) {
                    dismissDialog()
                    // On a null result the dialog is dismissed, but neither the list nor the
                    // zero-result state changes.
                    if (it != null) {
                        if (!it.isEmpty()) {
                            hideZrpImage()
                            // Stores the fetched list so later searches filter it. The cast
                            // requires the result to be an ArrayList.
                            videoList = it as ArrayList<VideoFileInfo>
                            adapter?.setVideos(it)
                            bannerAdListener?.onBannerVisibilityChanged(false)
                        } else showZrpImage()
                    }
                }
            }
        } else {
            if (ThemeUtils.isActivityAlive(activity) && view != null) {
                // playlistName!! throws when no name was passed in the arguments.
                viewModel?.fetchPlaylistVideoList( playlistName!!)?.observe(viewLifecycleOwner) {
                    dismissDialog()
                    if (it != null) {
                        if (!it.isEmpty()) {
                            hideZrpImage()
                            videoList = it as ArrayList<VideoFileInfo>
                            adapter?.setVideos(it)
                            bannerAdListener?.onBannerVisibilityChanged(false)
                        } else showZrpImage()
                    }
                }
            }
        }
    }

    /**
     * Null until onViewCreated has run.
     */
    fun getAdapter(): PlaylistVideoActivityAdapter? {
        return adapter
    }

    /**
     * The keys are shared by newInstance, which writes the arguments, and onCreate, which reads
     * them.
     */
    companion object {
        val playlistNameKey = "PLAYLIST_NAME"
        val fromFavKey = "FROM_FAV"
        val playlistImageKey = "PLAYLIST_IMAGE"

        fun newInstance(
            playListName: String?,
            fromFav: Boolean,
            playlistImage: String?
        ): PlaylistVideoFragment {
            val args = Bundle().apply {
                putString(playlistNameKey, playListName)
                putBoolean(fromFavKey, fromFav)
                putString(playlistImageKey, playlistImage)
            }
            return PlaylistVideoFragment().apply { arguments = args }
        }
    }

    /**
     * The adapter receives this listener only once, when it is built in onViewCreated. A value set
     * after that reaches only this field.
     */
    fun setColorExtractListener(onExtractColorFromBitmap: OnExtractColorFromBitmap) {
        this.colorExtractListener = onExtractColorFromBitmap
    }

    private fun dismissDialog() {
        // Dismisses only a dialog that is still showing, and only while the activity is alive.
        if (ThemeUtils.isActivityAlive(activity) && progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()
    }

    /**
     * Each call builds a new dialog and replaces the reference. The dialog can be cancelled by
     * back or by a touch outside, and creation failures are ignored.
     */
    private fun showDialog() {
        try {
            if (ThemeUtils.isActivityAlive(activity)) {
                progressDialog = AppProgressDialog(requireActivity())
                progressDialog?.setCancelable(true)
                progressDialog?.setCanceledOnTouchOutside(true)
                progressDialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Switches to the zero-result state. The adapter gets one header and no Play All, and the
     * add-more button forwards the playlist name and favourite flag to the host.
     */
    fun showZrpImage() {
        zrpTextView?.text = activity?.resources?.getString(com.ixrovel.themelibrary.R.string.playlist_zrp_text)

        zrpImageLayout?.visibility = View.VISIBLE
        adapter?.showPlayAll = false
        adapter?.headerCount = 1
        adapter?.notifyDataSetChanged()
        requireBinding().addMoreZrp.setOnClickListener {
            if (fromFav != null) addMoreVideosListener?.onAddMoreClicked( playlistName, fromFav!!)
        }

        // The native ad is shown only when the app is not ad-free and remote config enables it.
        // The config is read on Default and the ad is shown on Main.
        if (!ThemeUtils.isAdFree( activity)){
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                val are = RemotConfigUtils.isPlaylistZrpNativeAdEnabled()
                withContext(Dispatchers.Main){
                    if(are){
                        activity?.showNativeAdInContainer(requireBinding().playlistZrpAdContainer, null, NativeAdType.NATIVE_AD_BIG)
                        // Tells the host true after the native ad is shown, while loadVideos
                        // passes false once videos are present.
                        bannerAdListener?.onBannerVisibilityChanged(true)
                    }
                }
            }
        }
    }

    /**
     * Undoes showZrpImage: two headers and Play All again, with the zero-result layout gone.
     */
    fun hideZrpImage() {
        adapter?.showPlayAll = true
        adapter?.headerCount = 2
        adapter?.notifyDataSetChanged()
        zrpImageLayout?.visibility = View.GONE
    }
}
