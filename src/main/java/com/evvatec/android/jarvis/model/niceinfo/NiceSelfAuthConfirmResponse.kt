package com.evvatec.android.jarvis.model.niceinfo

/**
 * 완료 api 응답
 * @property mobileNo 전화번호
 * @property point 본인인증 수행 결과
 */
class NiceSelfAuthConfirmResponse(val mobileNo: String, val point: Int)
