package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.utils.loader.o.a_2;
import com.eltetec.offerwall.utils.loader.o.i_2;
import com.eltetec.offerwall.utils.loader.o.k_2;
import com.eltetec.offerwall.utils.loader.o.l_2;
import com.eltetec.offerwall.utils.loader.o.r_2;
import com.eltetec.offerwall.utils.loader.o.s_2;
import com.eltetec.offerwall.utils.loader.volley.DefaultRetryPolicy;
import com.eltetec.offerwall.utils.loader.volley.Request;
import com.eltetec.offerwall.utils.loader.volley.RequestQueue;
import com.eltetec.offerwall.utils.loader.volley.Response;
import com.eltetec.offerwall.utils.loader.volley.RetryPolicy;
import com.eltetec.offerwall.utils.loader.volley.VolleyError;
import com.eltetec.offerwall.utils.loader.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.loader.volley.toolbox.StringRequest;
import com.eltetec.offerwall.utils.loader.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private Map<String, String> params = new HashMap<>();

    private RequestQueue requestQueue = null;

    private static final String BASE_URL = "https://ssl.offerwall-api.example/";
    private static final int DEFAULT_TIMEOUT = 10000;

    private int timeout;
    private int retryCount;
    private float backoffMultiplier;

    private com.eltetec.offerwall.utils.loader.volley.toolbox.ImageLoader httpClient;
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

    private RequestQueue getRequestQueue(Context context) {

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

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
                        if (error instanceof s_2
                                || error instanceof k_2
                                || error instanceof a_2
                                || error instanceof r_2
                                || error instanceof i_2
                                || error instanceof l_2) {
                            message = "TimeoutError";
                        }
                        Logger.error(TAG, message);
                        callback.onError(0, message);
                    }
                }) {

            @Override
            public Map<String, String> i() {
                if (getParams() != null) {
                    Logger.error(TAG, "params : " + getParams());
                } else {
                    Logger.error(TAG, "params null");
                }
                return getParams();
            }

            // the request's own policy is replaced by the configured timeout and retries
            @Override
            public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
                return super.setRetryPolicy(new DefaultRetryPolicy(timeout, retryCount, backoffMultiplier));
            }
        };
        enqueueWithUrl(context, request, url);
    }

    private Map<String, String> getParams() {
        return params;
    }

    private <T> void enqueueWithUrl(Context context, Request<T> request, String url) {
        request.b(TextUtils.isEmpty(url) ? TAG : url);
        getRequestQueue(context).add(request);
    }

    public <T> void enqueue(Context context, Request<T> request) {
        request.b(TAG);
        getRequestQueue(context).add(request);
    }

    public void setPageName(String pageName) {
        this.path = BASE_URL + pageName + ".pin";
    }

    private String getPath() {
        return path;
    }

    public void deliver(Context context, Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void setMethod(int method) {
        this.method = method;
    }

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

    public com.eltetec.offerwall.utils.loader.volley.toolbox.ImageLoader getHttpClient(Context context) {
        getRequestQueue(context);
        if (httpClient == null) {
            this.httpClient = new ImageLoader(requestQueue,
                    new BitmapCache());
        }
        return httpClient;
    }


}
