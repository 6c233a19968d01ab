/*
 * Subscribes the device to a fixed list of Firebase Cloud Messaging topics through registerFCM. A
 * private helper logs the registration token from a finished task, but only when that task
 * succeeded.
 */
package com.ixrovel.music.notification;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmAsyncTask {

    private static void logFcmToken(Task<String> task) {
        // getResult throws on a failed Task, so a failed task returns here before the token is
        // read.
        if (!task.isSuccessful()) return;
        String token = task.getResult();
        Log.d("FCM_TOKEN", token);
    }


    public void registerFCM() {
        // Subscribe to all the topics
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        String[] topics = {"all_users", "recent_update", "vp_custom_oct_2022","lto", "update_12_2_25","premium_14_7_26"};
        for (String topic : topics) {
            // The Task returned by subscribeToTopic is not observed, so registerFCM returns before
            // the subscriptions complete.
            firebaseMessaging.subscribeToTopic(topic);
        }
    }
}
