/*
 * Robolectric tests for music search over a fake MediaStore holding two songs. The first test
 * gives the playback service ten-minute tracks, searches "sky" and waits for the result list. It
 * lays out the window, checks that the Night Sky row is drawn on screen, and checks that tapping
 * the row makes the service play that song's id. The second test searches "Bo", finds the artist
 * entry in the adapter's data and opens artist details the way a tap would. It then waits until
 * the details cursor holds that artist's single song.
 */
package com.ixrovel.music.fragment.searchmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixrovel.music.ArtistDetailsOrList;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.music.videoplayer.VideoActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The music search screen: typed text finds MediaStore songs, and tapping a found song plays it;
 * tapping a found artist lists that artist's songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicSearchActivityTest {

    @Test
    public void typedTextFindsTheSongAndTappingItPlaysIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FakeMediaStore.install();
        FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        long sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        // Every data source gets a 600,000 ms duration and a zero preparation delay, so the
        // service can prepare and play whichever song is chosen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // 10 min tracks
        // The service instance is put in the static field that the assertions read, so play
        // requests from the screen reach it without binding.
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();

        MusicSearchActivity activity = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        MusicSearchFragment fragment = (MusicSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.getBinding().searchSong.setQuery("sky", false);
        RecyclerView list = fragment.getBinding().allSongRecyclerview;
        // Polls up to 200 times, 10 ms apart, until both the adapter and the fragment's audio ids
        // are set, meaning the search result has been applied.
        for (int i = 0; i < 200 && (list.getAdapter() == null || fragment.getAudioIds() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "Songs" header and Night Sky (no album or artist name holds "sky")
        assertEquals(2, list.getAdapter().getItemCount());

        // Layout has to happen before findViewHolderForAdapterPosition can return a bound,
        // positioned row.
        VideoActivityTest.layOut(activity.getWindow().getDecorView());
        View row = list.findViewHolderForAdapterPosition(1).itemView; // the drawn Night Sky row
        Rect drawn = VideoActivityTest.onScreen(row);
        // The row must have a height and end within 1920 px, the screen height this check assumes.
        assertTrue(drawn.toString(), drawn.height() > 0 && drawn.bottom <= 1920);
        row.performClick();
        // The tap must play exactly the Night Sky id returned by addSong.
        assertEquals(sky, MusicUtils.sService.getAudioId());
        assertTrue(MusicUtils.sService.isPlaying());
    }

    @Test
    public void tappingAFoundArtistListsOnlyTheirSongs() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Unlike the first test, this one grants the media read permissions before any screen
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaStore.install();
        FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        MusicSearchActivity activity = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        MusicSearchFragment fragment = (MusicSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.getBinding().searchSong.setQuery("Bo", false);
        RecyclerView list = fragment.getBinding().allSongRecyclerview;
        SearchItem artist = null;
        // Polls until the adapter is a SearchListAdapter holding the artist entry, checking at
        // most 200 times, 10 ms apart.
        for (int i = 0; i < 200 && artist == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() instanceof SearchListAdapter) {
                for (SearchItem item : ((SearchListAdapter) list.getAdapter()).getDataList()) {
                    // getTitle is a boolean here that marks header rows, so the artist is the
                    // non-header ARTIST_SONGS item. A later match in the same pass replaces an
                    // earlier one.
                    if ("ARTIST_SONGS".equals(item.getAdapterType()) && !item.getTitle()) artist = item;
                }
            }
        }
        fragment.openArtistDetails(artist.getSongId(), artist.getSongName()); // what a tap on the artist row calls

        Intent open = shadowOf(activity).getNextStartedActivity();
        // The captured intent builds the details activity, so the artist extras arrive exactly as
        // the search screen sent them.
        ArtistDetailsOrList details = Robolectric.buildActivity(ArtistDetailsOrList.class, open).setup().get();
        // Waits until the song cursor exists and holds exactly one row. That excludes Blue Road,
        // whose artist is Ann.
        for (int i = 0; i < 200 && (details.songCursor == null || details.songCursor.getCount() != 1); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        details.songCursor.moveToFirst();
        assertEquals(1, details.songCursor.getCount());
        assertEquals("Night Sky", details.songCursor.getString(details.songCursor.getColumnIndexOrThrow("title")));
    }
}
