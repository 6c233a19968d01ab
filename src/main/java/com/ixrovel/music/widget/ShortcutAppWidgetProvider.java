/*
 * Runs a shortcut widget whose three buttons open the downloader screen, the home activity and a
 * music playback action. Each onUpdate builds widget_shortcut_layout, attaches one PendingIntent
 * per button and pushes the result to every given widget id.
 */
package com.ixrovel.music.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.videoplayer.R;

import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;

public class ShortcutAppWidgetProvider extends AppWidgetProvider {
    public int[] appWidgetIds = new int[10];
    public AppWidgetManager appWidgetManager;
    public RemoteViews remoteViews;
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches update broadcasts to onUpdate, which saves the context
        // itself.
        super.onReceive(context, intent);
        this.context = context;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        this.context = context;

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_shortcut_layout);

        Intent intentOne = new Intent(context, RocksDownloaderMainScreen.class);
        // Marks the launch so the downloader screen can tell it came from here rather than a
        // normal start.
        intentOne.putExtra("COMING_FROM_NOTIFICATION", true);
        intentOne.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntentOne = null;
        // FLAG_IMMUTABLE is added from Android 12, where a PendingIntent must declare mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // All three PendingIntents use request code 0 but stay distinct, because PendingIntent
            // matching compares component and action but not extras, and these intents differ in
            // target class or action.
            pendingIntentOne = PendingIntent.getActivity(context, 0, intentOne, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentOne = PendingIntent.getActivity(context, 0, intentOne, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.open_site, pendingIntentOne);

        Intent intentHome = new Intent(context, BaseActivity.class);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntentHome = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentHome = PendingIntent.getActivity(context, 0, intentHome, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentHome = PendingIntent.getActivity(context, 0, intentHome, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.open_home, pendingIntentHome);


        // An implicit intent named only by its action, so whichever activity declares that action
        // handles the music button; FROM_MUSIC rides along as an extra.
        Intent intentThree = new Intent("com.music.rocks.PLAYBACK_NOTIFICATION_PLAY_X");
        intentThree.putExtra("FROM_MUSIC", true);
        intentThree.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntentThree = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentThree = PendingIntent.getActivity(context, 0, intentThree, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentThree = PendingIntent.getActivity(context, 0, intentThree, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.open_music, pendingIntentThree);
        // Pushes all three click handlers at once to every id passed in.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
