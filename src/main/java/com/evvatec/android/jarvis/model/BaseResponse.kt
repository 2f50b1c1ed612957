/*
 * Response envelope with status fields plus a typed data payload.
 */
package com.evvatec.android.jarvis.model

data class BaseResponse<T>(
  val errorCode: Int,
  val message: String?,
  val success: Boolean?,
  val title: String?,
  val point: Int?,
  val data: T
)
