/*
 * Stand-in for NICE's report gateway (NiceApiService's https://api.nicecredit.co.kr:9015/), which
 * can't be had: a small HTTP server on 127.0.0.1 that takes the app's danger reports
 * (POST digital/cb/api/v1.0/voice/fakeInfo). Tests run it and set the system property
 * evvatec.nice.url to url().
 *
 * It checks the headers (Authorization "bearer " + Base64 of accessToken:epochSeconds:clientId with a
 * token that issueToken handed out, client_id and ProductID of the registered client), decodes the
 * body's Base64 JSON report, checks it and keeps it in reports. The gateway's result goes in
 * dataHeader.GW_RSLT_CD (1200 passed, 1401 refused headers), the service's in dataBody.rsp_cd (P000
 * accepted, E001 a malformed report). The main server's stand-in asks for tokens through issueToken.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiceServer {
    public static final String CLIENT_ID = "evvatec-client";
    public static final String PRODUCT_ID = "2101234";
    public static final String STORE_CD = "EVV01";
    private static final String PATH = "/digital/cb/api/v1.0/voice/fakeInfo";
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    /** The decoded reports that were accepted. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private HttpServer http;

    /** A new access token for the registered client (what the main server gets from NICE). */
    public static String issueToken() {
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        return token;
    }

    public NiceServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(PATH, this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "{}");
            return;
        }
        String gateway = authorized(exchange) ? "1200" : "1401";
        JsonObject report = gateway.equals("1200") ? decode(body) : null;
        String error = report == null ? "undecodable report" : check(report);
        JsonObject header = new JsonObject();
        header.addProperty("GW_RSLT_CD", gateway);
        header.addProperty("GW_RSLT_MSG", gateway.equals("1200") ? "OK" : "Unauthorized");
        JsonObject result = new JsonObject();
        result.addProperty("id", report != null && report.has("id") ? report.get("id").getAsString() : "");
        result.addProperty("storeCd", STORE_CD);
        result.addProperty("rsp_cd", gateway.equals("1200") ? (error == null ? "P000" : "E001") : "");
        result.addProperty("res_msg", error == null ? "OK" : error);
        if (gateway.equals("1200") && error == null) reports.add(report);
        JsonObject response = new JsonObject();
        response.add("dataHeader", header);
        response.add("dataBody", result);
        send(exchange, 200, new Gson().toJson(response));
    }

    private static boolean authorized(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.toLowerCase().startsWith("bearer ")) return false;
        String[] parts;
        try {
            parts = new String(Base64.getDecoder().decode(authorization.substring(7).trim()), StandardCharsets.UTF_8).split(":");
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (parts.length != 3 || !TOKENS.contains(parts[0]) || !parts[2].equals(CLIENT_ID)) return false;
        try {
            if (Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(parts[1])) > 300) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        return CLIENT_ID.equals(exchange.getRequestHeaders().getFirst("client_id"))
                && PRODUCT_ID.equals(exchange.getRequestHeaders().getFirst("ProductID"));
    }

    /** {"dataBody":{"encodedData": Base64 of the report's JSON}} → the report. */
    private static JsonObject decode(String body) {
        try {
            String encoded = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("dataBody").get("encodedData").getAsString();
            return JsonParser.parseString(new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String check(JsonObject report) {
        for (String field : new String[]{"id", "requestID", "userIP", "rcvDtim", "checkDtim"}) {
            if (text(report, field).isEmpty()) return "missing " + field;
        }
        if (!STORE_CD.equals(text(report, "storeCd"))) return "unknown store";
        if (!"C".equals(text(report, "channelGb"))) return "unknown channel";
        if (!text(report, "rcvDtim").matches("[0-9]{14}")) return "bad rcvDtim";
        JsonArray packages = report.has("packageList") && report.get("packageList").isJsonArray() ? report.getAsJsonArray("packageList") : new JsonArray();
        if (packages.isEmpty()) return "no packages";
        for (JsonElement element : packages) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "packageID").isEmpty()) return "missing packageID";
            if (!text(item, "result").matches("S[1-9]")) return "bad result";
            if (!text(item, "reasonCode").matches("R[2-5]")) return "bad reasonCode";
        }
        return null;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
