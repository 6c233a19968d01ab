/*
 * Runs a search screen for songs, albums and artists: each change to the query text goes to the
 * view model loader that matches currentCategory, and LiveData observers rebuild the one recycler
 * adapter from the returned cursors or result list. currentCategory is the shared state.
 * "DEFAULT_ALL_CATEGORY" shows the category picker and the combined results, and tapping a
 * category container switches to that cursor list until back resets it. Taps on items come back
 * through SearchAdapterItemListener: artists and albums open detail activities, and songs play
 * from audioIds, binding to the playback service first when none is set.
 */
package com.ixrovel.music.fragment.searchmusic

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixrovel.music.ArtistDetaiList
import com.ixrovel.music.ArtistDetailsOrList
import com.ixrovel.music.MediaPlaybackService
import com.ixrovel.music.MusicUtils
import com.ixrovel.music.databinding.FragmentMusicSearchBinding
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.utils.ConstantStrings

class MusicSearchFragment : Fragment(), SearchView.OnQueryTextListener, SearchAdapterItemListener {

    /**
     * Filled from the "param1" and "param2" arguments in onCreate.
     */
    private var firstArg: String? = null
    private var secondArg: String? = null

    /**
     * Last typed text, or null when the field is empty; reused when the category changes so the
     * new list matches what is already typed.
     */
    private var queryText : String?=null

    /**
     * One of "DEFAULT_ALL_CATEGORY", "ALL_SONGS", "ALBUM_SONGS" or "ARTIST_SONGS"; it picks the
     * loader in onQueryTextChange and gates the cursor observers.
     */
    @JvmField
    var currentCategory : String = "DEFAULT_ALL_CATEGORY"

    private var viewModel : SearchViewmodel? = null

    /**
     * Song ids copied from the songs LiveData in order, so the position given to playSong indexes
     * into it; null until the first emission.
     */
    private var audioIds: LongArray? = null

    /**
     * Kept only so the service bound in playSong can be unbound later.
     */
    private var serviceToken: MusicUtils.ServiceToken? = null

    private var _binding : FragmentMusicSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Latest cursor for each category, stored even while the default category keeps it off screen.
     */
    private var songsCursor:Cursor?=null
    private var albumsCursor:Cursor?=null
    private var artistsCursor:Cursor?=null

    /**
     * Searching already happens on every keystroke in onQueryTextChange, so submitting only marks
     * the event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showEnterKeywordsHint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArg = it.getString("param1")
            secondArg = it.getString("param2")
        }

        // Scoped to this fragment, so it lives as long as the fragment does; it is also published
        // through the companion field.
        viewModel  = ViewModelProviders.of(this).get(SearchViewmodel::class.java)
        viewModelInstance = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentMusicSearchBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The token exists only if playSong had to bind, so there may be nothing to release.
        if (serviceToken != null) {
            MusicUtils.unbindFromService(serviceToken)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        try {
            // Empty text becomes null, so clearing the field passes null to the loaders rather
            // than "".
            queryText = if (TextUtils.isEmpty(newText)) null else newText

            // Each keystroke calls exactly one loader; for example, in "ALBUM_SONGS" typing "ro"
            // calls loadAlbumData("ro").
            if (currentCategory == "DEFAULT_ALL_CATEGORY") {
                viewModel?.loadAllFilterData(queryText)
            }

            if (currentCategory == "ALL_SONGS") {
                viewModel?.loadSongData(queryText)
            }


            if (currentCategory == "ALBUM_SONGS") {
                viewModel?.loadAlbumData(queryText)
            }

            if (currentCategory == "ARTIST_SONGS") {
                viewModel?.loadArtistData(queryText)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.searchSong.setOnQueryTextListener(this)
        // Expands the search field as soon as the view is shown.
        binding.searchSong.setIconified(false)


        try {
            binding.songimage.setImageResource(R.drawable.ic_music_song)
            binding.albumiamge.setImageResource(R.drawable.ic_music_albums)
        } catch (e: Throwable) {

        }


        binding.searchItemBackground.setOnClickListener {
            binding.searchSong.setIconified(false)
        }

        // The placeholder hint is hidden while the field has focus and shown again when it loses
        // focus.
        binding.searchSong.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.searchHint.setVisibility(View.GONE)
            } else {
                binding.searchHint.setVisibility(View.VISIBLE)
            }
        })

        binding.searchSong.setOnCloseListener(SearchView.OnCloseListener {
            binding.searchHint.setVisibility(View.VISIBLE)
            // Returning false lets SearchView carry on with its own close handling.
            false
        })

        binding.searchSong.setOnSearchClickListener(View.OnClickListener {
            binding.searchHint.setVisibility(View.GONE)
        })

        binding.backpressButton.setOnClickListener {
            // In a category, the first press only returns to the combined view; the activity's
            // back runs only once resetCategory reports the default category.
            if (resetCategory()) {
                activity?.onBackPressed()
            }
        }


        binding.songContainer.setOnClickListener {
            context?.let { it1 ->
                FirebaseAnalyticsUtils.logSelectItem(
                    it1, "SEARCH_SONG_CLICKED",
                    "SEARCH_SONG_CLICKED"
                )
            }
            // Sets the category before loading, so the cursor observer accepts the result, and the
            // load uses the current query so the list matches the field.
            currentCategory = "ALL_SONGS"
            viewModel?.loadSongData(queryText)
            updateSearchHeader(currentCategory)
            binding.searchType.setVisibility(View.GONE)
        }


        binding.albumContainer.setOnClickListener {

            context?.let { it1 ->
                FirebaseAnalyticsUtils.logSelectItem(
                    it1,
                    "SEARCH_ALBUM_SECTION_CLICKED",
                    "SEARCH_ALBUM_SECTION_CLICKED"
                )
            }

            currentCategory = "ALBUM_SONGS"
            viewModel?.loadAlbumData(queryText)
            updateSearchHeader(currentCategory)
            binding.searchType.setVisibility(View.GONE)
        }

        binding.artistContainer.setOnClickListener {
            context?.let { it1 ->
                FirebaseAnalyticsUtils.logSelectItem(
                    it1,
                    "SEARCH_ARTIST_SECTION_CLICKED",
                    "SEARCH_ARTIST_SECTION_CLICKED"
                )
            }

            currentCategory = "ARTIST_SONGS"
            viewModel?.loadArtistData(queryText)
            updateSearchHeader(currentCategory)
            binding.searchType.setVisibility(View.GONE)
        }

        //observe the data
         viewModel?.songs?.observe(viewLifecycleOwner, Observer {
            // For example, a list of three ids gives an array of size 3 in the same order.
            audioIds = LongArray(it.size)
            var i: Int = 0
            for (idLong in it) {
                val id = idLong.toLong()
                audioIds!![i] = id
                i++
            }
        })

        viewModel?.songCursor?.observe(viewLifecycleOwner, Observer {
            songsCursor = it
            // In the default category the cursor is only stored, so the combined search results on
            // screen are not replaced.
            if (currentCategory != "DEFAULT_ALL_CATEGORY") {
                binding.allSongRecyclerview.setAdapter(
                    SearchCursorAdapter(
                        context,
                        "ALL_SONGS",
                        songsCursor,
                        this
                    )
                )
                binding.allSongRecyclerview.scrollToPosition(0)
                hideStatusText()
                // A null cursor or a zero count shows the nothing-found text after the status line
                // has been cleared.
                if (it == null || it.count <= 0) {
                    showNothingFound()
                }
            }
        })

        viewModel?.albumData?.observe(viewLifecycleOwner, Observer {
            albumsCursor = it
            if (currentCategory != "DEFAULT_ALL_CATEGORY") {
                hideStatusText()
                binding.allSongRecyclerview.setAdapter(
                    SearchCursorAdapter(
                        context,
                        "ALBUM_SONGS",
                        albumsCursor,
                        this
                    )
                )
                binding.allSongRecyclerview.scrollToPosition(0)
                if (it == null || it.count <= 0) {
                    showNothingFound()
                }
            }
        })

        viewModel?.artistData?.observe(viewLifecycleOwner, Observer {
            artistsCursor = it
            if (currentCategory != "DEFAULT_ALL_CATEGORY") {
                hideStatusText()
                binding.allSongRecyclerview.setAdapter(
                    SearchCursorAdapter(
                        context,
                        "ARTIST_SONGS",
                        artistsCursor,
                        this
                    )
                )
                binding.allSongRecyclerview.scrollToPosition(0)
                if (it == null || it.count <= 0) {
                    showNothingFound()
                }
            }
        })

        // Unlike the cursor observers, this one does not check the category; a null list is
        // ignored and an empty one shows nothing found.
        viewModel?.searchResults?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                hideStatusText()
                binding.allSongRecyclerview.setAdapter(SearchListAdapter(context, null, it, this))
                if (it.size <= 0) {
                    showNothingFound()
                }
            }
        })

    }

    /**
     * Exposes the same binding, with the same lifetime rule.
     */
    fun getBinding() = binding

    fun getAudioIds() : LongArray? {
       return  audioIds
    }

    fun showEnterKeywordsHint() {
        binding.zrpText.text =  getString(R.string.enter_keywords_to_search)
        binding.zrpText.visibility = View.VISIBLE
    }

    fun hideStatusText() {
        binding.zrpText.visibility = View.GONE
    }


    fun showNothingFound() {
        binding.zrpText.text =  getString(R.string.nothing_found)
        binding.zrpText.visibility = View.VISIBLE
    }

    /**
     * Sets the header text and icon for a category key; any other key still makes the header
     * visible with its previous content.
     */
    fun updateSearchHeader(dataToShow : String?) {
        if (dataToShow == "ALL_SONGS") {
            binding.searchedText.setText(getString(R.string.songs))

            try {
                binding.searchedItemImage.setImageResource(R.drawable.ic_music_song)
            }catch (e : Throwable){}
        }

        if (dataToShow == "ALBUM_SONGS") {
            binding.searchedText.setText(getString(R.string.albums))

            try {
                binding.searchedItemImage.setImageResource(R.drawable.ic_music_albums)
            }catch (e: Throwable){

            }
        }

        if (dataToShow == "ARTIST_SONGS") {
            binding.searchedText.setText(getString(R.string.artists))
            binding.searchedItemImage.setImageResource(R.drawable.ic_music_artist)
        }

        binding.searchedItem.setVisibility(View.VISIBLE)
    }

    /**
     * Returns false when it used the back action to leave a category, and true when already in the
     * default category.
     */
    fun resetCategory() : Boolean {
        if (currentCategory != "DEFAULT_ALL_CATEGORY") {
            currentCategory = "DEFAULT_ALL_CATEGORY"
            binding.searchType.setVisibility(View.VISIBLE)
            binding.searchedItem.setVisibility(View.GONE)
            // Refills the combined list with the current query, because the category lists had
            // replaced it.
            viewModel?.loadAllFilterData(queryText)
            return false
        }
        return true
    }

    /**
     * The id is sent as a string extra; the title, the artist's name, also as ARTIST_NAME.
     */
    override fun openArtistDetails(audioId: Long?, title: String?) {
        val intentForAlbum = Intent(activity, ArtistDetailsOrList::class.java)
        intentForAlbum.putExtra(
            ConstantStrings.ARTIST_ID,
            "" + audioId
        )
        intentForAlbum.putExtra(ConstantStrings.TITLE, title)
        intentForAlbum.putExtra(ConstantStrings.ARTIST_NAME, title) // the artist screen lists this name's songs
        startActivity(intentForAlbum)
    }

    override fun openAlbumDetails(audioId: Long?, title: String?) {
        // Album details receive the title as both TITLE and ALBUM_NAME.
        val intentForAlbum = Intent(activity, ArtistDetaiList::class.java)
        intentForAlbum.putExtra(
            ConstantStrings.TITLE,
            title
        )
        intentForAlbum.putExtra(
            ConstantStrings.ALBUM_NAME,
            title
        )
        intentForAlbum.putExtra(
            ConstantStrings.ALBUM_ID,
            "" + audioId
        )
        startActivity(intentForAlbum)
    }

    override fun playSong(position : Int) {
        // Without a service, any earlier token is released before binding again, and playback
        // waits for onServiceConnected to set sService.
        if (MusicUtils.sService == null) {
           serviceToken?.let { MusicUtils.unbindFromService(it) }
           serviceToken = MusicUtils.bindToService(context as Activity?, object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // The cast assumes the service hands back a MediaPlaybackService.MyBinder.
                    val binder = service as MediaPlaybackService.MyBinder
                    MusicUtils.sService = binder.mService
                    MusicUtils.playAll(context, getAudioIds(), position, false)
                }

                override fun onServiceDisconnected(name: ComponentName) {}
            })
        } else {
            MusicUtils.playAll(context, getAudioIds(), position, false)
        }
    }


    companion object {
        /**
         * Holds the view model of the most recently created fragment, so other code can reach it
         * statically.
         */
        @JvmField
        var viewModelInstance : SearchViewmodel ?=null
    }

}
