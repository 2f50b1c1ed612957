/*
 * Sends two point requests and parses the results for a PointInfoCallback. requestMainInfo reads a
 * summary from "api/tcoin/point_main_info" into a ChargeInfo. requestPointUse sends a deduction to
 * "api/tcoin/point_use_buy" and reads a barcode URL and the remaining points into a ChargeResult.
 * Both build their params from UserInfo.getPointParams and share one error scheme: a transport
 * failure gives 1001, a non-zero server code is passed on with the server's msg, a JSON failure
 * gives 1007 and any other exception gives 1008.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.charge.ChargeInfo;
import com.eltetec.offerwall.data.charge.ChargeResult;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.unity.UnityLog;

/**
 * Reward info 와 barcode 관련 요청 및 파싱하는 클래스
 */
public class PointInfoLoader {
  private static final String tag = "d";

  /**
   * Each request has its own success method, but failures from both requests go to the one
   * onError.
   */
  public interface PointInfoCallback {
    /**
     * reward info 를 받아오는 callback 함수
     *
     * @param result the reward info
     * @see ChargeInfo
     */
    void onMainInfoLoaded(ChargeInfo result);

    /**
     * barcode 를 받아오는 callback 함수.
     *
     * @param chargeResult the barcode info
     * @see ChargeResult
     */
    void onBarcodeLoaded(ChargeResult chargeResult);

    void onError(int errorCode, String msg);
  }

  private Context context;
  private PointInfoCallback callback;

  public PointInfoLoader(Context context, PointInfoCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * Reward info 관련 페이지
   */
  public void requestMainInfo(UserInfo userInfo) {
    HttpRequest httpRequest = new HttpRequest(context, new ResponseCallback() {
      @Override
      public void onSuccess(String json) {
        parseMainInfo(json);
      }

      @Override
      public void onError(int errorCode, String msg) {
        Logger.error(tag, "volley : error");
        if (callback != null) {
          callback.onError(1001, null);
        }
      }
    });
    httpRequest.setPageName("api/tcoin/point_main_info");
    httpRequest.setParams(userInfo.getPointParams());
    httpRequest.execute();
  }

  private void parseMainInfo(String json) {
    UnityLog.log("json=", json, tag);
    try {
      JSONObject jsonObject = new JSONObject(json);
      // code is read first; if it's missing, JSONException gives 1007 before any other field is
      // read.
      int code = jsonObject.getInt("code");
      if (code == 0) {
        // Every field is required: one missing field gives 1007, and no partial ChargeInfo is
        // delivered.
        ChargeInfo chargeInfo = new ChargeInfo();
        chargeInfo.setUsrKey(jsonObject.getString("usrkey"));
        chargeInfo.setSumPoint(jsonObject.getInt("sum_point"));
        chargeInfo.setPointUnit(jsonObject.getString("point_unit"));
        chargeInfo.setDesc1(jsonObject.getString("desc1"));
        chargeInfo.setDesc2(jsonObject.getString("desc2"));
        callback.onMainInfoLoaded(chargeInfo);
      } else {
        // A body of {"code":3,"msg":"x"} gives onError(3, "x"). If msg is missing, the error is
        // 1007 instead.
        String msg = jsonObject.getString("msg");
        callback.onError(code, msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      callback.onError(1007, null);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onError(1008, null);
    }
  }

  /**
   * Barcode info 관련 페이지
   */
  public void requestPointUse(UserInfo userInfo, final int point) {
    // point is final so it can be read when the params are built after the callback is created.
    HttpRequest httpRequest = new HttpRequest(context, new ResponseCallback() {
      @Override
      public void onSuccess(String json) {
        parseBarcode(json);
      }

      @Override
      public void onError(int errorCode, String msg) {
        Logger.error(tag, "volley : error");
        if (callback != null) {
          callback.onError(1001, null);
        }
      }
    });
    httpRequest.setPageName("api/tcoin/point_use_buy");
    Map<String, String> params = userInfo.getPointParams();
    // The amount to deduct goes as a decimal string under minus_point, next to the user's point
    // params; for example, 500 is sent as "500".
    params.put("minus_point", String.valueOf(point));
    httpRequest.setParams(params);
    httpRequest.execute();
  }

  private void parseBarcode(String json) {
    UnityLog.log("json=", json, tag);
    try {
      JSONObject jsonObject = new JSONObject(json);
      int code = jsonObject.getInt("code");
      if (code == 0) {
        ChargeResult chargeResult = new ChargeResult();
        chargeResult.setBarcodeUrl(jsonObject.getString("barcode_url"));
        // remind_point must be an int; if it's missing or not a number, the error is 1007 and no
        // barcode is delivered.
        chargeResult.setRemindPoint(jsonObject.getInt("remind_point"));
        callback.onBarcodeLoaded(chargeResult);
      } else {
        String msg = jsonObject.getString("msg");
        callback.onError(code, msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      callback.onError(1007, null);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onError(1008, null);
    }
  }
}
