/*
 * Loads one page of a YouTube playlist without user credentials, authorizing each request with an
 * API key, then fetches full details for the videos on that page. The first request returns only
 * the video ids and the next page token. Those ids are joined into a single videos request. The
 * resulting videos are written to the local playlist database, and the task returns the next page
 * token together with the video list. The class is abstract, so callers run it through a subclass,
 * passing the playlist id and an optional page token as execute arguments.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDB;
import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.ytube.YoutubeAPIMethods;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public abstract class GetPlaylistAsyncTask extends AsyncTask<String, Void, Pair<String, List<Video>>> {
    private static final String TAG = "GetPlaylistAsyncTask";

    private Context context;

    /**
     * The transport and JSON factory are created once per task instance and used by the client
     * built in doInBackground.
     */
    private GsonFactory mJsonFactory = new GsonFactory();
    private HttpTransport mTransport = AndroidHttp.newCompatibleTransport();
    private YouTube mYouTubeDataApi;

    private static final String YOUTUBE_VIDEOS_PART = "snippet,contentDetails,statistics";
    private static final String YOUTUBE_PLAYLIST_PART = "snippet";
    /**
     * Partial-response filter: only id, title, description, high thumbnail, publish time, duration
     * and statistics come back, which covers everything the caching loop reads.
     */
    private static final String YOUTUBE_VIDEOS_FIELDS = "items(id,snippet(title,description,thumbnails/high,publishedAt),contentDetails/duration,statistics)";
    /**
     * Requests only paging info, the next page token and each item's video id; the ids feed the
     * second call.
     */
    private static final String YOUTUBE_PLAYLIST_FIELDS = "pageInfo,nextPageToken,items(id,snippet(resourceId/videoId))";
    /**
     * Page size of the playlist call, so one run fetches and caches at most 30 videos.
     */
    private static final Long YOUTUBE_PLAYLIST_MAX_RESULTS = 30L;


    public GetPlaylistAsyncTask(Context mContext) {
        this.context = mContext;
    }

    @Override
    public Pair<String, List<Video>> doInBackground(String... args) {
        // Without a context there are no resources and no API key, so the task returns null before
        // any network work.
        if (context == null) {
            return null;
        }
        // Built with a null request initializer, so requests are authorized only by the API key
        // that each call sets.
        mYouTubeDataApi = new YouTube.Builder(mTransport, mJsonFactory, null)
                .setApplicationName(context.getResources().getString(R.string.app_name)).setRootUrl(YoutubeAPIMethods.getRootUrl()).build();

        String playlistId = args[0];
        String nextPageToken = null;
        // Only exactly two arguments supply a page token; with one argument the token stays null
        // and the first page is requested.
        if (args.length == 2) {
            nextPageToken = args[1];
        }

        PlaylistItemListResponse playlistItemResponse = null;
        try {
            if (mYouTubeDataApi != null) {
                playlistItemResponse = mYouTubeDataApi
                        .playlistItems()
                        .list(Collections.singletonList(YOUTUBE_PLAYLIST_PART))
                        .setPlaylistId(playlistId)
                        .setPageToken(nextPageToken)
                        .setFields(YOUTUBE_PLAYLIST_FIELDS)
                        .setMaxResults(YOUTUBE_PLAYLIST_MAX_RESULTS)
                        .setKey(ApiKey.getYoutubeApiKey(context))
                        .execute();
            }
        } catch (IOException e) {
            // A network failure on the playlist call ends the task with null, the same result as a
            // missing response.
            e.printStackTrace();
            return null;
        }
        if (playlistItemResponse == null) {
            Log.e(TAG, "Failed to get playlist");
            return null;
        }

        // Ids keep playlist order; for example, ids a, b and c become the single value "a,b,c", so
        // one videos call covers the whole page.
        List<String> videoIds = new ArrayList<>();
        for (PlaylistItem playlistItem : playlistItemResponse.getItems()) {
            videoIds.add(playlistItem.getSnippet().getResourceId().getVideoId());
        }

        VideoListResponse videoResponse = null;
        try {
            if (mYouTubeDataApi != null) {
                videoResponse = mYouTubeDataApi.videos().list(Collections.singletonList(YOUTUBE_VIDEOS_PART))
                        .setFields(YOUTUBE_VIDEOS_FIELDS)
                        .setKey(ApiKey.getYoutubeApiKey(context))
                        .setId(Collections.singletonList(TextUtils.join(",", videoIds)))
                        .execute();
            }


            // Cache the fetched videos in the local playlist database
            if(videoResponse!=null&& Connectivity.isConnected(context)) {
                List<Video> mList = videoResponse.getItems();
                // Old rows for this playlist are deleted only when the new list is non-empty, so
                // an empty response keeps the previous cache; because every run deletes first, the
                // cache ends up holding only the most recently fetched page.
                if (mList != null && mList.size() > 0) {

                    if (context != null)
                        YTPlaylistVideoDB.getDatabase(context).yTPlaylistVideoDaoInterface().deletePlaylistVideo(playlistId);

                    for (Video m : mList) {
                        if (m != null) {

                            // One row per video, stamped with the fetch time; fields missing from
                            // the response keep the model's default values.
                            YTPlaylistVideoDbModel mData = new YTPlaylistVideoDbModel();
                            mData.playlistId = playlistId;
                            mData.timeStamp = System.currentTimeMillis();

                            if (m.getContentDetails() != null && m.getContentDetails().getDuration() != null) {
                                mData.duration = m.getContentDetails().getDuration();
                            }
                            if (m.getId() != null) {
                                mData.videoId = m.getId();
                            }
                            if (m.getSnippet() != null) {
                                if (m.getSnippet().getDescription() != null) {
                                    mData.videoDescription = m.getSnippet().getDescription();
                                }
                                if (m.getSnippet().getTitle() != null) {
                                    mData.videoTitle = m.getSnippet().getTitle();
                                }
                                if (m.getSnippet().getThumbnails() != null && m.getSnippet().getThumbnails().getHigh() != null && m.getSnippet().getThumbnails().getHigh().getUrl() != null) {
                                    mData.thumbnail = m.getSnippet().getThumbnails().getHigh().getUrl();
                                }
                            }
                            if (m.getStatistics() != null && m.getStatistics().getViewCount() != null) {
                                // View and comment counts arrive as BigInteger and are narrowed to
                                // long with longValue.
                                mData.views = m.getStatistics().getViewCount().longValue();
                            }

                            if (m.getStatistics() != null && m.getStatistics().getCommentCount() != null) {
                                mData.comments = m.getStatistics().getCommentCount().longValue();
                            }

                            if (context != null)
                                YTPlaylistVideoDB.getDatabase(context).yTPlaylistVideoDaoInterface().insert(mData);
                        }
                    }

                }
            }


        } catch (IOException e) {
            // When the videos call throws, videoResponse stays null, so the method returns null
            // below.
            e.printStackTrace();
        }
        // The pair holds the playlist's next page token, which is null on the last page, and the
        // fetched video details; the rows are already cached before this returns.
        return videoResponse != null ? new Pair<>(playlistItemResponse.getNextPageToken(), videoResponse.getItems()) : null;
    }

}
