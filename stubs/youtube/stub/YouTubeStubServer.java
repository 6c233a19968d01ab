// Stand-in for the YouTube Data API v3 server (youtube.googleapis.com), for tests on 127.0.0.1: it answers
// videos (mostPopular by region and category, or by id), search, playlists and playlistItems and i18nRegions
// from the videos, playlists and regions a test adds, and rejects requests without the right API key as the
// real API does (HTTP 400, "API key not valid"). Point the app at it with
// System.setProperty("youtube.api.root.url", server.rootUrl()) and System.setProperty("youtube.api.key", key).
package youtube.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class YouTubeStubServer extends NanoHTTPD {
    private final String apiKey;
    private final Map<String, JSONObject> videos = new LinkedHashMap<>();
    private final Map<String, List<String>> videoRegions = new LinkedHashMap<>();
    private final Map<String, JSONObject> playlists = new LinkedHashMap<>();
    private final Map<String, List<String>> playlistVideos = new LinkedHashMap<>();
    private final Map<String, String> regions = new LinkedHashMap<>();
    public final List<String> requests = new ArrayList<>();

    /** Port 0 picks a free port. */
    public YouTubeStubServer(String apiKey, int port) {
        super("127.0.0.1", port);
        this.apiKey = apiKey;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /** A video popular in the given region codes; duration as ISO-8601 (e.g. "PT3M10S"). */
    public void addVideo(String id, String title, String categoryId, String duration, long views, String... regionCodes) {
        try {
            JSONObject thumb = new JSONObject().put("url", "http://127.0.0.1/" + id + ".jpg");
            JSONObject v = new JSONObject().put("kind", "youtube#video").put("id", id)
                    .put("snippet", new JSONObject().put("title", title).put("description", title)
                            .put("categoryId", categoryId).put("publishedAt", "2024-01-01T00:00:00Z")
                            .put("thumbnails", new JSONObject().put("high", thumb).put("medium", thumb).put("default", thumb)))
                    .put("contentDetails", new JSONObject().put("duration", duration))
                    .put("statistics", new JSONObject().put("viewCount", String.valueOf(views)).put("commentCount", "0"));
            videos.put(id, v);
            videoRegions.put(id, Arrays.asList(regionCodes));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addPlaylist(String id, String title, String... videoIds) {
        try {
            playlists.put(id, new JSONObject().put("kind", "youtube#playlist").put("id", id)
                    .put("snippet", new JSONObject().put("title", title))
                    .put("contentDetails", new JSONObject().put("itemCount", videoIds.length)));
            playlistVideos.put(id, Arrays.asList(videoIds));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addRegion(String gl, String name) {
        regions.put(gl, name);
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> p = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            p.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        String path = session.getUri();
        requests.add(path + "?" + session.getQueryParameterString());
        try {
            // A null key lets every request through here, whereas the YouTube Data API refuses any
            // request that carries no valid key.
            if (apiKey != null && !apiKey.equals(p.get("key"))) {
                return error(Response.Status.BAD_REQUEST, "API key not valid. Please pass a valid API key.", "badRequest");
            }
            String resource = path.substring(path.lastIndexOf('/') + 1);
            // The part, fields and hl parameters are ignored and each resource comes back whole;
            // the API requires part and returns only the parts it names.
            switch (resource) {
                case "videos": return json(videos(p));
                case "search": return json(search(p));
                case "playlists": return json(playlists(p));
                case "playlistItems": return playlistItems(p);
                case "i18nRegions": return json(regions());
                default: return error(Response.Status.NOT_FOUND, "Not Found", "notFound");
            }
        } catch (JSONException e) {
            return error(Response.Status.INTERNAL_ERROR, e.getMessage(), "backendError");
        }
    }

    private JSONObject videos(Map<String, String> p) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        if (p.containsKey("id")) {
            for (String id : p.get("id").split(",")) {
                if (videos.containsKey(id)) found.add(videos.get(id));
            }
        } else {
            // A videos request without id is answered as the mostPopular chart even when chart is
            // absent; the API rejects a videos.list request that names no filter.
            String region = p.containsKey("regionCode") ? p.get("regionCode").toUpperCase(Locale.ROOT) : "US";
            String category = p.get("videoCategoryId");
            for (Map.Entry<String, JSONObject> e : videos.entrySet()) {
                boolean inRegion = videoRegions.get(e.getKey()).contains(region);
                boolean inCategory = category == null || category.isEmpty()
                        || category.equals(e.getValue().getJSONObject("snippet").getString("categoryId"));
                if (inRegion && inCategory) found.add(e.getValue());
            }
        }
        return page(found, p, "youtube#videoListResponse");
    }

    private JSONObject search(Map<String, String> p) throws JSONException {
        String q = p.containsKey("q") ? p.get("q").toLowerCase(Locale.ROOT) : "";
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject v : videos.values()) {
            JSONObject snippet = v.getJSONObject("snippet");
            // Only a case-insensitive substring of the title is matched, unlike the API's
            // relevance search, which also looks at other fields.
            if (snippet.getString("title").toLowerCase(Locale.ROOT).contains(q)) {
                found.add(new JSONObject().put("kind", "youtube#searchResult")
                        .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", v.getString("id")))
                        .put("snippet", snippet));
            }
        }
        return page(found, p, "youtube#searchListResponse");
    }

    private JSONObject playlists(Map<String, String> p) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        if (p.containsKey("id")) {
            for (String id : p.get("id").split(",")) {
                if (playlists.containsKey(id)) found.add(playlists.get(id));
            }
        } else {
            // With no id, every playlist is returned; the API requires a filter such as id,
            // channelId or mine.
            found.addAll(playlists.values());
        }
        return page(found, p, "youtube#playlistListResponse");
    }

    private Response playlistItems(Map<String, String> p) throws JSONException {
        List<String> ids = playlistVideos.get(p.get("playlistId"));
        if (ids == null) {
            return error(Response.Status.NOT_FOUND, "The playlist identified with the request's playlistId parameter cannot be found.", "playlistNotFound");
        }
        List<JSONObject> items = new ArrayList<>();
        for (String videoId : ids) {
            JSONObject v = videos.get(videoId);
            String title = v != null ? v.getJSONObject("snippet").getString("title") : "Deleted video";
            items.add(new JSONObject().put("kind", "youtube#playlistItem").put("id", p.get("playlistId") + ":" + videoId)
                    .put("snippet", new JSONObject().put("title", title).put("playlistId", p.get("playlistId"))
                            .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", videoId)))
                    .put("contentDetails", new JSONObject().put("videoId", videoId)));
        }
        return json(page(items, p, "youtube#playlistItemListResponse"));
    }

    private JSONObject regions() throws JSONException {
        JSONArray items = new JSONArray();
        for (Map.Entry<String, String> e : regions.entrySet()) {
            items.put(new JSONObject().put("kind", "youtube#i18nRegion").put("id", e.getKey())
                    .put("snippet", new JSONObject().put("gl", e.getKey()).put("name", e.getValue())));
        }
        return new JSONObject().put("kind", "youtube#i18nRegionListResponse").put("items", items);
    }

    /** Pages by maxResults (default 5, as the API) with the page token holding the start index. */
    private JSONObject page(List<JSONObject> all, Map<String, String> p, String kind) throws JSONException {
        // maxResults has no upper bound in this stub, while the API accepts only 1 to 50.
        int max = p.containsKey("maxResults") ? Integer.parseInt(p.get("maxResults")) : 5;
        int start = p.containsKey("pageToken") && !p.get("pageToken").isEmpty() ? Integer.parseInt(p.get("pageToken")) : 0;
        JSONArray items = new JSONArray();
        for (int i = start; i < Math.min(all.size(), start + max); i++) items.put(all.get(i));
        JSONObject r = new JSONObject().put("kind", kind).put("items", items)
                .put("pageInfo", new JSONObject().put("totalResults", all.size()).put("resultsPerPage", max));
        if (start + max < all.size()) r.put("nextPageToken", String.valueOf(start + max));
        return r;
    }

    private Response json(JSONObject body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8", body.toString());
    }

    private Response error(Response.Status status, String message, String reason) {
        String body;
        try {
            JSONObject err = new JSONObject().put("code", status.getRequestStatus()).put("message", message)
                    .put("errors", new JSONArray().put(new JSONObject().put("message", message).put("domain", "global").put("reason", reason)));
            body = new JSONObject().put("error", err).toString();
        } catch (JSONException e) {
            body = "{}";
        }
        return newFixedLengthResponse(status, "application/json; charset=UTF-8", body);
    }
}
