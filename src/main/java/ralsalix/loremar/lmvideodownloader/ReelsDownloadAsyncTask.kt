/*
 * Opens the download bottom sheet for a pasted link, tagged as an INSTAGRAM source, when start is
 * called; it does no background work itself.
 */
package ralsalix.loremar.lmvideodownloader

import androidx.fragment.app.FragmentActivity

import com.ixrovel.themelibrary.ThemeUtils

class ReelsDownloadAsyncTask(private val activity: FragmentActivity?, private val pasteData: String?) {

    fun start(){
        showDownloadSheet(pasteData)
    }

    private fun showDownloadSheet(contentUrl:String?)
    {
        if(ThemeUtils.isActivityRunning(activity) && contentUrl!=null)
        {
            DownloadBottomSheet.show(activity!!.supportFragmentManager, UrlBody(contentUrl), "INSTAGRAM",true)
        }
    }
}
