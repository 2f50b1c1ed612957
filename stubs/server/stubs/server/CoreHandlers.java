/*
 * Part of the main server's stand-in (see EvvatecServer): check-in, member, settings, sign-in
 * and point calls of EvvatecApi.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.EvvatecServer.ApiError;
import stubs.server.EvvatecServer.Member;
import stubs.server.EvvatecServer.PointEntry;

public class CoreHandlers {
    /** The newest release and the oldest one still allowed; check-in compares the app's version with them. */
    public static String latestVersion = "1.0.0";
    public static int latestVersionCode = 1;
    public static int minimumVersionCode = 1;
    /** whether the catch-care event is open (the member check-in tells the app) */
    public static boolean careEventOpen = true;
    /** Points given once per member for each reward type (the app's CatchPointType). */
    public static final Map<String, Integer> REWARDS = new LinkedHashMap<>(Map.of("SIGN_UP", 1000, "SELF_AUTH", 2000));

    private static final Set<String> SNS_TYPES = Set.of("KAKAO", "NAVER", "GOOGLE");

    static void register(EvvatecServer server) {
        server.route("POST", "public/checkin", CoreHandlers::checkIn);
        server.route("GET", "private/catch/checkin", CoreHandlers::catchCheckIn);
        server.route("PUT", "private/notification/{isReceiveNotification}", call -> {
            call.member().receiveNotification = Boolean.parseBoolean(call.path("isReceiveNotification"));
            return null;
        });
        server.route("PUT", "private/terms", call -> {
            call.member().agreedTerms = true;
            return null;
        });
        server.route("GET", "private/catch/member/info", call -> Map.of("name", call.member().name, "mobileNo", call.member().mobileNo));
        server.route("GET", "private/alarm", call -> alarm(call.member()));
        server.route("PUT", "private/alarm/{isReceiveAlarm}", call -> {
            Member member = call.member();
            member.receiveAlarm = Boolean.parseBoolean(call.path("isReceiveAlarm"));
            member.alarmTime = new Date();
            return alarm(member);
        });
        Map<String, Member> snsAccounts = new HashMap<>();
        server.route("POST", "private/catch/social/login", call -> socialLogin(call, snsAccounts));
        server.route("GET", "private/catch/point/expires", call -> expires(call.member()));
        server.route("GET", "private/catch/point/histories", CoreHandlers::histories);
        server.route("POST", "private/catch/leave", call -> {
            call.server().remove(call.member());
            return null;
        });
    }

    private static String text(JsonObject json, String... names) {
        for (String name : names) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) return value.getAsString();
        }
        return null;
    }

    private static Object checkIn(EvvatecServer.Call call) {
        JsonObject body = call.body();
        String device = text(body, "uniqueDeviceId", "deviceId", "finderId", "fcmToken");
        if (device == null) throw new ApiError(EvvatecServer.REFUSED, "Unknown device.");
        JsonObject app = body.has("app") ? body.getAsJsonObject("app") : body.has("appInfo") ? body.getAsJsonObject("appInfo") : new JsonObject();
        String code = text(app, "versionCode", "appBuildVersion");
        int versionCode;
        try {
            versionCode = code == null ? 0 : Integer.parseInt(code);
        } catch (NumberFormatException e) {
            throw new ApiError(EvvatecServer.REFUSED, "Bad app version.");
        }
        Member member = call.server().checkIn(device);
        call.actAs(member);
        String type = versionCode < minimumVersionCode ? "FORCE_UPGRADE" : versionCode < latestVersionCode ? "UPGRADE" : "NONE";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("firebaseToken", member.token);
        data.put("isAgree", member.agreedTerms);
        data.put("notices", null);
        data.put("recentApp", Map.of("os", "ANDROID", "version", latestVersion, "versionCode", String.valueOf(latestVersionCode)));
        data.put("upgrade", Map.of("content", type.equals("NONE") ? "" : "Version " + latestVersion + " is out.",
                "marketUrl", "market://details?id=com.evvatec.android.jarvis", "title", type.equals("NONE") ? "" : "Update", "type", type));
        return data;
    }

    /** The signed-in member's check-in: what each reward gives, the catch-care membership, whether the event is open. */
    private static Object catchCheckIn(EvvatecServer.Call call) {
        Member member = call.member();
        List<Map<String, Object>> points = new ArrayList<>();
        REWARDS.forEach((type, point) -> points.add(Map.of("memo", type, "type", type, "point", point)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pointList", points);
        data.put("briteVex", member.data.get("briteVex"));
        data.put("briteVexEvent", careEventOpen);
        return data;
    }

    private static Object alarm(Member member) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isReceiveAlarm", member.receiveAlarm);
        data.put("time", member.alarmTime);
        return data;
    }

    /**
     * The SNS sign-in stand-ins hand out tokens "<type>.<account>": a token of the named type finds the
     * member that first signed in with that account; an unknown account becomes the caller's, and the
     * caller's first SNS sign-in earns the sign-up reward.
     */
    private static Object socialLogin(EvvatecServer.Call call, Map<String, Member> snsAccounts) {
        JsonObject body = call.body();
        String snsType = text(body, "snsType");
        String accessToken = text(body, "accessToken");
        if (snsType == null || !SNS_TYPES.contains(snsType)) throw new ApiError(EvvatecServer.REFUSED, "Unsupported sign-in.");
        String prefix = snsType.toLowerCase() + ".";
        if (accessToken == null || !accessToken.startsWith(prefix) || accessToken.length() == prefix.length()) {
            throw new ApiError(EvvatecServer.REFUSED, "Sign-in failed.");
        }
        Member caller = call.member();
        Member member;
        synchronized (snsAccounts) {
            member = snsAccounts.computeIfAbsent(accessToken, account -> caller);
        }
        int reward = 0;
        if (!member.data.containsKey("snsType")) {
            member.nickname = snsType.toLowerCase() + "_" + member.uid;
            reward = reward(member, "SIGN_UP", "Sign-up reward");
        }
        member.data.put("snsType", snsType);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", member.uid);
        data.put("nickname", member.nickname);
        data.put("isSelfAuth", !member.mobileNo.isEmpty());
        data.put("mobileNo", member.mobileNo.isEmpty() ? null : member.mobileNo);
        data.put("point", reward);
        return data;
    }

    /** Gives the member the reward of this type once; returns the points given (0 the second time). */
    public static int reward(Member member, String type, String memo) {
        if (member.data.put("reward:" + type, true) != null) return 0;
        int point = REWARDS.get(type);
        member.addPoint(point, memo);
        return point;
    }

    /** Points expire a year after they were earned; spending uses up the oldest first. */
    private static Object expires(Member member) {
        Deque<long[]> earned = new ArrayDeque<>();
        for (PointEntry entry : member.ledger) {
            long amount = entry.point;
            if (amount > 0) {
                earned.addLast(new long[]{entry.createDate.getTime(), amount});
            }
            while (amount < 0 && !earned.isEmpty()) {
                long[] oldest = earned.peekFirst();
                long used = Math.min(oldest[1], -amount);
                oldest[1] -= used;
                amount += used;
                if (oldest[1] == 0) earned.removeFirst();
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (long[] lot : earned) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lot[0]);
            calendar.add(Calendar.YEAR, 1);
            list.add(Map.of("expireDate", calendar.getTime(), "expirePoint", lot[1]));
        }
        return list;
    }

    /** One month of the ledger, newest first, in pages (from 1) of count entries. */
    private static Object histories(EvvatecServer.Call call) {
        Member member = call.member();
        int year = call.queryInt("year");
        int month = call.queryInt("month");
        int page = call.queryInt("page");
        int count = call.queryInt("count");
        if (month < 1 || month > 12 || page < 1 || count < 1) throw new ApiError(EvvatecServer.REFUSED, "Invalid period.");
        Date from = EvvatecServer.monthStart(year, month);
        Date to = month == 12 ? EvvatecServer.monthStart(year + 1, 1) : EvvatecServer.monthStart(year, month + 1);
        List<PointEntry> inMonth = new ArrayList<>();
        for (int i = member.ledger.size() - 1; i >= 0; i--) {
            PointEntry entry = member.ledger.get(i);
            if (!entry.createDate.before(from) && entry.createDate.before(to)) inMonth.add(entry);
        }
        int start = Math.min((page - 1) * count, inMonth.size());
        int end = Math.min(start + count, inMonth.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isNext", end < inMonth.size());
        data.put("histories", inMonth.subList(start, end));
        return data;
    }
}
