/*
 * Runs a compact home-screen widget that shows up to three recent media thumbnails as circles and
 * opens RecentWidgetActivity when tapped. onUpdate builds widget_one_layout, wires the tap, starts
 * FetchRecentVideoOrPhoto with this provider as its callback, and at once pushes three circular
 * placeholder images. onDataFetched then sets placeholder visibility, loads thumbnails with Glide
 * on a background thread, cuts each into a circle and pushes the same RemoteViews again. Static
 * helpers turn drawables into bitmaps, scale bitmaps and check whether widgets of a class are
 * placed. The callback reuses the ids, context and RemoteViews that onUpdate saved in fields.
 */
package com.ixrovel.music.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ixrovel.music.hamburger.RecentWidgetActivity;
import com.ixrovel.music.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

public class RecentMediaAppWidgetProvider extends AppWidgetProvider implements FetchRecentVideoOrPhoto.OnRecentDataFetched {
    public int[] appWidgetIds = new int[10];
    public AppWidgetManager appWidgetManager;
    public RemoteViews remoteViews;
    public boolean createService = true;
    public Context context;

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one; otherwise renders
     * the drawable into a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            if (bd.getBitmap() != null)
                return bd.getBitmap();
        }

        Bitmap bitmap;
        // Drawables without an intrinsic size report zero or negative dimensions, and createBitmap
        // rejects those, so a 1x1 bitmap is used instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, or draw paints nothing or only part of the drawable.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * True when at least one widget of the given provider class is placed; false when no
     * AppWidgetManager is available.
     */
    public static boolean hasWidgetInstances(Context context, Class widgetClass) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) return false;
        ComponentName thisWidget = new ComponentName(context, widgetClass);
        return appWidgetManager.getAppWidgetIds(thisWidget).length > 0;
    }

    /**
     * Filtering is on, so downscaling, as in onUpdate from 200x200 to 100x100, smooths pixels
     * instead of just dropping them.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        return Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, true);
    }

    @Override
    public void onDataFetched(ArrayList<FetchRecentVideoOrPhoto.WidgetInfo> widgetInfoArrayList) {
        if (widgetInfoArrayList != null && widgetInfoArrayList.size() > 0) {
            // Caps the slots at three: 4 items give count 3, 1 item gives count 1.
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

            // True when at least two shown items report placeholders; one or none sets it false.
            RecentWidgetActivity.isFirstLaunch = dataExistCount >= 2;
            final int count1 = count;
            new AsyncTask<Void, Void, ArrayList<Bitmap>>() {

                @Override
                public ArrayList<Bitmap> doInBackground(Void... voids) {
                    ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
                    for (int i = 0; i < count1; i++) {
                        try {
                            File file = new File(widgetInfoArrayList.get(i).getPath());
                            String path = widgetInfoArrayList.get(i).isUri() ? (widgetInfoArrayList.get(i).getPath()) : (Uri.fromFile(file).toString());
                            if (path != null) {
                                // No transform is applied, so Glide may return a non-square
                                // bitmap; toCircleBitmap later squeezes it into 200x200.
                                FutureTarget<Bitmap> futureTarget = Glide.with(context).asBitmap().load(path).submit(400, 400);
                                bitmapArrayList.add(futureTarget.get());
                            }
                        } catch (Exception ignored) {
                            // A failed load adds the placeholder drawable as a bitmap instead of
                            // null, so index i still matches slot i and every slot gets an image.
                            bitmapArrayList.add(toBitmap(context.getDrawable(R.drawable.image_placeholder_d)));
                        }
                    }
                    return bitmapArrayList;
                }

                @Override
                public void onPostExecute(ArrayList<Bitmap> bitmapArrayList) {
                    try {
                        // Each shown bitmap is cut into a 200x200 circle, and the list size
                        // decides how many of image1 to image3 are set.
                        if (bitmapArrayList.size() > 0) {
                            if (bitmapArrayList.size() == 1) {
                                remoteViews.setImageViewBitmap(R.id.image1, toCircleBitmap(bitmapArrayList.get(0)));
                            }
                            if (bitmapArrayList.size() == 2) {
                                remoteViews.setImageViewBitmap(R.id.image1, toCircleBitmap(bitmapArrayList.get(0)));
                                remoteViews.setImageViewBitmap(R.id.image2, toCircleBitmap(bitmapArrayList.get(1)));
                            }
                            if (bitmapArrayList.size() == 3) {
                                remoteViews.setImageViewBitmap(R.id.image1, toCircleBitmap(bitmapArrayList.get(0)));
                                remoteViews.setImageViewBitmap(R.id.image2, toCircleBitmap(bitmapArrayList.get(1)));
                                remoteViews.setImageViewBitmap(R.id.image3, toCircleBitmap(bitmapArrayList.get(2)));
                            }
                        }
                        // Gets the manager again from the saved context instead of relying on the
                        // field set in onUpdate.
                        appWidgetManager = AppWidgetManager.getInstance(context);
                        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                    } catch (Exception ignored) {

                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        }
    }

    /**
     * Draws the whole source stretched onto a 200x200 canvas clipped to a circle of radius 100
     * centred at (100,100), so the corners stay transparent. Aspect ratio is not kept: a 400x300
     * source is scaled by 0.5 horizontally and about 0.667 vertically.
     */
    public Bitmap toCircleBitmap(Bitmap bitmap) {
        final int width = 200;
        final int height = 200;
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        Path clipPath = new Path();
        float halfWidth = width / 2f;
        clipPath.addCircle(halfWidth, halfWidth, halfWidth, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height), paint);

        return canvasBitmap;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Read from the intent before super.onReceive, because super dispatches update broadcasts
        // to onUpdate, which checks this flag.
        createService = intent.getBooleanExtra("CREATE_SERVICE", true);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        // Every step, including the placeholder push, sits in one try, so an exception anywhere
        // leaves the widget without this update.
        try {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_one_layout);
            if (createService) {
                TypeAliasKt.startMediaTrackerService(context);
            }
            Intent recentIntent = new Intent(context, RecentWidgetActivity.class);
            // Tapping starts the activity in a fresh task, clearing any existing task for it.
            recentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent recentPendingIntent = null;
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there; request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                recentPendingIntent = PendingIntent.getActivity(context, 0, recentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                recentPendingIntent = PendingIntent.getActivity(context, 0, recentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteViews.setOnClickPendingIntent(R.id.container, recentPendingIntent);
                 new FetchRecentVideoOrPhoto(context, this).execute();
                Bitmap bitmap = toBitmap(context.getDrawable(R.drawable.image_placeholder_d));
                // The placeholder is circled at 200x200, then scaled down to 100x100, and the same
                // bitmap fills all three slots.
                bitmap = scaleBitmap(toCircleBitmap(bitmap), 100, 100);
                remoteViews.setImageViewBitmap(R.id.image1, bitmap);
                remoteViews.setImageViewBitmap(R.id.image2, bitmap);
                remoteViews.setImageViewBitmap(R.id.image3, bitmap);
                // onUpdate runs on the main thread and onDataFetched's onPostExecute is posted
                // there, so this placeholder push lands before the loaded thumbnails replace it.
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        } catch (Exception e) {
        }
    }
}
