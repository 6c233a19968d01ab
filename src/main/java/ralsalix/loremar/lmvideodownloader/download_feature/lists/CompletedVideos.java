/*
 * Each load reads a fresh object from the file, and callers change it and call save to write the
 * whole object back. load and save share one static lock, so within the process a read never meets
 * a half-written file. An unreadable file yields an empty list, and getInstance is the same as
 * load. Nothing is cached between calls, so when two loaded copies are edited in turn, the last
 * save wins.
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

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadVideo;

/**
 * Finished downloads, newest first, persisted with Java serialization to completed.dat in the app
 * files directory.
 */
public class CompletedVideos implements Serializable {
    private static final Object LOCK = new Object();
    private List<DownloadVideo> videos = new ArrayList<>();

    public static CompletedVideos getInstance(Context context) {
        return load(context);
    }

    public static CompletedVideos load(Context context) {
        CompletedVideos completed = new CompletedVideos();
        // A null context gives an empty list, and save with a null context does nothing.
        if (context == null) return completed;
        File file = new File(context.getFilesDir(), "completed.dat");
        synchronized (LOCK) {
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    // A file holding another type fails this cast and is handled like the read
                    // errors.
                    completed = (CompletedVideos) in.readObject();
                } catch (ClassNotFoundException | IOException | ClassCastException e) {
                    e.printStackTrace();
                    // keep the unreadable history aside so the next save does not overwrite it
                    if (!file.renameTo(new File(context.getFilesDir(), "completed.dat.bak"))) {
                        System.err.println("completed.dat could not be set aside");
                    }
                }
            }
        }
        return completed;
    }

    public void save(Context context) {
        if (context == null) return;
        synchronized (LOCK) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), "completed.dat")))) {
                out.writeObject(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Adds the video at the top; the path and name fields the list reads are filled from each other. */
    public void addVideo(Context context, DownloadVideo video) {
        // fileName takes the last part of the file path, so .../clip.mp4 gives clip.mp4. title
        // falls back to name, and type falls back to video.
        if (video.path == null) video.path = video.filePath;
        if (video.filePath == null) video.filePath = video.path;
        if (video.fileName == null && video.filePath != null) video.fileName = new File(video.filePath).getName();
        if (video.title == null) video.title = video.name;
        if (video.type == null) video.type = "video";
        videos.add(0, video);
    }

    /**
     * Returns the live list, so changes made through it are written by the next save.
     */
    public List getVideos() {
        return videos;
    }
}
