/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): an authorised call that the server refused; code and message come from its reply.
 */
package app.auth;

import api.JsonResponse;
import app.error.BaseException;

public class OAuthError extends BaseException {
    public OAuthError(int status, JsonResponse json) {
        super(json.jsonObject.optInt("code", -1), json.jsonObject.optString("msg"), status);
    }
}
