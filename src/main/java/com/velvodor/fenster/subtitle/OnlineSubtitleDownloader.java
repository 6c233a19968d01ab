/*
 * Runs the online subtitle flow. showSubtitleSheet records the query and bottom-sheet listener and
 * opens the search dialog. searchSubtitles shows a progress dialog, builds an OpenSubtitles
 * request URL and starts SubtitleIntentService. The SubtitleCallback methods take the outcome: a
 * received list closes the progress dialog and opens the list, a selection there starts a
 * download, and a saved file's path goes to downloadListener. lastQuery and bottomSheetListener,
 * set only by showSubtitleSheet, let a retry reopen the search dialog.
 */
package com.velvodor.fenster.subtitle;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.velvodor.fenster.ShowSubtitlebottomsheetListener;
import com.velvodor.fenster.helper.Utils;
import com.velvodor.fenster.showDownloadSheetListner;
import com.quararia.opensubtitlesandroid.OpenSubtitlesUrlBuilder;
import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import java.util.ArrayList;

public class OnlineSubtitleDownloader implements SubtitleCallback, SubtitleQueryCallback, SubtitleListFragment.OnSubtitleSelectCallback, showDownloadSheetListner {

    public final AppCompatActivity activity;
    public final String language;
    public OnSubtitleDownloadListener downloadListener;
    public AppProgressDialog progressDialog;
    /**
     * Null until showSubtitleSheet runs; until then retries do nothing.
     */
    public String lastQuery;
    public ShowSubtitlebottomsheetListener bottomSheetListener;

    public interface OnSubtitleDownloadListener {
        void onSubtitleFileSaved(String filePath);
        void onSubtitleError();
    }

    public OnlineSubtitleDownloader(AppCompatActivity activity, String language, OnSubtitleDownloadListener downloadListener) {
        this.activity = activity;
        this.language = language;
        this.downloadListener = downloadListener;
    }

    @Override
    public void onSubtitleDownloaded(Uri uri) {
        // A null Uri is dropped without calling either listener method.
        if (uri != null) {
            downloadListener.onSubtitleFileSaved(uri.getPath());
        }
    }

    @Override
    public void onSubtitleError() {

        // When the activity is no longer valid, the error is not passed on.
        if (ThemeUtils.isActivityValid(activity)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            downloadListener.onSubtitleError();
        }
    }


    @Override
    public void retrySubtitleSearch() {

        if(lastQuery!=null && activity!=null && bottomSheetListener!=null) {
            SubtitleDialogUtils.showSubtitleSearchDialog(activity, this, lastQuery,bottomSheetListener);
        }
    }

    @Override
    public void onSubtitleListReceived(ArrayList subtitleItemArrayList) {

        if (ThemeUtils.isActivityValid(activity)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            SubtitleDialogUtils.showSubtitleList(activity.getSupportFragmentManager(), subtitleItemArrayList, activity, this,this);
        }
    }

    @Override
    public void searchSubtitles(String query, String language) {
        // TextUtils.isEmpty is true for null and for an empty string; a query of only spaces
        // passes and is sent trimmed to empty.
        if (!TextUtils.isEmpty(query)) {
            progressDialog = new AppProgressDialog(activity);
            progressDialog.setProgressMessage("Searching Subtitles");
            progressDialog.show();
            // Uses this call's language argument, not the language field.
            final String getSubtitlesUrl = new OpenSubtitlesUrlBuilder()
                    .withQuery(query.trim())
                    .withSubLanguageId(language)
                    .buildUrl();

            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            SubtitleIntentService.startSearch(activity, getSubtitlesUrl, new SubtitleResultReceiver(this, new Handler()));
        } else {
            Utils.showMessage(activity, R.string.subtitle_query_error);
        }
    }

    @Override
    public void onSubtitleSelected(OpenSubtitleItem selectedSubtitle) {
        // The value given at construction (the field named language) is the folder the file is saved in.
        SubtitleIntentService.startDownload(activity, language, new SubtitleResultReceiver(this, new Handler()), selectedSubtitle);
    }

    @Override
    public void showDownloadSheet() {
        // Reopens the search dialog with the last query, the same as a retry.
        retrySubtitleSearch();
    }

    public void showSubtitleSheet(String fileName,ShowSubtitlebottomsheetListener listener) {
        this.lastQuery=fileName;
        this.bottomSheetListener=listener;
        SubtitleDialogUtils.showSubtitleSearchDialog(activity, this, fileName,listener);
    }
}
