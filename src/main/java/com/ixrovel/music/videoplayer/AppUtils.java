/*
 * Shares the app: when the activity is still valid it builds a text message holding either a
 * remotely configured link or the store page for this package, sends it as an ACTION_SEND intent
 * and logs a SHARE_APP click event.
 */
package com.ixrovel.music.videoplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.ixrovel.music.utils.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

public class AppUtils {

    public static void shareApp(Activity context)
    {
        try {

           if (ThemeUtils.isActivityValid(context))
           {
               String link = RemotConfigUtils.getAppLink(context);

               // Fall back to the store page when no share link is configured
               String shareBody;
               if(link.isEmpty()){
                   shareBody = "Hi , Please check out this Rocking Video Player app at: https://play.google.com/store/apps/details?id="
                           + context.getPackageName();
               }
               else{
                   shareBody = "Hi , Please install this Rocking Video Player app from this link.  \n " + link;
               }

               Intent sharingIntent = new Intent();
               sharingIntent.setAction(Intent.ACTION_SEND);
               sharingIntent.setType("message/rfc822");
               sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
               // This second setType replaces the one above, so the intent goes out as text/plain.
               sharingIntent.setType("text/plain");
               context.startActivity(sharingIntent);

               // Reached only when startActivity did not throw, so failed shares are not counted.
               FirebaseAnalyticsUtils.logClickEvent(context, "SHARE_APP", "SHARE_APP");
           }


        }
        catch (ActivityNotFoundException e)
        {
            // No app on the device accepts ACTION_SEND; the error is logged, while every other
            // exception is dropped silently.
            ExtensionKt.logError(" SHARE ISSUE "+e.getMessage());
        }
        catch (Exception ignored)
        {

        }
    }


}
