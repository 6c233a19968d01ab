/*
 * Builds small folder trees in a temporary folder, runs RootHelper's scans over them and compares
 * the names found as sorted sets, so the order of the scan does not matter. The tests cover a
 * recursive scan against a top-level listing, filtering by the video extension array and hidden
 * names, a minimum-size filter that also drops empty files, and turning a downloads document URI
 * into a file path.
 */
package com.velvodor.fenster.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.DocumentsContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The folder scan behind the video lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootHelperTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Writes a file of the given byte count, all zero bytes, so only its name and size matter to
     * the scan.
     */
    private File write(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * Collects the file names into a TreeSet, so comparisons ignore scan order and duplicates.
     */
    private static TreeSet<String> names(List<VideoFileInfo> videos) {
        TreeSet<String> names = new TreeSet<>();
        for (VideoFileInfo video : videos) names.add(video.file_name);
        return names;
    }

    @Test
    public void listsTheVideosOfAFolderAndItsSubfolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = temp.newFolder("Videos");
        write(root, "a.mp4", 10);
        write(root, "b.mkv", 20);
        write(root, "notes.txt", 5);
        write(root, ".hidden.mp4", 5);
        File sub = new File(root, "trip");
        sub.mkdirs();
        write(sub, "c.mp4", 30);

        // With these flag values the scan descends into "trip" and finds c.mp4. It drops
        // notes.txt, whose extension is outside the video array, and .hidden.mp4, whose name
        // starts with a dot.
        ArrayList<VideoFileInfo> all = RootHelper.getVideoFilesList(context, root.getPath(), com.ixrovel.themelibrary.R.array.video,
                true, false, true, false, false, 0L, 0L);
        assertEquals(new TreeSet<>(List.of("a.mp4", "b.mkv", "c.mp4")), names(all));

        // With these flag values the folder-only listing keeps .hidden.mp4 but does not enter
        // "trip", so c.mp4 is missing.
        ArrayList<VideoFileInfo> top = RootHelper.getVideoFilesListFromFolder(context, root.getPath(), com.ixrovel.themelibrary.R.array.video,
                true, false, false, 0L);
        assertEquals(new TreeSet<>(List.of(".hidden.mp4", "a.mp4", "b.mkv")), names(top));
    }

    @Test
    public void theSizeFilterDropsSmallFilesAndEmptyFilesNeverCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = temp.newFolder("Status");
        write(root, "small.mp4", 10);
        write(root, "large.mp4", 500);
        write(root, "empty.mp4", 0);

        // A minimum size of 100 bytes drops small.mp4 (10 bytes) and keeps large.mp4 (500 bytes).
        // empty.mp4 (0 bytes) is dropped as well.
        ArrayList<VideoFileInfo> filtered = RootHelper.getVideoFilesList(context, root.getPath(), com.ixrovel.themelibrary.R.array.video,
                false, false, true, false, true, 100L, 0L);
        assertEquals(new TreeSet<>(List.of("large.mp4")), names(filtered));
        // The size stored on the file info is the byte count written, 500.
        assertEquals(500L, filtered.get(0).getFileInfo().getSize());
    }

    @Test
    public void aDownloadPickedAsADocumentGivesItsOwnPath() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        downloads.providerInfo.packageName = "com.android.providers.downloads";
        // Registers a documents provider for the downloads authority, so the package manager
        // resolves the authority when the URI is examined.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);

        // The document id carries a "raw:" prefix, and the expected result is exactly the path
        // that follows it.
        String path = RootHelper.getPathFromUri(context, DocumentsContract.buildDocumentUri(downloads.providerInfo.authority,
                "raw:/storage/emulated/0/Download/clip.mp4"));
        assertEquals("/storage/emulated/0/Download/clip.mp4", path);
    }
}
