package com.ixrovel.music.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The WhatsApp status saver lists the statuses it finds and saves a chosen one, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusSaverScreenTest {

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheStatusesAndSavesAChosenOneOnlyOnce() throws Exception {
        File statuses = new File(StorageUtils.STATUS_PATH);
        statuses.mkdirs();
        Files.write(new File(statuses, "one.mp4").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "two.mp4").toPath(), new byte[]{4, 5});
        File saved = StorageUtils.getStatusesStorageDir(RuntimeEnvironment.getApplication());

        StatusSaverScreen screen = Robolectric.buildActivity(StatusSaverScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.statusList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        String name = ((android.widget.TextView) first.itemView.findViewById(R.id.video_name)).getText().toString();
        first.itemView.findViewById(R.id.isSavedImage).performClick();
        await(() -> new File(saved, name).exists());
        assertTrue(new File(saved, name).exists());

        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.isSavedImage).performClick();
        assertEquals("Already saved!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.listFiles().length);
    }
}
