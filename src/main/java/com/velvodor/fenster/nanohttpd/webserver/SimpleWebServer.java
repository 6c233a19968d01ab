/*
 * Parses host, port and root flags, builds a server and publishes it as the one static instance
 * under LOCK. The calling thread then blocks on LOCK until stopServer clears the instance, a later
 * startServer replaces it, or the thread is interrupted. isRunning and stopServer take the same
 * lock, so each new start first stops and wakes the previous one.
 */
package com.velvodor.fenster.nanohttpd.webserver;

import java.io.File;
import java.io.IOException;

/**
 * The file server that lets a Cast device fetch local files: NanoHTTPD's SimpleWebServer started
 * from command-line style arguments ("-h host", "-p port", "-d root"). startServer serves until
 * stopServer is called (WebService runs it on its worker thread).
 */
public class SimpleWebServer extends fi.iki.elonen.SimpleWebServer {
    /**
     * Guards server and is the monitor the starting thread waits on.
     */
    private static final Object LOCK = new Object();
    /**
     * Null whenever nothing is serving.
     */
    private static SimpleWebServer server;

    public SimpleWebServer(String host, int port, File root) {
        super(host, port, root, true);
    }

    public static void startServer(String[] args) throws IOException {
        String host = null;
        int port = 8080;
        File root = new File(".");
        for (int i = 0; i < args.length; i++) {
            String arg = args[i].trim();
            String value = null;
            int space = arg.indexOf(' ');
            // Accepts "-p 9000" as one argument as well as "-p", "9000" as two; {"-p 9000", "-d",
            // "/sdcard"} gives port 9000 and root /sdcard.
            if (space > 0) {
                value = arg.substring(space + 1).trim();
                arg = arg.substring(0, space);
            } else if (i + 1 < args.length && (arg.equals("-h") || arg.equals("-p") || arg.equals("-d"))) {
                value = args[++i].trim();
            }
            // A flag with no value, or an unknown flag, is skipped; a non-numeric port makes
            // parseInt throw before anything starts.
            if (value == null) continue;
            if (arg.equals("-h")) host = value;
            else if (arg.equals("-p")) port = Integer.parseInt(value);
            else if (arg.equals("-d")) root = new File(value);
        }
        SimpleWebServer webServer = new SimpleWebServer(host, port, root);
        synchronized (LOCK) {
            // This nulls the old instance and notifies, so the old waiting thread's loop sees
            // server changed and returns once wait releases the lock.
            stopServer();
            webServer.start(SOCKET_READ_TIMEOUT, true);
            server = webServer;
            // Rechecked after every wake-up, so a spurious notify does not end the wait.
            while (server == webServer) {
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns while the server keeps serving.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    public static boolean isRunning() {
        synchronized (LOCK) {
            return server != null && server.isAlive();
        }
    }

    public static void stopServer() {
        synchronized (LOCK) {
            if (server != null) {
                server.stop();
                server = null;
            }
            LOCK.notifyAll();
        }
    }
}
