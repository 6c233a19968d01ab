/*
 * Shows a dialog for picking a subtitle target language and starting translation. show() first
 * reads the last saved language code on the IO dispatcher, falling back to "en", and then builds
 * the dialog on the main thread inside the activity's lifecycleScope. The selectedLanguage field
 * is shared by the language label, the picker callback and the translate button, so whatever the
 * picker chose last is what gets saved and passed to onTranslateClicked.
 */
package com.example.common_player.subtitle_translation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.example.common_player.databinding.DialogAiSubtitleTranslationBinding
import com.ixrovel.themelibrary.AppPreferencesUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class AiSubtitleTranslationDialog(
    private val activity: AppCompatActivity,
    private val onTranslateClicked: (LanguageOption) -> Unit
) {

    /**
     * Placeholder only; show() overwrites it with the saved choice before any view can read it.
     */
    private var selectedLanguage = LanguageOption("en","English")

    fun show() {

        activity.lifecycleScope.launch {

            selectedLanguage = withContext(Dispatchers.IO) {

                val lastCode = AppPreferencesUtils.getString2("last_selected", activity)
                    .ifEmpty { "en" }

                // getValue requires the saved code to be a key of languageNames and throws
                // otherwise.
                LanguageOption(
                    lastCode,
                    Translation.instance.languageNames.getValue(lastCode)
                )
            }

            val dialog = AppCompatDialog(activity)
            val binding = DialogAiSubtitleTranslationBinding.inflate(
                LayoutInflater.from(activity)
            )

            dialog.setContentView(binding.root)

            val dm = activity.resources.displayMetrics
            val screenWidth = dm.widthPixels
            // Width is the screen width capped at 420dp: at density 3, 420dp is 1260px, so a
            // 1080px-wide phone gets 1080px and wider screens get 1260px.
            val dialogWidth = min(
                screenWidth.toFloat(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    420f,
                    dm
                )
            ).toInt()

            dialog.window?.apply {

                attributes = attributes.apply {
                    width = dialogWidth
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }

            // Five percent per side, e.g. 54px on a 1080px-wide screen.
            val sideMargin = (screenWidth * 0.05).toInt()

            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.setMargins(sideMargin,0,sideMargin,0)

            binding.tvSelectedLanguage.text =
                selectedLanguage.label+" >"

            binding.tvSelectedLanguage.setOnClickListener {

                showLanguageDialog(
                    activity,
                    selectedLanguage
                ) {

                    // Updating the field here is what makes the translate button use the newly
                    // picked language.
                    selectedLanguage = it

                    binding.tvSelectedLanguage.text =
                        it.label+" >"
                }
            }

            binding.btnTranslate.setOnClickListener {

                if (ThemeUtils.isFeatureUnlocked()){
                    // The preference write runs in its own IO scope, so the callback and dismiss
                    // below do not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppPreferencesUtils.putString2(
                            "last_selected",
                            selectedLanguage.code,
                            activity
                        )
                    }

                    onTranslateClicked(selectedLanguage)

                    dialog.dismiss()
                }else{
                    // On this branch the dialog stays open and no callback fires.
                    ThemeUtils.handleLockedFeature(activity)
                }

            }

            dialog.show()
        }
    }
}
