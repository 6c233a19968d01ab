/*
 * Shows a settings row holding a premium card image whose address comes from remote config, and
 * hides the whole row when no address can be resolved. The config value is either a plain address
 * or a JSON object with "light" and "dark" keys, and the current theme picks between them. Binding
 * sizes the row view at once. The preference's own isVisible flag is changed later, through a task
 * posted to the main looper.
 */
package com.ixrovel.music.Setting

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.bumptech.glide.Glide
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import org.json.JSONObject

class PremiumPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Clears the row's default background so that only the card image shows.
        holder.itemView.setBackgroundResource(0)
        
        val imagePath = RemotConfigUtils.getSettingPremiumCardUrl(context)

        var resolvedImagePath: String? = null
        if (imagePath.isNullOrEmpty()) {
            resolvedImagePath = null
        } else {
            val trimmedPath = imagePath.trim()
            if (trimmedPath.startsWith("{")) {
                try {
                    val jsonObject = JSONObject(imagePath)
                    val isDarkTheme = ThemeUtils.isDarkTheme(context)

                    resolvedImagePath = if (isDarkTheme) {
                        // In dark theme, a missing "dark" key falls back to "light". When both
                        // keys are missing, optString yields "", not null, so the raw JSON is not
                        // used and the row is hidden below.
                        jsonObject.optString("dark", jsonObject.optString("light"))
                    } else {
                        jsonObject.optString("light")
                    }
                } catch (e: Exception) {
                    Log.e("PremiumPreference", "JSON parsing error: ${e.message}")
                    resolvedImagePath = null
                }
            }
            // Reached for a plain address, or after a parse failure set the value to null. In both
            // cases the untrimmed config string itself is loaded.
            if (resolvedImagePath == null) {
                resolvedImagePath = imagePath
            }
        }
        if (!resolvedImagePath.isNullOrEmpty()) {
            holder.itemView.visibility = View.VISIBLE
            // Restores the height in case an earlier bind of this view collapsed it to 0.
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (isVisible.not()) {
                // The visibility flag is changed after the current bind returns, not during it.
                Handler(Looper.getMainLooper()).post { showPreference(this) }
            }

            val imageView = holder.findViewById(R.id.imgPremiumCard) as? ImageView
            imageView?.let {
                // The bundled premium_card drawable is shown while loading and also if the load
                // fails.
                Glide.with(context)
                    .load(resolvedImagePath)
                    .placeholder(R.drawable.premium_card)
                    .error(R.drawable.premium_card)
                    .into(it)
            }
        } else {
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams.height = 0
            Handler(Looper.getMainLooper()).post {
                hidePreference(this)
            }
        }
    }
    private fun hidePreference(preference: PremiumPreference) {
        if (preference.isVisible) {
            preference.isVisible = false
        }
    }
    private fun showPreference(preference: PremiumPreference) {
        preference.isVisible = true
    }
}
