package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Build;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.log.Logger;

public class EltetecOfferwallUnity {
  private static final String tag = EltetecOfferwallUnity.class.getSimpleName();

  /**
   * 오퍼월 데이터를 정상적으로 받았을 때의 broadcast action
   */
  public static final String OFFERWALL_SUCCESS_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_SUCCESS";
  /**
   * 오퍼월 로딩 중 에러가 발생했을 때의 broadcast action
   */
  public static final String OFFERWALL_ERROR_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_ERROR";
  /**
   * 오퍼월을 닫았을 때의 broadcast action
   */
  public static final String OFFERWALL_CLOSED_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_CLOSED";

  private Activity activity;
  private EltetecOfferwallUnityListener listener;

  private BroadcastReceiver receiver;

  public EltetecOfferwallUnity(Activity activity, EltetecOfferwallUnityListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  private void registerReceiver() {
    try {
      if (receiver == null) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(OFFERWALL_SUCCESS_BROADCAST);
        intentFilter.addAction(OFFERWALL_ERROR_BROADCAST);
        intentFilter.addAction(OFFERWALL_CLOSED_BROADCAST);

        receiver = new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            try {
              if (intent != null) {
                if (intent.getAction() != null) {
                  if (intent.getAction().equals(OFFERWALL_SUCCESS_BROADCAST)) {
                    Logger.info(tag, "onReceive : "+OFFERWALL_SUCCESS_BROADCAST);
                    if (listener != null) {
                      listener.onOfferwallLoadComplete();
                    }
                  } else if (intent.getAction().equals(OFFERWALL_ERROR_BROADCAST)) {
                    Logger.info(tag, "onReceive : "+OFFERWALL_ERROR_BROADCAST);
                    if (listener != null) {
                      listener.onOfferwallLoadError();
                    }
                  } else if (intent.getAction().equals(OFFERWALL_CLOSED_BROADCAST)) {
                    Logger.info(tag, "onReceive : "+OFFERWALL_CLOSED_BROADCAST);
                    if (listener != null) {
                      listener.onOfferwallClosed();
                    }
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
          activity.registerReceiver(receiver, intentFilter);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void unregisterReceiver() {
    try {
      if (receiver != null) {
        activity.unregisterReceiver(receiver);
        // 다시 init 할 때 receiver 가 새로 등록되도록 비움
        receiver = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Eltetec SDK init 필수 함수
   *
   * @param pubKey 발급 받은 pubkey
   * @param usrKey 발급 받은 usrkey
   */
  public void init(String pubKey, String usrKey) {
    Logger.debug(tag, "init : p="+pubKey+", u="+usrKey);
    if (activity != null && !TextUtils.isEmpty(pubKey) && !TextUtils.isEmpty(usrKey)) {
      registerReceiver();

      EltetecOfferwall.getInstance().init(activity, pubKey, usrKey);
    }
  }

  /**
   * Eltetec SDK 사용 해제 함수
   */
  public void release() {
    Logger.debug(tag, "release");
    unregisterReceiver();
  }

  /**
   * 1:1 문의 버튼 위치를 지정하는 함수
   *
   * @param positionTop true : Top, false : Bottom
   */
  public void setContactPositionTop(boolean positionTop) {
    Logger.debug(tag, "setContactPositionTop : "+positionTop);
    EltetecOfferwall.getInstance().setContactPositionTop(positionTop);
  }

  /**
   * 오퍼월 가로 사이즈를 지정하는 함수
   *
   * @param fullScreen true : 화면 가로 꽉차게
   */
  public void setOfferwallFullScreen(boolean fullScreen) {
    Logger.debug(tag, "setOfferwallFullScreen : "+fullScreen);
    EltetecOfferwall.getInstance().setOfferwallFullScreen(fullScreen);
  }

  /**
   * 오퍼월 타입 세팅
   *
   * @param offwerwallType 오퍼월 타입
   */
  public void setOfferwallType(int offwerwallType) {
    Logger.debug(tag, "setOfferwallType : "+offwerwallType);
    EltetecOfferwall.getInstance().setOfferwallType(offwerwallType);
  }

  /**
   * 오퍼월 화면 방향 세팅
   * <p/>
   * true - 세로 화면으로 고정
   * <p/>
   * false - 현재 화면 방향
   *
   * @param orientationPortrait 세로 화면 고정 여부
   */
  public void setOrientationPortrait(boolean orientationPortrait) {
    Logger.debug(tag, "setOrientationPortrait : "+orientationPortrait);
    EltetecOfferwall.getInstance().setOrientation(orientationPortrait);
  }

  /**
   * 오퍼월 상단으로 이동 플로팅 버튼 동작 세팅
   * <p/>
   * true - 이동 플로팅 버튼 on
   * <p/>
   * false - 이동 플로팅 버튼 off
   *
   * @param showMoveTopButton 이동 플로팅 버튼 표시 여부
   */
  public void setShowMoveTopButton(boolean showMoveTopButton) {
    EltetecOfferwall.getInstance().setShowMoveTopButton(showMoveTopButton);
  }

  /**
   * SDK 권한 팝업 세팅
   *
   * @param showPermissionPopup 권한 팝업 on/off
   */
  public void setShowPermissionPopup(boolean showPermissionPopup) {
    Logger.debug(tag, "setShowPermissionPopup : "+showPermissionPopup);
    EltetecOfferwall.getInstance().setShowPermissionPopup(showPermissionPopup);
  }

  /**
   * Eltetec SDK 상단 탭 설정
   *
   * @param useAdaptiveTab 탭 설정 여부
   */
  public void setTabType(boolean useAdaptiveTab) {
    EltetecOfferwall.getInstance().setTabType(useAdaptiveTab);
  }

  /**
   * Eltetec Offerwall 의 Toast 를 쓰고 싶으면 사용
   */
  public void showMessage(String msg) {
    try {
      if (activity != null && !TextUtils.isEmpty(msg)) {
        ToastUtil.showToast(activity, msg);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 오퍼월 화면 시작
   */
  public void startOfferwall() {
    Logger.debug(tag, "startOfferwall - start");
    if (activity != null && !TextUtils.isEmpty(EltetecOfferwall.getInstance().getUserInfo().getPubKey()) && !TextUtils.isEmpty(EltetecOfferwall.getInstance().getUserInfo().getUsrKey()) && listener != null) {
      EltetecOfferwall.getInstance().startEltetecOfferwallActivityUnity(activity, listener);
    } else {
      if (listener != null) {
        listener.onOfferwallLoadError();
      }
      release();
    }
  }
}
