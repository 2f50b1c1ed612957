/*
 * Sends two customer-support requests and turns their JSON replies into CsCallback calls. One
 * request fetches the list of apps a user can file a request about, and the other submits a
 * support request. Each public request method builds an HttpRequest with a page name and a
 * parameter map. Its ResponseCallback passes the raw reply body to the matching private parser.
 * Every result and error goes to the one listener given at construction. Transport failures become
 * error 1001, and replies that are not valid JSON become 1007.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.model.CsAppItem;
import com.eltetec.offerwall.model.CsRequest;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.unity.UnityLog;

public class CsLoader {

    private static final String TAG = "m";

    private Context context;
    private CsCallback listener;

    public CsLoader(Context context, CsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Expects a top-level "status" string, and only exactly "S" counts as success; any other value
     * reports 1008 with a null message. A missing status or a body that is not JSON reaches the
     * outer catch and reports 1007.
     */
    private void parseCsAppList(String json) {
        UnityLog.log("parseCSAdList : json=", json, TAG);

        try {
            JSONObject root = new JSONObject(json);

            String status = root.getString("status");
            if (status.equals("S")) {

                ArrayList<CsAppItem> list = new ArrayList<>();

                // Item errors are swallowed so that the items collected so far are still
                // delivered. For example, if the third of five items lacks "app_nm", the listener
                // gets the first two. A missing "item_list" yields an empty list.
                try {
                    JSONArray jsonArray = root.getJSONArray("item_list");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject itemRoot = jsonArray.getJSONObject(i);
                        list.add(new CsAppItem(itemRoot.getString("appkey"), itemRoot.getString("app_nm")));
                    }
                } catch (JSONException e) {
                    // ignore
                }

                listener.onReceiveAppList(list);
            } else {
                listener.onError(1008, null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    public void requestCsAppList(UserInfo info) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {

                parseCsAppList(results);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log(getTag(), "volley : error");
                // The server's code and message are discarded here, so the listener sees 1001 with
                // a null message whatever the transport reported.
                if (listener != null) {
                    listener.onError(1001, null);
                }
            }
        });

        apiRequest.setPageName("offer_cs_app");
        apiRequest.setParams(info.getParams(context));

        apiRequest.execute();
    }

    private void parseCsRegister(String json) {

        UnityLog.log("parseCS : json=", json, TAG);

        try {
            JSONObject root = new JSONObject(json);

            // Unlike the app list, registration uses a numeric "code" where 0 is success. Any
            // other value is passed on together with the server's "msg" text, and a missing "msg"
            // falls to the catch as 1007.
            int code = root.getInt("code");
            if (code == 0) {
                listener.onSuccess();
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    public void requestCsRegister(UserInfo info, final CsRequest request) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseCsRegister(results);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log(getTag(), "volley : error");
                if (listener != null) {
                    listener.onError(1001, null);
                }
            }
        });

        apiRequest.setPageName("offer_cs_reg");
        apiRequest.setParams(buildCsParams(info, request));
        apiRequest.execute();
    }

    private Map<String, String> buildCsParams(UserInfo info, CsRequest request) {
        // Starts from the user's base parameters and adds the six support fields; a base entry
        // with the same key would be replaced. The "context" key carries the request text, not the
        // Android Context.
        Map<String, String> tmpMap = info.getParams(context);
        tmpMap.put("cate", request.getCategory());
        tmpMap.put("appkey", request.getAppKey());
        tmpMap.put("usr_nm", request.getUserName());
        tmpMap.put("cs_phone", request.getPhone());
        tmpMap.put("cs_email", request.getEmail());
        tmpMap.put("context", request.getContent());

        return tmpMap;
    }

    /**
     * Shared by both requests. onReceiveAppList follows requestCsAppList, onSuccess follows
     * requestCsRegister, and onError may follow either.
     */
    public interface CsCallback {
        void onReceiveAppList(ArrayList<CsAppItem> list);

        void onError(int errcode, String errmsg);

        void onSuccess();
    }

}
