/*
 * Drives the offerwall's server calls for the full offer list and for one offer's attp, comp and
 * suc steps, reporting each outcome through OfferLoadCallback. Each request method builds a fresh
 * HttpRequest with the user's parameters, plus the offer's appkey where one is involved, and
 * executes it; the matching handler parses the JSON reply. The handlers share state through
 * PrefStore: attp and comp record the key under offerwall_tried_attp_key, a successful suc clears
 * it, and comp and suc add the key to the excluded list that parseOfferList reads to drop offers.
 * Transport failures map to 1001, malformed replies to 1007 and a list status other than S to
 * 1008.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.model.list.PointInfo;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.unity.UnityLog;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferApiLoader {

    private static final String TAG = "e";

    private final Context context;
    private final OfferLoadCallback listener;

    /**
     * Results identify the offer by appkey string; onError2 gets a null appKey for transport and
     * parse failures, and the real key only when the server returned a non-zero code.
     */
    public interface OfferLoadCallback {
        void onOfferList(ArrayList<OfferItem> adList, ListHeaderInfo headerInfo, PointInfo pointInfo);

        void onError2(int code, String errorMsg, String appKey);

        void onCustomUrl(String customUrl, String appKey);

        void onAttpResult(boolean isComplete, String appKey);

        void onCompResult(String appKey, String errorMsg);
    }

    public OfferApiLoader(Context context, OfferLoadCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Posts to the comp page; on transport failure the listener gets onError2(1001, null, null),
     * with no appKey.
     */
    public void requestComp(final UserInfo userInfo, final String appKey) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                handleCompResponse(json, appKey);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onError2(1001, null, null);
                }
            }
        });
        http.setPageName("comp");
        http.setParams(buildParams(userInfo, appKey));
        http.execute();
    }

    private void handleCompResponse(String json, String appKey) {
        UnityLog.log("json=", json, TAG);

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            // On success with a non-empty key, the key is stored as the tried attp key and added
            // to the excluded keys, so the next parseOfferList drops this offer.
            if (code == 0) {
                if (!TextUtils.isEmpty(appKey)) {
                    PrefStore.getInstance().putString(context, "offerwall_tried_attp_key", appKey);
                    PrefStore.getInstance().addExcludedAppKey(context, appKey);
                }
                String msg = null;
                try {
                    // A missing msg is not an error on success; msg stays null and onCompResult
                    // still fires.
                    msg = object.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onCompResult(appKey, msg);
            } else {
                // On a non-zero code msg is required: without it the outer catch reports 1007 and
                // the server's code is lost.
                String errorMsg = object.getString("msg");
                listener.onError2(code, errorMsg, appKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError2(1007, null, null);
        }
    }

    /**
     * Posts to the attp page; the reply is handled by handleCustomUrlResponse, not by
     * handleAttpResponse, which serves the suc page.
     */
    public void requestAttp(final UserInfo userInfo, final String appKey) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                handleCustomUrlResponse(json, appKey);
            }

            @Override
            public void onError(int statusCode, String error) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onError2(1001, null, null);
                }
            }
        });
        http.setPageName("attp");
        http.setParams(buildParams(userInfo, appKey));
        http.execute();
    }

    private void handleCustomUrlResponse(String json, String appKey) {
        UnityLog.log("json=", json, TAG);

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 0) {
                // Only the tried key is recorded here, without excluding the offer; exclusion
                // waits for a successful suc or comp reply.
                if (!TextUtils.isEmpty(appKey)) {
                    PrefStore.getInstance().putString(context, "offerwall_tried_attp_key", appKey);
                }
                // A code 0 reply without custom_url throws and is reported as onError2(1007, null,
                // null).
                String customUrl = object.getString("custom_url");
                listener.onCustomUrl(customUrl, appKey);
            } else {
                String errorMsg = object.getString("msg");
                listener.onError2(code, errorMsg, appKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError2(1007, null, null);
        }
    }

    /**
     * Posts to the suc page; every failure path, including transport errors, ends in
     * onAttpResult(false, appKey) rather than onError2.
     */
    public void requestSuccess(final UserInfo userInfo, final String appKey) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                handleAttpResponse(json, appKey);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onAttpResult(false, appKey);
                }
            }
        });
        http.setPageName("suc");
        http.setParams(buildParams(userInfo, appKey));
        http.execute();
    }

    private void handleAttpResponse(String json, String appKey) {
        UnityLog.log("json=", json, TAG);

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 0) {
                // Clears the tried attp key by storing null and excludes the appkey, so the
                // completed offer is not listed again.
                PrefStore.getInstance().putString(context, "offerwall_tried_attp_key", null);
                PrefStore.getInstance().addExcludedAppKey(context, appKey);
                listener.onAttpResult(true, appKey);
            } else {
                listener.onAttpResult(false, appKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onAttpResult(false, appKey);
        }
    }

    public void requestOfferSdk(final UserInfo userInfo, int sdk) {
        HttpRequest http = new HttpRequest(context, new ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                parseOfferList(response, userInfo);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(TAG, "volley : error");
                if (listener != null) {
                    listener.onError2(1001, null, null);
                }
            }
        });
        http.setPageName("offerSDK");
        http.setParams(userInfo.toParams(context));
        http.execute();

    }

    /**
     * Parses the offerSDK reply: status S is required, point and header fields fill a PointInfo
     * and the user's ListHeaderInfo, and each entry in item_list becomes an OfferItem unless a
     * filter drops it. A missing top-level field aborts with 1007 and no list, while a missing
     * item_list only leaves the list empty.
     */
    private void parseOfferList(String json, UserInfo userInfo) {
        UnityLog.log("json=", json, TAG);
        try {
            ArrayList<OfferItem> offerItems = new ArrayList<>();

            JSONObject object = new JSONObject(json);
            String status = object.getString("status");
            if (status.equals("S")) {
                PointInfo pointInfo = new PointInfo();
                pointInfo.setPointUnit(object.getString("point_unit"));
                pointInfo.setTotalPoint(object.getInt("total_point"));

                // The header object comes from userInfo and is filled in place before it is handed
                // to onOfferList.
                ListHeaderInfo listHeaderInfo = userInfo.getHeaderInfo();
                listHeaderInfo.setTitle(object.getString("pub_title"));
                listHeaderInfo.setBottomText(object.getString("bottom_txt"));
                listHeaderInfo.setBottomUrl(object.getString("bottom_url"));
                listHeaderInfo.setColorFlag(object.getString("color_flag"));

                // Merges both stored exclusion lists into one, so a key present in either list
                // removes the offer.
                ArrayList<String> excludeAdAppKeys = new ArrayList<>();
                // type 0: always excluded keys
                ArrayList<String> alwaysExcludeAdAppKeys = PrefStore.getInstance().getExcludedAppKeys(context, 0);
                if (alwaysExcludeAdAppKeys != null && alwaysExcludeAdAppKeys.size() > 0) {
                    Logger.debug(TAG, "excludeAdAppKeys[always] : " + alwaysExcludeAdAppKeys.toString());
                    excludeAdAppKeys.addAll(alwaysExcludeAdAppKeys);
                }
                // type 1: daily excluded keys
                ArrayList<String> dailyExcludeAdAppKeys = PrefStore.getInstance().getExcludedAppKeys(context, 1);
                if (dailyExcludeAdAppKeys != null && dailyExcludeAdAppKeys.size() > 0) {
                    Logger.debug(TAG, "excludeAdAppKeys[daily] : " + dailyExcludeAdAppKeys.toString());
                    excludeAdAppKeys.addAll(dailyExcludeAdAppKeys);
                }


                try {
                    JSONArray itemList = object.getJSONArray("item_list");
                    for (int i = 0; i < itemList.length(); i++) {
                        // Each item has its own try, so an entry missing a required field is
                        // skipped while the rest of the list still loads.
                        try {
                        JSONObject itemObject = itemList.getJSONObject(i);

                        String appKey = itemObject.getString("appkey");
                        if (excludeAdAppKeys.contains(appKey)) {
                            Logger.debug(TAG, "excluded AppKey : " + itemObject.getString("appkey"));
                            continue;
                        }

                        // On Android 11 and later, items whose ad_category_int is 1 are dropped
                        // before any other fields are read.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (itemObject.getInt("ad_category_int") == 1) {
                                Logger.debug(TAG, "skipped cpi : " + itemObject.getString("app_nm"));
                                continue;
                            }
                        }

                        boolean isPremium = itemObject.getInt("premium_flag") == 1;

                        OfferItem item = new OfferItem();
                        item.setAppKey(itemObject.getString("appkey"));
                        item.setAppName(itemObject.getString("app_nm"));
                        item.setAdFlag(itemObject.getString("ad_flag"));
                        item.setAdCategory(itemObject.getString("ad_category").trim());
                        item.setAdCategoryInt(itemObject.getInt("ad_category_int"));
                        item.setAppIcon(itemObject.getString("app_icon"));
                        item.setContent(itemObject.getString("context"));
                        item.setActionPlan(itemObject.getString("action_plan"));
                        item.setPackageName(itemObject.getString("package_nm"));
                        item.setCoin(itemObject.getString("coin"));
                        item.setCoinInt(itemObject.getInt("coinInt"));
                        item.setTryFlag(itemObject.getString("try_flag"));
                        item.setTargetOkPackage(itemObject.getString("target_ok_package"));
                        item.setTargetNoPackage(itemObject.getString("target_no_package"));
                        item.setCpsFlag(itemObject.getString("cps_flag").equals("Y"));
                        item.setPremium(isPremium);
                        // Premium items take list_title as their name; list type 3 also replaces
                        // the content with list_sub_text and uses list_img_a, list type 4 uses
                        // list_img_b, and other types keep the plain fields.
                        if (isPremium) {
                            item.setAppName(itemObject.getString("list_title"));
                            if (userInfo.getHeaderInfo().getListType() == 3) {
                                item.setContent(itemObject.getString("list_sub_text"));
                                item.setListImage(itemObject.getString("list_img_a"));
                            } else if (userInfo.getHeaderInfo().getListType() == 4) {
                                item.setListImage(itemObject.getString("list_img_b"));
                            }
                        }
                        // Only CPI items whose try_flag is not "1" go through
                        // ToastUtil.shouldInclude; all other items are added unconditionally.
                        if (!item.getTryFlag().equals("1") && item.getAdFlag().equals("CPI")) {
                            if (ToastUtil.shouldInclude(context,
                                    item.getAppKey(),
                                    item.getAdCategory(),
                                    item.getAppName(),
                                    item.getPackageName(),
                                    item.getAdFlag())) {
                                offerItems.add(item);
                            }
                        } else {
                            offerItems.add(item);
                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // premium items are listed first
                if (listHeaderInfo.getListType() >= 3) {
                    ArrayList<OfferItem> filterPremium = new ArrayList<>();
                    ArrayList<OfferItem> filterOther = new ArrayList<>();
                    for (OfferItem offerItem : offerItems) {
                        if (offerItem.isPremium()) {
                            filterPremium.add(offerItem);
                        } else {
                            filterOther.add(offerItem);
                        }
                    }

                    offerItems.clear();
                    offerItems.addAll(filterPremium);
                    offerItems.addAll(filterOther);
                }

                listener.onOfferList(offerItems, listHeaderInfo, pointInfo);
            } else {
                // A status other than S is reported as 1008 with the server's msg; if msg is
                // absent, the catch below reports 1007 instead.
                String msg = object.getString("msg");
                listener.onError2(1008, msg, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError2(1007, null, null);
        }
    }

    /**
     * Puts the appkey onto the map returned by toParams, so the server sees the user parameters
     * plus the offer key in one request.
     */
    private Map<String, String> buildParams(UserInfo userInfo, String appKey) {
        Map<String, String> params = userInfo.toParams(context);
        params.put("appkey", appKey);
        return params;
    }

}
