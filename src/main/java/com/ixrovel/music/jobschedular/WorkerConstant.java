/*
 * Holds the fixed name, description and title strings for the notifications about recently added
 * videos.
 */
package com.ixrovel.music.jobschedular;

public class WorkerConstant {

    public  static final CharSequence channelName = "Scanning Recent Notifications";
    public static  String channelDescription = "Notification for recent added videos";
    public  static final CharSequence title = "Recent added videos";

}
