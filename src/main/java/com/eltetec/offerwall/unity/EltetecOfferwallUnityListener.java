package com.eltetec.offerwall.unity;

public interface EltetecOfferwallUnityListener {
  /**
   * Offerwall 로딩 성공 시 호출
   *
   */
  void onOfferwallLoadComplete();

  /**
   * Offerwall 로딩 중 error 발생했을 경우 호출
   *
   */
  void onOfferwallLoadError();

  /**
   * Offerwall 닫았을 경우 호출
   */
  void onOfferwallClosed();
}
