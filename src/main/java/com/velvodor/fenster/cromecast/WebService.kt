/*
 * Starts the nanohttpd-based SimpleWebServer from an IntentService worker thread, bound to the
 * device IP address and serving the external storage root. Each start request first stops any
 * running server, and the queued intent then starts a new one. Destroying the service also stops
 * the server.
 */
package com.velvodor.fenster.cromecast

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.velvodor.fenster.nanohttpd.webserver.SimpleWebServer

class WebService : IntentService("blank") {
    private val tag = WebService::class.java.simpleName
    public override fun onHandleIntent(workIntent: Intent?) {
        try {
            // Arguments are built in order: the host flag, the IP address, the port option, the
            // directory flag, then the external storage path.
            val args = Array(5) {
                when (it) {
                    0 -> {
                        "-h"
                    }
                    1 -> {
                        com.velvodor.fenster.ChromeCastUtils.ipAddress()
                    }
                    2 -> {
                        "-p 8080"
                    }
                    3 -> {
                        "-d"
                    }
                    else -> {
                        android.os.Environment.getExternalStorageDirectory().absolutePath
                    }
                }
            }
     
            com.velvodor.fenster.nanohttpd.webserver.SimpleWebServer.startServer(args)

        } catch (e: Exception) {
            Log.e(tag, "Error: " + e.message, e)
        }
    }

    /**
     * This runs when the intent arrives, before super queues it for onHandleIntent, so the old
     * server is stopped before the next one starts.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        SimpleWebServer.stopServer()
        super.onStart(intent, startId)
    }

    override fun onDestroy() {
        SimpleWebServer.stopServer()
        Log.d(tag, "Service destroyed")
        super.onDestroy()
    }
}
