/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): an API call that the server answered with an error.
 */
package api;

import app.error.BaseException;

public class ApiException extends BaseException {
    public final JsonResponse json;

    public ApiException(int code, String msg, int status, JsonResponse json) {
        super(code, msg, status);
        this.json = json;
    }
}
