/*
 * Part of the main server's stand-in (see EvvatecServer): identity verification through NICE
 * (self auth, which sends a code by SMS, and its confirmation) and the NICE access token that the
 * app's danger report carries. No SMS leaves this machine: the code sent to each number is kept in
 * SMS, where a test reads it as the phone would.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.EvvatecServer.ApiError;
import stubs.server.EvvatecServer.Member;

public class NiceHandlers {
    /** The last code sent to each phone number. */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** How long a sent code stays valid. */
    public static long codeLifetimeMillis = 180_000;

    private static final Set<String> CARRIERS = Set.of("SKT", "KT", "LG", "SKT_MVNO", "KT_MVNO", "LG_MVNO");
    private static final SecureRandom RANDOM = new SecureRandom();

    private record Pending(String reqSeqId, String resSeqId, String code, String name, String mobileNo, long sentAt) {}

    static void register(EvvatecServer server) {
        server.route("POST", "private/catch/self/auth", NiceHandlers::selfAuth);
        server.route("POST", "private/catch/self/auth/confirm", NiceHandlers::confirm);
        server.route("GET", "private/catch/nice/access/token", call -> {
            call.member();
            String installId = call.query("installId");
            if (installId.isEmpty()) throw new ApiError(EvvatecServer.REFUSED, "Unknown device.");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accessToken", NiceServer.issueToken());
            data.put("clientId", NiceServer.CLIENT_ID);
            data.put("productId", NiceServer.PRODUCT_ID);
            data.put("storeCd", NiceServer.STORE_CD);
            return data;
        });
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    /** rrn is the birth date (yymmdd) and the gender digit; a new request replaces the member's earlier one. */
    private static Object selfAuth(EvvatecServer.Call call) {
        Member member = call.member();
        JsonObject body = call.body();
        String rrn = text(body, "rrn");
        String name = text(body, "name").trim();
        String mobileCo = text(body, "mobileCo");
        String mobileNo = text(body, "mobileNo");
        if (!rrn.matches("[0-9]{6}[1-8]") || !isDate(rrn.substring(0, 6))) throw new ApiError(EvvatecServer.REFUSED, "Check your date of birth.");
        if (name.isEmpty()) throw new ApiError(EvvatecServer.REFUSED, "Enter your name.");
        if (!CARRIERS.contains(mobileCo)) throw new ApiError(EvvatecServer.REFUSED, "Unknown carrier.");
        if (!mobileNo.matches("01[016789][0-9]{7,8}")) throw new ApiError(EvvatecServer.REFUSED, "Check your phone number.");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Pending pending = new Pending(UUID.randomUUID().toString(), UUID.randomUUID().toString(), code, name, mobileNo, System.currentTimeMillis());
        member.data.put("selfAuth", pending);
        SMS.put(mobileNo, code);
        return Map.of("reqSeqId", pending.reqSeqId, "resSeqId", pending.resSeqId);
    }

    /** The right code verifies the number and gives the self-auth reward (once per member); a wrong one may be retried. */
    private static Object confirm(EvvatecServer.Call call) {
        Member member = call.member();
        JsonObject body = call.body();
        Pending pending = (Pending) member.data.get("selfAuth");
        if (pending == null || !pending.reqSeqId.equals(text(body, "reqSeqId")) || !pending.resSeqId.equals(text(body, "resSeqId"))) {
            throw new ApiError(EvvatecServer.REFUSED, "Request the code again.");
        }
        if (System.currentTimeMillis() - pending.sentAt > codeLifetimeMillis) throw new ApiError(EvvatecServer.REFUSED, "The code has expired.");
        if (!pending.code.equals(text(body, "smsAuthCode"))) throw new ApiError(EvvatecServer.REFUSED, "Wrong code.");
        member.data.remove("selfAuth");
        member.name = pending.name;
        member.mobileNo = pending.mobileNo;
        int point = CoreHandlers.reward(member, "SELF_AUTH", "Identity verification reward");
        return Map.of("mobileNo", member.mobileNo, "point", point);
    }

    private static boolean isDate(String yymmdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
        format.setLenient(false);
        try {
            format.parse(yymmdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
