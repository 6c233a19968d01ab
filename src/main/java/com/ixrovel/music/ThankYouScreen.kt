/*
 * Shows a thank-you screen that closes the app's task either when the back image is tapped or five
 * seconds after creation, whichever comes first.
 */
package com.ixrovel.music

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils

class ThankYouScreen: BaseActivityParent() {

    private var backButton: ImageView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_thank_you_screen)

        backButton = findViewById(com.ixrovel.music.videoplayer.R.id.back)

        // The delay is 5000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            exitApp()
        }, 5000)

        backButton?.apply {
            setOnClickListener {
                exitApp()
            }
        }
    }

    private fun exitApp() {
        try {
            // finishAffinity closes this activity and those below it in the task; if it throws,
            // only this activity is finished.
            finishAffinity()
        } catch (e: Throwable) {
            finish()
        }
    }


}
