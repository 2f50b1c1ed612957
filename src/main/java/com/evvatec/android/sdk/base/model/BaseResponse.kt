package com.evvatec.android.sdk.base.model

/** The SyriNix API's reply envelope: error code, the server's request id and the payload. */
data class BaseResponse<T>(
    val errorCode: Int,
    val requestId: String?,
    val data: T? = null,
)
