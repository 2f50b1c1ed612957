/*
 * Part of the main server's stand-in (see EvvatecServer): the catch-care event calls of EvvatecApi
 * (private/catch/care/join, private/catch/care/ping/{uid}/{isServiceRunning}).
 *
 * Joining is open while the event is (CoreHandlers.careEventOpen) and takes a member once: it keeps the
 * membership (status, join time, end of the protection period) that the member check-in hands back as
 * briteVex. A ping from a member that joined records whether the protection service runs and when.
 */
package stubs.server;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.EvvatecServer.ApiError;
import stubs.server.EvvatecServer.Member;

public class EventHandlers {
    /** How long a membership lasts (the protection period of the event). */
    public static long periodMillis = 30L * 24 * 60 * 60 * 1000;

    static void register(EvvatecServer server) {
        server.route("POST", "private/catch/care/join", call -> {
            Member member = call.member();
            if (!CoreHandlers.careEventOpen) throw new ApiError(EvvatecServer.REFUSED, "The event is closed.");
            if (member.data.containsKey("briteVex")) throw new ApiError(EvvatecServer.REFUSED, "You have already joined.");
            long now = System.currentTimeMillis();
            Map<String, Object> membership = new LinkedHashMap<>();
            membership.put("status", "ACTIVE");
            membership.put("createdTime", now);
            membership.put("expiredTime", now + periodMillis);
            member.data.put("briteVex", membership);
            return null;
        });
        server.route("GET", "private/catch/care/ping/{uid}/{isServiceRunning}", call -> {
            Member member = call.member();
            if (!member.token.equals(call.path("uid"))) throw new ApiError(EvvatecServer.REFUSED, "Unknown member.");
            if (!member.data.containsKey("briteVex")) throw new ApiError(EvvatecServer.REFUSED, "Not joined.");
            member.data.put("briteVex.serviceRunning", Boolean.parseBoolean(call.path("isServiceRunning")));
            member.data.put("briteVex.pingTime", new Date());
            return null;
        });
    }
}
