/*
 * Shows two language bottom sheets: a list of languages, and a confirmation for one of them.
 * showLanguageSheet fills a RecyclerView with the given list; tapping an item opens
 * showLanguageConfirm for it and cancels the list sheet. Confirming stores the choice, updates the
 * cached app config and applies the language. It then brings BaseActivity forward and, after a
 * short delay, launches the main activity by its action string with a fade transition.
 */
package com.ixrovel.music.utils

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.music.dialog.DialogUtils
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.LanguageResponse
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils

class LanguageBottomSheet {

    companion object {
        /**
         * The button text and heading come from the language name. The description is the map
         * entry whose key matches the language code, ignoring case, formatted with that name.
         */
        fun showLanguageConfirm(country: LanguageResponse.Language, activity: Activity) {
            val mBottomSheetDialog: BottomSheetDialog
            val view = activity.getLayoutInflater().inflate(R.layout.language_bottom_seet, null)
            mBottomSheetDialog = BottomSheetDialog(activity)
            mBottomSheetDialog.setContentView(view)
            mBottomSheetDialog.show()

            val ms =
                activity.resources.getString(R.string.continue_with)
            val btnContinue = view.findViewById<Button>(R.id.continueLanguage)
            val finalMs = String.format(ms, country.getLanguageName());
            btnContinue?.text = finalMs

            val headingLanguageDesc = view.findViewById<TextView>(R.id.txtHeadingLanguage)
            val languageDesc = view.findViewById<TextView>(R.id.txtLanguage)
            headingLanguageDesc?.text = country.getLanguageName()
            val languageMap: MutableMap<*, *> =
                ThemeUtils.getLanguageDescriptionMap(activity)
            // With no matching key, the description keeps its layout text; if several keys match,
            // the last one iterated wins. Keys and values are cast to String, so a map holding
            // other types throws here.
            for ((key, value) in languageMap) {
                val languageLocalName = key as String
                val languageLocalDesc = value as String
                if (languageLocalName.equals(country.getCode(), ignoreCase = true)) languageDesc?.text =
                    String.format(
                        languageLocalDesc, country.getLanguageName()
                    )
            }
            btnContinue?.setOnClickListener {
                // The isShowing check stops a second tap, arriving after dismissal, from saving
                // and relaunching again.
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing) {
                    mBottomSheetDialog.dismiss()
                    AppThemePrefrences.putString(
                        activity,
                        "L",
                        country.getLanguageName()
                    )
                    AppThemePrefrences.putString(
                        activity,
                        "APP_LANGAUGE",
                        country.getCode()
                    )

                    // The in-memory config map is written as well as the stored preference, so
                    // both hold the new code before applyLanguage runs.
                    val cache = AppThemePrefrences.getAppConfig()
                    cache["APP_LANGAUGE"] = country.getCode()
                    ThemeUtils.applyLanguage(activity)
                    val intent = Intent(activity, BaseActivity::class.java)
                    // CLEAR_TOP finishes any activities above an existing BaseActivity in the task
                    // instead of stacking a new one on top of them.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)

                    restartAfterDelay(activity)
                }
            }
        }

        fun restartAfterDelay(activity: Activity) {
            // Handler() binds to the calling thread's looper, so this needs a thread that has one,
            // such as the main thread. The launch runs 300 ms later even if the activity has
            // finished by then.
            val handler = Handler()
            handler.postDelayed({
                launchMainActivity(activity)
            }, 300)
        }
        private fun launchMainActivity(activity: Activity) {
          // This is an implicit intent resolved by its action string. startActivity throws if no
          // installed activity declares that action.
          val intent =
              Intent("com.ixrovel.music.BaseActivityPlayX")

            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        fun showLanguageSheet(activity: Activity, message: String?, languageList: MutableList<LanguageResponse.Language>) {
            try {
                // Nothing is shown if the activity is no longer alive. Any exception while
                // building the sheet is swallowed.
                if(ThemeUtils.isActivityAlive(activity)) {
                    var mBottomSheetDialog: BottomSheetDialog? = null
                    val view = activity.layoutInflater.inflate(com.ixrovel.music.videoplayer.R.layout.language_bottom_sheet, null)
                    mBottomSheetDialog =
                        BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
                    mBottomSheetDialog?.setContentView(view)
                    mBottomSheetDialog?.show()

                    val cancel = view?.findViewById<ImageView>(com.ixrovel.music.videoplayer.R.id.cancel)
                    cancel?.setOnClickListener {
                        mBottomSheetDialog?.cancel()
                    }
                    val moreLanguage = view?.findViewById<LinearLayout>(com.ixrovel.music.videoplayer.R.id.more_langauge)
                    moreLanguage?.setOnClickListener {
                        // "More languages" opens the language settings screen and closes this
                        // sheet.
                        DialogUtils.startLanguageSettingActivity(activity)
                        mBottomSheetDialog?.cancel()
                    }

                    val tvChooseLang = view?.findViewById<TextView>(com.ixrovel.music.videoplayer.R.id.choose_lang)
                    tvChooseLang?.text = message
                    val recyclerView = view?.findViewById<RecyclerView>(com.ixrovel.music.videoplayer.R.id.recyclerView)


                    // The adapter reports the tapped position, which indexes languageList
                    // directly, so the list must not change while the sheet is open.
                    recyclerView?.adapter = LanguageListAdapter(activity, languageList,
                        com.ixrovel.intrface.RecyclerItemClickListener { i ->

                            showLanguageConfirm(languageList[i], activity)
                            mBottomSheetDialog?.cancel()
                        })
                }

            } catch (e: Exception) {
            }

        }
    }

}
