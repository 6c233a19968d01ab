/*
 * Runs a medium home-screen widget that shows up to four recent media thumbnails and opens
 * RecentWidgetActivity when tapped. onReceive stores the CREATE_SERVICE flag before the framework
 * dispatches to onUpdate. onUpdate builds medium_widget_layout, optionally starts the media
 * tracker service, wires the tap, starts FetchRecentVideoOrPhoto with this provider as callback
 * and pushes the layout. onDataFetched sets placeholder visibility, loads thumbnails off the main
 * thread with Glide, and pushes the same RemoteViews again. The callback depends on the ids,
 * manager, context and RemoteViews that onUpdate saved in fields.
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
import android.util.Log;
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

public class MediumRecentMediaAppWidgetProvider extends AppWidgetProvider implements FetchRecentVideoOrPhoto.OnRecentDataFetched {
    public int[] appWidgetIds = new int[10];
    public AppWidgetManager appWidgetManager;
    /**
     * Shared between onUpdate, which creates it, and onDataFetched plus its AsyncTask, which add
     * visibility and image changes to it before re-pushing.
     */
    public RemoteViews remoteViews;
    public Context context;
    /**
     * Defaults to true; onReceive overwrites it from the intent on every broadcast, so each update
     * follows the extra of the broadcast that triggered it.
     */
    public boolean createService = true;

    @Override
    public void onDataFetched(ArrayList<FetchRecentVideoOrPhoto.WidgetInfo> widgetInfoArrayList) {
        if (widgetInfoArrayList != null && widgetInfoArrayList.size() > 0) {
            // Caps the slots at four: 7 items give count 4, 3 items give count 3.
            int count = 4;
            if (widgetInfoArrayList.size() <= 4) {
                count = widgetInfoArrayList.size();
            }
            int dataExistCount = 0;
            // Slot i drives view placeholder, placeholder1, placeholder2 or placeholder3 in that
            // order, and dataExistCount counts the items that report a placeholder.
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
                if (i == 3) {
                    if (widgetInfoArrayList.get(i).hasPlaceholder()) {
                        remoteViews.setViewVisibility(R.id.placeholder3, View.VISIBLE);
                        dataExistCount++;
                    }else {
                        remoteViews.setViewVisibility(R.id.placeholder3, View.GONE);
                    }
                }
            }

            // This widget needs three of its up to four items with placeholders to set the flag:
            // placeholders on items 0, 1 and 3 give 3 and set it true, while two give false.
            RecentWidgetActivity.isFirstLaunch = dataExistCount >= 3;
            // A final copy of count so the anonymous AsyncTask can capture it.
            final int count1 = count;
            new AsyncTask<Void, Void, ArrayList<Bitmap>>() {

                @Override
                public ArrayList<Bitmap> doInBackground(Void... voids) {
                    ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
                    for (int i = 0; i < count1; i++) {
                        try {
                            // The File is built for every item but used only when the item is not
                            // a URI.
                            File file = new File(widgetInfoArrayList.get(i).getPath());
                            String path = widgetInfoArrayList.get(i).isUri() ? (widgetInfoArrayList.get(i).getPath()) : (Uri.fromFile(file).toString());
                            if (path != null) {
                                // Blocks the worker thread until a 400x400 center-cropped bitmap
                                // with 20px rounded corners is ready, or throws on failure.
                                FutureTarget<Bitmap> futureTarget = Glide.with(context)
                                        .asBitmap()
                                        .load(path)
                                        .transform(new CenterCrop(),new RoundedCorners(20)).submit(400, 400);
                                bitmapArrayList.add(futureTarget.get());
                            }
                        } catch (Exception e) {
                            // Logs the failing slot index and adds null, keeping index i aligned
                            // with slot i: if slot 2 of 4 fails, the list is [b, b, null, b] and
                            // image3 gets null.
                            Log.w("MediumRecentWidget", "Thumbnail load failed for slot " + i, e);
                            bitmapArrayList.add(null);
                        }
                    }
                    return bitmapArrayList;
                }

                @Override
                public void onPostExecute(ArrayList<Bitmap> bitmapArrayList) {
                    try {
                        // Each size from 1 to 4 fills that many of image1 to image4, in list
                        // order.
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
                            if (bitmapArrayList.size() == 4) {
                                remoteViews.setImageViewBitmap(R.id.image1, bitmapArrayList.get(0));
                                remoteViews.setImageViewBitmap(R.id.image2, bitmapArrayList.get(1));
                                remoteViews.setImageViewBitmap(R.id.image3, bitmapArrayList.get(2));
                                remoteViews.setImageViewBitmap(R.id.image4, bitmapArrayList.get(3));
                            }
                        }
                        // Pushes thumbnails and placeholder visibility together to the ids
                        // onUpdate stored; exceptions here are swallowed.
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
        // Stored before super.onReceive, since super is what calls onUpdate for update broadcasts
        // and onUpdate reads this flag.
        createService = intent.getBooleanExtra("CREATE_SERVICE", true);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        int layout = R.layout.medium_widget_layout;

        // A fresh RemoteViews per update, so nothing set by an earlier onDataFetched is carried
        // over.
        remoteViews = new RemoteViews(context.getPackageName(), layout);
        if (createService) {
            TypeAliasKt.startMediaTrackerService(context);
        }
            Intent recentIntent = new Intent(context, RecentWidgetActivity.class);
            // NEW_TASK with CLEAR_TASK opens the activity in a fresh task, clearing any existing
            // task for it.
            recentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent recentPendingIntent = null;
            // FLAG_IMMUTABLE is added from Android 12, where a PendingIntent must declare
            // mutability; request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent
            // across updates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                recentPendingIntent = PendingIntent.getActivity(context, 0, recentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                recentPendingIntent = PendingIntent.getActivity(context, 0, recentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteViews.setOnClickPendingIntent(R.id.container, recentPendingIntent);
        // Only the fetch is inside the try; an exception while building the PendingIntent above
        // propagates out of onUpdate.
        try {
            new FetchRecentVideoOrPhoto(context, this).execute();
        } catch (Exception e) {
        }
        // Pushes the tap target before any thumbnails are loaded; onDataFetched pushes again
        // later.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
