/*
 * Serves visited-page records from HistorySQLite to the UI as LiveData, running all database work
 * on the IO dispatcher. The history field is shared: getAllHistory always replaces it, while the
 * other methods create one only when it is still null. Every failure, including a missing
 * application context, becomes an emitted null; clearAll reports nothing.
 */
package com.ixrovel.video.downloader.history_feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velvodor.fenster.activity.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite
import ralsalix.loremar.lmvideodownloader.history_feature.VisitedPage

class HistoryViewModel : ViewModel() {
    var history: HistorySQLite? = null

    /**
     * Each call returns a new LiveData whose block runs when it is first observed.
     */
    fun getAllHistory(incognito: Boolean): LiveData<List<VisitedPage>?> = liveData(Dispatchers.IO) {
        try {
            if (MyApplication.getAppContext() != null && MyApplication.getAppContext().applicationContext!= null) {
                history = HistorySQLite(MyApplication.getAppContext().applicationContext!!)
                emit(history?.getAllVisitedPages())
            } else {
                emit(null)
            }
        }catch (e:Throwable) {
            emit(null)
        }
    }

    /**
     * Runs in its own CoroutineScope rather than viewModelScope, so it is not cancelled when the
     * ViewModel is cleared.
     */
    fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (history == null && MyApplication.getAppContext() != null && MyApplication.getAppContext().applicationContext!= null) {
                    history = HistorySQLite(MyApplication.getAppContext().applicationContext!!)
                }
                history?.clearHistory()
            }catch (_:Throwable) {
            }
        }
    }

    fun getVisitedPagesByKeyword(s: String): LiveData<List<VisitedPage>?> = liveData(Dispatchers.IO) {
        try {
            // If no instance exists and no context is available, history stays null and the safe
            // call below emits null.
            if (history == null && MyApplication.getAppContext() != null && MyApplication.getAppContext().applicationContext!= null) {
                history = HistorySQLite(MyApplication.getAppContext().applicationContext!!)
            }
            emit(history?.getVisitedPagesByKeyword(s))
        }catch (_:Throwable) {
            emit(null)
        }

    }

    fun getVisitedPagesByKeyword(s: String, incognito: Boolean): LiveData<List<VisitedPage>?> = liveData(Dispatchers.IO) {
        try {
            if (history == null && MyApplication.getAppContext() != null && MyApplication.getAppContext().applicationContext!= null) {
                history = HistorySQLite(MyApplication.getAppContext().applicationContext!!)
            }
            emit(history?.getVisitedPagesByKeyword(s))
        }catch (_:Throwable) {
            emit(null)
        }
    }
}
