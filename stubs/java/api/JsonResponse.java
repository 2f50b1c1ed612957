/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): a reply's JSON body.
 */
package api;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse {
    public final JSONObject jsonObject;

    public JsonResponse(String body) {
        try {
            jsonObject = new JSONObject(body);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object get(String key) {
        try {
            return jsonObject.get(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(String key) {
        try {
            return jsonObject.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public static class JsonException extends RuntimeException {
        public JsonException(Exception cause) {
            super(cause);
        }
    }
}
