/*
 * Wraps an AndroidX activity-result registration so subclasses only need to handle the returned
 * Intent. The constructor stores the host and registers at once, so an instance must be created
 * while the host is still being set up. AndroidX throws if registration happens after the host has
 * started. Calls to launch then start the activity, and any result that carries data reaches
 * onResultReceived.
 */
package com.ixrovel

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class ResultLauncher {

    var fragment :  Fragment? = null
    var activity :  Activity? = null

    var launcher : ActivityResultLauncher<Intent>? = null
    constructor(fragment: Fragment?, activity: Activity?) {
        this.fragment = fragment
        this.activity = activity
        // Registration happens in the constructor, so the subclass override of onResultReceived is
        // captured before any launch.
        registerLauncher()
    }
    fun launch(intent: Intent){
       // If neither host could register, launcher stays null and the launch does nothing.
       launcher?.launch(intent)
    }

    fun registerLauncher(){

        launcher = fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){
                result ->
            val data = result.data
            // Only the result's data Intent is checked, not the result code; a result with no data
            // never reaches onResultReceived.
            if (data != null) {
                onResultReceived(data)
            }
        }
        // When an AppCompatActivity is given as well as a fragment, this registration replaces the
        // fragment's launcher.
        if((activity is AppCompatActivity)){
           launcher = (activity as AppCompatActivity).registerForActivityResult(
               ActivityResultContracts.StartActivityForResult()){
                   result ->
               val data = result.data
               if (data != null) {
                   onResultReceived(data)
               }
           }
        }
    }

    abstract fun onResultReceived(result: Intent)
}
