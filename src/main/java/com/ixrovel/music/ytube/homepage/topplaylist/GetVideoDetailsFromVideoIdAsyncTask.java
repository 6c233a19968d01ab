/*
 * Makes one YouTube Data API videos.list call on a background thread. The first returned video's
 * title, channel, publish time, thumbnails, duration and view count are copied into a history row,
 * which is stored. The API Video object is then passed back on the main thread. Any exception,
 * from the network request or the database, is caught and reported exactly like an id with no
 * match.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.ixrovel.music.ytube.YoutubeAPIMethods;
import com.ixrovel.music.ytube.homepage.database.YTVideoDaoInterface;
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel;
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase;

import java.util.Collections;

/**
 * Loads the details of the video that was opened and records it in the watch history (its
 * recentPlayed time is now); the listener gets the video, or null when it could not be loaded.
 */
public class GetVideoDetailsFromVideoIdAsyncTask extends AsyncTask<Void, Void, Video> {
    /**
     * The callback has an empty default body, so a listener can be an implementation that
     * overrides nothing.
     */
    public interface VideoDetailsListener {
        default void onVideoDetailsFetched(Video video) {
        }
    }

    private final String videoId;
    private final Context context;
    private final VideoDetailsListener listener;

    public GetVideoDetailsFromVideoIdAsyncTask(String videoId, Context context, VideoDetailsListener listener) {
        this.videoId = videoId;
        // Keeping the application context stops a running task from holding on to an Activity
        // after it closes.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected Video doInBackground(Void... voids) {
        try {
            // The list has one entry holding the three part names separated by commas, which the
            // API accepts as a comma-separated part list.
            VideoListResponse response = YoutubeAPIMethods.buildYouTube().videos()
                    .list(Collections.singletonList("snippet,contentDetails,statistics"))
                    .setId(Collections.singletonList(videoId))
                    .setKey(ApiKey.getYoutubeApiKey(context))
                    .execute();
            // An id with no match gives a null or empty item list. The task then returns null
            // without touching the database.
            if (response.getItems() == null || response.getItems().isEmpty()) return null;
            Video video = response.getItems().get(0);
            YTVideoDbModel model = new YTVideoDbModel();
            model.videoId = video.getId();
            // The same time becomes both the row's timestamp and, further down, its recentPlayed
            // value.
            model.timestamp = System.currentTimeMillis();
            if (video.getSnippet() != null) {
                model.videoTitle = video.getSnippet().getTitle();
                model.videoChannelId = video.getSnippet().getChannelId();
                model.videoChannelTitle = video.getSnippet().getChannelTitle();
                // The API's DateTime is stored as its text form. A missing publish date leaves the
                // field null.
                model.publishedTime = video.getSnippet().getPublishedAt() != null ? video.getSnippet().getPublishedAt().toString() : null;
                if (video.getSnippet().getThumbnails() != null) {
                    // Each thumbnail size is copied only when present, so a missing size leaves
                    // its column NULL.
                    if (video.getSnippet().getThumbnails().getDefault() != null) model.st_thumnail = video.getSnippet().getThumbnails().getDefault().getUrl();
                    if (video.getSnippet().getThumbnails().getMedium() != null) model.medium_res_thumnail = video.getSnippet().getThumbnails().getMedium().getUrl();
                    if (video.getSnippet().getThumbnails().getHigh() != null) model.high_res_thumnail = video.getSnippet().getThumbnails().getHigh().getUrl();
                }
            }
            if (video.getContentDetails() != null) model.videoDuration = video.getContentDetails().getDuration();
            if (video.getStatistics() != null && video.getStatistics().getViewCount() != null) model.videoViewCount = video.getStatistics().getViewCount().toString();
            YTVideoDaoInterface dao = YouTubeDatabase.getDatabase(context).ytVideoDaoInterface();
            // Because the insert uses IGNORE, an existing row for this id keeps its old title and
            // counts. A new row starts with recentPlayed 0 and isFavorite null.
            dao.insert(model);
            // This update is needed in both cases. It puts a new row into the recent list and
            // moves an existing row to the top, because getRecentVideoDetails skips 0 and sorts on
            // this value.
            dao.updateRecentlyPlayed(model.videoId, model.timestamp);
            return video;
        } catch (Exception e) {
            // A failure after the insert can still leave the row stored, even though the listener
            // receives null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Video video) {
        // Runs on the main thread. If the listener is null, the result is dropped.
        if (listener != null) listener.onVideoDetailsFetched(video);
    }
}
