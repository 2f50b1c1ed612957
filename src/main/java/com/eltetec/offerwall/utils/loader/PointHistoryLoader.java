/*
 * Fetches one of two reward history lists and passes the parsed HistoryItems to a HistoryCallback.
 * requestHistory picks the page by point_list: "offer_point_lists" when true,
 * "api/tcoin/point_use_list" otherwise. The same flag goes through the success callback into
 * parseHistory, which expects the matching response shape: status "S" with item_list, or code 0
 * with items. A non-success status or code sends null to onHistoryLoaded. A transport error sends
 * onError with 1001, and a body that can't be parsed sends onError with 1007.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.unity.UnityLog;

/**
 * Reward history 요청 및 파싱하는 클래스
 */
public class PointHistoryLoader {
  private static final String tag = "a";

  private Context context;
  private HistoryCallback callback;

  public PointHistoryLoader(Context context, HistoryCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * 사용지급내역 관련 페이지
   */
  public void requestHistory(UserInfo userInfo, final boolean point_list) {
    // point_list is final so the anonymous callback can capture it and hand it to parseHistory.
    HttpRequest httpRequest = new HttpRequest(context, new ResponseCallback() {
      @Override
      public void onSuccess(String json) {
        parseHistory(json, point_list);
      }

      @Override
      public void onError(int errorCode, String msg) {
        Logger.error(tag, "volley : error");
        if (callback != null) {
          callback.onError(1001, null);
        }
      }
    });
    if (point_list) {
      httpRequest.setPageName("offer_point_lists");
    } else {
      httpRequest.setPageName("api/tcoin/point_use_list");
    }
    httpRequest.setParams(userInfo.getHistoryParams(context));
    httpRequest.execute();
  }

  private void parseHistory(String json, boolean pointList) {
    UnityLog.log("parseHistory : json=", json, tag);
    try {
      JSONObject jsonObject = new JSONObject(json);
      // The flag must match the page the request went to, since each page uses different keys for
      // status and items.
      if (pointList) {
        if (jsonObject.getString("status").equals("S")) {
          ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
          // Inner try: a missing array or a bad element stops the loop, but the items parsed so
          // far are still delivered. If the third element lacks "coin", the first two come back,
          // and a missing item_list gives an empty list.
          try {
            JSONArray jsonArray = jsonObject.getJSONArray("item_list");

            for (int i = 0; i<jsonArray.length(); i++) {
              JSONObject historyJsonObject = jsonArray.getJSONObject(i);
              String title = historyJsonObject.getString("app_nm");
              String regData = historyJsonObject.getString("suc_date");
              String point = historyJsonObject.getString("coin");
              // Earned entries use the three-argument HistoryItem, with no remaining-point value.
              items.add(new HistoryItem(title, regData, point));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          callback.onHistoryLoaded(items);
        } else {
          callback.onHistoryLoaded(null);
        }
      } else {

        // Use-list responses are judged by an integer "code", not by the string "status".
        if (jsonObject.getInt("code") == 0) {
          ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
          try {
            JSONArray jsonArray = jsonObject.getJSONArray("items");

            for (int i = 0; i<jsonArray.length(); i++) {
              JSONObject historyJsonObject = jsonArray.getJSONObject(i);
              String title = historyJsonObject.getString("history_title");
              String regData = historyJsonObject.getString("reg_date");
              String point = historyJsonObject.getString("minus_point");
              String remindPoint = historyJsonObject.getString("tmoney_point");
              // Use entries also carry the tmoney_point value through the four-argument
              // HistoryItem.
              items.add(new HistoryItem(title, regData, point, remindPoint));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          callback.onHistoryLoaded(items);
        } else {
          callback.onHistoryLoaded(null);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // Reached when the body isn't JSON or lacks the status or code field.
      callback.onError(1007, null);
    }
  }

  /**
   * onHistoryLoaded gets null when the server reports failure, and otherwise a list that may be
   * empty or partial.
   */
  public interface HistoryCallback {
    /**
     * history 목록을 받아오는 callback 함수
     *
     * @param historyItems the history items
     * @see HistoryItem
     */
    void onHistoryLoaded(ArrayList<HistoryItem> historyItems);

    void onError(int errorCode, String msg);
  }
}
