/*
 * Shows browsing history in a list, lets the user search it by keyword, and returns a chosen link
 * to the hosting activity. It does this through setResult(1) with a "reloadLink" extra, then
 * finishes the activity. newInstance stores the URL and title arguments. onCreateView shows them
 * and prefills the search box, then initViews wires the listeners and loadAdapter observes the
 * full history. Each edit of the search box swaps the observed keyword LiveData, which refreshes
 * the adapter's list and the top-match row. Clearing history asks through a bottom sheet first,
 * then empties both the view model and the adapter.
 */
package ralsalix.loremar.lmvideodownloader.history_feature

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.video.downloader.history_feature.HistoryViewModel
import es.dmoral.toasty.Toasty
import ralsalix.loremar.lmvideodownloader.BottomSheetUtility
import ralsalix.loremar.lmvideodownloader.LMvdFragment
import ralsalix.loremar.lmvideodownloader.databinding.FragmentHistoryBinding
import ralsalix.loremar.lmvideodownloader.newhomepage.VisitedPagesAdapter

class HistoryFragment : LMvdFragment() {
    /**
     * Scoped to this fragment, so the same HistoryViewModel is returned for as long as the
     * fragment lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[HistoryViewModel::class.java]
    }
    var adapter: VisitedPagesAdapter? = null

    /**
     * Inflated on first access from onCreateView. Being lazy, this one binding is kept for the
     * fragment's lifetime.
     */
    private val binding by lazy {
        FragmentHistoryBinding.inflate(layoutInflater)
    }
    /**
     * Last list emitted by a keyword search; null until a search emits.
     */
    var searchResults: List<VisitedPage>? = null
    /**
     * Holds the current keyword query so its observer can be removed before the next query
     * subscribes. Without this, each keystroke would add another observer, and stale results could
     * overwrite newer ones.
     */
    private var keywordResults: LiveData<*>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val llUrl = arguments?.getString("lUrl") ?: ""
        val llTittle = arguments?.getString("l_title") ?: ""
        val url = arguments?.getString("url") ?: ""
        val title = arguments?.getString("title") ?: ""

        binding.firstText.text = llTittle
        binding.secondText.text = llUrl
        binding.firstText.text = title
        binding.secondText.text = url
        // Prefill the search box unless the page is the default start page
        if (url != "https://www.google.com" && url != "") {

            binding.edSearchEngine.setText(url)
        }

        initViews()

        return binding.root
    }

    fun loadAdapter() {
        if (isAdded) {
            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. A new
            // adapter is built only for a non-empty ArrayList. Otherwise the previous adapter, or
            // null, stays attached.
            viewModel.getAllHistory(false).observe(viewLifecycleOwner, {

                if (it != null && it.isNotEmpty() && it is ArrayList) {
                    adapter = VisitedPagesAdapter(
                        it,
                        activity as? AppCompatActivity,
                        viewModel.history,
                        false,
                        null,
                        binding.clearHistoryHolder
                    )
                }
                binding.visitedPages.layoutManager = LinearLayoutManager(activity)
                binding.visitedPages.adapter = adapter
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.visitedPages.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                }

                // Re-registered on every emission. A tapped entry's link goes back to the activity
                // with result code 1, and the activity finishes.
                adapter?.setOnReloadWebPageListener(object :
                    VisitedPagesAdapter.OnReloadWebPageListener {
                    override fun onReloadWebPage(link: String?) {
                        val intent = Intent()
                        intent.putExtra("reloadLink", link)
                        activity?.setResult(1, intent)
                        activity?.finish()
                    }
                })

                // The clear-history holder is visible only while history has entries.
                if (it?.size!! > 0) binding.clearHistoryHolder.visibility = View.VISIBLE
                else binding.clearHistoryHolder.visibility = View.GONE
            })
        }
    }

    fun initViews() {
        loadAdapter()

        binding.closeWindow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        binding.edSearchEngine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The cancel button shows only for non-empty text. Each change drops the old
            // subscription and starts a new one. For example, typing "ab" first queries "a", then
            // removes that observer and queries "ab".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) binding.searchCancel.visibility = View.GONE
                else binding.searchCancel.visibility = View.VISIBLE

                if (isAdded) {
                    keywordResults?.removeObservers(viewLifecycleOwner)
                    val results = viewModel.getVisitedPagesByKeyword(s.toString())
                    keywordResults = results
                    results
                        .observe(viewLifecycleOwner, {
                            // The list is replaced only for a non-empty ArrayList. An empty result
                            // keeps the old list shown but hides the control row below.
                            if (it != null && it.isNotEmpty() && it is ArrayList) {
                                adapter?.visitedPages = it
                            }

                            if (it != null && it.size > 0) {
                                binding.llControlParent.visibility = View.VISIBLE
                                // The first match fills the control row. The search, share, copy
                                // and edit buttons all read secondText, so they act on this link.
                                binding.firstText.text = it[0].title
                                binding.secondText.text = it[0].link
                            } else binding.llControlParent.visibility = View.GONE
                            searchResults = it
                        })
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Returns whatever secondText holds: the top match, or the url argument if no search has
        // emitted yet.
        binding.searchText.setOnClickListener {
            ThemeUtils.hideKeyboard(activity)
            val intent = Intent()
            intent.putExtra("reloadLink", binding.secondText.text?.toString())
            activity?.setResult(1, intent)
            activity?.finish()
        }

        binding.shareUrl.setOnClickListener {
            try {
                val title = binding.secondText.text?.toString()

                val myIntent = Intent(Intent.ACTION_SEND)
                myIntent.putExtra(Intent.EXTRA_TEXT, title)
                myIntent.type = "text/plain"
                startActivity(myIntent)
            } catch (e: Throwable) {
            }

        }

        // Any failure is swallowed. If there is no clipboard service, it returns before copying
        // and no toast is shown.
        binding.copyUrl.setOnClickListener {
            try {
                val myshareString = binding.secondText.text?.toString()
                val clipboard: ClipboardManager? =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip: ClipData = ClipData.newPlainText("label", myshareString)
                if (clipboard == null) return@setOnClickListener
                clipboard.setPrimaryClip(clip)
                Toasty.normal(requireActivity(), getString(R.string.url_has_been_copied_to_the_clipboard)).show()

            } catch (e: Throwable) {
            }
        }

        // Puts the link in the search box with the cursor at the end. Because setText fires the
        // TextWatcher, this also runs a keyword search for that link.
        binding.editUrl.setOnClickListener {
            val title = binding.secondText.text?.toString()
            binding.edSearchEngine.setText(title)
            binding.edSearchEngine.requestFocus()
            if (title != null) {
                binding.edSearchEngine.setSelection(title.length)
            }
        }
        // Clearing the text goes through the watcher, which hides this button and runs a search
        // with an empty keyword.
        binding.searchCancel.setOnClickListener {
            binding.edSearchEngine.setText("")
        }


        binding.edSearchEngine.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action returns the raw typed text, not the top match. Other actions
                // return false, so the default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ThemeUtils.hideKeyboard(activity)
                    val intent = Intent()
                    intent.putExtra("reloadLink", binding.edSearchEngine.text?.toString())
                    activity?.setResult(1, intent)
                    activity?.finish()

                    return true
                }
                return false
            }

        })


        // The view model and adapter are cleared only while the fragment is attached, but the
        // holder is hidden in either case.
        binding.clearHistory.setOnClickListener {
            BottomSheetUtility.showClearHistoryDialog(activity) {
                if (isAdded) {
                    viewModel.clearAll()
                    adapter?.visitedPages = java.util.ArrayList<VisitedPage>()

                }
                binding.clearHistoryHolder.visibility = View.GONE
            }
        }
    }

    companion object {


        /**
         * The keys must match those read in onCreateView. Null values are stored as-is and read
         * back there as empty strings.
         */
        fun newInstance(
            lUrl: String,
            lTitle: String?,
            url: String?,
            title: String?
        ): HistoryFragment {

            val historyfragment = HistoryFragment()

            val bundle = Bundle()
            bundle.putString("lUrl", lUrl)
            bundle.putString("l_title", lTitle)
            bundle.putString("url", url)
            bundle.putString("title", title)
            historyfragment.arguments = bundle

            return historyfragment
        }

    }
}
