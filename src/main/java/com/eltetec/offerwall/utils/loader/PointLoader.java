/*
 * Queries and spends a user's point balance on the server and reports the outcome through the
 * point listener given at construction. Each request pairs an HttpRequest with a ResponseCallback
 * whose success path hands the raw body to a parser. Balance queries report on onReceivePoint and
 * onErrorReceivePoint, while deductions report on onResultPoint and onErrorResultPoint, so callers
 * can tell the two apart. Errors carry a message string rather than a numeric code: either the
 * server's "msg" or text looked up from the app's string resources. Both requests send only the
 * publisher and user keys, plus the amount for a deduction.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.unity.UnityLog;
import com.eltetec.offerwall.helper.ResourceHelper;

public class PointLoader {

    private static final String TAG = "i";

    private Context context;
    private EltetecOfferwallPointListener listener;


    public PointLoader(Context context, EltetecOfferwallPointListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 사용자 포인트 조회
     */
    public void requestTotalPoint(UserInfo userInfo) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parsePoint(results);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log(getTag(), "volley : error");
                // Network failures ignore the transport's code and message. They report a
                // network-error string found by resource name in the host app's package.
                listener.onErrorReceivePoint(context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });

        apiRequest.setPageName("offer_total_point");
        apiRequest.setParams(buildParams(userInfo));
        apiRequest.execute();
    }

    /**
     * 사용자 포인트 사용
     */
    public void requestMinusPoint(final UserInfo userInfo, final int minusPoint) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseUsePoint(results);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log(getTag(), "volley : error");
                listener.onErrorResultPoint(context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });

        apiRequest.setPageName("offer_point_minus");
        // The amount is not checked here and is sent as its decimal string. Zero or negative
        // values go out as-is; for example, -5 becomes "-5".
        apiRequest.setParams(buildMinusParams(userInfo, minusPoint));
        apiRequest.execute();
    }

    private void parsePoint(String json) {

        UnityLog.log("parsePoint : json=", json, TAG);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A "code" of 0 means success, and "total_point" is then required. A missing field or
            // a body that is not JSON falls to the catch, which reports a JSON-error string
            // resource.
            int code = jsonObject.getInt("code");
            if (code == 0) {
                int totalPoint = jsonObject.getInt("total_point");
                listener.onReceivePoint(totalPoint);
            } else {
                String msg = jsonObject.getString("msg");
                listener.onErrorReceivePoint(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorReceivePoint(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_error_json", "string", context));
        }

    }

    private void parseUsePoint(String json) {

        UnityLog.log("parseUsePoint : json=", json, TAG);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // After a deduction, the remaining balance comes from "remind_point" and is
                // reported through onResultPoint, not onReceivePoint.
                int totalPoint = jsonObject.getInt("remind_point");
                listener.onResultPoint(totalPoint);
            } else {
                String msg = jsonObject.getString("msg");
                listener.onErrorResultPoint(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorResultPoint(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_error_json", "string", context));
        }

    }

    private Map<String, String> buildParams(UserInfo info) {
        // Builds a new map holding only the publisher and user keys rather than the fuller
        // UserInfo.getParams map. buildMinusParams reuses it and adds "minus_point".
        Map<String, String> tmpMap = new HashMap<>();
        tmpMap.put("pubkey", info.getPubKey());
        tmpMap.put("usrkey", info.getUsrKey());
        return tmpMap;
    }

    private Map<String, String> buildMinusParams(UserInfo info, int minusPoint) {
        Map<String, String> tmpMap = buildParams(info);
        tmpMap.put("minus_point", String.valueOf(minusPoint));
        return tmpMap;
    }
}
