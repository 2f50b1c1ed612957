/*
 * Asks the "api/lpoint/adPoint" page for four ad coin values for a pubKey and passes them to an ad
 * point listener. requestAdPoint sends the key with an os_flag of "1", and the success callback
 * hands the body to parseAdPoint, which accepts it only when status is 0. A transport error, a
 * non-zero status and malformed JSON all report an info of four zeros, so the listener gets
 * onReceivePoint and never a separate error call.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.utils.point.EltetecAdPointInfo;
import com.eltetec.offerwall.utils.point.EltetecAdPointListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.unity.UnityLog;

/**
 * Ad point 요청 및 파싱하는 클래스
 */
public class AdPointLoader {
  private static final String tag = "c";

  private final Context context;
  private final EltetecAdPointListener listener;

  public AdPointLoader(Context context, EltetecAdPointListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Ad point 요청 함수
   *
   * @param pubKey 발급받은 pubKey
   */
  public void requestAdPoint(String pubKey) {
    HttpRequest httpRequest = new HttpRequest(context, new ResponseCallback() {
      @Override
      public void onSuccess(String json) {
        parseAdPoint(json);
      }

      @Override
      public void onError(int errorCode, String msg) {
        Logger.error(tag, "volley : error");
        notifyListener(null);
      }
    });
    httpRequest.setPageName("api/lpoint/adPoint");
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("pubkey", pubKey);
    params.put("os_flag", "1");
    httpRequest.setParams(params);
    httpRequest.execute();
  }

  /**
   * A null info is replaced by four zeros, so a failed request looks the same as a real all-zero
   * result.
   */
  private void notifyListener(EltetecAdPointInfo adPointInfo) {
    if (listener != null) {
      if (adPointInfo == null) {
        listener.onReceivePoint(new EltetecAdPointInfo(0, 0, 0, 0));
      } else {
        listener.onReceivePoint(adPointInfo);
      }
    }
  }

  private void parseAdPoint(String json) {
    UnityLog.log("json=", json, tag);
    try {
      JSONObject jsonObject = new JSONObject(json);
      // A missing status or coin field throws JSONException and ends in zeros; a body of
      // {"status":1} also reports zeros.
      if (jsonObject.getInt("status") == 0) {
        notifyListener(new EltetecAdPointInfo(jsonObject.getInt("ad_coin1"), jsonObject.getInt("ad_coin2"), jsonObject.getInt("ad_coin3"), jsonObject.getInt("ad_coin4")));
      } else {
        notifyListener(null);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      notifyListener(null);
    }
  }

}
