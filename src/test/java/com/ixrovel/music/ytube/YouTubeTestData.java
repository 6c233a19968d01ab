package com.ixrovel.music.ytube;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import youtube.stub.YouTubeStubServer;

/** The YouTube stand-in with a few videos, regions and a playlist, set as the app's API root and key. */
public final class YouTubeTestData {
    private YouTubeTestData() {
    }

    public static YouTubeStubServer start() throws Exception {
        YouTubeStubServer server = new YouTubeStubServer("test-key", 0);
        server.start();
        server.addVideo("goal1", "Goal of the year", "17", "PT3M10S", 1500, "US", "IN");
        server.addVideo("cook1", "Quick pasta", "26", "PT10M", 900, "US");
        server.addVideo("crick1", "Cricket final", "17", "PT1H2M3S", 5000, "IN");
        server.addRegion("US", "United States");
        server.addRegion("IN", "India");
        server.addPlaylist("PLmix", "Mix", "goal1", "cook1", "crick1");
        System.setProperty("youtube.api.root.url", server.rootUrl());
        System.setProperty("youtube.api.key", "test-key");
        return server;
    }

    public static void stop(YouTubeStubServer server) {
        server.stop();
        System.clearProperty("youtube.api.root.url");
        System.clearProperty("youtube.api.key");
    }

    /** Runs the main looper (and its delayed posts) until done holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
