/*
 * Receives an HttpRequest's outcome: the body string, or an error code and message.
 */
package com.eltetec.offerwall.utils.loader;

public interface ResponseCallback {
    void onSuccess(String json);

    void onError(int statusCode, String message);
}
