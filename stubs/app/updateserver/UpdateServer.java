// Stand-in for the vendor's update server (check_updates.php): answers the app's update query from
// the versions in its own folder of N.json files and serves every file of that folder under /files/.
package app.updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.json.keys.FieldKey;
import app.json.keys.SectionKey;

/**
 * Runs a loopback HTTP server over a folder of N.json files. The update path reads the content
 * file named by content_id and merges the query's held section versions with that file's
 * subsection ids, counting sections the query leaves out as version -1. It answers with an entry
 * for the content file and for each other section file whose version field exceeds the held one,
 * each pointing at the files path on this server's own address. A missing content file gives 404
 * and a malformed query 400. The files path serves only regular files inside the folder.
 */
public class UpdateServer {
    public static final String UPDATE_PATH = "/infoapp/check_updates.php";
    public static final String FILES_PATH = "/files/";

    public final File folder;
    private final HttpServer server;

    /**
     * Port 0 takes a free port.
     */
    public UpdateServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(UPDATE_PATH, this::answerUpdate);
        server.createContext(FILES_PATH, this::serveFile);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getUpdateUrl() {
        return getBaseUrl() + UPDATE_PATH;
    }

    /**
     * Lists the content file when its version is newer than content_version, each section of
     * section_ids_versions ("id,version,id,version...") whose file is newer, and each section of
     * the content file that the query does not name.
     */
    private void answerUpdate(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            int contentId = Integer.parseInt(query.get("content_id"));
            JSONObject content = readJson(contentId);
            if (content == null) {
                send(exchange, 404, "text/plain", "No content " + contentId);
                return;
            }
            Map<Integer, Integer> held = new LinkedHashMap<>();
            String pairs = query.getOrDefault("section_ids_versions", "");
            if (!pairs.isEmpty()) {
                String[] parts = pairs.split(",");
                for (int i = 0; i + 1 < parts.length; i += 2) {
                    held.put(Integer.parseInt(parts[i]), Integer.parseInt(parts[i + 1]));
                }
            }
            JSONArray sections = content.optJSONArray(SectionKey.SUBSECTIONS.key);
            for (int i = 0; sections != null && i < sections.length(); i++) {
                held.putIfAbsent(ContentKey.SECTION_ID.getInt(sections.getJSONObject(i)), -1);
            }

            JSONArray files = new JSONArray();
            if (version(content) > Integer.parseInt(query.getOrDefault("content_version", "0"))) {
                files.put(fileEntry(contentId));
            }
            for (Map.Entry<Integer, Integer> section : held.entrySet()) {
                JSONObject json = section.getKey() == contentId ? null : readJson(section.getKey());
                if (json != null && version(json) > section.getValue()) {
                    files.put(fileEntry(section.getKey()));
                }
            }
            send(exchange, 200, "application/json", new JSONObject().put(SectionKey.DOWNLOAD_FILES.key, files).toString());
        } catch (JSONException | RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e));
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(FILES_PATH.length()), "UTF-8");
        File file = new File(folder, name);
        // Only files inside the folder are served.
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found: " + name);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private JSONObject fileEntry(int id) throws JSONException {
        String fileName = id + ".json";
        return new JSONObject()
                .put(ContentKey.SECTION_TYPE.key, 2)
                .put(FieldKey.PATH.key, getBaseUrl() + FILES_PATH + fileName)
                .put(FieldKey.FILENAME.key, fileName);
    }

    // Null when the folder holds no file for the id.
    private JSONObject readJson(int id) throws IOException, JSONException {
        File file = new File(folder, id + ".json");
        return file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
    }

    private static int version(JSONObject json) {
        return json.optInt(ContentKey.CONTENT_VERSION.key, 0);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Arguments: the content folder, then the port (0 or none = a free one). Prints the update
     * address and serves until the process ends.
     */
    public static void main(String[] args) throws IOException {
        UpdateServer server = new UpdateServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println(server.getUpdateUrl());
    }
}
