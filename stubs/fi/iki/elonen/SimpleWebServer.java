// Stand-in for NanoHTTPD's SimpleWebServer (org.nanohttpd:nanohttpd-webserver, not on the build's
// class path): serves the files under a root folder over HTTP, with byte ranges for video seeking.
package fi.iki.elonen;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class SimpleWebServer extends NanoHTTPD {
    private final File root;

    public SimpleWebServer(String host, int port, File wwwroot, boolean quiet) {
        super(host, port);
        this.root = wwwroot;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            File file = new File(root, session.getUri()).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath())) {
                return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "forbidden");
            }
            if (!file.isFile()) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            if (mime == null) mime = "application/octet-stream";
            long length = file.length();
            long start = 0;
            long end = length - 1;
            String range = session.getHeaders().get("range");
            if (range != null && range.startsWith("bytes=")) {
                String[] bounds = range.substring(6).split("-", 2);
                if (!bounds[0].isEmpty()) start = Long.parseLong(bounds[0]);
                if (bounds.length > 1 && !bounds[1].isEmpty()) end = Math.min(Long.parseLong(bounds[1]), length - 1);
                if (start > end) return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
            }
            InputStream in = new FileInputStream(file);
            long skipped = 0;
            while (skipped < start) skipped += in.skip(start - skipped);
            Response response = newFixedLengthResponse(range != null ? Response.Status.PARTIAL_CONTENT : Response.Status.OK, mime, in, end - start + 1);
            response.addHeader("Accept-Ranges", "bytes");
            if (range != null) response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
            return response;
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e.getMessage()));
        }
    }
}
