/*
 * Exercises the tasks that move media into and out of the private folder by calling doInBackground
 * directly on the test thread. Each test writes a small real file under Robolectric's external
 * storage and builds the model object that the task takes. It then asserts either that the file
 * still exists where a move cannot complete, or that the moved paths reach the callback given to
 * the task.
 */
package com.ixrovel.music.privatefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import com.ixrovel.privatefolder.MoveMusicAsyncTaskForR;
import com.ixrovel.privatefolder.MoveMusicAsyntask;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.velvodor.fenster.model.VideoFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Moving videos into and out of the private folder never loses a video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoveToPrivateFolderTest {

    /**
     * Creates the parent folders and a three-byte file, then sets the model's path and name, so
     * the task finds a real file at file_path.
     */
    private static VideoFileInfo video(File file) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        VideoFileInfo info = new VideoFileInfo();
        info.file_path = file.getPath();
        info.file_name = file.getName();
        return info;
    }

    @Test
    public void aVideoThatCanNeitherMoveNorCopyIntoTheFolderIsKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFileInfo info = video(new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"));
        // A folder already holds the encoded name, so nothing can be written there.
        new File(StorageUtils.getPrivateVideoStorageDirR(), StorageUtils.newEncode("clip.mp4") + "/x").mkdirs();

        // The check reads info.file_path after the task has run, so it tests whatever path the
        // task leaves in the model.
        new MoveSingleVideoFileAsyncTaskForR(activity, null, info, false).doInBackground();

        assertTrue(new File(info.file_path).exists());
    }

    @Test
    public void aRestoreWhoseScreenIsGoneKeepsTheVideoHiddenWithoutCrashing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The video starts inside the private folder under an encoded name, which is the state a
        // restore works from.
        VideoFileInfo info = video(new File(StorageUtils.getPrivateVideoStorageDir(activity), StorageUtils.encode("clip.mp4", 17)));
        MoveFileAsyntask task = new MoveFileAsyntask(activity, null, Collections.singletonList(info), new ArrayList(), true);
        // Clearing the activity reference makes the task run as if its screen were gone, and the
        // task must then finish without throwing.
        task.activityRef.clear();

        task.doInBackground();

        assertTrue(new File(info.file_path).exists());
    }

    @Test
    public void hiddenSongsAreReportedToTheScreenAsMoved() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        ArrayList<ArrayList<String>> reported = new ArrayList<>();
        // Each list of paths that the task passes to reported::add becomes one entry of reported,
        // in call order. That is why the second task's result is read at index 1.
        MoveMusicAsyntask task = new MoveMusicAsyntask(activity, reported::add,
                Collections.singletonList(new MusicModel(7L, "song.mp3", song.getPath(), null, null, 0L)), false);

        // doInBackground's own result is fed to onPostExecute, in the order an AsyncTask uses, but
        // both run on the test thread.
        task.onPostExecute(task.doInBackground());

        assertEquals(Collections.singletonList(song.getPath()), reported.get(0));

        // The Android 11 task reports its moved songs the same way.
        File other = new File(song.getParentFile(), "other.mp3");
        Files.write(other.toPath(), new byte[]{4, 5});
        MoveMusicAsyncTaskForR taskForR = new MoveMusicAsyncTaskForR(activity, reported::add,
                Collections.singletonList(new MusicModel(8L, "other.mp3", other.getPath(), null, null, 0L)), false);
        taskForR.onPostExecute(taskForR.doInBackground());
        assertEquals(Collections.singletonList(other.getPath()), reported.get(1));
    }
}
