/*
 * A screen for choosing one of ten built-in avatars. It shows the user name and the saved profile
 * image, then lists the avatars in a four-column grid through DefaultProfileAdapter. Two adapter
 * callbacks update the shared fields selectedPosition, savedPosition and savedProfileImage. When
 * the user taps Done, the chosen key, a profile type of 1 and the grid position are written to
 * preferences, and the activity closes with a result code. If the choice did not change, only a
 * toast is shown.
 */
package com.ixrovel.music.myactivity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.FragmentDefaultProfileBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.loadProfileImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultProfileActivity : BaseActivityParent(), DefaultProfileAdapter.DefaultProfileListener {
    /**
     * Grid position the user has chosen; -1 means no avatar is stored and none has been tapped.
     */
    private var selectedPosition = -1

    /**
     * Position already stored in preferences. Done compares it with selectedPosition: stored 3 and
     * tapped 3 gives "Already Selected".
     */
    private var savedPosition = -1
    /**
     * Key of the last tapped avatar; it stays null until onProfileSelected runs.
     */
    private var savedProfileImage : String? = null

    private val binding: FragmentDefaultProfileBinding by lazy {
        FragmentDefaultProfileBinding.inflate(
            layoutInflater
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy binding is first accessed in setContentView, after the theme is set, so the
        // views inflate with the theme applied.
        ThemeUtils.setTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        showUserName()
        setupProfileList()
    }

    private fun showUserName() {
        // TextUtils.isEmpty covers both null and "", so a missing name falls back to "User".
        val userName = AppThemePrefrences.getStringPref(this, "USER_NAME")
        if(!TextUtils.isEmpty(userName)) {
            binding.defaultProfileText.text = userName
        }
        else
        {
            binding.defaultProfileText.text = "User"
        }
    }

    private fun setupProfileList() {
        // List order is the grid position saved as SAVE_IMAGE_BORDER_POSITION, so reordering these
        // entries changes which avatar a stored position highlights.
        val items = ArrayList<DefaultProfileData>()
        items.add(
            DefaultProfileData(
                "profile_img_1",
                com.ixrovel.themelibrary.R.drawable.profile_img_1
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_2",
                com.ixrovel.themelibrary.R.drawable.profile_img_2
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_3",
                com.ixrovel.themelibrary.R.drawable.profile_img_3
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_4",
                com.ixrovel.themelibrary.R.drawable.profile_img_4
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_5",
                com.ixrovel.themelibrary.R.drawable.profile_img_5
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_6",
                com.ixrovel.themelibrary.R.drawable.profile_img_6
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_7",
                com.ixrovel.themelibrary.R.drawable.profile_img_7
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_8",
                com.ixrovel.themelibrary.R.drawable.profile_img_8
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_9",
                com.ixrovel.themelibrary.R.drawable.profile_img_9
            )
        )
        items.add(
            DefaultProfileData(
                "profile_img_10",
                com.ixrovel.themelibrary.R.drawable.profile_img_10
            )
        )
        // Shows the currently saved profile image before any new choice is made.
        loadProfileImage(this, binding.defaultProfile)
        // The adapter's init calls onPositionSelected right away, so both selectedPosition and
        // savedPosition take the stored position here.
        val adapter =  DefaultProfileAdapter(items, this, this)
        // With ten items and four columns, the grid has rows of 4, 4 and 2.
        val manager = GridLayoutManager(this, 4)
        binding.rvDefault.layoutManager = manager
        binding.rvDefault.adapter = adapter

        binding.backEditBtn.setOnClickListener {
            // Leaving through the back button stores nothing.
            setResult(RESULT_OK)
            finish()
        }

        binding.defaultDone.setOnClickListener {
            // Stays -1 only when nothing is stored and nothing was tapped.
            if (selectedPosition > -1) {
                if (savedPosition == selectedPosition) {
                    Toast.makeText(this, "Already Selected", Toast.LENGTH_SHORT).show()
                } else {
                    // A new standalone scope writes the three preferences on IO, so the writes are
                    // not tied to this activity's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppThemePrefrences.putString(this@DefaultProfileActivity.asActivity(), "SAVE_PROFILE_IMG", savedProfileImage)
                        AppThemePrefrences.putInt(this@DefaultProfileActivity.asActivity(), "SAVE_PROFILE_TYPE", 1)
                        AppThemePrefrences.putInt(
                            this@DefaultProfileActivity.asActivity(),
                            "SAVE_IMAGE_BORDER_POSITION",
                            selectedPosition
                        )
                    }
                    // Looks the chosen key up in ThemeUtils.getProfileImageMap() and shows that
                    // drawable.
                    CoroutineScope(Dispatchers.Main).launch {
                        savedProfileImage?.let {
                            val resId = ThemeUtils.getProfileImageMap()[it]!!
                            binding.defaultProfile.setImageResource(resId)
                        }
                    }
                    // This result code differs from the RESULT_OK that the back button returns, so
                    // the caller can tell a saved change apart.
                    setResult(110009)
                    onBackPressed()
                }
            } else {
                Toast.makeText(this, "Please Add Avatar", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs on a tap. savedPosition is left unchanged, so Done will store the new choice.
     */
    override fun onProfileSelected(imgKey: String, imgId: Int, pos : Int) {
        selectedPosition = pos
        applyProfileImage(imgKey, imgId)
    }

    /**
     * Called only from the adapter's init, with the stored position or -1.
     */
    override fun onPositionSelected(position: Int) {
        selectedPosition = position
        savedPosition = position
    }

    /**
     * Preview only; nothing is stored until Done. The green background and white text on Done mark
     * that a choice exists.
     */
    private fun applyProfileImage(imgKey: String, resKey: Int) {
        savedProfileImage = imgKey
        binding.defaultProfile.setImageResource(resKey)
        binding.defaultDone.setBackgroundResource(R.drawable.network_play_bg_green)
        binding.defaultDone.setTextColor(Color.WHITE)
    }
}
