/*
 * Stand-in for the SyriNix security API (SecurityApiClient's https://security-api.example/), which
 * can't be had: a small HTTP server on 127.0.0.1 that keeps each site's catalogue in memory. Tests and
 * the start class run it and set the system property security.api.url to url().
 *
 * Calls (paths start with the site id): GET {site}/enterprise/{package}/config answers the bare
 * SystemConfig; POST {site}/api/package/sync/fake and {site}/api/integrity answer a verdict per
 * package of the payload; POST {site}/api/rca lists the site's remote-control apps; POST
 * {site}/api/rca/found keeps the found ones per install; POST {site}/api/package/{key}/{status}
 * keeps an upload status. Replies are the envelope {errorCode, requestId, data}; a call without the
 * FAKE-FINDER-ACCESS-KEY header gets errorCode 401. The payload is the native core stand-in's JSON
 * list of package ids.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SecurityApiServer {
    /** What a site's catalogue knows: verdicts by package id, remote-control apps, config. */
    public static class Site {
        public final Map<String, String> verdicts = new HashMap<>();
        public final Set<String> remoteControlApps = new LinkedHashSet<>();
        public final Map<String, Set<String>> foundByInstall = new HashMap<>();
        public final Map<String, String> packageStatus = new HashMap<>();
        public int fakeAppStatus = 1;
        public int remoteAppStatus = 1;
        public long lastUpdateTime = System.currentTimeMillis();
    }

    private final Gson gson = new Gson();
    private final Map<String, Site> sites = new HashMap<>();
    private final HttpServer server;

    public SecurityApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Site site(String siteId) {
        return sites.computeIfAbsent(siteId, id -> new Site());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(1).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object reply;
        int status = 200;
        synchronized (this) {
            if (exchange.getRequestHeaders().getFirst("FAKE-FINDER-ACCESS-KEY") == null) {
                reply = envelope(401, null);
            } else if (parts.length == 4 && parts[1].equals("enterprise") && parts[3].equals("config")) {
                Site site = site(parts[0]);
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("requestPeriod", 3000);
                config.put("filterLevel", "VALID");
                config.put("fakeAppStatus", site.fakeAppStatus);
                config.put("remoteAppStatus", site.remoteAppStatus);
                config.put("lastUpdateTime", site.lastUpdateTime);
                reply = config;
            } else {
                String path = String.join("/", java.util.Arrays.copyOfRange(parts, 1, parts.length));
                reply = post(site(parts[0]), path, parts, body);
                if (reply == null) {
                    status = 404;
                    reply = envelope(404, null);
                }
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object post(Site site, String path, String[] parts, String body) {
        JsonObject payload = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        List<String> ids = new ArrayList<>();
        if (payload.has("payload") && !payload.get("payload").isJsonNull()) {
            JsonParser.parseString(payload.get("payload").getAsString()).getAsJsonObject()
                    .getAsJsonArray("packageIds").forEach(id -> ids.add(id.getAsString()));
        }
        String installId = payload.has("installId") ? payload.get("installId").getAsString() : "";
        switch (path) {
            case "api/package/sync/fake":
                return envelope(0, verdicts(site, ids, "NOT_FOUND"));
            case "api/integrity":
                return envelope(0, verdicts(site, ids, "VALID"));
            case "api/rca": {
                Map<String, Object> data = new HashMap<>();
                data.put("items", new ArrayList<>(site.remoteControlApps));
                return envelope(0, data);
            }
            case "api/rca/found": {
                Set<String> found = site.foundByInstall.computeIfAbsent(installId, id -> new LinkedHashSet<>());
                found.addAll(ids);
                return envelope(0, new ArrayList<>(found));
            }
            default:
                if (parts.length == 5 && parts[1].equals("api") && parts[2].equals("package")) {
                    site.packageStatus.put(parts[3], parts[4]);
                    return envelope(0, null);
                }
                return null;
        }
    }

    /** Each package gets the catalogue's verdict, or the given one when the catalogue has none. */
    private Map<String, Object> verdicts(Site site, List<String> ids, String unknown) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> item = new LinkedHashMap<>();
            String result = site.verdicts.getOrDefault(id, unknown);
            item.put("packageId", id);
            item.put("result", result);
            item.put("reasonCode", site.verdicts.containsKey(id) ? "10001" : "10000");
            items.add(item);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("items", items);
        data.put("meta", null);
        return data;
    }

    private Map<String, Object> envelope(int errorCode, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", errorCode);
        reply.put("requestId", UUID.randomUUID().toString());
        reply.put("data", data);
        return reply;
    }
}
