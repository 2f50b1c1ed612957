package com.evvatec.android.jarvis.model.niceinfo

/**
 * 본인인증 확인 api 파라미터
 * @property reqSeqId 요청 고유 번호
 * @property resSeqId 응답 고유 번호
 * @property smsAuthCode 사용자 입력 SMS 인증번호
 */
data class NiceSelfAuthConfirmParam(private val reqSeqId: String, private val resSeqId: String, private val smsAuthCode: String)
