/*
 * Runs an online video search screen that shows live query suggestions, keeps a list of recent
 * searches saved to a text file, and hands a submitted query to WebViewActivity unless remote
 * config reports API search. Recent searches exist in two forms: in memory as recentSearches,
 * newest first, and on disk as one string joined by "||", oldest first, so every load splits the
 * string and reverses it. Submits go through onQueryTextSubmit or handleSearchClick, which either
 * append to the file or rewrite all of it through addRecentSearch. File work runs on one
 * single-thread dispatcher so queued writes keep their order, and favorites come from
 * YoutubeHomeViewModal and are written to YouTubeDatabase.
 */
package com.ixrovel.music.ytubesearch.apisearch

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.Splash
import com.ixrovel.music.videoplayer.databinding.YtApiSearchActivityBinding
import com.ixrovel.music.ytube.homepage.YoutubeHomeViewModal
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase
import com.ixrovel.music.ytube.homepage.topplaylist.FavoriteVideoClickListener
import com.ixrovel.music.ytubesearch.SuggestionCursorAdapter
import com.ixrovel.music.ytubesearch.SuggestionViewModel
import com.ixrovel.music.ytubesearch.WebViewActivity
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logMessageToCrashlytics

import com.google.api.services.youtube.model.Video

import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.Executors

import kotlin.io.readText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Implements the search view, result, history and favorite listener interfaces, so views and
 * adapters report back to this one object.
 */
class YouTubeApiSearchActivity : BaseActivityParent(), SearchView.OnQueryTextListener, OnSearchDataFetchedListener,
    SearchApiResultAdapter.OnSearchVideoClickListener, SearchApiHistoryAdapter.SearchHistoryListener,FavoriteVideoClickListener {

    /**
     * Set together with searchDir on first use by whichever file method runs first; every file
     * read and write goes through this one file.
     */
    private var keywordFile: File? = null
    private var searchDir: File? = null
    /**
     * Latest text from the search view, trimmed on each change; handleSearchClick acts only when
     * it is non-empty.
     */
    private var queryText: String? = ""
    private var searchView: SearchView? = null
    private var searchIcon: ImageView? = null
    private var suggestionViewModel: SuggestionViewModel? = null
    /**
     * Filled in onCreate from the remote config string split on "||".
     */
    private var trendingKeywords = ArrayList<String>()
    /**
     * Newest first, the reverse of the file order, so its first element is the most recent search.
     */
    private var recentSearches = ArrayList<String>()
    private var lastQuery: String? = ""
    var binding: YtApiSearchActivityBinding? = null
    /**
     * True when the intent carried FROM_NOTIFICATION; back navigation then restarts at Splash, and
     * recent searches are not loaded.
     */
    private var fromNotification: Boolean = false
    private var resultAdapter: SearchApiResultAdapter? = null
    private var historyAdapter: SearchApiHistoryAdapter? = null
    /**
     * Maps a video id to true for every favorite seen so far, and is passed whole to
     * resultAdapter.
     */
    private var favoriteIdMap = HashMap<String, Boolean>()
    private var homeViewModel: YoutubeHomeViewModal? = null
    private var searchResults : ArrayList<Any> = arrayListOf()
    /**
     * Backed by one thread, so file coroutines run one at a time in launch order; addRecentSearch
     * relies on this to truncate the file before rewriting it.
     */
    private val fileDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Opening a FileWriter without append truncates the file, so creating it and closing it leaves
     * the file empty.
     */
    private fun clearRecentSearches() {
        if(searchDir==null) {
            searchDir = getExternalFilesDir("RecentSearch")
            keywordFile = File(searchDir,"recentKeyword.txt")
        }
        try {
            val writer = FileWriter(keywordFile)
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the whole file, for example "a||b||c" oldest first, or an empty string when reading
     * fails, such as before the file exists.
     */
    private fun readRecentKeywords(): String{
        if(searchDir==null) {
            searchDir = getExternalFilesDir("RecentSearch")
            keywordFile = File(searchDir,"recentKeyword.txt")
        }
        return try {
            FileReader(keywordFile).use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Drops leading and trailing characters up to and including space, so a query made only of
        // spaces becomes empty and fetches no suggestions.
        queryText = newText?.trim { it <= ' ' }
        if (!queryText.isNullOrEmpty()) {
            // ViewModelProviders returns the same instance for this activity on every call, so
            // each change updates one view model.
            suggestionViewModel = ViewModelProviders.of(this)[SuggestionViewModel::class.java]
            suggestionViewModel?.setQuery(queryText)
            // Suggestions arrive later through the LiveData observer, which rebuilds the
            // suggestion adapter.
            try {
                observeSuggestions(suggestionViewModel)
            } catch (e: Exception) {
                "Issue in query Web view Search".logMessageToCrashlytics()
            }
        }

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        queryText = query
        lastQuery = query
        searchView?.clearFocus()

        // Three cases. A query missing from a non-empty list goes to the front in memory and is
        // appended to the file. If the list is empty, or already holds the query, and the file
        // text lacks it, the query is only appended to the file. Otherwise addRecentSearch moves
        // it to the front and rewrites the file. The file check is a substring test on the raw
        // text.
        if(query!=null ) {
            if((recentSearches.size>0 && !recentSearches.contains(query))) {
                recentSearches.add(0, query)
                saveRecentSearch(query)
            } else if(!readRecentKeywords().contains(query))
                saveRecentSearch(query)
            else
                addRecentSearch(query)
        }

        // Request code 1234 makes onActivityResult reload the recent list from the file when
        // WebViewActivity returns.
        if (!RemotConfigUtils.isYoutubeSearchWithApi(this)) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("QUERY", query)
            startActivityForResult(intent, 1234)
        }

        return true
    }

    private fun observeSuggestions(suggestionViewModel: SuggestionViewModel?) {
        suggestionViewModel?.getSuggestions()?.observe(this) {
            applySuggestionCursor(it)
        }
    }

    private fun applySuggestionCursor(it: String?) {
        try {
            if (it != null) {
                // Splits on the "," between quoted items, then trims the first and last pieces.
                // For the input ["ab",["abc","abd"]], the split gives ["ab",["abc and abd"]].
                // Splitting the first piece on ,[" and keeping index 1 gives abc, and splitting
                // the last on a quote and keeping index 0 gives abd.
                val re = Regex("\",\"")
                var arrSuggestion = re.split(it)!!.toTypedArray()

                // Zero or one piece means there is nothing to trim, so a response holding a single
                // suggestion builds no cursor and the old adapter stays.
                if (arrSuggestion.isEmpty() || arrSuggestion.size == 1) return
                var str = arrSuggestion[0]
                val re1 = Regex(",\\[\"")
                // Throws when the first piece lacks ,[" and the empty catch below swallows it,
                // leaving the suggestions unchanged.
                str = re1.split(str)!!.toTypedArray()[1]
                arrSuggestion[0] = str
                str = arrSuggestion[arrSuggestion.size - 1]
                val re2 = Regex("\"")
                str = re2.split(str)!!.toTypedArray()[0]
                arrSuggestion[arrSuggestion.size - 1] = str
                val columns = arrayOf("_id", "suggestion")

                // Rows get _id values 0, 1, 2 and so on, because cursor adapters need an _id
                // column.
                val cursor = MatrixCursor(columns)
                var index = 0
                for (s in arrSuggestion) {
                    cursor.addRow(arrayOf(index++.toString(), s))
                }

                    // A new adapter replaces the old one on every response.
                    val cursorAdapter = SuggestionCursorAdapter(
                        this.applicationContext, cursor, false, searchView, true
                    )
                    searchView?.suggestionsAdapter = cursorAdapter
            }
        } catch (ex: Exception) {
        }
    }

    override fun onBackPressed() {
        // Clears the task and starts Splash as its only activity, flagged FROM_NOTIFICATION, then
        // finishes this one.
        if (fromNotification) {
            val intent = Intent(this, Splash::class.java)
            intent.putExtra("FROM_NOTIFICATION", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Applied before super.onCreate so the theme is in place before any view is inflated.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = YtApiSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        setToolbarFont()
        searchView = findViewById(R.id.search_view)
        searchIcon = findViewById(R.id.search)

        //Back Button
        binding?.backButton?.setOnClickListener {
            onBackPressed()
        }

        // Failures from the search service are ignored, and the view then works without searchable
        // info.
        try {
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            searchView?.setSearchableInfo(searchManager?.getSearchableInfo(componentName))
        } catch (_: Exception) {

        }
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = "Search Online"
        if (intent.hasExtra("FROM_NOTIFICATION")) {
            this.fromNotification = intent.getBooleanExtra(
                "FROM_NOTIFICATION", false
            )
        }
        // from Notification
        if (fromNotification) {
            FirebaseAnalyticsUtils.logEventWithValue(this,intent?.getStringExtra("KEYWORD"),"SEARCH_KEY","TRENDING_NATIVE_SEARCH_OPENED")
        } else { //Normal flow
             // The file is read and split on an IO thread, and the result is assigned to
             // recentSearches only on the main thread.
             CoroutineScope(Dispatchers.IO).launch {
                 val recentStringFromFile = readRecentKeywords()
                 var loadedSearches = ArrayList<String>()
                 if (recentStringFromFile != "") {
                     // With no separator the file holds one entry, so "a" becomes [a], while
                     // "a||b" becomes [a, b].
                     if (recentStringFromFile.contains("||")) {
                         val parts = recentStringFromFile.split("||")
                         loadedSearches = ArrayList(parts)
                     } else {
                         loadedSearches.add(recentStringFromFile)
                     }
                 }
                 // Reversed to newest first, so "a||b" ends up as [b, a].
                 loadedSearches.reverse()
                 val trendingKeywordsStr = RemotConfigUtils.getTrendingSearch(baseContext)
                 if (trendingKeywordsStr != null && trendingKeywordsStr != "") {
                     // Same split as the recent list but not reversed; a single entry is added to
                     // the existing list rather than replacing it.
                     if (trendingKeywordsStr.contains("||")) {
                         val parts = trendingKeywordsStr.split("||")
                         trendingKeywords = ArrayList(parts)
                     } else {
                         trendingKeywords.add(trendingKeywordsStr)
                     }
                 }
                 // The search view is expanded only after the recent list has been assigned.
                 CoroutineScope(Dispatchers.Main).launch {
                     recentSearches = loadedSearches
                     searchView?.setIconifiedByDefault(true)
                     searchView?.isIconified = false
                     searchView?.onActionViewExpanded()
                 }
             }
        }

        searchIcon?.setOnClickListener {
            handleSearchClick()
        }

        // Favorites are observed for the life of the activity, and each emission merges ids into
        // favoriteIdMap.
        homeViewModel = ViewModelProviders.of(this)[YoutubeHomeViewModal::class.java]

        homeViewModel?.let { viewModel ->
            viewModel.getFavoriteVideos()?.observe(this) { newList ->
                updateFavoriteIds(newList)
            }
        }

    }

    /**
     * Uses the same save logic as onQueryTextSubmit but with the trimmed queryText, and starts
     * WebViewActivity without a request code, so onActivityResult does not reload the list
     * afterwards.
     */
    private fun handleSearchClick() {
        if (queryText != null && queryText != "") {
            searchView?.clearFocus()
            lastQuery = queryText
            if((recentSearches.size>0 && !recentSearches.contains(queryText))) {
                recentSearches.add(0, queryText!!)
                saveRecentSearch(queryText)
            } else if(!readRecentKeywords().contains(queryText!!))
                saveRecentSearch(queryText)
            else
                addRecentSearch(queryText!!)
            if (!RemotConfigUtils.isYoutubeSearchWithApi(this)) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("QUERY", queryText)
                startActivity(intent)
            }
        }
    }

    /**
     * Moves an existing entry to the front of the newest-first list so it becomes the most recent.
     * The whole file is then rewritten oldest first: truncate, then one write of the joined list,
     * which starts with no separator
     * because the file is empty.
     */
    private fun addRecentSearch(newSearch: String) {
        if (recentSearches.contains(newSearch)) {
            recentSearches.remove(newSearch)
        }
        recentSearches.add(0, newSearch)
        val recentSearchesString = recentSearches.reversed().joinToString("||")
        // This launch and the one inside saveRecentSearch both go to the single-thread
        // fileDispatcher, so the truncate finishes before the joined list is written; the list [c,
        // b, a] leaves the file as "a||b||c".
        CoroutineScope(fileDispatcher).launch {
            clearRecentSearches()
        }
        saveRecentSearch(recentSearchesString)
        // The adapter receives this list instance, not a copy.
        historyAdapter?.recentList = recentSearches
    }

    /**
     * The append runs on fileDispatcher, so callers return before the write happens.
     */
    private fun saveRecentSearch(newSearch: String?){
        CoroutineScope(fileDispatcher).launch {
            if(searchDir==null) {
                searchDir = getExternalFilesDir("RecentSearch")
                keywordFile = File(searchDir,"recentKeyword.txt")
            }
            // The writer opens in append mode, which does not truncate, so the read that follows
            // still sees the existing entries: "a||b" plus c becomes "a||b||c", while an empty
            // file gets c with no separator.
            try {
                // Create a FileWriter in append mode
                FileWriter(keywordFile, true).use { writer ->
                val recentStr = FileReader(keywordFile).use { it.readText() }
                if(recentStr!="") // Separate from the entries already in the file
                    writer.append("||"+newSearch)
                else
                    writer.write(newSearch ?: "")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onHistoryItemClick(title: String) {
        // Passing true submits the query, which runs onQueryTextSubmit and saves the history entry
        // again.
        searchView?.setQuery(title, true)
    }

    override fun onHistoryItemLongClick(title: String, position: Int) {
        // NOOP
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rebuilds recentSearches from the file, newest first, then sets maxRecentItems to 10 and
        // gives the list to the adapter.
        if (requestCode == 1234){
            //Read again from file
            try {
                val recentSearches = readRecentKeywords()
                if(recentSearches!=null) {
                    if(recentSearches.contains("||")) {
                        val recentStringArray = recentSearches.split("||")
                        this.recentSearches = ArrayList(recentStringArray)
                    } else {
                        // An empty file gives an empty list rather than one blank entry.
                        this.recentSearches = if (recentSearches != "") arrayListOf(recentSearches) else ArrayList()
                    }
                }
                this.recentSearches.reverse()
                historyAdapter?.maxRecentItems = 10
                historyAdapter?.recentList = this.recentSearches
            } catch (_: Exception) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the single worker thread behind fileDispatcher.
        fileDispatcher.close()
    }

    override fun onSearchVideoClick(position: Int, item: Video?) {
        onVideoItemClicked(item)
    }

    fun onVideoItemClicked(item: Video?) {
        if (item != null) {
            RemotConfigUtils.isPermanentlyEnabled(this)
        }
    }

    private fun updateFavoriteIds(newIds: List<YTVideoDbModel>?) {
        // Ids are only ever added; a null or empty list returns early and leaves the map and
        // adapter as they were.
        if (newIds.isNullOrEmpty()) return

        for (vm in newIds) {
            favoriteIdMap[vm.videoId] = true
        }
        resultAdapter?.updateFavListInAdapter(favoriteIdMap)
    }

    /**
     * On an IO thread, updates the favorite flag and timestamp for a known video id, and otherwise
     * inserts the whole model.
     */
    override fun updateFavItem(v: YTVideoDbModel?, position: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            if (YouTubeDatabase.getDatabase(this@YouTubeApiSearchActivity).ytVideoDaoInterface()
                    .containsVideoId(v?.videoId)
            ) {
                YouTubeDatabase.getDatabase(this@YouTubeApiSearchActivity).ytVideoDaoInterface()
                    .updateIsFav(v?.videoId, v?.isFavorite, v?.favTimeStamp)
            } else {
                YouTubeDatabase.getDatabase(this@YouTubeApiSearchActivity).ytVideoDaoInterface()
                    .insert(v)
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getRecentSearches(): ArrayList<String> {
        return recentSearches
    }

    fun getTrendingKeywords(): ArrayList<String> {
        return trendingKeywords
    }

    fun getSearchView(): SearchView? {
        return searchView
    }

    /**
     * A null argument keeps the current list; otherwise the given list is used as it is.
     */
    fun setRecentSearches(recentStringArray: ArrayList<String>?) {
        if (recentStringArray != null) {
            recentSearches = recentStringArray
        }
    }

    fun setTrendingKeywords(trendingStringArray: ArrayList<String>) {
        trendingKeywords = trendingStringArray
    }
}
