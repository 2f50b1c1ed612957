package com.evvatec.android.sdk.base.model.fake_app

import com.evvatec.android.sdk.base.model.FakeAppResultStatus

/**
 * - 패키지이름(String)
 * - 결과(FakeAppResultStatus)
 * - 사유코드
 * - 업데이트 날짜
 */
data class FakeAppItem(
    val packageId: String,
    val result: FakeAppResultStatus,
    val reasonCode:String,
    val updatedTime: Long? = null,
    val pk: String? = null)
