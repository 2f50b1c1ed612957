/*
 * Gives a host activity reward-point lookup and deduction by passing calls to the shared offerwall
 * object, which is fetched on first use. init must be given non-empty keys before getPoint or
 * usePoint. Those calls check the keys held in the offerwall's user info. When either key is
 * empty, the listener gets an "Eltetec uninitialized" error and no request is made.
 */
package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;

/**
 * 리워드 조회 연동 클래스
 */
public class EltetecOfferwallUnityPoint {
  private static final String tag = EltetecOfferwallUnityPoint.class.getSimpleName();

  private Activity activity;
  private EltetecOfferwallPointListener listener;
  private EltetecOfferwall offerwall;

  public EltetecOfferwallUnityPoint(Activity activity, EltetecOfferwallPointListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  /**
   * Every method that touches offerwall calls this first, so the field is never dereferenced while
   * still null.
   */
  private void ensureOfferwall() {
    if (offerwall == null) {
      offerwall = EltetecOfferwall.getInstance();
    }
  }

  /**
   * Eltetec 리워드 SDK 필수 초기 함수
   *
   * @param p 설정한 pubKey
   * @param u 설정한 usrKey
   */
  public void init(String p, String u) {
    Logger.debug(tag, "init : p="+p+", u="+u);
    // A null activity or a blank key makes init do nothing and report nothing.
    if (activity != null && !TextUtils.isEmpty(p) && !TextUtils.isEmpty(u)) {
      ensureOfferwall();
      offerwall.init(activity, p, u);
    }
  }

  /**
   * 리워드 포인트 조회
   */
  public void getPoint() {
    Logger.debug(tag, "getPoint");
    ensureOfferwall();
    // This check reads the keys held by the offerwall's user info, not anything stored in this
    // class.
    if (activity != null && !TextUtils.isEmpty(offerwall.getUserInfo().getPubKey()) && !TextUtils.isEmpty(offerwall.getUserInfo().getUsrKey())) {
      // With no listener, nothing is requested and nothing is reported.
      if (listener != null) {
        offerwall.getPoint(activity, listener);
      }
    } else {
      if (listener != null) {
        listener.onErrorReceivePoint("Eltetec uninitialized");
      }
    }
  }

  /**
   * 리워드 차감 함수
   *
   * @param point 리워드 차감 포인트
   */
  public void usePoint(int point) {
    Logger.debug(tag, "usePoint : " + point);
    ensureOfferwall();
    // Uses the same check as getPoint, but a failure goes to onErrorResultPoint; point is passed
    // on unchecked.
    if (activity != null && !TextUtils.isEmpty(offerwall.getUserInfo().getPubKey()) && !TextUtils.isEmpty(offerwall.getUserInfo().getUsrKey())) {
      if (listener != null) {
        offerwall.usePoint(activity, point, listener);
      }
    } else {
      if (listener != null) {
        listener.onErrorResultPoint("Eltetec uninitialized");
      }
    }
  }

  /**
   * Eltetec 리워드의 Toast 를 쓰고 싶으면 사용
   *
   */
  public void showMessage(String msg) {
    UnityLog.log("showMessage : ", msg, tag);
    if (activity != null && !TextUtils.isEmpty(msg)) {
      ToastUtil.showToast(activity, msg);
    }
  }
}
