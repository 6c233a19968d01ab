// Stand-in for NanoHTTPD (org.nanohttpd:nanohttpd, not on the build's class path): a small HTTP/1.1
// server on a ServerSocket, one thread per connection, that hands GET/HEAD requests to serve().
package fi.iki.elonen;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class NanoHTTPD {
    public static final int SOCKET_READ_TIMEOUT = 5000;

    private final String hostname;
    private final int port;
    private volatile ServerSocket serverSocket;
    private Thread listenThread;

    public NanoHTTPD(int port) {
        this(null, port);
    }

    public NanoHTTPD(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    public interface IHTTPSession {
        String getUri();

        String getMethod();

        Map<String, String> getHeaders();
    }

    public abstract Response serve(IHTTPSession session);

    public void start() throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
    }

    public void start(final int timeout, boolean daemon) throws IOException {
        final ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(hostname != null ? new InetSocketAddress(InetAddress.getByName(hostname), port) : new InetSocketAddress(port));
        serverSocket = socket;
        listenThread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket client = socket.accept();
                    client.setSoTimeout(timeout);
                    Thread worker = new Thread(() -> handle(client));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    break;
                }
            }
        });
        listenThread.setDaemon(daemon);
        listenThread.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        serverSocket = null;
    }

    public boolean isAlive() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    public int getListeningPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    private void handle(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            final String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            int query = target.indexOf('?');
            final String uri = URLDecoder.decode(query >= 0 ? target.substring(0, query) : target, "UTF-8");
            final Map<String, String> headers = new HashMap<>();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
            Response response = serve(new IHTTPSession() {
                @Override public String getUri() { return uri; }
                @Override public String getMethod() { return method; }
                @Override public Map<String, String> getHeaders() { return headers; }
            });
            response.send(socket.getOutputStream(), "HEAD".equals(method));
        } catch (IOException ignored) {
        }
    }

    public static Response newFixedLengthResponse(Response.IStatus status, String mimeType, String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        return new Response(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }

    public static Response newFixedLengthResponse(Response.IStatus status, String mimeType, InputStream data, long totalBytes) {
        return new Response(status, mimeType, data, totalBytes);
    }

    public static class Response {
        public interface IStatus {
            int getRequestStatus();

            String getDescription();
        }

        public enum Status implements IStatus {
            OK(200, "OK"), PARTIAL_CONTENT(206, "Partial Content"), FORBIDDEN(403, "Forbidden"),
            NOT_FOUND(404, "Not Found"), RANGE_NOT_SATISFIABLE(416, "Requested Range Not Satisfiable"),
            INTERNAL_ERROR(500, "Internal Server Error");

            private final int code;
            private final String description;

            Status(int code, String description) {
                this.code = code;
                this.description = description;
            }

            @Override public int getRequestStatus() { return code; }

            @Override public String getDescription() { return code + " " + description; }
        }

        private final IStatus status;
        private final String mimeType;
        private final InputStream data;
        private final long length;
        private final Map<String, String> headers = new HashMap<>();

        protected Response(IStatus status, String mimeType, InputStream data, long length) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
            this.length = length;
        }

        public void addHeader(String name, String value) {
            headers.put(name, value);
        }

        public IStatus getStatus() {
            return status;
        }

        void send(OutputStream out, boolean headOnly) throws IOException {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status.getDescription()).append("\r\n");
            if (mimeType != null) head.append("Content-Type: ").append(mimeType).append("\r\n");
            head.append("Content-Length: ").append(length).append("\r\nConnection: close\r\n");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            head.append("\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!headOnly && data != null) {
                byte[] buffer = new byte[16 * 1024];
                long left = length;
                int read;
                while (left > 0 && (read = data.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                    out.write(buffer, 0, read);
                    left -= read;
                }
            }
            if (data != null) data.close();
            out.flush();
        }
    }
}
