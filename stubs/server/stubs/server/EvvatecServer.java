/*
 * Stand-in for the app's main server (ApiClient's https://api.service.example/mobile/), which
 * can't be had: a small HTTP server on 127.0.0.1 that keeps members, points and the rest in memory.
 * Tests and the start class run it and set the system property evvatec.api.url to url().
 *
 * Every reply is the envelope that ApiClient reads: {errorCode, message, success, title, point, data},
 * with point = the signed-in member's balance. Calls under private/ need the X-FIREBASE-TOKEN header
 * that AuthTokenInterceptor sends: the custom token handed out by public/checkin, used as the
 * id token by the Firebase Auth stand-in. Error codes are this stand-in's choice (the client names
 * none): 144 sign-in required and 146 already done (two codes the app does not toast), 145 a
 * refused request (toasted with its message).
 *
 * Handlers: route(method, pattern, handler), where pattern may hold {name} path segments. The calls
 * of the core part are in CoreHandlers; other parts register theirs in the constructor below.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class EvvatecServer {
    public static final int SIGN_IN_REQUIRED = 144;
    public static final int REFUSED = 145;
    public static final int ALREADY_DONE = 146;
    private static final String BASE = "/mobile/";

    /** A handler's refusal: becomes an envelope with this error code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        /** Returns the envelope's data (null for a NoDataResponse). */
        Object handle(Call call);
    }

    /** One point change in a member's ledger. */
    public static class PointEntry {
        public final long point;
        public final long sumPoint;
        public final String memo;
        public final Date createDate;

        PointEntry(long point, long sumPoint, String memo, Date createDate) {
            this.point = point;
            this.sumPoint = sumPoint;
            this.memo = memo;
            this.createDate = createDate;
        }
    }

    /** A member, known by the device that checked in; other parts keep their own state in data. */
    public static class Member {
        public final long uid;
        public final String token;
        public final String deviceId;
        public final List<PointEntry> ledger = new ArrayList<>();
        public final Map<String, Object> data = new HashMap<>();
        public String name = "";
        public String mobileNo = "";
        public String nickname = "";
        public boolean receiveNotification = true;
        public boolean receiveAlarm = false;
        public Date alarmTime = new Date();
        public boolean agreedTerms = false;

        Member(long uid, String deviceId) {
            this.uid = uid;
            this.deviceId = deviceId;
            this.token = UUID.randomUUID().toString();
        }

        public synchronized int point() {
            return ledger.isEmpty() ? 0 : (int) ledger.get(ledger.size() - 1).sumPoint;
        }

        /** Adds (or with a negative delta spends) points; refuses to go below zero. */
        public synchronized void addPoint(long delta, String memo) {
            long sum = point() + delta;
            if (sum < 0) throw new ApiError(REFUSED, "Not enough points.");
            ledger.add(new PointEntry(delta, sum, memo, new Date()));
        }
    }

    /** The request as a handler sees it. */
    public class Call {
        public final String method;
        public final String path;
        private final Map<String, String> pathVars;
        private final Map<String, String> query;
        private final String body;
        private Member member;

        Call(String method, String path, Map<String, String> pathVars, Map<String, String> query, String body, Member member) {
            this.method = method;
            this.path = path;
            this.pathVars = pathVars;
            this.query = query;
            this.body = body;
            this.member = member;
        }

        public Member member() {
            if (member == null) throw new ApiError(SIGN_IN_REQUIRED, "Please sign in again.");
            return member;
        }

        /** For a public call that identifies the member itself (check-in): its balance goes in the reply. */
        public void actAs(Member member) {
            this.member = member;
        }

        public String path(String name) {
            return pathVars.get(name);
        }

        public String query(String name) {
            String value = query.get(name);
            if (value == null) throw new ApiError(REFUSED, "Missing parameter " + name + ".");
            return value;
        }

        public int queryInt(String name) {
            try {
                return Integer.parseInt(query(name));
            } catch (NumberFormatException e) {
                throw new ApiError(REFUSED, "Bad parameter " + name + ".");
            }
        }

        public JsonObject body() {
            JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public EvvatecServer server() {
            return EvvatecServer.this;
        }
    }

    private record Route(String method, String[] parts, Handler handler) {}

    public final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Member> membersByDevice = new LinkedHashMap<>();
    private final Map<String, Member> membersByToken = new HashMap<>();
    private final AtomicLong nextUid = new AtomicLong(1000);
    private HttpServer http;

    private static EvvatecServer shared;

    /** The one server of a test run, started on first use, with the client pointed at it (evvatec.api.url). */
    public static synchronized EvvatecServer shared() throws IOException {
        if (shared == null) {
            shared = new EvvatecServer().start();
            System.setProperty("evvatec.api.url", shared.url());
        }
        return shared;
    }

    public EvvatecServer() {
        CoreHandlers.register(this);
        NiceHandlers.register(this);
        QuizHandlers.register(this);
        // other parts: register your calls here
        EventHandlers.register(this);
        ShopHandlers.register(this);
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    /** The member checked in from this device, created on its first check-in. */
    public synchronized Member checkIn(String deviceId) {
        Member member = membersByDevice.get(deviceId);
        if (member == null) {
            member = new Member(nextUid.getAndIncrement(), deviceId);
            membersByDevice.put(deviceId, member);
            membersByToken.put(member.token, member);
        }
        return member;
    }

    public synchronized Member memberByToken(String token) {
        return token == null ? null : membersByToken.get(token);
    }

    public synchronized void remove(Member member) {
        membersByDevice.remove(member.deviceId);
        membersByToken.remove(member.token);
    }

    public EvvatecServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(BASE, this::serve);
        http.start();
        RUNNING.put(http.getAddress().getPort(), this);
        return this;
    }

    public void stop() {
        RUNNING.remove(http.getAddress().getPort());
        http.stop(0);
    }

    /** The servers started in this class loader, by port: a test finds the one that the app's client was built for. */
    private static final Map<Integer, EvvatecServer> RUNNING = new java.util.concurrent.ConcurrentHashMap<>();

    public static EvvatecServer at(int port) {
        return RUNNING.get(port);
    }

    /** The base URL to hand to the client (system property evvatec.api.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        String[] parts = path.split("/");
        Route found = null;
        Map<String, String> vars = new HashMap<>();
        for (Route route : routes) {
            if (!route.method.equals(exchange.getRequestMethod()) || route.parts.length != parts.length) continue;
            Map<String, String> candidate = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String p = route.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    candidate.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    match = p.equals(parts[i]);
                }
            }
            if (match) {
                found = route;
                vars = candidate;
                break;
            }
        }
        if (found == null) {
            send(exchange, 404, "{}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Member member = memberByToken(exchange.getRequestHeaders().getFirst("X-FIREBASE-TOKEN"));
        Call call = new Call(exchange.getRequestMethod(), path, vars, query(exchange.getRequestURI().getRawQuery()), body, member);
        JsonObject envelope = new JsonObject();
        try {
            if (path.startsWith("private/")) call.member();
            Object data;
            synchronized (this) {
                data = found.handler.handle(call);
            }
            envelope.addProperty("errorCode", 0);
            envelope.addProperty("success", true);
            envelope.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("errorCode", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.addProperty("success", false);
        }
        if (call.member != null) envelope.addProperty("point", call.member.point());
        send(exchange, 200, gson.toJson(envelope));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Start of the given month, for the point-history filter. */
    static Date monthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }
}
