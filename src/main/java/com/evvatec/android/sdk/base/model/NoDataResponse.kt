package com.evvatec.android.sdk.base.model

/** A SyriNix API reply that carries no payload. */
data class NoDataResponse(
    val errorCode: Int,
    val requestId: String?,
)
