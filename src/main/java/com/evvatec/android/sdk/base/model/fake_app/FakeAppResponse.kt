package com.evvatec.android.sdk.base.model.fake_app

/**
 * - fake app 항목 목록과 meta 정보
 */
data class FakeAppResponse(val items: List<FakeAppItem>, val meta: String?)
