/*
 * Pages through one category's videos: onCreateView sets up the list and asks for the first page
 * when none is held, reaching the bottom asks for the page named by the last response's token, and
 * onDataFetched or errorOnDataFetched end each request. The videos list and the loading flag live
 * on the fragment rather than the view, so a recreated view shows the list again without a new
 * request and its spinner reflects a request still running.
 */
package com.ixrovel.music.ytube;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.ixrovel.music.videoplayer.databinding.FragmentYtubeDataBinding;
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel;
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase;
import com.ixrovel.music.ytube.homepage.topplaylist.FavoriteVideoClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The most popular videos of one category in the chosen region, page after page as the list is
 * scrolled to its end.
 */
public class YTubeDataFragment extends Fragment implements FetchDataListener, FavoriteVideoClickListener {
    private static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";
    private static final String ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME";

    private FragmentYtubeDataBinding binding;
    private final List<Video> videos = new ArrayList<>();
    private YTubeVideoListAdapter adapter;
    private String categoryId;
    private String categoryName;
    private String nextPageToken;
    private boolean loading;

    public static YTubeDataFragment newInstance(String categoryId, String categoryName) {
        YTubeDataFragment fragment = new YTubeDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_CATEGORY_ID);
            categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentYtubeDataBinding.inflate(inflater, container, false);
        binding.zeropage.setVisibility(View.GONE);
        binding.yvideolist.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YTubeVideoListAdapter(getActivity(), videos, true, this, categoryName);
        binding.yvideolist.setAdapter(adapter);
        binding.yvideolist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll step at the bottom; the loading check in loadPage keeps it
                // to one request at a time. A null token, both before the first response and after
                // the last page, stops paging.
                if (!recyclerView.canScrollVertically(1) && nextPageToken != null) loadPage(nextPageToken);
            }
        });
        binding.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (videos.isEmpty()) loadPage(null);
        return binding.getRoot();
    }

    private void loadPage(String pageToken) {
        // Without an activity no request can be made, so the call is dropped and loading stays
        // false.
        if (loading || getActivity() == null) return;
        loading = true;
        binding.loader.setVisibility(View.VISIBLE);
        // The thread-pool executor lets this request run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new MakeRequestTask(getActivity(), this, null, pageToken, categoryId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDataFetched(VideoListResponse response) {
        // The flag is cleared before the binding check, so a response arriving after the view is
        // gone still lets the next request start.
        loading = false;
        if (binding == null) return;
        binding.loader.setVisibility(View.GONE);
        nextPageToken = response.getNextPageToken();
        // Items are appended, so page two follows page one; the empty view shows only when nothing
        // at all has arrived.
        if (response.getItems() != null) videos.addAll(response.getItems());
        adapter.notifyDataSetChanged();
        binding.zeropage.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void errorOnDataFetched() {
        // The page token is left unchanged: after a failed later page, scrolling to the bottom
        // again retries that same page, while a failed first page leaves the token null so only a
        // new view retries it.
        loading = false;
        if (binding == null) return;
        binding.loader.setVisibility(View.GONE);
        binding.zeropage.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateFavItem(YTVideoDbModel video, int position) {
        // A stored video id is updated in place, changing only its favourite flag and timestamp;
        // an unknown id is inserted whole.
        if (YouTubeDatabase.getDatabase(getActivity()).ytVideoDaoInterface().containsVideoId(video.videoId)) {
            YouTubeDatabase.getDatabase(getActivity()).ytVideoDaoInterface().updateIsFav(video.videoId, video.isFavorite, video.favTimeStamp);
        } else {
            YouTubeDatabase.getDatabase(getActivity()).ytVideoDaoInterface().insert(video);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
