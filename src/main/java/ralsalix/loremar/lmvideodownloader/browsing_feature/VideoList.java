/*
 * Keeps the found videos in two lists: videos, the master list that search threads add to under
 * this object's lock, and shown, a copy of it that the RecyclerView adapter reads. addVideo and
 * deleteSelectedVideos change the master list, replace the copy, then call notifyDataSetChanged
 * and onListChanged. queueSelectedVideos copies the ticked entries under the lock. A worker thread
 * then appends them to the saved download queue and, when no download service runs, starts one on
 * the queue's head. The caller's callback follows on the main thread.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.LMvdApp;
import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

/**
 * The videos a browser window found on its page ("Found Videos" window): the user ticks some and
 * queues them for download or deletes them from the list.
 */
public abstract class VideoList {
    /**
     * One row of the list. link is its identity when checking for duplicates, and checked holds
     * the tick box state, written by the row's listener.
     */
    static class Video {
        String page, pageTitle, website, link, name, duration, size, type;
        boolean checked;
    }

    private final Activity activity;
    /**
     * Every read and write of this list itself happens while holding this object's lock.
     */
    private final List<Video> videos = new ArrayList<>();
    /**
     * The adapter reads this copy. It is replaced by a new copy rather than edited, and each
     * replacement is followed by notifyDataSetChanged.
     */
    private List<Video> shown = new ArrayList<>();
    private final VideoAdapter adapter = new VideoAdapter();

    /**
     * A null recyclerView leaves the adapter unattached until setRecyclerView is called with a
     * view.
     */
    public VideoList(Activity activity, RecyclerView recyclerView, View rootView, String config) {
        this.activity = activity;
        setRecyclerView(recyclerView);
    }

    public abstract void onListChanged();

    public void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Counts the master list, so a video just added is counted before the copy the views use is
     * refreshed.
     */
    public synchronized int getVideoCount() {
        return videos.size();
    }

    /** Adds a found video once (by its link) before it returns; the views are told on the main thread. */
    public synchronized void addVideo(String page, String pageTitle, String website, String link, String name, boolean temp, String duration, String size, String type) {
        // A linear scan by link drops a second report of the same resource, so each link is listed
        // once. Stored links have equals called on them, so each added link is expected to be
        // non-null.
        for (Video v : videos) if (v.link.equals(link)) return;
        Video video = new Video();
        video.page = page;
        video.pageTitle = pageTitle;
        video.website = website;
        video.link = link;
        video.name = name;
        video.duration = duration;
        video.size = size;
        video.type = type;
        videos.add(video);
        // The copy is taken inside the posted task and under the lock, so several adds in a row
        // can fold into one copy holding all of them. The adapter and onListChanged are only
        // touched on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (VideoList.this) {
                shown = new ArrayList<>(videos);
            }
            adapter.notifyDataSetChanged();
            onListChanged();
        });
    }

    public synchronized boolean hasSelectedVideos() {
        for (Video v : videos) if (v.checked) return true;
        return false;
    }

    public void deleteSelectedVideos() {
        synchronized (this) {
            // Removing through the iterator keeps the walk valid while entries go. The copy is
            // rebuilt in the same locked block, so the notify that follows never shows a removed
            // entry.
            Iterator<Video> it = videos.iterator();
            while (it.hasNext()) if (it.next().checked) it.remove();
            shown = new ArrayList<>(videos);
        }
        adapter.notifyDataSetChanged();
        onListChanged();
    }

    /**
     * Adds the ticked videos to the download queue and starts the download service when it is
     * idle; callback runs on the main thread afterwards.
     */
    public void queueSelectedVideos(Handler.Callback callback) {
        // The ticked entries are copied under the lock, so the worker thread walks its own list
        // while search threads keep adding.
        final List<Video> selected = new ArrayList<>();
        synchronized (this) {
            for (Video v : videos) if (v.checked) selected.add(v);
        }
        new Thread(() -> {
            // Loads the saved queue afresh on this worker thread and appends each selection with
            // extension mp4 and its size and type. It then writes the whole queue back.
            DownloadQueuesNew queues = DownloadQueuesNew.load(activity);
            for (Video v : selected) {
                queues.add(v.size, "mp4", v.link, v.name, v.page, false, v.website, null, v.type);
            }
            queues.save(activity);
            // Starts the service only when none runs and the queue has a head. A running service
            // takes the next queued item itself unless a finished listener is set. resetState
            // clears the last run's figures before the start.
            if (!Utils.isServiceRunning(DownloadManager.class, activity) && queues.getTopVideo() != null) {
                DownloadProgressVideo video = queues.getTopVideo();
                Intent intent = LMvdApp.getInstance().getDownloadManagerIntent();
                DownloadManager.resetState();
                intent.putExtra("link", video.link);
                intent.putExtra("name", video.name);
                intent.putExtra("type", video.type);
                intent.putExtra("size", video.size);
                intent.putExtra("page", video.page);
                intent.putExtra("chunked", video.chunked);
                intent.putExtra("website", video.website);
                LMvdApp.getInstance().startService(intent);
            }
            // The callback gets an empty Message on the main thread after the queue is saved,
            // whether or not the service was started.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) callback.handleMessage(Message.obtain());
            });
        }).start();
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final CheckBox check;
            final TextView name, ext, size;

            Holder(View itemView) {
                super(itemView);
                check = itemView.findViewById(R.id.videoFoundCheck);
                name = itemView.findViewById(R.id.videoFoundName);
                ext = itemView.findViewById(R.id.videoFoundExt);
                size = itemView.findViewById(R.id.videoFoundSize);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_found_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Video video = shown.get(position);
            holder.name.setText(video.name);
            holder.ext.setText(video.type);
            holder.size.setText(video.size);
            // The old listener is cleared before setChecked. A recycled holder still carries the
            // listener of its previous video, which would otherwise get this video's state.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(video.checked);
            holder.check.setOnCheckedChangeListener((b, checked) -> video.checked = checked);
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
