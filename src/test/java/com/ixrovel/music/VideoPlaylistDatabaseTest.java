/*
 * Runs the Room DAO for video playlists through one sequence on a worker thread: a playlist row
 * and one video row are inserted, then membership, counts, the favourite flag, rename and delete
 * are checked. Failures are caught on the worker and rethrown on the test thread after join.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.velvodor.fenster.model.VideoFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Video playlists as the video lists write them: a playlist is created with a row of its own,
 * videos join it once, favourites are flagged on the video's row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlaylistDatabaseTest {

    /**
     * The file name is the part after the last '/', so "/sdcard/a.mp4" gives "a.mp4"; a path with
     * no '/' gives lastIndexOf -1, start index 0 and the whole path.
     */
    private static VideoFileInfo video(String path) {
        VideoFileInfo info = new VideoFileInfo();
        info.file_path = path;
        info.file_name = path.substring(path.lastIndexOf('/') + 1);
        return info;
    }

    @Test
    public void playlistMembershipCountsAndFavourites() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // An assertion failing on the worker thread would not fail the test by itself, so every
        // Throwable is kept in failure for the test thread.
        Thread worker = new Thread(() -> {
            try {
                VideoPlayllistDaoInterface dao = VideoPlaylistDatabase.getInstance(app).videoPlaylistDao();
                long now = System.currentTimeMillis();
                // The playlist's own row carries an empty VideoFileInfo; the next insert adds the
                // one video under the same name.
                dao.insertPlaylists(new PlaylistDbModel(new VideoFileInfo(), false, now, now, "Trips", null));
                dao.insertPlaylists(new PlaylistDbModel(video("/sdcard/a.mp4"), false, now, now, "Trips", null));
                assertTrue(dao.isFavorite("Trips"));
                assertTrue(dao.isVideoInPlaylist("/sdcard/a.mp4", "Trips"));
                assertFalse(dao.isVideoInPlaylist("/sdcard/b.mp4", "Trips"));
                // The repository shows the count minus the playlist's own row.
                assertEquals(2, dao.getPlaylistVideoCount("Trips"));
                List<PlaylistDbModel> videos = dao.getPlaylistVideos("Trips");
                // The playlist's own row is expected to be left out of the videos returned,
                // leaving only a.mp4.
                assertEquals(1, videos.size());
                assertEquals("/sdcard/a.mp4", videos.get(0).filePath);

                dao.updateIsFav("/sdcard/a.mp4", true, now);
                assertEquals(1, dao.getVideoCount());
                assertTrue(dao.isPlaylistEmpty("/sdcard/a.mp4"));
                dao.renamePlaylist("Trips", "Holidays");
                assertFalse(dao.isFavorite("Trips"));
                dao.deletePlaylist("Holidays");
                assertEquals(0, dao.getPlaylistVideoCount("Holidays"));
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        worker.start();
        worker.join();
        // Wrapped in an AssertionError so the worker's failure, with its cause, fails the test.
        if (failure.get() != null) throw new AssertionError(failure.get());
    }
}
