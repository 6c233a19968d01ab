/*
 * Shows seven music-screen theme previews in a sliding pager, lets the user pick one and saves the
 * pick to preferences before closing. onCreate builds the preview list, loads the stored set of
 * unlocked theme indices and registers a page callback. That callback turns the visible page into
 * a theme index kept in selectedTheme, then refreshes which buttons show. Applying adds that index
 * to the unlocked set, stores it as the chosen theme and finishes. It may then open the player
 * screen if the starting intent asked for it.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ixrovel.customthemelib.R
import com.ixrovel.customthemelib.databinding.ActivityThemeBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.GradientThemeListener
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

class PlayerThemeActivity : BaseActivityParent(), GradientThemeListener {
    private lateinit var binding: ActivityThemeBinding
    private var themeDrawables = ArrayList<Int>()
    /**
     * Theme index written by the page callback through setSelectedTheme and read by applyTheme and
     * updateButtonVisibility; it starts at 0 to match the first page.
     */
    private var selectedTheme = 0
    /**
     * Holds theme indices as strings; it is replaced outright by the stored set whenever one
     * exists.
     */
    private var unlockedThemes: HashSet<String> = HashSet()
    private var adapter: SliderAdapter? = null
    private var themeTitle: String = ""
    /**
     * Taken from the "OPEN_PLAYER_SCREEN" extra in onCreate and false when that extra is absent.
     */
    private var openPlayerScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before any layout is
        // inflated.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        
        // Initialize ViewBinding
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setupBackButton()
        setupClickListeners()
        loadThemeData()
        // Must run before updateButtonVisibility below, which checks this set.
        loadUnlockedThemes()
        binding.toolbarTitle.text="Music Theme"

        // Configure theme items
        themeDrawables.add(R.drawable.music_theme_screen)
        themeDrawables.add(R.drawable.music_theme_screen_1)
        themeDrawables.add(R.drawable.music_theme_screen_2)
        themeDrawables.add(R.drawable.music_theme_screen_3)
        themeDrawables.add(R.drawable.music_theme_screen_4)
        themeDrawables.add(R.drawable.music_theme_screen_5)
        themeDrawables.add(R.drawable.music_theme_screen_6)

        intent?.let {
            openPlayerScreen = it.getBooleanExtra("OPEN_PLAYER_SCREEN", false)
        }

        // Setup ViewPager adapter
        adapter = SliderAdapter(themeDrawables, this)
        binding.viewpagerPremiumTheme.adapter = adapter

        // Initial button visibility
        updateButtonVisibility(0)
        updatePremiumLayout()
        // Page 0 always ends with the apply button shown, whatever updatePremiumLayout chose just
        // before.
        updateThemeForPosition(0)

        // Configure ViewPager transformations
        binding.viewpagerPremiumTheme.clipToPadding = false
        // With clipping off and offscreenPageLimit 3, neighbouring previews stay laid out and can
        // show beside the current page.
        binding.viewpagerPremiumTheme.clipChildren = false
        binding.viewpagerPremiumTheme.offscreenPageLimit = 3
        // The first child of a ViewPager2 is its internal RecyclerView, so this turns off its
        // overscroll effect.
        binding.viewpagerPremiumTheme.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER

        val compositePageTransformer = CompositePageTransformer().apply {
            // Adds a 40-pixel gap between pages, then the vertical scaling from scalePage.
            addTransformer(MarginPageTransformer(40))
            addTransformer { page, position ->
                scalePage(page, position)
            }
        }
        binding.useTheme.applyBoldFont()
        binding.viewpagerPremiumTheme.setPageTransformer(compositePageTransformer)

        // Page change listener
        binding.viewpagerPremiumTheme.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Becomes 1 when the adapter reports a loaded ad, shifting the page-to-theme
                // mapping by one past page 2.
                var goneAfterWatchAdAdded = 0

                adapter?.let {
                    if (it.adLoaded) {
                        goneAfterWatchAdAdded = 1
                        if (position == 2) {
                            binding.useItButton2?.visibility = View.INVISIBLE
                        } else {
                            binding.useItButton2?.visibility = View.VISIBLE
                        }
                    }
                }


                when (position) {
                    0, 2 + goneAfterWatchAdAdded, 3 + goneAfterWatchAdAdded, 4 + goneAfterWatchAdAdded -> {

                    }

                    2 -> {
                        adapter?.let {
                            if (it.adLoaded) {
                                binding.useItButton2?.visibility = View.INVISIBLE
                            }
                        }

                    }
                }
                // Example: with an ad loaded, page 4 gives theme 3 and page 2 gives theme 2; with
                // no ad, page 4 gives theme 4.
                val actualTheme = if (position <= 2) position else position - goneAfterWatchAdAdded
                setSelectedTheme(actualTheme)
                // Receives the raw page index, not actualTheme, so the page-0 check in
                // updateThemeForPosition uses the page.
                onPageChanged(position)
            }
        })


        FirebaseAnalyticsUtils.logSelectItem(applicationContext, "PLAYER_THEME","PLAYER_THEME_SECTION")
    }

    override fun openPremiumScreen() {
        // When the flag is set, the premium screen is launched through an implicit intent action
        // and the click is logged; otherwise ThemeUtils opens its own screen.
        val isFireAdOfferEnabled = ThemeUtils.isPremiumPackScreenEnabled()
        if (isFireAdOfferEnabled) {
            val intent = Intent("com.ixrovel.music.PremiumPackScreenNotPlayX")
            FirebaseAnalyticsUtils.logEventWithParam(this, "BTN_RemovedAd","Coming_From","Sidemenu_Me_Themes")
            startActivity(intent)
        }else{
            ThemeUtils.openPremiumScreen(this)
        }
    }

    override fun onPremiumChanged(isPremium: Boolean) {

    }


    override fun onFinishWatchAd() {
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }


    private fun setupBackButton() {
        binding.ivBackArrow.setOnClickListener { finish() }
    }

    private fun setupClickListeners() {
        binding.tvRedeemCoinNow.setOnClickListener {
        }

        binding.tvApplyTheme.setOnClickListener {
            // useItButton2 is nullable, so if it is absent the comparison is false and nothing is
            // applied.
            if (binding.useItButton2?.visibility == View.VISIBLE) applyTheme()
        }
    }

    fun applyTheme() {
        // Rereads the stored set so indices already saved are kept when the current one is added.
        val set = AppThemePrefrences.getStringSetPref(this@PlayerThemeActivity, "UNLOCK_MUSIC_SCREEN_THEME", null)
        set?.let { unlockedThemes = it as HashSet<String> }
        unlockedThemes.add(selectedTheme.toString())
        AppThemePrefrences.putStringSet(this@PlayerThemeActivity, "UNLOCK_MUSIC_SCREEN_THEME", unlockedThemes)
        Toasty.success(this@PlayerThemeActivity, "This theme has been set", Toast.LENGTH_SHORT).show()
        FirebaseAnalyticsUtils.logEventWithParam(this,"Audio_MusicTheme", "Theme_Name", selectedTheme.toString())
        // The chosen theme is stored as its index under "MUSIC_SCREEN_THEME".
        AppThemePrefrences.putInt(this@PlayerThemeActivity, "MUSIC_SCREEN_THEME", selectedTheme)
        // finish only schedules the close, so the startActivity call in openMusicPlayer still
        // runs.
        finish()
        if (openPlayerScreen) {
            openMusicPlayer()
        }
    }

    fun openMusicPlayer() {
        // Opens the player through an implicit intent action, passing the flags FROM_MUSIC and
        // IS_SLIDING_OPEN as true.
        val intent = Intent("com.ixrovel.music.BaseActivityPlayX")
        intent.putExtra("FROM_MUSIC", true)
        intent.putExtra("IS_SLIDING_OPEN",true)
        startActivity(intent)
    }


    private fun loadThemeData() {
        lifecycleScope.launch {
        }
    }

    private fun loadUnlockedThemes() {
        AppThemePrefrences.getStringSetPref(this@PlayerThemeActivity,
            "UNLOCK_MUSIC_SCREEN_THEME", null)?.let {
            // Overwrites the in-memory set only when the preference exists; otherwise the empty
            // set stays.
            unlockedThemes = it as HashSet<String>
        }
    }

    private fun updateButtonVisibility(position: Int) {
        val themePosition = selectedTheme
        // An unlocked theme shows the apply button; any other shows the reward row and the redeem
        // button.
        if (unlockedThemes.contains(themePosition.toString())) {
            binding.llRewardCoin.visibility = View.GONE
            binding.tvRedeemCoinNow.visibility = View.GONE
            binding.tvApplyTheme.visibility = View.VISIBLE
        } else {
            binding.llRewardCoin.visibility = View.VISIBLE
            binding.tvApplyTheme.visibility = View.GONE
            binding.tvRedeemCoinNow.visibility = View.VISIBLE
        }
    }

    private fun scalePage(page: View, position: Float) {
        val scale = 0.85f // Scale down to 85%
        // Example: position 0 gives 1.0, position ±0.5 gives 0.925 and position ±1 gives 0.85;
        // only height is scaled.
        val scaleValue = scale + (1 - abs(position)) * 0.15f
        page.scaleY = scaleValue
    }


    fun onPageChanged(position: Int) {
        updateThemeForPosition(position)
    }


    fun updateThemeForPosition(position: Int) {
        // Premium users skip the unlocked check, so the layout from updatePremiumLayout stays.
        val premium = isPremium
        if (!premium) {
            updateButtonVisibility(position)
        }
        // Page 0 is always offered for applying, with the reward controls hidden.
        if(position==0){
            binding.llRewardCoin.visibility = View.GONE
            binding.tvRedeemCoinNow.visibility = View.GONE
            binding.tvApplyTheme.visibility = View.VISIBLE
        }
    }

     fun setSelectedTheme(selectedTheme: Int) {
        this.selectedTheme = selectedTheme
    }

    fun updatePremiumLayout() {
        if (isPremium) {
            binding.llRewardCoin.visibility = View.GONE
            binding.tvRedeemCoinNow.visibility = View.GONE
            binding.tvApplyTheme.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the space of btnLayout in the layout for premium
            // users.
            binding.btnLayout.visibility = View.INVISIBLE
        } else {
            binding.llRewardCoin.visibility = View.VISIBLE
            binding.tvApplyTheme.visibility = View.GONE
            binding.tvRedeemCoinNow.visibility = View.VISIBLE
            binding.btnLayout.visibility = View.VISIBLE
        }
    }

    fun getAdapter(): SliderAdapter? {
        return adapter
    }
}
