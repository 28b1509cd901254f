// Stand-in for the resort's REST server and the weather service, which these machines cannot
// reach. It serves the app's paths from its own data file, resort-data.json, on a free port of
// this machine; the app reaches it through the skicentar.server property.
package resortserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResortServer {
    private static final String API = "/v2/";
    private static final String WEATHER = "/v1/public/yql";
    private static final String IMAGES = "/images/";

    private final HttpServer mServer;
    private final JsonObject mData;
    private final byte[] mImage;
    /**
     * The path of every request, in the order they came.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The Authorization header of the last request for each path, null for none.
     */
    public final Map<String, String> authorization = Collections.synchronizedMap(new HashMap<String, String>());

    private ResortServer() throws IOException {
        try (InputStream data = ResortServer.class.getResourceAsStream("resort-data.json");
             InputStream image = ResortServer.class.getResourceAsStream("placeholder.png")) {
            mData = new JsonParser().parse(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = image.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            mImage = bytes.toByteArray();
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
    }

    public static ResortServer start() throws IOException {
        ResortServer server = new ResortServer();
        server.mServer.start();
        return server;
    }

    /**
     * The value for the skicentar.server property.
     */
    public String url() {
        return "http://localhost:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        authorization.put(path, exchange.getRequestHeaders().getFirst("Authorization"));
        try {
            if (path.startsWith(IMAGES)) {
                // Every path under the images prefix gets the same placeholder bytes, whatever
                // image the path names.
                send(exchange, 200, "image/png", mImage);
                return;
            }
            JsonElement body = path.equals(WEATHER) ? weather() : path.startsWith(API) ? api(path.substring(API.length()).split("/")) : null;
            if (body == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                // Image paths of the data become addresses on this server.
                String json = body.toString().replace("\"" + IMAGES, "\"" + url() + IMAGES);
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement api(String[] path) {
        String resource = path[0];
        if (resource.equals("news") && path.length == 3) {
            return slice(stripped(mData.getAsJsonArray("news"), "newsText"), path[1], path[2]);
        } else if (resource.equals("news") && path.length == 2) {
            return find(mData.getAsJsonArray("news"), path[1]);
        } else if (resource.equals("locations") && path.length == 4) {
            JsonArray ofType = new JsonArray();
            for (JsonElement location : mData.getAsJsonArray("locations")) {
                if (location.getAsJsonObject().get("type").getAsInt() == Integer.parseInt(path[1])) {
                    ofType.add(location);
                }
            }
            return slice(stripped(ofType, "images", "contacts", "latitude", "longitude"), path[2], path[3]);
        } else if (resource.equals("location") && path.length == 2) {
            return find(mData.getAsJsonArray("locations"), path[1]);
        } else if (resource.equals("locations-map") && path.length == 1) {
            return stripped(mData.getAsJsonArray("locations"), "images", "contacts");
        } else if (resource.equals("ski-lifts") && path.length == 1) {
            return mData.get("skiLifts");
        } else if (resource.equals("cameras") && path.length == 1) {
            return mData.get("cameras");
        }
        return null;
    }

    /**
     * The weather service's answer: the report inside its query.results.channel envelope.
     */
    private JsonElement weather() {
        // The same report from the data file comes back for every request on this path and the
        // query string is never read, unlike the weather service, which answers the query it is
        // sent.
        JsonObject results = new JsonObject();
        results.add("channel", mData.get("weather"));
        JsonObject query = new JsonObject();
        query.add("results", results);
        JsonObject envelope = new JsonObject();
        envelope.add("query", query);
        return envelope;
    }

    private static JsonArray slice(JsonArray rows, String from, String count) {
        JsonArray page = new JsonArray();
        int start = Integer.parseInt(from);
        int end = Math.min(rows.size(), start + Integer.parseInt(count));
        for (int i = start; i < end; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /**
     * A list row leaves out what only the single item gives.
     */
    private static JsonArray stripped(JsonArray rows, String... fields) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject copy = row.getAsJsonObject().deepCopy();
            for (String field : fields) {
                copy.remove(field);
            }
            result.add(copy);
        }
        return result;
    }

    private static JsonElement find(JsonArray rows, String id) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
