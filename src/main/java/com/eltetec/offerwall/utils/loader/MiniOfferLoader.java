/*
 * Sends the mini offer list, attp and comp requests for one offer and turns each reply into a
 * MiniOfferCallback call. Each request method builds a fresh HttpRequest, sets the page name and
 * the user's parameters, and executes it. The response handlers parse the JSON, where code 0 means
 * success and any other code is passed on with the server's msg. Transport failures are reported
 * as code 1001, and unparseable or incomplete replies as 1007.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.unity.UnityLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniOfferLoader {
    private static final String TAG = "h";

    private MiniOfferCallback listener;
    private Context context;

    /**
     * Gets results keyed by the OfferItem that started the request; onSuccess and onError serve
     * only requestMiniOffers.
     */
    public interface MiniOfferCallback {
        void onSuccess(String json);

        void onError(int code, String errorMsg);

        void onCustomUrl(OfferItem offerItem, String webUrl);

        void onFailure(OfferItem offerItem, int code, String errorMsg);

        void onCompResult(OfferItem offerItem, String errorMsg);
    }

    public MiniOfferLoader(Context context, MiniOfferCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Posts to the comp page with the user's parameters plus the item's appkey; the reply goes to
     * handleCompResponse, and a transport failure goes to onFailure with 1001.
     */
    public void requestComp(UserInfo userInfo, final OfferItem item) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                handleCompResponse(json, item);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onFailure(item, 1001, null);
                }
            }
        });
        http.setPageName("comp");
        http.setParams(buildParams(userInfo, item.getAppKey()));
        http.execute();
    }

    /**
     * For example, {"code":0} gives onCompResult(item, null), because the missing msg is caught
     * inside, while {"code":3} throws at getString and ends in onFailure(item, 1007, null) instead
     * of code 3.
     */
    private void handleCompResponse(String json, OfferItem item) {
        UnityLog.log("json=", json, TAG);

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 0) {
                String msg = null;
                try {
                    msg = object.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onCompResult(item, msg);
            } else {
                String errorMsg = object.getString("msg");
                listener.onFailure(item, code, errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Covers a reply that is not JSON, a code that is missing or not an int, and a missing
            // msg on a non-zero code.
            listener.onFailure(item, 1007, null);
        }
    }

    /**
     * Posts to the attp page for the item; a successful reply must carry custom_url, which is
     * handed to onCustomUrl.
     */
    public void requestAttp(final UserInfo userInfo, final OfferItem item) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                handleAttpResponse(json, item);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onFailure(item, 1001, null);
                }
            }
        });
        http.setPageName("attp");
        http.setParams(buildParams(userInfo, item.getAppKey()));
        http.execute();
    }

    private void handleAttpResponse(String json, OfferItem item) {
        UnityLog.log("json=", json, TAG);

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 0) {
                // A code 0 reply without custom_url throws here and is reported as onFailure with
                // 1007.
                String customUrl = object.getString("custom_url");
                listener.onCustomUrl(item, customUrl);
            } else {
                String errorMsg = object.getString("msg");
                listener.onFailure(item, code, errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(item, 1007, null);
        }
    }


    /**
     * The reply body is passed to onSuccess unparsed, so the listener does its own JSON handling.
     */
    public void requestMiniOffers(final UserInfo userInfo) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                listener.onSuccess(json);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onError(1001, null);
                }
            }
        });
        http.setPageName("api/offer_mini");
        http.setParams(userInfo.toParams(context));
        http.execute();
    }

    /**
     * Adds the appkey entry to the map returned by toParams; a null appKey puts a null value under
     * that key.
     */
    private Map<String, String> buildParams(UserInfo userInfo, String appKey) {
        Map<String, String> params = userInfo.toParams(context);
        params.put("appkey", appKey);
        return params;
    }
}
