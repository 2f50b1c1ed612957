/*
 * Fetches the detail view of one offer, identified by appkey, and turns the reply into a ViewInfo
 * for a ViewCallback. requestView adds the appkey to the user's base parameters, sends the
 * request, and routes the reply body to parseView. Errors always carry a displayable message.
 * Network failures use code 1001 and JSON failures use 1007, both with text from the app's string
 * resources, while server errors pass on the server's own code and "msg".
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.view.ViewInfo;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.unity.UnityLog;
import com.eltetec.offerwall.helper.ResourceHelper;

public class ViewLoader {
    public static final String TAG = "l";

    private final Context context;
    private final ViewCallback listener;

    public ViewLoader(Context context, ViewCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestView(UserInfo userInfo, String appkey) {
        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseView(results);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log(TAG, "volley : error");
                // The transport's own code and message are replaced by 1001 and a network-error
                // string found by resource name in the host package.
                listener.onError(1001, context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });

        apiRequest.setPageName("viewSDK");
        apiRequest.setParams(buildViewParams(userInfo, appkey));
        apiRequest.execute();
    }

    private Map<String, String> buildViewParams(UserInfo userInfo, String appkey) {
        // Adds "appkey" to the map returned by getParams, replacing any entry with that key.
        Map<String, String> tmpMap = userInfo.getParams(context);
        tmpMap.put("appkey", appkey);
        return tmpMap;
    }

    private void parseView(String json) {

        UnityLog.log("json=", json, TAG);
        try {
            JSONObject jsonObject = new JSONObject(json);

            int code = jsonObject.getInt("code");
            if (code == 0) {

                ViewInfo item = new ViewInfo();

                // Flags are encoded differently. Premium is the integer 1, completion is the exact
                // string "Y", and try_flag is kept as a raw int. For example, premium_flag 2 and
                // complete_flag "y" both read as false.
                item.setPremium(jsonObject.getInt("premium_flag") == 1);
                boolean completeFlag = jsonObject.getString("complete_flag").equals("Y");
                item.setComplete(completeFlag);
                item.setTryFlag(jsonObject.getInt("try_flag"));

                // Every field is required. One missing key throws, and the whole view is reported
                // as a JSON error with no partial ViewInfo.
                item.setAllAttpText(jsonObject.getString("all_attp_text"));
                item.setInsCompText(jsonObject.getString("ins_comp_text"));
                item.setAdCategory(jsonObject.getString("ad_category"));
                item.setAdCategoryInt(jsonObject.getInt("ad_category_int"));
                item.setAdFlag(jsonObject.getString("ad_flag"));
                item.setPackageName(jsonObject.getString("package_nm"));

                item.setColorFlag(jsonObject.getString("color_flag"));
                item.setListTitle(jsonObject.getString("list_title"));
                item.setViewTitle(jsonObject.getString("view_title"));
                item.setViewImage(jsonObject.getString("view_img"));
                item.setViewDesc(jsonObject.getString("view_desc"));
                item.setIconImage(jsonObject.getString("icon_img"));
                item.setActionPlan(jsonObject.getString("action_plan"));

                // The coin amount comes from the key "coinInt" and the menu category from
                // "menu_category1", and both must hold integers.
                item.setCoin(jsonObject.getInt("coinInt"));
                item.setPointUnit(jsonObject.getString("point_unit"));

                item.setMenuCategory(jsonObject.getInt("menu_category1"));

                this.listener.onReceive(item);
            } else {
                String msg = jsonObject.getString("msg");
                this.listener.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError(1007, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_error_json", "string", context));
        }
    }

}
