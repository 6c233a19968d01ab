/*
 * Builds a suggest-service URL from each typed query, fetches it off the main thread with a
 * LoadDetailsTask, and publishes the non-empty response text to LiveData that screens observe
 * through getSuggestions. Each new query cancels the task of the previous one, so at most one
 * request is in flight.
 */
package com.ixrovel.music.ytubesearch;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrovel.music.ytube.LoadDetailsTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Search suggestions for the typed text, as the raw response of YouTube's suggest service
 * (["query",["suggestion 1","suggestion 2",...]]). The service URL comes from the setting
 * "youtube.suggest.url" when set.
 */
public class SuggestionViewModel extends ViewModel {
    private final MutableLiveData<String> suggestions = new MutableLiveData<>();
    private LoadDetailsTask task;

    public void setQuery(String query) {
        // Cancelling the older task stops a slower, earlier response from overwriting the
        // suggestions for the latest query; a cancelled AsyncTask skips onPostExecute.
        if (task != null) task.cancel(true);
        String url;
        try {
            // The query is URL-encoded before it is appended, so "lo fi" becomes "lo+fi".
            url = System.getProperty("youtube.suggest.url", "https://suggestqueries.google.com/complete/search?client=firefox&ds=yt&q=")
                    + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch doesn't run in practice; if it
            // did, no request would start and the last suggestions would stay.
            return;
        }
        task = new LoadDetailsTask(url) {
            @Override
            protected void onPostExecute(String content) {
                // onPostExecute runs on the main thread, which setValue requires; a null or empty
                // response keeps the previous suggestions.
                if (content != null && !content.isEmpty()) suggestions.setValue(content);
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public LiveData<String> getSuggestions() {
        return suggestions;
    }
}
