/*
 * Loads video files under a path for the recent-videos screen, sorted newest first. The liveData
 * block runs on Dispatchers.IO once the LiveData gains an active observer, and emits one result
 * per run.
 */
package ralsalix.loremar.lmvideodownloader.homerecentvideo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.velvodor.fenster.model.RootHelper
import com.ixrovel.themelibrary.AppThemePrefrences
import kotlinx.coroutines.Dispatchers

class RecentVideoViewModal(application: Application):AndroidViewModel(application) {

    fun getRecentVideoFile(path: String) = liveData(Dispatchers.IO) {
        val firstOpenTime = AppThemePrefrences.getFirstOpenTime()
        val list = RootHelper.getVideoFilesList(getApplication<Application>(), path, com.ixrovel.themelibrary.R.array.video, true, false, false, true, false, 0L, firstOpenTime)
        // Newest videos first
        if ((list?.size ?: 0) > 0) {
            // Comparing o2 to o1 sorts in descending order, so createdTime 9 comes before 5.
            list!!.sortWith { o1, o2 -> (o2.createdTime.compareTo(o1.createdTime)) }
        }
        // A null result from getVideoFilesList skips the sort and is emitted as null.
        emit(list)
    }


}
