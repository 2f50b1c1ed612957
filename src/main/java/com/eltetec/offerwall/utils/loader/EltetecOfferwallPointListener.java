package com.eltetec.offerwall.utils.loader;

/**
 * 포인트 조회 연동 Listener
 */
public interface EltetecOfferwallPointListener {
  /**
   * 포인트 결과 조회 성공.
   *
   * @param point 유저가 보유한 포인트 합계
   *
   */
  void onReceivePoint(int point);

  /**
   * 포인트 결과 조회 중 실패.
   *
   * @param msg 실패한 이유 메시지
   *
   */
  void onErrorReceivePoint(String msg);

  /**
   * 포인트 결과 차감 성공
   *
   * @param point 유저가 보유한 포인트 합계
   *
   */
  void onResultPoint(int point);

  /**
   * 포인트 결과 차감 중 실패
   * @param msg 실패한 이유 메시지
   *
   */
  void onErrorResultPoint(String msg);
}
