/*
 * Shows a theme-picking screen with five options and sends each tap either straight to its
 * destination or through an interstitial ad first. When interstitialAd holds an ad, a tap shows
 * it, and the chosen destination runs only after the ad is dismissed. Otherwise the destination
 * runs at once. Custom, flat and gradient start theme activities for a result on the host
 * activity, while premium and player go to the host through RewardedThemeClickListener. Each tap
 * also logs an analytics event with the theme type, on either path.
 */
package com.ixrovel.music.newtheme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.customthemelib.themepreferences.changetheme.ChangeAppTheme
import com.ixrovel.customthemelib.themepreferences.changetheme.FlatThemeActivity
import com.ixrovel.music.videoplayer.databinding.NewThemeUiFragmentBinding
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils
import com.ixrovel.themelibrary.applyBoldFontToViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewThemeUIFragment : Fragment() {
    private var _binding: NewThemeUiFragmentBinding? = null
    /**
     * Non-null view binding that is valid only between onCreateView and onDestroyView. Reading it
     * outside that window throws.
     */
    val binding get() = _binding!!

    /**
     * Set in onAttach and cleared in onDetach. It stays null when the host does not implement the
     * interface, so premium and player taps then only log.
     */
    var rewardListener: RewardedThemeClickListener? = null
        private set
    /**
     * When non-null, the next tap shows this ad instead of navigating. showInterstitialAd sets it
     * back to null, so one ad intercepts one tap.
     */
    var interstitialAd: InterstitialAd? = null

    interface RewardedThemeClickListener {
        fun onPremiumThemeRewarded()
        fun onPlayerThemeRewarded()
    }

    companion object {
        /**
         * A null argument bundle is replaced by an empty one, so arguments is non-null when
         * hideRestrictedOptions reads it.
         */
        fun newInstance(args: Bundle?) = NewThemeUIFragment().apply {
            arguments = args ?: Bundle()
        }
    }

    private fun onCustomThemeClick(view: View?) {
        if (interstitialAd != null) {
            showInterstitialAd("CUSTOM")
        } else {
            // Sets the shared ThemeUtils flag before the launch. The gradient path opens the same
            // activity without setting it.
            ThemeUtils.isCustomTheme = true
            val themeIntent = Intent(activity, ChangeAppTheme::class.java).apply {
                putExtra("THEME_TYPE", "CUSTOM")
            }
            // Started from the host activity, so the THEME_REQUEST_CODE result goes to the
            // activity's onActivityResult, not to this fragment.
            activity?.startActivityForResult(themeIntent, ThemeUtils.THEME_REQUEST_CODE)
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        // Logged after either branch, so a tap that shows an ad is counted like a direct one.
        FirebaseAnalyticsUtils.logEventWithParam(context, "Sidemenu_Me_Theme", "Theme_Type", "Customize")
    }

    private fun onPremiumThemeClick(view: View?) {
        if (interstitialAd != null) {
            showInterstitialAd("PREMIUM")
        } else {
            rewardListener?.onPremiumThemeRewarded()
        }
        FirebaseAnalyticsUtils.logEventWithParam(context, "Sidemenu_Me_Theme", "Theme_Type", "Premium_Theme")
    }

    private fun onFlatThemeClick(view: View?) {
        if (interstitialAd != null) {
            showInterstitialAd("FLAT")
        } else {
            // Flat themes use request code 1001 instead of THEME_REQUEST_CODE, which lets the host
            // tell the two result sources apart.
            activity?.startActivityForResult(Intent(activity, FlatThemeActivity::class.java), 1001)
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        FirebaseAnalyticsUtils.logEventWithParam(context, "Sidemenu_Me_Theme", "Theme_Type", "Flat")
    }

    private fun onGradientThemeClick(view: View?) {
        if (interstitialAd != null) {
            showInterstitialAd("GRADIENT")
        } else {
            val themeIntent = Intent(activity, ChangeAppTheme::class.java).apply {
                putExtra("THEME_TYPE", "GRADIENT")
            }
            activity?.startActivityForResult(themeIntent, ThemeUtils.THEME_REQUEST_CODE)
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        FirebaseAnalyticsUtils.logEventWithParam(context, "Sidemenu_Me_Theme", "Theme_Type", "Gradient")
    }

    private fun onPlayerThemeClick(view: View?) {
        if (interstitialAd != null) {
            showInterstitialAd("PLAYER")
        } else {
            rewardListener?.onPlayerThemeRewarded()
        }
        FirebaseAnalyticsUtils.logEventWithParam(context, "Sidemenu_Me_Theme", "Theme_Type", "Player_Theme")
    }

    private fun showInterstitialAd(type: String) {
        // Does nothing when no ad is held. The callback is set before show so that dismissal is
        // observed. The field is cleared afterwards even if there is no activity and nothing was
        // shown.
        interstitialAd?.apply {
            activity?.let {
                setAdEventCallback(object : InterstitialAdEventCallback {
                    override fun onAdDismissedFullScreenContent() {
                        EntryInterstitialSingletone.getInstance().setAd(null, null)
                        ThemeUtils.isFullScreenAdShowing = false
                        // Navigation waits until the ad closes. Each branch repeats the matching
                        // direct path from the click handlers, and an unknown type does nothing.
                        lifecycleScope.launch(Dispatchers.Main) {
                            when (type) {
                                "PLAYER" -> rewardListener?.onPlayerThemeRewarded()
                                "FLAT" -> {
                                    activity?.startActivityForResult(Intent(activity, FlatThemeActivity::class.java), 1001)
                                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                }
                                "PREMIUM" -> rewardListener?.onPremiumThemeRewarded()
                                "GRADIENT" -> {
                                    val intent = Intent(activity, ChangeAppTheme::class.java).apply {
                                        putExtra("THEME_TYPE", "GRADIENT")
                                    }
                                    activity?.startActivityForResult(intent, ThemeUtils.THEME_REQUEST_CODE)
                                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                }
                                "CUSTOM" -> {
                                    ThemeUtils.isCustomTheme = true
                                    val intent = Intent(activity, ChangeAppTheme::class.java).apply {
                                        putExtra("THEME_TYPE", "CUSTOM")
                                    }
                                    activity?.startActivityForResult(intent, ThemeUtils.THEME_REQUEST_CODE)
                                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                }
                            }
                        }
                    }
                })

                show(it)
            }
            interstitialAd = null
        }
    }

    private fun loadInterstitialAd() {
    }

    private suspend fun loadInterstitialAdAsync(activity: FragmentActivity) {
        val adId = RemotConfigUtils.getInSessionInterstitialAdId()
        withContext(Dispatchers.Main) {
            InterstitialAdUtils.loadAd(adId!!, activity,
                object : InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                    override fun onAdLoaded(loadedAd: InterstitialAd) {
                        interstitialAd = loadedAd
                        EntryInterstitialSingletone.getInstance().setAd(interstitialAd, adId)
                    }
                }, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves rewardListener null instead of
        // failing on the cast.
        if (activity is RewardedThemeClickListener) {
            rewardListener = activity as RewardedThemeClickListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Ads are prepared only for non-premium users, and only when remote config enables theme
        // interstitials.
        if (!ThemeUtils.isPremiumUser(activity) && RemotConfigUtils.isThemeInterstitialEnabled(activity)) {
            loadInterstitialAd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = NewThemeUiFragmentBinding.inflate(inflater, container, false)
        // Runs after the binding is assigned, because it changes view visibility.
        hideRestrictedOptions()
        applyBoldFontToViews(binding.flatTv, binding.customizeTv, binding.darkTv, binding.gradientTv, binding.playerTv)
        // The handlers read interstitialAd at tap time, so whether a tap shows an ad or navigates
        // directly is decided per tap.
        binding.customTheme.setOnClickListener { view -> onCustomThemeClick(view) }
        binding.premiumTheme.setOnClickListener { view -> onPremiumThemeClick(view) }
        binding.flatTheme.setOnClickListener { view -> onFlatThemeClick(view) }
        binding.gradientTheme.setOnClickListener { view -> onGradientThemeClick(view) }
        binding.playerTheme.setOnClickListener { view -> onPlayerThemeClick(view) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy. binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        rewardListener = null
    }

    fun hideRestrictedOptions() {
        // A missing source becomes an empty string, so all options stay visible. Only "REWARD_LIB"
        // hides the player and custom options.
        val source = arguments?.getString("NAVIGATION_SOURCE") ?: ""
        if (source == "REWARD_LIB") {
            binding.playerTheme.visibility = View.GONE
            binding.customTheme.visibility = View.GONE
        }
    }
}
