/*
 * Builds a BillingViewModel from the held Application when the provider asks for it.
 */
package com.ixrovel.music.paid.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BillingModelFactory(val application: Application):
    ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Only classes assignable from BillingViewModel are built; any other request throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(BillingViewModel::class.java))
        {

            BillingViewModel(application) as T
        } else
        {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

}
