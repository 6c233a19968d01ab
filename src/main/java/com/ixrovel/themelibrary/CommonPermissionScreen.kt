/*
 * Shows an AllowFolderFragment for the permissions named in the launching Intent and returns
 * RESULT_OK to its caller once they are granted. onCreate reads the message, the permission array
 * and the video flag from the extras and puts the fragment in a container. Activity results and
 * permission results that reach this activity are passed on to that fragment, which reports back
 * through onPermissionsGranted.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat

class CommonPermissionScreen : BaseActivityParent(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    AllowFolderFragment.OnAllowPermissionFragmentInteractionListener {

    private var allowFolderFragment: AllowFolderFragment? = null

    /**
     * The fragment calls this through its interaction listener, and the screen closes with
     * success.
     */
    override fun onPermissionsGranted(mPermissionArray: Array<String>) {
        setResult(Activity.RESULT_OK)
        finish()
        Log.d("permscreen", "onPermissionAllowed:cps ")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("permscreen", "onActivityResult:cmr $requestCode")
        // Results are forwarded by hand through the stored fragment reference.
        allowFolderFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the content view inflates with it.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_permission_screen)
        val permissionMsg = intent.getStringExtra("permission_msg")
        val permission_array = intent.getStringArrayExtra("permission_array")
        val forVideo = intent.getBooleanExtra("for_video", false)
        Log.d("permvideo", "onCreate:cps $forVideo")
        showPermissionFragment(
            permissionMessage = permissionMsg,
            permissionArray = permission_array,
            forVideo = forVideo
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d("permscreen", "onRequestPermissionsResult:comonper $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        allowFolderFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    fun showPermissionFragment(
        permissionMessage: String?,
        permissionArray: Array<String>?,
        forVideo: Boolean
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // Each call builds a new fragment and replaces whatever the container held.
        allowFolderFragment = AllowFolderFragment.newInstanceForVideo(
            permissionMessage,
            permissionArray, true, forVideo
        )
        transaction.replace(
            R.id.permission_screen_container, allowFolderFragment!!
        )
        // Allows the commit even after state is saved, at the cost of the transaction possibly
        // being lost on restore.
        transaction.commitAllowingStateLoss()
        if (supportActionBar != null) {
            supportActionBar?.title = ""
        }
    }
}
