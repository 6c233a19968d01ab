package ralsalix.loremar.lmvideodownloader.testserver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the web servers the downloader talks to: video files, the pages that show them and
 * the downloader API. Tests start it on 127.0.0.1 and point the code at it (the system property
 * "downloader.api.url" for the API; file and page URLs are handed to the code directly).
 *
 * Routes:
 *   GET|HEAD /video/NAME.mp4   a video of the registered size (Range requests answered with 206)
 *   GET /page/NAME             an HTML page with a video element for /video/NAME.mp4
 *   GET /player/metadata/video/NAME  Dailymotion-style player metadata whose 720 stream is /video/NAME.mp4
 *   GET /status/CODE           an empty answer with that status code
 *   POST /api/getTwitterPostData, /api/getInstagramPostData
 *                              a JSON list with one video item whose variant is /video/post.mp4
 */
public class VideoServer implements AutoCloseable {
    private final ServerSocket socket;
    private final Map<String, Integer> videoSizes = new HashMap<>();
    /** Bytes sent per video answer before the connection is dropped; -1 sends all. */
    public volatile long cutAfter = -1;
    /** Pause after each 8 KB sent, in ms, so a test can act while a download runs. */
    public volatile long delayPerChunk = 0;
    public volatile int requests = 0;
    public volatile String lastRange;
    public volatile String lastBody;

    public VideoServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "VideoServer");
        thread.setDaemon(true);
        thread.start();
    }

    private static VideoServer shared;

    /** One server for the whole run, for clients that keep the first base URL they are given (the API's). */
    public static synchronized VideoServer shared() throws IOException {
        if (shared == null) shared = new VideoServer();
        return shared;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    public void addVideo(String name, int size) {
        videoSizes.put(name, size);
    }

    /** The byte at position i of every served video. */
    public static byte videoByte(long i) {
        return (byte) (i * 31 + 7);
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> handle(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') line.write(c);
        return line.toString("UTF-8");
    }

    private void handle(Socket client) {
        try (Socket s = client; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String[] request = readLine(in).split(" ");
            if (request.length < 2) return;
            requests++;
            Map<String, String> headers = new HashMap<>();
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            String method = request[0], path = request[1];
            byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
            for (int read = 0; read < body.length; ) {
                int n = in.read(body, read, body.length - read);
                if (n < 0) break;
                read += n;
            }
            if (path.startsWith("/video/")) {
                serveVideo(out, method, path.substring(7).replace(".mp4", ""), headers.get("range"));
            } else if (path.startsWith("/page/")) {
                String name = path.substring(6);
                send(out, 200, "text/html", ("<html><head><title>" + name + "</title></head><body><video src=\""
                        + url("/video/" + name + ".mp4") + "\"></video></body></html>").getBytes(StandardCharsets.UTF_8), method);
            } else if (path.startsWith("/player/metadata/video/")) {
                String name = path.substring(23);
                send(out, 200, "application/json", ("{\"title\":\"" + name + "\",\"qualities\":{\"720\":[{\"type\":\"video/mp4\",\"url\":\""
                        + url("/video/" + name + ".mp4") + "\"}]}}").getBytes(StandardCharsets.UTF_8), method);
            } else if (path.startsWith("/status/")) {
                send(out, Integer.parseInt(path.substring(8)), "text/plain", new byte[0], method);
            } else if (path.startsWith("/api/") && method.equals("POST")) {
                lastBody = new String(body, StandardCharsets.UTF_8);
                String json = "[{\"file\":null,\"image\":\"" + url("/thumb.png") + "\",\"format_extractor\":\"video\",\"urls\":[{\"url\":\""
                        + url("/video/post.mp4") + "\",\"quality\":\"720p\",\"content_type\":\"video/mp4\"}]}]";
                send(out, 200, "application/json", json.getBytes(StandardCharsets.UTF_8), method);
            } else {
                send(out, 404, "text/plain", new byte[0], method);
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private void serveVideo(OutputStream out, String method, String name, String range) throws IOException {
        Integer size = videoSizes.get(name);
        if (size == null) {
            send(out, 404, "text/plain", new byte[0], method);
            return;
        }
        lastRange = range;
        long start = 0;
        if (range != null && range.startsWith("bytes=")) start = Long.parseLong(range.substring(6, range.indexOf('-')));
        if (start >= size) {
            out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            return;
        }
        String head = (range != null ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + (size - 1) + "/" + size + "\r\n" : "HTTP/1.1 200 OK\r\n")
                + "Content-Type: video/mp4\r\nContent-Length: " + (size - start) + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        if (method.equals("HEAD")) return;
        byte[] chunk = new byte[8192];
        long sent = 0;
        for (long i = start; i < size; ) {
            int n = (int) Math.min(chunk.length, size - i);
            for (int k = 0; k < n; k++) chunk[k] = videoByte(i + k);
            if (cutAfter >= 0 && sent + n > cutAfter) n = (int) (cutAfter - sent);
            out.write(chunk, 0, n);
            out.flush();
            i += n;
            sent += n;
            if (cutAfter >= 0 && sent >= cutAfter) return;
            if (delayPerChunk > 0) {
                try {
                    Thread.sleep(delayPerChunk);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private static void send(OutputStream out, int code, String type, byte[] body, String method) throws IOException {
        out.write(("HTTP/1.1 " + code + " X\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        if (!method.equals("HEAD")) out.write(body);
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
