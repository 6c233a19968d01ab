/*
 * Static UI helpers: opening the store page, turning a timestamp into a label relative to today,
 * reading clipboard text, resolving a content URI to a path through the MediaStore data column,
 * sharing a video file, and adding a LiveData observer that can later be removed.
 */
package com.ixrovel.music.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import java.io.File;
import java.util.Calendar;

public class Utils {


    public static boolean isEnabled = true;

    /**
     * Opens the store web page for this package. If no activity handles the view intent, it tries
     * once more and ignores any failure.
     */
    public static void rateApp(Activity activity){
        final String appName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }catch (ActivityNotFoundException e){
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
            }catch (Exception ignored){
            }
        }
    }

    /**
     * Compares calendar fields with the current day. The same day gives "Today"; one day earlier
     * in the same month gives "Yesterday"; two to four days earlier gives the weekday name. Other
     * dates in the same year give "EEEE, dd MMM", and older ones add the year. With today on 1
     * Feb, a date of 31 Jan is in a different month and gets the dated form, not "Yesterday".
     */
    public static String getDateLabel(long dateTaken) {
        try {
            Calendar calDate = Calendar.getInstance();
            calDate.setTimeInMillis(dateTaken);

            Calendar today = Calendar.getInstance();

            if (today.get(Calendar.DAY_OF_MONTH) == calDate.get(Calendar.DAY_OF_MONTH) &&
                    today.get(Calendar.MONTH) == calDate.get(Calendar.MONTH) &&
                    today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)){
                return "Today";
            } else if (today.get(Calendar.DAY_OF_MONTH) - calDate.get(Calendar.DAY_OF_MONTH) == 1 &&
                    today.get(Calendar.MONTH) == calDate.get(Calendar.MONTH) &&
                    today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)){
                return "Yesterday";
            }else if(today.get(Calendar.DAY_OF_MONTH) - calDate.get(Calendar.DAY_OF_MONTH) > 1 && today.get(Calendar.DAY_OF_MONTH) - calDate.get(Calendar.DAY_OF_MONTH)<5 && today.get(Calendar.MONTH) == calDate.get(Calendar.MONTH) && today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)){
                return android.text.format.DateFormat.format("EEEE", calDate).toString();
            }
            else if(today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)){
                return android.text.format.DateFormat.format("EEEE, dd MMM", calDate).toString();
            }

            else {
                return android.text.format.DateFormat.format("EEEE, dd MMM yyyy", calDate).toString();
            }
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Like getDateLabel, but takes "Today" and "Yesterday" from string resources and has no
     * weekday-only case. A date two days back in the same year gets the dated "EEEE, dd MMM" form.
     */
    public static String getLocalizedDateLabel(long dateTaken, Context context) {
        try {
            Calendar calDate = Calendar.getInstance();
            calDate.setTimeInMillis(dateTaken);

            Calendar today = Calendar.getInstance();

            if (today.get(Calendar.DAY_OF_MONTH) == calDate.get(Calendar.DAY_OF_MONTH) &&
                    today.get(Calendar.MONTH) == calDate.get(Calendar.MONTH) &&
                    today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)) {
                return context.getResources().getString(R.string.label_Today);
            } else if (today.get(Calendar.DAY_OF_MONTH) - calDate.get(Calendar.DAY_OF_MONTH) == 1 &&
                    today.get(Calendar.MONTH) == calDate.get(Calendar.MONTH) &&
                    today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)) {
                return context.getResources().getString(R.string.label_Yesterday);
            } else if (today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)) {
                return android.text.format.DateFormat.format("EEEE, dd MMM", calDate).toString();
            } else {
                return android.text.format.DateFormat.format("EEEE, dd MMM yyyy", calDate).toString();
            }
        }catch (Exception e){
            return "";
        }
    }


    /**
     * Returns the text of the first clip item. An empty clipboard returns "", and so does an item
     * without text, because the resulting exception is caught.
     */
    public static String getClipboardText(Context context){
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                return clip.getItemAt(0).getText().toString();
            }
        }catch (Exception ignored){
        }
        return "";
    }

    /**
     * Reads the first row's MediaStore DATA column and closes the cursor in finally after reading.
     * A null cursor returns "".
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return "";
    }

    public static void shareVideo(Activity context, VideoFileInfo fileInfo) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        try {
            if (ThemeUtils.useFileProviderUri()) {
                share.putExtra(Intent.EXTRA_STREAM,  FileProvider.getUriForFile(context, "com.video.videoplayer.allformat.provider", new File(fileInfo.file_path)));
            } else {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fileInfo.file_path)));
            }
            RemotConfigUtils.appendBitlyToShare(share, context);
            context.startActivity(Intent.createChooser(share, "Share video"));
        }catch (Exception e){
            Toast.makeText(context,"Error in sharing!",Toast.LENGTH_LONG).show();
        }
    }

    /** Observes liveData for owner and returns a call that removes this observer again. */
    public static <T> Runnable observeRemovable(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        liveData.observe(owner, observer);
        // The returned Runnable lets callers remove the observer early; LiveData also removes
        // owner-bound observers itself when the owner is destroyed.
        return () -> liveData.removeObserver(observer);
    }
}
