/*
 * Collects a feedback report: the user types text, may attach images from a content picker, and
 * marks issue categories in a horizontal list kept in step with a tab strip. A guide fragment then
 * reports improvement choices and extra text back through callbacks. On submit the activity writes
 * a record to a Firebase Realtime Database node on an IO coroutine and builds an email body, sent
 * by a send-multiple intent with any picked image URIs attached. issueItems is created in
 * setViewPager during onCreate and improveItems is recreated on each submit tap, so toggles that
 * reach a still-null list are dropped. Back presses step back through the guide fragment before
 * the cancel dialog is offered.
 */
package com.ixrovel.themelibrary.feedback

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.databinding.NewFeedbackActivityBinding
import com.ixrovel.themelibrary.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewFeedbackActivity : BaseActivityParent() {
    /**
     * Set in onCreate; every access goes through safe calls, so a missing view or binding turns
     * the call into a no-op.
     */
    private var binding: NewFeedbackActivityBinding? = null
    /**
     * Read from the intent extras in onCreate; when true, ratingText prefills the feedback text
     * box.
     */
    private var fromRating = false
    private var ratingText: String? = null

    /**
     * Holds the labels of the currently selected issue categories; add appends and remove drops
     * the first equal entry, so the list follows the adapter's selection toggles.
     */
    private var issueItems: ArrayList<String>? = null
    /**
     * Replaced by a new empty list on every submit tap, so choices from an earlier pass through
     * the guide fragment are discarded.
     */
    private var improveItems: ArrayList<String>? = null
    /**
     * Chooses which of the two subject lines the email gets.
     */
    private var fromDownloader: Boolean = false
    private val magicNumber = 8523
    private var additionalText = ""
    /**
     * Grows with every picker result and is never cleared, so a second pick adds to the first; all
     * entries are attached to the email.
     */
    private val selectedImageUris: MutableList<Uri> = mutableListOf()

    /**
     * Bound to the Yes button of the cancel dialog: finishes the activity and closes the dialog.
     */
    fun closeActivityAndDialog(dialog: Dialog, view: View) {
        finish()
        dialog.dismiss()
    }

    fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    fun onImageCardClick(view: View) {
        pickImages()
        FirebaseAnalyticsUtils.logEventWithParam(applicationContext, "NewFeedbackActivity", "Upload_Image", "Upload_Image")
    }

    fun onCancelClick(view: View) {
        showCancelDialog()
    }

    /**
     * Opens the guide fragment only when the text has at least 10 characters after trimming; for
     * example "too short" has 9 and shows the toast instead. The analytics event is logged on both
     * paths.
     */
    fun onSubmitClick(view: View) {
        improveItems = ArrayList()
        val feedbackText = binding?.feedbackEditText?.text?.toString()

        if (!feedbackText.isNullOrEmpty() && feedbackText.trim().length >= 10) {
            showGuideFlow(
                GuideFlowFragment(
                    { data -> submitFeedbackData(data) },
                    { data -> toggleImproveItem(data) }
                )
            )
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.please_add_more_details),
                Toast.LENGTH_SHORT
            ).show()
        }
        FirebaseAnalyticsUtils.logEventWithParam(applicationContext, "NewFeedbackActivity", "feedback_submit", "feedback_submit")
    }

    fun getBinding(): NewFeedbackActivityBinding? {
        return binding
    }

    /**
     * Called by the list adapter with the item's new selection state.
     */
    fun toggleIssueItem(data: PagerItemData) {
        if (data.isSelected) {
            issueItems?.add(data.info)
        } else {
            issueItems?.remove(data.info)
        }
    }

    fun toggleImproveItem(data: PagerItemData) {
        if (data.isSelected) {
            improveItems?.add(data.info)
        } else {
            improveItems?.remove(data.info)
        }
    }

    /**
     * The tag must stay "GuideFlowFragment" because onBackPressed finds the fragment by it, and
     * the back stack entry is what lets popBackStack remove it again.
     */
    fun showGuideFlow(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.guideContainer,
            fragment,
            "GuideFlowFragment"
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Request code 121 is the one onActivityResult checks; with multiple selection allowed,
     * results may arrive in clipData instead of data.
     */
    fun pickImages() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(intent, "Select Pictures"), 121)
        } catch (e: Exception) {
            Throwable("Pick multiple images from ACTION_PICK", e).logException()
        }
    }

    // ------------------------- Firebase Save Feedback -------------------------
    fun saveDataInFirebase(feedbackText: String?, list: ArrayList<String>?, impList: ArrayList<String>, anyData: String?) {
        // Runs in lifecycleScope on the IO dispatcher, so the work is tied to the activity's
        // lifecycle. push() creates a new child with a generated key, so each submission becomes
        // its own record; null text or extra text is stored as an empty string, and the write's
        // outcome is not observed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val firebaseDatabase = FirebaseDatabase.getInstance()
                val myRef = firebaseDatabase.getReference("New_Feedback_Data")
                val map = hashMapOf(
                    "feedback_text" to (feedbackText ?: ""),
                    "issue_found" to list,
                    "improvement" to impList,
                    "additional" to (anyData ?: ""),
                    "app_version" to (AppThemePrefrences.getVersionName(this@NewFeedbackActivity) ?: ""),
                    "device_detail" to (ThemeUtils.getDeviceDetails() ?: "")
                )
                myRef.push().setValue(map)
                    .addOnSuccessListener { }
                    .addOnFailureListener { }
                    .addOnCompleteListener { }
            } catch (e: Exception) {
            }
        }
    }

    // ============= Gmail intent: LAUNCH DIRECTLY, no chooser ===============
    fun sendFeedbackEmail(data: String?) {
        // setResult comes before finish so the caller receives RESULT_OK; if no app in the named
        // package can take the intent, startActivity throws, the catch ends the call and the
        // activity stays open.
        try {
            FirebaseAnalyticsUtils.logEventWithParam(applicationContext, "NewFeedbackActivity", "Submit", "Submit")
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            emailIntent.type = "image/*"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, if (fromDownloader) "Video Player Feedback_VD" else "HDx Player Feedback")
            emailIntent.putExtra(Intent.EXTRA_TEXT, data)
            if (selectedImageUris.isNotEmpty()) {
                val uriArrayList = ArrayList<Uri>(selectedImageUris)
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList)
            }
            // Lets the receiving app read the content URIs returned by the picker.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.setPackage("com.google.android.gm") // Only use Gmail!
            setResult(RESULT_OK)
            startActivity(emailIntent)
            finish()
        } catch (e: Exception) {
        }
    }

    fun setViewPager() {
        // Creates the issue list before the adapter can call toggleIssueItem.
        issueItems = ArrayList()

        val itemList = ArrayList<PagerItemData>()
        itemList.add(PagerItemData(getString(R.string.playback), R.drawable.playback_pg, "Playback", false))
        itemList.add(PagerItemData(getString(R.string.speed_control), R.drawable.speed_pg, "Speed control", false))
        itemList.add(PagerItemData(getString(R.string.subtitle), R.drawable.subtitle_pg, "subtitle", false))
        itemList.add(PagerItemData(getString(R.string.audio), R.drawable.music_pg, "Audio", false))
        itemList.add(PagerItemData(getString(R.string.bug), R.drawable.bug_pg, "Bugs", false))
        itemList.add(PagerItemData(getString(R.string.ads), R.drawable.ads_pg, "Ads", false))

        var adapter = FeedbackViewPagerAdapter(
            itemList,
            false,
            { data -> toggleIssueItem(data) }
        )
        binding?.vPagerFeedback?.adapter = adapter
        binding?.vPagerFeedback?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // One tab per item, so a tab's index equals the list position it represents.
        for (i in itemList.indices) {
            binding?.tabLayout?.newTab()?.let { binding?.tabLayout?.addTab(it) }
        }

        binding?.vPagerFeedback?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // After each scroll state change, selects the tab of the first fully visible item;
                // NO_POSITION, returned when no item is fully visible, leaves the tab as it is.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    getBinding()?.tabLayout?.getTabAt(firstVisibleItemPosition)?.select()
                }
            }
        })

        binding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Scrolls the list to the chosen tab; when the scroll listener selects a tab, this
            // scroll goes to the item that is already visible. Reselecting the current tab calls
            // only the empty onTabReselected.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    getBinding()?.vPagerFeedback?.smoothScrollToPosition(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Builds the email body; each list becomes a bracketed, comma-separated section, e.g. ["Ads",
     * "Bugs"] gives "Issue-[Ads, Bugs]", and an empty list leaves its section as an empty string.
     */
    fun submitFeedback(
        list: ArrayList<String>,
        anyData: String?,
        impList: ArrayList<String>
    ) {
        try {
            var issue = ""
            if (list.size > 0) {
                issue = "Issue-["
                for (i in 0 until list.size) issue += if (i == 0) list[i] else ", " + list[i]
                issue += "]"
            }
            var improve = ""
            if (impList.size > 0) {
                improve = "Improve-["
                for (i in 0 until impList.size) improve += if (i == 0) impList[i] else ", " + impList[i]
                improve += "]"
            }
            var feedbackText = binding?.feedbackEditText?.text?.toString()
            // The database record is written here, before the prefix is added and before the
            // length check below, so it stores the raw text even when no email is sent.
            saveDataInFirebase(feedbackText, list, impList, anyData)
            if (!feedbackText.isNullOrEmpty()) feedbackText = "Issue Content:-$feedbackText"
            var additional = anyData ?: ""
            if (additional.isNotEmpty()) additional = "Additional Thoughts:-$additional"

            Log.d("feeddata", "submitData: $anyData $additional")

            // Sections are separated by fixed whitespace and newlines, followed by the app version
            // and device info lines.
            val data = "       " +
                    "\n" +
                    feedbackText +
                    "\n                       \n" +
                    additional +
                    "\n            \n" + issue +
                    "     \n\n" +
                    improve + "\n\nApp version " +
                    AppThemePrefrences.getVersionName(applicationContext) + "\n" + ThemeUtils.getDeviceInfo()

            // feedbackText is non-null here because TextUtils.isEmpty returned false. The length now
            // includes the 15-character "Issue Content:-" prefix, so any non-empty text passes;
            // the trimmed 10-character gate is the one in onSubmitClick.
            if (!TextUtils.isEmpty(feedbackText) && feedbackText?.trim()!!.length >= 10) {
                sendFeedbackEmail(data)
            } else {
                Toast.makeText(applicationContext, getString(R.string.please_add_more_details), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Callback from GuideFlowFragment with its extra text; lists that are still null are replaced
     * by empty ones so submitFeedback always gets non-null lists.
     */
    fun submitFeedbackData(anyData: String?) {
        val list: ArrayList<String> = issueItems ?: arrayListOf()
        val impList: ArrayList<String> = improveItems ?: arrayListOf()
        submitFeedback(list, anyData, impList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("feeddata", "onActivityResult: $requestCode $resultCode")
        // Only results of the image picker request that were confirmed are handled.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    // Multiple selections arrive in clipData and a single one in data; an item
                    // with a null URI throws at the !!, the catch logs it, and URIs added before
                    // it stay in the list.
                    if (data.clipData != null) {
                        for (i in 0 until data.clipData!!.itemCount) {
                            val uri = data.clipData!!.getItemAt(i).uri
                            selectedImageUris.add(uri!!)
                        }
                    } else if (data.data != null) {
                        selectedImageUris.add(data.data!!)
                    }
                }
                Log.d("feeddata", "Images:0 $selectedImageUris")
                // The count label changes only when at least one image is held, so it shows the
                // running total across picks.
                if (selectedImageUris.isNotEmpty()) {
                    binding?.imgCount?.visibility = View.VISIBLE
                    binding?.imgCount?.text = "${selectedImageUris.size} ${getString(R.string.images_attached)}"
                }
            } catch (e: Exception) {
                Log.d("feeddata", "onActivityResult:exc ${e.message}")
            }
        }
    }

    /**
     * With the guide fragment on its second page, back returns to its first page; on the first
     * page it pops the fragment; otherwise the cancel dialog is shown.
     */
    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentByTag("GuideFlowFragment")
        if (frag is GuideFlowFragment && (frag.isAdded || frag.isAdded)) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                if (frag.secondPageShown) {
                    frag.goToFirstPage()
                } else {
                    supportFragmentManager.popBackStack()
                }
            } else {
                showCancelDialog()
            }
        } else {
            showCancelDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and inflation so the views are created with the chosen
        // theme.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)

        binding = NewFeedbackActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        fromRating = intent.getBooleanExtra("from-rating", false)
        ratingText = intent.getStringExtra("rating-text")
        // Marks the alternate email subject when the launching intent sets this extra.
        if (intent?.getBooleanExtra("FROM_DOWNLOADER", defaultValue == 1) == true) {
            fromDownloader = true
        }

        if (fromRating) {
            binding?.feedbackEditText?.setText(ratingText)
        }

        binding?.imgCard?.setOnClickListener {
            onImageCardClick(it)
        }

        binding?.cancel?.setOnClickListener {
            onCancelClick(it)
        }

        binding?.submitBtn?.setOnClickListener {
            onSubmitClick(it)
        }

        setViewPager()

    }

    /**
     * Shown only while the activity is alive; outside touches don't close it, the transparent
     * window background lets the layout's own background show, and the window spans the full
     * width. Any Throwable while building it is ignored.
     */
    fun showCancelDialog() {
        try {
            if (this.let { ThemeUtils.isActivityAlive(it) }) {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.feedback_cancel_dialog)
                dialog.setCanceledOnTouchOutside(false)
                val window = dialog.window
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                val tvYes = dialog.findViewById<TextView>(R.id.yesFb)
                val tvNo = dialog.findViewById<TextView>(R.id.noFb)
                tvYes?.setOnClickListener {
                    closeActivityAndDialog(dialog, it)
                }
                tvNo?.setOnClickListener {
                    dismissDialog(dialog, it)
                }
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.show()
            }
        } catch (ignored: Throwable) {
            // Ignore Exception
        }
    }
    companion object {
        const val defaultValue = 0
    }
}
