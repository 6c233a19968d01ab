/*
 * Builds and posts notifications about recently added media and statuses, always under the same
 * notification ID 1 on one shared channel, so each post replaces the one before.
 * makeRecentNotificationWithColors and makeRecentNotification fill custom RemoteViews layouts with
 * up to three thumbnails. makeStatusNotification uses the standard title and text, first with a
 * logo and then with an image that Glide loads. For type 1 data the paths are applied as image
 * URIs straight away. Other types decode video thumbnails on the AsyncTask thread pool and post
 * the notification again when they are ready. loadNotificationImage is the shared Glide step that
 * reposts the status notification with its loaded picture.
 */
package com.ixrovel.music.jobschedular;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrovel.music.RecentNotificationData;
import com.ixrovel.music.UtilsKt;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.hamburger.RecentAddActivity;
import com.ixrovel.music.statussaver.StatusSaverScreen;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and no state is kept between calls; callers pass the Context, builder and
 * data each time.
 */
public final class WorkerUtils {

    /**
     * Passes the same arguments unchanged to loadNotificationImage. The status branch of
     * makeStatusNotification calls it once its background lookup has produced imageUrl.
     */
    public static void updateNotificationImage(ArrayList<String> paths, Context context, boolean isStatus, NotificationCompat.Builder builder, NotificationManager notificationManager, String imageUrl) {
        loadNotificationImage(paths, context, isStatus, builder, notificationManager, imageUrl);

    }



    /**
     * Loads imageUrl through Glide at a requested 500x500 and, when it arrives, reposts the
     * caller's builder under ID 1 with that picture. paths only gates the load: it must be
     * non-empty, but its entries are not read here. Any Throwable raised while starting the load
     * is swallowed, so the caller's earlier notification stays as it was.
     */
    public static void loadNotificationImage(ArrayList<String> paths, Context context, boolean isStatus, NotificationCompat.Builder builder, NotificationManager notificationManager, String imageUrl) {
        try {

            // A null list throws here and is swallowed by the outer catch, so nothing is loaded.
            // An empty list skips the load, which also covers the null imageUrl that
            // makeStatusNotification passes for an empty list.
            if(paths.size() > 0){
                Glide.with(context).load(imageUrl).override(500,500).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure nothing is reposted, so the notification keeps the logo it
                        // was first posted with.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // The cast only works for BitmapDrawable. Any other Drawable subclass
                            // throws a ClassCastException, which the catch below swallows, so no
                            // repost happens.
                            Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                            // Status notifications show the picture as the large icon beside the
                            // text. All others show it as the expanded big-picture image.
                            if(isStatus)
                                builder.setLargeIcon(bitmap);
                            else
                                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                            // ID 1 matches the earlier post in makeStatusNotification, so this
                            // replaces it in place rather than adding a second notification.
                            notificationManager.notify(1, builder.build());
                        } catch (Exception ignore) { }
                        // Returning false lets Glide go on to deliver the resource to the target
                        // created by submit().
                        return false;
                    }
                }).submit();
            }

        } catch (Throwable t) { }
    }

    /**
     * Builds a custom notification with separate collapsed and expanded layouts. It shows the
     * title, up to three thumbnails, a plus marker when there are more than three paths, and an
     * optional gradient strip from colorList. The notification is posted at the end of this
     * method. For types other than 1, the thumbnail task posts it again with the decoded images
     * once it finishes. A null recentNotificationData throws before anything is posted, because
     * getType is called without a check.
     */
    public static void makeRecentNotificationWithColors(String title, String contentText, Context context, RecentNotificationData recentNotificationData, String[] colorList) {

        Log.d("Recent_data", "making notification");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = WorkerConstant.channelName;
            String description = WorkerConstant.channelDescription;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel ID must equal the one given to the builder below. All three builders use
            // this same ID, and registering it again on each call does not create a second
            // channel.
            NotificationChannel channel = new NotificationChannel("RECENT_ADDED_VIDEO_NOTIFICATION", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(mNotificationManager!=null){
                mNotificationManager.createNotificationChannel(channel);
            }

        }

        // The title, thumbnails and gradient are written to both views so the collapsed and
        // expanded forms match.
        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.recent_notification_layout_small_view);
        RemoteViews bigView = new RemoteViews(context.getPackageName(),R.layout.recent_notification_layout_big_view);

        smallView.setTextViewText(R.id.recent_added_text, title);

        bigView.setTextViewText(R.id.recent_added_text, title);

        Intent notifyIntent;
        // Type 2 opens BaseActivity with a music flag. Every other type, including 1, opens
        // RecentAddActivity with the notification origin extra.
        if(recentNotificationData.getType()==2)
        {
            notifyIntent   = new Intent(context, BaseActivity.class);
            notifyIntent.putExtra("COMING_FROM_MUSIC_NOTIFICATION",true);
        }
        else
        {
             notifyIntent = new Intent(context, RecentAddActivity.class);
            notifyIntent.putExtra("COMING_FROM","COMING_FROM_NOTIFICATION");

        }
        // CLEAR_TOP makes a tap return to an existing instance of the target activity and drop the
        // activities above it, instead of stacking a new one.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent notifyPendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there. Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
        // replaces its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        } else {
            notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


            // DecoratedCustomViewStyle wraps the custom views in the system header with the small
            // icon and app name. The low priority only matters below Android 8, where channels do
            // not set the importance.
            NotificationCompat.Builder normalNotification = new NotificationCompat.Builder(context, "RECENT_ADDED_VIDEO_NOTIFICATION")
                    .setSmallIcon(com.ixrovel.themelibrary.R.drawable.noti_logo)
                    .setColor(ContextCompat.getColor(context, com.ixrovel.music.videoplayer.R.color.noti_color))
                    .setAutoCancel(true)
                    .setContentIntent(notifyPendingIntent)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setSound(null)
                    .setOngoing(false);

            normalNotification.setCustomContentView(smallView);
            normalNotification.setCustomBigContentView(bigView);

        // With a null list no thumbnails are set, but the title and gradient are still posted.
        ArrayList<String> paths = recentNotificationData.getPathList();

         if(paths!=null){
             // Type 1 paths are treated as URI strings and set directly. The notification host
             // loads them when it draws the views, so no decoding happens in this process.
             if(recentNotificationData.getType()==1){
                 if(paths.size()>0){
                     smallView.setImageViewUri(R.id.big_thumbnail, Uri.parse(paths.get(0)));
                     bigView.setImageViewUri(R.id.big_thumbnail, Uri.parse(paths.get(0)));


                 }
                 if(paths.size()>1){
                     smallView.setImageViewUri(R.id.thumbnail_1,Uri.parse(paths.get(1)));
                     bigView.setImageViewUri(R.id.thumbnail_1,Uri.parse(paths.get(1)));

                 }
                 if(paths.size()>2){

                     smallView.setImageViewUri(R.id.thumbnail_2,Uri.parse(paths.get(2)));
                     bigView.setImageViewUri(R.id.thumbnail_2,Uri.parse(paths.get(2)));
                 }
                 // Worked example: with 5 paths, the first three fill big_thumbnail, thumbnail_1
                 // and thumbnail_2, and the plus marker and translucent layer become visible over
                 // them.
                 if(paths.size()>3){
                     smallView.setViewVisibility(R.id.tv_plus_count, View.VISIBLE);
                     bigView.setViewVisibility(R.id.tv_plus_count, View.VISIBLE);

                     smallView.setViewVisibility(R.id.translucent_layer,View.VISIBLE);
                     bigView.setViewVisibility(R.id.translucent_layer,View.VISIBLE);
                 }

             }else {
                 try{
                     // For other types the paths are file paths. Reading video frames touches the
                     // file, so the three decodes run on the thread pool, not the calling thread.
                     new AsyncTask<Void, Void, List<Bitmap>>() {

                        public List<Bitmap> doInBackground(Void... params) {

                            List<Bitmap> bitmapList =new ArrayList<>();

                            if(paths.size()>0){
                                // A decode may give null for an unreadable file. The null is still
                                // added, so list positions stay in step with path positions.
                                bitmapList.add( ThumbnailUtils.createVideoThumbnail(paths.get(0), MediaStore.Images.Thumbnails.MINI_KIND));
                            }
                            if(paths.size()>1){
                                bitmapList.add( ThumbnailUtils.createVideoThumbnail(paths.get(1), MediaStore.Images.Thumbnails.MINI_KIND));

                            }
                            if(paths.size()>2){
                                bitmapList.add( ThumbnailUtils.createVideoThumbnail(paths.get(2), MediaStore.Images.Thumbnails.MINI_KIND));

                            }

                            return bitmapList;
                        }

                         // Runs on the main thread after the decodes. It writes the bitmaps into
                         // the same RemoteViews the builder holds and posts again under ID 1.
                         // Because the post at the end of the method normally goes first, this
                         // later post replaces the thumbnail-less one.
                         public void onPostExecute(List<Bitmap> result) {
                            super.onPostExecute(result);
                             if(result!=null){
                                 if(result.size()>0){
                                     smallView.setImageViewBitmap(R.id.big_thumbnail,result.get(0));
                                     bigView.setImageViewBitmap(R.id.big_thumbnail,result.get(0));


                                 }
                                 if(result.size()>1){
                                     smallView.setImageViewBitmap(R.id.thumbnail_1,result.get(1));
                                     bigView.setImageViewBitmap(R.id.thumbnail_1,result.get(1));

                                 }
                                 if(result.size()>2){

                                     smallView.setImageViewBitmap(R.id.thumbnail_2,result.get(2));
                                     bigView.setImageViewBitmap(R.id.thumbnail_2,result.get(2));

                                 }
                                 // The marker test uses the path count, not the bitmap count,
                                 // because at most three bitmaps are ever decoded.
                                 if(paths.size()>3){
                                     smallView.setViewVisibility(R.id.tv_plus_count, View.VISIBLE);
                                     bigView.setViewVisibility(R.id.tv_plus_count, View.VISIBLE);

                                     smallView.setViewVisibility(R.id.translucent_layer,View.VISIBLE);
                                     bigView.setViewVisibility(R.id.translucent_layer,View.VISIBLE);
                                 }

                                 try{
                                     NotificationManagerCompat.from(context).notify(1, normalNotification.build());


                                 }catch (Exception ignored){}

                             }

                          }

                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                 }catch (Exception exception){
                     // Only a failure while starting the task is recorded here. Exceptions inside
                     // doInBackground or onPostExecute are not caught by this block.
                     FirebaseCrashlytics.getInstance().recordException(exception);

                 }
             }

         }

        // Each entry goes through Color.parseColor, and an invalid string throws
        // IllegalArgumentException out of this method before the final post. Example:
        // {"#FF0000","#0000FF"} gives a strip fading from red on the left to blue on the right.
        if (colorList != null && colorList.length>0){
            int[] colorArray = new int[colorList.length];
            for (int i =0;i< colorList.length ;i++){
                colorArray[i] = Color.parseColor(colorList[i]);
            }
            GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colorArray);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // RemoteViews can carry a Bitmap for an image view but not a Drawable object, so the
            // gradient is turned into a bitmap first.
            Bitmap bitmap = UtilsKt.drawableToBitmap(drawable);
            smallView.setImageViewBitmap(R.id.image_view,bitmap);
            bigView.setImageViewBitmap(R.id.image_view,bitmap);

        }

         // This is the first post for every type. Any exception while building or posting is
         // swallowed, so the method returns silently with nothing shown.
         try{
             NotificationManagerCompat.from(context).notify(1, normalNotification.build());


         }catch (Exception ignored){}
    }

    /**
     * Posts a standard title-and-text notification that opens the status screen when isStatus is
     * set, or otherwise the screen chosen by type. When path data is present it is posted first
     * with the logo as large icon, then reposted by Glide with a real image. Any exception
     * anywhere in the method is only logged.
     */
    public static void makeStatusNotification(String title, String contentText, Context context, RecentNotificationData recentNotificationData, boolean isStatus){
        try {

            // If this is null, the first notify call throws, and the outer catch logs it, so no
            // notification appears.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                CharSequence name = WorkerConstant.channelName;
                String description = WorkerConstant.channelDescription;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel("RECENT_ADDED_VIDEO_NOTIFICATION", name, importance);
                channel.setDescription(description);

                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }

            }

            Intent intent;
            // isStatus takes priority, so the type is only checked for non-status calls.
            if(isStatus){
                 intent = new Intent(context, StatusSaverScreen.class);
                intent.putExtra("FROM_NOTIFICATION_STATUS",true);
                intent.putExtra("COMING_FROM","COMING_FROM_NOTIFICATION");

            }
            else {
                // Unlike the other two builders, null data is allowed here and falls through to
                // RecentAddActivity.
                if(recentNotificationData!=null && recentNotificationData.getType()==2)
                {
                    intent   = new Intent(context, BaseActivity.class);
                    intent.putExtra("COMING_FROM_MUSIC_NOTIFICATION",true);
                }
                else
                {
                     intent = new Intent(context, RecentAddActivity.class);
                    intent.putExtra("COMING_FROM","COMING_FROM_NOTIFICATION");

                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0 /*Request code*/,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0 /*Request code*/,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "RECENT_ADDED_VIDEO_NOTIFICATION")
                    .setSmallIcon(com.ixrovel.themelibrary.R.drawable.noti_logo)
                    .setColor(ContextCompat.getColor(context, com.ixrovel.music.videoplayer.R.color.noti_color))
                    .setContentTitle(title)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(null);

            // With null data or a null list, no image work is done and only the plain post at the
            // end of the method appears.
            ArrayList<String> paths = recentNotificationData != null ? recentNotificationData.getPathList() : null;
            if(paths!=null){
                try {
                    // The logo is posted right away as a placeholder, so a notification shows
                    // while the real image is found and loaded.
                    Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                            com.ixrovel.themelibrary.R.drawable.logo_hdx);
                    mBuilder.setLargeIcon(largeIcon);

                    notificationManager.notify(1, mBuilder.build());
                }catch (Exception ignore){}
                // Status images need a location lookup first, done off the main thread. Other
                // images use the first path directly.
                if(isStatus){
                    CoroutineThread coroutineThread = new CoroutineThread() {
                        // Written in doInBackground and read in onPostExecute. It stays null when
                        // no location is found, and then the Glide load fails and the logo stays.
                        public String uri;
                        @Override
                        public void doInBackground() {
                            if (paths.isEmpty()) {
                                return;
                            }
                            // With no stored tree URI the lookup is skipped, and uri is the plain
                            // path only when document access is not needed.
                            String uriString = AppThemePrefrences.getStringPrefOrDefault(context, "WHATS_APP_URI",null);
                            if (uriString == null) {
                                if (!ThemeUtils.needsDocumentUri()) {
                                    uri = paths.get(0);
                                }
                                return;
                            }

                            Uri treeUri = Uri.parse(uriString);
                            // findFile searches the granted tree's children by display name for
                            // the fixed status folder. A null result leaves uri unset unless the
                            // plain path applies below.
                            DocumentFile statusDir = DocumentFile.fromTreeUri(context, treeUri).findFile(".Statuses");
                            // The file name is the last '/' segment of the first path, for example
                            // "a/b/clip.mp4" gives "clip.mp4", and it is matched by name inside
                            // the folder.
                            String[] fileSplits = paths.get(0).split("/");
                            String fileName = fileSplits[fileSplits.length - 1];

                            if (statusDir != null) {

                                DocumentFile redirectFiledoc = statusDir.findFile(fileName);

                                if(redirectFiledoc!=null){
                                    uri = redirectFiledoc.getUri().toString();
                                 }

                                // Without document access the plain file path is used instead
                                if (!ThemeUtils.needsDocumentUri()) {
                                    // This overwrites any document URI found above, so the
                                    // document URI is kept only when needsDocumentUri is true.
                                    uri = paths.get(0);
                                }
                            }
                        }

                        @Override
                        public void onPostExecute() {
                            // Hands the resolved uri, which may be null, to the Glide step
                            // together with the builder that already shows the logo.
                            updateNotificationImage(paths, context, isStatus, mBuilder, notificationManager, uri);
                        }
                    };
                    coroutineThread.execute();
                }else {
                    // Non-status calls use the first path as the Glide model. An empty list passes
                    // null, and loadNotificationImage skips it because of its size check.
                    loadNotificationImage(paths, context, isStatus, mBuilder, notificationManager, paths.isEmpty() ? null : paths.get(0));

                }
            }
            // When paths is non-null this repeats the placeholder post from above. When paths is
            // null it is the only post. A later Glide repost still replaces it, since all posts
            // use ID 1.
            notificationManager.notify(1, mBuilder.build());

        }catch (Exception e){
            // Any failure, including a null notification manager, is only logged with its message,
            // and the method returns normally.
            Log.d("recent_data", "makeStatusNotificationForRecentVideoCountBelowOreo:try "+e.getMessage());
        }
    }


     /**
      * Same flow as makeRecentNotificationWithColors, but with one layout used for both the
      * collapsed and expanded forms and no gradient strip. It posts at once, and for types other
      * than 1 it posts again when the decoded thumbnails are ready. A null recentNotificationData
      * throws before anything is posted.
      */
     public static void makeRecentNotification(String title, String contentText, Context context, RecentNotificationData recentNotificationData) {

         Log.d("Recent_data", "making notification");

         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
             // Create the NotificationChannel, but only on API 26+ because
             // the NotificationChannel class is new and not in the support library
             CharSequence name = WorkerConstant.channelName;
             String description = WorkerConstant.channelDescription;
             int importance = NotificationManager.IMPORTANCE_HIGH;
             NotificationChannel channel = new NotificationChannel("RECENT_ADDED_VIDEO_NOTIFICATION", name, importance);
             channel.setDescription(description);
             // Register the channel with the system; you can't change the importance
             // or other notification behaviors after this
             NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
             if(mNotificationManager!=null){
                 mNotificationManager.createNotificationChannel(channel);
             }

         }

         // A single layout is used, so each thumbnail and marker is set once.
         RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.recent_notification_layout);

         smallView.setTextViewText(R.id.recent_added_text, title);

         Intent notifyIntent;
         if(recentNotificationData.getType()==2)
         {
              notifyIntent   = new Intent(context, BaseActivity.class);
             notifyIntent.putExtra("COMING_FROM_MUSIC_NOTIFICATION",true);
         }
         else
         {
              notifyIntent = new Intent(context, RecentAddActivity.class);
             notifyIntent.putExtra("COMING_FROM","COMING_FROM_NOTIFICATION");

         }
         notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         PendingIntent notifyPendingIntent;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
         } else {
             notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
         }

         NotificationCompat.Builder normalNotification = new NotificationCompat.Builder(context, "RECENT_ADDED_VIDEO_NOTIFICATION")
                 .setSmallIcon(com.ixrovel.themelibrary.R.drawable.noti_logo)
                 .setColor(ContextCompat.getColor(context, com.ixrovel.music.videoplayer.R.color.noti_color))
                 .setAutoCancel(true)
                 .setContentIntent(notifyPendingIntent)
                 .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                 .setPriority(NotificationCompat.PRIORITY_LOW)
                 .setSound(null)
                 .setOngoing(false);

         normalNotification.setCustomContentView(smallView);
         // The same RemoteViews is used for both forms, so every later change to smallView shows
         // in both once the notification is rebuilt.
         normalNotification.setCustomBigContentView(smallView);
         // Each post builds the Notification after the thumbnails below are applied to smallView.
         ArrayList<String> paths = recentNotificationData.getPathList();

         if(paths!=null){
             // Type 1 paths are set as image URIs directly. Other types are decoded on the thread
             // pool below.
             if(recentNotificationData.getType()==1){
                 if(paths.size()>0){
                     smallView.setImageViewUri(R.id.big_thumbnail, Uri.parse(paths.get(0)));


                 }
                 if(paths.size()>1){
                     smallView.setImageViewUri(R.id.thumbnail_1,Uri.parse(paths.get(1)));

                 }
                 if(paths.size()>2){

                     smallView.setImageViewUri(R.id.thumbnail_2,Uri.parse(paths.get(2)));
                 }
                 // More than three paths shows the plus marker and translucent layer over the
                 // third thumbnail slot.
                 if(paths.size()>3){
                     smallView.setViewVisibility(R.id.tv_plus_count, View.VISIBLE);

                     smallView.setViewVisibility(R.id.translucent_layer,View.VISIBLE);
                 }

             }else {
                 try{

                     // Decodes up to three video thumbnails off the main thread, then writes them
                     // into smallView on the main thread.
                     new AsyncTask<Void, Void, List<Bitmap>>() {

                         public List<Bitmap> doInBackground(Void... params) {

                             List<Bitmap> bitmapList =new ArrayList<>();

                             if(paths.size()>0){
                                 // A null decode result is still added, which keeps the list index
                                 // aligned with the path index.
                                 bitmapList.add( ThumbnailUtils.createVideoThumbnail(paths.get(0), MediaStore.Images.Thumbnails.MINI_KIND));


                             }
                             if(paths.size()>1){
                                 bitmapList.add( ThumbnailUtils.createVideoThumbnail(paths.get(1), MediaStore.Images.Thumbnails.MINI_KIND));

                             }
                             if(paths.size()>2){

                                 bitmapList.add( ThumbnailUtils.createVideoThumbnail(paths.get(2), MediaStore.Images.Thumbnails.MINI_KIND));
                             }

                             return bitmapList;
                         }

                         public void onPostExecute(List<Bitmap> result) {
                             super.onPostExecute(result);
                             if(result!=null){
                                 if(result.size()>0){
                                     smallView.setImageViewBitmap(R.id.big_thumbnail,result.get(0));


                                 }
                                 if(result.size()>1){
                                     smallView.setImageViewBitmap(R.id.thumbnail_1,result.get(1));

                                 }
                                 if(result.size()>2){

                                     smallView.setImageViewBitmap(R.id.thumbnail_2,result.get(2));

                                 }
                                 // Uses the path count, because at most three bitmaps are decoded
                                 // even when more paths exist.
                                 if(paths.size()>3){
                                     smallView.setViewVisibility(R.id.tv_plus_count, View.VISIBLE);

                                     smallView.setViewVisibility(R.id.translucent_layer,View.VISIBLE);
                                 }

                                 // Rebuilds from the same builder after the bitmaps are set, so
                                 // this post under ID 1 replaces the earlier post that had no
                                 // thumbnails.
                                 NotificationManagerCompat.from(context).notify(1, normalNotification.build());

                             }

                         }

                     }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                 }catch (Exception exception){
                     // Records only a failure while starting the task. Work done later on the pool
                     // is outside this block.
                     FirebaseCrashlytics.getInstance().recordException(exception);

                 }
             }

         }
         // Posts right away. The thumbnail task posts it again under ID 1, rebuilt with the
         // thumbnails, when it finishes.
         NotificationManagerCompat notificationManager  = NotificationManagerCompat.from(context);
         // The Notification is built from smallView as it stands now. For type 1 that already
         // includes the URI thumbnails; for other types the bitmaps come later with the repost.
         Notification notification = normalNotification.build();

         notificationManager.notify(1, notification);


     }

}
