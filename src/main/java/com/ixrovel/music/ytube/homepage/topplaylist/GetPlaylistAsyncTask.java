package com.ixrovel.music.ytube.homepage.topplaylist;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDB;
import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel;

import e5.AndroidHttp;

import es.dmoral.toasty.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import l5.HttpTransport;

import t5.YouTube;

import u5.PlaylistItem;
import u5.PlaylistItemListResponse;
import u5.Video;
import u5.VideoListResponse;

import zc.NetworkUtils;

/**
 * Fetches one page of up to 30 playlist items, then the details of those videos in a single call.
 * It caches them and returns a pair with the videos. Subclasses handle the result.
 */
public abstract class GetPlaylistAsyncTask extends AsyncTask<String, Void, Pair<String, List<Video>>> {
    private static final String TAG = "GetPlaylistAsyncTask";

    private Context context;

    private GsonFactory mJsonFactory = new GsonFactory();
    private HttpTransport mTransport = AndroidHttp.a();
    private YouTube mYouTubeDataApi;

    private static final String YOUTUBE_VIDEOS_PART = "snippet,contentDetails,statistics";
    private static final String YOUTUBE_PLAYLIST_PART = "snippet";
    private static final String YOUTUBE_VIDEOS_FIELDS = "items(id,snippet(title,description,thumbnails/high,publishedAt),contentDetails/duration,statistics)";
    private static final String YOUTUBE_PLAYLIST_FIELDS = "pageInfo,nextPageToken,items(id,snippet(resourceId/videoId))";
    private static final Long YOUTUBE_PLAYLIST_MAX_RESULTS = 30L;


    public GetPlaylistAsyncTask(Context mContext) {
        this.context = mContext;
    }

    @Override
    public Pair<String, List<Video>> doInBackground(String... args) {
        if (context == null) {
            return null;
        }
        mYouTubeDataApi = new YouTube.Builder(mTransport, mJsonFactory, null)
                .i(context.getResources().getString(R.string.app_name)).h();

        // args[0] is the playlist id. An optional args[1] is a page token; when it is absent the
        // token stays null.
        String playlistId = args[0];
        String nextPageToken = null;
        if (args.length == 2) {
            nextPageToken = args[1];
        }

        PlaylistItemListResponse playlistItemResponse = null;
        // An IO failure or a missing playlist response ends the task with null before any video
        // lookup.
        try {
            if (mYouTubeDataApi != null) {
                playlistItemResponse = mYouTubeDataApi
                        .l()
                        .a(YOUTUBE_PLAYLIST_PART)
                        .C(playlistId)
                        .B(nextPageToken)
                        .y(YOUTUBE_PLAYLIST_FIELDS)
                        .A(YOUTUBE_PLAYLIST_MAX_RESULTS)
                        .z(ApiKey.getYoutubeApiKey(context))
                        .i();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (playlistItemResponse == null) {
            Log.e(TAG, "Failed to get playlist");
            return null;
        }

        List<String> videoIds = new ArrayList<>();
        // Ids keep playlist order and are sent below as one comma-separated list, for example
        // three ids become "a,b,c".
        for (PlaylistItem playlistItem : playlistItemResponse.l()) {
            videoIds.add(playlistItem.m().l().l());
        }

        VideoListResponse videoResponse = null;
        try {
            if (mYouTubeDataApi != null) {
                videoResponse = mYouTubeDataApi.p().a(YOUTUBE_VIDEOS_PART)
                        .z(YOUTUBE_VIDEOS_FIELDS)
                        .B(ApiKey.getYoutubeApiKey(context))
                        .A(TextUtils.join(",", videoIds))
                        .i();
            }


            // Cache the fetched videos in the local playlist database
            if(videoResponse!=null&& NetworkUtils.C1(context)) {
                // The cache is written only when a response exists and the network check passes.
                List<Video> mList = videoResponse.l();
                if (mList != null && mList.size() > 0) {

                    // Old rows for this playlist are deleted only when new videos arrived, so an
                    // empty response leaves the previous cache intact.
                    if (context != null)
                        YTPlaylistVideoDB.getDatabase(context).yTPlaylistVideoDaoInterface().deletePlaylistVideo(playlistId);

                    for (Video m : mList) {
                        if (m != null) {

                            YTPlaylistVideoDbModel mData = new YTPlaylistVideoDbModel();
                            mData.playlistId = playlistId;
                            // Each row gets its own timestamp at the moment it is built, so rows
                            // from one fetch can differ by a few milliseconds.
                            mData.timeStamp = System.currentTimeMillis();

                            // Any field missing from the response keeps the model's default value.
                            if (m.l() != null && m.l().l() != null) {
                                mData.duration = m.l().l();
                            }
                            if (m.m() != null) {
                                mData.videoId = m.m();
                            }
                            if (m.n() != null) {
                                if (m.n().n() != null) {
                                    mData.videoDescription = m.n().n();
                                }
                                if (m.n().r() != null) {
                                    mData.videoTitle = m.n().r();
                                }
                                if (m.n().q() != null && m.n().q().l() != null && m.n().q().l().l() != null) {
                                    mData.thumbnail = m.n().q().l().l();
                                }
                            }
                            if (m.o() != null && m.o().m() != null) {
                                mData.views = m.o().m().longValue();
                            }

                            if (m.o() != null && m.o().l() != null) {
                                mData.comments = m.o().l().longValue();
                            }

                            if (context != null)
                                YTPlaylistVideoDB.getDatabase(context).yTPlaylistVideoDaoInterface().insert(mData);
                        }
                    }

                }
            }


        } catch (IOException e) {
            // If the video call throws, videoResponse stays null and the task returns null even
            // though the playlist page was fetched.
            e.printStackTrace();
        }
        // Returns null unless the video call produced a response.
        return videoResponse != null ? new Pair<>(playlistItemResponse.m(), videoResponse.l()) : null;
    }

}
