/*
 * Stand-in for the Kakao SDK v1 unlink request (its shrunk name): a task that sends POST /v1/user/unlink
 * with the session's token through the SDK's network layer and hands the user's id to the callback.
 */
package ub;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import api.JsonResponse;
import kakao.KakaoSession;
import network.AbstractRequest;
import parts.Part;

public class f_2 extends tb.a_2 {
    private final g_2 userManagement;

    public f_2(g_2 userManagement, wb.b_2<Long> callback) {
        super(callback);
        this.userManagement = userManagement;
    }

    @Override
    public Object compute() {
        return userManagement.network.execute(new UnlinkRequest(), body -> new JsonResponse(body).getLong("id"));
    }

    static class UnlinkRequest extends AbstractRequest {
        UnlinkRequest() {
            baseUrl = "https://kapi.kakao.com";
            path = "/v1/user/unlink";
        }

        @Override
        public Uri.Builder buildUri() {
            return Uri.parse(baseUrl + path).buildUpon();
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.singletonMap("Authorization", "Bearer " + KakaoSession.INSTANCE.getAccessToken());
        }

        @Override
        public String getBody() {
            return "";
        }

        @Override
        public List<Part> getParts() {
            return Collections.emptyList();
        }

        @Override
        public String getMethod() {
            return "POST";
        }

        @Override
        public Map<String, String> getParams() {
            return Collections.emptyMap();
        }
    }
}
