package com.ixrovel.music.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Played videos show in the history screen, newest first, and a removal stays removed after the screen restarts. */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryTest {

    private static VideoFileInfo played(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        VideoFileInfo info = new VideoFileInfo();
        info.file_name = name;
        info.file_path = file.getPath();
        return info;
    }

    private static List<String> shown(HistoryDetailScreen screen) throws Exception {
        VideoHistoryFragment fragment = (VideoHistoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        VideoActivityTest.waitFor(() -> fragment.adapter != null);
        List<String> names = new ArrayList<>();
        for (Object o : fragment.adapter.videos) names.add(((VideoFileInfo) o).file_name);
        return names;
    }

    @Test
    public void historyIsNewestFirstAndARemovalPersists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        Thread writer = new Thread(() -> {
            try {
                VideoHistoryDbUtility.deleteAllHistoryFromDB(); // the database outlives earlier tests in this JVM
                VideoHistoryDbUtility.saveVideoToHistory(played(dir, "first.mp4"), false, false);
                Thread.sleep(5);
                VideoHistoryDbUtility.saveVideoToHistory(played(dir, "second.mp4"), false, false);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        writer.start();
        writer.join();

        Intent intent = new Intent(app, HistoryDetailScreen.class);
        ActivityController<HistoryDetailScreen> controller = Robolectric.buildActivity(HistoryDetailScreen.class, intent).setup();
        assertEquals(List.of("second.mp4", "first.mp4"), shown(controller.get()));

        VideoHistoryFragment fragment = (VideoHistoryFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof VideoHistoryFragmentRecyclerViewAdapter.ViewHolder
                    && VideoActivityTest.shows(holder.itemView, "second.mp4")) {
                ((VideoHistoryFragmentRecyclerViewAdapter.ViewHolder) holder).menuButton.performClick();
                break;
            }
        }
        ShadowDialog.getLatestDialog().findViewById(com.ixrovel.themelibrary.R.id.remove_from_history).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        VideoActivityTest.waitFor(() -> fragment.adapter.videos.size() == 1);
        controller.pause().stop().destroy();

        HistoryDetailScreen again = Robolectric.buildActivity(HistoryDetailScreen.class, intent).setup().get();
        assertEquals(List.of("first.mp4"), shown(again));
        assertEquals(true, new File(dir, "second.mp4").exists());
    }
}
