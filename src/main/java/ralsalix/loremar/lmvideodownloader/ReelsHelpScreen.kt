/*
 * Shows a six-step help screen. onCreate inflates the view binding, loads six step images with
 * Glide and wires two buttons. Cancel behaves like Back, while the reels button launches the
 * Instagram app, or opens its store listing if that app cannot be launched, and then closes this
 * screen.
 */
package ralsalix.loremar.lmvideodownloader

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.BaseActivityParent

import ralsalix.loremar.lmvideodownloader.databinding.ReelsHelpScreenBinding

class ReelsHelpScreen : BaseActivityParent() {
    private lateinit var binding: ReelsHelpScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReelsHelpScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters here: index 0 goes to step1 and so on through index 5 to step6.
        val reelSeveralQuality = arrayListOf(
            R.drawable.insta_first, R.drawable.insta_second,
            R.drawable.insta_third, R.drawable.insta_four,
            R.drawable.insta_five, R.drawable.insta_six
        )
        binding.cancel.setOnClickListener { onBackPressed() }
        binding.reels.setOnClickListener {
            try {
                // getLaunchIntentForPackage returns null when no launchable app with that package
                // is installed, which selects the store fallback.
                val intent = packageManager?.getLaunchIntentForPackage("com.instagram.android")
                if (intent != null) {
                    startActivityForResult(intent, 420)
                } else {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android"))
                    )
                }
            } catch (e:Exception){
                // Any failure while launching falls back to the store listing, but an exception
                // thrown by this fallback is not caught.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android"))
                )
            }
            // This runs after either branch, so the help screen closes as soon as the other screen
            // is started.
            finish()
        }
        // The list is fixed above, so this check always passes; it guards the six indexed loads.
        if ( reelSeveralQuality.size== 6) {
            // Each load shows the placeholder until the drawable is ready, and Glide ties the
            // request to this activity's lifecycle.
            Glide.with(this).load(reelSeveralQuality[0])
                .placeholder(R.drawable.reels_placeholder)
                .into(binding.step1)
            Glide.with(this).load(reelSeveralQuality[1]).placeholder(R.drawable.reels_placeholder)
                .into(binding.step2)
            Glide.with(this).load(reelSeveralQuality[2]).placeholder(R.drawable.reels_placeholder)
                .into(binding.step3)
            Glide.with(this).load(reelSeveralQuality[3]).placeholder(R.drawable.reels_placeholder)
                .into(binding.step4)
            Glide.with(this).load(reelSeveralQuality[4]).placeholder(R.drawable.reels_placeholder)
                .into(binding.step5)
            Glide.with(this).load(reelSeveralQuality[5]).placeholder(R.drawable.reels_placeholder)
                .into(binding.step6)
        }
        setToolbarFont()
    }
}
