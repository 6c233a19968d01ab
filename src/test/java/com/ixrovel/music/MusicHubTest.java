/*
 * Drives the hub activity and the screens it opens end to end. The fake media store holds two
 * songs, one tagged Jazz, and real services are bound for music and for background video. Most
 * tests build the hub, open the music library into the shared container, switch its pager to a tab
 * and poll until rows appear in the laid-out views. They then act through a click or a handler
 * call and check the service, the media store or the intent the hub started. Helpers advance the
 * main looper for up to about 3 s, gather all TextView text into one pipe-separated string, and
 * pick started intents by target class.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.ixrovel.activity.RenamePlaylistAboveQ;
import com.ixrovel.adapter.ScreenSlidePageFragment;
import com.ixrovel.adapter.TrackAdapter;
import com.ixrovel.lockscreenwidget.LockScreenActivity;
import com.ixrovel.music.Setting.TabOrderActivity;
import com.ixrovel.music.fragment.AlbumFragment;
import com.ixrovel.music.fragment.ArtistFragment;
import com.ixrovel.music.fragment.PlaylistBrowseFragment;
import com.ixrovel.music.fragment.AudioEqualizerFragment;
import com.ixrovel.music.fragment.TabFragment;
import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.music.folder.AudioFolderFragment;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.sdcard.SdcardDetailScreenFragment;
import com.ixrovel.themelibrary.EqualizerSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The music jobs reached from the hub: library tabs, album and artist songs, playlists, tab order,
 * now playing, lock screen, equalizer, and a song's share, ringtone and delete actions.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicHubTest {
    /**
     * Id of the hub's fragment container, taken from the videoplayer module's R. The library,
     * folder and detail fragments are all found through it.
     */
    private static final int CONTAINER = com.ixrovel.music.videoplayer.R.id.container;
    private Application app;
    private long road, sky;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // All three media permissions are granted before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.addExternalDir("sdcard"); // the hub asks whether it may manage it
        FakeMediaStore.install();
        road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        // Only sky gets the Jazz genre, so the genres tab should list exactly one row.
        ContentValues jazz = new ContentValues();
        jazz.put("genre", "Jazz");
        app.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, jazz, "_id=?", new String[]{"" + sky});
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // 10 min tracks
        // bindable's result is cast and kept as the static service that the tests check against.
        MusicUtils.sService = (MediaPlaybackService) StartAppTest.bindable(MediaPlaybackService.class);
        StartAppTest.bindable(CommonBackgroundPlayService.class); // the hub binds the video background player too
    }

    /**
     * Unlike a plain idle, each round moves the main looper's clock forward 50 ms, so delayed
     * posts such as a loader restart also run. The wait is capped at 300 rounds.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The text of every TextView under view, laid out as on a 1080x1920 px screen. */
    private static String texts(View view) {
        // Exact specs give the tree real sizes, and layout makes list views create their rows
        // before the text is read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return collect(view);
    }

    /**
     * Walks the tree depth first, writing each TextView's text followed by '|'. A check for
     * "Sunday|" therefore needs a field that ends there, and a longer "Sunday evening" does not
     * match it.
     */
    private static String collect(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(collect(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Each call creates, starts and resumes a new hub activity.
     */
    private BaseActivity hub() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Asks the hub for the library, then waits until the tab fragment is in the container and
     * ready.
     */
    private TabFragment openLibrary(BaseActivity hub) throws InterruptedException {
        hub.openMusicLibrary();
        return openLibraryShown(hub);
    }

    private TabFragment openLibraryShown(BaseActivity hub) throws InterruptedException {
        // pagerAdapter stays null until the tabs are set up, so finding the fragment alone is not
        // enough.
        idleUntil(() -> hub.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof TabFragment
                && ((TabFragment) hub.getSupportFragmentManager().findFragmentById(CONTAINER)).pagerAdapter != null);
        return (TabFragment) hub.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    /**
     * Selects the page without animation, runs child fragment transactions until none are left,
     * then takes that position's fragment from the adapter.
     */
    private static Fragment page(TabFragment tabs, int position) throws InterruptedException {
        tabs.viewPager.setCurrentItem(position, false);
        // executePendingTransactions returns true while it still finds work, so the loop stops
        // after a pass with nothing pending.
        idleUntil(() -> !tabs.getChildFragmentManager().executePendingTransactions());
        return (Fragment) tabs.pagerAdapter.instantiateItem(tabs.viewPager, position);
    }

    @Test
    public void eachLibraryTabListsItsRowsAndAFolderOpensItsSongs() throws Exception {
        // Created before the hub opens, so the playlists tab has one named row holding road.
        MusicUtils.createPlaylist(app, "Road trip", Arrays.asList(road), null);
        BaseActivity hub = hub();
        TabFragment tabs = openLibrary(hub);
        // songs, artists, albums, genres, playlists, folders
        String[][] expected = {{"Blue Road", "Night Sky"}, {"Ann", "Bo"}, {"Roads", "Skies"}, {"Jazz"}, {"Road trip"}, {"Music"}};
        // The pager must have exactly these six tabs, and in this order.
        assertEquals(expected.length, tabs.pagerAdapter.getCount());
        for (int i = 0; i < expected.length; i++) {
            Fragment page = page(tabs, i);
            for (String row : expected[i]) {
                // Rows load in the background, so each one is polled for first. The assertion
                // message prints the page's texts if the row never appears.
                idleUntil(() -> page.getView() != null && texts(page.getView()).contains(row + "|"));
                assertTrue("tab " + i + " lacks " + row + ": " + texts(page.getView()), texts(page.getView()).contains(row + "|"));
            }
        }

        ((AudioFolderFragment) page(tabs, 5)).onItemClick(0); // a tap on the folder row
        // Tapping the folder replaces the library with the folder detail fragment in the same
        // container.
        idleUntil(() -> hub.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof SdcardDetailScreenFragment);
        Fragment folder = hub.getSupportFragmentManager().findFragmentById(CONTAINER);
        // Both songs lie in the Music folder, so the detail list must show both of them.
        idleUntil(() -> folder.getView() != null && texts(folder.getView()).contains("Night Sky|"));
        assertTrue(texts(folder.getView()), texts(folder.getView()).contains("Blue Road|"));
        assertTrue(texts(folder.getView()), texts(folder.getView()).contains("Night Sky|"));
    }

    @Test
    public void theSongsTabDrawsItsRowsUnderTheTabs() throws Exception {
        TabFragment tabs = openLibrary(hub());
        idleUntil(() -> texts(tabs.getView()).contains("Night Sky|"));
        ArrayList<View> rows = new ArrayList<>();
        // Finds the view holding the row's text and maps its rectangle into the tab fragment's
        // coordinates, so it can be compared with the tab strip.
        tabs.getView().findViewsWithText(rows, "Night Sky", View.FIND_VIEWS_WITH_TEXT);
        Rect row = new Rect(0, 0, rows.get(0).getWidth(), rows.get(0).getHeight());
        ((ViewGroup) tabs.getView()).offsetDescendantRectToMyCoords(rows.get(0), row);
        assertEquals(0, tabs.tabLayout.getTop());
        // The row must have height, start at or below the bottom of the tab strip, and end within
        // 1920 px.
        assertTrue(row.toString(), row.height() > 0 && row.top >= tabs.tabLayout.getBottom() && row.bottom <= 1920);
    }

    @Test
    public void aSongAddedWhileTheSongsTabIsOpenShowsInIt() throws Exception {
        TrackFragment songs = (TrackFragment) page(openLibrary(hub()), 0);
        Thread.sleep(1000); // the hub restarts the songs loader 500 ms after the library opens: let that pass first
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the loader to go idle as well. The song added next can then appear only
        // through the change notice, not through a load already under way.
        idleUntil(() -> songs.getView() != null && texts(songs.getView()).contains("Night Sky|")
                && !songs.getLoaderManager().hasRunningLoaders());
        FakeMediaStore.addSong(app, "Cold Rain", "Cy", "Rains", 3);
        app.getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null); // as MediaStore does
        // The list must reload on the notice alone. No call to the fragment is made.
        idleUntil(() -> texts(songs.getView()).contains("Cold Rain|"));
        assertTrue(texts(songs.getView()), texts(songs.getView()).contains("Cold Rain|"));
    }

    /**
     * Takes started intents until one targets type, and fails if none does. Skipped intents are
     * used up, so a later call cannot find them.
     */
    private Intent started(android.app.Activity from, Class<?> type) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        assertNotNull("nothing started " + type.getSimpleName(), next);
        return next;
    }

    /**
     * Returns the first position whose column equals value and leaves the cursor on that row.
     * moveToPosition returns false past the end, which ends the loop, and a missing value fails
     * the test.
     */
    private static int row(Cursor cursor, String column, String value) {
        for (int i = 0; cursor.moveToPosition(i); i++) {
            if (value.equals(cursor.getString(cursor.getColumnIndexOrThrow(column)))) return i;
        }
        throw new AssertionError(value + " not listed");
    }

    @Test
    public void anAlbumOrArtistTapOpensOnlyItsSongs() throws Exception {
        BaseActivity hub = hub();
        TabFragment tabs = openLibrary(hub);
        ArtistFragment artists = (ArtistFragment) page(tabs, 1);
        idleUntil(() -> artists.getView() != null && texts(artists.getView()).contains("Bo|"));
        // The position is taken from the adapter's cursor rather than assumed, so any row order
        // works.
        artists.onItemClick(null, null, row(artists.adapter.getCursor(), "artist", "Bo"), 0);
        // The tap only starts an intent. The test builds the artist screen from that intent
        // itself.
        ArtistDetailsOrList artist = Robolectric.buildActivity(ArtistDetailsOrList.class, started(hub, ArtistDetailsOrList.class)).setup().get();
        idleUntil(() -> texts(artist.getWindow().getDecorView()).contains("Night Sky|"));
        assertTrue(texts(artist.getWindow().getDecorView()).contains("Night Sky|"));
        // Blue Road belongs to Ann, so its absence shows that the list is limited to Bo's songs.
        assertFalse(texts(artist.getWindow().getDecorView()).contains("Blue Road|"));

        AlbumFragment albums = (AlbumFragment) page(tabs, 2);
        idleUntil(() -> albums.getView() != null && texts(albums.getView()).contains("Roads|"));
        // Albums open through the transition click, called here with a null shared view.
        albums.onItemTransitionClick(row(albums.adapter.getCursor(), "album", "Roads"), null);
        ArtistDetaiList album = Robolectric.buildActivity(ArtistDetaiList.class, started(hub, ArtistDetaiList.class)).setup().get();
        idleUntil(() -> texts(album.getWindow().getDecorView()).contains("Blue Road|"));
        assertTrue(texts(album.getWindow().getDecorView()).contains("Blue Road|"));
        // Night Sky is on Skies, so its absence shows that only the Roads album is listed.
        assertFalse(texts(album.getWindow().getDecorView()).contains("Night Sky|"));
    }

    @Test
    public void anArtistsAddToQueueEnqueuesItsSongsAndPlayAllPlaysThem() throws Exception {
        // Road is already playing, so adding the artist's songs must append sky and leave road
        // current.
        MusicUtils.playAll(app, new long[]{road}, 0);
        ArtistFragment artists = (ArtistFragment) page(openLibrary(hub()), 1);
        idleUntil(() -> artists.getView() != null && texts(artists.getView()).contains("Bo|"));
        int bo = row(artists.adapter.getCursor(), "artist", "Bo");
        artists.adapter.showBottomSheet(bo); // the row's menu button
        artists.adapter.bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_add_queue).performClick();
        assertArrayEquals(new long[]{road, sky}, MusicUtils.sService.getQueue());
        assertEquals(road, MusicUtils.sService.getAudioId());

        artists.adapter.showBottomSheet(bo);
        artists.adapter.bottomSheet.findViewById(com.ixrovel.themelibrary.R.id.action_play_all).performClick();
        // Play all replaces the whole queue with the artist's one song rather than appending to
        // it.
        assertArrayEquals(new long[]{sky}, MusicUtils.sService.getQueue());
        assertTrue(MusicUtils.sService.isPlaying());
    }

    @Test
    public void anAlbumArtPageRecreatedByTheSystemStillSelectsItsSong() {
        MusicUtils.playAll(app, new long[]{road, sky}, 0);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The page is given position 1 through its constructor. After recreate the fragment
        // manager builds it again without those arguments, so position 1 must survive some other
        // way.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScreenSlidePageFragment(host.get(), 1, null), "art").commitNow();
        host.recreate(); // as on rotation
        ScreenSlidePageFragment page = (ScreenSlidePageFragment) host.get().getSupportFragmentManager().findFragmentByTag("art");
        page.albumArtView.performClick();
        // A tap on the recreated page's art must select queue position 1, which is sky.
        assertEquals(1, MusicUtils.sService.getQueuePosition());
    }

    @Test
    public void playlistsTabCreatesAndRenamesAPlaylist() throws Exception {
        BaseActivity hub = hub();
        PlaylistBrowseFragment playlists = (PlaylistBrowseFragment) page(openLibrary(hub), 4);
        // playlists is non-null once the list has loaded, so row 0 exists to tap.
        idleUntil(() -> playlists.playlists != null);
        playlists.onItemClick(0); // the "create playlist" row
        CreatePlaylist create = Robolectric.buildActivity(CreatePlaylist.class, started(hub, CreatePlaylist.class)).setup().get();
        create.nameEditText.setText("Sunday");
        // The create button belongs to the dialog the activity shows, not to its content view.
        create.dialog.findViewById(R.id.create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicUtils.getPlaylistNames(app).contains("Sunday"));
        assertTrue(create.isFinishing());
        // The new name also goes back to the caller under mp3_playListName.
        assertEquals("Sunday", shadowOf(create).getResultIntent().getStringExtra("mp3_playListName"));

        // The result is not passed back to the fragment here, so the list is reloaded by hand.
        playlists.loadPlaylists();
        idleUntil(() -> texts(playlists.getView()).contains("Sunday|"));
        // A new playlist shows 0 Songs. After one add the label becomes singular, 1 Song.
        assertTrue(texts(playlists.getView()).contains("Sunday|0 Songs|"));
        MusicUtils.addToPlaylist(app, new long[]{road}, "Sunday"); // a song's "add to playlist"
        playlists.loadPlaylists();
        idleUntil(() -> texts(playlists.getView()).contains("Sunday|1 Song|"));
        assertTrue(texts(playlists.getView()).contains("Sunday|1 Song|"));
        // Index of Sunday in the loaded list, found by name so no order among the playlists is
        // assumed.
        int evening = 0;
        while (!"Sunday".equals(((com.ixrovel.music.playlist.Playlist) playlists.playlists.get(evening)).name)) evening++;
        playlists.renamePlaylist(((com.ixrovel.music.playlist.Playlist) playlists.playlists.get(evening)).id, evening); // its menu's rename
        RenamePlaylistAboveQ rename = Robolectric.buildActivity(RenamePlaylistAboveQ.class, started(hub, RenamePlaylistAboveQ.class)).setup().get();
        rename.playlistNameInput.setText("Sunday evening");
        rename.findViewById(R.id.create).performClick();
        // Renaming finishes asynchronously, so the test waits for the screen to close.
        idleUntil(rename::isFinishing);
        assertTrue(MusicUtils.getPlaylistNames(app).contains("Sunday evening"));
        // The old name is gone, so the rename changed the existing entry rather than adding a new
        // one.
        assertFalse(MusicUtils.getPlaylistNames(app).contains("Sunday"));
    }

    @Test
    public void tabOrderSavedInTabOrderActivityLeadsTheLibrary() throws Exception {
        ActivityController<BaseActivity> hubController = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity hub = hubController.get();
        hub.bottomNavigation.setSelectedItemId(com.ixrovel.music.videoplayer.R.id.action_music); // the music tab
        // The library was opened by selecting the tab, not by openMusicLibrary, so only the wait
        // is needed.
        TabFragment before = openLibraryShown(hub);
        TabOrderActivity order = Robolectric.buildActivity(TabOrderActivity.class, new Intent(app, TabOrderActivity.class)).setup().get();
        // Index 2 is albums in the default order of songs, artists, albums. Moving it to 0 drags
        // albums to the top.
        androidx.recyclerview.widget.RecyclerView list = order.findViewById(com.ixrovel.music.videoplayer.R.id.tab_order_rv);
        ((com.ixrovel.music.Setting.TabOrderAdapter) list.getAdapter()).onItemMove(2, 0); // drag albums to the top
        order.findViewById(com.ixrovel.music.videoplayer.R.id.tab_order_save).performClick();
        assertTrue(order.isFinishing());
        // Polled because the preference write need not be finished when the click returns.
        idleUntil(() -> app.getSharedPreferences("com.music.rockes", 0).contains("MUSIC_TAB_ORDER"));

        hubController.pause().resume(); // back on the hub, whose music tab is open
        // A different fragment in the container shows that the hub rebuilt the library instead of
        // keeping the old tabs.
        idleUntil(() -> hub.getSupportFragmentManager().findFragmentById(CONTAINER) != before);
        TabFragment tabs = openLibraryShown(hub);
        // The first tab is now titled with the albums string, and its page is an AlbumFragment.
        assertEquals(app.getString(com.ixrovel.themelibrary.R.string.albums), tabs.pagerAdapter.getPageTitle(0).toString());
        assertTrue(page(tabs, 0) instanceof AlbumFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void nowPlayingOpensWithTheSongAndItsButtonsReachTheService() throws Exception {
        MusicUtils.playAll(app, new long[]{road, sky}, 0);
        BaseActivity hub = hub();
        // Opens the sliding player, whose fragment is found later by the tag player_fragment.
        hub.openSlidePlayer(true);
        idleUntil(() -> hub.getSupportFragmentManager().findFragmentByTag("player_fragment") != null
                && hub.getSupportFragmentManager().findFragmentByTag("player_fragment").getView() != null);
        View player = hub.getSupportFragmentManager().findFragmentByTag("player_fragment").getView();
        // The title and artist of road, the first queued song, come from the service's current
        // track.
        assertEquals("Blue Road", ((TextView) player.findViewById(R.id.songs_name)).getText().toString());
        assertEquals("Ann", ((TextView) player.findViewById(R.id.songcount)).getText().toString());
        VideoActivityTest.layOut(hub.getWindow().getDecorView());
        int queue = VideoActivityTest.onScreen(player.findViewById(R.id.dragView)).top; // the queue's strip below
        // Every control must have height, start on screen and end above the top of the queue
        // strip, so none is hidden behind it.
        for (int id : new int[] {R.id.songs_name, R.id.songcount, android.R.id.progress, R.id.prev, R.id.pause, R.id.next}) {
            Rect at = VideoActivityTest.onScreen(player.findViewById(id));
            assertTrue(player.getResources().getResourceEntryName(id) + " at " + at, at.height() > 0 && at.top >= 0 && at.bottom <= queue);
        }

        // Next moves from road to sky in the service.
        player.findViewById(R.id.next).performClick();
        assertEquals(sky, MusicUtils.sService.getAudioId());
        player.findViewById(R.id.pause).performClick();
        // The pause button toggles. The first press pauses and the second, below, resumes.
        assertFalse(MusicUtils.sService.isPlaying());
        player.findViewById(R.id.pause).performClick();
        assertTrue(MusicUtils.sService.isPlaying());
        player.findViewById(R.id.prev).performClick(); // within 2 s of the start: the previous song
        assertEquals(road, MusicUtils.sService.getAudioId());
    }

    @Test
    public void lockScreenPlayerShowsTheSongAndControlsPlayback() throws Exception {
        MusicUtils.playAll(app, new long[]{road, sky}, 0);
        // as the hub opens it when the screen goes off during playback
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, new Intent(app, LockScreenActivity.class)).setup().get();
        TextView song = lock.findViewById(R.id.lock_song_name);
        assertEquals("Blue Road", song.getText().toString());
        lock.findViewById(R.id.lock_next).performClick();
        // Idling lets the track change reach the screen before the service and the label are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sky, MusicUtils.sService.getAudioId());
        assertEquals("Night Sky", song.getText().toString());
        lock.findViewById(R.id.lock_pause).performClick();
        assertFalse(MusicUtils.sService.isPlaying());
    }

    @Test
    public void equalizerBarSetsTheBandOfThePlayingSession() throws Exception {
        MusicUtils.playAll(app, new long[]{road}, 0);
        BaseActivity hub = hub();
        hub.onEqualizerRequested(); // the equalizer button of the player
        idleUntil(() -> hub.getSupportFragmentManager().findFragmentByTag("eqalizer_fragment") != null
                && hub.getSupportFragmentManager().findFragmentByTag("eqalizer_fragment").getView() != null);
        AudioEqualizerFragment eq = (AudioEqualizerFragment) hub.getSupportFragmentManager().findFragmentByTag("eqalizer_fragment");
        SeekBar bar = eq.getView().findViewById(R.id.equalizer50Hz);
        eq.onProgressChanged(bar, 300, true); // a drag of the 60 Hz bar

        // The equalizer is looked up for the service's media player. The expected level for band 0
        // is the minimum level plus the 300 of progress.
        Equalizer equalizer = EqualizerSingleton.getEqualizer(MusicUtils.sService.getMediaPlayer());
        assertEquals(eq.minBandLevel + 300, equalizer.getBandLevel((short) 0));
    }

    @Test
    public void aSongsMenuSharesItAndSetsItAsRingtone() throws Exception {
        BaseActivity hub = hub();
        TrackFragment list = (TrackFragment) page(openLibrary(hub), 0);
        // Waits until the fragment's cursor holds both songs, then walks it to sky's row.
        idleUntil(() -> list.cursor != null && list.cursor.getCount() == 2);
        TrackAdapter songs = list.adapter;
        Cursor cursor = list.cursor;
        cursor.moveToFirst();
        while (cursor.getLong(cursor.getColumnIndexOrThrow("_id")) != sky) cursor.moveToNext();
        // The selected id and the cursor position both point at sky when the menu opens.
        songs.selectedSongId = sky;
        songs.showBottomSheet(cursor, cursor.getPosition(), cursor.getPosition()); // the row's menu button

        songs.bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_share).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND. Its stream is a URI ending in the
        // song's encoded file name.
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Night%20Sky.wav"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS); // the user allowed changing settings
        songs.showBottomSheet(cursor, cursor.getPosition(), cursor.getPosition());
        songs.bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_ringtone).performClick();
        // The default ringtone becomes sky's media store content URI.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sky),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void deletingASongFromItsMenuAsksTheSystemToConfirm() throws Exception {
        BaseActivity hub = hub();
        TrackFragment list = (TrackFragment) page(openLibrary(hub), 0);
        idleUntil(() -> list.cursor != null && list.cursor.getCount() == 2);
        Cursor cursor = list.cursor;
        // Only the side effect matters here: row leaves the cursor on Night Sky, and the menu call
        // below reads that position.
        row(cursor, "title", "Night Sky");
        list.adapter.selectedSongId = sky;
        list.adapter.showBottomSheet(cursor, cursor.getPosition(), cursor.getPosition()); // the row's menu button
        list.adapter.bottomSheetDialog.findViewById(R.id.action_delete).performClick();

        // Delete does not remove the song at once. It starts DeleteItems with the ids to remove.
        Intent request = started(hub, DeleteItems.class);
        assertArrayEquals(new long[]{sky}, request.getLongArrayExtra("items"));
        DeleteItems delete = Robolectric.buildActivity(DeleteItems.class, request).setup().get();
        // Building DeleteItems files a system delete request for sky's content URI, which the fake
        // store records.
        assertEquals(Arrays.asList(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sky)), FakeMediaStore.deleteRequest);
        delete.onActivityResult(MusicUtils.REQUEST_DELETE, android.app.Activity.RESULT_OK, null); // the user confirmed
        assertTrue(delete.isFinishing());
        // After confirmation the screen finishes with RESULT_OK for its caller.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(delete).getResultCode());
    }
}
