// Stand-in for the OpenSubtitles REST server (rest.opensubtitles.org), for tests on 127.0.0.1:
// it searches the subtitle files of a folder and serves them gzip-compressed, as the real API does.
// Point the app at it with OpenSubtitlesUrlBuilder.setSearchBasePath(server.searchBasePath()).
package opensubtitles.stub;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import fi.iki.elonen.NanoHTTPD;

public class OpenSubtitlesStubServer extends NanoHTTPD {
    private final File folder;

    /** Serves the .srt/.vtt/.ass files of folder; port 0 picks a free port. */
    public OpenSubtitlesStubServer(File folder, int port) {
        super("127.0.0.1", port);
        this.folder = folder;
    }

    public String searchBasePath() {
        return "http://127.0.0.1:" + getListeningPort() + "/search";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        try {
            if (path.startsWith("/search")) return search(path);
            if (path.startsWith("/download/")) return download(path.substring("/download/".length()));
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e.getMessage()));
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
    }

    /** Path segments like /query-star+wars/sublanguageid-eng; files whose name holds every query word match. */
    private Response search(String path) throws JSONException {
        String query = "";
        String language = "";
        for (String segment : path.split("/")) {
            if (segment.startsWith("query-")) query = Uri.decode(segment.substring(6).replace('+', ' ')).toLowerCase(Locale.US);
            // The language is only copied into each result's SubLanguageID; unlike the real API it
            // does not filter the files, so every name match comes back labelled with the
            // requested language.
            if (segment.startsWith("sublanguageid-")) language = segment.substring(14);
        }
        JSONArray results = new JSONArray();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.US);
                boolean matches = true;
                for (String word : query.split("\\s+")) {
                    if (!word.isEmpty() && !name.contains(word)) matches = false;
                }
                if (!matches || !file.isFile()) continue;
                JSONObject item = new JSONObject();
                item.put("SubFileName", file.getName());
                item.put("SubDownloadLink", "http://127.0.0.1:" + getListeningPort() + "/download/" + Uri.encode(file.getName()) + ".gz");
                item.put("SubFormat", name.substring(name.lastIndexOf('.') + 1));
                item.put("SubLanguageID", language);
                // The id comes from the file name's hash rather than a lookup as in the real API,
                // and each item carries only these five fields, where the real API sends many
                // more.
                item.put("IDSubtitleFile", String.valueOf(Math.abs(file.getName().hashCode())));
                results.put(item);
            }
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", results.toString());
    }

    private Response download(String encodedName) throws IOException {
        String name = Uri.decode(encodedName);
        if (name.endsWith(".gz")) name = name.substring(0, name.length() - 3);
        File file = new File(folder, name);
        if (!file.isFile() || !file.getParentFile().equals(folder)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(Files.readAllBytes(file.toPath()));
        }
        byte[] body = bytes.toByteArray();
        return newFixedLengthResponse(Response.Status.OK, "application/gzip", new ByteArrayInputStream(body), body.length);
    }
}
