/*
 * Runs a home-screen widget that shows thumbnails of up to three recent media items and opens
 * RecentWidgetActivity when tapped. onReceive records whether to start the media tracker service,
 * then lets the framework dispatch to onUpdate. onUpdate builds the RemoteViews, wires the click,
 * starts FetchRecentVideoOrPhoto with this provider as its callback and pushes the layout.
 * onDataFetched then toggles placeholder views and loads thumbnails with Glide on a background
 * thread, pushing the same RemoteViews again when they arrive. The ids, manager, context and
 * RemoteViews live in fields so the later callback reuses what onUpdate set, which means onUpdate
 * must run first.
 */
package com.ixrovel.music.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.ixrovel.music.hamburger.RecentWidgetActivity;
import com.ixrovel.music.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

public class BigRecentMediaAppWidgetProvider extends AppWidgetProvider implements FetchRecentVideoOrPhoto.OnRecentDataFetched {
    public int[] appWidgetIds = new int[10];
    public AppWidgetManager appWidgetManager;
    /**
     * Built fresh in onUpdate and changed again by onDataFetched and its AsyncTask; those changes
     * only reach the screen when updateAppWidget is called with it.
     */
    public RemoteViews remoteViews;
    public Context context;
    public boolean hasRecentItems = false;
    /**
     * Set from the CREATE_SERVICE extra in onReceive, defaulting to true when the extra is absent,
     * and read by onUpdate.
     */
    public boolean createService = true;

    @Override
    public void onDataFetched(ArrayList<FetchRecentVideoOrPhoto.WidgetInfo> widgetInfoArrayList) {
        if (widgetInfoArrayList != null && widgetInfoArrayList.size() > 0) {
            // Caps the slots at three: a list of 5 gives count 3, a list of 2 gives count 2.
            int count = 3;
            if (widgetInfoArrayList.size() <= 3) {
                count = widgetInfoArrayList.size();
            }
            int dataExistCount = 0;
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    if (widgetInfoArrayList.get(i).hasPlaceholder()) {
                        remoteViews.setViewVisibility(R.id.placeholder, View.VISIBLE);
                        dataExistCount++;
                    }else {
                        remoteViews.setViewVisibility(R.id.placeholder, View.GONE);
                    }
                }
                if (i == 1) {
                    if (widgetInfoArrayList.get(i).hasPlaceholder()) {
                        remoteViews.setViewVisibility(R.id.placeholder1, View.VISIBLE);
                        dataExistCount++;
                    }else {
                        remoteViews.setViewVisibility(R.id.placeholder1, View.GONE);
                    }

                }
                if (i == 2) {
                    if (widgetInfoArrayList.get(i).hasPlaceholder()) {
                     remoteViews.setViewVisibility(R.id.placeholder2, View.VISIBLE);
                        dataExistCount++;
                    }else {
                        remoteViews.setViewVisibility(R.id.placeholder2, View.GONE);
                    }
                }
            }
            // True when at least two of the shown items have placeholders: placeholders on items 0
            // and 2 give 2 and set it true, while one alone sets it false.
            RecentWidgetActivity.isFirstLaunch = dataExistCount >= 2;
            final int count1 = count;
            // Glide's blocking get must not run on the main thread, so thumbnails load in
            // doInBackground and are applied in onPostExecute on the main thread.
            new AsyncTask<Void, Void, ArrayList<Bitmap>>() {

                @Override
                public ArrayList<Bitmap> doInBackground(Void... voids) {
                    ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
                    for (int i = 0; i < count1; i++) {
                        try {
                            File file = new File(widgetInfoArrayList.get(i).getPath());
                            // URIs are loaded as given; plain file paths are turned into file URI
                            // strings first.
                            String path = widgetInfoArrayList.get(i).isUri() ? (widgetInfoArrayList.get(i).getPath()) : (Uri.fromFile(file).toString());
                            if (path != null) {
                                // Each thumbnail is center-cropped to 400x400 with 50px rounded
                                // corners; get blocks until the load finishes or throws.
                                FutureTarget<Bitmap> futureTarget = Glide.with(context).asBitmap().load(path).transform(new CenterCrop(),new RoundedCorners(50)).submit(400, 400);
                                bitmapArrayList.add(futureTarget.get());
                            }
                        } catch (Exception ignored) {
                            // A failed load still adds an entry, null, so index i keeps matching
                            // slot i: if the second of three fails, the list is [bitmap, null,
                            // bitmap] and image2 gets null.
                            bitmapArrayList.add(null);
                        }
                    }
                    return bitmapArrayList;
                }

                @Override
                public void onPostExecute(ArrayList<Bitmap> bitmapArrayList) {
                    try {
                        // The list size picks how many of image1 to image3 are filled, in order.
                        if (bitmapArrayList.size() > 0) {
                            if (bitmapArrayList.size() == 1) {
                                remoteViews.setImageViewBitmap(R.id.image1, bitmapArrayList.get(0));
                            }
                            if (bitmapArrayList.size() == 2) {
                                remoteViews.setImageViewBitmap(R.id.image1, bitmapArrayList.get(0));
                                remoteViews.setImageViewBitmap(R.id.image2, bitmapArrayList.get(1));
                            }
                            if (bitmapArrayList.size() == 3) {
                                remoteViews.setImageViewBitmap(R.id.image1, bitmapArrayList.get(0));
                                remoteViews.setImageViewBitmap(R.id.image2, bitmapArrayList.get(1));
                                remoteViews.setImageViewBitmap(R.id.image3, bitmapArrayList.get(2));
                            }
                        }
                        // Pushes the placeholder visibility and the thumbnails together to every
                        // id stored by onUpdate; any failure is swallowed and the widget keeps its
                        // previous look.
                        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                    } catch (Exception ignored) {

                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Read before super.onReceive because super dispatches update broadcasts to onUpdate,
        // which checks this flag.
        createService = intent.getBooleanExtra("CREATE_SERVICE", true);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        int layout = R.layout.big_widget_rectangle_layout;

        // A new RemoteViews on each update, so placeholder visibility and images set by an earlier
        // onDataFetched are not carried into this push.
        remoteViews = new RemoteViews(context.getPackageName(), layout);
        if (createService) {
            TypeAliasKt.startMediaTrackerService(context);
        }
        try {
            Intent recentIntent = new Intent(context, RecentWidgetActivity.class);
            // Tapping starts the activity in a fresh task, clearing any existing task for it.
            recentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent recentPendingIntent = null;
            // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there; request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // updates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                recentPendingIntent = PendingIntent.getActivity(context, 0, recentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                recentPendingIntent = PendingIntent.getActivity(context, 0, recentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteViews.setOnClickPendingIntent(R.id.container, recentPendingIntent);
            // Starts the recent-item fetch with this provider as its OnRecentDataFetched callback;
            // exceptions from it or from the intent setup above are swallowed.
            new FetchRecentVideoOrPhoto(context, this).execute();
        } catch (Exception e) {
        }
        // Pushes the layout and click handler right away, before any thumbnails exist;
        // onDataFetched pushes again later on the same RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
