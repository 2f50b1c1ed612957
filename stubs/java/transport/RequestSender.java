/*
 * Stand-in for the Kakao SDK v1 HTTP transport, with Kakao's user API behind it (the Kakao service can't be
 * had here): POST /v1/user/unlink and /v1/user/logout with the bearer token of the open Kakao session
 * stand-in close that session and answer the user's id; any other token is refused with 401.
 */
package transport;

import android.net.Uri;

import http.HttpResponse;
import kakao.KakaoSession;
import network.Request;

public class RequestSender {
    public RequestSender(int retries) {
    }

    public HttpResponse send(Request request) {
        String path = Uri.parse(request.getUrl()).getPath();
        if (!"/v1/user/unlink".equals(path) && !"/v1/user/logout".equals(path)) {
            return new HttpResponse(404, "{\"code\":-1,\"msg\":\"unknown api\"}");
        }
        String token = KakaoSession.INSTANCE.getAccessToken();
        if (token == null || !("Bearer " + token).equals(request.getHeaders().get("Authorization"))) {
            return new HttpResponse(401, "{\"code\":-401,\"msg\":\"this access token does not exist\"}");
        }
        KakaoSession.INSTANCE.close();
        return new HttpResponse(200, "{\"id\":" + (token.hashCode() & 0x7fffffffL) + "}");
    }
}
