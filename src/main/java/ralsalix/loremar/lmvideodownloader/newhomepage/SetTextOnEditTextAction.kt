/*
 * Takes a piece of text and, if it is a link, opens it through the callback, stores it as the
 * fragment's search text and compares it with the link saved in preferences, so that a changed
 * link can refill the search box. It then checks the current search text against the deep link,
 * the previous text and the last downloaded link before it starts an Instagram reel or TV
 * download.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.text.TextUtils
import android.widget.Toast
import com.ixrovel.themelibrary.AppThemePrefrences
import ralsalix.loremar.lmvideodownloader.ReelsDownloadAsyncTask
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager
import ralsalix.loremar.lmvideodownloader.utils.Utils

internal fun setTextOnEditTextAction(
    text: String?, fragment: NewHomePageFragment, previousText: String,
    shouldDownload: Boolean, downloadedLinks: List<String>?
) {
    if (!TextUtils.isEmpty(text) && text != null) {
        //url clipboard
        if (text.startsWith("https") || text.startsWith("http")) {
            if (fragment.callbackListener != null)
                fragment.callbackListener?.openLink(text)

            fragment.searchText = text

            //checking previous text
            val data: CharSequence? = AppThemePrefrences.getStringPrefOrDefault(
                fragment.context, "save_dialog_data", ""
            )

            // Only a link that differs from the one saved under save_dialog_data is stored, so
            // passing the same link again skips the refill.
            if (fragment.searchText != data) {
                AppThemePrefrences.putString(
                    fragment.context, "save_dialog_data", fragment.searchText
                )

                // On the first save the stored value is empty, so the box is filled and
                // onSetTextRequested is run only when an earlier link had already been saved.
                if (!data.isNullOrEmpty()) {
                    fragment.binding?.webBox?.setText(fragment.searchText)
                    fragment.onSetTextRequested(fragment.requireActivity())
                }
            }
            fragment.binding?.webBox?.clearFocus()
        }
    }

    // This check reads fragment.searchText rather than text, so it can act on a link set earlier
    // even when text is null or not a link.
    if (TextUtils.isEmpty(fragment.deepLinkUrl)
        && !TextUtils.isEmpty(fragment.searchText)
        && previousText != fragment.searchText
        && DownloadManager.lastDownloadedLink != fragment.searchText
        && (fragment.searchText.startsWith("https")
                || fragment.searchText.startsWith("http"))
    ) {
        if (shouldDownload && (fragment.searchText
                .startsWith(Utils.instagramReelUrl)
                    || fragment.searchText.startsWith(Utils.instagramTvUrl))
        ) {
            // This is recorded before the duplicate check, so the next call skips this link even
            // when it was already downloaded.
            DownloadManager.lastDownloadedLink = fragment.searchText
            // A null or empty list counts as nothing downloaded yet.
            if (!downloadedLinks.isNullOrEmpty() && downloadedLinks.contains(fragment.searchText)) {
                if (fragment.activity != null) Toast.makeText(
                    fragment.activity, "Already Downloaded", Toast.LENGTH_SHORT
                ).show()
            } else {
                ReelsDownloadAsyncTask(
                    fragment.activity, fragment.searchText
                ).start()
            }
        }
    }
}
