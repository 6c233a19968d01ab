/*
 * Tests how YouTubeApiSearchActivity keeps its search history in recentKeyword.txt under the
 * RecentSearch external files directory. The file holds queries separated by "||", oldest first. A
 * submitted query is removed wherever it already appears and appended at the end, and
 * WebViewActivity is started with it as QUERY. Each test writes the file before the activity
 * starts, so the activity loads that history, and then polls the file until the rewrite lands.
 */
package com.ixrovel.music.ytubesearch.apisearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixrovel.music.ytubesearch.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The online search: the query opens the YouTube results page, and the search history keeps it as the newest entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouTubeApiSearchActivityTest {

    /**
     * Polls up to 200 rounds of 50 ms of looper time plus 25 ms of real sleep, and returns without
     * failing when time runs out; unlike YouTubeTestData.waitFor it does no final idle.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /**
     * Any read failure, such as a file not yet written, gives "", so a poll keeps waiting instead
     * of throwing.
     */
    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void aRepeatedQueryOpensTheResultsAndBecomesTheNewestHistoryEntry() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File history = new File(app.getExternalFilesDir("RecentSearch"), "recentKeyword.txt");
        // The history is seeded before the activity is built, so onCreate loads these two entries.
        Files.write(history.toPath(), "cats||dogs".getBytes(StandardCharsets.UTF_8));
        YouTubeApiSearchActivity activity = Robolectric.buildActivity(YouTubeApiSearchActivity.class).setup().get();
        // "cats||dogs" splits into two recent searches.
        waitFor(() -> activity.getRecentSearches().size() == 2);

        activity.onQueryTextSubmit("cats");
        // The repeated "cats" moves from first to last: "cats||dogs" becomes "dogs||cats".
        waitFor(() -> read(history).equals("dogs||cats"));
        assertEquals("dogs||cats", read(history));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), results.getComponent().getClassName());
        // The results screen receives the submitted text unchanged.
        assertEquals("cats", results.getStringExtra("QUERY"));

        activity.onQueryTextSubmit("birds");
        // A new query is simply appended: "dogs||cats" becomes "dogs||cats||birds".
        waitFor(() -> read(history).endsWith("||birds"));
        assertEquals("dogs||cats||birds", read(history));
    }

    @Test
    public void aRepeatedOlderQueryLeavesTheOtherEntriesInTheirOrder() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File history = new File(app.getExternalFilesDir("RecentSearch"), "recentKeyword.txt");
        Files.write(history.toPath(), "cats||dogs||birds".getBytes(StandardCharsets.UTF_8));
        YouTubeApiSearchActivity activity = Robolectric.buildActivity(YouTubeApiSearchActivity.class).setup().get();
        waitFor(() -> activity.getRecentSearches().size() == 3);

        activity.onQueryTextSubmit("cats");
        waitFor(() -> read(history).endsWith("||cats"));
        // Removing "cats" from the front and appending it keeps dogs and birds in their order:
        // "dogs||birds||cats".
        assertEquals("dogs||birds||cats", read(history));
    }
}
