/*
 * Keeps the download queue as a list of DownloadProgressVideo entries and saves the whole object
 * to one file with Java serialization. load and getInstance both read a new copy from disk on
 * every call, so callers never share a list in memory, and a change is lost unless save is called
 * on the changed copy. The static LOCK keeps file reads and writes from running at the same time,
 * but the list itself has no locking.
 */
package ralsalix.loremar.lmvideodownloader.download_feature.lists;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;

/**
 * The download queue, persisted with Java serialization to downloads.dat in the app files
 * directory. The head of the list is the item the download service works on.
 */
public class DownloadQueuesNew implements Serializable {
    /**
     * Static, so every instance shares it, deserialized ones included; a load cannot read the file
     * while a save in this process is writing it.
     */
    private static final Object LOCK = new Object();
    private List<DownloadProgressVideo> downloads = new ArrayList<>();

    public static DownloadQueuesNew getInstance(Context context) {
        return load(context);
    }

    public static DownloadQueuesNew load(Context context) {
        DownloadQueuesNew queues = new DownloadQueuesNew();
        // Without a context there is no files directory, so an empty queue is returned and no file
        // is touched.
        if (context == null) return queues;
        File file = new File(context.getFilesDir(), "downloads.dat");
        synchronized (LOCK) {
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    queues = (DownloadQueuesNew) in.readObject();
                } catch (ClassNotFoundException | IOException | ClassCastException e) {
                    // A missing class, an I/O error or a file holding another type is only
                    // printed, and the empty queue made above is returned, so a damaged file reads
                    // as no downloads.
                    e.printStackTrace();
                }
            }
        }
        return queues;
    }

    public void save(Context context) {
        synchronized (LOCK) {
            // Overwrites the file with this copy's list; when two copies save, the next load sees
            // whichever wrote last.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), "downloads.dat")))) {
                out.writeObject(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void add(String size, String type, String link, String name, String page, boolean chunked, String website, String thumbnail, String fileType) {
        add(size, type, link, name, page, chunked, website, thumbnail, fileType, false);
    }

    public void add(String size, String type, String link, String name, String page, boolean chunked, String website, String thumbnail, String fileType, boolean isPrivate) {
        DownloadProgressVideo video = new DownloadProgressVideo();
        video.size = size;
        video.type = type;
        video.link = link;
        video.name = name;
        video.page = page;
        video.chunked = chunked;
        video.website = website;
        video.thumbnail = thumbnail;
        video.fileType = fileType;
        video.isPrivate = isPrivate;
        downloads.add(video);
    }

    public List getList() {
        return downloads;
    }

    public List getQueuedVideos() {
        return downloads;
    }

    public DownloadProgressVideo getTopVideo() {
        return downloads.isEmpty() ? null : downloads.get(0);
    }

    /** Removes the first entry whose link is the given one; returns it, or null. */
    public DownloadProgressVideo remove(String link) {
        for (int i = 0; i < downloads.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null link removes the first entry
            // whose link is null; only the first match goes and later duplicates stay.
            if (android.text.TextUtils.equals(downloads.get(i).link, link)) return downloads.remove(i);
        }
        return null;
    }

    public void rename(int position, String newName) {
        // An index outside 0..size-1 is ignored without an error.
        if (position >= 0 && position < downloads.size()) downloads.get(position).name = newName;
    }
}
