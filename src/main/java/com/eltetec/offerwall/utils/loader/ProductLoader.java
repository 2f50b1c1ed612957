/*
 * Drives the point-shop screens: product list, product detail, display settings, SMS send and
 * verification, point balance and usage history. Each public request method builds an HttpRequest
 * with a page name and a parameter map. Its ResponseCallback hands the raw body to a private
 * parser for that request. In every parser an integer "code" of 0 means success, and any other
 * value is forwarded with the server's "msg". Unreadable JSON becomes 1007 and transport failures
 * become 1001. Results arrive through the single ProductCallback.onReceive as an untyped Object,
 * so the caller must know which request it made in order to cast the result.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.product.HistoryItem;
import com.eltetec.offerwall.model.product.ProductInfo;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.unity.UnityLog;

public class ProductLoader {

    private static final String TAG = "e";
    private Context context;
    private ProductCallback listener;

    public ProductLoader(Context context, ProductCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 상품 리스트 조회
     *
     * @param info = 사용자 정보.
     */
    public void requestProductList(final UserInfo info) {

        // On success the listener receives an ArrayList<ProductInfo> whose first element is a
        // header placeholder. On transport failure it receives 1001 with a null message.
        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseProductList(results);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        // Product endpoints use page names under api/product/, while the balance and history
        // requests use the offer_ names also used by the other loaders.
        apiRequest.setPageName("api/product/prod_list");
        apiRequest.setParams(info.getParams(context));
        apiRequest.execute();
    }

    /**
     * 설정 조회
     *
     * @param info = 사용자 정보.
     */
    public void requestSettings(final UserInfo info) {

        // The parser fills the ListHeaderInfo object already held by info. The settings therefore
        // update that shared object in place as well as being delivered to the listener.
        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseSettings(results, info.getListHeaderInfo());
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        apiRequest.setPageName("set");
        // This request sends only the publisher and user keys instead of the full getParams map.
        HashMap<String, String> params = new HashMap<>();
        params.put("pubkey", info.getPubKey());
        params.put("usrkey", info.getUsrKey());
        apiRequest.setParams(params);

        apiRequest.execute();
    }

    public void requestSmsSend(final UserInfo info, String phoneNum, String cpNo) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseSmsSend(results);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        apiRequest.setPageName("api/product/sms_send");
        // phno and cp_no are added to the map returned by getParams. A successful reply delivers
        // onReceive(null), so the caller can tell send and auth results apart only by which
        // request it has pending.
        Map<String, String> params = info.getParams(context);
        params.put("phno", phoneNum);
        params.put("cp_no", cpNo);
        apiRequest.setParams(params);

        apiRequest.execute();
    }

    public void requestSmsAuth(final UserInfo info, String phoneNum, String cpNo, String exno) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseSmsAuth(results);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        apiRequest.setPageName("api/product/sms_auth");
        // Verification repeats the phone number and product code used for sending and adds exno.
        // The reply is read the same way as for the send step.
        Map<String, String> params = info.getParams(context);
        params.put("phno", phoneNum);
        params.put("cp_no", cpNo);
        params.put("exno", exno);
        apiRequest.setParams(params);

        apiRequest.execute();
    }


    /**
     * 상품 상세 조회
     */
    public void requestProductView(final UserInfo info, ProductInfo productItem) {

        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseProductView(results);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        apiRequest.setPageName("api/product/prod_view");

        Map<String, String> params = info.getParams(context);
        // Only the product code is taken from productItem. The parser builds a new ProductInfo
        // rather than filling the one passed in.
        params.put("cp_no", productItem.getProductCode());

        apiRequest.setParams(params);
        apiRequest.execute();
    }

    /**
     * 사용자 포인트 조회
     *
     * @param info = 사용자 정보.
     */
    public void requestTotalPoint(final UserInfo info) {

        // The balance is delivered as a boxed Integer through the generic onReceive.
        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseTotalPoint(results);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        apiRequest.setPageName("offer_total_point");

        apiRequest.setParams(info.getParams(context));
        apiRequest.execute();
    }

    /**
     * 사용내역 조회
     */
    public void requestHistory(final UserInfo info) {
        HttpRequest apiRequest = new HttpRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(String results) {
                parseHistory(results);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(1001, null);
            }
        });

        // Results arrive as an ArrayList<HistoryItem>. An absent or broken item list still counts
        // as success and delivers whatever items were parsed.
        apiRequest.setPageName("offer_history");
        apiRequest.setParams(info.getParams(context));
        apiRequest.execute();
    }

    /**
     * parseSmsSend and parseSmsAuth read the reply identically, and success carries no payload, so
     * onReceive gets null.
     */
    private void parseSmsSend(String json) {

        UnityLog.log("json : ", json, TAG);
        try {
            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");
            if (code == 0) {
                listener.onReceive(null);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    private void parseSmsAuth(String json) {

        UnityLog.log("json : ", json, TAG);
        try {
            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");
            if (code == 0) {
                listener.onReceive(null);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    private void parseProductView(String json) {

        UnityLog.log("json : ", json, TAG);

        try {

            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");

            if (code == 0) {

                // Detail reads the same fields as a list item plus "p_desc". Every field is
                // required, and any missing one fails the whole reply with 1007.
                ProductInfo item = new ProductInfo();

                item.setCpNo(root.getString("cp_no"));
                item.setBrand(root.getString("p_brand"));
                item.setName(root.getString("p_name"));
                item.setImage(root.getString("p_img"));
                item.setMinusPoint(root.getInt("minus_point"));
                item.setDesc(root.getString("p_desc"));
                // Set explicitly to false so the object is treated as a product row rather than
                // the list header.
                item.setHeader(false);

                listener.onReceive(item);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    private void parseTotalPoint(String json) {
        UnityLog.log("json : ", json, TAG);

        try {

            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");

            if (code == 0) {
                int totalPoint = root.getInt("total_point");
                // The int is autoboxed to Integer to fit the Object parameter.
                listener.onReceive(totalPoint);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    private void parseSettings(String json, ListHeaderInfo info) {

        UnityLog.log("json : ", json, TAG);
        try {

            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");

            // All four keys are read before any setter runs. A missing key therefore throws while
            // info is still untouched, so no half-updated settings are left behind.
            if (code == 0) {

                String topTitle = root.getString("top_title");
                String colorFlag = root.getString("color_flag");
                String bottomTxt = root.getString("bottom_txt");
                String bottomUrl = root.getString("bottom_url");

                info.setColorFlag(colorFlag);
                info.setTitle(topTitle);
                info.setBottomText(bottomTxt);
                info.setBottomUrl(bottomUrl);

                listener.onReceive(info);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(1008, null);
        }
    }

    private void parseProductList(String json) {

        UnityLog.log("json : ", json, TAG);
        try {

            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");
            if (code == 0) {

                ArrayList<ProductInfo> list = new ArrayList<>();

                // header
                ProductInfo header = new ProductInfo();
                // Adding the placeholder before any item keeps index 0 for the header and starts
                // products at index 1. For example, three items give a list of size 4.
                header.setHeader(true);
                list.add(header);

                // add item
                try {
                    JSONArray jsonArray = root.getJSONArray("item_list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemRoot = jsonArray.getJSONObject(i);

                        ProductInfo item = new ProductInfo();

                        item.setCpNo(itemRoot.getString("cp_no"));
                        item.setBrand(itemRoot.getString("p_brand"));
                        item.setName(itemRoot.getString("p_name"));
                        item.setImage(itemRoot.getString("p_img"));
                        item.setMinusPoint(itemRoot.getInt("minus_point"));
                        item.setHeader(false);

                        list.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Here a broken list can be fatal. If "item_list" exists but an item is
                    // malformed or the value is not an array, 1007 is reported and the partial
                    // list is dropped. If the key is absent, getJSONArray also throws, but has()
                    // is false, so a list holding only the header is delivered.
                    if (root.has("item_list")) {
                        listener.onError(1007, null);
                        return;
                    }
                }

                listener.onReceive(list);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    private void parseHistory(String json) {

        UnityLog.log("json : ", json, TAG);
        try {

            JSONObject root = new JSONObject(json);

            int code = root.getInt("code");
            if (code == 0) {

                ArrayList<HistoryItem> list = new ArrayList<>();

                // Item errors are swallowed. For example, if the second of four entries lacks
                // "desc", only the first entry is delivered, and a missing "item_list" gives an
                // empty list.
                try {
                    JSONArray jsonArray = root.getJSONArray("item_list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemRoot = jsonArray.getJSONObject(i);

                        HistoryItem item = new HistoryItem();

                        item.setRegDate(itemRoot.getString("reg_date"));
                        item.setTitle(itemRoot.getString("title"));
                        item.setStatus(itemRoot.getString("status"));
                        item.setDesc(itemRoot.getString("desc"));

                        list.add(item);
                    }
                } catch (JSONException e) {
                    // ignore
                }

                listener.onReceive(list);
            } else {
                String msg = root.getString("msg");
                listener.onError(code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(1007, null);
        }
    }

    /**
     * The type of onReceive's argument depends on the request. It is an ArrayList<ProductInfo> for
     * the list, a ProductInfo for detail, a ListHeaderInfo for settings, an Integer for the
     * balance, an ArrayList<HistoryItem> for history, and null for both SMS steps.
     */
    public interface ProductCallback {
        void onReceive(Object obj);

        void onReceiveOffer(Object obj1, Object obj2);

        void onError(int errcode, String errmsg);
    }
}
