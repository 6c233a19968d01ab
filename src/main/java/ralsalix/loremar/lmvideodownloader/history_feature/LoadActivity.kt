/*
 * Hosts a HistoryFragment built from intent extras and puts an ad step from BaseActivityParent in
 * front of back navigation. The toolbar home button and the back key both go through
 * onBackPressed, and the real navigation runs later in handleBackMessage.
 */
package ralsalix.loremar.lmvideodownloader.history_feature

import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.extension.replaceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralsalix.loremar.lmvideodownloader.R
import ralsalix.loremar.lmvideodownloader.databinding.LoadActivityBinding

class LoadActivity : BaseActivityParent() {
    val binding: LoadActivityBinding by lazy { LoadActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so any theme it sets is in place when the layout is inflated.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The fragment is added only when the lUrl extra exists; the other three extras may be
        // null and are passed on unchanged.
        intent.getStringExtra("lUrl")?.let {
            val lTitle = intent.getStringExtra("l_title")
            val url = intent.getStringExtra("url")
            val title = intent.getStringExtra("title")
            val fragment = HistoryFragment.newInstance(it, lTitle, url, title)
            fragment.replaceFragment(this, R.id.container)
        }

        if (!ThemeUtils.isPremiumUser(this)) loadInterstitialAd()
        // The banner id is read off the main thread, then loadAds runs back on Main;
        // lifecycleScope cancels this if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@LoadActivity)
            withContext(Dispatchers.Main) {
                loadAds(11)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        showInSessionInterstitialAd(this::handleBackMessage)
    }

    /**
     * Calls super.onBackPressed directly, because calling the override would start the ad step
     * again.
     */
    private fun handleBackMessage(msg: Message): Boolean {
        super.onBackPressed()
        return true
    }
}
