/*
 * Lets the user preview and apply premium, gradient or custom-image backgrounds, then saves the
 * choice to preferences and restarts the app or finishes. onCreate reads THEME_TYPE, fills the
 * position-to-number map and the locked id list, and observes the view model's theme lists. Each
 * list emission rebuilds a ViewPager2 and a RecyclerView that keep each other's selection in step
 * through onSwipeComplete and onThemeSelected. The selection is held in currentIndex,
 * currentPosition, selectedThemeNumber and currentThemeType, and the use, click and unlock paths
 * read these later. Custom themes go through gallery pick, UCrop crop, a blur and opacity preview
 * driven by seekbars, and a processed bitmap save.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.ixrovel.customthemelib.R
import com.ixrovel.themelibrary.applyTitleStyle
import com.yalantis.ucrop.UCrop

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.ixrovel.customtheme.ThemeRecyclerViewAdapter as ThemeAdapter
import com.ixrovel.customtheme.ThemeViewModel

import com.ixrovel.customthemelib.databinding.ActivityThemeBinding

import com.ixrovel.themelibrary.BaseActivityParent as ThemeBaseActivity

import com.ixrovel.customthemelib.themepreferences.changetheme.ThemeAdapter.PremiumThemeSliderAdapter as ThemePagerAdapter

import com.ixrovel.customthemelib.themepreferences.bitmaps.BitmapDecoder
import com.ixrovel.customthemelib.themepreferences.bitmaps.BitmapUtils

import com.ixrovel.themelibrary.FirebaseAnalyticsUtils as AnalyticsHelper
import com.ixrovel.themelibrary.RemotConfigUtils as BillingHelper
import com.ixrovel.themelibrary.AppThemePrefrences as CustomThemeStore
import com.ixrovel.themelibrary.AppThemePrefrences as PrefsHelper
import com.ixrovel.customthemelib.themepreferences.utils.ThemeAdCallbacks
import com.ixrovel.customthemelib.themepreferences.utils.showRewardedAds
import com.ixrovel.themelibrary.ThemeUtils as ThemeHelper

/**
 * The activity is its own seekbar listener, click listener and ad callback, so `this` is passed to
 * both seekbars, the use_custom_theme view and showRewardedAds.
 */
class ChangeAppTheme : ThemeBaseActivity(), OnSeekBarChangeListener,View.OnClickListener,ThemeAdCallbacks {
    /**
     * GRADIENT marks any list-based selection, premium ones included, and CUSTOM marks the user's
     * image. applyThemeByType chooses the save routine from this value.
     */
    enum class CurrentThemeType {
        GRADIENT, CUSTOM
    }

    /**
     * Holds the cropped 350x500 copy of the chosen image. Each seekbar change renders from this
     * source, so blur and opacity are applied fresh each time and do not stack on the previous
     * preview.
     */
    var backgroundBitmap: Bitmap? = null

    lateinit var adjustBlurOrOpacityLayout: View
    var blurProgress = 0
    /**
     * Holds the negated sb_opacity progress, so progress 40 is stored as -40. blurProgress holds
     * the sb_blur progress unchanged.
     */
    var opacityProgress = 0

    var premiumMode = false
    var gradientMode = false

    /**
     * Stays null until a list selection or a custom image sets it. While it is null,
     * onThemeUnlocked and usePremiumTheme skip applyThemeByType.
     */
    var currentThemeType: CurrentThemeType?=null

    /**
     * Premium theme number for the current position, looked up in positionToThemeMap. It is null
     * for positions that have no entry, and several paths unwrap it with !!.
     */
    var selectedThemeNumber: Int? = -1

    /**
     * onCreate fills this so that position p maps to 1000 + p for p from 0 to 11.
     */
    private var positionToThemeMap = hashMapOf<Int, Int>()

    /**
     * Drawable resource ids from the view model, indexed by the same position used by the pager
     * and the recycler.
     */
    var themeList: List<Int> = emptyList()

    var themeType: String? = ""

    /**
     * Theme numbers kept as strings, as stored under UNLOCK_PREMIUM_THEME. Once they are loaded
     * from preferences, both fields point to the same set object, so an add through either one is
     * seen by both.
     */
    var unlockedPremiumThemes = HashSet<String>()
    var unlockedGradientThemes = HashSet<String>()

    private val themeViewModel: ThemeViewModel by lazy { ThemeViewModel() }

    private val job = Job()
    /**
     * Launched work runs on the main thread unless it switches with withContext, as
     * setImageBackgroundForTestImage does for bitmap processing.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    // Gradient theme numbers that have to be unlocked before use
    private val lockedThemeIds = ArrayList<Int>()

    /**
     * ViewPump wraps the base context before the activity uses it, so layouts inflated here pass
     * through ViewPump's inflation interceptors.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    /**
     * Sets the image holder card to the screen width minus 104dp. For example, 1080px at density 3
     * gives 1080 - 312 = 768px. Any exception is ignored, and the card keeps its inflated width.
     */
    private fun adjustImageHolderWidth() {
        try {
            val display = windowManager.defaultDisplay
            val width = (display.width - ThemeHelper.dpToPx(104f, this)).toInt()
            findViewById<CardView?>(R.id.imageholder)?.layoutParams?.width = width
        } catch (_: Exception) {
        }
    }

    /**
     * Gradient unlocks use currentIndex + 27 as the theme number, the same numbering used by
     * lockedThemeIds and onThemeUnlocked. Premium unlocks use selectedThemeNumber. With no
     * network, only the no-internet message is shown.
     */
    fun onWatchAdClick(view: View, isGradient: Boolean) {
        if (ThemeHelper.isNetworkAvailable(this)) {
            if (isGradient)
            {
                showRewardedAds(false, { false }, unlockedGradientThemes, currentIndex + 25 + 2, false, isGradient, this)

            } else {
                showRewardedAds(false, { false }, unlockedPremiumThemes, selectedThemeNumber!!, false, isGradient, this)
            }

        } else {
            ThemeHelper.showNoInternetMessage(this)
        }
    }

    private fun onImageUriSelected(uri: Uri) {
        setImagePathFromUri(uri)
    }

    /**
     * Runs once for page 0 when the pager is built, then on every page selection. An empty list or
     * an out-of-range position is ignored.
     */
    private fun onSwipeComplete(position: Int, themeList: List<Int>?) {
        if (themeList == null || themeList.isEmpty() || position >= themeList.size) return

        val selectedBg = themeList[position]

        currentIndex = position
        currentPosition = position
        // Positions 12 and above have no map entry, so this becomes null.
        selectedThemeNumber = positionToThemeMap[position]
        // Used only for the analytics value, so position 3 logs THEME_28.
        val themeNumberGradient = position + 25
        // The lock and use views are refreshed only for non-premium users.
        if (!isPremium) {
            updateLockUi(position)
        }


        if (premiumMode) {
            AnalyticsHelper.logEventWithParam(
                baseContext, "THEME", "PREMIUM_THEME_INDEX",
               "THEME_" + selectedThemeNumber)

        } else {
            AnalyticsHelper.logEventWithParam(
                baseContext, "THEME_GRADIENT", "PREMIUM_THEME_INDEX",
              "THEME_" + themeNumberGradient)

        }

        // The background change is queued on the main dispatcher rather than set inline.
        scope.launch {
            themeBinding.abc.setBackgroundResource(selectedBg)
            themeBinding.full.setBackgroundResource(selectedBg)
        }

        currentPosition = position
        selectedBackgroundRes = selectedBg
        currentThemeType = CurrentThemeType.GRADIENT
        themeAdapter?.setSelection(position)

        (themeBinding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(
            position
        )
    }

    /**
     * Reads the MediaStore DATA column from the first row. It returns "" when the uri is null, the
     * query gives no cursor or no rows, the value is not a string, or any exception is thrown.
     */
    fun getPathFromUri(contentUri: Uri?): String {
        var res = ""
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        if (contentUri != null) {
            try {
                val cursor: Cursor? = contentResolver?.query(contentUri, proj, null, null, null)
                cursor?.let {
                    if (cursor.moveToFirst()) {
                        val column_index: Int =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        if (cursor.getType(column_index) == Cursor.FIELD_TYPE_STRING) res =
                            cursor.getString(column_index)
                    }
                    // The cursor is closed only when the query returned without throwing.
                    cursor.close()
                }
            } catch (_: Exception) {
            }
        }
        return res
    }

    /**
     * Path of the image to process. It is first set from the gallery item in onActivityResult,
     * then replaced by the cropped file once the crop returns.
     */
    var customImagePath = ""

    fun setImagePathFromUri(uri: Uri) {
        val customFile = File(uri.path!!)
        if (customFile.exists()) {
            customImagePath = customFile.absolutePath
        }
    }


    fun changeCover(view: View) {
        pickImage()
    }

    /**
     * Evaluated once when the activity object is created. Every crop in one instance therefore
     * targets the same cache file, and each crop overwrites the last.
     */
    val timestampName = System.currentTimeMillis().toString()

    /**
     * Fixes a 9:16 aspect ratio. UCrop delivers its result back through onActivityResult.
     */
    private fun startCrop(sourceUri: Uri, destinationUri: Uri) {
        UCrop.of(sourceUri, destinationUri)
            .withMaxResultSize(
                android.R.attr.maxWidth,
                android.R.attr.maxHeight
            )
            .withAspectRatio(9f, 16f)
            .start(this)
    }

    fun startCropFromUri(uri: Uri) {
        val fileName = "$timestampName.png"
        val destinationUri = Uri.fromFile(File(cacheDir, fileName))
        startCrop(uri, destinationUri)
    }

    /**
     * Opens the gallery with pickImageRequestCode. If the activity cannot be started, the
     * exception is swallowed and the screen stays as it is.
     */
    private fun pickImage() {
        try {
            val getIntent = Intent()
            getIntent.type = "image/*"
            getIntent.action = Intent.ACTION_PICK
            startActivityForResult(getIntent, pickImageRequestCode)
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)

        // The binding must exist before setupViews and every later setup call, since they all
        // reach views through it.
        themeBinding = DataBindingUtil.setContentView(this, R.layout.activity_theme)

        positionToThemeMap[0] = 1000

        positionToThemeMap[1] = 1001

        positionToThemeMap[2] = 1002

        positionToThemeMap[3] = 1003

        positionToThemeMap[4] = 1004

        positionToThemeMap[5] = 1005

        positionToThemeMap[6] = 1006

        positionToThemeMap[7] = 1007

        positionToThemeMap[8] = 1008

        positionToThemeMap[9] = 1009

        positionToThemeMap[10] = 1010

        positionToThemeMap[11] = 1011

        // Entries are compared with currentIndex + 27. Position 3 gives 30, which is listed;
        // position 2 gives 29, which is not.
        lockedThemeIds.add(28)
        lockedThemeIds.add(30)
        lockedThemeIds.add(33)
        lockedThemeIds.add(37)
        lockedThemeIds.add(38)
        lockedThemeIds.add(39)
        lockedThemeIds.add(42)
        lockedThemeIds.add(45)
        lockedThemeIds.add(46)
        lockedThemeIds.add(50)
        lockedThemeIds.add(51)
        lockedThemeIds.add(52)
        lockedThemeIds.add(56)
        lockedThemeIds.add(65)

        // PREMIUM and GRADIENT each set one mode flag. Any other value, including CUSTOM or a
        // missing extra, leaves both flags false.
        themeType = intent?.getStringExtra("THEME_TYPE")
        if (themeType != null && themeType == "PREMIUM") {
            premiumMode = true
            themeBinding.toolbarTitle.text = getString(R.string.premium_themes)
        } else if (themeType != null && themeType == "GRADIENT") {
            gradientMode = true
            themeBinding.toolbarTitle.text = "Gradient"
        } else {
            gradientMode = false
            premiumMode = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window?.statusBarColor = Color.parseColor("#212121")
        }
        // Must run after themeType is read, because it picks the list to observe from it. It must
        // also run before the CUSTOM block below, which uses the adjustBlurOrOpacityLayout it
        // assigns.
        setupViews()
        findViewById<ImageView?>(R.id.galleryAppDemoImg)?.setBackgroundResource(R.drawable.video_app_screen_white)

        if (themeType != null && themeType == "CUSTOM") {
            currentThemeType = CurrentThemeType.CUSTOM
            adjustBlurOrOpacityLayout.visibility = View.VISIBLE
            themeBinding.linear.visibility = View.GONE
            themeBinding.btnLayout.visibility = View.VISIBLE
            // With a saved custom image, passing true sends setCurrentThemeToCurrentDemoView into
            // its custom branch. loadCustomThemeModel then restores the bitmap and the seekbar
            // values.
            if (!TextUtils.isEmpty(customThemeImagePath)) {
                setCurrentThemeToCurrentDemoView(true)
                loadCustomThemeModel()

            } else {
                // The flag is cleared before opening the picker, so the picker opens automatically
                // only once for each time the flag is set.
                if (ThemeHelper.isCustomTheme) {
                    ThemeHelper.isCustomTheme = false
                    pickImage()
                }

            }

        } else
        {
            // Only the custom flow shows the button layout.
            themeBinding.btnLayout.visibility = View.GONE
        }

        findViewById<TextView?>(R.id.use_custom_theme)?.setOnClickListener(this)

        adjustImageHolderWidth()

        loadAds(0)
        setToolbarFont()
        setupCloseButton()
        setupButtons()
        getThemeData()
        // LiveData observers deliver once the activity starts, after onCreate, so list callbacks
        // see the unlocked sets loaded here.
        loadUnlockedPremiumThemes()

    }

    // region: View Binding
    lateinit var themeBinding: ActivityThemeBinding

    /**
     * -1 until a list item with a drawable is selected.
     */
    var selectedBackgroundRes = -1

    /**
     * Position passed to applyThemeByType. onThemeSelected updates it only when the tapped item
     * supplies a drawable.
     */
    var currentPosition = -1

    /**
     * Position used for gradient theme numbers (currentIndex + 27) and lock checks. It is set to
     * -1 while the saved custom image is shown.
     */
    var currentIndex = -1

    private var themeAdapter: ThemeAdapter? = null

    // endregion

    val customThemeImagePath: String
        get() = CustomThemeStore.getString(baseContext, "CUSTOM_THEME_IAMGE_PATH", "")

    //region: Setup
    private fun setupViews() {
        // Both seekbars report to onProgressChanged, which tells them apart by view id.
        adjustBlurOrOpacityLayout = themeBinding.imageChangesOptions
        themeBinding.sbOpacity.setOnSeekBarChangeListener(this)
        themeBinding.sbBlur.setOnSeekBarChangeListener(this)

        if (themeType == "PREMIUM") {
            // Each emission replaces themeList, rebuilds the pager and recycler, and resets the
            // preview to the stored theme.
            themeViewModel.premiumThemes.observe(this) { themeList ->
                this.themeList = themeList
                setupAllThemesRecyclerViewAdapter()
                setCurrentThemeToCurrentDemoView()
            }
        } else if (themeType == "GRADIENT") {
            themeViewModel.gradientThemes.observe(this) { themeList ->
                this.themeList = themeList
                setupAllThemesRecyclerViewAdapter()
                if (themeType != "CUSTOM") {
                    setCurrentThemeToCurrentDemoView()
                }
            }
        }

        themeBinding.setThemeList(themeViewModel)
    }

    /**
     * Any result whose request code is not this one, the crop result included, falls through to
     * the result-code checks below.
     */
    private var pickImageRequestCode = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickImageRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Set from MediaStore before cropping, so customImagePath is filled even if
                    // the crop is later cancelled.
                    customImagePath = getPathFromUri(data.data)

                    data.data?.let { uri ->
                        startCropFromUri(uri)
                        adjustBlurOrOpacityLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                // Cancelling the gallery closes the whole screen.
                Toast.makeText(this, getString(R.string.please_select_a_image), Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(baseContext, "Some error occured", Toast.LENGTH_LONG).show()
        } else if (resultCode == RESULT_OK) {
            // Reached for any other successful result, the UCrop crop included.
            adjustBlurOrOpacityLayout.visibility = View.VISIBLE
            themeBinding.linear.visibility = View.GONE

            UCrop.getOutput(data!!)!!
            // Replaces customImagePath with the cropped file's path when that file exists.
            setCroppedImageFromIntent(data)

            // Resets both sliders. Where a slider was not at 0, onProgressChanged fires and
            // renders from the previous backgroundBitmap before the decode below replaces it.
            themeBinding.sbBlur.progress = 0
            themeBinding.sbOpacity.progress = 0
            if (customImagePath.isNotEmpty()) {
                val imgFile = File(customImagePath)
                // Scales the image to 350x500 for preview and keeps the result as the source for
                // later slider renders.
                backgroundBitmap = BitmapDecoder.fromFile(imgFile)?.let { sourceBitmap ->
                    BitmapUtils.cropScreenshot(
                        sourceBitmap, 350, 500
                    )
                }
                themeBinding.abc.background = BitmapDrawable(
                    resources, backgroundBitmap
                )
            }
        } else if (requestCode == 69) {
            // Reached only when the result code is neither RESULT_OK nor UCrop.RESULT_ERROR, such
            // as a cancelled crop with request code 69.
            adjustBlurOrOpacityLayout.visibility = View.VISIBLE
            themeBinding.linear.visibility = View.GONE

            setCurrentThemeToCurrentDemoView()
        }
    }
    /**
     * Stores the gradient selection as currentIndex + 27; for example, currentIndex 3 gives THEME
     * 30. The same keys are written both to preferences and to the map from getCache.
     */
    override fun onThemeUnlocked(isGradient: Boolean) {
        PrefsHelper.putBoolean(this@ChangeAppTheme, "NIGHT_MODE", false)
        PrefsHelper.putBoolean(this@ChangeAppTheme, "GRADIANT_THEME", true)
        PrefsHelper.putBoolean(this@ChangeAppTheme, "IS_PREMIUM_THEME", false)

        PrefsHelper.putInt(this@ChangeAppTheme, "THEME", currentIndex + 25 + 2)

        val hashmap = PrefsHelper.getCache()

        hashmap["NIGHT_MODE"] = false
        hashmap["GRADIANT_THEME"] = true
        hashmap["IS_PREMIUM_THEME"] = false
        hashmap["THEME"] = currentIndex + 25 + 2

        currentThemeType?.let {
            // Runs after the writes above, so any THEME value stored by the save routine replaces
            // them. isGradient is passed as isOpenActivity: true stops saveGradientTheme from
            // restarting and leaves the restart to the block below, while false lets it restart
            // and finish.
            applyThemeByType(it, currentPosition, selectedBackgroundRes, isGradient)
        }

        if (isGradient)
        {
            // The number is saved under the same UNLOCK_PREMIUM_THEME key that premium unlocks
            // use.
            unlockedGradientThemes.add(""+(currentIndex + 25 + 2))
            PrefsHelper.putStringSet(
                this@ChangeAppTheme,
                "UNLOCK_PREMIUM_THEME",
                unlockedGradientThemes
            )
            restartApp()
        }
    }
    //endregion
    fun setCroppedImageFromIntent(result: Intent) =
        UCrop.getOutput(result)?.let { uri ->
            onImageUriSelected(uri)
        }

    /**
     * Renders the preview from the unmodified source bitmap. Image work runs on Dispatchers.IO,
     * and the background is assigned back on the calling main-thread coroutine.
     */
    private suspend fun setImageBackgroundForTestImage(bitmap: Bitmap) {
        Log.d("bitmap_Changges","opactitysEEK:"+opacityProgress+"blur"+blurProgress)
        themeBinding.abc.apply {
            // With no blur, only opacity is applied. Otherwise opacity is applied first and the
            // result is then blurred.
            if (blurProgress <= 0)
                background =
                    BitmapDrawable(this@ChangeAppTheme.resources, withContext(Dispatchers.IO) {
                        BitmapUtils.adjustOpacity(bitmap, opacityProgress = opacityProgress)
                    })
            else {
                background = BitmapDrawable(
                    this@ChangeAppTheme.resources,
                    withContext(Dispatchers.IO) {
                        BitmapUtils.adjustOpacity(
                            bitmap,
                            opacityProgress = opacityProgress
                        )?.let {
                            BitmapUtils.blur(
                                it,
                                1.0f,
                                blurProgress
                            )
                        }
                    })
            }
        }
    }

    /**
     * Only the GRADIENT case uses position and isOpenActivity. The CUSTOM save always sets a
     * result and finishes.
     */
    private fun applyThemeByType(
        type: CurrentThemeType,
        position: Int,
        selectedBg: Int,
        isOpenActivity: Boolean
    ) {
        when (type) {
            CurrentThemeType.GRADIENT -> {
                saveGradientTheme(position, isOpenActivity)
            }

            CurrentThemeType.CUSTOM -> {
                saveCustomTheme()
            }

            else -> {
                Toast.makeText(applicationContext, "Please select image first.", Toast.LENGTH_LONG).show()
            }
        }

    }

    private fun setupGradientPager(themeList: List<Int>) {
        val pageTransformer = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(40))
            addTransformer { _, _ -> }
        }

        // Runs for page 0 before the adapter is attached, so the preview, indices and lock UI
        // describe the first page from the start.
        onSwipeComplete(0, themeList)

        val adapter = ThemePagerAdapter(themeList, this)

        val viewPager = themeBinding.viewpagerPremiumTheme

        viewPager.adapter = adapter
        viewPager.apply {
            // Disabling clipping lets neighbouring pages draw into the pager's padding beside the
            // margin set by MarginPageTransformer.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            // Child 0 of ViewPager2 is its internal RecyclerView, so this removes the over-scroll
            // glow.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        viewPager.setPageTransformer(pageTransformer)

        // Page changes from swipes, or from setCurrentItem in onThemeSelected, both pass through
        // onSwipeComplete.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                onSwipeComplete(position, themeList)
            }
        })

    }


    private fun setupAllThemesRecyclerViewAdapter() {
        // The pager is built before the recycler, so its first onSwipeComplete runs while the
        // recycler still has its previous adapter.
        setupGradientPager(themeList)
        val themeRecycler = themeBinding.recyclerView

        val allThemesAdapter = ThemeAdapter(
            applicationContext, themeList, premiumMode, gradientMode, lockedThemeIds,
            object : ThemeAdapter.ThemeAdapterItemClickListener {
                override fun onGoldenChanged(isCustomTopShown: Boolean) {
                }
                // Updates the selection from a tapped thumbnail, then moves the pager. When the
                // page actually changes, the pager callback runs onSwipeComplete, which refreshes
                // the lock UI and scroll position.
                override fun onThemeSelected(position: Int, selectedBg: Int?) {

                    currentIndex = position

                    selectedThemeNumber = positionToThemeMap[position]

                    val themeNumberGradient = position + 25

                    if (premiumMode) {
                        AnalyticsHelper.logEventWithParam(
                            baseContext, "THEME", "PREMIUM_THEME_INDEX",
                           "THEME_" + selectedThemeNumber)

                    } else {
                        AnalyticsHelper.logEventWithParam(
                            baseContext, "THEME_GRADIENT", "PREMIUM_THEME_INDEX",
                           "THEME_" + themeNumberGradient)

                    }
                    scope.launch {
                        selectedBg?.let {
                            themeBinding.abc.setBackgroundResource(it)
                            themeBinding.full.setBackgroundResource(it)
                        }
                    }
                    // A null drawable leaves currentPosition and selectedBackgroundRes at the
                    // previous selection, while currentIndex already moved.
                    if (null != selectedBg) {
                        currentPosition = position
                        selectedBackgroundRes = selectedBg
                    }

                    currentThemeType = CurrentThemeType.GRADIENT
                    themeBinding.viewpagerPremiumTheme.setCurrentItem(position)

                }

            })

        themeBinding.recyclerView.adapter = allThemesAdapter
        themeRecycler.adapter = allThemesAdapter

    }

    //region: Theme Application
    fun setCurrentThemeToCurrentDemoView(isResume:Boolean=false) {
        // Reads the stored theme index and shows it in the preview and the thumbnail selection.
        val adapter = themeBinding.recyclerView.adapter as ThemeAdapter?

        if (premiumMode) {
            val selectedBg: Int

            val nightModeValue = ThemeHelper.getThemeIndex(this)

            // Converts the stored index into a list position. For example, PREMIUM_THEME_START + 2
            // selects position 2. Lower values fall back to position 0.
            if (nightModeValue >= ThemeHelper.PREMIUM_THEME_START && themeList.isNotEmpty()) {
                currentIndex = nightModeValue - ThemeHelper.PREMIUM_THEME_START
                selectedBg = themeList[nightModeValue - ThemeHelper.PREMIUM_THEME_START]
                currentPosition = nightModeValue - ThemeHelper.PREMIUM_THEME_START
            } else {
                currentIndex = 0
                selectedBg = themeList[0]
                currentPosition = 0
            }
            if (selectedBg != -1) {
                themeBinding.abc.setBackgroundResource(selectedBg)
                themeBinding.full.setBackgroundResource(selectedBg)
                currentThemeType = CurrentThemeType.GRADIENT
                adapter?.setSelection(currentIndex)
            }
        } else {
            val nightMode = ThemeHelper.getThemeIndex(this)
            // Stored indices from CUSTOM_THEME_INDEX up to PREMIUM_THEME_START, or any call with
            // isResume true, go to the custom branch at the bottom.
            if ((ThemeHelper.CUSTOM_THEME_INDEX <= nightMode && nightMode < ThemeHelper.PREMIUM_THEME_START).not() && !isResume) {
                if (25 <= nightMode && nightMode < ThemeHelper.PREMIUM_THEME_START && themeList.isNotEmpty()) {

                    // A stored 30 gives index 5.
                    currentIndex = ThemeHelper.getThemeIndex(this) - 25

                    // An index past the end of the list falls back to position 0.
                    val index = if (currentIndex < themeList.size) currentIndex else 0

                    val selectedBg = themeList[index]

                    if (selectedBg != -1) {

                        themeBinding.abc.setBackgroundResource(selectedBg)
                        themeBinding.full.setBackgroundResource(selectedBg)
                        currentPosition = index
                        currentThemeType = CurrentThemeType.GRADIENT
                        adapter?.setSelection(index)
                    }
                }
                else
                {
                    // With no usable stored index, a fixed default drawable is shown for the
                    // active mode, and selection is reset to position 0.
                    if (premiumMode) {
                        themeBinding.abc.setBackgroundResource(R.drawable.premium_theme_1)
                        themeBinding.full.setBackgroundResource(R.drawable.premium_theme_1)
                    } else if (gradientMode) {
                        themeBinding.abc.setBackgroundResource(R.drawable.gradient_39)
                        themeBinding.full.setBackgroundResource(R.drawable.gradient_39)
                    }
                    currentThemeType = CurrentThemeType.GRADIENT
                    currentPosition = 0
                    currentIndex = 0
                    adapter?.setSelection(0)
                }
            } else {
                // With no saved custom image, the method returns and the current state is left
                // unchanged.
                if (customThemeImagePath == "")return
                adapter?.setSelection(-1)
                currentIndex = -1
                currentThemeType = CurrentThemeType.CUSTOM
                // The saved custom drawable is loaded in a main-scope coroutine, and thumbnail
                // selection is cleared with -1.
                scope.launch {
                    val bitmapDrawable = BitmapUtils.getCustomThemeDrawable(applicationContext)
                    themeBinding.abc.background = bitmapDrawable
                }

            }
        }

    }

    /**
     * Gradient mode checks position + 27, and other modes check the mapped premium number, against
     * the unlocked sets. An unlocked theme shows the use button; a locked one shows the reward
     * icon and coin views instead.
     */
    private fun updateLockUi(position: Int) {
        val isUnlocked = if (gradientMode) {
            val themeNumber = position + 25 + 2
            unlockedGradientThemes.contains(themeNumber.toString())
        } else {
            val themeNo = positionToThemeMap[position]
            unlockedPremiumThemes.contains(themeNo.toString())
        }

        if (isUnlocked) {
            themeBinding.ivRewardIcon.visibility = View.GONE
            themeBinding.llRewardCoin.visibility = View.GONE
            themeBinding.useTheme.visibility = View.VISIBLE
        } else {
            themeBinding.ivRewardIcon.visibility = View.VISIBLE
            themeBinding.useTheme.visibility = View.GONE
            themeBinding.llRewardCoin.visibility = View.VISIBLE
        }

    }

    private fun getThemeData() {
        lifecycleScope.launch {
        }
    }

    /**
     * Restores a saved custom theme: it rebuilds the 350x500 preview source and sets both sliders,
     * which trigger renders through onProgressChanged.
     */
    private fun loadCustomThemeModel() {
        adjustBlurOrOpacityLayout.visibility = View.VISIBLE
        themeBinding.linear.visibility = View.GONE
        val customThemeModel = CustomThemeModel.loadFromFile(this)
        customThemeModel?.let { themeModel ->
            if (!TextUtils.isEmpty(themeModel.imagePath)) {
                customImagePath = themeModel.imagePath.toString()
                if (customImagePath.isNotEmpty()) {
                    backgroundBitmap =
                        BitmapDecoder.fromFile(File(customImagePath))?.let { sourceBitmap ->
                            BitmapUtils.cropScreenshot(
                                sourceBitmap, 350, 500
                            )
                        }
                }
                themeBinding.abc.background = BitmapDrawable(
                    resources, backgroundBitmap
                )
                themeBinding.sbBlur.progress = themeModel.blur
                // The saved opacity is negative, so negating it gives a slider progress. A stored
                // -40 becomes progress 40, and onProgressChanged turns that back into -40.
                themeBinding.sbOpacity.progress = -themeModel.opacity
            }
        }
    }

    // endregion

    //region: Theme Handling
    fun showUnlockAllDialog(isGradient: Boolean) {
        // Builds the rewarded-ad dialog. Unlock all opens the premium screen, watch ad goes to
        // onWatchAdClick, and cancel dismisses the dialog.
        val dialog = Dialog(this)
        dialog.setCanceledOnTouchOutside(true)
        val view = LayoutInflater.from(this).inflate(R.layout.rewarded_ad_dialog, null)
        var styledText = "Unlock all themes"

        val spannableString = SpannableString(styledText)
        val underlineSpan = UnderlineSpan()
        // Underlines the whole label.
        spannableString.setSpan(underlineSpan, 0, spannableString.length, 0)
        view.findViewById<TextView?>(R.id.unlock_all)?.text = spannableString
        view.findViewById<TextView?>(R.id.title)?.applyTitleStyle()

        view.findViewById<TextView?>(R.id.unlock_all)?.setOnClickListener { openPremiumScreen() }
        dialog.setContentView(view)
        dialog.show()

        view.findViewById<ImageView?>(R.id.cancel)?.setOnClickListener { dialog.dismiss() }


        view.findViewById<LinearLayout?>(R.id.watch_ad)?.setOnClickListener { v -> onWatchAdClick(v, isGradient) }
    }

    //endregion

    //region: UI Interactions
    private fun setupButtons() {
        themeBinding.llRewardCoin.setOnClickListener { }
        // useTheme is visible only after updateLockUi found the theme unlocked, so this path
        // applies without checking the lock again.
        themeBinding.useTheme.setOnClickListener { applyThemeOnUse() }
    }


    private fun setupCloseButton() {

        themeBinding.ivBackArrow.setOnClickListener { finish() }
    }

    // endregion

    fun showEarnCoinInfoDialog(view: View) {
    }

    /**
     * Reloads the unlocked set from preferences and aliases both fields to it. Gradient mode then
     * applies through onThemeUnlocked(true); the other modes use usePremiumTheme.
     */
    private fun applyThemeOnUse(isOpenActivity: Boolean=true) {
        selectedThemeNumber = positionToThemeMap[currentPosition]
        PrefsHelper.getStringSetPref(this@ChangeAppTheme, "UNLOCK_PREMIUM_THEME", null)?.let {
            unlockedPremiumThemes = it as HashSet<String>
            unlockedGradientThemes = unlockedPremiumThemes
        }
        if (gradientMode) {
            onThemeUnlocked(true)
        } else {
            usePremiumTheme()
        }
    }

    /**
     * Click handler for use_custom_theme. Premium selections are applied if unlocked, otherwise
     * offered through ads or the premium screen. Gradient selections are checked against
     * lockedThemeIds, and a custom theme's model is saved at the end.
     */
    override fun onClick(v: View?) {
        val imagesPath = customThemeImagePath
        // This branch applies the saved custom theme when no new image path is set and the saved
        // image file exists.
        if ((customImagePath.isNotEmpty()).not() && currentThemeType == CurrentThemeType.CUSTOM && File(imagesPath).exists()) {
            if (File(imagesPath).exists()){
                currentThemeType?.let {
                    applyThemeByType(it, currentPosition, selectedBackgroundRes, false)
                }
            }else{
                pickImage()

            }
        } else {
            if (premiumMode) {

                selectedThemeNumber = positionToThemeMap[currentPosition]

                val unlockedHashSet =
                    PrefsHelper.getStringSetPref(this@ChangeAppTheme, "UNLOCK_PREMIUM_THEME", null)
                unlockedHashSet?.let {
                    unlockedPremiumThemes = it as HashSet<String>
                }
                // The ad or premium route applies only to non-premium users whose selected number
                // is not in the unlocked set. When the rewarded ad value is 2, this premium path
                // does nothing.
                if (!isPremium && !unlockedPremiumThemes.contains(selectedThemeNumber.toString())) {
                    val adsStatus: Long = BillingHelper.getThemeRewardedAdValue(
                        this
                    )
                    if (adsStatus == 1L) {
                        if (ThemeHelper.isNetworkAvailable(this)) {
                            showRewardedAds(false, { false },
                                unlockedPremiumThemes,selectedThemeNumber!!,false,false,this)
                        }
                        else {
                            ThemeHelper.showNoInternetMessage(this)
                        }
                    } else if (adsStatus != 2L) {
                        openPremiumScreen()
                    }
                } else {
                    usePremiumTheme()
                }

            } else {

                // For example, currentIndex 3 gives 30, which is locked. Premium users apply it
                // directly; other users need it in the unlocked set or go through the ad, the
                // dialog or the premium screen, depending on the rewarded ad value.
                if (lockedThemeIds.contains(currentIndex + 25 + 2)) {
                    if (isPremium) {
                        onThemeUnlocked(true)
                    } else {
                        PrefsHelper.getStringSetPref(
                            this@ChangeAppTheme,
                            "UNLOCK_PREMIUM_THEME",
                            null
                        )?.let {
                            unlockedGradientThemes = it as HashSet<String>
                        }
                        if (unlockedGradientThemes.contains(""+(currentIndex + 25 + 2))) {
                            onThemeUnlocked(true)
                        } else {
                            val adsStatus: Long = BillingHelper.getThemeRewardedAdValue(
                                this
                            )
                            if (adsStatus == 1L) {
                                if (ThemeHelper.isNetworkAvailable(this)) {
                                    showRewardedAds(false, { false },
                                        unlockedGradientThemes,currentIndex + 25 + 2,false,true,this)

                                }
                                else {
                                    ThemeHelper.showNoInternetMessage(this)
                                }

                            } else if (adsStatus == 2L) {
                                showUnlockAllDialog(true)
                            } else {
                                openPremiumScreen()
                            }
                        }
                    }
                } else {
                    // Unlocked gradient themes apply with isGradient false, so saveGradientTheme
                    // restarts the app and finishes.
                    onThemeUnlocked(false)
                }

                // The apply calls above may already have called finish(), which does not stop this
                // method, so the model save still runs.
                if (currentThemeType == CurrentThemeType.CUSTOM) {
                    val customThemeModel = CustomThemeModel.loadFromFile(this)
                    customThemeModel?.let { themeModel ->
                        themeModel.blur = blurProgress
                        themeModel.opacity = opacityProgress
                        themeModel.imagePath = customImagePath
                        themeModel.themeImageName = customThemeImagePath
                        themeModel.saveToFile(this)
                    }
                }
            }
        }
    }

    /**
     * Records the premium number as unlocked, marks the premium flags in preferences and the
     * cache, and then applies. With GRADIENT as the type, saveGradientTheme gets false and
     * restarts the app.
     */
    private fun usePremiumTheme() {
        unlockedPremiumThemes.add(""+selectedThemeNumber)

        PrefsHelper.putBoolean(this@ChangeAppTheme, "NIGHT_MODE", false)
        PrefsHelper.putBoolean(this@ChangeAppTheme, "GRADIANT_THEME", false)
        PrefsHelper.putBoolean(this@ChangeAppTheme, "IS_PREMIUM_THEME", true)
        PrefsHelper.putInt(this@ChangeAppTheme, "THEME", selectedThemeNumber!!)

        PrefsHelper.putStringSet(
            this@ChangeAppTheme,
            "UNLOCK_PREMIUM_THEME",
            unlockedPremiumThemes
        )

        val hashmap = PrefsHelper.getCache()
        hashmap["NIGHT_MODE"] = false
        hashmap["GRADIANT_THEME"] = false
        hashmap["IS_PREMIUM_THEME"] = true
        hashmap["THEME"] = selectedThemeNumber
        AnalyticsHelper.logEventWithParam(this, "BTN_Theme_Use", ""+("Premium_Theme_Name"), ""+selectedThemeNumber)


        currentThemeType?.let {
            applyThemeByType(it, currentPosition, selectedBackgroundRes, false)
        }
    }

    /**
     * The parameter receives currentPosition and hides the currentIndex field here. In night mode,
     * or outside premium mode, THEME becomes the position + 25, so position 3 stores 28.
     */
    private fun saveGradientTheme(currentIndex: Int, isOpenActivity: Boolean) {

        val darkModeCheck = ThemeHelper.isNightMode(baseContext)

        PrefsHelper.putBoolean(baseContext, "FLAT_THEME_SELECTED", false)
        if (darkModeCheck) {
            PrefsHelper.putBoolean(baseContext, "NIGHT_MODE", false)
            PrefsHelper.putBoolean(baseContext, "GRADIANT_THEME", true)

            PrefsHelper.putInt(baseContext, "THEME", currentIndex + 25)

            val hashmap = PrefsHelper.getCache()
            hashmap["NIGHT_MODE"] = false
            hashmap["GRADIANT_THEME"] = true
            hashmap["THEME"] = currentIndex + 25

            AnalyticsHelper.logEventWithParam(this, "BTN_Theme_Use", ""+("Gradiant_Theme_Name"), "25"+currentIndex)

        } else {
            // Outside night mode, premium selections store their mapped number, such as 1003 for
            // position 3, instead of a position-based number.
            if (premiumMode) {

                PrefsHelper.putBoolean(baseContext, "IS_PREMIUM_THEME", true)
                PrefsHelper.putInt(baseContext, "THEME", selectedThemeNumber!!)


                val hashmap = PrefsHelper.getCache()

                hashmap["IS_PREMIUM_THEME"] = true
                hashmap["THEME"] = selectedThemeNumber

                AnalyticsHelper.logEventWithParam(this, "BTN_Theme_Use", ""+("Premium_Theme_Name"), ""+selectedThemeNumber)


            } else {
                PrefsHelper.putBoolean(baseContext, "GRADIANT_THEME", true)
                PrefsHelper.putInt(baseContext, "THEME", currentIndex + 25)

                val hashmap = PrefsHelper.getCache()

                hashmap["GRADIANT_THEME"] = true
                hashmap["THEME"] = currentIndex + 25

                AnalyticsHelper.logEventWithParam(this, "BTN_Theme_Use", ""+("Gradiant_Theme_Name"), "25"+currentIndex)


            }
        }

        // With false, the app is restarted and this screen finishes. With true, the caller handles
        // what happens next.
        if (!isOpenActivity) {
            restartApp()
            finish()
        }
    }


    /**
     * Processes and saves the custom image when a path is set, then stores THEME 63 with the
     * gradient flag set and the premium flag cleared, and finishes with RESULT_OK.
     */
    private fun saveCustomTheme() {
        if (customImagePath.isNotEmpty()) {
            blurProgress = findViewById<SeekBar>(R.id.sb_blur).progress
            // Slider progress is negated, as in onProgressChanged.
            opacityProgress = -findViewById<SeekBar>(R.id.sb_opacity).progress
            if (customImagePath.isNotEmpty()) {
                val imgFile = File(customImagePath)
                // The order here is crop to 300x400, then blur, then opacity. If any step returns
                // null, no bitmap is saved, but the preferences below are still written.
                BitmapDecoder.fromFile(imgFile)?.let { sourceBitmap ->
                    var updatedBitmap: Bitmap? = BitmapUtils.cropScreenshot(
                        sourceBitmap, 300, 400
                    )
                    if (updatedBitmap != null) {
                        updatedBitmap = updatedBitmap.let {
                            BitmapUtils.blur(
                                it,
                                1.0f,
                                blurProgress
                            )
                        }
                        if (updatedBitmap != null) {
                            updatedBitmap = updatedBitmap.let {
                                BitmapUtils.adjustOpacity(
                                    it,
                                    opacityProgress = opacityProgress
                                )
                            }
                            if (updatedBitmap != null) {
                                BitmapUtils.saveCustomThemeBitmap(updatedBitmap, this)
                            }
                        }
                    }
                }
            }
        }

        val darkModeCheck = ThemeHelper.isNightMode(baseContext)

        PrefsHelper.putBoolean(baseContext, "FLAT_THEME_SELECTED", false)
        if (darkModeCheck) {
            PrefsHelper.putBoolean(baseContext, "NIGHT_MODE", false)
            PrefsHelper.putBoolean(baseContext, "GRADIANT_THEME", true)
            PrefsHelper.putBoolean(baseContext, "IS_PREMIUM_THEME", false)

            PrefsHelper.putInt(baseContext, "THEME", 63)

            val hashmap = PrefsHelper.getCache()
            hashmap["NIGHT_MODE"] = false
            hashmap["GRADIANT_THEME"] = true
            hashmap["IS_PREMIUM_THEME"] = false
            hashmap["THEME"] = 63
            AnalyticsHelper.logEventWithParam(this, "BTN_Theme_Use", "Custom_Theme_Name", "Custom")

        } else {
            PrefsHelper.putBoolean(baseContext, "GRADIANT_THEME", true)
            PrefsHelper.putBoolean(baseContext, "IS_PREMIUM_THEME", false)

            PrefsHelper.putInt(baseContext, "THEME", 63)

            val hashmap = PrefsHelper.getCache()
            hashmap["GRADIANT_THEME"] = true
            hashmap["IS_PREMIUM_THEME"] = false
            hashmap["THEME"] = 63
            AnalyticsHelper.logEventWithParam(this, "BTN_Theme_Use", "Custom_Theme_Name", "Custom")


        }
        // Returns RESULT_OK with an empty intent to the caller.
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Each change launches a new preview render on the main scope. Nothing is rendered until
     * backgroundBitmap has been set by a crop or a loaded model.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar?.id == R.id.sb_opacity) {
            opacityProgress = -progress
            scope.launch { backgroundBitmap?.let { setImageBackgroundForTestImage(it) } }
        } else if (seekBar?.id == R.id.sb_blur) {
            if (progress >= 0) {
                blurProgress = progress
                scope.launch { backgroundBitmap?.let { setImageBackgroundForTestImage(it) } }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Opens the premium screen through an implicit intent action and logs the source. Without
     * network, only the no-internet message is shown.
     */
    override fun openPremiumScreen() {
        if (ThemeHelper.isNetworkAvailable(this)) {
            val intent = Intent("com.ixrovel.music.PremiumPackScreenNotPlayX")
            AnalyticsHelper.logEventWithParam(this, "BTN_RemovedAd", "Coming_From", "Sidemenu_Me_Themes")
            startActivity(intent)
        } else {
            ThemeHelper.showNoInternetMessage(this)
        }
    }

    override fun onRewardedAdClosed() {
    }


    /**
     * Loads the saved unlocked numbers. Afterwards both sets are the same object, and without a
     * saved set both stay as their empty initial sets.
     */
    private fun loadUnlockedPremiumThemes() {
        PrefsHelper.getStringSetPref(this@ChangeAppTheme, "UNLOCK_PREMIUM_THEME", null)?.let {
            unlockedPremiumThemes = it as HashSet<String>
            unlockedGradientThemes = unlockedPremiumThemes
        }
        Log.d("unlockPremiumThemeIndex", "" + unlockedPremiumThemes)
    }

}
