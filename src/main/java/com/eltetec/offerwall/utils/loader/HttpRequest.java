/*
 * Wraps Volley so that each instance sends one string request through a queue shared by the whole
 * process. A caller sets the URL with setPageName or setPath, then the parameters, method and
 * retry settings, and then calls execute. That builds a StringRequest whose body comes from the
 * parameter map and whose retry policy comes from these settings, and it hands the body or an
 * error to the ResponseCallback. The static queue is tied to the application context and is
 * rebuilt when a different one is seen. deliver cancels queued requests by tag, and getHttpClient
 * builds an ImageLoader on the same queue.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.common.log.Logger;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    /**
     * Starts as an empty map, so a request sent without setParams posts no fields; setParams
     * replaces the map itself rather than merging into it.
     */
    private Map<String, String> params = new HashMap<>();

    // one queue for all requests of the process
    private static RequestQueue requestQueue = null;
    /**
     * The application context the current queue was built from; getRequestQueue compares against
     * it by reference to decide whether to rebuild.
     */
    private static Context queueOwner;

    private static final String BASE_URL = "https://ssl.offerwall-api.example/";
    private static final int DEFAULT_TIMEOUT = 10000;

    /**
     * Timeout in milliseconds, retry count and backoff multiplier feed the DefaultRetryPolicy
     * built in execute; the constructor defaults are 10000 ms, 0 retries and 1.0.
     */
    private int timeout;
    private int retryCount;
    private float backoffMultiplier;

    private com.android.volley.toolbox.ImageLoader httpClient;
    /**
     * Holds a Volley Request.Method value passed straight to StringRequest, where 1 is POST.
     */
    private int method;

    /**
     * 인스턴스
     */
    private final Context context;
    private final ResponseCallback callback;
    private static final String TAG = "g";


    private String path;

    public HttpRequest(Context context, ResponseCallback callback) {
        this.context = context;
        this.callback = callback;
        // POST
        method = 1;
        timeout = DEFAULT_TIMEOUT;
        retryCount = 0;
        backoffMultiplier = 1.0f;
    }

    /**
     * Builds the shared queue on first use and rebuilds it when the caller's application context
     * differs from queueOwner, so every HttpRequest instance posts into the same queue.
     */
    private RequestQueue getRequestQueue(Context context) {

        if (requestQueue == null || queueOwner != context.getApplicationContext()) {
            if (requestQueue != null) {
                // The old queue is stopped before it is replaced, so requests still waiting in it
                // are not dispatched by it.
                requestQueue.stop();
            }
            queueOwner = context.getApplicationContext();
            requestQueue = Volley.newRequestQueue(queueOwner);
        }
        return requestQueue;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Reads path and the retry settings at this point, so setters must run before execute; a null
     * path passes a null URL to StringRequest.
     */
    public void execute() {
        String url = getPath();
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = "";
                        // Any of the listed Volley error types yields the message "TimeoutError",
                        // other errors pass an empty message, and the code given to the callback
                        // is always 0.
                        if (error instanceof TimeoutError
                                || error instanceof NoConnectionError
                                || error instanceof AuthFailureError
                                || error instanceof ServerError
                                || error instanceof NetworkError
                                || error instanceof ParseError) {
                            message = "TimeoutError";
                        }
                        Logger.error(TAG, message);
                        callback.onError(0, message);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while building the POST body on its own thread, so the map is
                // read then and not when execute runs.
                if (HttpRequest.this.getParams() != null) {
                    Logger.error(TAG, "params : " + HttpRequest.this.getParams());
                } else {
                    Logger.error(TAG, "params null");
                }
                return HttpRequest.this.getParams();
            }

            // the request's own policy is replaced by the configured timeout and retries
            @Override
            public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
                // Volley's Request constructor installs a default policy through this method, so
                // the override substitutes this instance's timeout, retry count and backoff from
                // the moment the request is created.
                return super.setRetryPolicy(new DefaultRetryPolicy(timeout, retryCount, backoffMultiplier));
            }
        };
        enqueueWithUrl(context, request, url);
    }

    private Map<String, String> getParams() {
        return params;
    }

    private <T> void enqueueWithUrl(Context context, Request<T> request, String url) {
        // The tag is the URL, falling back to TAG when the URL is empty, so deliver can cancel by
        // passing the same URL.
        request.setTag(TextUtils.isEmpty(url) ? TAG : url);
        getRequestQueue(context).add(request);
    }

    /**
     * Adds a request built elsewhere to the shared queue; every request added here shares the tag
     * TAG, so one deliver(TAG) cancels all of them.
     */
    public <T> void enqueue(Context context, Request<T> request) {
        request.setTag(TAG);
        getRequestQueue(context).add(request);
    }

    public void setPageName(String pageName) {
        // The base comes from the system property eltetec.offerwall.url, or BASE_URL when it is
        // unset; for example, "comp" gives BASE_URL followed by "comp.pin".
        this.path = System.getProperty("eltetec.offerwall.url", BASE_URL) + pageName + ".pin";
    }

    private String getPath() {
        return path;
    }

    /**
     * Cancels every request with a matching tag in the shared queue, whichever instance added it;
     * it does nothing before any queue exists.
     */
    public void deliver(Context context, Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * Overwrites the whole URL, so whichever of setPath or setPageName runs last decides where
     * execute sends the request.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setBackoffMultiplier(float backoffMultiplier) {
        this.backoffMultiplier = backoffMultiplier;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public com.android.volley.toolbox.ImageLoader getHttpClient(Context context) {
        // Ensures the static queue exists before the ImageLoader is bound to it.
        getRequestQueue(context);
        if (httpClient == null) {
            // Created once per HttpRequest instance and reused on later calls, with a new
            // BitmapCache as its cache.
            this.httpClient = new ImageLoader(requestQueue,
                    new BitmapCache());
        }
        return httpClient;
    }


}
