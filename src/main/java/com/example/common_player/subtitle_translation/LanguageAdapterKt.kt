/*
 * Builds two subtitle-translation dialogs: a language picker and an offer dialog with premium and
 * rewarded-ad options. The picker is shown at once, and a coroutine in the activity's
 * lifecycleScope then fills its list from Translation.instance.languageNames and hands the
 * adapter's selection to onSelected on OK. On the offer dialog, the ad path checks connectivity,
 * reads the reward ad id from remote config, and loads and shows the ad through RewardedAdManager.
 * It then runs callback and dismisses the dialog only while the activity is alive.
 */
package com.example.common_player.subtitle_translation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common_player.databinding.DialogAiSubtitleTranslateForProBinding
import com.example.common_player.databinding.DialogLanguageSelectionBinding
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun showLanguageDialog(
    activity: AppCompatActivity,
    current: LanguageOption,
    onSelected: (LanguageOption) -> Unit
) {
    val dialog = AppCompatDialog(activity)
    val binding = DialogLanguageSelectionBinding.inflate(LayoutInflater.from(activity))
    dialog.setContentView(binding.root)

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    activity.lifecycleScope.launch {

        // Options follow the map's iteration order and are built off the main thread.
        val list = withContext(Dispatchers.Default) {
            Translation.instance.languageNames.map {
                LanguageOption(it.key, it.value)
            }
        }

        val selectedIndex = withContext(Dispatchers.Default) {
            // A missing code falls back to index 0; e.g. a current code absent from the map, or an
            // empty list giving -1, both preselect the first position.
            list.indexOfFirst { it.code == current.code }.takeIf { it >= 0 } ?: 0
        }

        // The selection callback is ignored; the chosen item is read from the adapter only when OK
        // is pressed.
        val adapter = LanguageAdapter(list, selectedIndex) {
                latestSelection -> // the selection is read from the adapter when OK is pressed
        }

        binding.rvLanguages.layoutManager = LinearLayoutManager(activity)
        binding.rvLanguages.adapter = adapter


        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvLanguage.text = current.displayName

        // These listeners exist only after the coroutine finishes, so taps before that do nothing
        // from this code.
        binding.btnOk.setOnClickListener {
            adapter.getSelectedItem()?.let { onSelected(it) }
            dialog.dismiss()
        }
    }

    // The dialog is shown before the coroutine fills the list, so it can appear briefly empty.
    dialog.show()
}

fun showSubtitleDialogForPro(context: AppCompatActivity, callback: ()-> Unit, callbackPremium : ()-> Unit, onShownAd: (() -> Unit)?){
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val binding = DialogAiSubtitleTranslateForProBinding.inflate(LayoutInflater.from(context))
    dialog.setContentView(binding.root)

    dialog.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )

    val metrics = context.resources.displayMetrics

    val desiredWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        420f,
        metrics
    ).toInt()

    // The width is capped at the screen width; e.g. 420dp at density 2 is 840px, so a 720px-wide
    // screen gives 720.
    val finalWidth = minOf(metrics.widthPixels, desiredWidth)

    dialog.window?.attributes = dialog.window?.attributes?.apply {
        width = finalWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // ✅ Add side margins
    val margin = (metrics.widthPixels * 0.08).toInt() // 8% each side
    (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(margin, 0, margin, 0)
    }


    binding.btnPremium.setOnClickListener {
        handlePremiumClick(callbackPremium, dialog, context,it)
    }

    binding.btnWatchAds.setOnClickListener {
        handleWatchAdsClick(context, onShownAd, callback, dialog, it)
    }

    binding.imgClose.setOnClickListener {
        dismissDialog(dialog,it)
    }

    dialog.show()
}

private fun handlePremiumClick(
    callbackPremium: () -> Unit,
    dialog: Dialog,
    context: AppCompatActivity,
    it: View?
) {
    // When offline, only a message is shown and the dialog stays open.
    if (ThemeUtils.isOnline()) {
        callbackPremium()
        dialog.dismiss()

    } else {
        ThemeUtils.showOfflineMessage(context)
    }
}

private fun handleWatchAdsClick(
    context: AppCompatActivity,
    onShownAd: (() -> Unit)?,
    callback: () -> Unit,
    dialog: Dialog,
    it: View?
) {
    if (ThemeUtils.isOnline()) {
        context.lifecycleScope.launch {

            // The reward ad id is read on the Default dispatcher before loading.
            val id = withContext(Dispatchers.Default){
                RemotConfigUtils.getSubtitleRewardAdId(context)
            }

            RewardedAdManager.loadRewardedAd(
                context,
                id
            ) {
                // This runs as the completion of the ad load.
                showRewardedAdAndRun(onShownAd, id, context, callback, dialog)
            }
        }

    } else {
        ThemeUtils.showOfflineMessage(context)
    }
}

private fun showRewardedAdAndRun(
    onShownAd: (() -> Unit)?,
    id: String,
    context: AppCompatActivity,
    callback: () -> Unit,
    dialog: Dialog
) {
    // onShownAd fires before the ad is actually shown.
    onShownAd?.invoke()
    RewardedAdManager.showRewardedAd(
        id,
        context,
        onEarned = { onRewardEarned(context, callback, dialog ) },
        onFailed = { onRewardAdClosed(context, callback, dialog) }
    )
}

private fun onRewardEarned(
    context: AppCompatActivity,
    callback: () -> Unit,
    dialog: Dialog,
) {
    // When the activity is no longer alive, callback and dismiss are both skipped.
    if (ThemeUtils.isActivityAlive(context)) {
        RewardedAdManager.isOnAdEnabled = false
        callback()
        dialog.dismiss()
    }
}

private fun onRewardAdClosed(
    context: AppCompatActivity,
    callback: () -> Unit,
    dialog: Dialog
) {
    (context).let { act ->
        if (ThemeUtils.isActivityAlive(act)) {
            callback()
            dialog.dismiss()
        }
    }
}

private fun dismissDialog(dialog: Dialog, it: View?) {
    dialog.dismiss()
}
